// Stand-in for sj.keyboard.widget.EmoticonsEditText (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonFilter;

/** An EditText that runs its emoticon filters on each change and reports the back key. */
public class EmoticonsEditText extends EditText {
    private List<EmoticonFilter> filters;
    private OnBackKeyClickListener onBackKeyClickListener;

    public EmoticonsEditText(Context context) { super(context); }

    public EmoticonsEditText(Context context, AttributeSet attrs) { super(context, attrs); }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** Adds a filter and runs it once over the text already there. */
    public void addEmoticonFilter(EmoticonFilter filter) {
        if (filters == null) filters = new ArrayList<>();
        filters.add(filter);
        if (getText().length() > 0) filter.filter(this, getText(), 0, 0, getText().length());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (filters == null) return;
        for (EmoticonFilter filter : filters) filter.filter(this, text, start, lengthBefore, lengthAfter);
    }

    public void setOnBackKeyClickListener(OnBackKeyClickListener listener) { onBackKeyClickListener = listener; }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (onBackKeyClickListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackKeyClickListener.onBackKeyClick();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public interface OnBackKeyClickListener {
        void onBackKeyClick();
    }
}
