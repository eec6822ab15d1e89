package com.callelia.fitness.webview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web page opens: its page fragment goes into the activity's content_fragment and shows its title bar and web view. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void aWebPageShowsItsTitleBarAndPage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.launchActivity(caller, "https://m.app.example/html/community/V6/views/agreement.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        String shown = Shown.waitFor(page, "关闭");

        assertTrue(shown, shown.contains("关闭"));
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof WebViewFragment);
        assertTrue(page.findViewById(R.id.webView1).isShown());
    }
}
