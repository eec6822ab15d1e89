package com.callelia.fitness.qingplus.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The crash screen shows the stack trace the crash handler hands it, and copies it. */
@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    @Test
    public void showsTheTraceAndCopiesIt() {
        Intent crash = new Intent().putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
        assertEquals("java.lang.IllegalStateException: boom",
                ((TextView) screen.findViewById(R.id.crash_error_details_text)).getText().toString());
        screen.findViewById(R.id.crash_error_copy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("java.lang.IllegalStateException: boom", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
