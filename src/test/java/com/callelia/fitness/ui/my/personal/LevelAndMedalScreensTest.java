/*
 * Drives two screens from intent extras alone, with no server. The level rule screen gets an
 * experience value, a sex and a level model read from the local dao. The medal list gets the names
 * of the medals already earned. Each test builds its activity, reads the views it fills and then
 * destroys it.
 */
package com.callelia.fitness.ui.my.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The level rule: the experience still needed for the next level; the medal list: earned medals first. */
@RunWith(RobolectricTestRunner.class)
public class LevelAndMedalScreensTest {

    @Test
    public void theLevelRuleShowsTheNextLevelAndTheExperienceItNeeds() {
        // The labels and the difference text asserted below depend on both the experience extra
        // and the thresholds in the level model fetched for index 2. Changing either one moves the
        // expected strings.
        Intent intent = new Intent().putExtra("experience", 1500).putExtra("sex", "女")
                .putExtra("mLevelModel", ApplicationEx.getInstance().getUserDaoHelper().getMyDao().getLevelByIndex(2));
        ActivityController<LevelRuleActivity> c = Robolectric.buildActivity(LevelRuleActivity.class, intent).setup();
        LevelRuleActivity screen = c.get();
        assertEquals("Lv2", ((TextView) screen.findViewById(R.id.current_level_text)).getText().toString());
        assertEquals("Lv3", ((TextView) screen.findViewById(R.id.next_level_text)).getText().toString());
        assertEquals("距离升级还差1500经验值", ((TextView) screen.findViewById(R.id.diff_exp_text)).getText().toString());
        // The count comes from the level data the screen lists, not from the intent.
        assertEquals(3, ((ListView) screen.findViewById(R.id.level_listview)).getAdapter().getCount());
        c.pause().stop().destroy();
    }

    @Test
    public void earnedMedalsComeFirst() {
        // Only one medal name is passed, so every other medal in the list counts as not earned.
        Intent intent = new Intent().putExtra("sex", "女")
                .putStringArrayListExtra("medals", new ArrayList<>(Arrays.asList("运动达人")));
        ActivityController<MedalListActivity> c = Robolectric.buildActivity(MedalListActivity.class, intent).setup();
        ListView list = c.get().findViewById(R.id.medal_list_listView);
        // A null convertView makes the adapter inflate a new row for each position, so the two
        // checks never read a recycled view.
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        // The earned medal is expected at position 0 with the earned label, and the next row with
        // the not-earned label.
        assertEquals("运动达人", ((TextView) first.findViewById(R.id.medal_list_item_name)).getText().toString());
        assertEquals("已获得", ((TextView) first.findViewById(R.id.medal_list_item_informed)).getText().toString());
        assertEquals("未获得", ((TextView) second.findViewById(R.id.medal_list_item_informed)).getText().toString());
        c.pause().stop().destroy();
    }
}
