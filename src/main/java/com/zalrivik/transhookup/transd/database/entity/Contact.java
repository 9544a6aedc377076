/*
 * Holds one chat-list entry: a peer's profile fields plus last-message summary, unread count and
 * pin time, and carries it between Android components as a Parcelable. fromPeople builds an entry
 * from a People record. equals and hashCode compare the same fixed subset of fields. writeToParcel
 * and CREATOR serialize every field in one shared order that both sides must keep in step.
 */
package com.zalrivik.transhookup.transd.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.proto.People;

/**
 * 聊天会话条目
 */
public class Contact implements Parcelable {
    public long uid;
    /**
     * Starts as the empty string, so equals on a default-constructed entry does not dereference
     * null here; the constructor and the parcel reader overwrite it with whatever value they
     * receive, which may be null.
     */
    public String avatar = "";
    public String nickname = "";
    public int gender;
    public String matchTime = ""; //一键匹配时间
    public int status; //在线状态
    //用户信息字段
    public int type;
    public int vipStatus = 0; //是否VIP
    public int verifyStatus = 1; //是否已经认证
    //消息相关字段
    public long lastMessageTime; //最后一条消息时间
    public int lastMessageType; //最后一条消息类型
    public String lastMessageBody; //最后一条消息摘要
    public String lastMessageSender; //最后一条消息发送者
    public int unreadCount; //未读数量
    public long topListTime;

    public Contact() {
    }

    /**
     * Sets only these five fields; the message fields stay at zero or null, and vipStatus and
     * verifyStatus keep their defaults of 0 and 1.
     */
    public Contact(long uid, String nickname, String headImage, int sex, int status) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = headImage;
        this.gender = sex;
        this.status = status;
    }

    /**
     * Long.parseLong throws NumberFormatException when user.id is not a decimal long. After
     * construction, vipStatus and verifyStatus are copied from user, replacing the defaults.
     */
    public static Contact fromPeople(People user) {
        Contact contact = new Contact(Long.parseLong(user.id), user.nickname, user.headImage, user.gender, UserInfoHolder.getMyProfile().vipStatus);
        contact.vipStatus = user.vipStatus;
        contact.verifyStatus = user.verifyStatus;
        return contact;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Contact)) {
            return false;
        }

        Contact contact = (Contact) obj;

        // matchTime, status, type, lastMessageType, lastMessageBody and lastMessageSender are
        // ignored, so two entries that differ only there are equal; hashCode mixes exactly the
        // fields compared here.
        return (this.uid == contact.uid)
                && (this.nickname.equals(contact.nickname))
                && (this.avatar.equals(contact.avatar))
                && (this.gender == contact.gender)
                && (this.vipStatus == contact.vipStatus)
                && (this.verifyStatus == contact.verifyStatus)
                && (this.lastMessageTime == contact.lastMessageTime)
                && (this.unreadCount == contact.unreadCount)
                && this.topListTime == contact.topListTime;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit uid into 32 bits by XOR of its halves; for example, uid 0x100000002
        // becomes 0x100000003, whose low 32 bits give 3.
        int result = (int) (uid ^ (uid >>> 32));
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + gender;
        result = 31 * result + vipStatus;
        result = 31 * result + verifyStatus;
        result = 31 * result + (int) (lastMessageTime ^ (lastMessageTime >>> 32));
        result = 31 * result + unreadCount;
        result = 31 * result + (int) (topListTime ^ (topListTime >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in createFromParcel: long, string, string,
        // int, string, int, int, int, long, int, string, string, int, long. Adding or reordering a
        // field in only one place shifts every later value into the wrong field.
        dest.writeLong(this.uid);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeInt(this.gender);
        dest.writeString(this.matchTime);
        dest.writeInt(this.vipStatus);
        dest.writeInt(this.verifyStatus);
        dest.writeInt(this.status);
        dest.writeLong(this.lastMessageTime);
        dest.writeInt(this.lastMessageType);
        dest.writeString(this.lastMessageBody);
        dest.writeString(this.lastMessageSender);
        dest.writeInt(this.unreadCount);
        dest.writeLong(this.topListTime);
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            Contact contact = new Contact();
            contact.uid = source.readLong();
            contact.avatar = source.readString();
            contact.nickname = source.readString();
            contact.gender = source.readInt();
            contact.matchTime = source.readString();
            contact.vipStatus = source.readInt();
            contact.verifyStatus = source.readInt();
            contact.status = source.readInt();
            contact.lastMessageTime = source.readLong();
            contact.lastMessageType = source.readInt();
            contact.lastMessageBody = source.readString();
            contact.lastMessageSender = source.readString();
            contact.unreadCount = source.readInt();
            contact.topListTime = source.readLong();
            return contact;
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
