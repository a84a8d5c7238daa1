/*
 * Drives the main screen as a user would, with three fake messenger apps installed, the data
 * service started by hand and the splash passed, so each test begins on a resumed PuYouActivity.
 * The tests cover the tabs and their ad loads, the delayed permission request, the exit screen,
 * the home grid's launches and tap ranking, the free-app grid and the about page. Each tap is
 * followed by idling the main looper so posted work runs before the asserts.
 */
package com.live.multiple.messenger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.mysticmsgslib.azsdzjty.GerYungAy;
import com.hh.mysticmsgslib.core.MysticSdk;
import com.hh.mysticmsgslib.xinxin.hunagkung.HouXiaXiaoService;
import com.live.multiple.messenger.fuwudata.BenFuWuData;
import com.live.multiple.messenger.model.AppInfo;
import com.live.multiple.messenger.yaomei.MlOpenActivity;
import com.live.multiple.messenger.yaomei.PuYouActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can read the ranking the service builds from taps.
     */
    private BenFuWuData service;
    /**
     * Reassigned by tests that need a fresh or recreated activity, since tap clicks inside
     * whatever main holds.
     */
    private PuYouActivity main;

    @Before
    public void startApp() throws Exception {
        AppHost.install("com.whatsapp", "WhatsApp", "org.telegram.messenger", "Telegram",
                "com.facebook.orca", "Lite");
        service = AppHost.startService();
        main = AppHost.launch();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static int count(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void mainScreenFillsThreeTabsPostsNotificationShortcutAndService() {
        ViewPager pager = main.findViewById(R.id.vp_content);
        assertEquals(3, pager.getAdapter().getCount());
        assertNotNull(shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(123));
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        List<String> services = new ArrayList<>();
        // Drains the whole started-service queue, because the Application's own start request is
        // queued too.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(started.getComponent().getClassName());
        }
        assertTrue(services.contains(HouXiaXiaoService.class.getName()));
    }

    @Test
    public void tabClicksSwitchPageAndLoadThatPagesAds() {
        ViewPager pager = main.findViewById(R.id.vp_content);
        int[] tabs = {R.id.rl_freeapp, R.id.rl_about, R.id.rl_chat};
        String[] logs = {"222", "333", "111"};
        for (int i = 0; i < tabs.length; i++) {
            tap(tabs[i]);
            // The tabs are tapped as free app, about, chat, so the page goes to 1, then 2, then
            // back to 0.
            assertEquals((i + 1) % 3, pager.getCurrentItem());
            // Each tap adds one entry under the tag, so the i-th entry belongs to the i-th tap.
            // Any entry under that tag during launch would shift them.
            assertEquals(logs[i], ShadowLog.getLogsForTag("hhhh").get(i).msg);
        }
    }

    @Test
    public void asksAfterFourSecondsOnlyForPermissionsNotGranted() {
        // A fresh activity, only created, so the delayed request timed here is its own.
        main = Robolectric.buildActivity(PuYouActivity.class).create().get();
        ShadowLooper.idleMainLooper(3999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(main).getLastRequestedPermission());
        // Two permissions granted between creation and the 4000 ms mark are left out of the
        // request. The check is therefore made when the request is sent, not at creation.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_SMS);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(336, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS}, request.requestedPermissions);
    }

    @Test
    public void asksNothingWhenAllPermissionsAreGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        // main comes from launch, so its delay was already running; 4000 ms is enough for it to
        // fire.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void backOpensExitScreenAndOnlyResult100Finishes() {
        // Back does not finish the screen directly; it starts the exit screen for a result.
        main.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GerYungAy.class.getName(), exit.intent.getComponent().getClassName());
        // Any result code other than 100, here 0, leaves the main screen open.
        shadowOf(main).receiveResult(exit.intent, 0, null);
        assertFalse(main.isFinishing());
        shadowOf(main).receiveResult(exit.intent, 100, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeGridShowsScannedAppsAndTapLaunchesAndCountsIt() {
        RecyclerView grid = main.findViewById(R.id.rv_app_list);
        // The grid has five columns, and the first cell is the first app in the scan's order,
        // showing the label the install gave that package.
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = grid.getChildAt(0);
        assertEquals("Lite", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.iv_app)).getDrawable());
        first.performClick();
        // A launch also stores a tap count in click_app under the package name, here 1 after one
        // tap.
        assertEquals("com.facebook.orca", nextStarted().getComponent().getPackageName());
        assertEquals(1, app.getSharedPreferences("click_app", Context.MODE_PRIVATE)
                .getLong("com.facebook.orca", 0));
        // After uninstall the cell stays on screen but has no launch intent, so a tap starts
        // nothing.
        AppHost.uninstall("com.facebook.orca");
        first.performClick();
        assertNull(nextStarted());
    }

    @Test
    public void homeTapsRankMostTappedFirstAndLeaveUntappedOut() {
        RecyclerView grid = main.findViewById(R.id.rv_app_list);
        // Cells 1 and 2 are the second and third scanned apps. These taps give them counts of 2
        // and 1, and the untapped first app is left out of the ranking.
        grid.getChildAt(1).performClick();
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        List<AppInfo> ranked = service.getCachedItems();
        assertEquals(Arrays.asList("com.whatsapp", "org.telegram.messenger"), AppTest.packages(ranked));
        grid.getChildAt(2).performClick();
        grid.getChildAt(2).performClick();
        // Two more taps bring the third app to 3 against 2, and the same list object is reordered
        // in place rather than replaced.
        assertSame(ranked, service.getCachedItems());
        assertEquals(Arrays.asList("org.telegram.messenger", "com.whatsapp"), AppTest.packages(ranked));
    }

    @Test
    public void homeAdsLoadAtMostOnceInTwoSeconds() {
        // One load already happened while the main screen opened.
        assertEquals(1, count("fragmentsssssss"));
        tap(R.id.rl_freeapp);
        tap(R.id.rl_chat);
        assertEquals(1, count("fragmentsssssss"));
        // Moving the stored load time 2001 ms back puts it outside the two-second window, so
        // returning to the home tab loads once more.
        MysticSdk.appContext.getSharedPreferences("home_native_file", Context.MODE_PRIVATE).edit()
                .putLong("home_native_file_time", System.currentTimeMillis() - 2001).commit();
        tap(R.id.rl_freeapp);
        tap(R.id.rl_chat);
        assertEquals(2, count("fragmentsssssss"));
    }

    @Test
    public void freeAppGridListsLaunchableAppsAndTapLaunchesOne() {
        tap(R.id.rl_freeapp);
        // This grid lists every launcher app the provider found, in the package manager's order,
        // so the cell is looked up by its label.
        RecyclerView grid = main.findViewById(R.id.home_main_rv_no_install);
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View whatsApp = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_name);
            if ("WhatsApp".contentEquals(name.getText())) {
                whatsApp = grid.getChildAt(i);
            }
        }
        whatsApp.performClick();
        assertEquals("com.whatsapp", nextStarted().getComponent().getPackageName());
        AppHost.uninstall("com.whatsapp");
        // The adapter still holds the old item, but its launch intent is now null, so nothing
        // starts.
        whatsApp.performClick();
        assertNull(nextStarted());
    }

    @Test
    public void aboutOpensPolicyPageAndSharesStoreLink() {
        tap(R.id.rl_about);
        // Both the custom view and the policy text open the policy page.
        for (int id : new int[]{R.id.custom_view, R.id.tv_policy}) {
            tap(id);
            assertEquals(MlOpenActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        tap(R.id.tv_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser; the text intent inside it carries the app's store address.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.live.multiple.messenger",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutRestoredByTheSystemStillOpensPolicyPage() {
        ActivityController<PuYouActivity> controller = Robolectric.buildActivity(PuYouActivity.class).setup();
        main = controller.get();
        tap(R.id.rl_about);
        // recreate destroys the activity and builds a new one from its saved state. This checks
        // that the about page the system restores still handles its policy click. main is
        // reassigned because tap clicks inside main.
        main = controller.recreate().get();
        tap(R.id.tv_policy);
        assertEquals(MlOpenActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
