/*
 * Exercises the personal sport screens under Robolectric: the sport picker, a drag over its list,
 * and the record screen together with the finish screen it starts. The picker reads sports already
 * seeded in the local database, grouped by category, and returns the chosen one as a Serializable
 * result extra. The record test first sets the user's weight, because the saved calories depend on
 * it. It then replays the started intent into the finish screen while a stub server runs, so that
 * the record's submit flag can be watched in the database.
 */
package com.callelia.fitness.ui.find.datacenter.personalsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.ui.find.datacenter.SportFinishActivity;
import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.db.PersonalSportModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.FitRefreshExpandableList;
import com.j256.ormlite.dao.Dao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.StubServer;

/** Own sports: the picker lists the seeded sports by category and finds them by name; a picked sport is recorded. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSportScreensTest {

    @Test
    public void thePickerListsAndFindsSportsAndHandsThePickedOneBack() throws Exception {
        // fromSelect true opens the picker in the mode that hands the choice back as a result.
        ActivityController<PersonalSportSelectSportActivity> c = Robolectric.buildActivity(PersonalSportSelectSportActivity.class,
                new Intent().putExtra("fromSelect", "true")).setup();
        String shown = Shown.waitFor(c.get(), "游泳");
        // Waiting for one sport name means the lists are filled. Three category headers and a
        // sport of the first category must show too.
        assertTrue(shown, shown.contains("户外类") && shown.contains("慢跑") && shown.contains("游泳类"));

        ((EditText) c.get().findViewById(R.id.personal_sport_select_sport_search_key_et)).setText("游");
        // Typing a key brings up the search button. Searching the seeded names for that key must
        // match exactly one sport.
        assertTrue(c.get().findViewById(R.id.personal_sport_select_sport_search_btn).isShown());
        c.get().findViewById(R.id.personal_sport_select_sport_search_btn).performClick();
        ListView found = c.get().findViewById(R.id.personal_sport_select_sport_search_ListView);
        assertEquals(1, found.getAdapter().getCount());

        FitRefreshExpandableList list = c.get().findViewById(R.id.personal_sport_select_sport_expandableListView);
        list.performItemClick(list.getChildAt(7), 7, 7); // row 0 is the refresh header
        // A picked row sets RESULT_OK and puts its model under sportModel. The child at position 7
        // must therefore be the swimming row.
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        PersonalSportModel picked = (PersonalSportModel) shadowOf(c.get()).getResultIntent().getSerializableExtra("sportModel");
        assertEquals("游泳", picked.getSportName());
        c.pause().stop().destroy();
    }

    @Test
    public void aPullDownStartingOnASportRefreshesWithoutPickingIt() throws Exception {
        ActivityController<PersonalSportSelectSportActivity> c = Robolectric.buildActivity(PersonalSportSelectSportActivity.class,
                new Intent().putExtra("fromSelect", "true")).setup();
        FitRefreshExpandableList list = c.get().findViewById(R.id.personal_sport_select_sport_expandableListView);
        // Waits until the list holds a row past the refresh header, so that child 1 exists.
        Shown.until(() -> list.getChildCount() > 1);
        int[] at = new int[2];
        list.getChildAt(1).getLocationInWindow(at); // the first sport's row: the finger pulls the list down from it
        View window = c.get().getWindow().getDecorView();
        // t is the gesture's down time, and every event of the one gesture carries it.
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 10, 0));
        // Ten moves 25 px apart drag the finger 250 px down. Each move comes after 16 ms of
        // main-looper time, so the events have rising timestamps and the list's handlers run
        // between them.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, at[0] + 50, at[1] + 10 + 25 * i, 0));
        }
        // The finger lifts where the last move left it: at[1] + 10 + 25 × 10 = at[1] + 260.
        window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 50, at[1] + 260, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of looper time the picker must still be open, meaning the drag was not
        // taken as a pick of the row.
        assertFalse(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void aRecordOfTheChosenDaySavesItsCaloriesAndOpensTheFinishScreen() throws Exception {
        UserModel user = Shown.signIn("10001");
        user.setCurrentWeight(60);
        // The weight is saved through the DB service so that the record screen reads 60 kg from
        // storage.
        ApplicationEx.getInstance().getDBService().updateUser(user);
        // The first sport of this category must be shown by the screen as jogging.
        PersonalSportModel jogging = ApplicationEx.getInstance().getUserDaoHelper().getFindDao().getPersonalSportByCategory("户外类").get(0);
        ActivityController<PersonalSportRecordAddActivity> c = Robolectric.buildActivity(PersonalSportRecordAddActivity.class,
                new Intent().putExtra("chooseDate", "2026-12-01").putExtra("sportModel", jogging)).setup();
        // Waiting for the duration hint means the screen is filled. The sport name and the chosen
        // day must appear as well.
        String shown = Shown.waitFor(c.get(), "每次运动不超过60分钟");
        assertTrue(shown, shown.contains("慢跑") && shown.contains("2026-12-01"));

        ((EditText) c.get().findViewById(R.id.personal_sport_record_add_value_editText)).setText("30");
        c.get().findViewById(R.id.personal_sport_record_add_complete_btn).performClick();
        // 30 minutes x 60 kg x 0.13 = 234 calories, on the chosen day
        assertEquals(234.0, ApplicationEx.getInstance().getUserDaoHelper().getSlimDao().getUserExerciseHistoryCals(20261201, 3), 0.01);
        // The started intent is kept, so the finish screen below gets the same extras.
        Intent finish = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SportFinishActivity.class.getName(), finish.getComponent().getClassName());
        c.pause().stop().destroy();

        // the finish screen shows the record and submits it; the server's OK marks the local row submitted
        StubServer server = StubServer.start(Shown.data());
        try {
            ActivityController<SportFinishActivity> f = Robolectric.buildActivity(SportFinishActivity.class, finish).setup();
            Shown.waitFor(f.get(), "完成个性运动30分钟");
            // The history DAO is read straight from the helper, to watch the submit flag that the
            // finish screen sets.
            Dao<UserExerciseHistoryModel, ?> history = UserDBOpenHelper.getHelper(f.get(), null).getDao(UserExerciseHistoryModel.class);
            // The flag flips only after the stub server answers, so the test waits before
            // asserting.
            Shown.until(() -> submitted(history));
            assertTrue(submitted(history));
            f.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    /**
     * True only when exactly one history row has the submit flag at 1, so a second submitted row
     * also fails. The checked SQLException is rethrown unchecked, so this can run inside the wait
     * lambda.
     */
    private static boolean submitted(Dao<UserExerciseHistoryModel, ?> history) {
        try {
            return history.queryForEq(UserExerciseHistoryModel.FIELD_ISSUBMIT, 1).size() == 1;
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
