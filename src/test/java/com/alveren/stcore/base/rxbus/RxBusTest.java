package com.alveren.stcore.base.rxbus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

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
        RxBus.getDefault().post(1, "RX_BUS_TEST");
        RxBus.getDefault().unregister(receiver);
        RxBus.getDefault().post("c", "RX_BUS_TEST");

        assertEquals(1, receiver.got.size());
        assertEquals("a|RX_BUS_TEST", receiver.got.get(0));
    }
}
