/*
 * Prepares the data that SignInRewardDialog reads: a signed-in user, today's day-task record with
 * the photo step marked complete, and seven SginVO entries for the week. It then shows the dialog
 * in a plain activity and checks the coin text and the completion hint. Finally it presses the
 * photo button and checks which activity is started next.
 */
package com.callelia.fitness.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.my.goldcenter.vo.SginInfoVO;
import com.callelia.fitness.ui.my.goldcenter.vo.SginVO;
import com.callelia.fitness.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign-in week: today's coins are those of the last signed day; its photo button opens the feed editor. */
@RunWith(RobolectricTestRunner.class)
public class SignInRewardDialogTest {

    @Test
    public void showsTodaysCoinsAndOpensTheFeedEditor() {
        Shown.signIn("10001"); // the feed editor opens for a signed-in user only
        UserDayTaskModel task = new UserDayTaskModel();
        // Today's task code ties the saved record to the current day.
        task.setTaskCode(DateUtils.getTodayTaskCode());
        task.setShowPhotoComplete(1);
        ApplicationEx.getInstance().getUserDaoHelper().getSlimDao().saveUserDayTask(task);
        List<SginVO> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SginVO day = new SginVO();
            // Day i earns 5×(i+1) coins, so the seven days earn 5, 10, … 35, and only the first
            // three are signed.
            day.setNum(5 * (i + 1));
            day.setIsSgin(i < 3);
            days.add(day);
        }
        SginInfoVO info = new SginInfoVO();
        info.setData(days);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SignInRewardDialog dialog = new SignInRewardDialog(activity, ApplicationEx.getInstance(), info, false);
        dialog.show();
        // The last signed day is the third, worth 15 coins, hence x15.
        assertEquals("x15", ((TextView) dialog.findViewById(R.id.hint_text)).getText().toString());
        // The hint is expected to be visible because the task saved above has showPhotoComplete
        // set to 1.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sign_in_complete_hint_text).getVisibility());
        dialog.findViewById(R.id.po_button).performClick();
        // The press must start FeedEditActivity, read from the activity's record of started
        // intents.
        assertEquals(FeedEditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
