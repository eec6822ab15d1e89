/*
 * Measures words in the home screen's slimming header and in the partner detail screen against the
 * colour they stand on, requiring a contrast of at least 4.5. A stub server shared by the class
 * serves the partner pair data. Each screen is waited on until a known text appears, so the
 * checked views have been filled and laid out before their colours are read.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.partner.PartnerDetailActivity;
import com.callelia.fitness.business.partner.PartnerDetailLoadTest;
import com.callelia.fitness.qingplus.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Words the layouts colour, or leave to the theme over a coloured ground, read at 4.5:1 on what they stand on. */
@RunWith(RobolectricTestRunner.class)
public class ViewWordsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data(PartnerDetailLoadTest.PAIR)); // the pair PartnerDetailActivity shows
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The contrast of the shown word's colour on the nearest background under it (the window's at the last). */
    private static double onGround(Activity screen, int id) {
        TextView word = screen.findViewById(id);
        // Fails first if the word is hidden, so a word never drawn cannot pass on its colour.
        assertTrue(word.isShown());
        View ground = word;
        // Climbs parents to the first plain-colour background; a gradient or picture background on
        // the way is passed over.
        while (!(ground.getBackground() instanceof ColorDrawable)) {
            ground = (View) ground.getParent();
        }
        return ColorUtils.calculateContrast(word.getCurrentTextColor(), ((ColorDrawable) ground.getBackground()).getColor());
    }

    @Test
    public void theSlimmingHeaderAndThePartnersNamesRead() throws Exception {
        Shown.signIn("10001");
        // Opens the home screen on tab index 1, where the slimming header is.
        Activity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.KEY_TAB_POS, 1)).setup().get();
        Shown.waitFor(home, "·下拉查看日签·");
        assertTrue(onGround(home, R.id.thin_show_handbook_textview) >= 4.5); // on colorPrimary
        assertTrue(onGround(home, R.id.thin_edit_weight_textview) >= 4.5);
        Activity pair = Robolectric.buildActivity(PartnerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PartnerDetailActivity.class).putExtra("partnerId", "h1")).setup().get();
        // Waits until a name from the served pair is shown, so the name views hold loaded text.
        Shown.waitFor(pair, "小王");
        assertTrue(onGround(pair, R.id.partner_a_name_text) >= 4.5);
        assertTrue(onGround(pair, R.id.partner_b_name_text) >= 4.5);
    }
}
