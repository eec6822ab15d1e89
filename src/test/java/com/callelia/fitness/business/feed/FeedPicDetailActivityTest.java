package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.callelia.fitness.business.personal.vo.FeedPicVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** A user's feed pictures open on the picture tapped, with its place in the list and its feed's text and praise. */
@RunWith(RobolectricTestRunner.class)
public class FeedPicDetailActivityTest {

    private static FeedPicVO pic(String feedid, String content, int praise) {
        FeedPicVO pic = new FeedPicVO();
        pic.setFeedid(feedid);
        pic.setUrl("http://localhost/" + feedid + ".jpg");
        pic.setContent(content);
        pic.setPraiseCount(praise);
        pic.setIsPraise("N");
        return pic;
    }

    @Test
    public void theTappedPictureShowsWithItsFeed() throws Exception {
        Activity app = Robolectric.setupActivity(Activity.class); // the screen it is opened from
        FeedPicDetailActivity.launchActivity(app, 1, Arrays.asList(pic("f1", "早餐燕麦", 0), pic("f2", "晚饭沙拉", 7)));
        ActivityController<FeedPicDetailActivity> c = Robolectric.buildActivity(FeedPicDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(c.get(), "晚饭沙拉");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("2/2") && shown.contains("晚饭沙拉") && shown.contains("7"));
    }
}
