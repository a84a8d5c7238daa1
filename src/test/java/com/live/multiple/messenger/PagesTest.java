/*
 * Opens the policy page and the in-app browser page directly with Robolectric, without the main
 * screen, and checks what each does with its address. The browser page takes its title and address
 * from the name and url extras and keeps links inside its WebView. It sends the back key to page
 * history and closes from the toolbar's navigation button.
 */
package com.live.multiple.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.live.multiple.messenger.yaomei.MlOpenActivity;
import com.live.multiple.messenger.yaomei.PouPoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private PouPoActivity openWebPage(String url) {
        // Carries the two extras the page reads: the title and the address to load.
        Intent intent = new Intent(app, PouPoActivity.class).putExtra("name", "Telegram Web").putExtra("url", url);
        return Robolectric.buildActivity(PouPoActivity.class, intent).setup().get();
    }

    @Test
    public void policyPageOpensPolicyAddressInBrowser() {
        MlOpenActivity page = Robolectric.buildActivity(MlOpenActivity.class).setup().get();
        page.findViewById(R.id.tv_policylo).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The policy page hands its address to an outside app with ACTION_VIEW rather than loading
        // it itself.
        assertEquals("https://privacy-policy.example/", browser.getDataString());
    }

    @Test
    public void webPageShowsNameLoadsUrlKeepsLinksAndGoesBack() {
        PouPoActivity page = openWebPage("https://web.telegram.org/");
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        assertEquals("Telegram Web", toolbar.getTitle().toString());
        WebView webView = page.findViewById(R.id.chrome_webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://web.telegram.org/", shadow.getLastLoadedUrl());

        // Returning true after loading the new address keeps the link inside this WebView instead
        // of passing it on to another app.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://web.telegram.org/a"));
        assertEquals("https://web.telegram.org/a", shadow.getLastLoadedUrl());
        // The shadow reports no history by default, so it is set here to let the back key reach
        // goBack.
        shadow.setCanGoBack(true);
        // WebView hands keys to its engine, which calls the key listener; Robolectric has no engine.
        View.OnKeyListener keys = ReflectionHelpers.getField(
                ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button is an ImageButton child of the toolbar, and clicking it must
            // finish the page.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageWithEmptyUrlLoadsNothing() {
        WebView webView = openWebPage("").findViewById(R.id.chrome_webView);
        // An empty address leaves the WebView with no load at all, so the last loaded URL stays
        // null.
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
