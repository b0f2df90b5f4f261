/*
 * Provides two lazily built, process-wide scheduled executors. executeLoad schedules a task on the
 * one-thread Load pool after a delay in milliseconds, and executeReport runs a task at once on the
 * four-thread Report pool. Both pools are created on first use through double-checked locking on
 * the class, name their threads through NamedThreadFactory with one shared counter, and let idle
 * threads end after 10 seconds. Submission failures, such as rejection after shutdown, are caught
 * and logged, so these methods never throw to their callers.
 */
package com.taobao.sophix.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * description: 线程生成器
 */
public class ThreadPoolFactory {

    /**
     * Shared by every factory below, so Load and Report threads draw from one sequence: e.g. the
     * first Load thread is "Sophix-Load0" and the next Report thread "Sophix-Report1".
     */
    public static final AtomicInteger COUNTER = new AtomicInteger();

    public static AtomicInteger getCounter() {
        return COUNTER;
    }

    // Report线程池
    public static volatile ScheduledThreadPoolExecutor reportPool;

    /**
     * 上报线程池
     */
    public static void executeReport(final Runnable runnable) {
        try {
            // execute on a scheduled executor runs the task with zero delay, after any tasks
            // already due.
            getReportPool().execute(runnable);
        } catch (Throwable t) {
            Logger.e("ThreadPoolFactory", "executeSingle", t);
        }
    }

    // Load线程池
    public static volatile ScheduledThreadPoolExecutor loadPool;

    /**
     * 加载线程池
     */
    public static void executeLoad(final Runnable runnable, long delayInMill) {
        try {
            getLoadPool().schedule(runnable, delayInMill, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            Logger.e("ThreadPoolFactory", "executeSingle", t);
        }
    }

    /**
     * Lazily builds the Load pool. The field is volatile and checked again under the class lock,
     * so concurrent first calls create one pool.
     */
    public static ScheduledThreadPoolExecutor getLoadPool() {
        if (loadPool == null) {
            synchronized (ThreadPoolFactory.class) {
                if (loadPool == null) {
                    // With one core thread, Load tasks run one at a time in the order their delays
                    // expire; the executor's queue is unbounded, so extra tasks wait instead of
                    // being rejected.
                    loadPool = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("Sophix-Load"));
                    // With core timeout allowed, the thread ends after 10 s idle and a new one is
                    // made for the next task.
                    loadPool.setKeepAliveTime(10L, TimeUnit.SECONDS);
                    loadPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return loadPool;
    }

    /**
     * Lazily builds the Report pool of up to 4 threads, with the same locking and idle rules as
     * the Load pool.
     */
    public static ScheduledThreadPoolExecutor getReportPool() {
        if (reportPool == null) {
            synchronized (ThreadPoolFactory.class) {
                if (reportPool == null) {
                    // Four core threads run Report tasks in parallel, and a fifth task waits in
                    // the queue until one of them is free.
                    reportPool = new ScheduledThreadPoolExecutor(4, new NamedThreadFactory("Sophix-Report"));
                    reportPool.setKeepAliveTime(10L, TimeUnit.SECONDS);
                    reportPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return reportPool;
    }

    public static class NamedThreadFactory implements ThreadFactory {

        public String prefix;

        public NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            int counter = ThreadPoolFactory.getCounter().getAndIncrement();
            Thread thread = new Thread(r, prefix + counter);
            // Set explicitly so the thread does not inherit a raised or lowered priority from the
            // thread that created it.
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }
}
