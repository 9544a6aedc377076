/*
 * Maps numeric codes to labels from string-array resources, caching each array by resource id on
 * first use. Both lookup methods share one cache.
 */
package com.zalrivik.transhookup.transd.tool;

import android.content.res.Resources;

import com.zalrivik.transhookup.transd.TransDApp;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Dictionary {
	
	public static final String NO_RESULT = "";
	public static final String NO_PREFERENCE = "No preference";
	/**
	 * Shared by both lookup methods; filled on first access to a resource id and never cleared.
	 */
	private static Map<Integer, LinkedList<String>> dictionaryCache = new HashMap<>();
	
	/**
	 * Codes are 1-based: 0 or below means no value, and 1 selects the first entry.
	 */
	public static String getItem(int resId, int idx) {
		if (idx <= 0) {
			return NO_RESULT;
		}
		
		try {
			// A missing resource throws NotFoundException, which leads to NO_RESULT.
			if (!dictionaryCache.containsKey(resId)){
				String[] dictionary = TransDApp.getContext().getResources().getStringArray(resId);
				
				LinkedList<String> dic = new LinkedList<String>();
				for (String s : dictionary) {
					dic.add(s);
				}
				
				dictionaryCache.put(resId, dic);
			}
			
			LinkedList<String> dic = dictionaryCache.get(resId);
			
			idx--;
			if (idx < dic.size()) {
				return dic.get(idx);
			}
		} catch (Resources.NotFoundException ex) {
		}
		
		return NO_RESULT;
	}
	
	/**
	 * Unlike getItem, the index is 0-based, and a missing entry or resource yields "No
	 * preference".
	 */
	public static String getPreferenceItem(int resId, int idx) {
		try {
			if (!dictionaryCache.containsKey(resId)){
				String[] dictionary = TransDApp.getContext().getResources().getStringArray(resId);
				
				LinkedList<String> dic = new LinkedList<String>();
				for (String s : dictionary) {
					dic.add(s);
				}
				
				dictionaryCache.put(resId, dic);
			}
			
			LinkedList<String> dic = dictionaryCache.get(resId);
			
			if (idx < dic.size()) {
				return dic.get(idx);
			}
		} catch (Resources.NotFoundException ex) {
		}
		
		return NO_PREFERENCE;
	}
	
	/**
	 * Looks up each code through getItem and drops codes with no entry, so the array can be
	 * shorter than the list.
	 */
	public static String[] getMultiItems(int resId, List<Integer> idxs) {
		List<String> result = new LinkedList<String>();
		
		for (int idx : idxs) {
			String value = getItem(resId, idx);
			if (!NO_RESULT.equals(value)) {
				result.add(value);
			}
		}
		
		return result.toArray(new String[0]);
	}
}
