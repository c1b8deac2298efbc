/*
 * Type-level counterpart of Desc that holds string lines on a class or interface and is kept only
 * in source.
 */
package com.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明:接口功能描述 <br>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface ServiceDesc {
	/**
	 * Default is one empty string.
	 */
	public String[] value() default "";

}
