/*
 * Registers plain objects and Fragments with the shared default bus, posts values under tags, and
 * checks which annotated methods ran. The first test shows that a receiver gets a post only when
 * both the tag and the value type match its annotation, and only between register and unregister.
 * The second shows that two Fragments of one class, registered together, each get only the post
 * made while their visibility hint is true. Each test unregisters what it registered.
 */
package com.alveren.stcore.base.rxbus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    /**
     * Records each delivery as value and tag joined by '|', so an assertion sees both what arrived
     * and under which tag.
     */
    public static class Receiver {
        final List<String> got = new ArrayList<>();

        @RxBusReact(clazz = String.class, tag = "RX_BUS_TEST")
        public void onShare(String json, String tag) {
            got.add(json + "|" + tag);
        }
    }

    @Test
    public void deliversOnlyMatchingTagAndTypeWhileRegistered() {
        Receiver receiver = new Receiver();
        RxBus.getDefault().register(receiver);
        RxBus.getDefault().post("a", "RX_BUS_TEST");
        RxBus.getDefault().post("b", "OTHER_TAG");
        // An Integer posted under the matching tag must not reach onShare, whose annotation asks
        // for String.
        RxBus.getDefault().post(1, "RX_BUS_TEST");
        RxBus.getDefault().unregister(receiver);
        // This post comes after unregister, so the count of one below also shows that the receiver
        // was removed.
        RxBus.getDefault().post("c", "RX_BUS_TEST");

        // Of the four posts, only "a" matches both tag and type while registered.
        assertEquals(1, receiver.got.size());
        assertEquals("a|RX_BUS_TEST", receiver.got.get(0));
    }

    public static class Page extends android.support.v4.app.Fragment {
        int taps;

        @RxBusReact(clazz = String.class, tag = "RX_BUS_TEST_PAGE")
        public void onTap(String item, String tag) {
            taps++;
        }
    }

    /** Two pages of one pager built from one class: the one off screen does not take the showing page's tap. */
    @Test
    public void pagesOfOneClassTakeAnEventOnlyWhereTheyShow() {
        Page shown = new Page();
        Page offScreen = new Page();
        offScreen.setUserVisibleHint(false); // as the pager marks a page that is not showing
        RxBus.getDefault().register(shown);
        RxBus.getDefault().register(offScreen);
        // At this post only shown is visible, so only it takes the tap; at the next post only
        // offScreen is.
        RxBus.getDefault().post("跑步", "RX_BUS_TEST_PAGE");
        shown.setUserVisibleHint(false); // the pager turns to the other page
        offScreen.setUserVisibleHint(true);
        RxBus.getDefault().post("网球", "RX_BUS_TEST_PAGE");
        RxBus.getDefault().unregister(shown);
        RxBus.getDefault().unregister(offScreen);

        // Each page got exactly one of the two posts: the one made while its hint was true.
        assertEquals(1, shown.taps);
        assertEquals(1, offScreen.taps);
    }
}
