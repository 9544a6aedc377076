// Stand-in for sj.keyboard.data.PageEntity (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import sj.keyboard.interfaces.PageViewInstantiateListener;

/** One page of a pager; its view is made by the listener and kept once made. */
public class PageEntity<T extends PageEntity> {
    protected View mRootView;
    protected PageViewInstantiateListener<T> mPageViewInstantiateListener;

    public View getRootView() { return mRootView; }

    public void setRootView(View rootView) { mRootView = rootView; }

    public void setIPageViewInstantiateItem(PageViewInstantiateListener<T> listener) { mPageViewInstantiateListener = listener; }

    @SuppressWarnings("unchecked")
    public View instantiateItem(ViewGroup container, int position) {
        return mPageViewInstantiateListener != null ? mPageViewInstantiateListener.instantiateItem(container, position, (T) this) : mRootView;
    }
}
