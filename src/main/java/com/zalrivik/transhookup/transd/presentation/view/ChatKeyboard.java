/*
 * Builds a chat input bar that switches between the soft keyboard and two function panels, emoji
 * and voice recording, kept in a KeyboardFuncLayout under negative keys. The constructor inflates
 * the bar, looks up its views and then registers both panels, and each step needs the one before
 * it. When the soft keyboard pops, the panel area is shown with no panel selected. When it closes,
 * the bar either resets or keeps the chosen panel. Back key handling closes an open panel instead
 * of letting the press go on.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.emoji.EmojiFilter;
import com.zalrivik.transhookup.transd.presentation.view.emoji.EmojiHelper;
import com.zalrivik.transhookup.transd.tool.Common;

import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;

public class ChatKeyboard extends AutoHeightLayout implements View.OnClickListener, KeyboardFuncLayout.OnFuncChangeListener, EmoticonsEditText.OnBackKeyClickListener {

    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_VOICE = -2;

    /**
     * Set when the edit text reports a back press that closed the panels, so dispatchKeyEvent
     * swallows the matching ACTION_UP once instead of handling that press a second time.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;

    private KeyboardFuncLayout funcLayout;
    private EmojiEditText inputView;
    private ImageView voiceIcon;
    private VoiceRecordFuncView voiceFuncView;
    private PictureListener mPictureListener;
    private KeyboardListener mKeyboardListener;

    public ChatKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateKeyboardBar();
        initView();
        initFuncView();
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Passes each new soft keyboard height on to the panel area.
        funcLayout.updateHeight(height);
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        funcLayout.setVisibility(true);
        // DEF_KEY matches neither FUNC_TYPE constant, so no function panel stays
        // selected while the soft keyboard is up.
        funcLayout.setCurrentFuncKey(KeyboardFuncLayout.DEF_KEY);
        if (mKeyboardListener != null) {
            mKeyboardListener.onPopUp();
        }
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // With no panel selected the bar resets; otherwise the selected key goes to onFuncChange,
        // which is empty here, so a subclass can respond to the panel left showing.
        if (funcLayout.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(funcLayout.getCurrentFuncKey());
        }
    }

    @Override
    public void onFuncChange(int key) {}

    @Override
    public void onBackKeyClick() {
        if (funcLayout.isShown()) {
            // The lock is raised before reset so that the ACTION_UP of this same back press, which
            // still reaches dispatchKeyEvent, is consumed there and not passed on.
            mDispatchKeyEventPreImeLock = true;
            reset();
        }
    }

    @Override
    public void onClick(View view) {
        // Each attachment button collapses the keyboard and panels before its callback runs, and
        // the callback is skipped when no PictureListener is set.
        switch (view.getId()) {
            case R.id.chat_input_pic_btn:
                reset();
                if (mPictureListener != null) {
                    mPictureListener.onAlbum();
                }
                break;
            case R.id.chat_input_camera_btn:
                reset();
                if (mPictureListener != null) {
                    mPictureListener.onCamera();
                }
                break;
            case R.id.chat_input_gift_btn:
                reset();
                if (mPictureListener != null) {
                    mPictureListener.onGift();
                }
                break;
            case R.id.chat_input_loc_btn:
                reset();
                if (mPictureListener != null) {
                    mPictureListener.onLocation();
                }
                break;

            case R.id.chat_input_emoji_btn:
                toggleFuncView(ChatKeyboard.FUNC_TYPE_EMOTION);
                break;
            case R.id.chat_input_voice_btn:
                toggleFuncView(ChatKeyboard.FUNC_TYPE_VOICE);
                // The voice panel gets a fixed height, FUNC_HEIGHT converted by Common.dip2px, set
                // after the toggle; the emoji button never changes this height.
                setFuncViewHeight(Common.dip2px(VoiceRecordFuncView.FUNC_HEIGHT));
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key release is intercepted: the first branch eats the release left over
        // from onBackKeyClick, and the second closes a still open panel area.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (mDispatchKeyEventPreImeLock) {
                mDispatchKeyEventPreImeLock = false;
                return true;
            }
            if (funcLayout.isShown()) {
                reset();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // getContext must be an Activity here, or the cast throws ClassCastException; in full
        // screen mode the bar refuses focus requests.
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return false;
        } else {
            return super.requestFocus(direction, previouslyFocusedRect);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return;
        } else {
            super.requestChildFocus(child, focused);
        }
    }

    protected View inflateFunc() {
        // Inflated with no parent, so the view is detached until initFuncView hands it to
        // addFuncView.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_func_emoji, null);
    }

    protected void inflateKeyboardBar() {
        // Inflated straight into this layout, which must happen before initView, because every
        // findViewById there searches these children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_bottom_input, this);
    }

    public void setRecordListener(VoiceRecordFuncView.RecordListener recordListener) {
        if (voiceFuncView != null) {
            voiceFuncView.setRecordListener(recordListener);
        }
    }

    public void setPictureListener(PictureListener listener) {
        mPictureListener = listener;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        mKeyboardListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        inputView.setEnabled(enabled);
        // The six buttons are looked up again on each call rather than kept in fields, and they
        // share one enabled state with the text field.
        findViewById(R.id.chat_input_voice_btn).setEnabled(enabled);
        findViewById(R.id.chat_input_emoji_btn).setEnabled(enabled);
        findViewById(R.id.chat_input_camera_btn).setEnabled(enabled);
        findViewById(R.id.chat_input_pic_btn).setEnabled(enabled);
        findViewById(R.id.chat_input_gift_btn).setEnabled(enabled);
        findViewById(R.id.chat_input_loc_btn).setEnabled(enabled);
    }

    protected void initView() {
        inputView = findViewById(R.id.chat_input_text);
        voiceIcon = findViewById(R.id.chat_input_voice_icon);
        funcLayout = findViewById(R.id.chat_input_func);
        findViewById(R.id.chat_input_voice_btn).setOnClickListener(this);
        findViewById(R.id.chat_input_pic_btn).setOnClickListener(this);
        findViewById(R.id.chat_input_camera_btn).setOnClickListener(this);
        findViewById(R.id.chat_input_gift_btn).setOnClickListener(this);
        findViewById(R.id.chat_input_loc_btn).setOnClickListener(this);
        findViewById(R.id.chat_input_emoji_btn).setOnClickListener(this);
    }

    protected void initFuncView() {
        initVoiceFuncView();
        initEditView();
        // The emoji panel must be added before the lookups below, which find its pager and
        // indicator through this layout's hierarchy.
        funcLayout.addFuncView(FUNC_TYPE_EMOTION, inflateFunc());
        EmoticonsFuncView emojiFuncView = findViewById(R.id.func_emoji_view);
        emojiFuncView.setAdapter(EmojiHelper.getCommonAdapter(getContext(), EmojiHelper.getCommonEmoticonClickListener(inputView)));
        ((CircleIndicator) findViewById(R.id.func_emoji_indicator)).setViewPager(emojiFuncView);
    }

    private void initVoiceFuncView() {
        voiceFuncView = new VoiceRecordFuncView(getContext());
        funcLayout.addFuncView(FUNC_TYPE_VOICE, voiceFuncView);
    }

    /**
     * init editview
     */
    protected void initEditView() {
        // Makes the field focusable on the first touch; returning false lets the EditText still
        // handle the touch itself.
        inputView.setOnTouchListener((v, event) -> {
            if (!inputView.isFocused()) {
                inputView.setFocusable(true);
                inputView.setFocusableInTouchMode(true);
            }
            return false;
        });

        inputView.addEmoticonFilter(new EmojiFilter());
        inputView.setOnBackKeyClickListener(this);
    }

    public void reset() {
        closeKeyboardAndAllFunctionViews();
        // Restores the default voice icon as part of returning the bar to plain text input.
        voiceIcon.setImageResource(R.drawable.ic_voice);
    }

    /**
     * close softkeyboard and funcLayout(func)
     */
    private void closeKeyboardAndAllFunctionViews() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        funcLayout.hideAllFuncView();
    }

    protected void setFuncViewHeight(int height) {
        // Reuses the params from the inflated layout and sets them again, so the new height causes
        // a fresh layout pass.
        ViewGroup.LayoutParams params = funcLayout.getLayoutParams();
        params.height = height;
        funcLayout.setLayoutParams(params);
    }

    public void addOnFuncKeyBoardListener(KeyboardFuncLayout.OnFuncKeyBoardListener l) {
        funcLayout.addOnKeyBoardListener(l);
    }

    protected void toggleFuncView(int key) {
        // The panel layout is told whether the soft keyboard is up right now and is given
        // inputView; the popup listener fires on every toggle, whether it opens or closes.
        funcLayout.toggleFuncView(key, isSoftKeyboardPop(), inputView);
        if (mKeyboardListener != null) {
            mKeyboardListener.onPopUp();
        }
    }

    public EmojiEditText getInputView() {
        return inputView;
    }

    public VoiceRecordFuncView getVoiceFuncView() {
        return voiceFuncView;
    }

    public boolean isFunLayoutVisible() {
        return funcLayout.getVisibility() == View.VISIBLE;
    }

    public interface PictureListener {
        void onCamera();

        void onAlbum();

        void onGift();

        void onLocation();
    }

    public interface KeyboardListener {
        void onPopUp();
    }
}
