/*
 * Opens the editor for group g1 and sends twice: once with content only, then again after a theme
 * is entered. The first send must leave the editor open. The second must finish it and start
 * TopicEditService with the group id and title. That intent is then run through a service built by
 * hand. The service posts one notification, and the test waits until the service stops itself and
 * the notification is gone.
 */
package com.callelia.fitness.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.service.TopicEditService;
import com.callelia.fitness.ui.community.topic.vo.TopicGroupVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import stubserver.StubServer;

/** A topic written in a group's editor needs a theme, then goes up through TopicEditService, which stops once it is sent. */
@RunWith(RobolectricTestRunner.class)
public class CommunityEditActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole class.
        server = StubServer.start(Shown.data());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTopicNeedsAThemeAndIsSentByTheService() throws Exception {
        Shown.signIn("10001");
        TopicGroupVO group = new TopicGroupVO();
        group.setGrounpid("g1");
        group.setGrounpname("跑步小组");
        group.setFlag("");
        // The editor gets its group from the topic_group extra and its theme from theme.
        Intent open = new Intent().putExtra("theme", "话题组").putExtra("topic_group", group);
        ActivityController<CommunityEditActivity> c = Robolectric.buildActivity(CommunityEditActivity.class, open).setup();
        CommunityEditActivity editor = c.get();
        ((EditText) editor.findViewById(R.id.bbs_edit_content_editText)).setText("第一次跑完十公里");
        // No theme has been entered yet, so the send is refused and the editor stays open.
        editor.findViewById(R.id.bbs_edit_send_button).performClick();
        assertFalse(editor.isFinishing());

        ((EditText) editor.findViewById(R.id.bbs_edit_theme_editText)).setText("十公里");
        editor.findViewById(R.id.bbs_edit_send_button).performClick();
        // With a theme, the editor finishes as it hands the topic over.
        assertTrue(editor.isFinishing());
        // The topic is sent by the started service, not by the activity.
        Intent send = shadowOf(editor).getNextStartedService();
        assertEquals(TopicEditService.class.getName(), send.getComponent().getClassName());
        assertEquals("g1", send.getStringExtra("groupid"));
        assertEquals("十公里", send.getStringExtra("title"));
        // The editor is torn down before the service runs, so the service works on its own.
        c.pause().stop().destroy();

        // startCommand(0, 1) delivers the intent with no flags as start id 1.
        ServiceController<TopicEditService> s = Robolectric.buildService(TopicEditService.class, send).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) s.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // While sending, the service shows one notification.
        assertEquals(1, shadowOf(notifications).size());
        Shown.until(() -> shadowOf(s.get()).isStoppedBySelf());
        assertTrue(shadowOf(s.get()).isStoppedBySelf());
        // Its notification is removed by the time it has stopped itself.
        assertEquals(0, shadowOf(notifications).size());
        s.destroy();
    }
}
