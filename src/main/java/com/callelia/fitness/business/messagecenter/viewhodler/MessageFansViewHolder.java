/*
 * Binds one message-center row for follow and partner messages. It fills the avatar, name, time,
 * content and unread dot, and then sets the controls by message type. Type 11 gets an accept
 * button for a partner request, and type 12 gets a follow button styled from the item's relation.
 * A follow tap goes through focus to focusOn or focusOff. These call MineService, move the
 * relation to its new value, save it through IMyDao and redraw the button only while this holder
 * still shows that item (mBoundItem). Accepting a partner request shows a loading view and calls
 * confirmPartner. On success it stores the partner on the current user, marks the message
 * accepted, refreshes the whole adapter and shows a tips dialog.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.business.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

public class MessageFansViewHolder extends BaseRecyclerViewHolder<MessageCenterModel> {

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
     * Used to redraw rows after read or accept changes, and to delete a row from the long-press
     * popup.
     */
    MessageRecyclerViewAdapter adapter;

    /**
     * Each follow, unfollow and partner request made by this holder is added to this manager.
     */
    private RxManager mRxManager = new RxManager();

    private MineService mineService = new MineService();

    /**
     * Created the first time showProgressDialog runs and reused afterwards.
     */
    private LogoLoadingView logoLoadingView;

    /**
     * Built the first time a partner request succeeds and reused on later acceptances. Its button
     * listener only dismisses it.
     */
    private CommonTipsDialog mCommonTipsDialog;

    /**
     * Holds the item from the latest bindData call. Follow callbacks compare against it, so a
     * reused holder that now shows another message is not redrawn with the old item's relation.
     */
    private MessageCenterModel mBoundItem;

    public MessageFansViewHolder(View itemView, MessageRecyclerViewAdapter adapter) {

        super(itemView);
        this.adapter = adapter;

    }

    @Override
    public void bindData(int position, MessageCenterModel item) {
        super.bindData(position, item);
        // Set before any listener is attached, so requests started from this bind are matched
        // against the item currently on screen.
        mBoundItem = item;

        LogUtils.i("nieqi", JSON.toJSONString(item));

        timeText.setText(DateUtils.convertDateBylon(item.getMsgTime()));
        nameText.setText(item.getSenderNickname());
        contentText.setText(item.getMsgContent());

        redImageView.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);

        //加载用户头像
        userTarentoImg.loadProfileImaage(item.getSenderLogo(),item.getSenderSex()
                ,item.getTarentoType());

        // Holders are reused, so both controls are hidden first and each message type then shows
        // only what it needs. Types other than 11 and 12 show neither control.
        follow_layout.setVisibility(View.GONE);
        confirm_text.setVisibility(View.GONE);
        switch (item.getMsgType()) {

            case 11:
                confirm_text.setVisibility(View.VISIBLE);
                follow_layout.setVisibility(View.GONE);

                // An isAccpet of 0 means the request is still open. The button is enabled, and a
                // tap shows the loading view before calling agreePartner with "agree_partner". Any
                // other value shows the disabled accepted label.
                if(item.getIsAccpet() == 0){
                    confirm_text.setText("接受");
                    confirm_text.setEnabled(true);
                    confirm_text.setOnClickListener( v -> {
                        showProgressDialog();
                        agreePartner("agree_partner", item);
                    });
                }else{
                    confirm_text.setEnabled(false);
                    confirm_text.setText("已接受");
                }
                break;

            case 12:
                confirm_text.setVisibility(View.GONE);
                //关注按钮
                follow_layout.setVisibility(View.VISIBLE);

                refreshFollowBtnStatus(item);

                // The tap does not decide follow or unfollow itself. focus reads the item's
                // current relation each time.
                follow_layout.setOnClickListener(v -> {
                    focus(item);
                });
                break;
        }


        // Marking the item read and notifying the adapter rebinds the row, which hides the unread
        // dot. Then the sender's profile opens.
        itemView.setOnClickListener( v -> {
            item.setIsRead(1);
            adapter.notifyItemChanged(position);
            PersonalInfoActivity.launchActivity(getContext(),item.getSenderUserId());

        });

        // Returning true consumes the long press, so the plain click does not also fire. The
        // popup's item click removes the row at the bound position through the adapter.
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



    /**
     * Maps the relation to a label, icon, text colour and background. Values 0 and 1 share the
     * primary-colour add-follow look. Values 2 and 3 share grey styling, each with its own label
     * and icon. Any other value only makes the button visible.
     */
    private void refreshFollowBtnStatus(MessageCenterModel item){

        follow_layout.setVisibility(View.VISIBLE);

        int status = item.getRelation();
        switch (status){
            case 0:
            case 1:
                //未关注 被关注
                follow_text.setText(  "加关注");
                follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                follow_text.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                follow_layout.setBackgroundResource(R.drawable.personal_home_page_primary_color_btn_bg);

                break;
            case 2:
                //已关注
                follow_text.setText( "已关注");
                follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                follow_text.setTextColor(getContext().getResources().getColor(R.color.hint_text_color_grey));
                follow_layout.setBackgroundResource(R.drawable.personal_home_page_grey_btn_bg);
                break;

            case 3:
                //互相关注
                follow_text.setText( "互相关注");
                follow_text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                follow_text.setTextColor(getContext().getResources().getColor(R.color.hint_text_color_grey));
                follow_layout.setBackgroundResource(R.drawable.personal_home_page_grey_btn_bg);

                break;
            default:

        }
    }



    /**
     * A relation of 0 or 1 leads to focusOn, and 2 or 3 leads to focusOff; other values do
     * nothing. For example, relation 1 calls focusOn, and its success moves the relation to 3.
     */
    private void focus(MessageCenterModel item){

        int status = item.getRelation();

        switch (status){
            case 0:
                //未关注
            case 1:
                //被关注
                focusOn(item);
                break;
            case 2:
                //已关注
            case 3:
                //互相关注
                focusOff(item);
                break;
        }
    }


    /**
     * 关注对方
     *
     */
    private void focusOn(final MessageCenterModel item) {

            // The follow event is posted to ClassConcrete before the request is sent, so it goes
            // out whether or not the server call succeeds.
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.add_follow));
            mRxManager.add(mineService.addFollow(item.getSenderNickname(), item.getSenderUserId()).subscribe(new ResponseSubscriber<JsonObject>() {

                @Override
                protected void responseOnNext(JsonObject response) {

                    // Success moves 0 to 2 and 1 to 3, and other relations stay as they are. The
                    // new value is then saved through IMyDao so it outlives this list.
                    int status = item.getRelation();

                    switch (status){
                        case 0:
                            //未关注
                            item.setRelation(2);
                            break;
                        case 1:
                            //被关注

                            item.setRelation(3);
                            break;
                    }
                    if (item == mBoundItem) {
                        refreshFollowBtnStatus(item);
                    }

                    IMyDao myDao = ApplicationEx.getInstance().getUserDaoHelper().getMyDao();
                    myDao.updataFanRelation(item);
                }

                // On error the relation is left unchanged and only the server message is shown.
                @Override
                protected void responseOnError(int errorCode, String message) {
                    ToastUtil.show( "" + message);
                }
            }));
    }


    /**
     * 取消对方
     */
    private void focusOff(final MessageCenterModel item) {
            // Unfollowing sends only the sender id, while addFollow also sends the nickname.
            mRxManager.add(mineService.removeFollow(item.getSenderUserId()).subscribe(new ResponseSubscriber<String>() {

                @Override
                protected void responseOnNext(String response) {

                    // Success reverses a follow: 2 goes back to 0 and 3 goes back to 1. The button
                    // is then redrawn if the item is still bound, and the relation is saved.
                    int status = item.getRelation();

                    switch (status){
                        case 2:
                            //已关注
                            item.setRelation(0);
                            break;
                        case 3:
                            //互相关注
                            item.setRelation(1);
                            break;
                    }

                    if (item == mBoundItem) {
                        refreshFollowBtnStatus(item);
                    }

                    IMyDao myDao = ApplicationEx.getInstance().getUserDaoHelper().getMyDao();
                    myDao.updataFanRelation(item);

                }

                @Override
                protected void responseOnError(int errorCode, String message) {
                    ToastUtil.show(message);
                }

            }));
    }


    /**
     * The status string is sent to confirmPartner and also picks the success branch.
     * "reject_partner" only shows a toast, and any other value records the sender as partner.
     */
    private void agreePartner(String status, MessageCenterModel messageCneter) {

        mRxManager.add(mineService.confirmPartner(messageCneter.getSenderUserId(), status).subscribe(new ResponseSubscriber<String>() {

            @Override
            protected void responseOnNext(String response) {
                // The loading view shown by the accept click is dismissed on both success and
                // error.
                dismissProgressDialog();

                if("reject_partner".equals(status)) {
                    ToastUtil.show("已拒绝" + messageCneter.getSenderNickname() + "添加拍档请求");
                }else {
                    // On acceptance the sender's id, avatar and nickname become the current user's
                    // partner fields. These are written through the DB service before the message
                    // is marked accepted and saved.
                    IMyDao myDao = ApplicationEx.getInstance().getUserDaoHelper().getMyDao();
                    UserModel userModel = ApplicationEx.getInstance().getCurrentUser();

                    userModel.setPartnerId(messageCneter.getSenderUserId());
                    userModel.setPartnerAvatar(messageCneter.getSenderLogo());
                    userModel.setPartnerName(messageCneter.getSenderNickname());
                    ApplicationEx.getInstance().getDBService().updateUser(userModel);

                    messageCneter.setIsAccpet(1);
                    myDao.updateMessageCenterModel(messageCneter);

                    // The whole list is refreshed rather than one row, so this message rebinds
                    // with the disabled accepted button.
                    adapter.notifyDataSetChanged();

                    if (mCommonTipsDialog == null){
                        mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getContext(),
                                null,
                                "赶紧动起来吧，PK全国瘦身战友！",
                                "关闭",
                                "",
                                view -> {
                                    switch (view.getId()){
                                        case R.id.confirm_btn:
                                        case R.id.dismiss_btn:
                                            mCommonTipsDialog.dismiss();
                                            break;
                                    }
                                });
                    }

                    mCommonTipsDialog.show();
                }
            }

            @Override
            protected void responseOnError(int errorCode, String message) {
                dismissProgressDialog();
                ToastUtil.show(message);
            }
        }));

    }

    /**
     * Creates the loading view once and shows it only when it is not already showing. Any
     * exception is printed and swallowed, so a failing dialog does not break the click that called
     * it.
     */
    public void showProgressDialog() {
        try {
            if (logoLoadingView == null)
                logoLoadingView = new LogoLoadingView(getContext());
            if(!logoLoadingView.isShowing()){
                logoLoadingView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Does nothing when the view was never created or is already hidden. Exceptions are printed
     * and swallowed.
     */
    public void dismissProgressDialog() {
        try {
            if (logoLoadingView != null) {
                if(logoLoadingView.isShowing())
                    logoLoadingView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
