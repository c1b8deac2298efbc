/*
 * Pairs an input string with an output string; applied to methods or nested in Example's array.
 */
package com.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明:输入输出 <br>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface IO {
	/**
	 * Defaults to an empty string when omitted.
	 */
	public String inPut() default "";

	public String outPut() default "";

}
