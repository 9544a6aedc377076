/*
 * Runtime-retained field annotation for profile-completion entries, giving a type (default 1), a
 * title resource, a key and an option resource.
 */
package com.zalrivik.transhookup.transd.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解，表示此字段用于完善资料
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Complete {

    int type() default 1;

    int titleRes();

    String key();

    int optionRes();
}
