/*
 * Tests the reset-password screen against a stub server with a fresh data directory. An account is
 * registered through the API and the screen's text must show only its single form. A code is then
 * requested and read from the server, a five-character password is refused, and a valid one
 * finishes the screen. The new password is then tried through the API sign-in, whose head ret is
 * expected to be 2.
 */
package com.callelia.fitness.business.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.alveren.stcore.net.RxService;
import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.remote.AuthApi;
import com.callelia.fitness.business.feed.Shown;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

/** Reset password: one form (no older screen's fields); the SMS code sent to the number sets a new password; a short one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theSmsCodeSetsANewPasswordThatSignsIn() throws Exception {
        AuthApi api = RxService.createApiWithoutAuth(AuthApi.class);
        api.mobileRegister(RxService.toRequestBody(new JSONObject().put("account", "13800000021").put("password", "oldpass1")))
                .toBlocking().single();
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        String shown = OnScreen.waitFor(screen.getWindow().getDecorView(), "重置密码");
        // The shown texts are joined by newlines; the three empty entries are the empty fields, so
        // any extra field or label would change this string.
        assertEquals(shown, "返回\n\n\n\n获取验证码\n重置密码\n", shown); // the three fields, empty
        EditText password = screen.findViewById(R.id.reset_password_password_edittext);
        ((EditText) screen.findViewById(R.id.reset_password_mobile_edittext)).setText("13800000021");
        screen.findViewById(R.id.reset_password_code_text).performClick();
        // The code is read from the server's record for the number rather than guessed.
        Shown.until(() -> server.smsCode("13800000021") != null); // as long as a busy machine takes, not a fixed 5 s
        ((EditText) screen.findViewById(R.id.reset_password_code_edittext)).setText(server.smsCode("13800000021"));
        password.setText("12345");
        screen.findViewById(R.id.reset_password_button).performClick();
        // Five characters fall below the six-to-eighteen rule, so the error goes on the password
        // field and the screen stays open.
        assertEquals("请输入6-18位的字母数字组合密码", password.getError().toString());
        assertFalse(screen.isFinishing());
        // Idling here lets anything the refused tap posted run before the retry.
        shadowOf(Looper.getMainLooper()).idle();

        password.setText("newpass2");
        screen.findViewById(R.id.reset_password_button).performClick();
        Shown.until(screen::isFinishing); // the reset's answer, as long as a busy machine takes
        // Signs in through the API with the new password; the head's ret from that answer is
        // compared with 2 below.
        int ret = api.registV6Login(RxService.toRequestBody(new JSONObject().put("account", "13800000021").put("password", "newpass2")))
                .toBlocking().single().getHead().getRet();
        assertTrue(screen.isFinishing());
        assertEquals(2, ret);
    }
}
