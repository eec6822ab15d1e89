/*
 * Runs the partner screens against a StubServer that holds an application list and a candidate
 * list. Each screen is opened through its ParterRouterPath launch call, then built by open from
 * the intent that call started. Each test signs in user 10001 with the partner cleared and waits
 * for a name. It then clicks, and waits for the result on screen, in a toast, in a kept request
 * file or in the current user. The screen is destroyed before any assertion.
 */
package com.callelia.fitness.business.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * Partners: with none yet, my partner lists the applications; find partner lists candidates and invites one; an
 * invitation accepted makes its sender the partner, and my partner then shows the pair with its week chart.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPartnerActivityTest {
    private static StubServer server;
    /**
     * The data folder the server reads; its kept/ files are read back to see what the app sent.
     */
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        String someone = "{\"userid\":\"30\",\"name\":\"小李\",\"sex\":\"女\",\"city\":\"杭州\",\"age\":25}";
        data = Shown.data("ws/fit/newforum/partner/panerapplylist", "{\"count\":1,\"partnerApplList\":[" + someone + "]}",
                "ws/fit/newforum/partner/findinvitation", "[" + someone.replace("小李", "小张") + "]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startRouter() throws Exception {
    }

    /**
     * Needs a launch call first, because it takes the application's next started activity as the
     * screen's intent. Clearing and saving the partner id makes each screen open with no partner,
     * even after anAcceptedInvitationMakesThePartner has set it to 31.
     */
    private static ActivityController<?> open(Class<? extends android.app.Activity> screen) {
        UserModel user = Shown.signIn("10001");
        user.setPartnerId("");
        ApplicationEx.getInstance().getDBService().updateUser(user);
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void myPartnerListsTheApplications() throws Exception {
        ParterRouterPath.launchMyPartner();
        ActivityController<?> c = open(MyPartnerActivity.class);
        String shown = Shown.waitFor(c.get(), "小李");
        // The screen is closed before asserting, so a failing assertion does not leave it running.
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("我和拍档") && shown.contains("您有1个拍档申请") && shown.contains("杭州"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
    public void anApplyAcceptedInMyPartnerShowsThePairAtOnce() throws Exception {
        ParterRouterPath.launchMyPartner();
        ActivityController<?> c = open(MyPartnerActivity.class);
        Shown.waitFor(c.get(), "小李");
        c.get().findViewById(R.id.model_partner_apply_accept).performClick();
        Shown.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_partner_accept_button) != null); // past the progress dialog
        // The first click only opened the dialog; the dialog's own accept button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_partner_accept_button).performClick();
        String shown = Shown.waitFor(c.get(), "两人本周累计消耗总和");
        TextView monday = c.get().findViewById(R.id.week_text);
        // The label must read 周一, be shown with every ancestor visible, and have a visible part on
        // screen.
        boolean chartShown = "周一".contentEquals(monday.getText()) && monday.isShown() && monday.getGlobalVisibleRect(new Rect());
        View over = over(monday);
        c.pause().stop().destroy();
        // a new pair has no sport this week: its week chart draws (empty), not the load error
        assertTrue(shown, shown.contains("周日") && !shown.contains("网络异常"));
        // and shows: no empty list's panel (暂无数据) over the chart, whose rows are the list's header
        assertTrue("周一 under " + over, chartShown && over == null);
    }

    /** A shown view drawn over v: a later child of v's parent or of an ancestor's parent that overlaps v; else null. */
    private static View over(View v) {
        // at holds v's visible area; other is reused for each later sibling.
        Rect at = new Rect(), other = new Rect();
        v.getGlobalVisibleRect(at);
        // Climbs one level each pass, until the parent is no longer a ViewGroup, as at the view
        // root.
        for (View child = v; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            // Only children after child are checked, since by default a ViewGroup draws its
            // children in index order and later ones land on top.
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View later = parent.getChildAt(i);
                // getGlobalVisibleRect returns false for a view with no visible part.
                // Rect.intersects needs a real overlap, so edges that merely touch do not count.
                if (later.isShown() && later.getGlobalVisibleRect(other) && Rect.intersects(at, other)) return later;
            }
        }
        return null;
    }

    @Test
    public void findPartnerInvitesACandidate() throws Exception {
        ParterRouterPath.launchFindPartner();
        ActivityController<?> c = open(FindPartnerActivity.class);
        String shown = Shown.waitFor(c.get(), "小张");
        assertTrue(shown, shown.contains("小张"));
        c.get().findViewById(R.id.model_partner_apply_send).performClick();
        Shown.until(() -> "拍档邀请已发出".equals(ShadowToast.getTextOfLatestToast()));
        c.pause().stop().destroy();
        assertEquals("拍档邀请已发出", ShadowToast.getTextOfLatestToast());
        // The kept file is named by the URL-encoded request path, and its body must hold the
        // candidate's userid 30.
        assertTrue(new String(Files.readAllBytes(new File(data, "kept/%2Fws%2Ffit%2Fnewforum%2Fpartner%2Finvitepartner.json").toPath())).contains("30"));
    }

    @Test
    public void anAcceptedInvitationMakesThePartner() throws Exception {
        InvitationVO invitation = new InvitationVO();
        invitation.setUserid("31");
        invitation.setName("小周");
        ParterRouterPath.launchPartnerInvitation(invitation, PartnerInvitationActivity.FROM_TYPE_MESSAGE);
        ActivityController<?> c = open(PartnerInvitationActivity.class);
        // The name comes from the InvitationVO passed to the launch call, not from the server.
        assertTrue(Shown.waitFor(c.get(), "小周").contains("小周"));
        c.get().findViewById(R.id.partner_invit_agree_button).performClick();
        // open cleared the partner id, so a value of 31 here can only come from the agree click.
        Shown.until(() -> "31".equals(ApplicationEx.getInstance().getCurrentUser().getPartnerId()));
        c.pause().stop().destroy();
        assertEquals("31", ApplicationEx.getInstance().getCurrentUser().getPartnerId());
    }
}
