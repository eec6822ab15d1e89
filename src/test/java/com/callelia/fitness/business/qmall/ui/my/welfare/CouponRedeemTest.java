/*
 * Registers an account through the app's API client against the stub server, then stores the
 * result in the application so the coupon screen opens signed in. It then types three codes in
 * turn into the code box, taps exchange and waits for a toast each time. The expected texts are
 * checked in a fixed order: an unknown code, the held code, and the held code again. The third
 * attempt can only pass if the second one succeeded.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.alveren.stcore.net.RxService;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.remote.AuthApi;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My coupons: a code the mall holds is redeemed once, any other is refused. */
@RunWith(RobolectricTestRunner.class)
public class CouponRedeemTest {

    @Test
    public void onlyAHeldCodeIsRedeemedAndOnlyOnce() throws Exception {
        StubServer server = StubServer.start(Shown.data("qm/customer/redeemcoupon",
                "[{\"code\":\"NEWYEAR10\",\"value\":10,\"condition\":99,\"isOverdue\":\"N\"}]"));
        try {
            // toBlocking().single() blocks until the one response arrives, so the account exists
            // before syncing.
            SyncDataDto signedIn = RxService.createApiWithoutAuth(AuthApi.class).mobileRegister(RxService.toRequestBody(
                    new JSONObject().put("account", "13800000061").put("password", "pw"))).toBlocking().single().getData();
            ApplicationEx app = ApplicationEx.getInstance();
            // Must run before the activity is built, as the screen is set up with whatever sign-in
            // data the application holds at that moment.
            new AuthService().syncAppData(signedIn, "13800000061", app, AppConfig.getAppConfig(app));
            ActivityController<MyCouponListActivity> c = Robolectric.buildActivity(MyCouponListActivity.class,
                    new Intent().putExtra("type", -1)).setup();
            Shown.waitFor(c.get(), "");
            // Order matters: the third attempt repeats the second's code and expects the refusal
            // text.
            for (String[] attempt : new String[][]{{"WRONG123", "兑换码无效或已兑换"}, {"NEWYEAR10", "兑换成功"},
                    {"NEWYEAR10", "兑换码无效或已兑换"}}) {
                // Clearing toasts first lets the wait below see only the toast this attempt
                // produces.
                ShadowToast.reset();
                ((EditText) c.get().findViewById(R.id.code_edit)).setText(attempt[0]);
                c.get().findViewById(R.id.exchange_btn).performClick();
                Shown.until(() -> ShadowToast.getTextOfLatestToast() != null);
                // The code serves as the assertion message, so a failure names the attempt that
                // failed.
                assertEquals(attempt[0], attempt[1], ShadowToast.getTextOfLatestToast());
            }
            c.pause().stop().destroy();
        } finally {
            // Stops the server even when an attempt fails.
            server.stop();
        }
    }
}
