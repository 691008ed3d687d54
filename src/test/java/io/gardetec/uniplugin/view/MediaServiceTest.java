/*
 * Starts MediaService as a foreground service under Robolectric and checks the notification it
 * posts: id, channel, texts, icon and a tap intent that opens the launcher activity. A second test
 * lowers SDK_INT to check the tap intent on API 30, and that on API 25 no foreground notification
 * is posted.
 */
package io.gardetec.uniplugin.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import uni.ujigu.io.uniplugin_module.R;

@RunWith(RobolectricTestRunner.class)
public class MediaServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Follows the app's own path: the recorded start intent must resolve to a declared service
     * before the service is built and created with it.
     */
    private MediaService start() {
        app.startForegroundService(new Intent(app, MediaService.class));
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(app.getPackageManager().resolveService(started, 0));
        return Robolectric.buildService(MediaService.class, started).create().get();
    }

    @Test
    public void postsNotificationThatOpensTheApp() throws Exception {
        MediaService service = start();
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("com.tencent.trtc.apiexample.MediaService", n.getChannelId());
        // The channel must be registered, since Android 8 and later refuse a foreground
        // notification on an unknown channel.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId()));
        assertEquals("保育员", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("一键搜题", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.logo, n.getSmallIcon().getResId());
        // Android 12 and later reject a PendingIntent that has neither mutability flag.
        assertTrue(n.contentIntent.isImmutable());
        n.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals("io.dcloud.PandoraEntry", app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
    }

    @Test
    public void olderAndroidVersions() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        PendingIntent tap = shadowOf(start()).getLastForegroundNotification().contentIntent;
        tap.send();
        // A second send must not throw, so the tap intent stays usable after one use.
        tap.send();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        assertNull(shadowOf(start()).getLastForegroundNotification());
    }
}
