/*
 * Drives the exchange editor from end to end. A plain activity asks it to launch with one label,
 * and the editor is built from the intent that launch recorded. A typed post is then sent, and the
 * send is checked through the service intent it starts and through the editor finishing. That
 * intent is run through ExchangeEditService by hand until the service stops itself.
 */
package com.callelia.fitness.ui.community.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.service.ExchangeEditService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import stubserver.StubServer;

/** A post written under a label goes up through ExchangeEditService with the labels its text names, then the community tab opens. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeEditActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aPostIsSentWithTheLabelsItsTextNames() throws Exception {
        Shown.signIn("10001");
        LabelVO label = new LabelVO();
        label.setId("L1");
        label.setName("#早餐打卡#");
        Activity app = Robolectric.setupActivity(Activity.class);
        // The launch only records an intent on the plain activity's shadow; the editor is built
        // from that intent on the next line.
        ExchangeEditActivity.launchUiFromTagGroup(app, Collections.singletonList(label));
        ActivityController<ExchangeEditActivity> c = Robolectric.buildActivity(ExchangeEditActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ((EditText) c.get().findViewById(R.id.content_editText)).setText("#早餐打卡# 燕麦加牛奶");
        // The text opens with the label's exact name, #早餐打卡#, so the send should carry that
        // label's id, L1, in the labelids extra.
        c.get().findViewById(R.id.exchange_send_button).performClick();
        Intent send = shadowOf(c.get()).getNextStartedService();
        assertEquals(ExchangeEditService.class.getName(), send.getComponent().getClassName());
        assertEquals("L1", send.getStringExtra("labelids"));
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();

        // startCommand(0, 1) passes no flags and start id 1; the service runs from the captured
        // intent, so it receives exactly what the editor put in it.
        ServiceController<ExchangeEditService> s = Robolectric.buildService(ExchangeEditService.class, send).create().startCommand(0, 1);
        // The service ends on its own time, so the test polls for the self-stop and then asserts
        // it, which fails the test if the wait gave up.
        Shown.until(() -> shadowOf(s.get()).isStoppedBySelf());
        assertTrue(shadowOf(s.get()).isStoppedBySelf());
        assertEquals(MainActivity.class.getName(),
                shadowOf(s.get().getApplication()).getNextStartedActivity().getComponent().getClassName());
        s.destroy();
    }
}
