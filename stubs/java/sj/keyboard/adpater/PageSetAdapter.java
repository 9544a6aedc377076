// Stand-in for sj.keyboard.adpater.PageSetAdapter (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.adpater;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.PageEntity;
import sj.keyboard.data.PageSetEntity;

/** Pages every page of its page sets, one after the other. */
public class PageSetAdapter extends PagerAdapter {
    private final List<PageSetEntity> pageSets = new ArrayList<>();

    public void add(PageSetEntity pageSetEntity) {
        pageSets.add(pageSetEntity);
        notifyDataSetChanged();
    }

    public List<PageSetEntity> getPageSetEntityList() { return pageSets; }

    public PageEntity getPageEntity(int position) {
        for (PageSetEntity set : pageSets) {
            if (position < set.getPageCount()) return (PageEntity) set.getPageEntityList().get(position);
            position -= set.getPageCount();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity set : pageSets) count += set.getPageCount();
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getPageEntity(position).instantiateItem(container, position);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
