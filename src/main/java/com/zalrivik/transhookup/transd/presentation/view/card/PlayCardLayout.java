/*
 * Shows a stack of at most four profile cards from a PlayCardAdapter, which the user drags right
 * to like or left to pass. mCards lists the stacked views top first. CardTouchListener drags the
 * top card, then either springs it back or hands it to makeChoice, which animates it away. When a
 * fly-out ends, the card leaves the stack, the next adapter item joins at the bottom, and onEmpty
 * fires if no cards remain. setAdapter must run before startInitAnimation, which reveals the
 * initial cards.
 */
package com.zalrivik.transhookup.transd.presentation.view.card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import com.nineoldandroids.view.ViewHelper;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.anim.EndAnimatorListener;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;

public class PlayCardLayout extends RelativeLayout implements GestureDetector.OnGestureListener {


    private static final int MIN_MOVE_DISTANCE = 30;
    /**
     * Raw-pixel distance a horizontal release must exceed to count as a choice. It is also the
     * drag at which the action icon reaches full opacity, and the length calcAngle uses for the
     * fly-out tilt.
     */
    private static final int MAX_MOVE_DISTANCE = 360;

    /**
     * The four rows cap the stack size. Row i gives the left, top, right and bottom margins at
     * depth i, and the last row serves every card added later.
     */
    private static final int[][] cardMargins = {
            {0, 0, 0, 0},
            {0, 0, 0, 0},
            {0, 0, 0, 0},
            {0, 0, 0, 0}
    };

    private PlayCardAdapter mAdapter;
    private final ArrayList<View> mCards = new ArrayList<>();

    /**
     * Adapter position of the newest stacked card; addNewCard asks for the one after it.
     */
    private int mCurPosition = 0;
    private CardEventListener mListener;
    private GestureDetectorCompat mDetector;
    private View mThrowingCard;
    /**
     * Raw finger position at ACTION_DOWN, the origin for drag offsets and for the release
     * direction.
     */
    private int mXStart;
    private int mYStart;


    public PlayCardLayout(Context context) {
        super(context);
        setup();
    }

