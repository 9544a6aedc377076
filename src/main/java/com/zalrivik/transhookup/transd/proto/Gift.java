/*
 * Maps server gift type codes to a name, icon and price through parallel arrays indexed by type
 * minus one, and maps back again through the icon. equals and hashCode use iconRes alone, so two
 * gifts with the same icon are equal whatever their name or price.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Gift implements Serializable {

    /**
     * All four arrays must keep the same length and order, because one index picks a gift's entry
     * in each of them.
     */
    public static final int[] ICONS = new int[]{R.drawable.ic_rose, R.drawable.ic_crown_g,
            R.drawable.ic_muscle, R.drawable.ic_cake};
    public static final int[] NAMES = new int[]{R.string.rose, R.string.crown, R.string.muscle,
            R.string.cake};
    public static final int[] PRICES = new int[]{10, 10, 10, 10};
    public static final int[] LOADING_ANIMS = new int[]{R.layout.dialog_send_rose
            , R.layout.dialog_send_crown, R.layout.dialog_send_muscle, R.layout.dialog_send_cake};

    public int nameRes;
    public int iconRes;
    public int price;

    public Gift(int nameRes, int iconRes, int price) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.price = price;
    }

    /**
     * 根据服务端gift type 映射 礼物对象
     */
    public static Gift fromType(int type) {
        // type must be from 1 to ICONS.length; type 2 reads index 1 of each array, while 0 or a
        // value past the end throws ArrayIndexOutOfBoundsException.
        return new Gift(NAMES[type - 1], ICONS[type - 1], PRICES[type - 1]);
    }

    /**
     * 根据Gift对象映射服务端的gift type
     */
    public static int getType(Gift gift) {
        // The search goes by icon and returns the index plus one, so the third icon gives 3; an
        // unknown icon gives 0.
        for (int i = 0; i < ICONS.length; i++) {
            if (gift.iconRes == ICONS[i]) {
                return i + 1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Gift) {
            return ((Gift) obj).iconRes == iconRes;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return iconRes;
    }

    /**
     * Builds one gift per index in array order, so list().get(i) has type i + 1.
     */
    public static List<Gift> list() {
        List<Gift> list = new ArrayList<>();
        for (int i = 0; i < ICONS.length; i++) {
            list.add(new Gift(NAMES[i], ICONS[i], PRICES[i]));
        }
        return list;
    }
}
