/*
 * Method-only annotation that nests IO annotations and is kept only in source.
 */
package com.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明:测试示例 <br>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface Example {
	/**
	 * Has no default, so each use must give this array explicitly.
	 */
	public IO[] value();

}
