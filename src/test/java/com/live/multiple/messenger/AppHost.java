/*
 * Stands in for the system in Robolectric tests. Fake installs are made visible to launcher
 * queries, and the data service is created by hand and registered so bindService reaches it.
 * Activities are started from the intents the app records rather than by the framework. launch
 * chains the splash screen to the main screen, so tests begin from the state the real start
 * reaches.
 */
package com.live.multiple.messenger;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.live.multiple.messenger.fuwudata.BenFuWuData;
import com.live.multiple.messenger.yaomei.PuYouActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Does Android's part for the start and the tests, and no more: installs messenger apps, creates
 * and binds the service the Application started, starts the manifest's launcher activity and
 * follows the intents it sends.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Installs a launchable app; packageNames and labels alternate. */
    public static void install(String... packagesAndLabels) {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        // Entries are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException when
        // the last label is read.
        for (int i = 0; i < packagesAndLabels.length; i += 2) {
            PackageInfo info = new PackageInfo();
            info.packageName = packagesAndLabels[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = packagesAndLabels[i + 1];
            shadowOf(packageManager).installPackage(info);
            // Every fake app gets one activity named after its package plus ".Main"; uninstall
            // builds the same name to remove it.
            ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
            shadowOf(packageManager).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            // The MAIN/LAUNCHER filter is what lets getLaunchIntentForPackage and the launcher
            // query find the app.
            shadowOf(packageManager).addIntentFilterForActivity(main, filter);
        }
    }

    /** Uninstalls an app that install added. */
    public static void uninstall(String packageName) {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Removing the activity as well makes getLaunchIntentForPackage return null for the
        // package.
        shadowOf(packageManager).removeActivity(new ComponentName(packageName, packageName + ".Main"));
        shadowOf(packageManager).removePackage(packageName);
    }

    /** Creates the service MeiMeiData started, makes it bindable and lets its scan deliver. */
    public static BenFuWuData startService() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BenFuWuData service = Robolectric.setupService(BenFuWuData.class);
        // Registers the service's binder so bindService calls for BenFuWuData connect to this very
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BenFuWuData.class), service.onBind(null));
        // Polls up to 300 times 10 ms, about three seconds, and idles the main looper each time so
        // that results posted by the scan are delivered. It returns even if the list is still
        // empty.
        for (int i = 0; i < 300 && service.getItems().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return service;
    }

    /** Starts the activity an intent names, as Android would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup drives the activity to resumed and visible, and the idle then runs the work those
        // steps posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Starts the manifest's launcher activity, lets the splash time pass and opens what it starts. */
    public static PuYouActivity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // 4500 ms is the splash delay on a first run, which every test is, since its preferences
        // start empty.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        // The cast throws ClassCastException if the splash started any other activity.
        return (PuYouActivity) open(shadowOf(app).getNextStartedActivity());
    }
}
