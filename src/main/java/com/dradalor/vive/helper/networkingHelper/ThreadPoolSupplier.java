/*
 * Holds one process-wide ThreadPoolExecutor that runs the Runnables handed to execute. The pool is
 * created on the first getInstance call through the nested holder class.
 */
package com.dradalor.vive.helper.networkingHelper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolSupplier {

    private final ThreadPoolExecutor mThreadPoolExecutor;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2;
    private static final long KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private static final int CORE_POOL_SIZE = 3;

    //Private so that only the singleton holder creates the pool
    private ThreadPoolSupplier() {
        // With an unbounded LinkedBlockingQueue, the executor adds threads beyond the core size
        // only when the queue is full, which does not happen here. At most CORE_POOL_SIZE threads
        // run, and extra tasks wait in the queue.
        mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<Runnable>());
    }


    /**
     * The JVM initializes this class once, on first access, even with concurrent callers, so only
     * one pool is ever built.
     */
    private static class SingletonHolder {
        public static final ThreadPoolSupplier _instance = new ThreadPoolSupplier();

    }

    public static ThreadPoolSupplier getInstance() {
        return SingletonHolder._instance;
    }

    public void execute(Runnable command) {
        mThreadPoolExecutor.execute(command);
    }
}
