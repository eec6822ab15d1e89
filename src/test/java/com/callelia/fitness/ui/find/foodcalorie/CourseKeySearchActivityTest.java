/*
 * Types a food name into the search page and runs the search against a stub server that returns
 * one food. It checks the row text, and that tapping the row opens the food's info page with the
 * food passed as a Parcelable extra.
 */
package com.callelia.fitness.ui.find.foodcalorie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.feed.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Food search: the server's foods for the typed name, each with its calories per unit; a food opens its details. */
@RunWith(RobolectricTestRunner.class)
public class CourseKeySearchActivityTest {

    @Test
    public void searchesFoodsAndOpensOne() throws Exception {
        // One food at 116.4 kcal per 100 g.
        StubServer server = StubServer.start(Shown.data("diet/foodcategory/dietsearchlist",
                "[{\"foodId\":\"f1\",\"foodname\":\"米饭\",\"calories\":116.4,\"unit\":\"100克\"}]"));
        try {
            ActivityController<CourseKeySearchActivity> c = Robolectric.buildActivity(CourseKeySearchActivity.class).setup();
            CourseKeySearchActivity page = c.get();
            ((EditText) page.findViewById(R.id.act_coursekeysearch_key_et)).setText("米饭");
            page.findViewById(R.id.act_coursekeysearch_search_tv).performClick();
            // The row shows the calories without their fraction, so 116.4 becomes 116, followed by
            // the unit.
            String shown = Shown.waitFor(page, "116千卡/100克");
            assertTrue(shown, shown.contains("米饭") && shown.contains("116千卡/100克"));

            ListView list = page.findViewById(R.id.act_coursekeysearch_data_lv);
            // A row view is built straight from the adapter for position 0, and the tap goes to
            // its content layout, the part that opens the details.
            list.getAdapter().getView(0, null, list).findViewById(R.id.view_meal_list_content_layout).performClick();
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
            // The food travels to the info page under COURSE_KEY as a Parcelable.
            assertEquals("米饭", ((FitNutrientV4VO) next.getParcelableExtra(CourseInfoActivity.COURSE_KEY)).getFoodname());
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
