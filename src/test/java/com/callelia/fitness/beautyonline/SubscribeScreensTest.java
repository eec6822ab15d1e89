package com.callelia.fitness.beautyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.common.webview.BeautyWebViewActivity;
import com.callelia.fitness.beautyonline.ui.freesubscribe.SubscribeFreeActivity;
import com.callelia.fitness.beautyonline.ui.main.SubscribeMainActivity;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyCourseVO;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.view.wheel.widget.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 美体学院 older screens (issue 13): the course list, the free-course form and the plain web page. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeScreensTest {

    @Test
    public void aFreeCourseOpensTheFreeFormWhoseGenderPickerShows() throws Exception {
        Shown.signIn("10001");
        String value = "[{\"coursePackagesId\":\"p1\",\"name\":\"体验课\",\"isFree\":0,"
                + "\"packagesType\":[{\"id\":\"t1\",\"description\":\"减脂\"}]}]";
        ActivityController<SubscribeMainActivity> c = Robolectric.buildActivity(SubscribeMainActivity.class,
                new Intent().putExtra("value", value)).setup();
        ListView list = c.get().findViewById(R.id.subscribe_main_course_list);
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SubscribeFreeActivity.class.getName(), next.getComponent().getClassName());
        c.pause().stop().destroy();

        ActivityController<SubscribeFreeActivity> f = Robolectric.buildActivity(SubscribeFreeActivity.class, next).setup();
        f.get().findViewById(R.id.subscribe_free_gender_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        f.pause().stop().destroy();
    }

    @Test
    public void theFreeFormsAgeAndWeightWheelsPickAndTheFormShowsThePicks() throws Exception {
        Shown.signIn("10001");
        BeautyCourseVO course = BeautyCourseVO.parse(new JSONObject("{\"isFree\":0,\"packagesType\":[]}"));
        ActivityController<SubscribeFreeActivity> f = Robolectric.buildActivity(SubscribeFreeActivity.class,
                new Intent().putExtra("beautyCourse", course)).setup();
        f.get().findViewById(R.id.subscribe_free_age_layout).performClick();
        pick(R.id.select_age_integer_wheel, 29);
        assertEquals("30岁", ((TextView) f.get().findViewById(R.id.subscribe_free_age_textview)).getText().toString());
        f.get().findViewById(R.id.subscribe_free_weight_layout).performClick();
        pick(R.id.select_weight_integer_wheel, 40);
        assertEquals("60公斤", ((TextView) f.get().findViewById(R.id.subscribe_free_weight_textview)).getText().toString());
        f.pause().stop().destroy();
    }

    /** Turns the shown dialog's wheel to the item and confirms. */
    private static void pick(int wheel, int item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(wheel)).setCurrentItem(item);
        dialog.findViewById(R.id.select_pop_confirm_button).performClick();
    }

    @Test
    public void theWebPageLoadsTheGivenAddress() {
        Shown.signIn("10001");
        ActivityController<BeautyWebViewActivity> c = Robolectric.buildActivity(BeautyWebViewActivity.class,
                new Intent().putExtra("url", "http://localhost/beauty.html")).setup();
        WebView web = c.get().findViewById(R.id.anounce_webView);
        assertEquals("http://localhost/beauty.html", shadowOf(web).getLastLoadedUrl());
        c.pause().stop().destroy();
    }
}
