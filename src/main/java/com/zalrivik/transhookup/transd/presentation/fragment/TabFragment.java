/*
 * Fragment base whose subclasses must handle being shown and hidden as a tab.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import androidx.fragment.app.Fragment;

abstract public class TabFragment extends Fragment{

    abstract public void onShow();

    abstract public void onHide();

}
