/*
 * A composer bar for moments that holds photo, gallery, video and emoji buttons and switches
 * between the soft keyboard and a func panel with an emoji pager. The AutoHeightLayout callbacks
 * keep funcLayout sized and visible as the soft keyboard opens and closes, and they report pop up
 * and pop down to a KeyboardListener. The back key closes the panel through reset before the event
 * reaches anything else. setInputView builds the emoji panel against the given EditText, so the
 * panel exists only after that call, and button taps go to a ClickListener.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.presentation.view.emoji.EmojiHelper;

import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;

public class MomentKeyboard extends AutoHeightLayout implements
        KeyboardFuncLayout.OnFuncChangeListener, EmoticonsEditText.OnBackKeyClickListener {
    /**
     * Key under which the emoji view is registered in funcLayout and which the emoji button
     * toggles.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    /**
     * Set when onBackKeyClick has already reset the panel, so that the next back ACTION_UP in
     * dispatchKeyEvent is swallowed once instead of being handled a second time.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;

    private View pictureButton;
    private View galleryButton;
    private ImageView videoButton;
    private ImageView emojiIcon;
    private KeyboardFuncLayout funcLayout;
    protected EmoticonsFuncView emojiFuncView;
    private KeyboardListener mKeyboardListener;
    private ClickListener mClickListener;
    private EditText inputView;
    public interface KeyboardListener {
        void onPopUp();

        void onPopDown();
    }

    public interface ClickListener {

        void onPicture();

        void onGallery();

        void onVideo();
    }

    public MomentKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyboard();
        initView();
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Passes the measured soft keyboard height to the func panel so the panel takes the
        // keyboard's height.
        funcLayout.updateHeight(height);
    }

    @Override
    public void onBackKeyClick() {
        if (funcLayout.isShown()) {
            // The back press reaching this listener is followed by an ACTION_UP through
            // dispatchKeyEvent; the lock makes that event a no-op.
            mDispatchKeyEventPreImeLock = true;
            reset();
        }
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        funcLayout.setVisibility(true);
        // No func view is added under DEF_KEY, so while the soft keyboard shows, no
        // panel counts as current.
        funcLayout.setCurrentFuncKey(KeyboardFuncLayout.DEF_KEY);
        if (mKeyboardListener != null){
            mKeyboardListener.onPopUp();
        }
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If only the soft keyboard was up, closing it hides everything; otherwise a panel was
        // chosen, and its key is reported to onFuncChange.
        if (funcLayout.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(funcLayout.getCurrentFuncKey());
        }
        if (mKeyboardListener != null) {
            mKeyboardListener.onPopDown();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key released: close the func panel instead of passing it on
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            // Clears the lock as it consumes the event, so exactly one back release is absorbed.
            if (mDispatchKeyEventPreImeLock) {
                mDispatchKeyEventPreImeLock = false;
                return true;
            }
            if (funcLayout.isShown()) {
                reset();
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // In a full-screen activity, focus requests are refused. The cast requires the context to
        // be an Activity.
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return;
        }
        super.requestChildFocus(child, focused);
    }

    private void initKeyboard(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_input,this);
    }

    private void initView(){
        pictureButton = findViewById(R.id.photo_btn);
        galleryButton = findViewById(R.id.gallery_btn);
        videoButton = findViewById(R.id.video_btn);
        emojiIcon = findViewById(R.id.face_btn);
        funcLayout = findViewById(R.id.moment_func);
        // The emoji button toggles the emoji panel.
        emojiIcon.setOnClickListener(view -> toggleFuncView(FUNC_TYPE_EMOTION));
        pictureButton.setOnClickListener(view -> {
            if (mClickListener != null){
                mClickListener.onPicture();
            }
        });
        galleryButton.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.onGallery();
            }
        });
        // The icon is chosen once, when the view is built, from the VIP status at that time.
        videoButton.setImageResource(UserInfoHolder.isVip() ? R.drawable.ic_viedo_vip : R.drawable.ic_video);
        videoButton.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.onVideo();
            }
        });
    }

    private void initFuncView() {
        initEmoticonFuncView();
    }

    private void initEmoticonFuncView() {
        // The view is inflated without a parent and then added to funcLayout, so the findViewById
        // calls below can reach the pager and indicator through this view's hierarchy.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_func_emoji, null);
        funcLayout.addFuncView(FUNC_TYPE_EMOTION, view);
        emojiFuncView = findViewById(R.id.func_emoji_view);
        CircleIndicator emoticonsIndicator = findViewById(R.id.func_emoji_indicator);
        funcLayout.setOnFuncChangeListener(this);
        // Emoticon clicks write into inputView, which must already be set at this point.
        emojiFuncView.setAdapter(EmojiHelper.getCommonAdapter(getContext(),
                EmojiHelper.getCommonEmoticonClickListener(inputView)));
        emoticonsIndicator.setViewPager(emojiFuncView);
    }

    protected void toggleFuncView(int key) {
        // Passes whether the soft keyboard is currently up, and the EditText, so funcLayout can
        // switch between the panel and the keyboard. The listener gets onPopUp on every toggle,
        // whether the panel opens or closes.
        funcLayout.toggleFuncView(key, isSoftKeyboardPop(), inputView);
        if (mKeyboardListener != null) {
            mKeyboardListener.onPopUp();
        }
    }

    public void reset() {
        // Closes the soft keyboard first and then hides every panel, leaving neither open.
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        funcLayout.hideAllFuncView();
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.mKeyboardListener = keyboardListener;
    }

    public void setClickListener(ClickListener listener){
        this.mClickListener = listener;
    }

    public void setInputView(EditText inputView){
        this.inputView = inputView;
        // Each call inflates and registers a fresh emoji panel bound to the new EditText.
        initEmoticonFuncView();
    }

    /**
     * Required by OnFuncChangeListener; no action is taken here when the panel changes.
     */
    @Override
    public void onFuncChange(int key) {

    }
}
