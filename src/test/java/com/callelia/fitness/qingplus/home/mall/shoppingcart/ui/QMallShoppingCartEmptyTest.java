/*
 * Serves an empty cart from a stub server started once for the class, opens the cart screen and
 * checks which controls show. isShown is false when the view or any ancestor is not visible, so a
 * hidden pay bar makes all three of its checks fail to show.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** An empty cart offers 去逛逛; its pay bar, with the check-all box, the total and 结算, is hidden. */
@RunWith(RobolectricTestRunner.class)
public class QMallShoppingCartEmptyTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("mall/v1/shoppingcart/getcart", "{\"body\":\"cart\",\"items\":[]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anEmptyCartHidesSettling() throws Exception {
        QMallShoppingCartActivity cart = Robolectric.buildActivity(QMallShoppingCartActivity.class).setup().get();
        // Waiting on the button means the empty answer has been applied before the hidden views
        // are checked.
        Shown.until(() -> cart.findViewById(R.id.go_shopping_btn).isShown());

        assertTrue(cart.findViewById(R.id.go_shopping_btn).isShown());
        assertFalse(cart.findViewById(R.id.settlement_button).isShown());
        assertFalse(cart.findViewById(R.id.checkbox_all_choose).isShown());
        assertFalse(cart.findViewById(R.id.total_price_tv).isShown());
    }
}
