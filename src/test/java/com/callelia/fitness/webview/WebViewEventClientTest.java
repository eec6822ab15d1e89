package com.callelia.fitness.webview;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.business.auth.LoginDialogActivity;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5 links: the app's own links open native screens (behind sign-in where the link asks), others load. */
@RunWith(RobolectricTestRunner.class)
public class WebViewEventClientTest {

    @Test
    public void appLinksOpenNativeScreensAndWebLinksStayInThePage() {
        // Stores an empty server id for the current user before the client is built, and the test
        // then expects the link that asks for sign-in to lead to the login dialog.
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId("");
        ApplicationEx.getInstance().getDBService().updateUser(user);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewEventClient client = new WebViewEventClient(page);

        // An empty return means the link was handled by starting a native screen.
        assertEquals("", client.event(null, "fitness://jumpService"));
        assertEquals(CshCenterMainActivity.class.getName(), startedClass(page));
        // The userid query value is passed on as the targetUserId extra.
        assertEquals("", client.event(null, "fitness://userZone?userid=10001"));
        Intent personal = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals("10001", personal.getStringExtra("targetUserId"));
        // The same link with islogin=0 opens the login dialog instead of the personal page.
        assertEquals("", client.event(null, "fitness://userZone?islogin=0&userid=10001"));
        assertEquals(LoginDialogActivity.class.getName(), startedClass(page));
        // A tel: address starts an ACTION_DIAL intent.
        assertEquals("", client.event(null, "tel:4000000000"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());

        String web = "https://m.app.example/html/share.html?id=1";
        // A web address is returned as-is and starts no activity.
        assertEquals(web, client.event(null, web));
        assertNull(shadowOf(page).getNextStartedActivity());
        client.event(null, "fitness://help_back");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPhoneLinkOnADeviceWithoutADialerDoesNotCrash() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // no app on this device takes ACTION_DIAL
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        try {
            assertEquals("", new WebViewEventClient(page).event(null, "tel:4000000000"));
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    /**
     * Reads the next started intent's class, and throws if nothing was started.
     */
    private static String startedClass(Activity page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }
}
