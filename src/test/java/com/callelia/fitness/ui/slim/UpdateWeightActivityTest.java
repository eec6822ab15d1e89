/*
 * Drives the weight-entry screen through its on-screen key pad, with a seeded slim plan and a stub
 * server. A single-key entry is rejected with the range message. The field is then cleared, 65.5
 * is typed, and the finish button is pressed again. After the server round-trip, the day task, the
 * stored schema and the in-memory current user are all checked for the new weight. The 70.0 kg
 * starting weight in the hint comes from the plan that seedPlan stores.
 */
package com.callelia.fitness.ui.slim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeScreensTest;
import com.callelia.fitness.view.KeyBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Today's weight typed on the pad is checked (20 to 220 kg) and, once the server keeps it, completes the day's weight task. */
@RunWith(RobolectricTestRunner.class)
public class UpdateWeightActivityTest {

    @Test
    public void recordsTheTypedWeight() throws Exception {
        // The dao is kept so that the day task and schema can be read back after the save.
        ISlimDao dao = SlimRecipeScreensTest.seedPlan();
        // The server is started before the activity so the save has an endpoint, and it is stopped
        // in finally even when an assertion fails.
        StubServer server = StubServer.start(Shown.data());
        try {
            ActivityController<UpdateWeightActivity> c = Robolectric.buildActivity(UpdateWeightActivity.class).setup();
            UpdateWeightActivity page = c.get();
            assertEquals("初始体重：70.0 kg", ((TextView) page.findViewById(R.id.weight_hint_text)).getText().toString());
            // The KeyBoard's first child is the grid of keys, and clicks go by grid position, so
            // these positions follow the pad's layout order.
            GridView pad = (GridView) ((KeyBoard) page.findViewById(R.id.keybord)).getChildAt(0);
            // A weight of 1 kg is below 20, so finish shows the range message.
            pad.performItemClick(null, 0, 0); // 1
            page.findViewById(R.id.finish_button).performClick();
            assertEquals("体重必须在20~220kg之间", ((TextView) page.findViewById(R.id.status_textview)).getText().toString());

            ((EditText) page.findViewById(R.id.weight_edittext)).setText("");
            // Positions 5, 4, 9 and 4 type 6, 5, '.' and 5, giving 65.5, which lies inside 20 to
            // 220.
            for (int key : new int[]{5, 4, 9, 4}) { // 6 5 . 5
                pad.performItemClick(null, key, key);
            }
            page.findViewById(R.id.finish_button).performClick();
            // Here 0 in the weight flag means done, and the wait covers the server's answer.
            Shown.until(() -> dao.getUserDayTask().getWeightComplete() == 0);
            assertEquals(0, dao.getUserDayTask().getWeightComplete());
            assertEquals(65.5, dao.getUserSlimSchema().getCurrentWeight(), 0.001);
            // The signed-in user in memory carries the weight as well as the stored schema.
            assertEquals(65.5, ApplicationEx.getInstance().getCurrentUser().getCurrentWeight(), 0.001);
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
