/*
 * Binds one message-center entry into a list row, showing the sender's avatar, name and time, an
 * unread dot, an optional feed thumbnail, and for some message types a second text. A tap on the
 * avatar opens the sender's profile. A tap on the row marks the message read, asks the adapter to
 * redraw that row, then opens a screen chosen by message type. A long press shows a popup whose
 * action removes the row through the same adapter, which the holder keeps from construction.
 */
package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.thin.CommentListActivity;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.ui.community.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.ui.community.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

public class MessagePraiseViewHolder extends BaseRecyclerViewHolder<MessageCenterModel> {

    @BindView(R.id.tarentoType_img)
    ProfileImageView             userTarentoImg;
    @BindView(R.id.message_red_iv)
    ImageView                    redImageView;
    @BindView(R.id.title_text)
    TextView                     nameText;
    @BindView(R.id.time_text)
    TextView                     timeText;
    @BindView(R.id.content_text)
    TextView                     contentText;
    @BindView(R.id.comment_content_text)
    TextView                     commentContentText;
    @BindView(R.id.img_imageview)
    ImageView                    thumbnailImageView;

    /**
     * The adapter that owns this row: the row tap refreshes through it, and the popup deletes the
     * item at the bound position through it.
     */
    MessageRecyclerViewAdapter   adapter;

    public MessagePraiseViewHolder(View view, MessageRecyclerViewAdapter adapter){
        super(view);
        this.adapter = adapter;
    }

    @Override
    public void bindData(final int position, final MessageCenterModel item) {
        super.bindData(position, item);
        timeText.setText(DateUtils.convertDateBylon(item.getMsgTime()));
        nameText.setText(item.getSenderNickname());
        // An isRead of 0 shows the red dot, and any other value hides it, including the 1 that the
        // row tap sets.
        redImageView.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        userTarentoImg.loadProfileImaage(item.getSenderLogo(), item.getSenderSex(), item.getTarentoType());

        // Visibility is set in both branches so a reused row never keeps the previous item's
        // thumbnail.
        if(!StringUtils.isEmpty(item.getFeedPic())){
            thumbnailImageView.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundCorners(getContext(), item.getFeedPic(), thumbnailImageView);
        }else{
            thumbnailImageView.setVisibility(View.GONE);
        }

        // Listeners are built again on every bind so each one captures this bind's item and
        // position; an empty sender id makes the tap do nothing.
        userTarentoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!StringUtils.isEmpty(item.getSenderUserId())) {
                    PersonalInfoActivity.launchActivity(getContext(), item.getSenderUserId());
                }
            }
        });

        // The switch below hides the comment view for any other type, since the holder is reused
        // and would otherwise keep the last bind's visibility and text.
        contentText.setText(item.getMsgTitle());
        // type 26 hides the comment text, types 532 and 600 show it
        switch (item.getMsgType()){
            case 26:
                commentContentText.setVisibility(View.GONE);
                break;
            case 532:
            case 600:
                commentContentText.setVisibility(View.VISIBLE);
                commentContentText.setText(item.getMsgContent());
                break;
            default:
                commentContentText.setVisibility(View.GONE);
                break;
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before notifyItemChanged so that the rebind at this position
                // reads 1 and hides the red dot.
                item.setIsRead(1);
                adapter.notifyItemChanged(position);
                // types 26 and 532 open the feed, type 600 opens the comment list
                switch (item.getMsgType()){
                    case 26:
                    case 532:
                        FeedDetailActivity.launchActivity(getContext(), item.getNoteId(), item.getSenderUserId(),item.getSenderNickname());
                        break;
                    // A type with no case here is still marked read and redrawn, but no screen
                    // opens.
                    case 600:
                        CommentListActivity.launchActivity(getContext(), item.getNoteId(),true);
                        break;
                }

            }
        });

        // Returning true consumes the long press, so the row's ordinary click listener does not
        // also run.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Each long press builds a new popup, and its item listener keeps a reference to
                // it so that it can close it.
                final MessageItemLongClickPopWindow deleteWindow = new MessageItemLongClickPopWindow(getContext());
                deleteWindow.setOnWindowItemClickListener(new MessageItemLongClickPopWindow.OnWindowItemClickListener() {
                    @Override
                    public void onItemClick(View v) {
                        // The item is removed through the adapter first, and the popup closes and
                        // the toast shows only after that.
                        adapter.deleteItemAt(position);
                        deleteWindow.dismiss();
                        ToastUtil.show("删除成功");
                    }
                });
                deleteWindow.show();
                return true;
            }
        });
    }
}
