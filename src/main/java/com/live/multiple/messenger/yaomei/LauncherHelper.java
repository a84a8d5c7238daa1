package com.live.multiple.messenger.yaomei;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.live.multiple.messenger.R;

public class LauncherHelper {


    public static void showNotification(Context c, int notificationType) {
        RemoteViews remoteViews = new RemoteViews(c.getPackageName(), R.layout.notification_1);
        Intent resultIntent = new Intent(c, PuYouActivity.class);
        resultIntent.putExtra("time", System.currentTimeMillis() + "");
        PendingIntent pi = PendingIntent.getActivity(c, 1,
                resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.relative_1, pi);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(c);
        builder.setSmallIcon(R.drawable.icons);
        builder.setContent(remoteViews);
        NotificationManager notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(123, notification);

    }

    /**
     * Installs a launcher shortcut that opens GuPouYunActivity.
     *
     * @param context      current context.
     * @param pictureResId picture resource id of the shortcut icon.
     */
    public static void installShortcut(Context context, int pictureResId, int type) {
        Intent shortcutIntent = new Intent();
        shortcutIntent.setComponent(new ComponentName("com.live.multiple.messenger",
                "com.live.multiple.messenger.yaomei.GuPouYunActivity"));

        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Adding shortcut for App.
        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, pictureResId));
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Messenger");
        addIntent.putExtra("duplicate", false);

        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        context.sendBroadcast(addIntent);
    }
}
