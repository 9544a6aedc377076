// Stand-in for sj.keyboard.adpater.EmoticonsAdapter (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.List;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.utils.imageloader.ImageLoader;

/** The cells of one emoticon page: its emoticons, empty cells, and the delete cell. */
public class EmoticonsAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final EmoticonPageEntity<T> mEmoticonPageEntity;
    protected final EmoticonClickListener mOnEmoticonClickListener;
    protected EmoticonDisplayListener<Object> mOnDisPlayListener;
    private final List<T> items;
    private final int count, delPosition;

    public EmoticonsAdapter(Context context, EmoticonPageEntity<T> pageEntity, EmoticonClickListener onEmoticonClickListener) {
        mContext = context;
        mEmoticonPageEntity = pageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        items = pageEntity.getEmoticonList();
        switch (pageEntity.getDelBtnStatus()) {
            case LAST: count = Math.max(pageEntity.getLine() * pageEntity.getRow(), items.size() + 1); delPosition = count - 1; break;
            case FOLLOW: count = items.size() + 1; delPosition = items.size(); break;
            default: count = items.size(); delPosition = -1;
        }
    }

    public void setOnDisPlayListener(EmoticonDisplayListener<Object> listener) { mOnDisPlayListener = listener; }

    @Override
    public int getCount() { return count; }

    @Override
    public Object getItem(int position) { return position < items.size() ? items.get(position) : null; }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null ? new ViewHolder(mContext) : (ViewHolder) convertView.getTag();
        int lines = Math.max(mEmoticonPageEntity.getLine(), 1);
        int height = parent.getHeight() > 0 ? (parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom()) / lines
                : (int) (48 * mContext.getResources().getDisplayMetrics().density);
        // The grid's own params are kept (a fresh set would drop its bookkeeping, and a cell it measured
        // first would be put back without being attached to the window).
        ViewGroup.LayoutParams lp = holder.rootView.getLayoutParams();
        if (lp == null) holder.rootView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        else if (lp.height != height) {
            lp.height = height;
            holder.rootView.setLayoutParams(lp);
        }
        holder.iv_emoticon.setImageDrawable(null);
        holder.ly_root.setBackground(null);
        holder.rootView.setOnClickListener(null);
        boolean isDel = position == delPosition;
        Object item = isDel ? null : getItem(position);
        if (mOnDisPlayListener != null) mOnDisPlayListener.onBindView(position, parent, holder, item, isDel);
        else bindView(holder, item, isDel);
        return holder.rootView;
    }

    /** Without a display listener: the delete icon, or the entity's image; a click reports the cell. */
    private void bindView(ViewHolder holder, Object item, boolean isDel) {
        if (item == null && !isDel) return;
        // The delete cell shows the platform's ic_input_delete icon in this stub, where the
        // library shows its own delete icon.
        if (isDel) holder.iv_emoticon.setImageResource(android.R.drawable.ic_input_delete);
        else if (item instanceof EmoticonEntity) {
            try {
                ImageLoader.getInstance(mContext).displayImage(((EmoticonEntity) item).getIconUri(), holder.iv_emoticon);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        holder.rootView.setOnClickListener(v -> {
            if (mOnEmoticonClickListener != null) mOnEmoticonClickListener.onEmoticonClick(item, 0, isDel);
        });
    }

    public static class ViewHolder {
        public final View rootView;
        public final LinearLayout ly_root;
        public final ImageView iv_emoticon;

        /**
         * This stub builds each cell in code, as an ImageView centred in a padded LinearLayout
         * inside an outer one. The library inflates its own cell layout resource instead.
         */
        ViewHolder(Context context) {
            int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
            LinearLayout outer = new LinearLayout(context);
            ly_root = new LinearLayout(context);
            ly_root.setGravity(Gravity.CENTER);
            ly_root.setPadding(pad, pad, pad, pad);
            ly_root.setDuplicateParentStateEnabled(true);
            iv_emoticon = new ImageView(context);
            iv_emoticon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ly_root.addView(iv_emoticon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            outer.addView(ly_root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = outer;
            rootView.setTag(this);
        }
    }
}
