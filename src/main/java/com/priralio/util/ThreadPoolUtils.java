package com.priralio.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {

    /***饿汉式单例*/
    private static final ThreadPoolUtils INSTANCE = new ThreadPoolUtils();

    private ExecutorService executor;

    private ThreadPoolUtils() {
        // 创建一个固定10个线程的线程池
        executor = Executors.newFixedThreadPool(10);
    }

    public static ThreadPoolUtils getInstance() {
        return INSTANCE;
    }


    /**
     * 添加任务
     */
    public synchronized void addTask(final Runnable runnable) {
        // 执行任务
        executor.execute(runnable);
    }

    /**
     * 关闭线程池
     */
    public synchronized void removeTask() {
        // Interrupts running tasks and drops queued ones, then starts a fresh pool for later tasks.
        executor.shutdownNow();
        executor = Executors.newFixedThreadPool(10);
    }
}
