package com.tencent.bugly.imsdk.crashreport.common.info;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.imsdk.crashreport.NativeLog;

// facts about the running app
public final class a {
    private static a instance;
    // name of the app's process
    public String d;
    // native log that each line is handed to, null until one is set
    public NativeLog C;

    private a() {
        this.d = Application.getProcessName();
    }

    /**
     * The first call makes the single instance; the context goes unused.
     */
    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /**
     * Null until a(Context) has run once.
     */
    public static synchronized a b() {
        return instance;
    }
}
