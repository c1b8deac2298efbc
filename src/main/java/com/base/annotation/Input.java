/*
 * Method-only annotation listing input descriptions, visible to javadoc but removed by the
 * compiler.
 */
package com.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明:输入 <br>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface Input {
	/**
	 * When omitted, it holds one empty string.
	 */
	public String[] value() default "";

}
