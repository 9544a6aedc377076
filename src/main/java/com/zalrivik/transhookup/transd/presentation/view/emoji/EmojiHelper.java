/*
 * Wires the emoji keyboard to an EditText. getCommonAdapter builds a PageSetAdapter with one page
 * set of the default emoji through addEmojiPageSetEntity. That page set's instantiate listener
 * lazily creates each page's grid view and reflectively builds its EmoticonsAdapter. A display
 * listener binds each grid cell and forwards cell clicks to an EmoticonClickListener such as the
 * one from getCommonEmoticonClickListener, which inserts the emoji text at the cursor or sends a
 * delete key. spannableEmoticonFilter renders emoji images in plain display text outside the
 * keyboard.
 */
package com.zalrivik.transhookup.transd.presentation.view.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sj.emoji.DefEmoticons;
import com.sj.emoji.EmojiBean;
import com.sj.emoji.EmojiDisplay;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.tool.Common;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;

import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonPageView;

public class EmojiHelper {

    /**
     * Action codes passed to onEmoticonClick; the common click listener acts only on
     * EMOTICON_CLICK_TEXT.
     */
    public static int EMOTICON_CLICK_TEXT = 1;
    public static int EMOTICON_CLICK_BIGIMAGE = 2;
    /**
     * Returned as-is by getCommonAdapter whenever it is non-null.
     */
    public static PageSetAdapter sCommonPageSetAdapter;


    /**
     * Delete clicks go to delClick before any null check, because the delete cell carries no
     * emoticon object; other action types are ignored.
     */
    public static EmoticonClickListener getCommonEmoticonClickListener(final EditText editText) {
        return (o, actionType, isDel) -> {

            if (isDel) {
                EmojiHelper.delClick(editText);
            } else {

                if (o == null)
                    return;
                // The text comes from EmojiBean.emoji or EmoticonEntity content; any other object
                // type, or null or empty content, inserts nothing.
                if (actionType == EMOTICON_CLICK_TEXT) {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (Common.empty(content))
                        return;
                    // Insertion happens at the selection start, so selected text is kept and the
                    // emoji lands before it.
                    int curPosition = editText.getSelectionStart();
                    editText.getText().insert(curPosition, content);
                }
            }
        };
    }


    /**
     * A new adapter is built on every call while the static field is null.
     */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        PageSetAdapter pageSetAdapter = sCommonPageSetAdapter;
        if (pageSetAdapter != null) {
            return pageSetAdapter;
        }
        pageSetAdapter = new PageSetAdapter();
        EmojiHelper.addEmojiPageSetEntity(pageSetAdapter, context, emoticonClickListener);

