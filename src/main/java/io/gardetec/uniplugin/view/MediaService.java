/*
 * Keeps a started service in the foreground by posting a persistent notification when it is
 * created. onCreate calls startNotification and then openBtn. On Android 8.0 and later,
 * startNotification builds a launcher intent wrapped in a PendingIntent, attaches it to a
 * notification, registers the matching channel and calls startForeground. Binding is not
 * supported.
 */
package io.gardetec.uniplugin.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import uni.ujigu.io.uniplugin_module.R;

public class MediaService extends Service {
    /**
     * The notification builder and the channel registration both use this id, so they must stay
     * equal for the notification to appear on API 26+.
     */
    private final String NOTIFICATION_CHANNEL_ID          = "com.tencent.trtc.apiexample.MediaService";
    private final String NOTIFICATION_CHANNEL_NAME        = "com.tencent.trtc.apiexample.channel_name";
    private final String NOTIFICATION_CHANNEL_DESC        = "com.tencent.trtc.apiexample.channel_desc";

    @Override
    public void onCreate() {
        super.onCreate();
        startNotification();
        openBtn();
    }

    public void startNotification() {
        // Below API 26 nothing is posted and startForeground is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Tapping the notification opens the app's launcher activity
            Intent nfIntent = new Intent();
            nfIntent.setClassName(this, "io.dcloud.PandoraEntry");
            nfIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            nfIntent.setAction(Intent.ACTION_MAIN);
            nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            PendingIntent resultPendingIntent;
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
            // there; FLAG_UPDATE_CURRENT reuses any existing intent with request code 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo))
                    .setSmallIcon(R.drawable.logo)
                    .setContentTitle("保育员")
                    .setContentText("一键搜题")
                    .setContentIntent(resultPendingIntent)
                    .build();

            // Creating the channel on every onCreate does no harm: a channel with this id that
            // already exists keeps its importance.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(NOTIFICATION_CHANNEL_DESC);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            // Id 1 is used because startForeground rejects an id of 0.
            startForeground(1, notification);
        }
    }

    public void openBtn(){
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients can only start this service; any bind attempt throws here.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
