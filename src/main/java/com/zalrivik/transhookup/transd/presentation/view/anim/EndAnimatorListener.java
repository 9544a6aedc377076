package com.zalrivik.transhookup.transd.presentation.view.anim;

import android.animation.Animator;

/**
 * Animator listener that only cares about the end. A cancelled animation also ends, so the end
 * action runs once either way.
 */
public abstract class EndAnimatorListener implements Animator.AnimatorListener {

    private boolean ended;

    public abstract void doEndAction();

    @Override
    public void onAnimationStart(Animator animation) {
        ended = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!ended) {
            ended = true;
            doEndAction();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
