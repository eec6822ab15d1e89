package com.callelia.fitness.beautyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.common.webview.BeautyWebViewActivity;
import com.callelia.fitness.beautyonline.ui.freesubscribe.SubscribeFreeActivity;
import com.callelia.fitness.beautyonline.ui.main.SubscribeMainActivity;
import com.callelia.fitness.business.feed.Shown;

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
    public void theWebPageLoadsTheGivenAddress() {
        Shown.signIn("10001");
        ActivityController<BeautyWebViewActivity> c = Robolectric.buildActivity(BeautyWebViewActivity.class,
                new Intent().putExtra("url", "http://localhost/beauty.html")).setup();
        WebView web = c.get().findViewById(R.id.anounce_webView);
        assertEquals("http://localhost/beauty.html", shadowOf(web).getLastLoadedUrl());
        c.pause().stop().destroy();
    }
}
