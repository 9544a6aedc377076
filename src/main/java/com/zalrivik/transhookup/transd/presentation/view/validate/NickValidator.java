/*
 * Returns 0 for a valid nickname, or a string resource id when the value is empty or has
 * characters that are not allowed.
 */
package com.zalrivik.transhookup.transd.presentation.view.validate;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.tool.Common;

public class NickValidator implements InputValidator {
    @Override
    public int validate(Object input) {
        if (Common.empty(input)) {
            return R.string.nick_empty;
        } else if (!((String) input).matches("[A-Za-z_&\\-\\s]*")) {
            return R.string.nick_format_wrong;
        }
        return 0;
    }
}
