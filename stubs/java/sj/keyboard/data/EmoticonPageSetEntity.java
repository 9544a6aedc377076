// Stand-in for sj.keyboard.data.EmoticonPageSetEntity (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

/** An emoticon list cut into grid pages of line x row cells (less the delete cell). */
public class EmoticonPageSetEntity<T> extends PageSetEntity<EmoticonPageEntity> {
    private final int line, row;

    private EmoticonPageSetEntity(Builder<T> b) {
        line = b.line;
        row = b.row;
        mIconUri = b.iconUri;
        int perPage = line * row - (b.delBtnStatus == EmoticonPageEntity.DelBtnStatus.GONE ? 0 : 1);
        List<T> all = b.emoticonList;
        for (int from = 0; perPage > 0 && from < all.size(); from += perPage) {
            EmoticonPageEntity<T> page = new EmoticonPageEntity<>(
                    new ArrayList<>(all.subList(from, Math.min(from + perPage, all.size()))), line, row, b.delBtnStatus);
            page.setIPageViewInstantiateItem(b.listener);
            mPageEntityList.add(page);
        }
    }

    public int getLine() { return line; }

    public int getRow() { return row; }

    public static class Builder<T> {
        private int line = 3, row = 7, iconUri;
        private List<T> emoticonList = new ArrayList<>();
        private EmoticonPageEntity.DelBtnStatus delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        private PageViewInstantiateListener<EmoticonPageEntity> listener;

        public Builder<T> setLine(int line) { this.line = line; return this; }

        public Builder<T> setRow(int row) { this.row = row; return this; }

        public Builder<T> setEmoticonList(List<T> list) { emoticonList = list; return this; }

        public Builder<T> setIPageViewInstantiateItem(PageViewInstantiateListener<EmoticonPageEntity> l) { listener = l; return this; }

        public Builder<T> setShowDelBtn(EmoticonPageEntity.DelBtnStatus status) { delBtnStatus = status; return this; }

        public Builder<T> setIconUri(int iconUri) { this.iconUri = iconUri; return this; }

        public EmoticonPageSetEntity<T> build() { return new EmoticonPageSetEntity<>(this); }
    }
}
