// Stand-in for sj.keyboard.data.PageSetEntity (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

/** A group of pages under one tab icon. */
public class PageSetEntity<T extends PageEntity> {
    protected final List<T> mPageEntityList = new ArrayList<>();
    protected int mIconUri;

    public List<T> getPageEntityList() { return mPageEntityList; }

    public int getPageCount() { return mPageEntityList.size(); }

    /** The drawable resource of the set's tab icon. */
    public int getIconUri() { return mIconUri; }
}
