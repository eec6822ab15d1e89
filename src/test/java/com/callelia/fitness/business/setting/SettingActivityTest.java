/*
 * Taps through settings screens and reads the intents they start from Robolectric's shadow,
 * without launching those screens. The general-page test sets the gesture_password config to "0"
 * and then "1". Each time, tapLock builds a fresh general screen, checks the lock row's label and
 * returns the screen that row starts. The other tests tap text found on screen, then check that
 * the screen finishes, how the privacy flags change, and which screen the policy link starts.
 */
package com.callelia.fitness.business.setting;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.setting.gesturepassword.CreateGesturePasswordActivity;
import com.callelia.fitness.business.setting.gesturepassword.UnlockGesturePasswordActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the title bar's 返回 leaves them; the general page turns the gesture lock on through its create screen and off through unlocking; privacy turns the recommendations off and opens the policy. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void theGeneralPageOpensTheGestureLockScreenThatFitsItsState() {
        // The config is application-wide state, so it is set before the screens that read it are
        // built.
        ApplicationEx.getInstance().setAppConfig("gesture_password", "0");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_general_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent general = shadowOf(settings).getNextStartedActivity();
        assertEquals(GeneralActivity.class.getName(), general.getComponent().getClassName());

        // With "0" the label offers to turn the lock on, and the tap starts the create screen.
        assertEquals(CreateGesturePasswordActivity.class.getName(), tapLock(general, "开启手势锁").getComponent().getClassName());
        // Changed before tapLock builds a new general screen, so that screen reads "1" and offers
        // to turn the lock off.
        ApplicationEx.getInstance().setAppConfig("gesture_password", "1");
        Intent unlock = tapLock(general, "取消手势锁");
        assertEquals(UnlockGesturePasswordActivity.class.getName(), unlock.getComponent().getClassName());
        // The unlock screen is told, through its type extra, that it is unlocking in order to
        // cancel.
        assertEquals("取消", unlock.getStringExtra("type"));
    }

    @Test
    public void theTitleBarsBackLeavesTheSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // OnScreen.text finds the view showing this text anywhere in the window.
        OnScreen.tap(OnScreen.text(settings.getWindow().getDecorView(), "返回"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyHidesTheRecommendedFeedsAndOpensThePolicy() {
        PrivacySetActivity privacy = Robolectric.buildActivity(PrivacySetActivity.class).setup().get();
        OnScreen.tap(OnScreen.text(privacy.getWindow().getDecorView(), "关闭推荐动态"));
        // Only the feed flag is turned off; the product flag is asserted to stay on.
        assertFalse(AppConfig.getAppConfig(privacy).isShowPrivacyFeed());
        assertTrue(AppConfig.getAppConfig(privacy).isShowPrivacyProduct());
        OnScreen.tap(OnScreen.text(privacy.getWindow().getDecorView(), "隐私政策"));
        assertEquals(WebViewActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a new GeneralActivity from the same intent on each call, so it reads the config as it
     * stands at that moment. It checks the label, taps the row and returns the intent the tap
     * started.
     */
    private static Intent tapLock(Intent intent, String label) {
        GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class, intent).setup().get();
        assertEquals(label, ((TextView) general.findViewById(R.id.lock_text)).getText().toString());
        general.findViewById(R.id.lock_layout).performClick();
        return shadowOf(general).getNextStartedActivity();
    }
}
