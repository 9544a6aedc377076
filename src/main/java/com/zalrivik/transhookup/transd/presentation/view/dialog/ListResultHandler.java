/*
 * Callback that receives a list of integers, such as the selected positions from MultiSelector.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog;

import java.util.List;

public interface ListResultHandler {
    public void handle(List<Integer> resultList);
}
