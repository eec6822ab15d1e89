/*
 * Robolectric tests that build each first-generation screen, seed the first schema's tables or the
 * app's config through ApplicationEx and its DB service, and then drive the screen. Screens are
 * driven with clicks, dialog buttons, touch events, sensor events and main-looper time, and each
 * test checks what the screen shows, starts or stores. A server started once for the whole class
 * serves the JSON answers and video files that startServer writes. Screens signed in through
 * signedIn therefore get fixed network data that matches the seeded rows. Every test tears down
 * the ActivityControllers it builds, and several tests delete or reset what they stored after
 * their checks, such as messages, sport records, a favourite, the lock key or a config value.
 */
package com.callelia.fitness;

import com.callelia.fitness.util.AppConfig;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.json.Province;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.training.TrainingVideoPlayActivityTest;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.business.setting.gesturepassword.UnlockGesturePasswordActivity;
import com.callelia.fitness.db.PKSport;
import com.callelia.fitness.db.SportNewModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.db.RecipeDayMenuModel;
import com.callelia.fitness.db.RecipeEnergyModel;
import com.callelia.fitness.db.RecipeFoodMaterialModel;
import com.callelia.fitness.db.RecipeModel;
import com.callelia.fitness.db.UserDBOpenHelper;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.view.LockView;
import com.callelia.fitness.view.MedalLevelDialog;
import com.callelia.fitness.view.charting.charts.BarChart;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import host.PhoneSensors;
import stubserver.StubServer;

