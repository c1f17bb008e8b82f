// Stand-in for RxKit's RxThreadPoolTool: a thread pool of the given type that runs submitted tasks.
package com.tamsiree.rxkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RxThreadPoolTool {

    public enum Type {
        CachedThread
    }

    private final ExecutorService exec;

    /**
     * CachedThread (the only type used): the pool grows and shrinks with the load, so corePoolSize
     * does not bound it.
     */
    public RxThreadPoolTool(Type type, int corePoolSize) {
        exec = Executors.newCachedThreadPool();
    }

    public Future<?> submit(Runnable task) {
        return exec.submit(task);
    }
}
