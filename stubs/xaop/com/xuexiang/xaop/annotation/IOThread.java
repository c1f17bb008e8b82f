/*
 * Stand-in for XAOP's @IOThread: marks a method whose body IOThreadAspectJ runs on an IO thread
 * (the woven callers read it back with getAnnotation, so it is kept at run time).
 */
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IOThread {
}
