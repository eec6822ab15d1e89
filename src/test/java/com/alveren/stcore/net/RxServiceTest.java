/*
 * Starts one StubServer for the whole class and stops it after the last test. The test drives an
 * AuthApi built by RxService through a register call and then a login call. It checks each reply's
 * ret and that both replies name the same user id.
 */
package com.alveren.stcore.net;

import com.alveren.stcore.StCoreAppContext;
import com.callelia.fitness.business.auth.remote.AuthApi;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The app's Retrofit calls go to the code's own host (RxService.BASE_API_URL, https) and reach the
 * server stand-in through the JVM's hosts file and trust store: a user registered there signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StCoreAppContext.class)
public class RxServiceTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // nanoTime in the path gives each run its own data directory under target.
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void registeredUserSignsInThroughTheAppsClient() throws Exception {
        // The no-auth client serves both calls, which are made before any account is signed in.
        AuthApi api = RxService.createApiWithoutAuth(AuthApi.class);
        JSONObject account = new JSONObject().put("account", "13800000000").put("password", "secret1");
        // The two bodies name the password differently: password here, pwd for login below.
        StCoreResponse<SyncDataDto> registered = api.mobileRegister(RxService.toRequestBody(account))
                .toBlocking().single();
        assertEquals(0, registered.getHead().getRet());

        JSONObject login = new JSONObject().put("account", "13800000000").put("pwd", "secret1");
        StCoreResponse<SyncDataDto> signedIn = api.registV6Login(RxService.toRequestBody(login)).toBlocking().single();
        // The login reply is expected with ret 2, not 0, and still carries data.
        assertEquals(2, signedIn.getHead().getRet());
        // The id from register must equal the one nested in the login data's FitUserDataDto, tying
        // the login to the same account.
        assertEquals(registered.getData().getUserid(), signedIn.getData().getFitUserDataDto().getUserid());
    }
}
