/*
 * Opens a new user database through UserDBOpenHelper.getHelper and reads back what was seeded at
 * creation: levels, the default user, a medal, a counted sport, a recipe ingredient, sports and
 * tutorials. The helper is kept in a field so tearDown can reset the static helper and close it.
 */
package com.callelia.fitness.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callelia.fitness.db.enumetype.MedalCategory;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new user database is seeded from the asset files, and the default user starts at level 1. */
@RunWith(RobolectricTestRunner.class)
public class UserDBOpenHelperTest {

    /**
     * Set by the test. It stays null if getHelper threw, in which case tearDown skips the close.
     */
    private UserDBOpenHelper helper;

    @After
    public void tearDown() {
        // Clears the static helper, then closes the instance the test opened.
        UserDBOpenHelper.setHelper(null);
        if (helper != null) helper.close();
    }

    @Test
    public void newDatabaseIsSeededFromAssets() throws Exception {
        // A database name used by no other test here, so it is created and seeded.
        helper = UserDBOpenHelper.getHelper(RuntimeEnvironment.getApplication(), "new-user.db");

        List<LevelModel> levels = helper.getLevelDAO().queryForAll();
        assertEquals(3, levels.size());
        // Only the level with index 1 is marked informed; the other two are not.
        for (LevelModel level : levels) assertEquals(level.getIndex() == 1, level.isInformed());

        // The first user row is the default user: current, at level 1.
        UserModel user = helper.getUserDAO().queryForAll().get(0);
        assertEquals(1, user.getLevel());
        assertEquals(1, user.getCurrent());

        // The first seeded medal counts sports. It is not yet informed and has no date on which it
        // was earned.
        MedalNewModel medal = helper.getMedalNewDAO().queryForAll().get(0);
        assertEquals(MedalCategory.COUNTSPORT, medal.getCategory());
        assertFalse(medal.isInformed());
        assertNull(medal.getGotOn());

        CountSportModel sport = helper.getCountSportDAO().queryForAll().get(0);
        assertEquals(0.01, sport.getStandardCals(), 0.0001); // the asset's 0.005 shown twice as large

        RecipeFoodMaterialModel material = helper.getRecipeFoodMaterialDao().queryForAll().get(0);
        // The ingredient's linked day-menu row is filled in when read, so its food name is
        // available.
        assertEquals("燕麦粥", material.getRecipeDayMenu().getFoodName());
        assertEquals(9, helper.getSportNewDAO().queryForAll().size()); // the sports of personal_sport_v3.json
        assertTrue(helper.getTutorialSportDAO().countOf() > 0);
    }
}
