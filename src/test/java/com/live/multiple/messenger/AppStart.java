/*
 * Runs the whole start once under Robolectric with three fake messenger apps installed. It prints
 * the three tab titles and the labels on the home grid, and asserts nothing.
 */
package com.live.multiple.messenger;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.multiple.messenger.yaomei.PuYouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the app as Android runs it, with three messenger apps installed; prints what
 * the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.install("com.whatsapp", "WhatsApp", "org.telegram.messenger", "Telegram",
                "com.facebook.orca", "Messenger Lite");
        AppHost.startService();
        PuYouActivity main = AppHost.launch();

        StringBuilder screen = new StringBuilder("Main screen tabs:");
        for (int id : new int[]{R.id.rl_chat, R.id.rl_freeapp, R.id.rl_about}) {
            ViewGroup tab = main.findViewById(id);
            // Each tab's title is read from its first child, which must be a TextView.
            screen.append(" [").append(((TextView) tab.getChildAt(0)).getText()).append(']');
        }
        screen.append("\nHome grid:");
        RecyclerView grid = main.findViewById(R.id.rv_app_list);
        // Only cells the RecyclerView has laid out are children, so a long list prints only its
        // visible part.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_name);
            screen.append(" [").append(name.getText()).append(']');
        }
        System.out.println(screen);
    }
}
