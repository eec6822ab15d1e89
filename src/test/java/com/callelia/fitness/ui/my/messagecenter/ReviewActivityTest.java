/*
 * Tests the daily review text against the signed-in user's daily burn target and yesterday's sport
 * records, with no server involved. review builds the screen with the review message extra, reads
 * its text and destroys it, so each call sees the stored data as it stands at that moment.
 */
package com.callelia.fitness.ui.my.messagecenter;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The coaches' daily review: yesterday's calories against the daily target, or a nudge when there were none. */
@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {

    private static String review() {
        ActivityController<ReviewActivity> c = Robolectric.buildActivity(ReviewActivity.class,
                new Intent().putExtra("msg", "每日教练组点评")).setup();
        String text = ((TextView) c.get().findViewById(R.id.act_system_daily_review_textView)).getText().toString();
        c.pause().stop().destroy();
        return text;
    }

    @Test
    public void reviewsYesterdaysCaloriesAgainstTheTarget() {
        UserModel user = Shown.signIn("10001");
        // The target is saved on the user first; with no sport record for yesterday, the text must
        // be the nudge.
        user.setDailyOutCals(400);
        ApplicationEx.getInstance().getDBService().updateUser(user);
        String none = review();
        assertTrue(none, none.contains("昨天你还没有运动记录"));

        SportRecordModel sport = new SportRecordModel();
        sport.setSportDate(DateUtils.getYesterday());
        sport.setCals(300);
        // Burning 300 against a target of 400 gives 300 / 400 = 0.75, which is expected to be
        // shown as 75.0%.
        ApplicationEx.getInstance().getDBService().addSportRecord(sport);
        String daily = review();
        assertTrue(daily, daily.contains("昨天消耗了 300 千卡") && daily.contains("75.0%") && daily.contains("诱人的美食"));
    }
}
