/*
 * Opens the weight screen in edit mode with a current weight of 68, an initial of 70 and a target
 * of 60, and checks how the values are shown. It then presses the title bar's right text twice.
 * The first press, with a target above the current weight, is refused with a toast. The second,
 * with the original target, finishes the screen.
 */
package com.callelia.fitness.business.weightmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing the initial and target weight: the target is checked against both weights; unchanged values return at once. */
@RunWith(RobolectricTestRunner.class)
public class WeightRecordActivityTest {

    @Test
    public void targetAboveTheCurrentWeightIsRefusedAndUnchangedValuesReturn() {
        Bundle bundle = new Bundle();
        bundle.putInt(WeightRecordActivity.BUNDLE_KEY_TYPE, WeightRecordActivity.WEIGHT_TYPE_EDIT);
        bundle.putDouble(WeightRecordActivity.BUNDLE_KEY_CURRENT_WEIGHT, 68);
        bundle.putDouble(WeightRecordActivity.BUNDLE_KEY_INIT_WEIGHT, 70);
        bundle.putDouble(WeightRecordActivity.BUNDLE_KEY_TARGET_WEIGHT, 60);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeightRecordActivity.class).putExtras(bundle);
        WeightRecordActivity activity = Robolectric.buildActivity(WeightRecordActivity.class, intent).setup().get();
        // The doubles from the bundle are shown with one decimal, so 70 appears as 70.0.
        assertEquals("70.0", activity.mInitWeightTextView.getText().toString());
        assertEquals("60.0", activity.mTargetWeightTextView.getText().toString());

        // The done action is the title bar's right-hand text, not a view with its own id.
        TextView done = ((TitleBarView) activity.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT);
        // 69 is below the initial 70 but above the current 68, so it is the current weight that
        // refuses it.
        activity.mTargetWeightTextView.setText("69");
        done.performClick();
        assertEquals("您的目标已超过当前体重，请重新设置", ShadowToast.getTextOfLatestToast());
        // 60.0 equals the target passed in, which is the unchanged case.
        activity.mTargetWeightTextView.setText("60.0");
        done.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra's default here is true, so reading false means the screen put resetPaln as
        // false itself.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("resetPaln", true));
    }
}
