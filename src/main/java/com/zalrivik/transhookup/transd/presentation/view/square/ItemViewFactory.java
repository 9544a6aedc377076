/*
 * Builds a fresh tile view for a square-grid view type, choosing among the profile, visitor and
 * liker ad tiles and the user tile. Each call constructs a new instance, so the caller owns it.
 */
package com.zalrivik.transhookup.transd.presentation.view.square;

import android.content.Context;

import com.zalrivik.transhookup.transd.proto.AdsFadePeople;

public class ItemViewFactory {
    /**
     * viewType 1 to 3 pick an ad tile. Every other value, 0 included, gives a UserItem.
     */
    public static BaseItem createItemView(Context context, int viewType) {
        switch (viewType) {
            case AdsFadePeople.PROFILE:
                return new AdsProfileItem(context);
            case AdsFadePeople.VISITOR:
                return new AdsVisitorItem(context);
            case AdsFadePeople.LIKER:
                return new AdsLikerItem(context);
            default:
                return new UserItem(context);
        }
    }
}
