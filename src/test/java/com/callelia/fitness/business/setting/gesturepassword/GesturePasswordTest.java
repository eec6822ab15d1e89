/*
 * Draws patterns on the lock grids with synthetic touches sent by stroke, which lays the grid out
 * at 300 by 300 px so each cell is a 100 px square. The first test draws one four-cell pattern
 * twice to create the lock and checks the config flag. It then fails once on the unlock screen
 * before succeeding. The second test checks the too-short and mismatch messages. Between some
 * strokes the main looper's clock is moved ahead 2 or 3 s, letting delayed work posted after the
 * previous result run first.
 */
package com.callelia.fitness.business.setting.gesturepassword;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.setting.gesturepassword.view.LockPatternView;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gesture lock: a pattern of four or more cells drawn twice alike is kept; unlocking, which asks for it at once, takes it back. */
@RunWith(RobolectricTestRunner.class)
public class GesturePasswordTest {

    @Test
    public void aPatternDrawnTwiceAlikeIsKeptAndUnlocksTheApp() {
        CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
        // Cells (0,0), (0,1), (0,2), (1,2): along the top row, then one down on the right.
        stroke(create, R.id.gesturepwd_create_lockview, 0, 0, 0, 1, 0, 2, 1, 2);
        stroke(create, R.id.gesturepwd_create_lockview, 0, 0, 0, 1, 0, 2, 1, 2);
        assertTrue(create.isFinishing());
        // "1" is the same value the settings test sets to mean the lock is on.
        assertEquals("1", ApplicationEx.getInstance().getAppConfig("gesture_password"));

        Intent intent = new Intent().putExtra("type", "验证");
        UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class, intent)
                .setup().get();
        assertEquals("请绘制手势密码", text(unlock, R.id.gesturepwd_unlock_text));
        // Cells (0,0), (1,0), (2,0), (2,1): down the left column, then one right, which differs
        // from the saved pattern.
        stroke(unlock, R.id.gesturepwd_unlock_lockview, 0, 0, 1, 0, 2, 0, 2, 1);
        // A wrong pattern leaves the screen open and reports 4 tries left.
        assertEquals("密码错误，还可以再输入4次", text(unlock, R.id.gesturepwd_unlock_text));
        assertFalse(unlock.isFinishing());
        // Lets delayed work from the failed attempt run before the next stroke.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        stroke(unlock, R.id.gesturepwd_unlock_lockview, 0, 0, 0, 1, 0, 2, 1, 2);
        // The saved pattern moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortOrDifferentSecondPatternIsRefused() {
        CreateGesturePasswordActivity create = Robolectric.buildActivity(CreateGesturePasswordActivity.class).setup().get();
        // Only three cells, one short of the four required.
        stroke(create, R.id.gesturepwd_create_lockview, 0, 0, 0, 1, 0, 2);
        assertEquals("至少连接4个点，请重新绘制", text(create, R.id.gesturepwd_create_text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        stroke(create, R.id.gesturepwd_create_lockview, 0, 0, 0, 1, 0, 2, 1, 2);
        assertEquals("请再次绘制手势密码", text(create, R.id.gesturepwd_create_text));
        // Cells (0,0), (1,1), (2,2), (2,1) differ from the first pattern, so it is refused.
        stroke(create, R.id.gesturepwd_create_lockview, 0, 0, 1, 1, 2, 2, 2, 1);
        assertEquals("与上次绘制不一致，请重新绘制", text(create, R.id.gesturepwd_create_text));
        assertFalse(create.isFinishing());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Touches the centres of the given cells (row, column pairs) of a 300 px grid in one stroke. */
    private static void stroke(android.app.Activity activity, int gridId, int... cells) {
        // Measuring and laying out at exactly 300 px on every call gives the grid a fixed size, so
        // the centres computed below land on cells.
        LockPatternView grid = activity.findViewById(gridId);
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Column becomes x and row becomes y: x = column*100+50, y = row*100+50. Cell (1,2),
            // for example, is touched at (250,150). The first pair goes down and the rest move,
            // all with the same timestamp.
            grid.onTouchEvent(MotionEvent.obtain(t, t, action, cells[i + 1] * 100 + 50, cells[i] * 100 + 50, 0));
        }
        // Lifting the finger ends the stroke, and the grid then reports the pattern.
        grid.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs work posted in reply to the stroke, so the screen's text and state are updated
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
