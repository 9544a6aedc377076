/*
 * Event carrying the MomentView whose video should be acted on, as a public field.
 */
package com.zalrivik.transhookup.transd.event;

import com.zalrivik.transhookup.transd.presentation.view.MomentView;

public class PlayMomentVideoEvent {
    public MomentView momentView;

    public PlayMomentVideoEvent(MomentView momentView) {
        this.momentView = momentView;
    }
}
