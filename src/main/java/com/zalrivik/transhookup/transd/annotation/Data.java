package com.zalrivik.transhookup.transd.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解，把属性映射为字典
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Data {

    // 数据类别
    int type();

    // 用于显示的值
    int titleRes();

    // 用于筛选条件显示值
    String optionRes();

    // 用于筛选条件的排序
    int index();
}
