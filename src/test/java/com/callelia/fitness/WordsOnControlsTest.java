/*
 * Checks, in Robolectric, that screens label what they ask for. Visible text fields must carry
 * hints. Clickable pictures on the reward dialog must not be drawn from a resource named like
 * rows_icon or screens_picture. The recommended-users title row must name itself and hide its
 * close image. Chosen tabs, filters and fat-scale badges must reach a contrast ratio of 4.5. A
 * stub server started once for the class supplies the course filters. The tree walk count is
 * shared by the label tests with the predicates fieldWithoutHint and barePictureControl, and
 * onPage measures each chosen word against its window's background colour.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7BindPhoneActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;
import com.callelia.fitness.ui.find.coach.order.OrderEvaluateActivity;
import com.callelia.fitness.ui.my.personal.MyTopicListActivity;
import com.callelia.fitness.ui.my.prize.ReceivingInfoActivity;
import com.callelia.fitness.view.popupwindow.ExerciseSportRewardActivityDialog;

import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDrawable;

import stubserver.StubServer;

/** Fields and controls say what they take: each empty field its hint, a control its word, the recommended users their title; a chosen tab or filter reads. */
@RunWith(RobolectricTestRunner.class)
public class WordsOnControlsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The course-search path is paired with one filter group holding two options, 跑步 and 瑜伽,
        // and one course tagged 跑步; the chosen-filter test waits for 瑜伽 to know this answer is on
        // screen.
        server = StubServer.start(Shown.data("task/v7/courselib/courselibsearch",
                "{\"filters\":[{\"name\":\"类型\",\"children\":[{\"name\":\"跑步\"},{\"name\":\"瑜伽\"}]}],"
                        + "\"itemMap\":{\"r1\":{\"id\":\"r1\",\"name\":\"慢跑入门\",\"tags\":[\"跑步\"]}}}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** How many views under v (v too) are bare. */
    private static int count(View v, Predicate<View> bare) {
        // Depth-first: the view counts once if it matches, then each child subtree adds its own
        // count; a FrameLayout holding two hintless EditTexts gives 0 + 1 + 1 = 2.
        int n = bare.test(v) ? 1 : 0;
        // The instanceof check sits in the loop condition, so a leaf view ends the loop before any
        // cast to ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += count(((ViewGroup) v).getChildAt(i), bare);
        }
        return n;
    }

    private static boolean fieldWithoutHint(View v) {
        // TextUtils.isEmpty treats a null hint and an empty one alike, and fields that are not
        // VISIBLE are skipped.
        return v instanceof EditText && v.getVisibility() == View.VISIBLE && TextUtils.isEmpty(((EditText) v).getHint());
    }

    @Test
    public void emptyFieldsSayWhatTheyTake() {
        Shown.signIn("10001");
        for (Class<? extends Activity> screen : java.util.Arrays.asList(ReceivingInfoActivity.class,
                M7BindPhoneActivity.class, OrderEvaluateActivity.class, UpdatePasswordActivity.class, FillBodyInfoActivity.class)) {
            // setup drives each screen through create, start, resume and visible before its views
            // are walked.
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            // The screen's simple name is the failure message, so a failing run names which screen
            // has a hintless field.
            assertEquals(screen.getSimpleName(), 0, count(shown.getWindow().getDecorView(), WordsOnControlsTest::fieldWithoutHint));
        }
    }

    private static boolean barePictureControl(View v) {
        // Only visible images with a click listener count; a picture that does not react to taps
        // passes.
        if (!(v instanceof ImageView && v.getVisibility() == View.VISIBLE && v.hasOnClickListeners())) {
            return false;
        }
        Drawable d = ((ImageView) v).getDrawable();
        // A null drawable gives 0, which the next line treats as not bare, so getResourceEntryName
        // is never asked about id 0.
        int res = d == null ? 0 : ((ShadowDrawable) Shadow.extract(d)).getCreatedFromResId();
        // String.matches anchors both ends, so rows_icon or screens_picture counts while a longer
        // name such as rows_icon_close does not.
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
        // The title text must be the row's first child; reordering the layout changes which child
        // this reads.
        assertEquals("推荐用户", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        // GONE rather than INVISIBLE is asserted, so the hidden close image takes no room in the
        // row.
        assertTrue(row.findViewById(R.id.iv_hide_recommend_users).getVisibility() == View.GONE);
    }

    /** The contrast of the chosen word, in the colour it shows, on its window's ground. */
    private static double onPage(Activity screen, String word) {
        View window = screen.getWindow().getDecorView();
        TextView chosen = OnScreen.text(window, word);
        // The chosen state may come from setSelected or from a Checkable such as a RadioButton;
        // the word is the failure message.
        assertTrue(word, chosen.isSelected() || chosen instanceof Checkable && ((Checkable) chosen).isChecked());
        // calculateContrast returns a ratio from 1 to 21; the window background must be a
        // ColorDrawable or this cast throws ClassCastException.
        return ColorUtils.calculateContrast(chosen.getCurrentTextColor(), ((ColorDrawable) window.getBackground()).getColor());
    }

    @Test
    public void theChosenTabOrFilterReadsOnThePage() throws Exception {
        Shown.signIn("10001");
        Activity topics = Robolectric.buildActivity(MyTopicListActivity.class).setup().get(); // 全部话题 chosen
        Activity signIn = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get(); // 验证码登录 chosen
        // A bare Activity serves only as the launcher, so the Intent the course screen builds for
        // itself can be read back from its shadow.
        Activity serve = Robolectric.buildActivity(Activity.class).setup().get();
        CourseMarketAllActivity.launchActivity(serve, new FilterRadioItemModel("跑步")); // as the course square's option opens it
        // Building from the recorded Intent gives the course screen the same extras the real
        // launch carries, including the chosen 跑步 option.
        Activity courses = Robolectric.buildActivity(CourseMarketAllActivity.class, shadowOf(serve).getNextStartedActivity()).setup().get();
        // 瑜伽 is the second option in the stub's answer, so its appearance means the filter row is
        // filled before 跑步 is measured.
        Shown.waitFor(courses, "瑜伽");
        // 4.5 is the WCAG minimum contrast ratio for normal-size text.
        assertTrue(onPage(topics, "全部话题") >= 4.5);
        assertTrue(onPage(signIn, "验证码登录") >= 4.5);
        assertTrue(onPage(courses, "跑步") >= 4.5);
    }

    /** Each body-age status (偏大, 正常, 年轻) reads in white on its coloured badge, as the fat scale's results show it. */
    @Test
    public void theFatScaleStatusReadsOnItsBadge() {
        // The body ages sit above, at and below the age of 30 set on each dto, one per status.
        for (int bodyAge : new int[] {35, 30, 25}) {
            FatScaleBodyDataDto dto = new FatScaleBodyDataDto();
            dto.setAge(30);
            dto.setBodyAge(bodyAge);
            // A fresh layout each round keeps one status's background from carrying into the next.
            FatScaleSingleDataLayout data = new FatScaleSingleDataLayout(RuntimeEnvironment.getApplication());
            data.setData(FatScaleDataTypeEnums.DataType_Age, dto);
            TextView status = data.findViewById(R.id.fatscale_single_data_status_btn);
            // getCurrent resolves the drawable showing now, which must be a GradientDrawable; the
            // default colour of its fill list is taken as the ground.
            int ground = ((GradientDrawable) status.getBackground().getCurrent()).getColor().getDefaultColor();
            // The message pairs the status text with the body age, so a failure names which badge
            // is unreadable.
            assertTrue(status.getText() + " " + bodyAge, ColorUtils.calculateContrast(status.getCurrentTextColor(), ground) >= 4.5);
        }
    }
}
