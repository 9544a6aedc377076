/*
 * Holds a shared list of People and builds a new PlayCardView for a position on every getView
 * call; PlayCardLayout uses these views to fill its card stack.
 */
package com.zalrivik.transhookup.transd.presentation.view.card;

import android.content.Context;
import android.view.View;

import com.zalrivik.transhookup.transd.proto.People;

import java.util.List;

public class PlayCardAdapter {

    private Context mContext;
    private List<People> mList;

    public PlayCardAdapter(Context context, List<People> list) {
        mContext = context;
        mList = list;
    }

    public View getView(int position) {
        // Positions past the end give null, which PlayCardLayout treats as the end of the supply.
        if (position >= mList.size())
            return null;

        People playInfo = mList.get(position);
        PlayCardView view = new PlayCardView(mContext);
        view.setContent(playInfo);
        return view;
    }

    public void add(People info) {
        synchronized (mList) {
            // Duplicates by People.equals are skipped, and the check and the add share the list
            // lock.
            if (!mList.contains(info)) {
                mList.add(info);
            }
        }
    }

    public void clear() {
        mList.clear();
    }

    public People getItem(int index) {
        if (index >= 0 && index < mList.size())
            return mList.get(index);
        return null;
    }

    public int getCount(){
        return mList == null ? 0 : mList.size();
    }
}
