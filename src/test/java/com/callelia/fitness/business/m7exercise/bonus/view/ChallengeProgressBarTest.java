/*
 * Parses one challenge from a JSON array as the server sends it and binds it to a progress bar
 * built on the test application. It then reads back the per-day row: one child view for each item,
 * holding the item's day text, status text, status icon and a connecting line.
 */
package com.callelia.fitness.business.m7exercise.bonus.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.vo.MyChallengerDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A bonus challenge's progress row, from the server's JSON: one view a day with its status. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeProgressBarTest {

    @Test
    public void eachDayShowsItsStatusAndOnlyTheLastDayEndsTheLine() {
        // Three items with statuses 1, 2 and 3, and totalDay 3; get(0) takes the array's only
        // challenge.
        MyChallengerDto challenge = MyChallengerDto.parseArray("[{\"name\":\"7天挑战\",\"status\":1,"
                + "\"totalDay\":3,\"currentDay\":2,\"items\":[{\"day\":\"第1天\",\"name\":\"完成\",\"status\":1},"
                + "{\"day\":\"第2天\",\"name\":\"缺卡\",\"status\":2},{\"day\":\"第3天\",\"name\":\"未开始\",\"status\":3}]}]").get(0);
        ChallengeProgressBar bar = new ChallengeProgressBar(RuntimeEnvironment.getApplication());
        bar.setData(challenge);

        LinearLayout days = bar.findViewById(R.id.m7_bonus_challenge_day_status_layout);
        assertEquals(3, days.getChildCount());
        View done = days.getChildAt(0);
        View notStarted = days.getChildAt(2);
        assertEquals("完成", ((TextView) done.findViewById(R.id.view_m7_challenge_state_text)).getText().toString());
        assertEquals("第3天", ((TextView) notStarted.findViewById(R.id.view_m7_challenge_day_text)).getText().toString());
        // Icon and line are checked on the first and third children only: the first keeps both
        // visible, and the last hides both, so the line stops after the final day.
        assertEquals(View.VISIBLE, done.findViewById(R.id.view_m7_challenge_state_icon).getVisibility());
        assertEquals(View.GONE, notStarted.findViewById(R.id.view_m7_challenge_state_icon).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.line_view).getVisibility());
        assertEquals(View.GONE, notStarted.findViewById(R.id.line_view).getVisibility());
    }
}
