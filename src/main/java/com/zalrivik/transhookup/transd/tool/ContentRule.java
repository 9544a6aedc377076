/*
 * Checks user text against the string array R.array.unwanted_words and shows an alert dialog on
 * the first hit.
 */
package com.zalrivik.transhookup.transd.tool;

import android.content.Context;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;

public class ContentRule {
    
    public static boolean checkUnwantedWords(Context context, String words){
        String[] unwantedWords = context.getResources().getStringArray(R.array.unwanted_words);
        for(String e : unwantedWords){
            // Only the text is lowercased, not the array entries, so only lowercase entries can
            // match; null or empty text passes.
            if(!Common.empty(words) && words.toLowerCase().contains(e)){
                DialogFactory.showAlertDialog(context,
                		context.getResources().getString(R.string.content_include_unwanted_word), o->{ });
                return false;
            }
        }
        
        return true;
    }
}
