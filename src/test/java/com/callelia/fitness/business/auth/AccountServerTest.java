/*
 * Drives the app's auth and profile services against a stub server serving the directory
 * Shown.data gives. Each test registers or signs in through AuthService and passes the answer to
 * signIn, which syncs it into the application object as the current user. It then changes the
 * profile through MineService or the edit screen, signs in again and reads what the sync stored.
 * result subscribes to a call and polls until its first value arrives. The server is shared by
 * every test in the class, which is why each test uses its own mobile number.
 */
package com.callelia.fitness.business.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInformationEditActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import stubserver.StubServer;

/**
 * Accounts as the app keeps them on its server: the profile a user confirmed comes back at the next sign-in,
 * and so do a city and an avatar changed later on the profile edit; a login way is bound only with the SMS code sent to
 * it, and the older screens' device sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServerTest {
    private static StubServer server;
    /**
     * JUnit makes a new instance of this class for each test, so this service is not shared
     * between tests.
     */
    private final AuthService auth = new AuthService();
    /**
     * The application object that signIn fills with the current user and binding status the
     * assertions read.
     */
    private final ApplicationEx app = ApplicationEx.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theConfirmedProfileComesBackAtTheNextSignIn() throws Exception {
        // The register answer is synced as a sign-in, so a current user exists before its fields
        // are set.
        signIn(result(auth.mobileRegister("13800000051", "pw", null)));
        UserModel user = app.getCurrentUser();
        user.setNickName("阿强");
        user.setGender("男");
        user.setCurrentWeight(66.5);
        user.setCity("上海");
        user.setBirthday(DateUtils.defaultParse("1992-03-04"));
        // result waits for the save's answer, so the sign-in below reads the saved profile.
        result(new MineService().updateUserInfo(user));

        // The same account signs in again with its password and bymobile; the empty strings leave
        // the social fields blank, and the assertions read the newly synced user.
        signIn(result(auth.registAndLogin("13800000051", "pw", "", "bymobile", "", "", "", "")));
        user = app.getCurrentUser();
        assertEquals("阿强", user.getNickName());
        assertEquals("男", user.getGender());
        assertEquals(66.5, user.getCurrentWeight(), 0.001);
        assertEquals("上海", user.getCity());
        assertEquals("1992-03-04", DateUtils.convertDate(user.getBirthday()));
        // The binding status stored by the sync names the registered mobile.
        assertTrue(AppConfig.getAccountBindStatus(app).contains("\"name\":\"13800000051\""));
    }

    @Test
    public void aCityChangedOnTheProfileEditComesBackAtTheNextSignIn() throws Exception {
        signIn(result(auth.mobileRegister("13800000053", "pw", null)));
        UserModel user = app.getCurrentUser();
        user.setGender("女");
        user.setCity("胖星球");
        user.setHeight(160);
        // The gender, city and height are stored locally and on the server before the edit screen
        // is built, so the city is the only thing the screen changes.
        app.getDBService().updateUser(user);
        result(new MineService().updateUserInfo(user));
        PersonalInformationEditActivity edit = Robolectric.buildActivity(PersonalInformationEditActivity.class).setup().get();
        ((TextView) edit.findViewById(R.id.personal_data_city_textview)).setText("北京");
        ((TitleBarView) edit.findViewById(R.id.titleBar)).getTextView(5).performClick();
        // The screen finishing is taken as the end of its save before the account signs in again.
        Shown.until(edit::isFinishing);

        signIn(result(auth.registAndLogin("13800000053", "pw", "", "bymobile", "", "", "", "")));
        assertEquals("北京", app.getCurrentUser().getCity());
    }

    @Test
    public void anAvatarChosenOnTheProfileEditIsKeptAndComesBackAtTheNextSignIn() throws Exception {
        signIn(result(auth.mobileRegister("13800000054", "pw", null)));
        UserModel user = app.getCurrentUser();
        user.setGender("男");
        app.getDBService().updateUser(user);
        File picture = new File(app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 20 by 20 bitmap compressed as JPEG at quality 90 gives a small real image file to
            // upload.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PersonalInformationEditActivity edit = Robolectric.buildActivity(PersonalInformationEditActivity.class).setup().get();
        // Calls the screen's callback directly with a list holding the one cached file, so no
        // editor UI runs.
        edit.onTuEditTurnAndCutFragmentEditedUrlList(null, new ArrayList<>(Arrays.asList(picture.getPath()))); // the photo editor's answer
        // String.valueOf turns a null URL into "null", so the poll does not throw before the
        // upload stores an http URL.
        Shown.until(() -> String.valueOf(app.getDBService().getCurrentUser().getAvatarUrl()).startsWith("http"));
        String url = app.getDBService().getCurrentUser().getAvatarUrl();
        // The stored URL is fetched and its bytes must equal the file written above, byte for
        // byte.
        try (Response shown = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(url, Files.readAllBytes(picture.toPath()), shown.body().bytes());
        }

        signIn(result(auth.registAndLogin("13800000054", "pw", "", "bymobile", "", "", "", "")));
        assertEquals(url, app.getCurrentUser().getAvatarUrl());
    }

    @Test
    public void aMobileIsBoundOnlyWithTheCodeSentToIt() throws Exception {
        StCoreResponse<SyncDataDto> registered = result(auth.mobileRegister("13800000052", "pw", null));
        signIn(registered); // binding follows the sign-in, under its token
        String userId = registered.getData().getUserid();
        assertEquals(userId, app.getAuthUserId()); // the calls that name the user name this one
        // Errors are collected rather than thrown, so the wait below can end on a refusal.
        List<Throwable> refused = new ArrayList<>();
        // Code 000000 was never requested for this number, so the bind must fail through onError
        // with 验证码错误.
        auth.bindingAccount("13900000052", userId, null, "bymobile", "000000", null, null, null)
                .subscribe(ok -> { }, refused::add);
        Shown.until(() -> !refused.isEmpty());
        assertEquals("验证码错误", refused.get(0).getMessage());

        // A code is requested, then read back from the server's record for that number, so the
        // code that was sent is the one used.
        result(auth.getSmsCode("13900000052"));
        result(auth.bindingAccount("13900000052", userId, null, "bymobile", server.smsCode("13900000052"), null, null, null));
        // Signing in again stores a fresh binding status, which must now list the second number.
        signIn(result(auth.registAndLogin("13800000052", "pw", "", "bymobile", "", "", "", "")));
        assertTrue(AppConfig.getAccountBindStatus(app).contains("13900000052"));
    }

    @Test
    public void theOlderScreensSignInADeviceAndThenItsAccount() throws Exception {
        // Each message is copied with Message.obtain because the looper recycles the original
        // after handleMessage returns.
        List<Message> answers = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers.add(Message.obtain(msg));
            }
        };
        // Registers a device account, after which the current user must have a server id and an
        // entity id.
        app.registDirect(app, handler);
        Shown.until(() -> answers.size() == 1);
        String serverId = app.getCurrentUser().getServerId();
        assertEquals(0, answers.get(0).what);
        assertNotNull(app.getCurrentUser().getEntityId());

        // The registered server id must answer what 0 with a non-empty obj, and 99999 must answer
        // what -1.
        app.loginDirect(app, app.getSid(), serverId, handler);
        Shown.until(() -> answers.size() == 2);
        app.loginDirect(app, app.getSid(), "99999", handler);
        Shown.until(() -> answers.size() == 3);
        assertEquals(0, answers.get(1).what);
        assertTrue(String.valueOf(answers.get(1).obj).length() > 0);
        assertEquals(-1, answers.get(2).what); // an account the server does not hold
    }

    /**
     * Syncs the answer's data and its mobile into the application and its config; this is what
     * makes a registered or signed-in account current.
     */
    private void signIn(StCoreResponse<SyncDataDto> answer) {
        auth.syncAppData(answer.getData(), answer.getData().getFitUserDataDto().getMobilephone(), app, AppConfig.getAppConfig(app));
    }

    /** What the call hands its subscriber on the main thread, as a screen receives it. */
    private static <T> T result(Observable<T> call) throws Exception {
        // Returns the first value passed to onNext once the poll sees it; later values are
        // ignored.
        List<T> answers = new ArrayList<>();
        call.subscribe(answers::add);
        Shown.until(() -> !answers.isEmpty());
        return answers.get(0);
    }
}
