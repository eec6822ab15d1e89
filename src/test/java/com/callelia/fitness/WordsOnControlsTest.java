package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7BindPhoneActivity;
import com.callelia.fitness.ui.find.coach.order.OrderEvaluateActivity;
import com.callelia.fitness.ui.my.prize.ReceivingInfoActivity;
import com.callelia.fitness.view.popupwindow.ExerciseSportRewardActivityDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDrawable;

/** Fields and controls say what they take (issue 59): each empty field its hint, a control its word, the recommended users their title. */
@RunWith(RobolectricTestRunner.class)
public class WordsOnControlsTest {

    private static int fieldsWithoutHint(View v) {
        if (v instanceof EditText && v.getVisibility() == View.VISIBLE) {
            CharSequence hint = ((EditText) v).getHint();
            return hint == null || hint.length() == 0 ? 1 : 0;
        }
        int n = 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += fieldsWithoutHint(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    @Test
    public void emptyFieldsSayWhatTheyTake() {
        Shown.signIn("10001");
        for (Class<? extends Activity> screen : java.util.Arrays.asList(ReceivingInfoActivity.class,
                M7BindPhoneActivity.class, OrderEvaluateActivity.class, UpdatePasswordActivity.class, FillBodyInfoActivity.class)) {
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            assertEquals(screen.getSimpleName(), 0, fieldsWithoutHint(shown.getWindow().getDecorView()));
        }
    }

    private static int barePictureControls(View v) {
        if (v instanceof ImageView && v.getVisibility() == View.VISIBLE && v.hasOnClickListeners()) {
            Drawable d = ((ImageView) v).getDrawable();
            int res = d == null ? 0 : ((ShadowDrawable) Shadow.extract(d)).getCreatedFromResId();
            return res != 0 && v.getResources().getResourceEntryName(res).matches("(rows|screens)_(icon|image|picture)") ? 1 : 0;
        }
        int n = 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += barePictureControls(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    @Test
    public void aClosingControlSaysSo() {
        Shown.signIn("10001");
        Activity reward = Robolectric.buildActivity(ExerciseSportRewardActivityDialog.class).setup().get();
        assertEquals(0, barePictureControls(reward.getWindow().getDecorView()));
    }

    @Test
    public void theRecommendedUsersHaveATitleAndNoDeadClose() {
        // the search tab shows the title row as a plain model: no listener, so no close control
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.model_recommend_user_title, null);
        assertEquals("推荐用户", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        assertTrue(row.findViewById(R.id.iv_hide_recommend_users).getVisibility() == View.GONE);
    }
}
