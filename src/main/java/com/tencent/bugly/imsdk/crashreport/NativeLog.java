package com.tencent.bugly.imsdk.crashreport;

// the SDK's native log, which x hands each line to
public interface NativeLog {
    /**
     * Each line arrives with its type, tag and message kept apart.
     */
    boolean appendLogToNative(String type, String tag, String message);
}
