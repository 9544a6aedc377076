// Stand-in for sj.keyboard.interfaces.EmoticonDisplayListener (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.interfaces;

import android.view.ViewGroup;

import sj.keyboard.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener<T> {
    /** Fills one grid cell; t is null on the delete cell and on empty cells. */
    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T t, boolean isDelBtn);
}
