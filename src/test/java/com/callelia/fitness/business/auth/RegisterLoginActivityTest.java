/*
 * Tests the sign-in screen, whose password, SMS-code and social tabs are support fragments. form
 * finds a tab's view by fragment type, and click taps a view and then runs the main looper. A stub
 * server with a fresh data directory answers the password sign-in. That sign-in must be refused
 * without a password and open the home screen once a password is typed and the agreement box is
 * ticked. The other tests check password masking, the SMS tab's input checks, the get-code
 * countdown, and the contrast of the social buttons' words on their drawn background.
 */
package com.callelia.fitness.business.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.stcore.net.RxService;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.fragment.PasswordLoginFragment;
import com.callelia.fitness.business.auth.fragment.SmsCodeLoginFragment;
import com.callelia.fitness.business.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.business.auth.remote.AuthApi;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in: each tab checks its input; the password tab signs a registered account in and opens the home. */
@RunWith(RobolectricTestRunner.class)
public class RegisterLoginActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // System.nanoTime in the directory name gives each run an empty data directory, so the
        // number registered below is new to the server.
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aRegisteredAccountSignsInWithItsPasswordOnceTheAgreementIsAccepted() throws Exception {
        JSONObject account = new JSONObject().put("account", "13800000001").put("password", "secret1");
        // The account is registered straight through the API, blocking for the answer; the
        // returned user id is compared with the signed-in user at the end.
        String userId = RxService.createApiWithoutAuth(AuthApi.class).mobileRegister(RxService.toRequestBody(account))
                .toBlocking().single().getData().getUserid();

        RegisterLoginActivity activity = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        // Running the main looper lets the tab fragments attach, so form can find their views.
        shadowOf(Looper.getMainLooper()).idle();
        View form = form(activity, PasswordLoginFragment.class);
        EditText mobile = form.findViewById(R.id.password_login_mobile_edittext);
        EditText password = form.findViewById(R.id.password_login_password_edittext);
        mobile.setText("13800000001");
        // With a mobile but no password, the tap puts the password error on its field and starts
        // nothing, as the null check below confirms.
        click(form, R.id.password_login_button);
        assertEquals(activity.getString(R.string.account_login_password_error), password.getError().toString());

        assertNull(shadowOf(activity).getNextStartedActivity());

        password.setText("secret1");
        click(form, R.id.checkbox_accept);
        click(form, R.id.password_login_button);
        // the sign-in's answer, waited for as long as a busy machine takes, not a fixed 5 s
        Shown.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The current user's server id must equal the id the register call returned, so the
        // sign-in answer was synced.
        assertEquals(userId, ApplicationEx.getInstance().getCurrentUser().getServerId());
    }

    @Test
    public void thePasswordTabShowsDotsForWhatIsTyped() {
        RegisterLoginActivity activity = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText password = form(activity, PasswordLoginFragment.class).findViewById(R.id.password_login_password_edittext);
        password.setText("secret1");
        // Seven typed characters must lay out as seven U+2022 bullets, so the field masks what is
        // typed.
        assertEquals("\u2022\u2022\u2022\u2022\u2022\u2022\u2022", password.getLayout().getText().toString());
    }

    @Test
    public void theSmsTabTakesOnlyAValidMobileAndACode() {
        RegisterLoginActivity activity = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View form = form(activity, SmsCodeLoginFragment.class);
        EditText mobile = form.findViewById(R.id.smscode_login_mobile_edittext);
        EditText code = form.findViewById(R.id.smscode_login_code_edittext);
        code.setText("123456");
        // Ten digits, one short of the eleven in 13800000002, keep both the get-code label and the
        // sign-in button disabled.
        mobile.setText("1380000000");
        assertFalse(form.findViewById(R.id.smscode_login_code_text).isEnabled());
        assertFalse(form.findViewById(R.id.smscode_login_button).isEnabled());
        // performClick calls the listener directly even on the disabled button, and the mobile
        // field's format error is expected to follow.
        click(form, R.id.smscode_login_button);
        assertEquals("手机号码格式不正确", mobile.getError().toString());

        mobile.setText("13800000002");
        assertTrue(form.findViewById(R.id.smscode_login_code_text).isEnabled());
        assertTrue(form.findViewById(R.id.smscode_login_button).isEnabled());
        // With a valid mobile, the empty code is what is left to refuse, so the error goes on the
        // code field and no screen starts.
        code.setText("");
        click(form, R.id.smscode_login_button);
        assertEquals("请输入验证码", code.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Typing the code while the get-code countdown runs leaves 获取验证码 off (no second request); it comes back when the countdown ends. */
    @Test
    public void theGetCodeLabelStaysOffUntilItsCountdownEnds() {
        RegisterLoginActivity activity = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View form = form(activity, SmsCodeLoginFragment.class);
        ((EditText) form.findViewById(R.id.smscode_login_mobile_edittext)).setText("13800000003");
        // Tapping the label with a valid number starts the countdown; typing a code next must not
        // enable the label again.
        click(form, R.id.smscode_login_code_text);
        ((EditText) form.findViewById(R.id.smscode_login_code_edittext)).setText("1");
        assertFalse(form.findViewById(R.id.smscode_login_code_text).isEnabled());
        // idleFor moves the main looper's clock forward 61 seconds, running every delayed step of
        // the countdown that falls in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(form.findViewById(R.id.smscode_login_code_text).isEnabled());
    }

    /** Each social button's word, in its own ink, reads at 4.5:1 on the button as drawn (微信 read 4.10). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the framework's button ground drawn as a phone draws it
    public void otherLoginWaysShowTheSocialButtons() {
        RegisterLoginActivity activity = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View social = form(activity, SocialLoginFragment.class);
        // The social buttons stay hidden until the arrow row expands them.
        assertFalse(social.findViewById(R.id.social_login_qq_button).isShown());
        click(social, R.id.social_login_way_arrow_layout); // 其他登录方式
        for (int id : new int[]{R.id.social_login_qq_button, R.id.social_login_weibo_button, R.id.social_login_webchat_button}) {
            View button = social.findViewById(id);
            assertTrue(button.isShown());
            // A button is either the TextView itself or a group whose first child holds the word.
            TextView word = button instanceof TextView ? (TextView) button : (TextView) ((ViewGroup) button).getChildAt(0);
            // The bitmap is the button's size, and the page background is painted first so
            // translucent parts of the button blend over it.
            Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(drawn);
            activity.getWindow().getDecorView().getBackground().draw(canvas); // the page under the button
            // The drawable is drawn onto a fresh canvas rather than by its view, so it needs its
            // bounds set explicitly.
            button.getBackground().setBounds(0, 0, button.getWidth(), button.getHeight());
            button.getBackground().draw(canvas);
            Map<Integer, Integer> count = new HashMap<>();
            for (int x = 0; x < drawn.getWidth(); x++) {
                count.merge(drawn.getPixel(x, drawn.getHeight() / 2), 1, Integer::sum); // across the middle, where the word stands
            }
            // The most frequent colour along the middle row is taken as the ground, so thin edges
            // and corners do not decide it. For example, on a 300 px wide button the ground is
            // whichever colour fills the most of those 300 pixels.
            int ground = count.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
            double ratio = ColorUtils.calculateContrast(word.getCurrentTextColor(), ground);
            assertTrue(word.getText() + " reads at " + ratio, ratio >= 4.5);
        }
    }

    private static View form(RegisterLoginActivity activity, Class<? extends Fragment> type) {
        View form = null;
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // When several fragments match, the last one's view is kept; when none matches, the
            // result is null.
            form = type.isInstance(tab) ? tab.getView() : form;
        }
        return form;
    }

    private static void click(View form, int id) {
        form.findViewById(id).performClick();
        // Running the looper after each click lets the work the click posted run before the next
        // step reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
