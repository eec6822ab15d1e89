package com.callelia.fitness.business.messagecenter.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.callelia.fitness.business.messagecenter.MessageListActivity.MessageType;
import com.callelia.fitness.db.MessageCenterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageAdaptersTest {

    @Test
    public void messageCentreShowsHeaderThenOneRowASessionThenFooter() {
        MessageCenterModel first = new MessageCenterModel();
        MessageCenterModel second = new MessageCenterModel();
        List<MessageCenterModel> sessions = new ArrayList<>(Arrays.asList(first, second));
        MessageCenterListAdapter adapter = new MessageCenterListAdapter(sessions, RuntimeEnvironment.application);

        assertEquals(4, adapter.getItemCount());
        int head = adapter.getItemViewType(0);
        int row = adapter.getItemViewType(1);
        assertEquals(row, adapter.getItemViewType(2));
        int footer = adapter.getItemViewType(3);
        assertEquals(3, new java.util.HashSet<>(Arrays.asList(head, row, footer)).size());

        adapter.removeScrip(0);
        adapter.removeScrip(5);
        assertEquals(3, adapter.getItemCount());
        assertSame(second, sessions.get(0));
    }

    @Test
    public void aMessageListShowsEveryRowAsItsKindAndCommentsWhenNoKindIsGiven() {
        ArrayList<MessageCenterModel> rows = new ArrayList<>(Arrays.asList(new MessageCenterModel(), new MessageCenterModel()));
        MessageRecyclerViewAdapter fans = new MessageRecyclerViewAdapter(RuntimeEnvironment.application, rows, MessageType.FANS_MSG);
        MessageRecyclerViewAdapter none = new MessageRecyclerViewAdapter(RuntimeEnvironment.application, rows, null);

        assertEquals(2, fans.getItemCount());
        assertEquals(MessageType.FANS_MSG.ordinal(), fans.getItemViewType(1));
        assertEquals(MessageType.COMMENT_MSG.ordinal(), none.getItemViewType(0));
    }
}
