/*
 * Builds a comment input bar with a text field, an emoji toggle and a send button, plus an emoji
 * panel registered in funcLayout under FUNC_TYPE_EMOTION. The constructor runs three steps in
 * order: inflate the layout, look up and wire the child views, then set up the edit field and the
 * emoji panel, each step needing views from the one before. Soft-keyboard height, pop and close
 * callbacks are forwarded to funcLayout. The back key and the send button both end in reset, which
 * closes the keyboard and hides every panel. KeyboardListener hears about keyboard pops and panel
 * toggles, and SendListener receives text the user sends.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.emoji.EmojiFilter;
import com.zalrivik.transhookup.transd.presentation.view.emoji.EmojiHelper;
import com.zalrivik.transhookup.transd.tool.Common;

import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;

public class EmojiKeyboard extends AutoHeightLayout implements KeyboardFuncLayout.OnFuncChangeListener, EmoticonsEditText.OnBackKeyClickListener{

    /**
     * Key under which the emoji panel is added to funcLayout and later toggled by the emoji icon.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    /** 表情输入 Mgr */
    protected EmoticonsFuncView emojiFuncView;
    /** 输入框 */
    private EmojiEditText inputView;
    /** 表情按钮 */
    private ImageView emojiIcon;
    /** 发送按钮 */
    private ImageView sendButton;

    private KeyboardFuncLayout funcLayout;

    private SendListener onSendListener;

    private KeyboardListener mKeyboardListener;

    /**
     * Set by onBackKeyClick after it has already reset a shown panel, so dispatchKeyEvent swallows
     * the next back-key release once and clears the flag instead of resetting a second time.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;

    public EmojiKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Order matters: initView needs the inflated layout, and initFuncView uses inputView and
        // funcLayout found by initView.
        initKeyboard();
        initView();
        initFuncView();
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Passes the reported soft keyboard height on to funcLayout.
        funcLayout.updateHeight(height);
    }

    @Override
    public void onBackKeyClick() {
        //  处理返回键
        if(funcLayout.isShown()){
            // The lock is set before reset so that the back key's ACTION_UP, arriving later in
            // dispatchKeyEvent, is consumed rather than handled again.
            mDispatchKeyEventPreImeLock = true;
            reset();
        }
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        funcLayout.setVisibility(true);
        //  输入法已弹出则关闭funcLayout 的现实
        funcLayout.setCurrentFuncKey(KeyboardFuncLayout.DEF_KEY);
        if(this.mKeyboardListener != null){
            this.mKeyboardListener.onPopUp();
        }
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If funcLayout reports that only the soft keyboard was showing, closing it clears
        // everything; otherwise the current panel key goes to onFuncChange, which is empty here.
        if(funcLayout.isOnlyShowSoftKeyboard()){
            reset();
        }
        else {
            //  控制视图的切换
            onFuncChange(funcLayout.getCurrentFuncKey());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of the back key is intercepted; every other key event and action passes
        // through unchanged.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            //  关闭事件的上送，防止执行两次
            if(mDispatchKeyEventPreImeLock){
                mDispatchKeyEventPreImeLock = false;
                return true;
            }
            //  funcLayout 显示的时候需处理本身的回退消息 -- 显示的时候获得了焦点也是可以的
            if(funcLayout.isShown()){
                //  处理之后终止本次该事件的上送
                reset();
                return true;
            }
            else{
                return super.dispatchKeyEvent(event);
            }
        }else{
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // 全屏模式下不获取焦点
        if(EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())){
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // 全屏模式下子控件不获取焦点
        if(EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())){
            return;
        }
        super.requestChildFocus(child, focused);
    }

    private void initKeyboard(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_comment, this);
    }

    private void initView() {
        inputView = findViewById(R.id.comment_input);
        sendButton = findViewById(R.id.comment_send);
        emojiIcon = findViewById(R.id.comment_emoji);
        funcLayout = findViewById(R.id.comment_func);

        sendButton.setOnClickListener(v -> {
            // Reset runs even when the text is empty or no listener is set, so tapping send always
            // closes the keyboard and panel; the text itself is not cleared here.
            String content = inputView.getText().toString();
            if (!Common.empty(content) && onSendListener != null)
                onSendListener.onSend(content);
            reset();
        });

        emojiIcon.setOnClickListener(v-> {
            toggleFuncView(FUNC_TYPE_EMOTION);
        });
    }

    private void initFuncView() {
        initEditView();
        // 构造底部功能板块
        initEmoticonFuncView();
    }

    /**
     * 初始化表情面板内容
     */
    private void initEmoticonFuncView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_func_emoji, null);
        // The lookups below search this layout rather than view, so they depend on addFuncView
        // having attached the panel first.
        funcLayout.addFuncView(FUNC_TYPE_EMOTION, view);
        emojiFuncView = findViewById(R.id.func_emoji_view);
        CircleIndicator indicator = findViewById(R.id.func_emoji_indicator);

        funcLayout.setOnFuncChangeListener(this);

        // The click listener is bound to inputView, so a tapped emoji goes into the input field.
        emojiFuncView.setAdapter(EmojiHelper.getCommonAdapter(getContext(),
                EmojiHelper.getCommonEmoticonClickListener(inputView)));

        indicator.setViewPager(emojiFuncView);
    }

    /**
     * 初始化输入框
     */
    private void initEditView() {
        inputView.setOnTouchListener((v, event) -> {
            // An unfocused field becomes focusable on touch; returning false lets the EditText
            // still handle the touch normally.
            if(!inputView.isFocused()){
                inputView.setFocusable(true);
                inputView.setFocusableInTouchMode(true);
            }
            return false;
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows ic_send and any other text shows ic_send_sel, so the icon
                // updates on every edit.
                sendButton.setImageResource(Common.empty(inputView.getText().toString())
                        ? R.drawable.ic_send : R.drawable.ic_send_sel);
            }
        });

        inputView.addEmoticonFilter(new EmojiFilter());

        // The field's own back-key callback shares the handler used for this view, so both paths
        // set the same lock.
        inputView.setOnBackKeyClickListener(this::onBackKeyClick);
    }

    @Override
    public void onFuncChange(int key) {
    }

    /**
     * 切换功能面板视图
     */
    protected void toggleFuncView(int key) {
        // funcLayout gets the current keyboard state and the input view and decides whether to
        // show or hide the panel for key.
        funcLayout.toggleFuncView(key, isSoftKeyboardPop(), inputView);
        if(this.mKeyboardListener != null){
            this.mKeyboardListener.onPopUp();
        }
    }

    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        funcLayout.hideAllFuncView();
    }

    /**
     * Exposed as a plain EditText so callers can read or change the text.
     */
    public EditText getInputView() {
        return inputView;
    }

    public void setOnSendListener(SendListener l) {
        onSendListener = l;
    }

    public void setKeyboardListener(KeyboardListener l) {
        mKeyboardListener = l;
    }

    public interface SendListener {
        void onSend(String input);
    }

    public interface KeyboardListener {
        void onPopUp();
    }

}
