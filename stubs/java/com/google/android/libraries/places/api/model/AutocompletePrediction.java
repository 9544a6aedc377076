// Stand-in for the Places SDK's AutocompletePrediction: a matched place with its primary (name) and secondary (region) text.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId, primary, secondary;
    private final int matchStart, matchLength;

    public AutocompletePrediction(String placeId, String primary, String secondary, int matchStart, int matchLength) {
        this.placeId = placeId;
        this.primary = primary;
        this.secondary = secondary;
        this.matchStart = matchStart;
        this.matchLength = matchLength;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The place name, with matchStyle (if any) on the part that matched the query. */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(primary);
        if (matchStyle != null) {
            text.setSpan(CharacterStyle.wrap(matchStyle), matchStart, matchStart + matchLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return new SpannableString(secondary);
    }
}
