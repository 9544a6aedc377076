package com.zalrivik.transhookup.transd.proto;

/**
 * 网络错误
 *
 */
public class NetErrFadePeople extends People {
}
