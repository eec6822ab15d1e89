package com.callelia.fitness.business.auth;

import static com.callelia.fitness.business.plan.PlanReadsTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.fragment.SmsCodeLoginFragment;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.StringUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Objects;

import stubserver.StubServer;

/** Signing in by SMS code gives the app the user's id for its calls; the profile confirmed after it goes under the names the sign-in answer reads. */
@RunWith(RobolectricTestRunner.class)
public class SignedInUserTest {
    private static StubServer server;

    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = Shown.data();
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aNewAccountsIdIsTheOneTheCallsSend() throws Exception {
        signInBySms("13800000031");
        String userId = ApplicationEx.getInstance().getCurrentUser().getServerId();
        assertFalse(StringUtils.isEmpty(userId));
        assertEquals(userId, ApplicationEx.getInstance().getServerId());
    }

    @Test
    public void theConfirmedProfileGoesUnderTheNamesTheSignInAnswerReads() throws Exception {
        signInBySms("13800000032");
        ActivityController<CompleteUserInfoActivity> profile = Robolectric.buildActivity(CompleteUserInfoActivity.class,
                new Intent().putExtra(CompleteUserInfoActivity.KEY_IS_FROM_REGISTER_OR_LOGIN, true)).setup();
        profile.get().findViewById(R.id.perfect_info_complete_button).performClick(); // the shown defaults: 女, 60 kg, target 56 kg
        File kept = new File(data, "kept/%2Fws%2Ffit%2Fv4%2Fuser%2Fupdateuserinfo.json");
        Shown.until(kept::exists);
        profile.pause().stop().destroy();
        JsonObject sent = new JsonParser().parse(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8))
                .getAsJsonArray().get(0).getAsJsonObject();
        // FitUserDataDto's names, as the next sign-in's answer carries them back
        assertEquals("女", sent.get("sex").getAsString());
        assertEquals(60.0, sent.get("weight").getAsDouble(), 0.01);
        assertEquals(56.0, sent.get("targetWeight").getAsDouble(), 0.01);
        assertEquals(ApplicationEx.getInstance().getServerId(), sent.get("userid").getAsString());
    }

    /** The lesson's calories read the BMI: the signed-in user's, from the weight and height the sign-in answer gives. */
    @Test
    public void signingInAgainGivesTheBmiOfTheSavedProfile() throws Exception {
        signInBySms("13800000035");
        UserModel profile = ApplicationEx.getInstance().getCurrentUser();
        profile.setHeight(170);
        profile.setCurrentWeight(68);
        answer(new MineService().updateUserInfo(profile)); // the profile screen's save

        signInBySms("13800000035");
        Shown.until(() -> ApplicationEx.getInstance().getCurrentUser().getHeight() == 170); // the answer's profile taken in after its token
        assertEquals(23.5, ApplicationEx.getInstance().getCurrentUser().getBmi(), 0.01); // 68 kg / 1.7 m squared
    }

    @Test
    public void aPartnerAgreedToIsStillThePartnerAfterSigningInAgain() throws Exception {
        signInBySms("13800000033");
        String invited = ApplicationEx.getInstance().getServerId();
        signInBySms("13800000034");
        String inviter = ApplicationEx.getInstance().getServerId();
        answer(new MineService().invitePartner(invited)); // 找拍档's invite
        signInBySms("13800000033");
        answer(new MineService().confirmPartner(inviter, "agree_partner")); // 我的拍档 → 同意

        signInBySms("13800000033");
        Shown.until(() -> inviter.equals(ApplicationEx.getInstance().getCurrentUser().getPartnerId())); // taken in after the token
        assertEquals(inviter, ApplicationEx.getInstance().getCurrentUser().getPartnerId());
    }

    /** As a person does on the code tab: the number, the code the stand-in sent, the agreement, sign in; until the answer is taken in. */
    private static void signInBySms(String mobile) throws Exception {
        ActivityController<RegisterLoginActivity> c = Robolectric.buildActivity(RegisterLoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View form = null;
        for (Fragment tab : c.get().getSupportFragmentManager().getFragments()) {
            form = tab instanceof SmsCodeLoginFragment ? tab.getView() : form;
        }
        ((EditText) form.findViewById(R.id.smscode_login_mobile_edittext)).setText(mobile);
        String before = server.smsCode(mobile);
        String token = ApplicationEx.getInstance().getToken();
        form.findViewById(R.id.smscode_login_code_text).performClick();
        Shown.until(() -> server.smsCode(mobile) != null && !server.smsCode(mobile).equals(before));
        shadowOf(Looper.getMainLooper()).idle(); // the screen runs on while the person reads the code (its click debounce ends)
        ((EditText) form.findViewById(R.id.smscode_login_code_edittext)).setText(server.smsCode(mobile));
        form.findViewById(R.id.checkbox_accept).performClick();
        form.findViewById(R.id.smscode_login_button).performClick();
        Shown.until(() -> !StringUtils.isEmpty(ApplicationEx.getInstance().getCurrentUser().getServerId())
                && !Objects.equals(token, ApplicationEx.getInstance().getToken()));
        c.pause().stop().destroy();
    }
}
