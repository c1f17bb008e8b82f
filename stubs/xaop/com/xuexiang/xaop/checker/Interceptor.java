/*
 * Stand-in for XAOP's Interceptor: asked by InterceptAspectJ with the @Intercept check type;
 * true means the call is intercepted (the method body does not run).
 */
package com.xuexiang.xaop.checker;

import org.aspectj.lang.JoinPoint;

public interface Interceptor {
    boolean intercept(int type, JoinPoint joinPoint) throws Throwable;
}
