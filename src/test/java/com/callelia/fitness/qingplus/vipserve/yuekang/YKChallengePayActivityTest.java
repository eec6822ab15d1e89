/*
 * Opens YKChallengePayActivity with an item id and an empty body, as its launcher would, against a
 * stub preview order for one item priced at 30. The test checks the shown item, price and phone
 * number. It then accepts the terms, presses join through the activity's onClick and confirms in
 * the popup. It expects a toast saying there is no transaction data and no started activity.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Challenge deposit: the pay screen shows the challenge; paying makes an order the server leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class YKChallengePayActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("mall/v1/pay/getprevieworderinfo", "{\"price\":\"30\","
                + "\"userTel\":\"13800138000\",\"shopItemList\":[{\"itemId\":\"Y1\",\"itemName\":\"Habit\",\"price\":30,"
                + "\"count\":1,\"attributes\":[\"21-day habit\"]}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void depositStaysUnpaid() throws Exception {
        Shown.signIn("10001");
        Intent intent = new Intent().putExtra("itemId", "Y1").putExtra("body", ""); // what lauchActivity hands on
        ActivityController<YKChallengePayActivity> screen = Robolectric.buildActivity(YKChallengePayActivity.class, intent).setup();
        YKChallengePayActivity pay = screen.get();
        // The preview price is rendered as ¥ 30; the item's attribute and the user's phone number
        // must show too.
        String shown = Shown.waitFor(pay, "¥ 30");
        assertTrue(shown, shown.contains("21-day habit") && shown.contains("¥ 30") && shown.contains("13800138000"));

        ((CheckBox) pay.findViewById(R.id.yk_challenge_pay_checkbox_accept)).setChecked(true);
        pay.onClick(pay.findViewById(R.id.yk_challenge_pay_join_btn)); // the bound handler, as its binder calls it
        // Confirms in the latest popup, which is the one the join press opened.
        shadowOf(pay.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_text).performClick();
        // Waits for any toast to appear, then checks its text.
        Shown.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("交易信息为空,无法交易", ShadowToast.getTextOfLatestToast());
        // No payment screen may be started after the trade is refused.
        assertNull(shadowOf(pay).getNextStartedActivity());
        screen.pause().stop().destroy(); // leaves the pay-method observers
    }
}
