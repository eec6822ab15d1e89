/*
 * Opens the take-away city picker against a stub getareas answer of two cities, with 杭州 as the
 * current city. It waits for the list to fill, then taps the second city and checks the result
 * handed back to the caller. A second test, with no server, compares the letter index's screen
 * position and size with the list's.
 */
package com.callelia.fitness.ui.slim.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.DietAreaModel;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;


/** The take-away city picker: the server's cities, kept and listed under their letters; the one tapped goes back as the result. */
@RunWith(RobolectricTestRunner.class)
public class SlimCitySelectActivityTest {

    @Test
    public void picksAServerCity() throws Exception {
        SlimRecipeScreensTest.seedPlan();
        // The two cities carry the sort letters H and S.
        StubServer server = StubServer.start(Shown.data("ws/fit/v45/recipes/getareas",
                "[{\"areaCode\":\"hz\",\"areaName\":\"杭州\",\"packageTypeCode\":\"WM\",\"areaSort\":\"H\"},"
                        + "{\"areaCode\":\"sh\",\"areaName\":\"上海\",\"packageTypeCode\":\"WM\",\"areaSort\":\"S\"}]"));
        // Declared outside try so it stays usable after the server stops. The server is stopped
        // once the list is filled, since the taps need no server.
        ActivityController<SlimCitySelectActivity> c;
        try {
            // The "city" extra is the city currently chosen.
            c = Robolectric.buildActivity(SlimCitySelectActivity.class, new Intent().putExtra("city", "杭州")).setup();
            // Three header rows plus two cities make five rows.
            Shown.until(() -> ((ListView) c.get().findViewById(R.id.diet_city_all_listview)).getAdapter().getCount() == 5);
        } finally {
            server.stop();
        }
        ListView cities = c.get().findViewById(R.id.diet_city_all_listview);
        assertEquals(5, cities.getAdapter().getCount()); // chosen, located and hot rows, then the cities
        // With three header rows ahead, position 4 is the second city. getView builds the row
        // outside the ListView, so its click listener is exercised directly.
        android.view.View shanghai = cities.getAdapter().getView(4, null, cities);
        assertEquals("上海", ((android.widget.TextView) shanghai.findViewById(R.id.city_selector_item_name)).getText().toString());
        shanghai.findViewById(R.id.city_selector_item_name_layout).performClick();
        // A result code of 1 is Activity.RESULT_FIRST_USER.
        assertEquals(1, shadowOf(c.get()).getResultCode());
        assertEquals("上海", ((DietAreaModel) shadowOf(c.get()).getResultIntent().getSerializableExtra("dietArea")).getAreaName());
        c.pause().stop().destroy();
    }

    /** The letter index is a narrow strip at the list's right edge, as high as the list (it lay full width under it). */
    @Test
    public void theLetterIndexStandsAtTheListsRightEdge() throws Exception {
        // There are no extras and no server, since only the layout is measured.
        ActivityController<SlimCitySelectActivity> c = Robolectric.buildActivity(SlimCitySelectActivity.class).setup();
        android.view.View list = c.get().findViewById(R.id.diet_city_all_listview);
        android.view.View letters = c.get().findViewById(R.id.diet_city_letter_listview);
        int[] listAt = new int[2], lettersAt = new int[2];
        list.getLocationOnScreen(listAt);
        letters.getLocationOnScreen(lettersAt);
        // The index has to start at or past the list's right edge, share its top and height, and
        // be narrower than a quarter of its width.
        assertTrue(lettersAt[0] + " " + listAt[0] + "+" + list.getWidth(), lettersAt[0] >= listAt[0] + list.getWidth()
                && lettersAt[1] == listAt[1] && letters.getHeight() == list.getHeight() && letters.getWidth() < list.getWidth() / 4);
        c.pause().stop().destroy();
    }
}
