/*
 * Signs in 10001 and serves an invitation list whose one entry belongs to that user. It then opens
 * the invitation form through its launch call with false, and checks the target weight field once
 * the request text has filled in.
 */
package com.callelia.fitness.business.partner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** My partner invitation, opened to edit: the form shows what the invitation holds. */
@RunWith(RobolectricTestRunner.class)
public class PartnerInvitationAddActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/newforum/partner/findinvitation",
                "[{\"userid\":\"10001\",\"name\":\"我\",\"targetweight\":55.5,\"reqother\":\"每天打卡\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void editingMyInvitationShowsItsOwnTargetWeight() throws Exception {
        Shown.signIn("10001");
        ParterRouterPath.launchPartnerInvitationAdd(false);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PartnerInvitationAddActivity> c =
                Robolectric.buildActivity(PartnerInvitationAddActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // 每天打卡 comes only from the reply, so once it is shown the form has been filled from the
        // invitation.
        Shown.waitFor(c.get(), "每天打卡");
        String shown = ((TextView) c.get().findViewById(R.id.partner_invitation_target_weight_editText)).getText().toString();
        c.pause().stop().destroy();
        // The reply's number 55.5 must appear unchanged as text.
        assertEquals("55.5", shown);
    }
}
