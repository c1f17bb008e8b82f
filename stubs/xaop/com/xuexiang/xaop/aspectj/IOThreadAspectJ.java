/*
 * Stand-in for XAOP's IOThreadAspectJ: the around advice that the hand-woven @IOThread methods call.
 * It hands the method body (the join point's closure) to a background thread and returns at once.
 */
package com.xuexiang.xaop.aspectj;

import com.xuexiang.xaop.XAOP;
import com.xuexiang.xaop.annotation.IOThread;

import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class IOThreadAspectJ {

    private static final IOThreadAspectJ INSTANCE = new IOThreadAspectJ();

    private static final AtomicInteger COUNT = new AtomicInteger();

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "XAOP-IO-" + COUNT.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    public static IOThreadAspectJ aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(final ProceedingJoinPoint joinPoint, IOThread ioThread) throws Throwable {
        XAOP.log("@IOThread " + joinPoint.getSignature().toShortString());
        IO.execute(() -> {
            try {
                joinPoint.proceed();
            } catch (Throwable e) {
                Log.e("XAOP", "@IOThread " + joinPoint.getSignature().toShortString() + " failed", e);
            }
        });
        return null;
    }
}
