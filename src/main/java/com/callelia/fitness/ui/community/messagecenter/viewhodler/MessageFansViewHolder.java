/*
 * Binds one message-center entry to a list row and handles the actions the row offers. bindData
 * fills in the sender, text, time, unread dot and avatar, then picks controls by message type:
 * type 11 gets an accept button that calls agreePartner, and type 12 gets a follow button drawn by
 * refreshFollowBtnStatus and toggled by focus. The network callbacks change the item's relation or
 * accept flag, redraw the row and save the item through the user DAO. Tapping the row marks it
 * read and opens the sender's profile, and a long press deletes it through the shared adapter.
 */
package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.ui.community.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.ui.community.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

/**
 * One holder instance is reused for many items, so every view state that bindData changes is reset
 * or set again on each bind.
 */
public class MessageFansViewHolder extends BaseRecyclerViewHolder<MessageCenterModel>{

    @BindView(R.id.tarentoType_img)
    ProfileImageView userTarentoImg;
    @BindView(R.id.message_red_iv)
    ImageView redImageView;
    @BindView(R.id.title_text)
    TextView nameText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.confirm_text)
    TextView confirm_text;

    @BindView(R.id.follow_text)
    TextView follow_text;

    @BindView(R.id.follow_layout)
    LinearLayout follow_layout;
    /**
     * Shared with the list that owns this holder; used here to rebind a row, rebind all rows, and
     * delete a row by position.
     */
    MessageRecyclerViewAdapter adapter;
    /**
     * Created on first use and reused afterwards; showProgressDialog and dismissProgressDialog are
     * its only users.
     */
    private LogoLoadingView logoLoadingView;
    /**
     * Built on the first successful acceptance in this holder and reused for later ones.
     */
    CommonTipsDialog mCommonTipsDialog;


    public MessageFansViewHolder(View itemView, MessageRecyclerViewAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bindData(final int position, final MessageCenterModel item) {
        super.bindData(position, item);

        LogUtil.i("jsmith", JSON.toJSONString(item));
        timeText.setText(DateUtils.convertDateBylon(item.getMsgTime()));

        nameText.setText(item.getSenderNickname());
        contentText.setText(item.getMsgContent());
        // An isRead of 0 shows the red unread dot; any other value hides it.
        redImageView.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        userTarentoImg.loadProfileImaage(item.getSenderLogo(), item.getSenderSex(), item.getTarentoType());

        // Both controls are hidden before the switch so a recycled row never keeps a button from
        // another message type; any msgType other than 11 or 12 ends with both hidden.
        follow_layout.setVisibility(View.GONE);
        confirm_text.setVisibility(View.GONE);
        switch (item.getMsgType()) {
            case 11:
                confirm_text.setVisibility(View.VISIBLE);
                follow_layout.setVisibility(View.GONE);
                // An isAccpet of 0 means the request is still pending, so the button is enabled.
                // Any other value disables it and shows the accepted label.
                if (item.getIsAccpet() == 0) {
                    confirm_text.setText("接受");
                    confirm_text.setEnabled(true);
                    confirm_text.setOnClickListener(view -> {
                        // The progress view stays up until one of agreePartner's callbacks
                        // dismisses it.
                        showProgressDialog();
                        agreePartner("agree_partner", item);
                    });

                } else {
                    confirm_text.setEnabled(false);
                    confirm_text.setText("已接受");
                }

                break;
            case 12:
                confirm_text.setVisibility(View.GONE);
                follow_layout.setVisibility(View.VISIBLE);
                refreshFollowBtnStatus(item);
                // focus reads the relation when the click happens, not at bind time. After a
                // successful follow or unfollow, the next click therefore goes the other way
                // without a rebind.
                follow_layout.setOnClickListener(view -> {
                    focus(item);
                });


                break;
        }

        // position is the one captured at bind time. notifyItemChanged rebinds the row, which
        // hides the red dot now that isRead is 1.
        itemView.setOnClickListener(view -> {
            item.setIsRead(1);
            adapter.notifyItemChanged(position);
            PersonalInfoActivity.launchActivity(getContext(), item.getSenderUserId());
        });

        // Returning true consumes the long press so the click listener does not also open the
        // profile. The delete uses the position captured at bind time.
        itemView.setOnLongClickListener(view -> {
            MessageItemLongClickPopWindow deleteWindow = new MessageItemLongClickPopWindow(getContext());
            deleteWindow.setOnWindowItemClickListener(view1 -> {
                adapter.deleteItemAt(position);
                deleteWindow.dismiss();
                ToastUtil.show("删除成功");
            });
            deleteWindow.show();
            return true;
        });
    }

    /**
     * 刷新关注按钮状态
     *
     * @param item
     */
    private void refreshFollowBtnStatus(final MessageCenterModel item) {

        // Relations 0 and 1 both show the add-follow style, 2 shows followed and 3 shows mutual.
        // Any other value leaves whatever text and style the view last had.
        follow_layout.setVisibility(View.VISIBLE);
        switch (item.getRelation()) {
            case 0:

            case 1:

                follow_text.setText("加关注");
                follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                follow_text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                follow_layout.setBackgroundResource(R.drawable.personal_home_page_primary_color_btn_bg);

                break;
            case 2:
                follow_text.setText("已关注");
                follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                follow_text.setTextColor(getContext().getResources().getColor(R.color.hint_text_color_grey));
                follow_layout.setBackgroundResource(R.drawable.personal_home_page_grey_btn_bg);

                break;
            case 3:

                follow_text.setText("互相关注");
                follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                follow_text.setTextColor(getContext().getResources().getColor(R.color.hint_text_color_grey));
                follow_layout.setBackgroundResource(R.drawable.personal_home_page_grey_btn_bg);

                break;
        }
    }

    /**
     * Chooses the request from the current relation. For example, relation 1 leads to focusOn,
     * which on success sets 3, and the button then reads as mutual. Relation 3 leads to focusOff,
     * which on success sets 1. Other values do nothing.
     */
    private void focus(final MessageCenterModel item) {
        switch (item.getRelation()) {
            case 0:

            case 1:
                focusOn(item);
                break;
            case 2:

            case 3:
                focusOff(item);
                break;
        }
    }

    /**
     * 加关注
     */
    private void focusOn(final MessageCenterModel item) {
        // The event is posted before the request is sent, so it fires whether or not the follow
        // succeeds.
        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.add_follow));

        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                ToastUtil.show("" + errorMessage);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // Only an OK result changes the item. In this handler a non-OK result leaves the
                // relation and the button as they were and shows no message.
                if (result.OK()) {
                    switch (item.getRelation()) {
                        case 0:
                            // Transitions on success: 0 becomes 2 and 1 becomes 3. Any other
                            // relation is kept as it is.
                            item.setRelation(2);
                            break;
                        case 1:
                            item.setRelation(3);
                            break;
                    }
                    refreshFollowBtnStatus(item);

                    // Saves the new relation locally so the same message shows the same button
                    // after it is loaded again.
                    ApplicationEx.getInstance().getUserDaoHelper().getMyDao().updataFanRelation(item);

                }
            }
        };

        ApplicationEx.getInstance().getServiceHelper().getMyService().addFollow(handler, item.getSenderNickname(), item.getSenderUserId());
    }

    /**
     * 取消关注
     */
    private void focusOff(final MessageCenterModel item) {
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                ToastUtil.show("" + errorMessage);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    switch (item.getRelation()) {
                        case 2:
                            // The reverse of focusOn: 2 becomes 0 and 3 becomes 1, so each follow
                            // and unfollow pair returns to the starting value.
                            item.setRelation(0);
                            break;
                        case 3:
                            item.setRelation(1);
                            break;
                    }
                    refreshFollowBtnStatus(item);

                    ApplicationEx.getInstance().getUserDaoHelper().getMyDao().updataFanRelation(item);

                }
            }
        };

        ApplicationEx.getInstance().getServiceHelper().getMyService().removeFollow(handler, item.getSenderUserId());
    }

    /**
     * action is sent to the server as is. A "reject_partner" result only shows a toast, and any
     * other action is handled as acceptance. In this file it is only ever called with
     * "agree_partner".
     */
    private void agreePartner(final String action, final MessageCenterModel messageCenter) {

        ValidationHttpResponseHandler responseHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                ToastUtil.show(errorMessage);
                dismissProgressDialog();
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    // The progress dialog is dismissed here, in onFailure and in the non-OK
                    // branch.
                    dismissProgressDialog();
                    // Every path through both callbacks dismisses the progress view that was shown
                    // when the button was tapped.
                    if ("reject_partner".equals(action)) {

                        ToastUtil.show("已拒绝" + messageCenter.getSenderNickname() + "添加拍档请求");

                    } else {
                        IMyDao myDao = ApplicationEx.getInstance().getUserDaoHelper().getMyDao();
                        UserModel user = ApplicationEx.getInstance().getCurrentUser();

                        // Copies the sender's id, avatar and name into the current user's partner
                        // fields and saves the user through the DB service. The message is then
                        // flagged accepted and saved, so the button stays disabled after a reload.
                        user.setPartnerId(messageCenter.getSenderUserId());
                        user.setPartnerAvatar(messageCenter.getSenderLogo());
                        user.setPartnerName(messageCenter.getSenderNickname());
                        ApplicationEx.getInstance().getDBService().updateUser(user);
                        messageCenter.setIsAccpet(1);
                        myDao.updateMessageCenterModel(messageCenter);

                        // Rebinds every row, so this row goes through the isAccpet check again and
                        // shows the accepted label.
                        adapter.notifyDataSetChanged();

                        if (mCommonTipsDialog == null) {
                            // Both the dismiss and the confirm button ids only close the dialog;
                            // no other action is attached.
                            mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getContext(), null, "赶紧动起来吧，PK全国瘦身战友！", "关闭", "", view -> {
                                switch (view.getId()) {
                                    case R.id.dismiss_btn:
                                    case R.id.confirm_btn:
                                        mCommonTipsDialog.dismiss();
                                        break;
                                }
                            });
                        }
                        mCommonTipsDialog.show();
                    }

                } else {
                    dismissProgressDialog();
                    ToastUtil.show(result.getMsg());
                }
            }
        };

        ApplicationEx.getInstance().getServiceHelper().getMyService()
                .confirmPartner(responseHandler, messageCenter.getSenderUserId(), action);
    }

    public void showProgressDialog() {
        // Any exception from creating or showing the view is printed and dropped, so the accept
        // request that follows is still sent.
        try {
            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(getContext());
            }

            if (!logoLoadingView.isShowing())
                logoLoadingView.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            // The null and isShowing checks make this a no-op when the view was never created or
            // is already hidden, which lets every callback path call it.
            if (logoLoadingView != null && logoLoadingView.isShowing())
                logoLoadingView.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
