package com.taobao.sophix.e;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * description: 线程生成器
 */
public class l_2 {

    /**
     * Shared by every factory below, so Load and Report threads draw from one sequence: e.g. the
     * first Load thread is "Sophix-Load0" and the next Report thread "Sophix-Report1".
     */
    public static final AtomicInteger c = new AtomicInteger();

    public static AtomicInteger a() {
        return c;
    }

    // Report线程池
    public static volatile ScheduledThreadPoolExecutor b;

    /**
     * 上报线程池
     */
    public static void a(final Runnable runnable) {
        try {
            c().execute(runnable);
        } catch (Throwable t) {
            e_2.b("ThreadPoolFactory", "executeSingle", t, new Object[0]);
        }
    }

    // Load线程池
    public static volatile ScheduledThreadPoolExecutor a;

    /**
     * 加载线程池
     */
    public static void a(final Runnable runnable, long delayInMill) {
        try {
            b().schedule(runnable, delayInMill, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            e_2.b("ThreadPoolFactory", "executeSingle", t, new Object[0]);
        }
    }

    /**
     * Lazily builds the Load pool. The field is volatile and checked again under the class lock,
     * so concurrent first calls create one pool.
     */
    public static ScheduledThreadPoolExecutor b() {
        if (a == null) {
            synchronized (l_2.class) {
                if (a == null) {
                    a = new ScheduledThreadPoolExecutor(1, new a("Sophix-Load"));
                    // With core timeout allowed, the thread ends after 10 s idle and a new one is
                    // made for the next task.
                    a.setKeepAliveTime(10L, TimeUnit.SECONDS);
                    a.allowCoreThreadTimeOut(true);
                }
            }
        }
        return a;
    }

    /**
     * Lazily builds the Report pool of up to 4 threads, with the same locking and idle rules as
     * the Load pool.
     */
    public static ScheduledThreadPoolExecutor c() {
        if (b == null) {
            synchronized (l_2.class) {
                if (b == null) {
                    b = new ScheduledThreadPoolExecutor(4, new a("Sophix-Report"));
                    b.setKeepAliveTime(10L, TimeUnit.SECONDS);
                    b.allowCoreThreadTimeOut(true);
                }
            }
        }
        return b;
    }

    public static class a implements ThreadFactory {

        public String a;

        public a(String prefix) {
            this.a = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            int counter = l_2.a().getAndIncrement();
            Thread thread = new Thread(r, a + counter);
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }
}
