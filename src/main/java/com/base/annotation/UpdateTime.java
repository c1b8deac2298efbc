/*
 * Type-only annotation carrying a single string, dropped at compile time but listed in javadoc.
 */
package com.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明:最后修改时间<br>
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface UpdateTime {
	// Empty string when omitted.
	public String value() default "";

}
