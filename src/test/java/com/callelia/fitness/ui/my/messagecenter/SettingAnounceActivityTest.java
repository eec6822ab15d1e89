/*
 * Tests launcherActivity end to end. A bare caller activity calls it, the started intent is
 * captured, and SettingAnounceActivity is built from that intent. The page must then show the
 * title, hide the bottom layout and load the given URL in its web view.
 */
package com.callelia.fitness.ui.my.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A web page of the old screens: launcherActivity opens it under its title, without the bottom bar when asked. */
@RunWith(RobolectricTestRunner.class)
public class SettingAnounceActivityTest {

    @Test
    public void opensThePageUnderItsTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The two flags are passed as true then false; with these values the bottom layout is
        // expected to be gone.
        SettingAnounceActivity.launcherActivity(caller, "兑换规则", "http://127.0.0.1/rule.html", true, false);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ActivityController<SettingAnounceActivity> c = Robolectric.buildActivity(SettingAnounceActivity.class, started).setup();
        SettingAnounceActivity page = c.get();
        assertEquals("兑换规则", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.setting_anounce_bottom_layout).getVisibility());
        // The WebView shadow records the last URL it was given, so no real page load is needed for
        // this check.
        assertEquals("http://127.0.0.1/rule.html", shadowOf((WebView) page.findViewById(R.id.anounce_webView)).getLastLoadedUrl());
        c.pause().stop().destroy();
    }
}
