/*
 * Runs submitted tasks on one process-wide cached pool, which reuses idle threads and starts new
 * ones as needed, without a bound.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ThreadPoolUtils {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
