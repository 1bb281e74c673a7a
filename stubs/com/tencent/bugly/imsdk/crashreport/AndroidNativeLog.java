// Stand-in for the crash SDK's native log, which lives in its native library that this
// project does not have: it writes each line it is handed to Android's log under the line's tag.
package com.tencent.bugly.imsdk.crashreport;

import android.util.Log;

public final class AndroidNativeLog implements NativeLog {
    @Override
    public boolean appendLogToNative(String type, String tag, String message) {
        Log.i(tag, type + " " + message);
        return true;
    }
}
