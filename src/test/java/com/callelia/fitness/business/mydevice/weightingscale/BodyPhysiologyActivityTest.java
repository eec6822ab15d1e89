/*
 * Opens the weigh-scale screen with a reading in its "ReciveData" extra and the scale's name in
 * "deviceName", then waits for the save bar to show. The tests check the numbers shown, the
 * refusal of a short reading, the record a save stores, and the screen opened with no reading. The
 * last test opens the help screen on its chart. A stub server answers from a fresh directory for
 * the whole class. The current user is updated in the database before a reading, because the shown
 * BMI depends on the user's height.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJScaleBluetoothHelper;
import com.callelia.fitness.util.DateUtils;

import java.io.File;
import java.util.Date;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The older weigh scale: a reading of the electronic scale is read field by field and offered for saving; the help shows its chart. */
@RunWith(RobolectricTestRunner.class)
public class BodyPhysiologyActivityTest {
    /**
     * Shared by every test in the class, started once and stopped after the last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A new directory for each run, so answers kept by an earlier run are not seen.
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void scaleReadingIsShownForSaving() throws Exception {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId("10001");
        user.setGender("女");
        user.setHeight(165);
        // Saved to the database so the screen reads this user back with the new gender and height.
        ApplicationEx.getInstance().getDBService().updateUser(user);
        // weight 68.0 kg, fat 25.0 %, bone 3.0 kg, muscle 45.0 kg, visceral fat 5, water 55.0 %, BMR 1400
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyPhysiologyActivity.class)
                .putExtra("ReciveData", "cf" + "000000" + "02a8" + "00fa" + "1e" + "01c2" + "05" + "0226" + "0578")
                .putExtra("deviceName", QJScaleBluetoothHelper.esWeightName);
        ActivityController<BodyPhysiologyActivity> controller = Robolectric.buildActivity(BodyPhysiologyActivity.class, intent).setup();
        BodyPhysiologyActivity scale = controller.get();
        // The save bar turning visible marks the reading as shown; the sleep gives time to work
        // done off the main thread, and each idle runs what that work posts back.
        for (int i = 0; i < 6000 && scale.findViewById(R.id.bottomView).getVisibility() != View.VISIBLE; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The weight is shown with one decimal place, as 68.0.
        assertEquals("68.0", ((TextView) scale.findViewById(R.id.body_weight)).getText().toString());
        GridView grid = scale.findViewById(R.id.gridview);
        // BMI, visceral fat, water, fat, muscle, bone
        String[] expected = {"25.0", "5.0", "55.0", "25.0", "45.0", "3.0"};
        // The adapter's items are the strings the grid shows, in the order of the comment above;
        // for the BMI, 68 / 1.65² = 68 / 2.7225 ≈ 24.98, which rounds to 25.0.
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], grid.getAdapter().getItem(i));
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void aReadingOnAPhoneWithADecimalCommaIsShown() throws Exception {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId("10001");
        user.setHeight(165);
        ApplicationEx.getInstance().getDBService().updateUser(user);
        // The default locale is process-wide, so the phone's locale is kept here and the finally
        // block puts it back before later tests format numbers.
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a number formatted here reads "68,0", which the parse refused
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyPhysiologyActivity.class)
                    .putExtra("ReciveData", "cf" + "000000" + "02a8" + "00fa" + "1e" + "01c2" + "05" + "0226" + "0578")
                    .putExtra("deviceName", QJScaleBluetoothHelper.esWeightName);
            BodyPhysiologyActivity scale = Robolectric.buildActivity(BodyPhysiologyActivity.class, intent).setup().get();
            Shown.until(() -> scale.findViewById(R.id.bottomView).getVisibility() == View.VISIBLE);
            // Under the German locale the same reading must still give 25.0, written with a point.
            assertEquals("25.0", ((GridView) scale.findViewById(R.id.gridview)).getAdapter().getItem(0)); // the BMI
        } finally {
            Locale.setDefault(phone);
        }
    }

    @Test
    public void aReadingWithoutBodyFatSavesNoneOfTheLastRecords() throws Exception {
        // signIn returns the user, which is changed and saved again here.
        UserModel user = Shown.signIn("10001");
        user.setHeight(165);
        // Born 30 × 366 days ago, so at least 30 years even with the leap days counted; the long
        // literal keeps the product (about 9.5 × 10^11 ms) from overflowing int.
        user.setBirthday(new Date(System.currentTimeMillis() - 30 * 366 * 86_400_000L));
        ApplicationEx.getInstance().getDBService().updateUser(user);
        // A stored record that has body fat, which the new save must not carry over.
        BlueToothWeightingModel last = new BlueToothWeightingModel();
        last.setRweight(70.5);
        last.setRbodyfat(30.0);
        last.setRecordDate(1_700_000_000_000L);
        ApplicationEx.getInstance().getUserDaoHelper().getFindDao().saveBlueToothWeightingModel(last);
        // 68.16 kg, impedance 0: bare feet missed the pads, so no body fat is measured
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyPhysiologyActivity.class)
                .putExtra("ReciveData", String.format("%022d", 0) + "a01a" + String.format("%010d", 0))
                .putExtra("deviceName", QJScaleBluetoothHelper.AliWeightName);
        // The frame is 22 zeros, the weight field a01a, then 10 zeros: 36 characters in all.
        ActivityController<BodyPhysiologyActivity> controller = Robolectric.buildActivity(BodyPhysiologyActivity.class, intent).setup();
        BodyPhysiologyActivity scale = controller.get();
        Shown.until(() -> scale.findViewById(R.id.bottomView).getVisibility() == View.VISIBLE);
        // The save is clicked only once the bar is visible, and the 保存成功 toast marks the save as
        // done.
        scale.findViewById(R.id.save).performClick();
        Shown.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().stop().destroy(); // its weight upload answers no later test
        // Reads the records under today's date in yyyy-MM-dd and takes the first, which must be
        // the new save.
        BlueToothWeightingModel saved = ApplicationEx.getInstance().getUserDaoHelper().getFindDao()
                .selectBlueToothWeightingByStringData(DateUtils.getCurrentDate("yyyy-MM-dd")).get(0);
        assertEquals(68.16, saved.getRweight(), 0.001);
        // The body fat is exactly 0, not the 30.0 of the stored record.
        assertEquals(0.0, saved.getRbodyfat(), 0);
    }

    @Test
    public void aReadingOneCharacterShortIsRefused() throws Exception {
        Shown.signIn("10001");
        // %035d with 0 gives 35 zeros, one character short of the 36 a full frame takes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyPhysiologyActivity.class)
                .putExtra("ReciveData", String.format("%035d", 0)) // its impedance ends at the 36th
                .putExtra("deviceName", QJScaleBluetoothHelper.AliWeightName);
        Robolectric.buildActivity(BodyPhysiologyActivity.class, intent).setup();
        // Waits for any toast, then checks that it is the error.
        Shown.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("测量数据有错误，请重试～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lastSavedMeasurementShowsWithoutAReading() {
        ApplicationEx app = ApplicationEx.getInstance();
        BlueToothWeightingModel older = new BlueToothWeightingModel();
        older.setRweight(72.0);
        older.setRecordDate(1_700_000_000_000L);
        BlueToothWeightingModel last = new BlueToothWeightingModel();
        last.setRweight(70.5);
        // The later record is dated 86,400,000 ms (one day) after the older one, so the screen
        // must show its 70.5 and not 72.0.
        last.setRecordDate(1_700_086_400_000L);
        app.getUserDaoHelper().getFindDao().saveBlueToothWeightingModel(older);
        app.getUserDaoHelper().getFindDao().saveBlueToothWeightingModel(last);
        // Opened with no intent extras, so there is no reading to save.
        BodyPhysiologyActivity report = Robolectric.buildActivity(BodyPhysiologyActivity.class).setup().get();
        assertEquals("70.5", ((TextView) report.findViewById(R.id.body_weight)).getText().toString());
        // with no reading to save, the save bar stays hidden
        assertFalse(report.findViewById(R.id.save).isShown());
    }

    @Test
    public void helpShowsTheWholeChart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyHelpActivity.class).putExtra("type", "1");
        ImageView chart = Robolectric.buildActivity(BodyHelpActivity.class, intent).setup().get().findViewById(R.id.help_icon);
        Shown.until(() -> chart.getDrawable() instanceof BitmapDrawable);
        // the chart is loaded at the size it shows at, not shrunk to the 1 px of an empty picture
        int source = RuntimeEnvironment.getApplication().getResources().getDrawable(R.drawable.fat_standar).getIntrinsicHeight();
        // getIntrinsicHeight gives the chart's height at the running density, and the loaded
        // bitmap must be at least that tall.
        assertTrue(((BitmapDrawable) chart.getDrawable()).getBitmap().getHeight() >= source);
    }
}
