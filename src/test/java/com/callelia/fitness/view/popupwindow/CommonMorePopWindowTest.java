/*
 * Opens the more menu for a comment written by someone other than the signed-in user. It reads the
 * offered options, taps 举报, reads the reasons shown, and closes the menu with 取消. options and
 * click walk the content view tree depth-first, acting only on views with the options_text id. The
 * main looper is idled after each step so that posted view updates are applied before the checks.
 */
package com.callelia.fitness.view.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.feed.vo.CommentVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Tapping another user's comment offers 回复 and 举报; 举报 lists the reasons, and 取消 closes the popup. */
@RunWith(RobolectricTestRunner.class)
public class CommonMorePopWindowTest {

    @Test
    public void aCommentsMoreMenuOffersReplyAndReportAndCloses() throws Exception {
        // Signed in as 10001 while the comment's sender is 20002, so the menu is for someone
        // else's comment.
        Shown.signIn("10001");
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        CommentVO comment = new CommentVO();
        comment.setId("c1");
        comment.setSenderid("20002");
        comment.setContent("加油");

        CommonMorePopWindow menu = CommonMorePopWindow.getFeedCommentCommonMorePopWindow(feed, feed.getWindow().getDecorView(), comment);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected string depends on order: options are joined in tree order, with a comma
        // after each.
        assertEquals("回复,举报,", options(menu.getContentView()));

        click(menu.getContentView(), "举报");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("骚扰信息,虚假身份,广告欺诈,不当发言,", options(menu.getContentView()));

        menu.getContentView().findViewById(R.id.cancle_text).performClick();
        // Idling for one second lets work posted with a delay run, such as the dismissal, before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(menu.isShowing());
    }

    /**
     * Pre-order walk that appends each options_text view's text and a comma. It returns an empty
     * string when no such view exists.
     */
    private static String options(View view) {
        StringBuilder shown = new StringBuilder();
        if (view.getId() == R.id.options_text) {
            shown.append(((TextView) view).getText()).append(',');
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown.append(options(((ViewGroup) view).getChildAt(i)));
        }
        return shown.toString();
    }

    private static void click(View view, String option) {
        // Clicks every matching view, not just the first. The assertion requires a click listener
        // to be set, since performClick returns true only when one ran.
        if (view.getId() == R.id.options_text && option.contentEquals(((TextView) view).getText())) {
            assertTrue(view.performClick());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), option);
        }
    }
}
