package com.zalrivik.transhookup.transd.presentation.view.square;

import android.content.Context;

public class ItemViewFactory {
    /**
     * adID 1 to 3 pick an ad tile. Every other value, 0 included, gives a UserItem.
     */
    public static BaseItem createItemView(Context context, int adID) {
        switch (adID) {
            case 1:
                return new AdsProfileItem(context);
            case 2:
                return new AdsVisitorItem(context);
            case 3:
                return new AdsLikerItem(context);
            default:
                return new UserItem(context);
        }
    }
}
