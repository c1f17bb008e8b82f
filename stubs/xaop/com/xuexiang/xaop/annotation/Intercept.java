/*
 * Stand-in for XAOP's @Intercept: the check type (see the app's InterceptConstant) that
 * InterceptAspectJ hands to the interceptor set with XAOP.setInterceptor before the method runs.
 */
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Intercept {
    int value();
}
