package com.zalrivik.transhookup.transd.presentation.view.validate;

/**
 * 输入验证
 *
 */
public interface InputValidator {

    /**
     * Validate.
     *
     * @param input the input
     * @return Return 0 if is valid, otherwise returns the error message resource id.
     */
    int validate(Object input);

}
