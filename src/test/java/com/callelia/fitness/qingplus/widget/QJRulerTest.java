/*
 * Checks how the ruler widget handles its value. Setting a scale and dragging it by touch both
 * report through its callback, and values are clamped to the minimum and maximum. Each test lays
 * out a fresh ruler at 400 by 100 pixels inside a FrameLayout and collects every reported scale in
 * order, so assertions index the list by call order.
 */
package com.callelia.fitness.qingplus.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import yanzhikai.ruler.Utils.RulerStringUtil;

@RunWith(RobolectricTestRunner.class)
public class QJRulerTest {

    /**
     * Every scale the callback reports, in order; JUnit makes a new instance per test, so each
     * test starts with an empty list.
     */
    private final List<Float> scales = new ArrayList<>();

    private QJRuler ruler() {
        QJRuler ruler = new QJRuler(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(ruler);
        ruler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 400, 100);
        ruler.setCallback(scales::add);
        return ruler;
    }

    @Test
    public void weightIsSetAndDraggedInTenthsOfAKilogram() {
        QJRuler ruler = ruler();
        // 654 displayed through the factor as 65.4 means one unit is a tenth of a kilogram.
        ruler.setCurrentScale(654f);
        assertEquals("65.4", RulerStringUtil.resultValueOf(scales.get(0), ruler.getFactor()));

        // 10dp in pixels, so the drag below covers 2.4 marks whatever the screen density.
        float spacing = 10 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // A down at x 300, a move 2.4 marks to the left, and an up at that same point, each half a
        // second apart.
        ruler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 50, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 300 - 2.4f * spacing, 50, 0));
        ruler.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 300 - 2.4f * spacing, 50, 0));
        // Dragged 2.4 marks to the left, then rests on the nearest whole mark.
        assertEquals(656.4f, scales.get(1), 0.01f);
        // The last report comes after settling, with 656.4 rounded to 656.
        assertEquals(656f, scales.get(scales.size() - 1), 0f);
        assertEquals("65.6", RulerStringUtil.resultValueOf(scales.get(scales.size() - 1), ruler.getFactor()));
    }

    @Test
    public void scaleStaysInsideTheRange() {
        QJRuler ruler = ruler();
        // 5000 is above the default maximum, so 2000 is reported.
        ruler.setCurrentScale(5000f);
        assertEquals(2000f, scales.get(0), 0f);
        ruler.setMinScale(100);
        ruler.setMaxScale(250);
        // Once the range is narrowed to 100..250, a refresh clamps the current 2000 down to 250.
        ruler.refreshRuler();
        assertEquals(250f, scales.get(1), 0f);
        // 20 is below the new minimum, so 100 is reported.
        ruler.setCurrentScale(20f);
        assertEquals(100f, scales.get(2), 0f);
    }
}
