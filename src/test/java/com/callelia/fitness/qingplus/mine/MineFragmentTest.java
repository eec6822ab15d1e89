/*
 * Registers an account against the stub server, syncs the returned data into the app as the
 * signed-in user, and saves a new nickname through MineService. It then opens MainActivity on tab
 * index 4. The nickname and the account's code id must be on screen, and the VIP services row must
 * start MyVipServiceAcitivity. The stub server serves Shown.data() and runs for the whole class.
 */
package com.callelia.fitness.qingplus.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alveren.stcore.net.RxService;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.remote.AuthApi;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The mine tab shows the signed-in user's space (the profile the user confirmed, kept by the server) and opens my VIP services. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void mineTabShowsTheUsersSpaceAndOpensMyVipServices() throws Exception {
        // toBlocking().single() waits for the one response and throws if the call fails or emits
        // no item or more than one.
        SyncDataDto signedIn = RxService.createApiWithoutAuth(AuthApi.class).mobileRegister(RxService.toRequestBody(
                new JSONObject().put("account", "13800000031").put("password", "pw"))).toBlocking().single().getData();
        ApplicationEx app = ApplicationEx.getInstance();
        // Syncing makes the registered account the current user, so the nickname below is set on
        // that user.
        new AuthService().syncAppData(signedIn, "13800000031", app, AppConfig.getAppConfig(app));
        UserModel user = app.getCurrentUser();
        user.setNickName("小明");
        List<String> saved = new ArrayList<>();
        // Sends the changed profile; saved collects each emitted result, and the test waits until
        // one arrives before opening the tab.
        new MineService().updateUserInfo(user).subscribe(saved::add);
        Shown.until(() -> !saved.isEmpty());

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.KEY_TAB_POS, 4)).setup();
        String shown = Shown.waitFor(home.get(), "小明");
        home.get().findViewById(R.id.mine_vipservice_layout).performClick();
        // Runs the tasks queued on the main looper, so work posted by the click has run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        // The activity is torn down before the assertions, so a failed assertion leaves no live
        // activity behind.
        home.pause().stop().destroy();
        assertTrue(shown, shown.contains("小明") && shown.contains("ID:" + signedIn.getCodeid()));
        assertEquals(MyVipServiceAcitivity.class.getName(), next.getComponent().getClassName());
    }
}
