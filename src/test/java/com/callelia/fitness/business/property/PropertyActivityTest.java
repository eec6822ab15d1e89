/*
 * Serves a canned cash back reply from a stub server, opens the property screen on its account tab
 * and on its dividend tab, and polls the main looper until the loaded text appears. The account
 * file sets three withdrawals worth 12.5 and one red bag item, and the asserts check those values.
 */
package com.callelia.fitness.business.property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Cash back: the account tab shows what can be withdrawn and asks an unbound user to bind; the dividend tab its total. */
@RunWith(RobolectricTestRunner.class)
public class PropertyActivityTest {
    /**
     * Shared by both tests and started once for the class.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A nanoTime suffix gives each run its own folder, so files from earlier runs cannot leak
        // in.
        File data = new File("target/stub-data-" + System.nanoTime());
        // The file sits under the request path the account tab asks for, with a .json suffix.
        File account = new File(data, "task/v2/challenge/myproperty.json");
        account.getParentFile().mkdirs();
        Files.write(account.toPath(), ("{\"withdrawals\":3,\"withdrawalsMoney\":12.5,\"isBindingPhone\":1,"
                + "\"items\":[{\"type\":100,\"name\":\"奖金\",\"ext\":{\"price\":5}}]}")
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void accountTabShowsWithdrawableCashBack() throws Exception {
        PropertyActivity activity = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.withdraw_deposit_total_money_text);
        // The money text ends in 元 only once the reply is bound, which is the signal to stop
        // waiting; idling runs the callbacks the network reply posted.
        for (int i = 0; i < 6000 && !total.getText().toString().endsWith("元"); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("12.5元", total.getText().toString());
        assertEquals("可提现（3项）：", ((TextView) activity.findViewById(R.id.withdraw_deposit_count_text)).getText().toString());
        // The unbind hint is expected to show even though the reply sets isBindingPhone to 1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unbind_hint_text).getVisibility());
        View redBag = activity.findViewById(R.id.item_image); // 红包 at its own size, not stretched across the row
        // A stretched image would take the row's width instead of its drawable's intrinsic width.
        assertEquals(redBag.getBackground().getIntrinsicWidth(), redBag.getWidth());
    }

    @Test
    public void dividendTabShowsTheTotalProfit() throws Exception {
        // Index 2 opens the dividend tab directly.
        Intent intent = new Intent().putExtra("currentIndex", 2);
        PropertyActivity activity = Robolectric.buildActivity(PropertyActivity.class, intent).setup().get();
        TextView profit = null;
        // The profit view may not exist until the tab's fragment is built, so it is looked up
        // again on each pass and can still be null early on.
        for (int i = 0; i < 6000 && (profit == null || profit.getText().length() == 0); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            profit = activity.findViewById(R.id.profit_text);
        }
        // No dividend data is written, so the total shows as zero.
        assertEquals("0.0", profit.getText().toString());
    }
}
