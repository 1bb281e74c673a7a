package com.tencent.bugly.imsdk.proguard;

import android.util.Log;

// the SDK's own logger
public final class w {
    private static final String TAG = "CrashReport";

    // says whether the throwable was written to Android's log
    public static boolean a(Throwable th) {
        // Android's default level is INFO, so WARN passes unless the tag is set higher.
        if (!Log.isLoggable(TAG, Log.WARN)) {
            return false;
        }
        Log.w(TAG, th);
        return true;
    }
}
