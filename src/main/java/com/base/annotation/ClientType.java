/*
 * Method-only annotation listing Client constants; source retention keeps it out of class files.
 */
package com.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明:接口可以调用的客户端类型 <br>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface ClientType {
	/**
	 * Left unset, this is the single-element array {HTML}.
	 */
	public Client[] value() default {Client.HTML};

}
