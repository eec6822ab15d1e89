/*
 * Throws from a plain worker thread and expects the app's uncaught-exception handling to start
 * CrashActivity, whose intent then builds that screen. The trace text must carry the thrown
 * message. Pressing restart must start SplashActivity before the process end, which the shadow
 * turns into an exception.
 */
package com.callelia.fitness.qingplus.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ShadowProcessEnd;

/** A crash on a worker thread opens the crash screen with its trace; the screen restarts the app at the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    @Test
    public void aCrashShowsTheCrashScreenWhichRestartsAtTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom on a worker");
        });
        worker.start();
        // join returns only once the thread has died, so the uncaught exception has been handled
        // and its start request recorded before it is read.
        worker.join();
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());

        // The started intent is reused as it is, so the trace extra put there reaches the screen.
        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
        String trace = ((TextView) screen.findViewById(R.id.crash_error_details_text)).getText().toString();
        assertTrue(trace, trace.contains("boom on a worker"));
        // Catching the process end lets the test still read what the restart started before it.
        try {
            screen.findViewById(R.id.crash_error_restart_button).performClick();
        } catch (ShadowProcessEnd.Ended processEnded) {
            // the restart ends the process after starting the launcher, as on a phone
        }
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
