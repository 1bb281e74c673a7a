package com.tencent.bugly.imsdk.proguard;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// the SDK's background worker: one thread, tasks in the order given
public final class v {
    private static final v instance = new v();
    /**
     * One thread, so each task starts only after every earlier one has ended.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static v a() {
        return instance;
    }

    public final void a(Runnable task) {
        this.executor.execute(task);
    }
}
