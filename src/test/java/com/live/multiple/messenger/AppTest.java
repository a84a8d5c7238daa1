/*
 * Checks the app's start-up pieces one at a time under Robolectric: what the Application does on
 * creation, the splash timing on first and later runs, the data service's scan, AppInfo's parcel
 * form, and the notification and shortcut helpers. Robolectric creates the Application before each
 * test, so its side effects are in place when a test body runs. Started activities are read back
 * from the recorded queue rather than really launched.
 */
package com.live.multiple.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.widget.FrameLayout;

import com.hh.mysticmsgslib.core.MysticSdk;
import com.live.multiple.messenger.fuwudata.BenFuWuData;
import com.live.multiple.messenger.model.AppInfo;
import com.live.multiple.messenger.yaomei.GuPouYunActivity;
import com.live.multiple.messenger.yaomei.LauncherHelper;
import com.live.multiple.messenger.yaomei.PuYouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reduces apps to their package names so lists can be compared with assertEquals.
     */
    static List<String> packages(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo info : apps) {
            names.add(info.getPackageName());
        }
        return names;
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The queue yields null once it is empty, which tests use to show that nothing was
        // started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void applicationStartsDataServiceAndStoresStartTimes() {
        // Only the start request is checked; the service itself is not created here.
        assertEquals(BenFuWuData.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(app.getSharedPreferences("batteryfile", Context.MODE_PRIVATE)
                .getLong("showBatteryMillisTime", 0) > 0);
        assertTrue(app.getSharedPreferences("first_start", Context.MODE_PRIVATE)
                .getLong("first_time", 0) > 0);
        assertSame(app, MysticSdk.appContext);
    }

    @Test
    public void splashWaitsFourAndAHalfSecondsOnFirstRunThenOpensMainScreen() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuPouYunActivity.class.getName(), launch.getComponent().getClassName());
        // Only create runs, which is enough to schedule the delayed start.
        GuPouYunActivity splash = Robolectric.buildActivity(GuPouYunActivity.class, launch).create().get();
        // Idling 4499 ms and then 1 ms pins the switch to exactly 4500 ms: nothing has started at
        // 4499, and the main screen starts at 4500.
        ShadowLooper.idleMainLooper(4499, TimeUnit.MILLISECONDS);
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(PuYouActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
        assertFalse(app.getSharedPreferences("file", Context.MODE_PRIVATE).getBoolean("isFirst", true));
    }

    @Test
    public void laterRunsWaitOneSecondAndOutAppTakesItsOwnBranch() {
        // commit writes at once, so the splash reads isFirst as false when it is created.
        app.getSharedPreferences("file", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
        Intent plain = new Intent(app, GuPouYunActivity.class);
        for (Intent intent : new Intent[]{plain, new Intent(plain).putExtra("from", "outapp")}) {
            Robolectric.buildActivity(GuPouYunActivity.class, intent).create();
            ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
            assertNull(nextStarted());
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            assertEquals(PuYouActivity.class.getName(), nextStarted());
            // Logs add up within a test. The plain intent runs first and must leave no entry under
            // the tag; the outapp intent then adds exactly one. The count is therefore 1 only when
            // intent is not plain.
            assertEquals(intent != plain, ShadowLog.getLogsForTag("ppppppppp").size() == 1);
        }
    }

    @Test
    public void scanDeliversInstalledMessengersInListOrder() throws Exception {
        AppHost.install("org.telegram.messenger", "Telegram", "com.whatsapp", "WhatsApp",
                "com.facebook.orca", "Lite");
        BenFuWuData service = AppHost.startService();
        // The expected order is not the install order, so the scan orders the list itself. The
        // first entry's label comes from the nonLocalizedLabel set by the fake install.
        assertEquals(Arrays.asList("com.facebook.orca", "com.whatsapp", "org.telegram.messenger"),
                packages(service.getItems()));
        assertEquals("Lite", service.getItems().get(0).getLabel());
    }

    @Test
    public void appInfoParcelKeepsLabelAndCountOnly() {
        AppInfo info = AppInfo.fromPackage(app, app.getPackageName());
        info.setCount(7);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel would start at the end of
        // the written data.
        parcel.setDataPosition(0);
        AppInfo copy = AppInfo.CREATOR.createFromParcel(parcel);
        assertEquals("Messenger", copy.getLabel());
        // compareTo returning 0 against the original, whose count was set to 7, shows that the
        // count survives. The package name and icon are not carried and come back null.
        assertEquals(0, copy.compareTo(info));
        assertNull(copy.getPackageName());
        assertNull(copy.getIcon());
    }

    @Test
    public void notificationIsOngoingAndItsTapOpensMainScreen() {
        LauncherHelper.showNotification(app, 0);
        Notification notification = shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(123);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // apply inflates the RemoteViews into real views, so a click on relative_1 sends the
        // pending intent set on it.
        notification.contentView.apply(app, new FrameLayout(app))
                .findViewById(R.id.relative_1).performClick();
        assertEquals(PuYouActivity.class.getName(), nextStarted());
    }

    @Test
    public void shortcutBroadcastNamesMessengerAndOpensSplash() {
        LauncherHelper.installShortcut(app, R.drawable.icons, 0);
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcast.getAction());
        assertEquals("Messenger", broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(GuPouYunActivity.class.getName(), target.getComponent().getClassName());
        Intent.ShortcutIconResource icon =
                broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // The icon travels as its full resource name, so it is compared with getResourceName of
        // the same drawable.
        assertEquals(app.getResources().getResourceName(R.drawable.icons), icon.resourceName);
    }
}
