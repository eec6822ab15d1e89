package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.business.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.thin.CommentListActivity;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Comment-style message row. It shows sender, time, content and an optional feed thumbnail, and
 * routes a tap by message type.
 */
public class MessageCommentViewHolder extends BaseRecyclerViewHolder<MessageCenterModel> {

    ProfileImageView userTarentoImg;
    ImageView thumbnailImageView;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    ImageView redImageView;

    MessageRecyclerViewAdapter adapter;

    public MessageCommentViewHolder(View itemView, MessageRecyclerViewAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bindData(final int i, final MessageCenterModel messageCenterModel) {
        super.bindData(i, messageCenterModel);

        LogUtils.i("nieqi",JSON.toJSONString(messageCenterModel));
        timeText.setText(DateUtils.convertDateBylon(messageCenterModel.getMsgTime()));
        nameText.setText(messageCenterModel.getSenderNickname());
        contentText.setText(messageCenterModel.getMsgContent());
        // A read state of 0 means unread and shows the red dot. Any other value hides it.
        redImageView.setVisibility(messageCenterModel.getIsRead() == 0 ? View.VISIBLE : View.GONE);

        userTarentoImg.loadProfileImaage(messageCenterModel.getSenderLogo(), messageCenterModel.getSenderSex(), messageCenterModel.getTarentoType());

        // Without a feed picture, the thumbnail is set to GONE, so a recycled row does not keep
        // the previous row's image.
        if (!StringUtils.isEmpty(messageCenterModel.getFeedPic())) {
            thumbnailImageView.setVisibility(View.VISIBLE);
            StImageUtils.loadRoundDefault(getContext(), messageCenterModel.getFeedPic(), thumbnailImageView);
        } else {
            thumbnailImageView.setVisibility(View.GONE);
        }

        //点用户头像，查看对方资料页面；
        userTarentoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(messageCenterModel.getSenderUserId())) {
                    PersonalInfoActivity.launchActivity(getContext(), messageCenterModel.getSenderUserId());
                }
            }
        });

        //点击条目；
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read flag is set only on the model object. This method saves nothing. The
                // row is then redrawn at its bound position to drop the red dot.
                messageCenterModel.setIsRead(1);
                adapter.notifyItemChanged(i);
                // Type 601 opens the comment list, 20 and 25 open the feed detail, and 22 opens
                // the partner detail, all keyed by note id. Any other type is only marked read.
                switch (messageCenterModel.getMsgType()){
                    case 601:{
                        CommentListActivity.launchActivity(getContext(),messageCenterModel.getNoteId(),true);
                        break;
                    }
                    case 20:{
                        FeedDetailActivity.launchActivity(getContext(),messageCenterModel.getNoteId(),null,null);
                        break;
                    }
                    case 25:{
                        FeedDetailActivity.launchActivity(getContext(),messageCenterModel.getNoteId(),null,null);
                        break;
                    }
                    case 22:{
                        ParterRouterPath.launchPartnerDetail("", messageCenterModel.getNoteId());
                        break;
                    }

                }

            }
        });

        // Returning true consumes the long press, so the item click does not also fire. Delete
        // goes through the adapter at the bound position, then the popup closes and a toast
        // confirms.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final MessageItemLongClickPopWindow messageItemLongClickPopWindow = new MessageItemLongClickPopWindow(getContext());
                messageItemLongClickPopWindow.setOnWindowItemClickListener(new MessageItemLongClickPopWindow.OnWindowItemClickListener() {
                                                                               @Override
                                                                               public void onDeleteClick(View v) {

                                                                                   adapter.deleteItemAt(i);
                                                                                   messageItemLongClickPopWindow.dismiss();
                                                                                   ToastUtil.show("删除成功");
                                                                               }
                                                                           }
                );
                messageItemLongClickPopWindow.show();
                return true;
            }
        });

    }


}
