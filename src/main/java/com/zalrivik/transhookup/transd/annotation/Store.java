/*
 * Runtime-retained field annotation marking fields kept in SharedPreferences, with a type
 * defaulting to "string", comparable defaulting to true, an optional key and list-adder, and
 * Object.class as the default read-back class.
 */
package com.zalrivik.transhookup.transd.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解，表示此字段需要被SharedPreference存储或读取
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Store {

    String type() default "string";

    boolean comparable() default true;

    String key() default "";

    // 此字段类型为List时，用此方法添加成员到List
    String listAddFunc() default "";

    // 此字段被读出时，将被读成objClass类别
    Class objClass() default Object.class;
}
