/*
 * Client kinds that form the element type of ClientType's value array.
 */
package com.base.annotation;

/**
 * 说明:客户端类型<br>
 */
public enum Client {
	ALL, Android, iOS, PDA, HTML, dotNET, Other
}
