/*
 * Callback that receives one parsed JSON object to handle.
 */
package com.zalrivik.transhookup.transd;

import org.json.JSONObject;

public interface JsonCallBack {
    public void process(JSONObject json);
}
