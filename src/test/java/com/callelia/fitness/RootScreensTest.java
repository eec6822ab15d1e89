/*
 * Exercises screens built on the root BaseActivity against one stub server started for the class
 * and stopped after all tests. The QQ tests bind one openid in the app config, open the
 * instruction screen with another, and check what the prompt's buttons lead to, then reset the
 * config and open id. The guide screen must load a course page in its WebView. The password screen
 * must show only the first failing field check per submit, and with a registered account must
 * refuse a wrong old password and then change it on the server.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.auth.remote.AuthApi;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** The oldest generation's screens on the root BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class RootScreensTest {
    /**
     * Shared by every test in the class through the static start and stop hooks.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The nanoTime suffix gives each class run a fresh data directory, so accounts registered
        // by an earlier run cannot collide with the one registered here.
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void otherQqAccountIsOfferedTheLoginScreen() {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        app.setAppConfig("openid", "bound");
        // An openid differing from the bound one is what raises the prompt read just below.
        Intent intent = new Intent(app, MenuInstructionActivity.class).putExtra("openid", "other");
        ActivityController<MenuInstructionActivity> c = Robolectric.buildActivity(MenuInstructionActivity.class, intent).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted main-thread work so the click's effect is recorded before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RegisterLoginActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        c.get().findViewById(R.id.menu_instruction_back_button).performClick();
        assertTrue(c.get().isFinishing());
        c.destroy();
        // Resets the openid config and open id so the bound account does not carry into later
        // tests.
        app.setAppConfig("openid", "");
        app.setOpenId("0");
    }

    @Test
    public void aCancelledQqPromptStaysAwayWhenTheScreenResumes() {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        app.setAppConfig("openid", "bound");
        Intent intent = new Intent(app, MenuInstructionActivity.class).putExtra("openid", "other");
        ActivityController<MenuInstructionActivity> c = Robolectric.buildActivity(MenuInstructionActivity.class, intent).setup();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Resuming is where a prompt would be raised again; the same dialog object being latest
        // means none was.
        c.pause().resume();
        assertTrue(prompt == ShadowAlertDialog.getLatestDialog());
        c.pause().stop().destroy();
        app.setAppConfig("openid", "");
        app.setOpenId("0");
    }

    @Test
    public void guideShowsTheGuidePage() {
        ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class).setup();
        String url = shadowOf((WebView) c.get().findViewById(R.id.guide_webView)).getLastLoadedUrl();
        // Only the path end is checked, so the host serving the page can vary.
        assertTrue(url, url.endsWith("/fit/page/course/1"));
        c.get().findViewById(R.id.setting_guide_back_button).performClick();
        assertTrue(c.get().isFinishing());
        c.destroy();
    }

    @Test
    public void updatePasswordShowsOnlyTheFirstFailedCheck() {
        ActivityController<UpdatePasswordActivity> c = Robolectric.buildActivity(UpdatePasswordActivity.class).setup();
        UpdatePasswordActivity a = c.get();
        EditText old = a.findViewById(R.id.update_password_old_edittext);
        EditText pwd = a.findViewById(R.id.update_password_new_edittext);
        EditText confirm = a.findViewById(R.id.update_password_new_confirm_edittext);
        // Five characters in the new field while the old one is empty: the first submit must flag
        // only the old field and leave the short new password unflagged.
        pwd.setText("12345");
        a.findViewById(R.id.update_password_sumbit_button).performClick();
        assertEquals("旧密码不能为空！", old.getError().toString());
        assertNull(pwd.getError());
        old.setText("old");
        a.findViewById(R.id.update_password_sumbit_button).performClick();
        assertEquals("新密码不能少于6位！", pwd.getError().toString());
        pwd.setText("123456");
        confirm.setText("123457");
        a.findViewById(R.id.update_password_sumbit_button).performClick();
        assertEquals("两次密码不一致！", confirm.getError().toString());
        // No failed submit may close the screen.
        assertTrue(!a.isFinishing());
        c.destroy();
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneSetsTheNewPassword() throws Exception {
        // Registers a fresh account on the stub server so the old password is known.
        AuthApi api = RxService.createApiWithoutAuth(AuthApi.class);
        String userid = api.mobileRegister(RxService.toRequestBody(new JSONObject().put("account", "13800000031")
                .put("password", "oldpass1"))).toBlocking().single().getData().getUserid();
        UserModel user = Shown.signIn(userid);
        // The email field is set to the account number, which the screen uses when it calls the
        // server.
        user.setEmail("13800000031"); // as the sign-in keeps the account
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<UpdatePasswordActivity> c = Robolectric.buildActivity(UpdatePasswordActivity.class).setup();
        UpdatePasswordActivity a = c.get();
        ((EditText) a.findViewById(R.id.update_password_new_edittext)).setText("newpass2");
        ((EditText) a.findViewById(R.id.update_password_new_confirm_edittext)).setText("newpass2");
        ((EditText) a.findViewById(R.id.update_password_old_edittext)).setText("wrong1");
        a.findViewById(R.id.update_password_sumbit_button).performClick();
        // The check runs against the server, so the test waits for any toast before reading its
        // text.
        Shown.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.update_password_old_edittext)).setText("oldpass1");
        a.findViewById(R.id.update_password_sumbit_button).performClick();
        // On success the screen finishes, so finishing is the signal that the change completed.
        Shown.until(a::isFinishing);
        assertEquals("密码修改成功!", ShadowToast.getTextOfLatestToast());
        // Both logins go to the server: the new password and the old one must come back with
        // different head codes, 2 and 1.
        assertEquals(2, login(api, "newpass2"));
        assertEquals(1, login(api, "oldpass1"));
        c.destroy();
    }

    /**
     * Logs in with the fixed account and returns the response head's ret code.
     */
    private static int login(AuthApi api, String password) throws Exception {
        return api.registV6Login(RxService.toRequestBody(new JSONObject().put("account", "13800000031").put("pwd", password)))
                .toBlocking().single().getHead().getRet();
    }
}
