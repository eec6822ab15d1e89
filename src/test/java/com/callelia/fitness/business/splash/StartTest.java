/*
 * Covers the app's first screens: the splash with its consent dialog and guide, leaving the splash
 * while its data loads, and the home's tab bar. The splash's io work is swapped through
 * RxJavaHooks, either to run at once or to wait on a TestScheduler, so the main looper's clock
 * decides what happens next. The hook is global and is reset after every test. deadButtons walks
 * the view tree of the guide to list shown buttons that have no click listener.
 */
package com.callelia.fitness.business.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.util.AppConfig;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/** The start: consent, then the guide on a first run with only its own button; back on the splash leaves it; the home and its tab bar. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void resetSchedulers() {
        // Removes the io hook a test installed, so later tests in the same process use the real
        // schedulers again.
        RxJavaHooks.reset();
    }

    @Test
    public void firstRunAsksConsentThenOpensGuide() {
        // The splash loads its basic data on the io scheduler; run it in line so the looper's clock decides.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the work already due on the main looper, which gives the splash time to add the
        // consent dialog fragment looked up next.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag("PrivacyAgreementDialog");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.dialog_privacy_confirm_button).performClick();
        // Confirming the dialog must leave this flag set, and the second test sets the same flag
        // directly.
        assertTrue(AppConfig.getAppConfig(splash).isShowPrivacyDialog());
        // Advances the looper's clock by three seconds so that work posted with a delay up to then
        // runs, which is when the splash starts its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoadGuideActivity.class.getName(), next.getComponent().getClassName());
        LoadGuideActivity guide = Robolectric.buildActivity(LoadGuideActivity.class, next).setup().get();
        assertEquals("现在加入", ((TextView) guide.findViewById(R.id.load_guide_regist)).getText().toString());
        // An empty string means every shown Button on the guide has a click listener.
        assertEquals("", deadButtons(guide.getWindow().getDecorView()));
    }

    @Test
    public void backWhileTheBasicDataLoadsOpensNothingLater() {
        // The splash's basic data loads on the io scheduler; hold it until the person has left with back.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        // Consent is marked as given, so no dialog waits for a tap and the splash goes on to load
        // its data.
        AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).setShowPrivacyDialog(true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Ten milliseconds lets start-up work run, while the io work stays queued on the
        // TestScheduler.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        controller.get().onBackPressed();
        // The activity is destroyed before the held io work is released, so its result comes back
        // to an activity that is gone.
        controller.pause().stop().destroy();
        // Runs the queued io work only now, after the destroy.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Null means nothing was started, not even after the five seconds of looper time that
        // follow.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** The buttons shown that do nothing when tapped. */
    private static String deadButtons(View v) {
        // A hidden view hides its whole subtree, so nothing below it is counted.
        if (!v.isShown()) return "";
        // A shown Button reading OK with no listener adds "OK " with a trailing space; any other
        // view adds nothing here.
        String dead = v instanceof Button && !v.hasOnClickListeners() ? ((Button) v).getText() + " " : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            dead += deadButtons(((ViewGroup) v).getChildAt(i));
        }
        return dead;
    }

    @Test
    public void homeOpensOnRequestedTabAndSwitches() {
        // Asks for tab 2 at launch; the mall tab tapped below is expected to be tab 3.
        Intent intent = new Intent().putExtra(MainActivity.KEY_TAB_POS, 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainFragment main = controller.get().findFragment(MainFragment.class);
        assertEquals(2, main.getCurrentTab());
        main.getView().findViewById(R.id.main_tab_mall).performClick();
        // Lets the work posted by the tab click run before the current tab is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.getCurrentTab());
        assertTrue(main.getView().findViewById(R.id.main_tab_mall).isSelected());
    }
}
