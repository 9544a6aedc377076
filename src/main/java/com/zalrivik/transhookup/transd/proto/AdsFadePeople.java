/*
 * A People entry tagged with one of the PROFILE, VISITOR or LIKER codes, plus a static check of
 * whether a code currently applies, based on ProfileHelper and UserInfoHolder state.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;

public class AdsFadePeople extends People {

    public static final int PROFILE = 1;
    public static final int VISITOR = 2;
    public static final int LIKER = 3;

    public int type;

    public AdsFadePeople(int type) {
        this.type = type;
    }

    /**
     * PROFILE applies while the profile is incomplete; VISITOR and LIKER need a positive count in
     * the footprint and no VIP status; any other code gives false.
     */
    public static boolean isEnable(int type) {
        switch (type) {
            case PROFILE:
                return !ProfileHelper.isMyProfileCompleted();
            case VISITOR:
                return UserInfoHolder.getMyFootprint().visitorCount > 0 && !UserInfoHolder.isVip();
            case LIKER:
                return UserInfoHolder.getMyFootprint().likeMeCount > 0 && !UserInfoHolder.isVip();
            default:
                return false;
        }
    }

}
