package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import java.util.function.Predicate;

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

    /** How many views under v (v too) are bare. */
    private static int count(View v, Predicate<View> bare) {
        int n = bare.test(v) ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += count(((ViewGroup) v).getChildAt(i), bare);
        }
        return n;
    }

    private static boolean fieldWithoutHint(View v) {
        return v instanceof EditText && v.getVisibility() == View.VISIBLE && TextUtils.isEmpty(((EditText) v).getHint());
    }

    @Test
    public void emptyFieldsSayWhatTheyTake() {
        Shown.signIn("10001");
        for (Class<? extends Activity> screen : java.util.Arrays.asList(ReceivingInfoActivity.class,
                M7BindPhoneActivity.class, OrderEvaluateActivity.class, UpdatePasswordActivity.class, FillBodyInfoActivity.class)) {
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            assertEquals(screen.getSimpleName(), 0, count(shown.getWindow().getDecorView(), WordsOnControlsTest::fieldWithoutHint));
        }
    }

    private static boolean barePictureControl(View v) {
        if (!(v instanceof ImageView && v.getVisibility() == View.VISIBLE && v.hasOnClickListeners())) {
            return false;
        }
        Drawable d = ((ImageView) v).getDrawable();
        int res = d == null ? 0 : ((ShadowDrawable) Shadow.extract(d)).getCreatedFromResId();
        return res != 0 && v.getResources().getResourceEntryName(res).matches("(rows|screens)_(icon|image|picture)");
    }

    @Test
    public void aClosingControlSaysSo() {
        Shown.signIn("10001");
        Activity reward = Robolectric.buildActivity(ExerciseSportRewardActivityDialog.class).setup().get();
        assertEquals(0, count(reward.getWindow().getDecorView(), WordsOnControlsTest::barePictureControl));
    }

    @Test
    public void theRecommendedUsersHaveATitleAndNoDeadClose() {
        // the search tab shows the title row as a plain model: no listener, so no close control
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.model_recommend_user_title, null);
        assertEquals("推荐用户", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        assertTrue(row.findViewById(R.id.iv_hide_recommend_users).getVisibility() == View.GONE);
    }
}