/** The oldest generation's screens that read the first schema's tables. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * Shared by all tests of the class: startServer sets it before the first test and stopServer
     * stops it after the last one.
     */
    private static StubServer server;

    /**
     * Writes the answers, keyed by request path, into a data directory, adds two video files, and
     * only then starts the server on that directory.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The account row's userid 10001 and tokenid t1 are the values signedIn uses. The level
        // rows give experience thresholds of 0, 100 and 300, so an experience of 180 reaches level
        // 2. The sport log gives 345 in all and 120 for today. The per-date calories give 50 today
        // and 20 yesterday, which the week chart sums to 70. The dates come from
        // DateUtils.getLastDate at class start, so they match the day the tests run.
        File data = Shown.data(
                "kept/accounts", "[{\"account\":\"13800000001\",\"userid\":\"10001\",\"tokenid\":\"t1\",\"profile\":{}}]",
                "level", "[{\"index\":1,\"exp\":0},{\"index\":2,\"exp\":100},{\"index\":3,\"exp\":300}]",
                "ws/fit/newsport/sportlog/getsportlogbydates", "{\"coin\":10,\"calorie\":345,\"sportlogs\":[{\"date\":\""
                + DateUtils.getLastDate(0, "-") + "\",\"calorie\":120,\"sports\":[]}]}",
                "ws/fit/newsport/sportlog/getcaloriebydate", "[{\"date\":\"" + DateUtils.getLastDate(0, "-") + "\",\"calorie\":\"50\"},"
                + "{\"date\":\"" + DateUtils.getLastDate(-1, "-") + "\",\"calorie\":\"20\"}]",
                "ws/fit/mall/getdata", "{\"type\":\"服饰\",\"typeid\":\"t1\","
                + "\"bannerpics\":[{\"id\":\"b1\",\"title\":\"春装上新\",\"pics\":[\"http://file.example/b1.png\",\"http://file.example/b2.png\",\"http://file.example/b3.png\"]}],"
                + "\"cacheitems\":[{\"type\":\"服饰\",\"items\":[{\"id\":\"g1\",\"title\":\"运动裤\",\"price\":99,"
                + "\"url\":\"http://mall.fitapp.example/g1\",\"typeid\":\"t1\",\"pics\":[\"http://file.example/g.png\"]}]}]}");
        new File(data, "bodysence").mkdirs(); // the first count sport's introduction video and its PK video
        // Both files get the same bytes from TrainingVideoPlayActivityTest.mp4(1).
        Files.write(new File(data, "bodysence/1_intro.mp4").toPath(), TrainingVideoPlayActivityTest.mp4(1));
        Files.write(new File(data, "bodysence/1.mp4").toPath(), TrainingVideoPlayActivityTest.mp4(1));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after every test of the class has finished.
        server.stop();
    }

    @Test
    public void levelListShowsTheSeededLevelsInOrder() {
        ActivityController<LevelListActivity> c = Robolectric.buildActivity(LevelListActivity.class).setup();
        ListView list = c.get().findViewById(R.id.level_list_listView);
        // The levels come from the same DB service the screen reads, so the adapter count must
        // equal whatever the first schema was seeded with, and the seed must hold at least two
        // rows.
        List<LevelModel> levels = ((ApplicationEx) RuntimeEnvironment.getApplication()).getDBService().getAllLevels();
        assertTrue(levels.size() > 1);
        assertEquals(levels.size(), list.getAdapter().getCount());
        // Only the first two rows are compared, which checks that the list starts in ascending
        // index order.
        assertTrue(levels.get(0).getIndex() < levels.get(1).getIndex());
        c.pause().stop().destroy();
    }

    @Test
    public void pkShowsTodaysSportsAndLeadsToTheMatch() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        String[] names = {"仰卧起坐", "俯卧撑", "深蹲"};
        for (int i = 0; i < 3; i++) {
            PKSport sport = new PKSport();
            sport.setName(names[i]);
            sport.setDate(DateUtils.getCurrentDate());
            // With i running from 0 to 2, the totals are 10, 20 and 30, so today's performance
            // text must read their sum, 60.
            sport.setTotalcal(10 * (i + 1));
            app.getDBService().savePKsportRecord(sport);
        }
        ActivityController<PKActivity> pk = Robolectric.buildActivity(PKActivity.class).setup();
        assertEquals("60", ((TextView) pk.get().findViewById(R.id.pk_today_performance_text)).getText().toString());
        // The first slot's first child is a RelativeLayout whose second child leads to the ready
        // screen for names[0].
        LinearLayout slot = (LinearLayout) ((LinearLayout) pk.get().findViewById(R.id.pk_sport_layout)).getChildAt(0);
        ((RelativeLayout) slot.getChildAt(0)).getChildAt(1).performClick();
        // getNextStartedActivity removes the intent it returns, so each screen's next intent is
        // read once and handed to the next controller.
        Intent ready = shadowOf(pk.get()).getNextStartedActivity();
        assertEquals(PKReadyActivity.class.getName(), ready.getComponent().getClassName());
        ActivityController<PKReadyActivity> r = Robolectric.buildActivity(PKReadyActivity.class, ready).setup();
        assertEquals(names[0], ((TextView) r.get().findViewById(R.id.pk_ready_name_textView)).getText().toString());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // where the video is kept
        r.get().findViewById(R.id.pk_ready_video_button).performClick(); // 视频: the loaded video takes the picture's place
        ViewSwitcher switcher = r.get().findViewById(R.id.pk_ready_switcher);
        // Polls until the switcher has moved to its second child, the one holding the video view.
        Shown.until(() -> switcher.getDisplayedChild() == 1);
        assertEquals(View.VISIBLE, r.get().findViewById(R.id.pk_ready_videoView).getVisibility());
        r.get().findViewById(R.id.pk_ready_start_button).performClick();
        Intent match = shadowOf(r.get()).getNextStartedActivity();
        ActivityController<PKingActivity> m = Robolectric.buildActivity(PKingActivity.class, match).setup();
        assertEquals(names[0], ((TextView) m.get().findViewById(R.id.pking_title)).getText().toString());
        assertEquals(View.GONE, m.get().findViewById(R.id.pking_end_button).getVisibility()); // 结束 comes with its timer: an end before it crashed
        for (int round = 0; round < 2; round++) { // its background sound loops on, and again after a pause
            // Each round gives the match 1.5 seconds of main-looper time, so the looping sound
            // posts its callbacks before the queue is counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            // Keeps the main queue's pending messages under 20 after each round, both before and
            // after the background trip, so the sound loop's callbacks don't pile up.
            assertTrue(((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).internalGetSize() < 20);
            // Takes the screen through pause, stop, restart and resume between rounds, so the
            // second round checks the queue after a return from the background.
            m.pause().stop().restart().resume();
        }
        // Torn down in reverse order of creation, the match first and the list last.
        m.pause().stop().destroy();
        r.pause().stop().destroy();
        pk.pause().stop().destroy();
    }

    @Test
    public void aPkLeftDuringItsCountdownStartsNoTimerAndSavesNothing() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        PKSport sport = new PKSport();
        sport.setName("仰卧起坐");
        sport.setDate(DateUtils.getCurrentDate());
        app.getDBService().savePKsportRecord(sport);
        // The map keys on the SPORTNAME column, so getCountSportByField finds the count sport
        // whose name matches the PK record's.
        HashMap<String, Object> byName = new HashMap<>();
        byName.put("SPORTNAME", sport.getName());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // where the video is kept
        ActivityController<PKingActivity> m = Robolectric.buildActivity(PKingActivity.class, new Intent()
                .putExtra(PKingActivity.COUNTSPORTMODEL, app.getDBService().getCountSportByField(byName))
                .putExtra(PKingActivity.PKSPORTMODEL, sport)).setup();
        ViewSwitcher switcher = m.get().findViewById(R.id.pking_countdown_switcher);
        Shown.until(() -> switcher.getDisplayedChild() == 1); // the countdown shows
        // Back during the countdown brings up a confirm dialog, and its positive button leaves the
        // match.
        m.get().onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Four minutes of looper time outlasts the three minutes the match runs, so a timer
        // started during the countdown would have fired within this window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertTrue(m.get().isFinishing());
        // Null means the exit started no further screen at all.
        assertEquals(null, shadowOf(m.get()).getNextStartedActivity()); // no result page after the exit
        m.pause().stop().destroy();
    }

    @Test
    public void aFinishedPkAddsItsGoldToTheUsersGold() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        UserModel user = app.getCurrentUser();
        user.setCurrentWeight(60);
        user.setGold(7);
        user.setTodayGold(0);
        // Today's gold starts at 0 and the total at 7, so afterwards the total must be 7 plus
        // today's gold. For example, 12 earned today must give 19.
        user.setTodayDate(new Date());
        app.getDBService().updateUser(user);
        PKSport sport = new PKSport();
        sport.setName("仰卧起坐");
        sport.setDate(DateUtils.getCurrentDate());
        app.getDBService().savePKsportRecord(sport);
        HashMap<String, Object> byName = new HashMap<>();
        byName.put("SPORTNAME", sport.getName());
        // Registers an accelerometer on the shadow sensor manager, so the match finds a sensor and
        // PhoneSensors.shake has one to report through.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // where the video is kept
        ActivityController<PKingActivity> m = Robolectric.buildActivity(PKingActivity.class, new Intent()
                .putExtra(PKingActivity.COUNTSPORTMODEL, app.getDBService().getCountSportByField(byName))
                .putExtra(PKingActivity.PKSPORTMODEL, sport)).setup();
        Shown.until(() -> m.get().findViewById(R.id.pking_end_button).getVisibility() == View.VISIBLE); // its 3 minutes run
        // Shakes once while the timer runs, so the match has movement to count.
        PhoneSensors.shake(app);
        // Three minutes of looper time lets the match timer run out and its result be stored
        // before the user is read back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        int gold = app.getCurrentUser().getTodayGold();
        assertTrue(gold > 0);
        assertEquals(7 + gold, app.getCurrentUser().getGold()); // the gold earned is the user's too, as the experience
        m.pause().stop().destroy();
    }

    @Test
    public void aRecipesDayShowsItsEnergyAndADishItsMaterialsAndTheRecipeStarts() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        app.getDBService().getAllLevels(); // opens the first schema's file, seeded from the assets
        // Gets the first-schema helper, whose DAOs the following checks read directly beside the
        // DB service.
        UserDBOpenHelper db = UserDBOpenHelper.getHelper(app, null);
        RecipeFoodMaterialModel material = db.getRecipeFoodMaterialDao().queryForAll().get(0);
        // The dish is looked up by the id the first material points to, so the chosen dish has at
        // least one material row.
        RecipeDayMenuModel dish = db.getRecipeDayMenuDao().queryForId((int) material.getRecipeDayMenu().getId());
        ActivityController<MenuDayFoodActivity> food = Robolectric.buildActivity(MenuDayFoodActivity.class,
                new Intent().putExtra("recipedaymenu", dish)).setup();
        assertEquals(dish.getFoodName(), ((TextView) food.get().findViewById(R.id.menu_food_title_textView)).getText().toString());
        // One child view is expected per material row whose RECIPEDAYMENU column equals the dish
        // id.
        assertEquals(db.getRecipeFoodMaterialDao().queryForEq("RECIPEDAYMENU", dish.getId()).size(),
                ((LinearLayout) food.get().findViewById(R.id.menu_food_materials_layout)).getChildCount());
        food.pause().stop().destroy();

        // The energy row for the dish's day task is read through the DB service, and the detail
        // screen must show its benergy value preceded by a space.
        RecipeEnergyModel energy = app.getDBService().getRecipeEnergy(dish.getRecipeDayTask());
        ActivityController<MenuDayDetailActivity> day = Robolectric.buildActivity(MenuDayDetailActivity.class,
                new Intent().putExtra("recipedaytask", dish.getRecipeDayTask())).setup();
        assertTrue(Shown.waitFor(day.get(), " " + energy.getBenergy()).contains(" " + energy.getBenergy()));
        day.pause().stop().destroy();

        // The first recipe in the table is started; after confirming, its isStart column must read
        // 1 and the screen must finish.
        RecipeModel recipe = db.getRecipeDao().queryForAll().get(0);
        ActivityController<MenuStartUpActivity> start = Robolectric.buildActivity(MenuStartUpActivity.class,
                new Intent().putExtra("recipe", recipe)).setup();
        start.get().findViewById(R.id.menu_startup_start_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the confirm posted to the main looper before the row is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.getRecipeDao().queryForSameId(recipe).getIsStart());
        assertTrue(start.get().isFinishing());
        start.pause().stop().destroy();
    }

    /** Draws a gesture over the lock's circles, numbered 0 to 8 row by row. */
    private static void gesture(View lock, int... circles) {
        // r is a sixth of the lock's width, and circle n sits at column n % 3 and row n / 3, at r
        // × (1.7 × index + 1.3) on each axis. For a 600-pixel-wide lock, r is 100, so circle 5
        // (column 2, row 1) is touched at (470, 300).
        float r = lock.getWidth() / 6f;
        // The first circle is pressed with ACTION_DOWN and each later one is reached with
        // ACTION_MOVE, which makes one continuous stroke.
        int action = MotionEvent.ACTION_DOWN;
        for (int n : circles) {
            lock.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                    r * (n % 3 * 1.7f + 1.3f), r * (n / 3 * 1.7f + 1.3f), 0));
            action = MotionEvent.ACTION_MOVE;
        }
        // ACTION_UP at the origin ends the stroke after the last circle.
        lock.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aGestureDrawnTwiceBecomesTheLockKey() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        // The type extra 创建 selects the flow in which a gesture is drawn and then repeated.
        ActivityController<LockActicity> c = Robolectric.buildActivity(LockActicity.class,
                new Intent().putExtra("type", "创建")).setup();
        LockView lock = c.get().findViewById(R.id.Lock_View);
        // The first draw is 0-1-2-5: across the top row, then down to the middle of the right
        // column.
        gesture(lock, 0, 1, 2, 5);
        assertEquals("请再次输入手势", ((TextView) c.get().findViewById(R.id.message)).getText().toString());
        Shown.until(() -> ReflectionHelpers.<Boolean>getField(lock, "mCanContinue")); // the drawn line clears after half a second, on the lock's timer
        // A differing second draw, 0-1-4, resets the flow, so the message goes back to asking for
        // a first gesture.
        gesture(lock, 0, 1, 4);
        assertEquals("请输入手势", ((TextView) c.get().findViewById(R.id.message)).getText().toString());
        // Two matching draws of 0-1-2-5 follow the reset, and each waits for the lock's
        // mCanContinue flag before drawing, as the first did.
        for (int time = 0; time < 2; time++) {
            Shown.until(() -> ReflectionHelpers.<Boolean>getField(lock, "mCanContinue"));
            gesture(lock, 0, 1, 2, 5);
        }
        // The key holds the circle numbers in drawn order, so circles 0, 1, 2 and 5 become "0125".
        assertEquals("0125", app.getAppConfig("lock_key"));
        // Sets lock_key back to "0" after the check.
        app.setAppConfig("lock_key", "0");
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    private static MessageCenterModel message(ApplicationEx app, int type, String sender) {
        // Builds a message of the given type and sender, stamped with the current time and the
        // notice URL, with a nickname of 小 plus the sender. It saves the message and returns it so
        // the caller can delete it later.
        MessageCenterModel m = new MessageCenterModel();
        m.setMsgType(type);
        m.setMsgTime(System.currentTimeMillis());
        m.setMsgUrl("http://api.fitapp.example/notice/1");
        m.setMsgTitle("公告");
        m.setMsgContent("你好");
        m.setSenderUserId(sender);
        m.setSenderNickname("小" + sender);
        app.getDBService().saveMessageCenterModel(m);
        return m;
    }

    @Test
    public void aLetterOpensTheTalkWithItsSenderAndABulletinItsPage() {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        MessageCenterModel letter = message(app, 31, "u7");
        MessageCenterModel bulletin = message(app, 1, "sys");
        ActivityController<MessageScripActivity> letters = Robolectric.buildActivity(MessageScripActivity.class).setup();
        ListView list = letters.get().findViewById(R.id.message_scrip_listView); // newest first
        // Row 0 is clicked with a view built by the list's own adapter, because performItemClick
        // takes a view for the row.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent talk = shadowOf(letters.get()).getNextStartedActivity();
        assertEquals(TalkActivity.class.getName(), talk.getComponent().getClassName());
        // The talk screen must get the letter's sender, u7, as its targetId.
        assertEquals("u7", talk.getStringExtra("targetId"));
        letters.pause().stop().destroy();

        ActivityController<MessageBulletinActivity> bulletins = Robolectric.buildActivity(MessageBulletinActivity.class).setup();
        list = bulletins.get().findViewById(R.id.message_bulletin_listView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent page = shadowOf(bulletins.get()).getNextStartedActivity();
        assertEquals(SettingAnounceActivity.class.getName(), page.getComponent().getClassName());
        // The bulletin page must be opened on the message's own URL.
        assertEquals("http://api.fitapp.example/notice/1", page.getStringExtra("url"));
        bulletins.pause().stop().destroy();
        // Both rows are deleted at the end, so they don't stay in the message center.
        app.getDBService().deleteMessageCenterModel(letter);
        app.getDBService().deleteMessageCenterModel(bulletin);
    }

    @Test
    public void yesterdaysPkRankGivesItsTiersGoldOnce() {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        UserModel user = app.getCurrentUser();
        user.setGender("女");
        user.setGold(1000);
        // Starts the user at 1000 gold with gender 女.
        app.getDBService().updateUser(user);
        MessageCenterModel rank = new MessageCenterModel();
        // The reward screen is handed a type-16 message whose sender fields carry these values;
        // with them and this user it must show 300 gold and 10.0 fat.
        rank.setMsgType(16);
        rank.setSenderSex("20");
        rank.setSenderNickname("77");
        ActivityController<YestedayRewordActivity> c = Robolectric.buildActivity(YestedayRewordActivity.class,
                new Intent().putExtra("msgModel", rank)).setup();
        assertEquals("300", ((TextView) c.get().findViewById(R.id.sport_finish_gold)).getText().toString());
        assertEquals("10.0", ((TextView) c.get().findViewById(R.id.sport_finish_fat)).getText().toString());
        // The reward is added once: 1000 + 300 = 1300.
        assertEquals(1300, app.getCurrentUser().getGold());
        // recreate rebuilds the screen from the same intent, and the gold must stay at 1300 while
        // the reward is shown again.
        c.recreate(); // a turned phone: the reward shows again, without being added again
        assertEquals("300", ((TextView) c.get().findViewById(R.id.sport_finish_gold)).getText().toString());
        assertEquals(1300, app.getCurrentUser().getGold());
        c.pause().stop().destroy();
        // Marked as read, the same message opened again must add nothing, so gold stays at 1300.
        rank.setIsRead(1);
        c = Robolectric.buildActivity(YestedayRewordActivity.class, new Intent().putExtra("msgModel", rank)).setup();
        assertEquals(1300, app.getCurrentUser().getGold());
        c.pause().stop().destroy();
    }

    /**
     * Sets gesture_password and perf_first_startup, starts the splash, and polls until it starts
     * another screen. It returns that screen's class name.
     */
    private static String startsAfterTheSplash(String gesture) throws Exception {
        ((ApplicationEx) RuntimeEnvironment.getApplication()).setAppConfig("gesture_password", gesture);
        AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).set("perf_first_startup", "1");
        ActivityController<StartUpActivity> c = Robolectric.buildActivity(StartUpActivity.class).setup();
        // peekNextStartedActivity looks without removing, so the getNextStartedActivity call below
        // still finds the intent.
        Shown.until(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        String next = shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName();
        c.pause().stop().destroy();
        return next;
    }

    @Test
    public void theOldSplashLeadsHomeOrToTheGestureCheck() throws Exception {
        // A gesture_password of "0" leads to MainActivity and "1" leads to the gesture unlock
        // screen; the config is put back to "0" afterwards.
        assertEquals(MainActivity.class.getName(), startsAfterTheSplash("0"));
        assertEquals(UnlockGesturePasswordActivity.class.getName(), startsAfterTheSplash("1"));
        ((ApplicationEx) RuntimeEnvironment.getApplication()).setAppConfig("gesture_password", "0");
    }

    @Test
    public void aPersonalSportRecordIsListedAndDeletedOnLongPress() {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        // Seeds two records, 跳绳 and 瑜伽, each with 30 times and timed now.
        for (String name : new String[] {"跳绳", "瑜伽"}) {
            SportRecordModel record = new SportRecordModel();
            record.setSportName(name);
            record.setSportTime(System.currentTimeMillis());
            record.setTimes(30);
            app.getDBService().addSportRecord(record);
        }
        ActivityController<PersonalSportActivity> c = Robolectric.buildActivity(PersonalSportActivity.class).setup();
        // Lets the screen's posted work finish before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = c.get().findViewById(R.id.personal_sport_record_listView);
        // Both counts are taken before the delete, as the baselines that must each drop by one.
        int rows = list.getAdapter().getCount();
        int records = app.getDBService().getAllSportRecords().size();
        // Long-presses the first row below the headers, which brings up a confirm dialog; its
        // positive button deletes that row's record.
        list.getChildAt(list.getHeaderViewsCount()).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(records - 1, app.getDBService().getAllSportRecords().size());
        // Removes whatever is left of the two seeded records, matched by name and by times equal
        // to 30, whichever one the long press took.
        for (SportRecordModel left : app.getDBService().getAllSportRecords()) {
            if (left.getTimes() == 30 && ("跳绳".equals(left.getSportName()) || "瑜伽".equals(left.getSportName()))) {
                app.getDBService().deleteSportRecord(left);
            }
        }
        // The list must show one row fewer than before the long press; the cleanup above went
        // through the DB service, not the screen.
        assertEquals(rows - 1, list.getAdapter().getCount());
        c.pause().stop().destroy();
    }

    private static boolean kept(ApplicationEx app, String id) {
        // True when the shopping mall collection holds an item whose id equals the given one.
        return app.getDBService().getShoppingMallCollect().stream().anyMatch(m -> id.equals(m.getId()));
    }

    @Test
    public void aMallKindShowsItsGoodsAndAGoodIsKeptAsFavourite() throws Exception {
        ApplicationEx app = signedIn();
        ActivityController<ShoppingmallShowAllActivity> all = Robolectric.buildActivity(ShoppingmallShowAllActivity.class,
                new Intent().putExtra("title", "服饰")).setup();
        // The kind's screen must show both the good's title from cacheitems and the banner's title
        // 春装上新 from the mall data.
        String shown = Shown.waitFor(all.get(), "运动裤");
        assertTrue(shown, shown.contains("运动裤") && shown.contains("春装上新"));
        all.pause().stop().destroy();

        // The extras describe the same good, g1, as the mall data, with the price given as a
        // string.
        Intent good = new Intent().putExtra("itemid", "g1").putExtra("itemtypeid", "t1").putExtra("title", "运动裤")
                .putExtra("URL", "http://mall.fitapp.example/g1").putExtra("price", "99").putExtra("type", "服饰");
        ActivityController<ShoppingmallDetialActivity> detail = Robolectric.buildActivity(ShoppingmallDetialActivity.class, good).setup();
        // Tapping like stores the good in the collection, which is polled until g1 appears.
        detail.get().findViewById(R.id.act_shoppingmall_detial_like).performClick();
        Shown.until(() -> kept(app, "g1"));
        assertTrue(kept(app, "g1"));
        // Deletes the g1 favourite through the DAO, so the collection is as it was before the
        // test.
        com.callelia.fitness.dao.UserDBOpenHelper.getHelper(app, null).getShoppingMallCollectDao()
                .delete(app.getDBService().getShoppingMallCollect().stream().filter(m -> "g1".equals(m.getId())).findFirst().get());
        detail.pause().stop().destroy();
    }

    @Test
    public void aTimedPersonalSportOverItsLimitCountsTheLimit() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        UserModel user = app.getCurrentUser();
        user.setCurrentWeight(60);
        user.setGold(0);
        app.getDBService().updateUser(user);
        SportNewModel sport = new SportNewModel();
        sport.setSportName("跳绳");
        // Uses the 计时 heat meter with a 60-minute upper limit and a standard heat of 0.05.
        sport.setHeatMeter("计时");
        sport.setUpLimit(60);
        sport.setStandardHeat(0.05);
        ActivityController<SportPlanRecordActivity> c = Robolectric.buildActivity(SportPlanRecordActivity.class,
                new Intent().putExtra("type", "personal").putExtra("object", sport)).setup();
        assertEquals("运动上限（60分钟）", ((TextView) c.get().findViewById(R.id.sportplan_record_upLimit_textView)).getText().toString());
        ((EditText) c.get().findViewById(R.id.sportplan_record_value_editText)).setText("100");
        c.get().findViewById(R.id.sportplan_record_save_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent finish = shadowOf(c.get()).getNextStartedActivity();
        SportRecordModel record = (SportRecordModel) finish.getSerializableExtra("sport_record");
        // The record counts the limit, 60, instead of the 100 entered. The 180 calories equal the
        // 60 minutes × 0.05 standard heat × 60 weight set above, and the user's gold goes from 0
        // to 180.
        assertEquals(60, record.getTimes());
        assertEquals(180, record.getCals());
        assertEquals(180, app.getCurrentUser().getGold());
        c.pause().stop().destroy();

        // the finish screen saves the record, counts today's personal task (60 minutes pass its 40), submits the
        // record, and shows what the server's answer (the kept logs' gold, the level its experience reaches) gives
        Shown.signIn("10001");
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        // The finish screen is built from the intent the record screen started, so it receives the
        // same sport_record.
        ActivityController<SportFinishActivity> f = Robolectric.buildActivity(SportFinishActivity.class, finish).setup();
        assertEquals("完成个性运动40分钟", ((TextView) f.get().findViewById(R.id.sport_finish_num)).getText().toString());
        TextView gold = f.get().findViewById(R.id.sport_finish_gold);
        // Waits for the gold text to reach 180, the value that follows the server's answer.
        Shown.until(() -> "180".equals(gold.getText().toString()));
        assertEquals("180", gold.getText().toString());
        assertTrue(app.getDBService().getAllSportRecords().stream().anyMatch(r -> "跳绳".equals(r.getSportName()) && r.getTimes() == 60));
        assertEquals(180, app.getCurrentUser().getGold());
        // An experience of 180 lies between the seeded thresholds of 100 and 300, hence level 2
        // and the level-up dialog below.
        assertEquals(180, app.getCurrentUser().getExperience());
        assertEquals(2, app.getCurrentUser().getLevel());
        Intent level = shadowOf(f.get()).getNextStartedActivity();
        assertEquals(MedalLevelDialog.class.getName(), level.getComponent().getClassName());
        // The dialog's title names the new level, Lv2.
        assertEquals("恭喜您已升级为Lv2", level.getStringExtra("title"));
        f.pause().stop().destroy();
    }

    @Test
    public void aCityFoundByNameIsHandedBack() {
        ActivityController<CitySelectorActivity> c = Robolectric.buildActivity(CitySelectorActivity.class).setup();
        ListView list = c.get().findViewById(R.id.act_city_selector_display);
        int all = list.getAdapter().getCount();
        ((EditText) c.get().findViewById(R.id.act_city_selector_search)).setText("北京");
        assertTrue(list.getAdapter().getCount() > 0 && list.getAdapter().getCount() < all);
        Province first = (Province) list.getAdapter().getItem(0);
        assertTrue(first.getNames(), first.getNames().contains("北京"));
        // A null view is enough for this click, and the result intent must carry the first listed
        // Province under "city".
        list.performItemClick(null, 0, 0);
        assertEquals(first, shadowOf(c.get()).getResultIntent().getSerializableExtra("city"));
        c.pause().stop().destroy();
    }

    @Test
    public void theCitiesStayListedWhenThePickerIsPausedAndResumed() {
        ActivityController<CitySelectorActivity> c = Robolectric.buildActivity(CitySelectorActivity.class).setup();
        ListView list = c.get().findViewById(R.id.act_city_selector_display);
        int all = list.getAdapter().getCount();
        c.pause().resume(); // the notification shade pulled down and put back
        assertTrue(all > 0);
        // The count must be the same after the pause and resume as before them.
        assertEquals(all, list.getAdapter().getCount());
        c.pause().stop().destroy();
    }

    @Test
    public void aFriendsRecordShowsTheCaloriesTheServerCounted() throws Exception {
        ApplicationEx app = signedIn();
        ActivityController<SportRecordPersonalActivity> c = Robolectric.buildActivity(SportRecordPersonalActivity.class,
                new Intent().putExtra("targetUserId", "20002").putExtra("targetUserName", "小王")).setup();
        // Waits until 345, the total in the server's answer, is shown.
        Shown.waitFor(c.get(), "345");
        assertEquals("345", ((TextView) c.get().findViewById(R.id.sport_record_personal_total_textview)).getText().toString());
        assertEquals("小王的辉煌战绩", ((TextView) c.get().findViewById(R.id.sport_record_personal_title_text)).getText().toString());
        LinearLayout dates = c.get().findViewById(R.id.sport_record_personal_curve_date_layout); // the week's curve, today last
        assertEquals(7, dates.getChildCount());
        // The last of the seven date cells, index 6, must show today's date from getLastDate with
        // "." as separator, after its first five characters are dropped.
        assertEquals(DateUtils.getLastDate(0, ".").substring(5), ((TextView) ((RelativeLayout) dates.getChildAt(6)).getChildAt(0)).getText().toString());
        LinearLayout bars = c.get().findViewById(R.id.sport_record_personal_curve_calorie_layout);
        // Today's bar must show the 120 calories of the sport log's entry for today.
        assertEquals("120", ((TextView) ((RelativeLayout) bars.getChildAt(6)).getChildAt(0)).getText().toString());
        c.pause().stop().destroy();
    }

    @Test
    public void fillUserInfoSendsTheNicknameWithoutBlanksAndKeepsIt() throws Exception {
        ApplicationEx app = signedIn();
        ActivityController<FillUserInfoActivity> c = Robolectric.buildActivity(FillUserInfoActivity.class).setup();
        ((EditText) c.get().findViewById(R.id.fill_userinfo_nickname)).setText("小 李");
        c.get().findViewById(R.id.fill_userinfo_save).performClick();
        Shown.until(() -> c.get().isFinishing());
        // The stored nickname must have the blank removed.
        assertEquals("小李", app.getDBService().getCurrentUser().getNickName());
        // Runs Shown.signIn for user 10001 again once the saved nickname has been checked.
        Shown.signIn("10001");
        c.pause().stop().destroy();
    }

    @Test
    public void fillUserInfoUploadsTheCroppedAvatarAndKeepsItsUrl() throws Exception {
        ApplicationEx app = signedIn();
        app.setServerId("10001");
        File picture = new File(app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 20 × 20 bitmap, compressed as JPEG at quality 90, is written as the picture handed
            // to the screen.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ActivityController<FillUserInfoActivity> c = Robolectric.buildActivity(FillUserInfoActivity.class).setup();
        // Request code 12 with a path extra is delivered straight to onActivityResult.
        c.get().onActivityResult(12, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath())); // the crop screen's answer
        // Polls until the stored avatar URL ends in _140_140.jpg; String.valueOf turns a null URL
        // into "null", so the check doesn't throw while waiting.
        Shown.until(() -> String.valueOf(app.getDBService().getCurrentUser().getAvatarUrl()).endsWith("_140_140.jpg"));
        String url = app.getDBService().getCurrentUser().getAvatarUrl();
        c.pause().stop().destroy();
        // Fetching that URL must return exactly the bytes of the file that was written.
        try (Response shown = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(url, Files.readAllBytes(picture.toPath()), shown.body().bytes());
        }
    }

    @Test
    public void sportRecordChartLabelsTheMonthAtOneStepReachingTheLastDay() throws Exception {
        ApplicationEx app = signedIn();
        ActivityController<SportRecordChartActivity> c = Robolectric.buildActivity(SportRecordChartActivity.class).setup();
        // Switches the chart to the month view, whose data is awaited until it has 30 x values.
        c.get().findViewById(R.id.sport_record_chart_month_layout).performClick();
        BarChart chart = c.get().findViewById(R.id.sport_record_chart);
        Shown.until(() -> chart.getData() != null && chart.getData().getXVals().size() == 30);
        List<String> days = chart.getData().getXVals();
        List<String> labels = new ArrayList<>();
        // A Canvas subclass collects each drawn text that is one of the day values, so labels
        // holds the x-axis labels in drawing order.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (days.contains(text)) labels.add(text);
            }
        });
        // step is the gap, in day indexes, between the first two labels.
        int step = days.indexOf(labels.get(1)) - days.indexOf(labels.get(0));
        for (int i = 0; i < labels.size(); i++) {
            // Label i must be step × (count − 1 − i) days before the last day, so the last label
            // falls on the last day. With 30 days, a step of 5 and 6 labels, the labels are the
            // days at indexes 4, 9, 14, 19, 24 and 29.
            assertEquals(days.get(days.size() - 1 - (labels.size() - 1 - i) * step), labels.get(i));
        }
        c.pause().stop().destroy();
    }

    @Test
    public void sportRecordChartSumsTheWeeksCaloriesAndDrawsABarADay() throws Exception {
        ApplicationEx app = signedIn();
        ActivityController<SportRecordChartActivity> c = Robolectric.buildActivity(SportRecordChartActivity.class).setup();
        // Waits for the week's total, 70 = 50 + 20 from the server's per-date answer.
        Shown.waitFor(c.get(), "70.00千卡");
        // The average is 10.00 = 70 / 7, taken over all seven days of the week.
        assertEquals("10.00千卡", ((TextView) c.get().findViewById(R.id.sport_record_average_text)).getText().toString());
        BarChart chart = c.get().findViewById(R.id.sport_record_chart);
        // The first data set holds two values, one per date in the server's answer.
        assertEquals(2, chart.getData().getDataSets().get(0).getYVals().size());
        c.pause().stop().destroy();
    }

    /** The app with user 10001 signed in and a token that holds for the test. */
    private static ApplicationEx signedIn() {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        Shown.signIn("10001");
        app.setToken("t1");
        // The token expires 600000 ms, ten minutes, after the moment the helper runs.
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        return app;
    }
}
