/*
 * Sets up crash logging at start-up and gives the SDK's app-facts singleton a native log that
 * writes to Android's log.
 */
package net.zenbezo.toutiao;

import android.app.Application;

import com.tencent.bugly.imsdk.crashreport.AndroidNativeLog;
import com.tencent.bugly.imsdk.crashreport.common.info.a;
import com.tencent.bugly.imsdk.proguard.x;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.a(this);
        // a.a builds the singleton only on its first call, so C lands on the same instance that
        // a.b later returns.
        a.a(this).C = new AndroidNativeLog();
    }
}
