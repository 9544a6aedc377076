/*
 * Holds the numeric error codes seen in server replies and maps them to Android string resource
 * IDs for user-facing messages. getErrorMessageResource switches on the code. Any code without a
 * case falls to unknown_error, including the declared 110, 157, 200 and 999 and any number not
 * declared here.
 */
package com.zalrivik.transhookup.transd.network;

import com.zalrivik.transhookup.transd.R;

public class ErrorCode {

    /**
     * NetworkService puts this code in the JSON it builds for transport failures and unparseable
     * bodies, which is why it maps to network_error.
     */
    public static final int ErrorCode_100 = 100;
    public static final int ErrorCode_101 = 101;
    public static final int ErrorCode_102 = 102;
    public static final int ErrorCode_104 = 104;
    /**
     * NetworkService logs the user out on this code instead of calling the request callback, so
     * the session_expired mapping only reaches callers who pass the code in themselves.
     */
    public static final int ErrorCode_106 = 106;
    public static final int ErrorCode_110 = 110;
    public static final int ErrorCode_111 = 111;
    public static final int ErrorCode_120 = 120;
    public static final int ErrorCode_121 = 121;
    public static final int ErrorCode_122 = 122;
    public static final int ErrorCode_123 = 123;
    public static final int ErrorCode_124 = 124;
    public static final int ErrorCode_125 = 125;
    public static final int ErrorCode_140 = 140;
    public static final int ErrorCode_156 = 156;
    public static final int ErrorCode_157 = 157;

    public static final int ErrorCode_200 = 200;
    public static final int ErrorCode_201 = 201;
    public static final int ErrorCode_202 = 202;

    public static final int ErrorCode_998 = 998;
    /**
     * NetworkService answers this code by posting an AppUpEvent; it has no case in the switch and
     * so maps to unknown_error.
     */
    public static final int ErrorCode_999 = 999;



    /**
     * The only negative code; it maps to internal_error.
     */
    public static final int ErrorCode_n1 = -1;



    /**
     * Returns a resource ID, not text, for the caller to resolve through a Context; for example
     * 102 gives account_password_wrong and 157 gives unknown_error.
     */
    public static int getErrorMessageResource(int errorCode){
        int res;
        switch (errorCode){
            case ErrorCode_998:
                res = R.string.vpn_detected;
                break;
            case ErrorCode_n1:
                res = R.string.internal_error;
                break;
            case ErrorCode_100:
                res = R.string.network_error;
                break;
            case ErrorCode_101:
                res = R.string.user_not_exists;
                break;
            case ErrorCode_102:
                res = R.string.account_password_wrong;
                break;
            case ErrorCode_104:
                res = R.string.email_exists;
                break;
            case ErrorCode_106:
                res = R.string.session_expired;
                break;
            case ErrorCode_111:
                res = R.string.email_empty;
                break;

            case ErrorCode_120:
                res = R.string.email_format_error;
                break;
            case ErrorCode_121:
                res = R.string.no_reg_email;
                break;
            case ErrorCode_122:
                res = R.string.verify_code_error;
                break;
            case ErrorCode_123:
                res = R.string.wait_try_again;
                break;
            case ErrorCode_124:
                res = R.string.verify_code_expired;
                break;
            case ErrorCode_125:
                res = R.string.verify_code_wrong;
                break;
            case ErrorCode_140:
                res = R.string.file_upload_error;
                break;
            case ErrorCode_156:
                res = R.string.user_is_deleted;
                break;
            case ErrorCode_201:
                res = R.string.send_rose_error;
                break;
            case ErrorCode_202:
                res = R.string.add_fav_error;
                break;

            default:
                res = R.string.unknown_error;
                break;
        }
        return res;
    }

}
