// Stand-in for sj.keyboard.widget.EmoticonsFuncView (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The emoticon panel: pages through the grid pages a PageSetAdapter gives. */
public class EmoticonsFuncView extends ViewPager {
    public EmoticonsFuncView(Context context) { this(context, null); }

    public EmoticonsFuncView(Context context, AttributeSet attrs) { super(context, attrs); }
}
