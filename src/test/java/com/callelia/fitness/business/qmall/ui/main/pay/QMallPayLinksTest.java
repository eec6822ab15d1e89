/*
 * Opens the camp pay screen as the camp page's buy link does, waits for the stub order to show,
 * then taps a link on it. The two links tested are the agreement and the package inventory. Each
 * test builds the screen the link starts from the recorded intent and checks its text.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The camp pay screen's links: the mall agreement and the package's inventory. */
@RunWith(RobolectricTestRunner.class)
public class QMallPayLinksTest {
    /**
     * Shared by both tests and started once.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The order has one service item, Scale, with count 2 and a description, which the
        // inventory test expects to see; the coupon maps are empty.
        server = StubServer.start(Shown.data("qm/pay/getpayorderinfo", "{\"price\":\"99\",\"campTypeName\":\"Camp A\","
                + "\"address\":\"Road 1\",\"userName\":\"Li\",\"userTel\":\"138\",\"district\":\"GD,GZ\",\"isChat\":1,"
                + "\"campType\":0,\"profitNum\":0,\"customerCouponsNum\":{},\"customerCouponsDto\":{},"
                + "\"serviceItemDto\":[{\"itemName\":\"Scale\",\"count\":2,\"description\":\"Smart scale\"}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Returns the controller so each caller can destroy the pay screen itself.
     */
    private static ActivityController<QMallPayActivity> payScreen() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        QMallContants.distributePayActivityClass(page, "7", "1", "", QMallContants.QMallPayContants.PAY_STABDARD,
                1, 99, "", "", false, 0); // what the camp page's buy link calls
        // The pay screen is built from the intent the helper started, so its extras are exactly
        // what the buy link passes.
        Intent intent = shadowOf(page).getNextStartedActivity();
        ActivityController<QMallPayActivity> pay = Robolectric.buildActivity(QMallPayActivity.class, intent).setup();
        // The camp name shows only after the order reply is bound, so the links are not tapped
        // before then.
        Shown.waitFor(pay.get(), "Camp A");
        return pay;
    }

    @Test
    public void agreementShowsTheMallAgreement() throws Exception {
        ActivityController<QMallPayActivity> screen = payScreen();
        QMallPayActivity pay = screen.get();
        // The click handler is called directly, not through a view click.
        pay.onClick(pay.findViewById(R.id.agreement_accept_layout));
        Intent next = shadowOf(pay).getNextStartedActivity();
        // The agreement screen is built from the started intent and waited on until 协议 shows.
        String shown = Shown.waitFor(Robolectric.buildActivity(QMallAgreementActivity.class, next).setup().get(), "协议");
        // The title and the coach_agreementV2 text are expected on adjacent lines.
        assertTrue(shown, shown.contains("轻Mall用户协议\n" + pay.getString(R.string.coach_agreementV2)));
        screen.pause().stop().destroy(); // the pay screen leaves the pay-method observers
    }

    @Test
    public void inventoryListsThePackageItems() throws Exception {
        ActivityController<QMallPayActivity> screen = payScreen();
        QMallPayActivity pay = screen.get();
        // The inventory is opened from the package row.
        pay.onClick(pay.findViewById(R.id.package_item_all_layout));
        Intent next = shadowOf(pay).getNextStartedActivity();
        // x2 is the item's count of 2 and shows once the items are listed.
        String shown = Shown.waitFor(Robolectric.buildActivity(QMallPackageInventoryListActivity.class, next).setup().get(), "x2");
        // Name, description and count are expected one per line, in that order.
        assertTrue(shown, shown.contains("套餐清单") && shown.contains("Scale\nSmart scale\nx2"));
        // Destroying the pay screen removes its pay-method observers so they do not carry into the
        // next test.
        screen.pause().stop().destroy();
    }
}
