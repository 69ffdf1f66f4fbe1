/*
 * Runs tasks off the caller's thread on one shared background thread, so submitted tasks execute
 * one at a time in submission order.
 */
package com.eldedor.medical.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程执行任务
 */
public class ThreadUtils {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void runInThread(Runnable task) {
        executor.execute(task);
    }
}
