package com.callelia.fitness.qingplus.main;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The crash screen shows the stack trace the crash handler hands it, and copies it with the button under a long trace. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class CrashActivityTest {

    @Test
    public void showsTheTraceAndCopiesIt() {
        StringBuilder trace = new StringBuilder("java.lang.IllegalStateException: boom");
        for (int i = 0; i < 80; i++) {
            trace.append("\n\tat com.callelia.fitness.Frame").append(i).append(".run(Frame.java:").append(i).append(')');
        }
        Intent crash = new Intent().putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", trace.toString());
        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, crash).setup().visible().get();
        assertEquals(trace.toString(), ((TextView) screen.findViewById(R.id.crash_error_details_text)).getText().toString());
        // a long trace scrolls; the buttons stay on the screen under it
        OnScreen.tap(screen.findViewById(R.id.crash_error_copy_button));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(trace.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