    public PlayCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        mDetector = new GestureDetectorCompat(getContext(), this);
    }

    public void setAdapter(PlayCardAdapter mAdapter) {
        mCurPosition = 0;
        this.mAdapter = mAdapter;
        mCards.clear();
        initCards();
    }

    public void setCardEventListener(CardEventListener listener) {
        this.mListener = listener;
    }

    private void initCards() {
        removeAllViews();

        // Takes adapter items 0 to 3, stopping at the first position for which the adapter gives
        // no view.
        for (int i = 0; i < cardMargins.length; i++) {
            View card = mAdapter.getView(i);
            if (Common.empty(card))
                break;
            mCurPosition = i;
            mCards.add(card);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.setMargins(cardMargins[i][0], cardMargins[i][1], cardMargins[i][2], cardMargins[i][3]);
            // Child index 0 draws each new card beneath the earlier ones, so mCards.get(0) is the
            // visible top card.
            addView(card, 0, params);

            card.setOnTouchListener(new CardTouchListener());
            card.setVisibility(GONE);
        }
    }

    public void addNewCard() {
        // Pre-increments to the next unused position; the new card is visible at once and sits at
        // the bottom of the stack.
        View card = mAdapter.getView(++mCurPosition);
        if (card != null) {
            mCards.add(card);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.setMargins(cardMargins[cardMargins.length - 1][0], cardMargins[cardMargins.length - 1][1],
                    cardMargins[cardMargins.length - 1][2], cardMargins[cardMargins.length - 1][3]);
            addView(card, 0, params);
            card.setOnTouchListener(new CardTouchListener());
        } else {
            // There is nothing at that position, so the position is rolled back and the next call
            // retries it.
            --mCurPosition;
        }
    }

    public void startInitAnimation() {
        for (int i = 0; i < mCards.size(); i++) {
            View card = mCards.get(i);
            card.setVisibility(VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.card_in);
            // Bottom cards start first: with four cards, indices 0 to 3 start after 600, 400, 200
            // and 0 ms.
            animation.setStartOffset((mCards.size() - i - 1) * 200);
            card.startAnimation(animation);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Taps seen by the gesture detector go to the top card's onClick.
        View topCard = getTopCard();
        if (topCard instanceof PlayCardView) {
            ((PlayCardView) topCard).onClick(e);
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    public View getTopCard() {
        return mCards.size() > 0 ? mCards.get(0) : null;
    }

    private boolean isTopCard(View view) {
        return mCards.size() > 0 && view == mCards.get(0);
    }

    /**
     * 当用户点击了Like或者Pass后，触发
     *
     * @param like            是否喜欢，对应动画滑动的方向
     */
    public void makeChoice(final boolean like, final boolean needQueueCard) {
        // Does nothing when the stack is empty. The listener is told at once, but the card stays
        // in mCards until its fly-out ends, so a second call during the animation is ignored.
        if (mCards.size() > 0 && mCards.get(0) != mThrowingCard) {
            final View card = mCards.get(0);
            mThrowingCard = card;
            throwProcessedCard(card, like, needQueueCard);
            if (mListener != null) {
                mListener.onCardAction(((PlayCardView) card).getContent(), like);
            }
        }
    }

    /**
     * 被处理过的卡片的飞出操作
     *
     * @param card            将要飞出的卡片视图
     * @param like            动画滑动的方向
     */
    private void throwProcessedCard(final View card, boolean like, final boolean needQueueCard) {
        // X and Y are absolute positions: over 400 ms the card moves to x = 2000 for a like or
        // -2000 for a pass, and to y = 200.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(card, "X", (like ? 2 : -2) * 1000);
        xAnimator.setDuration(400);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(card, "Y", 200);
        yAnimator.setDuration(400);
        // The tilt is calcAngle(360); on a 1080 px wide screen that is 360 * 90 / 8640 = 3.75
        // degrees, clockwise for a like.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(card, "rotation", (like ? 1 : -1) * calcAngle(MAX_MOVE_DISTANCE));
        rotationAnimator.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xAnimator, yAnimator, rotationAnimator);
        animatorSet.addListener(new EndAnimatorListener() {
            @Override
            public void doEndAction() {
                // mThrowingCard is cleared only after index 0 is removed, so makeChoice then acts
                // on the next card. Refilling runs before the empty check, so onEmpty fires only
                // when the adapter has nothing more.
                removeView(card);
                if (mCards.size() > 0) {
                    mCards.remove(0);
                }
                mThrowingCard = null;
                if (mCards.size() < cardMargins.length) {
                    addNewCard();
                }
                if (mCards.size() == 0 && mListener != null) {
                    mListener.onEmpty();
                }
            }
        });
        animatorSet.start();
    }

    /**
     * 用户操控过程中始终处于顶端的卡片的拖拽操作
     *
     * @param card    被拖拽的卡片
     * @param xCurrent 手指触点的X轴坐标，滑动中为滑动过程中的实时坐标
     * @param yCurrent 手指触点的Y轴坐标，滑动中为滑动过程中的实时坐标
     */
    private void dragTopCard(View card, int xCurrent, int yCurrent) {
        // The card follows the finger's offset from ACTION_DOWN and tilts, around its centre, with
        // the horizontal part of that offset.
        ViewHelper.setTranslationX(card, xCurrent - this.mXStart);
        ViewHelper.setTranslationY(card, yCurrent - this.mYStart);
        ViewHelper.setPivotX(card, 0.5f * card.getMeasuredWidth());
        ViewHelper.setPivotY(card, 0.5f * card.getMeasuredHeight());
        ViewHelper.setRotation(card, calcAngle(xCurrent - this.mXStart));
        // Opacity grows with horizontal distance: 180 px gives 0.5, and 360 px or more gives 1.
        // The flag passed with it is true for a rightward drag.
        float alpha = Math.min(Math.abs((xCurrent - this.mXStart))/(float)MAX_MOVE_DISTANCE, 1);
        ((PlayCardView)card).updateActionIconStatus(xCurrent > this.mXStart, alpha);
    }

    /**
     * 当滑动结束的时候，触发此方法
     *
     * @param card 用户已经控制结束的且已经回到起点的卡片
     */
    private void rebounceTopCardBack(View card) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(card, "translationX", 0);
        xAnimator.setDuration(200);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(card, "translationY", 0);
        yAnimator.setDuration(200);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(card, "rotation", 0);
        rotationAnimator.setDuration(200);

        animatorSet.playTogether(xAnimator, yAnimator, rotationAnimator);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        // Each setInterpolator call replaces the previous one, so the overshoot interpolator
        // applies and the card springs slightly past its rest spot before settling.
        animatorSet.setInterpolator(new OvershootInterpolator(1.0F));
        animatorSet.start();

        PlayCardView cardView = (PlayCardView) card;
        ObjectAnimator likeAlphaAnimator = ObjectAnimator.ofFloat(cardView.getLikeIcon(), "alpha", 0);
        likeAlphaAnimator.setDuration(200);
        likeAlphaAnimator.start();
        ObjectAnimator passAlphaAnimator = ObjectAnimator.ofFloat(cardView.getPassIcon(), "alpha", 0);
        passAlphaAnimator.setDuration(200);
        passAlphaAnimator.start();
    }

    /**
     * 计算操控过程中卡牌的倾斜角度
     * @param deltax  手指触点的X轴的实时的偏移量
     */
    private float calcAngle(int deltax) {
        // Degrees are deltax * 90 / (8 * screen width), so a drag one screen width long tilts the
        // card 11.25 degrees, signed like deltax.
        return deltax * 90 / (UiViewHelper.getScreenWidth(this.getContext()) * 8.0f);
    }

    /**
     * Attached to every stacked card, but only the top PlayCardView reacts. Coordinates are raw
     * because the card moves under the finger.
     */
    private class CardTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            if (!isTopCard(view) || !(view instanceof PlayCardView))
                return false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mXStart = x;
                    mYStart = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    dragTopCard(view, x, y);
                    requestLayout();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    rebounceTopCardBack(view);
                    break;
                case MotionEvent.ACTION_UP:
                    // A rightward release means like, and it counts only beyond MAX_MOVE_DISTANCE:
                    // a 400 px swipe is a choice, while 300 px springs back.
                    boolean isLike = (x > mXStart); //is Like
                    boolean isFarMove = Math.abs(x - mXStart) > MAX_MOVE_DISTANCE; //far move
                    // A far like is also refused while BusiLogic.isMatchPlayDayLimit() returns
                    // true; passes are never blocked here.
                    if (!isFarMove || (isLike && BusiLogic.isMatchPlayDayLimit())) {
                        rebounceTopCardBack(view);
                        if (isFarMove) {
                            // The dialog opens 300 ms later, after the 200 ms rebound has
                            // finished, for the card then on top.
                            postDelayed(() -> {
                                People content = ((PlayCardView) getTopCard()).getContent();
                                DialogFactory.showLikeOrFavLimitDialog(getContext(), content.id, content.headImage, true);
                            }, 300);
                        }
                    } else {
                        makeChoice(isLike, false);
                    }
                    break;
            }

            // Top-card events also feed the gesture detector, which is how taps reach
            // onSingleTapUp.
            if (isTopCard(view)) {
                mDetector.onTouchEvent(event);
            }

            // Consuming the event keeps the rest of the gesture coming to this listener.
            return true;

        }

    }

}
