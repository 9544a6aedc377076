/*
 * Receives the SKU details list from a successful query.
 */
package com.zalrivik.transhookup.transd.pay;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface OnSkuDetailsResultListener {

    void onResponse(List<SkuDetails> skuDetails);

}
