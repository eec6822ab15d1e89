/*
 * Opens the feed picture detail screen from a plain activity with a list of pictures, then reads
 * back what the screen shows. launchActivity starts the screen from that activity, and Robolectric
 * records the intent. buildActivity then runs the screen from that intent. Shown.waitFor turns the
 * main looper until the wanted text appears and returns every text on screen for the assertions to
 * search.
 */
package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.personal.vo.FeedPicVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubserver.StubServer;

/** A user's feed pictures open on the picture tapped, with its place in the list and its feed's text and praise. */
@RunWith(RobolectricTestRunner.class)
public class FeedPicDetailActivityTest {

    /**
     * Builds an unpraised picture (isPraise "N") whose url is derived from its feed id. Pictures
     * sharing a feed id count as one feed.
     */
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
        // Index 1 is the second of two pictures, so the position reads 2/2, and the text and
        // praise count 7 are those of f2.
        FeedPicDetailActivity.launchActivity(app, 1, Arrays.asList(pic("f1", "早餐燕麦", 0), pic("f2", "晚饭沙拉", 7)));
        ActivityController<FeedPicDetailActivity> c = Robolectric.buildActivity(FeedPicDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(c.get(), "晚饭沙拉");
        // The screen is torn down before the assertion, so a failing check still leaves no running
        // activity behind.
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("2/2") && shown.contains("晚饭沙拉") && shown.contains("7"));
    }

    @Test
    public void aPraiseOnTheFirstPictureShowsOnTheFeedsLastPicture() throws Exception {
        StubServer server = StubServer.start(Shown.data());
        try {
            Shown.signIn("10001");
            // Four pictures of the same feed f1, each with 0 praises, so one praise given on any
            // of them must reach all of them.
            FeedPicVO[] pics = {pic("f1", "早餐燕麦", 0), pic("f1", "早餐燕麦", 0), pic("f1", "早餐燕麦", 0), pic("f1", "早餐燕麦", 0)};
            for (FeedPicVO pic : pics) {
                pic.setIsPublic("Y");
            }
            Activity app = Robolectric.setupActivity(Activity.class);
            FeedPicDetailActivity.launchActivity(app, 0, Arrays.asList(pics));
            ActivityController<FeedPicDetailActivity> c = Robolectric.buildActivity(FeedPicDetailActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            Shown.waitFor(c.get(), "1/4");
            c.get().findViewById(R.id.praise_layout).performClick();
            ((ViewPager) c.get().findViewById(R.id.viewpager)).setCurrentItem(3);
            // Index 3 is the last picture. Waiting for 4/4 makes sure the pager has moved before
            // the praise text is read, and that text must be 1 (0 plus the praise given on the
            // first picture).
            String shown = Shown.waitFor(c.get(), "4/4");
            String praise = ((TextView) c.get().findViewById(R.id.praise_text)).getText().toString();
            c.pause().stop().destroy();
            assertEquals(shown, "1", praise);
        } finally {
            server.stop();
        }
    }
}
