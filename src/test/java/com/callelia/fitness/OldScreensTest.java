package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.PKSport;
import com.callelia.fitness.db.RecipeDayMenuModel;
import com.callelia.fitness.db.RecipeEnergyModel;
import com.callelia.fitness.db.RecipeFoodMaterialModel;
import com.callelia.fitness.db.RecipeModel;
import com.callelia.fitness.db.UserDBOpenHelper;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** The oldest generation's screens that read the first schema's tables. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @Test
    public void levelListShowsTheSeededLevelsInOrder() {
        ActivityController<LevelListActivity> c = Robolectric.buildActivity(LevelListActivity.class).setup();
        ListView list = c.get().findViewById(R.id.level_list_listView);
        List<LevelModel> levels = ((ApplicationEx) RuntimeEnvironment.getApplication()).getDBService().getAllLevels();
        assertTrue(levels.size() > 1);
        assertEquals(levels.size(), list.getAdapter().getCount());
        assertTrue(levels.get(0).getIndex() < levels.get(1).getIndex());
        c.pause().stop().destroy();
    }

    @Test
    public void pkShowsTodaysSportsAndLeadsToTheMatch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the phone's player
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        String[] names = {"仰卧起坐", "俯卧撑", "深蹲"};
        for (int i = 0; i < 3; i++) {
            PKSport sport = new PKSport();
            sport.setName(names[i]);
            sport.setDate(DateUtils.getCurrentDate());
            sport.setTotalcal(10 * (i + 1));
            app.getDBService().savePKsportRecord(sport);
        }
        ActivityController<PKActivity> pk = Robolectric.buildActivity(PKActivity.class).setup();
        assertEquals("60", ((TextView) pk.get().findViewById(R.id.pk_today_performance_text)).getText().toString());
        LinearLayout slot = (LinearLayout) ((LinearLayout) pk.get().findViewById(R.id.pk_sport_layout)).getChildAt(0);
        ((RelativeLayout) slot.getChildAt(0)).getChildAt(1).performClick();
        Intent ready = shadowOf(pk.get()).getNextStartedActivity();
        assertEquals(PKReadyActivity.class.getName(), ready.getComponent().getClassName());
        ActivityController<PKReadyActivity> r = Robolectric.buildActivity(PKReadyActivity.class, ready).setup();
        assertEquals(names[0], ((TextView) r.get().findViewById(R.id.pk_ready_name_textView)).getText().toString());
        r.get().findViewById(R.id.pk_ready_start_button).performClick();
        Intent match = shadowOf(r.get()).getNextStartedActivity();
        ActivityController<PKingActivity> m = Robolectric.buildActivity(PKingActivity.class, match).setup();
        assertEquals(names[0], ((TextView) m.get().findViewById(R.id.pking_title)).getText().toString());
        m.pause().stop().destroy();
        r.pause().stop().destroy();
        pk.pause().stop().destroy();
    }

    @Test
    public void aRecipesDayShowsItsEnergyAndADishItsMaterialsAndTheRecipeStarts() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        app.getDBService().getAllLevels(); // opens the first schema's file, seeded from the assets
        UserDBOpenHelper db = UserDBOpenHelper.getHelper(app, null);
        RecipeFoodMaterialModel material = db.getRecipeFoodMaterialDao().queryForAll().get(0);
        RecipeDayMenuModel dish = db.getRecipeDayMenuDao().queryForId((int) material.getRecipeDayMenu().getId());
        ActivityController<MenuDayFoodActivity> food = Robolectric.buildActivity(MenuDayFoodActivity.class,
                new Intent().putExtra("recipedaymenu", dish)).setup();
        assertEquals(dish.getFoodName(), ((TextView) food.get().findViewById(R.id.menu_food_title_textView)).getText().toString());
        assertEquals(db.getRecipeFoodMaterialDao().queryForEq("RECIPEDAYMENU", dish.getId()).size(),
                ((LinearLayout) food.get().findViewById(R.id.menu_food_materials_layout)).getChildCount());
        food.pause().stop().destroy();

        RecipeEnergyModel energy = app.getDBService().getRecipeEnergy(dish.getRecipeDayTask());
        ActivityController<MenuDayDetailActivity> day = Robolectric.buildActivity(MenuDayDetailActivity.class,
                new Intent().putExtra("recipedaytask", dish.getRecipeDayTask())).setup();
        Shown.waitFor(day.get(), " " + energy.getBenergy());
        day.pause().stop().destroy();

        RecipeModel recipe = db.getRecipeDao().queryForAll().get(0);
        ActivityController<MenuStartUpActivity> start = Robolectric.buildActivity(MenuStartUpActivity.class,
                new Intent().putExtra("recipe", recipe)).setup();
        start.get().findViewById(R.id.menu_startup_start_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.getRecipeDao().queryForSameId(recipe).getIsStart());
        assertTrue(start.get().isFinishing());
        start.pause().stop().destroy();
    }
}
