/*
 * Lazily creates a Handler on the main looper at the first getMainHandler call and returns that
 * same Handler on every later call.
 */
package com.example.athree_Share;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public class ThreadManager {
    private static Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
