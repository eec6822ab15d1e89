/*
 * Checks how the sport search screen switches between showing a picked sport's record and showing
 * search aids. Each test starts its own StubServer on a new, empty data folder and stops it in a
 * finally block. The screen is launched through launchActivity from a plain Activity, and the
 * intent that call started is used to build it. One test opens it with a sport and checks the
 * calorie line, then touches the search field. The other opens it with null after saving a history
 * keyword, clears the history and touches the field.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

/**
 * A sport picked in the sport list opens the record with its calories, without the search history and
 * hot words; a touch on the search field shows the hot words again, without the record.
 */
@RunWith(RobolectricTestRunner.class)
public class TradtionSportSearchActivityTest {

    @Test
    public void theRecordAndTheSearchShowApart() throws Exception {
        // No reply file is written into this folder; the server only has to be running while the
        // screen is open.
        StubServer server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
        try {
            TraditionSportDto sport = new TraditionSportDto();
            sport.setName("网球");
            sport.setMinutes(30);
            sport.setMetsPerMinute(8);
            // A plain Activity stands in as the launcher, so getNextStartedActivity can hand back
            // the intent that launchActivity sent.
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();
            TradtionSportSearchActivity.launchActivity(list, sport); // as the sport list opens it
            ActivityController<TradtionSportSearchActivity> c = Robolectric.buildActivity(TradtionSportSearchActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup();
            TextView finish = c.get().findViewById(R.id.text_finish_add);
            // One sport of 30 minutes at 8 per minute gives 30 × 8 = 240 kcal, shown with a count
            // of 1.
            assertEquals("完成（已添加1份运动，共240千卡)", finish.getText().toString());
            assertTrue(finish.isShown());
            assertFalse(c.get().findViewById(R.id.layout_hot_keywords).isShown());

            // Only a down event at (0,0) is sent; the record must hide and the hot words must show
            // without an up or a click.
            c.get().findViewById(R.id.edit_search).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertFalse(finish.isShown());
            assertTrue(c.get().findViewById(R.id.layout_hot_keywords).isShown());
            // The activity is destroyed while the server is still up; the finally stops the server
            // even when an assertion fails.
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void clearedHistoryStaysClearedWithAnOlderVersionsKeywords() throws Exception {
        StubServer server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
        try {
            // Saves one keyword with the "#%#" suffix under the preferences file and key the
            // screen reads its history from.
            new SharedPreferencesUtil(RuntimeEnvironment.getApplication(), "course_key_histroy").saveSPValue("key_histroy", "跑步#%#");
            Activity sports = Robolectric.buildActivity(Activity.class).setup().get();
            // Passing null opens the screen with no sport, so the saved history is what shows.
            TradtionSportSearchActivity.launchActivity(sports, null); // as the search button of the sport screen opens it
            ActivityController<TradtionSportSearchActivity> c = Robolectric.buildActivity(TradtionSportSearchActivity.class,
                    shadowOf(sports).getNextStartedActivity()).setup();
            View history = c.get().findViewById(R.id.layout_search_record_container);
            assertTrue(history.isShown());

            // The clear has to last: the later touch on the search field must not bring the
            // history back.
            c.get().findViewById(R.id.text_clear_histroy_keywords).performClick();
            c.get().findViewById(R.id.edit_search).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertFalse(history.isShown());
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