        return pageSetAdapter;
    }

    public static void addEmojiPageSetEntity(PageSetAdapter pageSetAdapter, Context context, final EmoticonClickListener emoticonClickListener) {

        // The default emoji array is copied into a list, since the page set builder takes a list.
        ArrayList emojiBeans = new ArrayList<>();
        Collections.addAll(emojiBeans, DefEmoticons.getDefEmojiArray());
        // getRow() becomes the grid's column count in instantiateItem, so these pages are 8
        // columns wide.
        EmoticonPageSetEntity emojiPageSetEntity
                = new EmoticonPageSetEntity.Builder()
                .setLine(4)
                .setRow(8)
                .setEmoticonList(emojiBeans)
                .setIPageViewInstantiateItem(getDefaultEmoticonPageViewInstantiateItem((position, parent, holder, o, isDel) -> {
                    // Casting null is legal, so the delete cell reaches the isDel branch with a
                    // null bean, and its click passes null with isDel true.
                    EmojiBean emoticonBean = (EmojiBean) o;
                    if (o == null && !isDel) {
                        return;
                    }
                    holder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
                    if (isDel) {
                        holder.iv_emoticon.setImageResource(R.mipmap.icon_del);
                    } else {
                        holder.iv_emoticon.setImageResource(emoticonBean.icon);
                    }

                    holder.rootView.setOnClickListener(view -> {
                        if (emoticonClickListener != null) {
                            emoticonClickListener.onEmoticonClick(emoticonBean, EMOTICON_CLICK_TEXT, isDel);
                        }
                    });
                }))
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(R.drawable.ic_emoji)
                .build();
        pageSetAdapter.add(emojiPageSetEntity);

    }

    /**
     * Uses the first entry of getConstructors().
     */
    public static Object newInstance(Class clazz, Object... initArgs) throws Exception {
        return newInstance(clazz, 0, initArgs);
    }

    /**
     * The arguments must fit the chosen constructor; otherwise newInstance throws, as does an
     * index past the end of the array.
     */
    public static Object newInstance(Class clazz, int index, Object... initArgs) throws Exception {
        Constructor<?> constructor = clazz.getConstructors()[index];
        return constructor.newInstance(initArgs);
    }

    /**
     * Uses the stock EmoticonsAdapter with no click listener; clicks are handled inside the
     * display listener instead.
     */
    public static PageViewInstantiateListener<EmoticonPageEntity> getDefaultEmoticonPageViewInstantiateItem(final EmoticonDisplayListener<Object>
                                                                                                                    emoticonDisplayListener) {
        return getEmoticonPageViewInstantiateItem(EmoticonsAdapter.class, null, emoticonDisplayListener);
    }

    public static PageViewInstantiateListener<EmoticonPageEntity> getEmoticonPageViewInstantiateItem(final Class clazz,
                                                                                                     EmoticonClickListener onEmoticonClickListener) {
        return getEmoticonPageViewInstantiateItem(clazz, onEmoticonClickListener, null);
    }

    public static PageViewInstantiateListener<EmoticonPageEntity> getEmoticonPageViewInstantiateItem(final Class clazz,
                                                                                                     final EmoticonClickListener onEmoticonClickListener,
                                                                                                     final EmoticonDisplayListener<Object>
                                                                                                             emoticonDisplayListener) {

        return new PageViewInstantiateListener<EmoticonPageEntity>() {
            @Override
            public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
                // The page view is built only once per page entity and cached on it, so later
                // calls return the same view.
                if (pageEntity.getRootView() == null) {
                    EmoticonPageView root = new EmoticonPageView(container.getContext());
                    root.setNumColumns(pageEntity.getRow());
                    pageEntity.setRootView(root);
                    try {
                        // Passing an Object[] to the varargs parameter spreads it, so the adapter
                        // class needs a public (Context, page, listener) constructor.
                        EmoticonsAdapter emoticonsAdapter = (EmoticonsAdapter) EmojiHelper.newInstance(clazz,
                                new Object[]{container.getContext(), pageEntity, onEmoticonClickListener});
                        if (emoticonDisplayListener != null) {
                            emoticonsAdapter.setOnDisPlayListener(emoticonDisplayListener);
                        }
                        root.getEmoticonsGridView().setAdapter(emoticonsAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return pageEntity.getRootView();
            }
        };
    }

    /**
     * Binds cells whose items are EmoticonEntity objects, loading each icon from its URI and
     * reporting clicks with the given action type.
     */
    public static EmoticonDisplayListener<Object> getCommonEmoticonDisplayListener(final EmoticonClickListener onEmoticonClickListener,
                                                                                   final int type) {

        return (position, parent, holder, o, isDel) -> {
            EmoticonEntity emoticon = (EmoticonEntity) o;
            if (o == null && !isDel) {
                return;
            }
            holder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
            if (isDel) {
                holder.iv_emoticon.setImageResource(R.mipmap.icon_del);
            } else {
                try {
                    sj.keyboard.utils.imageloader
                            .ImageLoader
                            .getInstance(holder.iv_emoticon.getContext())
                            .displayImage(emoticon.getIconUri(), holder.iv_emoticon);
                } catch (IOException e) {
                    // A failed image load is only logged, and the cell's image is left as it was.
                    e.printStackTrace();
                }
            }

            holder.rootView.setOnClickListener(view -> {
                if (onEmoticonClickListener != null) {
                    onEmoticonClickListener.onEmoticonClick(emoticon, type, isDel);
                }
            });
        };
    }

    /**
     * Sends a synthetic backspace down-event, so the EditText deletes exactly as it would for a
     * real key press.
     */
    public static void delClick(EditText editText) {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    /**
     * Emoji images are sized to the TextView's font height.
     */
    public static void spannableEmoticonFilter(TextView textView, String content) {
        SpannableStringBuilder msg = new SpannableStringBuilder(content);
        textView.setText(EmojiDisplay.filterFromResource(textView.getContext(), msg, EmoticonsKeyboardUtils.getFontHeight(textView)));
    }

}
