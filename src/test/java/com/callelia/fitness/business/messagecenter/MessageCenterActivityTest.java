package com.callelia.fitness.business.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.db.MessageCenterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Private letters arrive; the message centre shows one session per sender, after its header. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private static String letter(String sender, String content, String date) {
        return "{\"msgType\":30,\"senderid\":\"" + sender + "\",\"sendername\":\"n" + sender + "\",\"content\":\""
                + content + "\",\"date\":\"" + date + "\"}";
    }

    @Test
    public void lettersOfOneSenderMakeOneSession() {
        MessageCenterModel.praseScripMsg(JSON.parseArray("[" + letter("u1", "hi", "2024-01-01 10:00:00") + ","
                + letter("u2", "yo", "2024-01-01 11:00:00") + "," + letter("u1", "again", "2024-01-01 12:00:00") + "]"));

        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
    public void theLetterSessionsShowBelowTheHeaderOnThePage() throws Exception {
        MessageCenterModel.praseScripMsg(JSON.parseArray("[" + letter("u1", "hi", "2024-01-01 10:00:00") + "]"));

        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().visible().get();
        String shown = OnScreen.waitFor(activity.getWindow().getDecorView(), "hi");

        assertTrue(shown, shown.contains("自动回复") && shown.contains("nu1") && shown.contains("hi"));
    }
}
