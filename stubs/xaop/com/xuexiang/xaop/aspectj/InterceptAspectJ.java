/*
 * Stand-in for XAOP's InterceptAspectJ: the around advice that the hand-woven @Intercept methods
 * call. It asks the interceptor set with XAOP.setInterceptor and runs the method body only when
 * the interceptor does not intercept (returns false) or when none is set.
 */
package com.xuexiang.xaop.aspectj;

import com.xuexiang.xaop.XAOP;
import com.xuexiang.xaop.annotation.Intercept;
import com.xuexiang.xaop.checker.Interceptor;

import org.aspectj.lang.ProceedingJoinPoint;

public class InterceptAspectJ {

    private static final InterceptAspectJ INSTANCE = new InterceptAspectJ();

    public static InterceptAspectJ aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Intercept intercept) throws Throwable {
        Interceptor interceptor = XAOP.getInterceptor();
        if (interceptor != null && intercept != null && interceptor.intercept(intercept.value(), joinPoint)) {
            XAOP.log("@Intercept(" + intercept.value() + ") stopped " + joinPoint.getSignature().toShortString());
            return null;
        }
        return joinPoint.proceed();
    }
}
