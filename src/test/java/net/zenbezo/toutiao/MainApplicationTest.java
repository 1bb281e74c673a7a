/*
 * Checks under Robolectric that start-up wires the crash log, that two bundled libraries read the
 * app's own name, and that the app owns its push permissions.
 */
package net.zenbezo.toutiao;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;

import com.tencent.bugly.imsdk.crashreport.common.info.a;
import com.tencent.bugly.imsdk.proguard.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void startSetsUpTheLog() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // d holds the process name read when onCreate first built the singleton, and it is
        // expected to equal the package.
        assertEquals(BuildConfig.APPLICATION_ID, a.b().d);
        // C stays null until onCreate assigns it.
        assertNotNull(a.b().C);
        x.a("I", "start", "up");
        assertTrue(new String(x.a(true), UTF_8).contains("I start: up"));
    }

    @Test
    public void librariesReadTheAppName() {
        Application app = RuntimeEnvironment.getApplication();
        // Each library's R class must resolve app_name to the app's name.
        assertEquals(BuildConfig.APP_NAME, app.getString(com.xg.hw.R.string.app_name));
        assertEquals(BuildConfig.APP_NAME, app.getString(lc.com.wup.R.string.app_name));
    }

    @Test
    public void appDeclaresPushPermissions() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String name : new String[] {Manifest.permission.C2D_MESSAGE, Manifest.permission.MESSAGE,
                Manifest.permission.MIPUSH_RECEIVE}) {
            // Each permission must be declared by this package, not by a library.
            assertEquals(BuildConfig.APPLICATION_ID, pm.getPermissionInfo(name, 0).packageName);
            // The name must also begin with the package name and a dot.
            assertTrue(name.startsWith(BuildConfig.APPLICATION_ID + "."));
        }
    }
}
