/*
 * Opens the weight goal screen with an initial and a target weight and checks, through
 * OnScreen.row, that each value reads right after its label. Tapping the target's label must start
 * the weight record on tab index 1. word takes the first child of a value's parent, so it assumes
 * the label is the first view in that row.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 减重目标: each weight stands beside its word, and a tap on a weight's row opens its record on that weight's tab. */
@RunWith(RobolectricTestRunner.class)
public class PlanWeightShowActivityTest {

    @Test
    public void eachWeightStandsBesideItsWordAndOpensItsTab() {
        PlanWeightShowActivity screen = Robolectric.buildActivity(PlanWeightShowActivity.class,
                new Intent().putExtra("initWeight", 60.0).putExtra("targetWeight", 55.0)).setup().get();
        TextView init = screen.findViewById(R.id.init_weight_textview);
        TextView target = screen.findViewById(R.id.target_weight_textview);
        // 60.0, passed as a double, shows with one decimal right after the label and with no
        // space.
        assertEquals("初始体重60.0", OnScreen.row(word(init), init));
        assertEquals("目标体重55.0", OnScreen.row(word(target), target));

        OnScreen.tap(word(target));
        Intent record = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlanWeightRecordActivity.class.getName(), record.getComponent().getClassName());
        // getIntExtra returns -1 when the extra is missing, so the check also fails when no tab
        // index was sent.
        assertEquals(1, record.getIntExtra("tabIndex", -1));
    }

    private static TextView word(TextView value) {
        return (TextView) ((ViewGroup) value.getParent()).getChildAt(0);
    }
}
