/*
 * Tests the account binding screen, which takes the bound login ways and the current way from
 * AppConfig. The first test seeds a mobile and a WeChat binding with mobile as current. It checks
 * each row's text and buttons and the WeChat 已绑定 label's contrast against the page colour. It then
 * signs out through the confirm dialog and expects the guide screen to start. The second test
 * rewrites the stored bindings between pause and resume, so the rows must be read again on resume.
 */
package com.callelia.fitness.business.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** Account binding shows which ways are bound (the one signed in with as current, the others' 已绑定 readable on the page); its one 退出登录 returns to the guide. */
@RunWith(RobolectricTestRunner.class)
public class AccountBindingActivityTest {

    @Test
    public void showsTheBoundWaysAndSignsOut() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        Shown.signIn("10001");
        // The status is a JSON array of name and loginway pairs. It has no QQ entry, so the QQ row
        // keeps its default text and shows its bind button.
        AppConfig.setAccountBindStatus(app, "[{\"name\":\"13800000031\",\"loginway\":\"bymobile\"},{\"name\":\"小明\",\"loginway\":\"byweixin\"}]");
        // Marking bymobile as the current way is what the 当前账号 label on the mobile row is checked
        // against, while the WeChat row reads 已绑定.
        AppConfig.setUserLoginWay(app, "bymobile");
        AccountBindingActivity screen = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        assertEquals("13800000031", text(screen.findViewById(R.id.account_bind_mobile_text)));
        assertEquals("当前账号", text(screen.findViewById(R.id.account_bind_mobile_binded)));
        assertEquals("QQ账号", text(screen.findViewById(R.id.account_bind_qq_text)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.account_bind_qq_bind).getVisibility());
        TextView bound = screen.findViewById(R.id.account_bind_wechat_binded);
        // The cast assumes the window background is a plain colour; that colour is the ground the
        // label's contrast is measured on.
        int page = ((ColorDrawable) screen.getWindow().getDecorView().getBackground()).getColor();
        assertEquals("已绑定", text(bound));
        // calculateContrast gives the ratio of the two relative luminances, from 1 for equal
        // colours up to 21 for black on white.
        assertTrue("已绑定 reads 4.5:1", ColorUtils.calculateContrast(bound.getCurrentTextColor(), page) >= 4.5);

        String shown = OnScreen.waitFor(screen.getWindow().getDecorView(), "退出登录");
        // Equal first and last positions mean 退出登录 occurs exactly once; waitFor already found it,
        // so it cannot be absent.
        assertEquals(shown, shown.indexOf("退出登录"), shown.lastIndexOf("退出登录"));
        OnScreen.tap(screen.findViewById(R.id.account_bind_logout_button));
        // The tap only opens a confirm dialog, and the sign-out starts from that dialog's confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // the sign-out runs on a background task: waited for as long as a busy machine takes, not a fixed 5 s
        Shown.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadGuideActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Utils.isLogin());
        assertTrue(screen.isFinishing());
    }

    /** A way unbound since the screen last showed leaves only its 绑定 button when the screen comes back. */
    @Test
    public void anUnboundWayHidesItsBoundLabel() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        Shown.signIn("10001");
        AppConfig.setAccountBindStatus(app, "[{\"name\":\"13800000031\",\"loginway\":\"bymobile\"},{\"name\":\"小明\",\"loginway\":\"byweixin\"}]");
        AppConfig.setUserLoginWay(app, "bymobile");
        ActivityController<AccountBindingActivity> controller = Robolectric.buildActivity(AccountBindingActivity.class).setup();
        // The byweixin entry is dropped while the screen is still up, as if it had been unbound
        // elsewhere.
        AppConfig.setAccountBindStatus(app, "[{\"name\":\"13800000031\",\"loginway\":\"bymobile\"}]");
        // Pause then resume runs onResume again on the same activity, without recreating it.
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().findViewById(R.id.account_bind_wechat_binded).getVisibility());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.account_bind_wechat_bind).getVisibility());
    }

    /**
     * Reads a view's text as a String; the view must be a TextView or the cast throws.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
