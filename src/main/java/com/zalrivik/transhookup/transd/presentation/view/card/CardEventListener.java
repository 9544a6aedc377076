/*
 * Callbacks for a card stack: a like-or-pass decision, and running out.
 */
package com.zalrivik.transhookup.transd.presentation.view.card;

import com.zalrivik.transhookup.transd.proto.People;

public interface CardEventListener {
    void onEmpty();

    void onCardAction(People playInfo, boolean isLike);
}
