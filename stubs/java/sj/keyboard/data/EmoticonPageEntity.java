// Stand-in for sj.keyboard.data.EmoticonPageEntity (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.data;

import java.util.List;

/** One grid page of emoticons: line rows of row columns, with an optional delete cell. */
public class EmoticonPageEntity<T> extends PageEntity<EmoticonPageEntity> {
    public enum DelBtnStatus {
        /** no delete cell */ GONE,
        /** delete cell right after the last emoticon */ FOLLOW,
        /** delete cell in the page's last cell */ LAST
    }

    private final List<T> emoticonList;
    private final int line, row;
    private final DelBtnStatus delBtnStatus;

    public EmoticonPageEntity(List<T> emoticonList, int line, int row, DelBtnStatus delBtnStatus) {
        this.emoticonList = emoticonList;
        this.line = line;
        this.row = row;
        this.delBtnStatus = delBtnStatus;
    }

    public List<T> getEmoticonList() { return emoticonList; }

    public int getLine() { return line; }

    /** The number of columns. */
    public int getRow() { return row; }

    public DelBtnStatus getDelBtnStatus() { return delBtnStatus; }
}
