/*
 * Starts CountrySelectActivity through its full lifecycle, reads the list adapter after each
 * search text is typed, and clicks the single remaining row to check the result. The counts are
 * read right after setText with no looper run in between, so the filtering must already have taken
 * effect. The picked country is read back from the result intent as a serialized CountryVO.
 */
package com.callelia.fitness.view.countryselector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The country picker: China first, a search by pinyin or name, and the picked country handed back. */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectActivityTest {

    @Test
    public void searchesAndHandsBackThePickedCountry() {
        ActivityController<CountrySelectActivity> c = Robolectric.buildActivity(CountrySelectActivity.class).setup();
        CountrySelectActivity screen = c.get();
        ListView list = screen.findViewById(R.id.act_city_selector_display);
        assertEquals("中国", ((CountryVO) list.getAdapter().getItem(0)).getName());

        ((EditText) screen.findViewById(R.id.act_city_selector_search)).setText("riben");
        // The pinyin riben alone narrows the list to one row, and the Chinese name 香港 below does
        // the same.
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) screen.findViewById(R.id.act_city_selector_search)).setText("香港");
        assertEquals(1, list.getAdapter().getCount());
        // Row 0 of the filtered list is the Hong Kong entry, whose code 852 comes back under the
        // "country" extra.
        list.performItemClick(null, 0, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        CountryVO picked = (CountryVO) shadowOf(screen).getResultIntent().getSerializableExtra("country");
        assertEquals("852", picked.getCode());
        // Runs the rest of the lifecycle so the activity is torn down before the next test.
        c.pause().stop().destroy();
    }
}
