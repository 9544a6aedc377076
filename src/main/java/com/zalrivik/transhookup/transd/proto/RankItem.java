/*
 * Groups a user id, nickname, head image and gift coin count into one record whose public fields
 * are filled by the constructor.
 */
package com.zalrivik.transhookup.transd.proto;

public class RankItem {
    public String userId;
    public String nickname;
    public String headImage;
    public int giftCoins;

    public RankItem(String userId, String nickname, String headImage, int giftCoins) {
        this.userId = userId;
        this.nickname = nickname;
        this.headImage = headImage;
        this.giftCoins = giftCoins;
    }
}
