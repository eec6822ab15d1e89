/*
 * Registers two Screen observers on the shared ClassConcrete singleton, posts one EventBean and
 * checks what each screen received, then removes both screens. Because the hub is a singleton,
 * removing them at the end keeps them from receiving events in later tests.
 */
package com.callelia.fitness.util.observer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Events posted on ClassConcrete reach each registered screen, and no longer once it is removed. */
public class ClassConcreteTest {

    static class Screen implements ClassObserver {
        final List<EventBean> received = new ArrayList<>();

        @Override
        public boolean onDataUpdate(Object object) {
            EventBean bean = (EventBean) object;
            received.add(bean);
            // Returning true only for type-2 events is what lets the hub's postDataUpdate report
            // true for the type-2 event posted below.
            return bean.getType() == 2;
        }

        @Override
        public void postDataUpdate(Object object) {
        }
    }

    @Test
    public void eventsReachEveryObserverUntilRemoved() {
        Screen first = new Screen();
        Screen second = new Screen();
        ClassConcrete hub = ClassConcrete.getInstance();
        hub.addObserver(first);
        hub.addObserver(second);
        // first is added twice, yet the assertion below finds it received the event only once.
        hub.addObserver(first);

        Object note = new Object();
        assertTrue(hub.postDataUpdate(new EventBean(2, 42, note)));
        assertEquals(1, first.received.size());
        assertSame(note, second.received.get(0).getObj());
        assertEquals(42, second.received.get(0).getClickId());

        hub.removeObserver(first);
        hub.removeObserver(second);
        // With no observers left, the post returns false and first's list stays at one event.
        assertFalse(hub.postDataUpdate(new EventBean(2, 42)));
        assertEquals(1, first.received.size());
    }
}
