package com.callelia.fitness.business.messagecenter.viewhodler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.messagecenter.adapter.MessageCenterListAdapter;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

/**
 * Private-message row in the message center. It opens the chat, deletes the conversation on a long
 * press, and opens the sender's profile from the avatar.
 */
public class MessageCenterScripHolder extends BaseRecyclerViewHolder<MessageCenterModel> {

    ApplicationEx applicationEx;
    IMyDao myDao;
    ImageView redIconImageView;
    ProfileImageView userTarentoImg;
    TextView nameText;
    TextView contentText;
    TextView timeText;

    private CommonTipsDialog deleteScripDialog;

    MessageCenterListAdapter adapter;

    public MessageCenterScripHolder(View itemView, MessageCenterListAdapter adapter) {
        super(itemView);
        applicationEx = ApplicationEx.getInstance();
        myDao = applicationEx.getUserDaoHelper().getMyDao();
        this.adapter = adapter;
    }

    @Override
    public void bindData(final int i, final MessageCenterModel data) {
        super.bindData(i, data);

        if (data == null) {
            return;
        }
        userTarentoImg.loadProfileImaage(data.getSenderLogo(), data.getSenderSex(), data.getTarentoType());
        contentText.setText(data.getMsgContent());
        timeText.setText(DateUtils.convertDateBylon(data.getMsgTime()));
        nameText.setText(data.getSenderNickname());
        if (!StringUtils.isEmpty(data.getSenderUserId())) {
            redIconImageView.setVisibility(data.getIsRead() == 0 ?  View.VISIBLE :  View.GONE);
        } else {
            redIconImageView.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the user is logged in.
                if (Utils.isLogin(getContext())) {
                    // The row is marked read and saved before the chat opens, so the read state is
                    // stored even if the chat screen is left at once.
                    data.setIsRead(1);
                    myDao.updateMessageCenterModel(data);
                    Bundle bundle = new Bundle();
                    bundle.putString("targetId", data.getSenderUserId());
                    bundle.putString("targetName", data.getSenderNickname());
                    bundle.putString("targetSex", data.getSenderSex());
                    bundle.putInt("tarentoType", data.getTarentoType());
                    // The position is captured at bind time and passed to the chat screen as-is.
                    bundle.putInt("itemPosition", i);
                    // With an empty logo, "targetPic" is left out of the bundle rather than stored
                    // as an empty string.
                    if (!StringUtils.isEmpty(data.getSenderLogo())) {
                        bundle.putString("targetPic", data.getSenderLogo());
                    }
                    Intent intent = new Intent(getContext(), TalkActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }
        });

        // Returning true consumes the long press, so the normal click does not also fire.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteScripDialog = AlertDialogUtil.getCommonTipsDialog(getContext(), "", "删除对话（保留聊天记录）\n你确定要删除吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.cancle_btn:
                                deleteScripDialog.dismiss();
                                break;
                            case R.id.confirm_btn:
                                // The record is deleted from the database first, and then the row
                                // at the bound position is removed from the adapter.
                                applicationEx.getUserDaoHelper().getMyDao().deleteMessageCenterModel(data);
                                adapter.removeScrip(i);
                                deleteScripDialog.dismiss();
                                break;
                        }
                    }
                });
                deleteScripDialog.show();
                return true;
            }
        });
        userTarentoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens only when the sender has a user id.
                if (!StringUtils.isEmpty(data.getSenderUserId()))
                    PersonalInfoActivity.launchActivity(getContext(), data.getSenderUserId());
            }
        });

    }
}
