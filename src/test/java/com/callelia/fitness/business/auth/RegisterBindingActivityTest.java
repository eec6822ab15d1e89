/*
 * Lets RegisterBindingActivity.launchActivity build its intent from a plain activity with fixed
 * social sign-in values, starts the screen from that intent, and checks that a tap on back
 * finishes it.
 */
package com.callelia.fitness.business.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The binding screen after a WeChat sign-in: a tap on its 返回 leaves it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterBindingActivityTest {

    @Test
    public void backLeavesTheBindingScreen() {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the intent matters here; the plain Activity just records it so
        // getNextStartedActivity can return it.
        RegisterBindingActivity.launchActivity(login, "token", "union", "小王", "1", "head", "openid");
        Intent opened = shadowOf(login).getNextStartedActivity();
        RegisterBindingActivity screen = Robolectric.buildActivity(RegisterBindingActivity.class, opened).setup().get();
        OnScreen.tap(screen.findViewById(R.id.mobile_register_back_button));
        assertTrue(screen.isFinishing());
    }
}
