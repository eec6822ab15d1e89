package com.callelia.fitness.business.messagecenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.messagecenter.MessageListActivity.MessageType;
import com.callelia.fitness.business.messagecenter.viewhodler.MessageCommentViewHolder;
import com.callelia.fitness.business.messagecenter.viewhodler.MessageFansViewHolder;
import com.callelia.fitness.business.messagecenter.viewhodler.MessagePraiseViewHolder;
import com.callelia.fitness.business.messagecenter.viewhodler.MessageSysViewHolder;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

/**
 * Rows of one message list. The list's type picks the row holder; a null type is shown as
 * comments, as MessageListActivity falls back to COMMENT_MSG.
 */
public class MessageRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    private Context context;

    private List<MessageCenterModel> data;

    private MessageType messageType;

    public MessageRecyclerViewAdapter(Context context, List<MessageCenterModel> data, MessageType messageType) {
        this.context = context;
        this.data = data;
        this.messageType = messageType;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == MessageType.SYS_MSG.ordinal()) {
            return new MessageSysViewHolder(inflater.inflate(R.layout.adapter_message_sys_item, parent, false), this);
        }
        BaseRecyclerViewHolder holder;
        if (viewType == MessageType.FANS_MSG.ordinal()) {
            holder = new MessageFansViewHolder(inflater.inflate(R.layout.adapter_message_center_list_item, parent, false), this);
        } else if (viewType == MessageType.PRAISE_MSG.ordinal()) {
            holder = new MessagePraiseViewHolder(inflater.inflate(R.layout.adapter_message_center_list_item, parent, false), this);
        } else {
            holder = new MessageCommentViewHolder(inflater.inflate(R.layout.adapter_message_center_list_item, parent, false), this);
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        holder.bindData(position, data.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return (messageType == null ? MessageType.COMMENT_MSG : messageType).ordinal();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Deletes the message from the local database and from the list.
     */
    public void deleteItemAt(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        MessageCenterModel model = data.remove(position);
        ApplicationEx.getInstance().getUserDaoHelper().getMyDao().deleteMessageCenterModel(model);
        notifyDataSetChanged();
    }
}
