/*
 * Checks the two message adapters without an activity. It covers the centre list's header, rows
 * and footer and its removal by session index, and the message list's view types taken from
 * MessageType ordinals. It also checks that a holder bound to one message and then reused for
 * another shows and acts on the second only.
 */
package com.callelia.fitness.business.messagecenter.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;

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

        // Two sessions give 4 positions: the header at 0, sessions at 1 and 2, and the footer at
        // 3, each kind with its own view type.
        assertEquals(4, adapter.getItemCount());
        int head = adapter.getItemViewType(0);
        int row = adapter.getItemViewType(1);
        assertEquals(row, adapter.getItemViewType(2));
        int footer = adapter.getItemViewType(3);
        assertEquals(3, new java.util.HashSet<>(Arrays.asList(head, row, footer)).size());

        // removeScrip counts sessions, not positions. Index 0 drops the first session from the
        // caller's own list, so second moves to index 0; index 5 is past the end and must change
        // nothing, leaving 3.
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
        // The view type is the adapter's MessageType ordinal for every row; a null type falls back
        // to COMMENT_MSG's.
        assertEquals(MessageType.FANS_MSG.ordinal(), fans.getItemViewType(1));
        assertEquals(MessageType.COMMENT_MSG.ordinal(), none.getItemViewType(0));
    }

    @Test
    public void aRecycledRowShowsAndOpensOnlyItsNewMessage() {
        MessageCenterModel linked = message(0, "5", "好棒");
        linked.setMsgUrl("https://example.com/a");
        ArrayList<MessageCenterModel> rows = new ArrayList<>(Arrays.asList(linked, message(1, "5", null)));
        MessageRecyclerViewAdapter sys = new MessageRecyclerViewAdapter(RuntimeEnvironment.application, rows, MessageType.SYS_MSG);
        // Row 0 has a URL and row 1 has none. After rebinding to row 1, a click must start no
        // activity and leave row 0 unread.
        rebind(sys, 0, 1).itemView.performClick();
        assertNull(shadowOf(RuntimeEnvironment.application).getNextStartedActivity());
        assertEquals(0, linked.getIsRead());

        rows.set(0, message(532, "5", "好棒"));
        MessageRecyclerViewAdapter praise = new MessageRecyclerViewAdapter(RuntimeEnvironment.application, rows, MessageType.PRAISE_MSG);
        // Type 532 with content, then null content: after the second bind the content text must be
        // hidden.
        assertEquals(View.GONE, rebind(praise, 0, 1).itemView.findViewById(R.id.comment_content_text).getVisibility());

        MessageCenterListAdapter scrips = new MessageCenterListAdapter(Arrays.asList(message(30, "5", "在吗"), message(30, null, "在吗")), RuntimeEnvironment.application);
        // Positions 1 and 2 are the two letters after the header; the second has no sender, and
        // its red dot must be hidden.
        assertEquals(View.GONE, rebind(scrips, 1, 2).itemView.findViewById(R.id.message_red_iv).getVisibility());
    }

    /**
     * Builds a bare message with only the type, sender id and content set.
     */
    private static MessageCenterModel message(int type, String sender, String content) {
        MessageCenterModel message = new MessageCenterModel();
        message.setMsgType(type);
        message.setSenderUserId(sender);
        message.setMsgContent(content);
        return message;
    }

    /** One row's holder bound to the first position, then reused for the second. */
    @SuppressWarnings("unchecked")
    private static BaseRecyclerViewHolder rebind(RecyclerView.Adapter adapter, int first, int second) {
        // The holder is made for the first position's view type, so both positions must share one;
        // the FrameLayout is the parent passed for inflating.
        BaseRecyclerViewHolder holder = (BaseRecyclerViewHolder) adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.application), adapter.getItemViewType(first));
        adapter.onBindViewHolder(holder, first);
        adapter.onBindViewHolder(holder, second);
        return holder;
    }
}
