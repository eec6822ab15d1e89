/*
 * Opens the change-phone screen from the account binding screen through launchActivity, builds it
 * from the intent that call started, and checks that its back button is visible and finishes the
 * screen when tapped.
 */
package com.callelia.fitness.business.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The change-phone screen, opened as 我的账号 opens it (not from login), shows 返回, and a tap on it leaves the screen. */
@RunWith(RobolectricTestRunner.class)
public class MobileBindingActivityTest {

    @Test
    public void backLeavesTheChangePhoneScreen() {
        Shown.signIn("10001");
        AccountBindingActivity account = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        // The two false flags are the way 我的账号 opens the screen; the intent it started is the one
        // built below, so its extras reach the screen.
        MobileBindingActivity.launchActivity(account, false, false);
        Intent opened = shadowOf(account).getNextStartedActivity();
        MobileBindingActivity screen = Robolectric.buildActivity(MobileBindingActivity.class, opened).setup().get();
        View back = screen.findViewById(R.id.mobile_register_back_button);
        assertEquals(View.VISIBLE, back.getVisibility());
        OnScreen.tap(back);
        assertTrue(screen.isFinishing());
    }
}
