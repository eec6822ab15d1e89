/*
 * Binds one row for messages about a post: the sender avatar, name, time, unread dot and title
 * line, plus an optional feed thumbnail. Some types also show the message content beneath. Tapping
 * the avatar opens the sender's profile when a sender id exists. Tapping the row marks it read,
 * rebinds it through the adapter and opens the post or its comment list, depending on the type. A
 * long press offers deletion through the adapter.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.business.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.business.thin.CommentListActivity;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

public class MessagePraiseViewHolder extends BaseRecyclerViewHolder<MessageCenterModel> {

    /**
     * Used to rebind a row after it is read and to delete it from the long-press popup.
     */
    MessageRecyclerViewAdapter adapter;
    @BindView(R.id.tarentoType_img)
    ProfileImageView userTarentoImg;

    @BindView(R.id.message_red_iv)
    ImageView redImageView;

    @BindView(R.id.title_text)
    TextView nameText;

    @BindView(R.id.time_text)
    TextView timeText;

    @BindView(R.id.content_text)
    TextView contentText;

    @BindView(R.id.comment_content_text)
    TextView commentContentText;

    @BindView(R.id.img_imageview)
    ImageView thumbnailImageView;

    public MessagePraiseViewHolder(View itemView, MessageRecyclerViewAdapter adapter) {
        super(itemView);

        this.adapter = adapter;

    }

    @Override
    public void bindData(int position, MessageCenterModel item) {
        super.bindData(position, item);

        timeText.setText(DateUtils.convertDateBylon(item.getMsgTime()));

        nameText.setText(item.getSenderNickname());

        redImageView.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);

        //加载用户头像
        userTarentoImg.loadProfileImaage(item.getSenderLogo(),item.getSenderSex()
                ,item.getTarentoType());

        // The thumbnail is shown and loaded with rounded corners only when feedPic is non-empty.
        // Otherwise it is hidden, so a reused row does not keep an earlier picture.
        if(!StringUtils.isEmpty(item.getFeedPic())){
            thumbnailImageView.setVisibility(View.VISIBLE);
            StImageUtils.loadRoundDefault(getContext(), item.getFeedPic(), thumbnailImageView);
        }else{
            thumbnailImageView.setVisibility(View.GONE);
        }

        userTarentoImg.setOnClickListener(v -> {
            // The empty check keeps the profile screen from opening without a user id.
            if(!StringUtils.isEmpty(item.getSenderUserId())) {
                PersonalInfoActivity.launchActivity(getContext(), item.getSenderUserId());
            }
        });

        // The title goes into contentText. msgContent appears only in commentContentText, and only
        // for the types below.
        contentText.setText(item.getMsgTitle());
        // Types 532 and 600 show the comment text and type 26 hides it. Other types hide it as
        // well.
        switch (item.getMsgType()){

            case 532:
            case 600:
                commentContentText.setVisibility(View.VISIBLE);
                commentContentText.setText(item.getMsgContent());
                break;
            case 26:
            default:
                commentContentText.setVisibility(View.GONE);
                break;
        }

        itemView.setOnClickListener( v -> {
            item.setIsRead(1);
            adapter.notifyItemChanged(position);
            // Types 532 and 26 open the post detail with the sender id and nickname, and 600 opens
            // the comment list with true. Any other type is marked read but opens nothing.
            switch (item.getMsgType()){
                case 532:
                case 26:
                    //打开帖子详情
                    FeedDetailActivity.launchActivity(getContext(), item.getNoteId(),item.getSenderUserId(),item.getSenderNickname());
                    break;
                case 600:
                    //打开评论列表
                    CommentListActivity.launchActivity(getContext(), item.getNoteId(), true);
                    break;
            }
        });

        // Returning true consumes the long press so the row click does not also run. The popup's
        // item click deletes the row at the bound position.
        itemView.setOnLongClickListener(v -> {
            MessageItemLongClickPopWindow messageItemLongClickPopWindow = new MessageItemLongClickPopWindow(getContext());
            messageItemLongClickPopWindow.setOnWindowItemClickListener(v1 -> {
                adapter.deleteItemAt(position);
                messageItemLongClickPopWindow.dismiss();
                ToastUtil.show("删除成功");
            });
            messageItemLongClickPopWindow.show();
            return true;
        });

    }

}
