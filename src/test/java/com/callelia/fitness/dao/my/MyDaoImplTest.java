/*
 * Reads and moves the current member level through the IMyDao of my_test.db. The level table is
 * seeded when the database is created. The current level starts at 1, goes up to Lv3, and then
 * back down to 2.
 */
package com.callelia.fitness.dao.my;

import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.dao.UserDaoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Member levels: the seeded table, and the current level following the level the server names. */
@RunWith(RobolectricTestRunner.class)
public class MyDaoImplTest {

    private final IMyDao myDao =
            UserDaoHelper.getReleaseInstance(RuntimeEnvironment.getApplication(), "my_test.db").getMyDao();

    @After
    public void close() {
        UserDBOpenHelper.getHelper(RuntimeEnvironment.getApplication(), "my_test.db").close();
        UserDBOpenHelper.setHelper(null);
    }

    @Test
    public void theCurrentLevelFollowsTheLevelReached() {
        // A new database starts at level 1.
        assertEquals(1, myDao.getCurrentLevel());
        // Looks up Lv3 by name and moves to its index, which the next line expects to be 3.
        myDao.updateLevelByIndex(myDao.getLevelByName("Lv3").getIndex());
        assertEquals(3, myDao.getCurrentLevel());
        // Moving to a lower index is accepted, so the level can go down.
        myDao.updateLevelByIndex(2);
        assertEquals(2, myDao.getCurrentLevel());
        // Level images follow the seeded table; index 2 maps to level/2.png.
        assertEquals("level/2.png", myDao.getLevelByIndex(2).getLevelImage());
    }
}
