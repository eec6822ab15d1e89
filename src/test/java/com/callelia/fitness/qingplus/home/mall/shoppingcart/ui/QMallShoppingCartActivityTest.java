/*
 * Checks the shopping cart screen against a stub cart of two lines, Mat at 12.5 × 2 in status 0
 * and Band at 30 × 1 in status 1, served by one stub server for the class. The tests read the
 * total, tap the check boxes, call the fragment's click handler to settle, and in the last test
 * raise a count and reopen the cart. The data directory sits in a static field because that test
 * reads the saved cart from it through saved.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.fragment.QMallShoppingCartFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The cart: the total counts checked lines in sale (status 0) only, 全选 lets them go and takes them again; settling opens the pay screen with them. */
@RunWith(RobolectricTestRunner.class)
public class QMallShoppingCartActivityTest {
    private static StubServer server;
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = new File("target/stub-data-" + System.nanoTime());
        File cart = new File(data, "mall/v1/shoppingcart/getcart.json");
        cart.getParentFile().mkdirs();
        // Mat counts for 12.5 × 2 = 25 while Band's 30 is left out for its status 1, giving the
        // ￥25.0 expected below.
        Files.write(cart.toPath(), ("{\"body\":\"cart\",\"items\":["
                + "{\"itemId\":\"a\",\"itemName\":\"Mat\",\"price\":12.5,\"count\":2,\"maxCount\":9,\"status\":0},"
                + "{\"itemId\":\"b\",\"itemName\":\"Band\",\"price\":30,\"count\":1,\"maxCount\":9,\"status\":1}]}")
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loadedCartTotalsLinesInSaleAndSettlesThem() throws Exception {
        QMallShoppingCartActivity activity = Robolectric.buildActivity(QMallShoppingCartActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.total_price_tv);
        // Waiting on the ￥ prefix keeps the assertion off whatever the view holds before the cart
        // is shown.
        Shown.until(() -> total.getText().toString().startsWith("￥"));
        assertEquals("￥25.0", total.getText().toString());

        // the screen's bound handler, as its binder calls it
        ((QMallShoppingCartFragment) activity.getSupportFragmentManager().findFragmentByTag(QMallShoppingCartFragment.FRAGMENT_TAG))
                .onClick(activity.findViewById(R.id.settlement_button));
        // getNextStartedActivity returns the intent the settle click started; only status-0 line a
        // is expected in its items.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(QMallShoppingPayActivity.class.getName(), pay.getComponent().getClassName());
        List<Map<String, Object>> items = (List<Map<String, Object>>) pay.getSerializableExtra("items");
        assertEquals(1, items.size());
        assertEquals("a", items.get(0).get("itemId"));
    }

    @Test
    public void chooseAllTakesTheTapAndTheTotalFollows() throws Exception {
        QMallShoppingCartActivity activity = Robolectric.buildActivity(QMallShoppingCartActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.total_price_tv);
        Shown.until(() -> total.getText().toString().startsWith("￥"));
        // findViewById returns the first choose_checkbox in the tree, here Mat's line.
        CheckBox mat = activity.findViewById(R.id.choose_checkbox);
        OnScreen.tap(mat); // the line in sale let go
        // With Mat let go and Band never counted, nothing is left to total.
        assertEquals("￥0.0", total.getText().toString());
        OnScreen.tap(activity.findViewById(R.id.checkbox_all_choose)); // a finger on 全选
        assertTrue(mat.isChecked());
        assertEquals("￥25.0", total.getText().toString());
    }

    @Test
    public void aCountChangedInTheCartIsThereOnTheNextVisit() throws Exception {
        ApplicationEx.getInstance().setServerId("10001"); // signed in, as the sign-in sets it
        ActivityController<QMallShoppingCartActivity> first = Robolectric.buildActivity(QMallShoppingCartActivity.class).setup();
        Shown.waitFor(first.get(), "Mat");
        // The URL-encoded /mall/v1/shoppingcart/savecart under kept/, the file this test reads as
        // the saved cart.
        File kept = new File(data, "kept/%2Fmall%2Fv1%2Fshoppingcart%2Fsavecart.json");
        // as a person looks at the cart before a tap: the screen saves the cart on each total it shows, and on a busy
        // machine a save sent before the tap could come in after the tap's own
        Shown.until(() -> kept.lastModified() < System.currentTimeMillis() - 2000 && saved(kept).contains("\"userId\":\"10001\""));
        // The plus button is the first in the tree, Mat's.
        first.get().findViewById(R.id.edit_plus_textview).performClick(); // Mat: 2 -> 3, saved
        Shown.until(() -> {
            String saved = saved(kept);
            // lastIndexOf finds the last items array, so an earlier save still at count 2 does not
            // pass; with no "items" at all it gives −1 and the +1 makes the whole text checked.
            return saved.substring(saved.lastIndexOf("\"items\"") + 1).contains("\"count\":3"); // the cart kept last
        });
        first.pause().stop().destroy();
        QMallShoppingCartActivity again = Robolectric.buildActivity(QMallShoppingCartActivity.class).setup().get();
        Shown.waitFor(again, "Mat");
        // A 3 here means the reopened screen got back the count the first one saved.
        assertEquals("3", ((TextView) again.findViewById(R.id.edit_count_textview)).getText().toString());
    }

    /**
     * A file not yet written gives "", so the callers' contains checks fail and polling goes on; a
     * missing file's lastModified is 0, so only the contains check holds the wait.
     */
    private static String saved(File kept) {
        try {
            return new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException notYet) {
            return "";
        }
    }
}
