/*
 * Runtime-retained field annotation for the profile completeness ratio, with a category defaulting
 * to 1, a type defaulting to "string" and a value defaulting to 0.
 */
package com.zalrivik.transhookup.transd.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解，表示此字段用于计算报资料完整比率
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ratio {

    int category() default 1;

    String type() default "string";

    int value() default 0;
}
