/*
 * Lays out the message centre as one header row, one row per entry of scripSessions and one footer
 * row, so every session sits one position below its list index. getItemViewType turns positions
 * into row kinds, and onBindViewHolder subtracts one to reach the session. The adapter keeps the
 * caller's list reference, so removeScrip edits that same list.
 */
package com.callelia.fitness.business.messagecenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.messagecenter.viewhodler.MessageCenterFooterHolder;
import com.callelia.fitness.business.messagecenter.viewhodler.MessageCenterHeadHolder;
import com.callelia.fitness.business.messagecenter.viewhodler.MessageCenterScripHolder;
import com.callelia.fitness.db.MessageCenterModel;

import java.util.List;

/**
 * Message centre list: the header with the four message kinds on top, then one row a private chat
 * session, then a footer that shows only while there is no session.
 */
public class MessageCenterListAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * View type ids; they only need to differ from each other.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_SCRIP = 1;
    private static final int TYPE_FOOTER = 2;

    private List<MessageCenterModel> scripSessions;

    private Context context;

    public MessageCenterListAdapter(List<MessageCenterModel> scripSessions, Context context) {
        this.scripSessions = scripSessions;
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEAD) {
            return new MessageCenterHeadHolder(inflater.inflate(R.layout.layout_message_center_head, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new MessageCenterFooterHolder(inflater.inflate(R.layout.layout_message_center_footer, parent, false));
        }
        // Any type other than header or footer inflates a session row, which is the only holder
        // given this adapter.
        return new MessageCenterScripHolder(inflater.inflate(R.layout.adapter_message_scrip_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type; any holder that is neither
        // header nor footer is bound as a session row.
        if (holder instanceof MessageCenterHeadHolder) {
            ((MessageCenterHeadHolder) holder).setData();
        } else if (holder instanceof MessageCenterFooterHolder) {
            ((MessageCenterFooterHolder) holder).hideOrShow(!scripSessions.isEmpty());
        } else {
            ((MessageCenterScripHolder) holder).bindData(position - 1, scripSessions.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 sessions: 0 is the header, 1 to 3 are sessions and 4 is the footer; with none, 0
        // is the header and 1 the footer.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return position > scripSessions.size() ? TYPE_FOOTER : TYPE_SCRIP;
    }

    @Override
    public int getItemCount() {
        // Header and footer are always counted, so an empty list still gives two rows.
        return scripSessions.size() + 2;
    }

    /**
     * Redraws the header from the cached unread counts.
     */
    public void refreshHeadData() {
        notifyItemChanged(0);
    }

    /**
     * Removes the session at index i of the list (the row below the header).
     */
    public void removeScrip(int i) {
        // Indexes outside the list are ignored, so a request for a row that is already gone
        // changes nothing.
        if (i < 0 || i >= scripSessions.size()) {
            return;
        }
        scripSessions.remove(i);
        // A full refresh rather than notifyItemRemoved, because every later row shifts up by one
        // and the footer's visibility depends on whether the list is now empty.
        notifyDataSetChanged();
    }
}
