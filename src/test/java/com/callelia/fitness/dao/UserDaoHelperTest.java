/*
 * Opens user_test.db through UserDaoHelper and checks three things: the guest row seeded into a
 * new database, a UserModel round trip through the ORMLite Dao, and app settings overwriting by
 * key. JUnit builds a new test instance per test, so the field builds the helper before each test
 * runs. After each test, the open helper for that name is closed and the static one cleared.
 */
package com.callelia.fitness.dao;

import com.callelia.fitness.db.UserModel;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The user database: its schema is created with a guest user, rows round-trip, settings upsert. */
@RunWith(RobolectricTestRunner.class)
public class UserDaoHelperTest {

    /**
     * Initialised when JUnit creates the instance for each test, so the database is open before
     * the test body runs.
     */
    private final UserDaoHelper daoHelper =
            UserDaoHelper.getReleaseInstance(RuntimeEnvironment.getApplication(), "user_test.db");

    @After
    public void close() {
        // getHelper with the same name hands back the helper the test used, so that helper is the
        // one closed.
        UserDBOpenHelper.getHelper(RuntimeEnvironment.getApplication(), "user_test.db").close();
        UserDBOpenHelper.setHelper(null);
    }

    @Test
    public void aNewDatabaseHoldsTheGuestAndKeepsUsers() throws Exception {
        Dao<UserModel, Integer> users =
                UserDBOpenHelper.getHelper(RuntimeEnvironment.getApplication(), "user_test.db").getUserDAO();
        // A current flag of 1 marks the current user. A new database holds exactly one such row,
        // the guest.
        List<UserModel> seeded = users.queryForEq(UserModel.FIELD_CURRENT, 1);
        assertEquals(1, seeded.size());
        assertEquals("游客", seeded.get(0).getNickName());

        UserModel user = new UserModel();
        user.setServerId("1001");
        user.setCurrentWeight(58.5);
        user.setHeight(165);
        users.create(user);
        // create sets the generated id on the object, and queryForId reads the row back by that
        // id.
        UserModel stored = users.queryForId(user.getId());
        assertEquals("1001", stored.getServerId());
        assertEquals(58.5, stored.getCurrentWeight(), 0);
        assertEquals(165, stored.getHeight());
    }

    @Test
    public void settingsAreUpsertedByKey() {
        // No row exists for the key yet, so the read is null.
        assertNull(daoHelper.getAppConfig("sound"));
        daoHelper.setAppConfig("sound", "on");
        // The second write replaces the first value rather than adding a row, so the read gives
        // "off".
        daoHelper.setAppConfig("sound", "off");
        assertEquals("off", daoHelper.getAppConfig("sound"));
    }
}
