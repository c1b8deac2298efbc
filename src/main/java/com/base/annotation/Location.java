/*
 * Type-only annotation holding one string, retained only in source and shown by javadoc.
 */
package com.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明:接口在代码中存在位置 <br>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface Location {
	/**
	 * Defaults to an empty string.
	 */
	public String value() default "";

}
