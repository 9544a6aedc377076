// Stand-in for sj.keyboard.interfaces.EmoticonClickListener (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.interfaces;

public interface EmoticonClickListener {
    /** o is the clicked emoticon (null on the delete cell), actionType the caller's kind of click. */
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
