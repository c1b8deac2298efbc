/*
 * Type-only annotation with one string value; source retention keeps it out of compiled classes.
 */
package com.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明:版本号<br>
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface Version {
	// Empty string when omitted.
	public String value() default "";

}
