/*
 * Shows the top of a personal profile page as one list item: avatar, counts, follow button,
 * partner area and a strip of service staff. `bind` hands the profile and customer-service data to
 * a reusable holder. The holder first fills views from the profile and then builds the
 * service-staff strip; that second step relies on state set by the first. Clicks go through one
 * `onClick` switch. Follow and partner actions call `MineService`, register the subscription with
 * a static `RxManager` shared by all instances, and update the cached profile and views in their
 * success callbacks.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.personal.FansAndFollowActivity;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInformationEditActivity;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;
import com.callelia.fitness.qingplus.mine.personal.vo.ServicePersonnelVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页头部内容
 */
public class PersonalInfoHeaderModel extends EpoxyModelWithHolder<PersonalInfoHeaderModel.PersonalInfoHeader> {

    /**
     * Supplied from outside before binding; null makes the holder skip filling the profile views.
     */
    PersonalSpaceVO personalVO;
    CustomerServiceVO customerServiceVO;
    /**
     * Static, so every header instance and every holder adds its requests to this one manager and
     * this one service object.
     */
    static RxManager mRxManager = new RxManager();
    static MineService mineService = new MineService();
    @Override
    protected PersonalInfoHeader createNewHolder() {
        return new PersonalInfoHeader();
    }

    @Override
    public void bind(PersonalInfoHeader holder) {
        holder.bind(personalVO);
        holder.bindServicePerson(customerServiceVO);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_personal_info_header;
    }

    /**
     * Holder for one inflated header: it keeps the bound views, the current profile and the
     * partner-dialog state, and it listens for its own clicks.
     */
    static class PersonalInfoHeader extends BaseEpoxyHolder implements View.OnClickListener {
        @BindView(R.id.profile_img)
        ProfileImageView mProfileImageView;
        @BindView(R.id.sex_imageview)
        ImageView       mSexImageView;
        @BindView(R.id.nickname_text)
        TextView        mNicknameTextview;
        @BindView(R.id.feed_count_text)
        TextView        mFeedCountTextview;
        @BindView(R.id.follow_count_text)
        TextView        mFollowCountTextview;
        @BindView(R.id.fans_count_text)
        TextView        mFansCountTextview;
        @BindView(R.id.declaration_text)
        TextView        mDeclarationTextview;
        @BindView(R.id.id_text)
        TextView        mIdTextview;
        @BindView(R.id.age_and_height_text)
        TextView        ageAndHeightText;
        @BindView(R.id.city_text)
        TextView        mCityTextview;
        @BindView(R.id.editprofile_layout)
        LinearLayout mEditBtn;
        @BindView(R.id.challenger_imageview)
        ImageView mChallengerImageview;
        @BindView(R.id.feed_count_layout)
        LinearLayout mFeedCountLayout;
        @BindView(R.id.follow_count_layout)
        LinearLayout mFollowCountLayout;
        @BindView(R.id.fans_count_layout)
        LinearLayout mFansCountLayout;
        @BindView(R.id.other_person_layout)
        LinearLayout mOtherPersonLayout;
        @BindView(R.id.follow_text)
        TextView followText;
        @BindView(R.id.follow_layout)
        LinearLayout followLayout;
        @BindView(R.id.send_msg_layout)
        LinearLayout mSendMsgBtn;
        @BindView(R.id.partner_layout)
        LinearLayout partnerLayout;
        @BindView(R.id.partner_text)
        TextView partnerText;
        @BindView(R.id.partner_top_img)
        ProfileImageView partnerTopImg;
        @BindView(R.id.partner_arrow_img)
        ImageView partnerArrowImg;

        //-------------------------------------添加教练============================================
        @BindView(R.id.layout_customer_service)
        RelativeLayout layoutCustomerService;
        @BindView(R.id.layout_service_person)
        LinearLayout layoutServicePerson;
        @BindView(R.id.img_customer_service)
        ImageView imgCustomerService;
        //=========================================end========================================

        UserModel           userModel;
        /**
         * Both this and `userModel` are refreshed on every `bind`, so the holder always compares
         * against the user who is logged in at bind time.
         */
        ApplicationEx       applicationEx;
        PersonalSpaceVO     personalVO;


        //partnerLayout的tag
        private static final int PARTNER_STATUS_FIND = 0;
        /**
         * These codes are stored as `partnerLayout`'s tag by `initPartnerStatus` and read back by
         * `partnerLayoutOnclick` through `Integer.valueOf(tag.toString())`.
         */
        private static final int PARTNER_STATUS_VIEW = 1;
        private static final int PARTNER_STATUS_REMOVE = 2;
        private static final int PARTNER_STATUS_ADD = 3;
        private static final int PARTNER_STATUS_VIEW_PERSONALPAGE = 4;
        /**
         * Created on first use and reused, so later calls only change its message text.
         */
        private CommonTipsDialog commonTipsDialog;
        /**
         * Remembers which action the open dialog is confirming, so the dialog's confirm click in
         * `onClick` knows what to run.
         */
        private int partnerType;

        public void bind(PersonalSpaceVO personalVO) {

            applicationEx = ApplicationEx.getInstance();
            userModel = applicationEx.getCurrentUser();
            this.personalVO = personalVO;

            // With a null profile nothing is touched, so a reused holder keeps whatever it showed
            // before.
            if (personalVO != null) {
                //是否是自己
                if (isMySelf()) {
                    // On one's own page the partner row and the follow/message block are hidden
                    // and the edit entry is shown.
                    partnerLayout.setVisibility(View.GONE);
                    mEditBtn.setVisibility(View.VISIBLE);
                    mOtherPersonLayout.setVisibility(View.GONE);

                    // Copies the freshly loaded own-profile values into the stored current user
                    // and saves them to the local database, so the rest of the app sees the same
                    // data.
                    userModel.setNickName(personalVO.getNickname());
                    userModel.setGender(personalVO.getSex());
                    userModel.setCity(personalVO.getCityname());
                    userModel.setCityId(personalVO.getCityname());
                    // `Integer.valueOf` throws on empty or non-numeric text such as "170.5";
                    // catching it lets the other fields still be saved.
                    try {
                        userModel.setHeight(Integer.valueOf(personalVO.getHeight()));
                    } catch (NumberFormatException e) {
                        // A height that does not parse leaves the stored height as it was.
                    }
                    userModel.setDeclaration(personalVO.getDeclaration());
                    userModel.setAvatar(personalVO.getPic());
                    applicationEx.getDBService().updateUser(userModel);

                } else {
                    partnerLayout.setVisibility(View.VISIBLE);
                    mEditBtn.setVisibility(View.GONE);
                    mOtherPersonLayout.setVisibility(View.VISIBLE);
                }

                //达人认证
                mProfileImageView.loadProfileImaage(personalVO.getPic(),
                        personalVO.getSex(),
                        personalVO.getTarentoType());
                mNicknameTextview.setText(personalVO.getNickname());

                // For a description "X" this gives "X   ID: 123"; with no description the prefix
                // is empty and the line reads "ID: 123".
                String talent = StringUtils.isEmpty(personalVO.getTarentoDesc()) ? "" : String.format("%s   ", personalVO.getTarentoDesc());
                mIdTextview.setText(String.format("%sID: %s", talent, personalVO.getCodeid()));
                mDeclarationTextview.setText(personalVO.getDeclaration());
                // For age 25 and height 170, this shows "25岁  170cm".
                ageAndHeightText.setText(String.format("%s岁  %scm", personalVO.getAge(), personalVO.getHeight()));

                mCityTextview.setVisibility(View.VISIBLE);
                mCityTextview.setText(personalVO.getCityname());

                // A sex value matching neither literal leaves the icon's background as it already
                // was.
                if (personalVO.getSex().equals("男")) {
                    mSexImageView.setBackgroundResource(R.mipmap.me_ic_boy);
                } else if (personalVO.getSex().equals("女")) {
                    mSexImageView.setBackgroundResource(R.mipmap.me_ic_girl);
                }
                mFollowCountTextview.setText(Utils.countToString(personalVO.getFollowcount()));
                mFansCountTextview.setText(Utils.countToString(personalVO.getFanscount()));
                mFeedCountTextview.setText(Utils.countToString(personalVO.getNotecount()));
                //是否是参与者
                if(personalVO.getIsPrivilege() == 0){
                    // The challenger icon appears only when `isPrivilege` is exactly 0; any other
                    // value hides it.
                    mChallengerImageview.setVisibility(View.VISIBLE);
                }else{
                    mChallengerImageview.setVisibility(View.GONE);
                }

                // Both calls read `personalVO` and `userModel`, so they must come after those
                // fields are set above.
                refreshFollowBtnStatus();
                initPartnerStatus();
            }
        }

        /**
         * 绑定服务人员
         * @param v
         */
        private void bindServicePerson(CustomerServiceVO v){
            // `isShow` needs non-null data with `isBuy` 0; it picks the "added" icon here and
            // gates the staff panel below.
            boolean isShow = v != null && v.getIsBuy() == 0;
            imgCustomerService.setBackgroundResource(isShow ? R.mipmap.me_btn_camp_added : R.mipmap.me_btn_camp);
            // The click listener is set on every bind, even when the panel is hidden, and does
            // nothing without a URL.
            imgCustomerService.setOnClickListener(view -> {
                if (v != null && !StringUtils.isEmpty(v.getUrl())) {
                    WebViewActivity.launchActivity(getContext(), v.getUrl());
                }
            });

            //仅在查看他人主页且 isBuy 为 0 时显示服务人员，否则隐藏
            if(!(!isMySelf() && v != null && isShow)){
                // The panel shows only when viewing someone else's page and `isShow` holds; own
                // pages always hide it.
                layoutCustomerService.setVisibility(View.GONE);
            }else{
                // An empty or absent staff list hides the panel even when the other conditions
                // pass.
                List<ServicePersonnelVO> list = v.getInstructorList();

                if(Utils.isListEmpty(list)){
                    layoutCustomerService.setVisibility(View.GONE);
                }else{
                    // The holder is reused, so items from an earlier bind are removed before the
                    // list is rebuilt.
                    layoutServicePerson.removeAllViews();
                    // Each item is half of the screen width minus both content paddings and the 5
                    // dp gap; for example, with width 1080 px, padding 30 px and 5 dp = 15 px, the
                    // result is (1080 − 60 − 15) / 2 = 502 px.
                    int padding = (int) (ScreenUtils.getScreenWidth() - getContext().getResources().getDimension(R.dimen.content_padding)*2 - SizeUtils.dp2px(5))/2;
                    int margin = SizeUtils.dp2px(5);

                    // The first item gets no left margin; every later item gets the 5 dp gap from
                    // `params2`, so two items fill the row exactly.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(padding, LinearLayout.LayoutParams.MATCH_PARENT);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(padding, LinearLayout.LayoutParams.MATCH_PARENT);
                    params2.leftMargin = margin;
                    FrameLayout frameLayout;
                    ImageView img;
                    TextView identity;
                    TextView name;
                    int length = list.size();
                    for (int i = 0; i < length; i++) {
                        // Inflated with no parent, so the size comes from the params passed to
                        // `addView` below, not from the item layout's root.
                        frameLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_service_person, null, false);
                        img = (ImageView) frameLayout.findViewById(R.id.img_user);
                        identity = (TextView) frameLayout.findViewById(R.id.text_identity);
                        name = (TextView) frameLayout.findViewById(R.id.text_name);
                        ServicePersonnelVO vo = list.get(i);
                        StImageUtils.loadRoundUserAvatar(getContext(), "", vo.getPic(), img);
                        identity.setText(vo.getTypeName());
                        name.setText(vo.getName());
                        // The lambda captures this loop pass's `vo`, so each tile opens the page
                        // of its own staff member.
                        frameLayout.setOnClickListener(v1 -> PersonalInfoActivity.launchActivity(getContext(), vo.getUserId()));
                        if(i == 0){
                            layoutServicePerson.addView(frameLayout, params1);
                        }else{
                            layoutServicePerson.addView(frameLayout, params2);
                        }
                    }
                    layoutCustomerService.setVisibility(View.VISIBLE);
                    // This listener is set only when the panel is shown, and it reads the same `v`
                    // that passed the null check above.
                    layoutCustomerService.setOnClickListener(view -> {
                        if (!StringUtils.isEmpty(v.getUrl())) {
                            WebViewActivity.launchActivity(getContext(), v.getUrl());
                        }
                    });
                }

            }

        }

        /**
         * This is false when either id is empty. It also needs `userModel` to be set, which only
         * `bind` does.
         */
        public boolean isMySelf() {
            return personalVO != null && !StringUtils.isEmpty(personalVO.getUserid()) && personalVO.getUserid().equals(userModel.getServerId());
        }

        /**
         * Picks one of five partner states for `partnerLayout` from whose page this is and whose
         * partner id it holds, and stores that state as the layout's tag.
         */
        private void initPartnerStatus() {

            if (isMySelf()) {
                //查看自己
                if (StringUtils.isEmpty(personalVO.getPartnerid())) {
                    //未拍档.
                    partnerText.setText("寻找拍档");
                    partnerText.setVisibility(View.VISIBLE);
                    partnerArrowImg.setVisibility(View.VISIBLE);
                    partnerTopImg.setVisibility(View.GONE);
                    // Own page, no partner: shows the "find a partner" text with an arrow.
                    partnerLayout.setTag(PARTNER_STATUS_FIND);
                } else {
                    //已有拍档.
                    partnerTopImg.loadProfileImaage(personalVO.getPartnerpic(), "", personalVO.getPartnerTarentoType());
                    partnerText.setVisibility(View.GONE);
                    partnerArrowImg.setVisibility(View.VISIBLE);
                    partnerTopImg.setVisibility(View.VISIBLE);
                    // Own page with a partner: shows the partner's avatar instead of the text.
                    partnerLayout.setTag(PARTNER_STATUS_VIEW);
                }

            } else {
                //查看别人
                if (!StringUtils.isEmpty(personalVO.getPartnerid())) {
                    //目标主页用户的拍档就是我自己
                    if (personalVO.getPartnerid().equals(userModel.getServerId())) {
                        partnerText.setText("解除拍档");
                        // The viewed user's partner is the current user, so the row offers to end
                        // the partnership.
                        partnerLayout.setTag(PARTNER_STATUS_REMOVE);
                        partnerText.setVisibility(View.VISIBLE);
                        partnerArrowImg.setVisibility(View.GONE);
                        partnerTopImg.setVisibility(View.GONE);

                    } else {
                        partnerTopImg.loadProfileImaage(personalVO.getPartnerpic(),
                                "",
                                personalVO.getPartnerTarentoType());
                        partnerText.setVisibility(View.GONE);
                        partnerArrowImg.setVisibility(View.VISIBLE);
                        partnerTopImg.setVisibility(View.VISIBLE);
                        // The viewed user has some other partner; tapping the row opens that
                        // partner's page.
                        partnerLayout.setTag(PARTNER_STATUS_VIEW_PERSONALPAGE);
                    }

                } else {
                    //邀请拍档
                    partnerText.setText("邀为拍档");
                    // The viewed user has no partner, so the row offers an invitation.
                    partnerLayout.setTag(PARTNER_STATUS_ADD);
                    partnerText.setVisibility(View.VISIBLE);
                    partnerArrowImg.setVisibility(View.GONE);
                    partnerTopImg.setVisibility(View.GONE);
                }
            }

        }

        PersonalInfoHeader() {}

        @Override
        protected void setListener() {
            mProfileImageView.setOnClickListener(this);
            mDeclarationTextview.setOnClickListener(this);
            mEditBtn.setOnClickListener(this);
            mFollowCountLayout.setOnClickListener(this);
            mFeedCountLayout.setOnClickListener(this);
            mFansCountLayout.setOnClickListener(this);
            followLayout.setOnClickListener(this);
            mSendMsgBtn.setOnClickListener(this);
            partnerLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            String nickName = "";
            switch (v.getId()) {
                case R.id.profile_img:
                    if (personalVO == null)
                        return;
                    List<String> images = new ArrayList<>();
                    images.add(personalVO.getPic());
                    // Opens the image pager at index 0 with just the avatar URL.
                    ImagePagerActivity.launchActivity(v.getContext(), 0, images);
                    break;
                case R.id.editprofile_layout:
                    if (personalVO == null)
                        return;
                    Utils.jumpNewTaskUI(v.getContext(), PersonalInformationEditActivity.class);
                    break;

                case R.id.follow_count_layout:
                    if (personalVO == null)
                        return;

                    if (isMySelf()) {
                        // On one's own page the current user's id and nickname are used; otherwise
                        // the viewed user's are used.
                        FansAndFollowActivity.launchFollowActivity(applicationEx, userModel.getServerId(), userModel.getNickName());
                    } else {
                        if (personalVO != null) nickName = personalVO.getNickname();
                        FansAndFollowActivity.launchFollowActivity(applicationEx, personalVO.getUserid(), nickName);
                    }
                    break;
                case R.id.fans_count_layout:
                    if (personalVO == null)
                        return;

                    if (isMySelf()) {
                        FansAndFollowActivity.launchFansActivity(applicationEx, userModel.getServerId(), userModel.getNickName());
                    } else {
                        if (personalVO != null) nickName = personalVO.getNickname();
                        FansAndFollowActivity.launchFansActivity(applicationEx, personalVO.getUserid(), nickName);
                    }
                    break;
                // `clickFollowBtn` does its own null, login and network checks.
                case R.id.follow_layout:
                    // 点击关注userid
                    clickFollowBtn();
                    break;
                case R.id.send_msg_layout:
                    //发送私信给userid
                    if (personalVO == null)
                        return;

                    if (isMySelf())
                        return;

                    TalkActivity.launchActivityNewTaskUI(applicationEx, personalVO.getUserid(), personalVO.getNickname(),
                            personalVO.getPic(), personalVO.getSex());
                    break;

                case R.id.partner_layout:
                    partnerLayoutOnclick();
                    break;
                // The dialog is dismissed first, then the action saved in `partnerType` runs.
                // Cancel only dismisses.
                case R.id.confirm_btn:
                    commonTipsDialog.dismiss();
                    if(partnerType == PARTNER_STATUS_REMOVE){
                        removePartner();
                    }else if(partnerType == PARTNER_STATUS_ADD){
                        addPartner();
                    }
                    break;
                case R.id.cancle_btn:
                    commonTipsDialog.dismiss();
                    break;

            }

        }

        private void partnerLayoutOnclick() {
            //屏蔽拍档界面没准备好时的点击事件.
            if (personalVO == null) {
                // The tag is only set once `initPartnerStatus` has run, so before that a tap does
                // nothing.
                return;
            }
            Object tag = partnerLayout.getTag();
            if (tag == null)
                return;

            // The tag always holds one of the integer codes written by `initPartnerStatus`.
            int partnerStatus = Integer.valueOf(tag.toString());

            // Every partner action except opening the partner's page requires a logged-in user.
            if (partnerStatus != PARTNER_STATUS_VIEW_PERSONALPAGE && !Utils.isLogin(applicationEx) ) {
                return;
            }

            switch (partnerStatus) {
                case PARTNER_STATUS_FIND:
                case PARTNER_STATUS_VIEW:
                    ParterRouterPath.launchMyPartner();
                    break;
                case PARTNER_STATUS_REMOVE:
                    // Only ending a partnership asks for confirmation first; an invitation is sent
                    // at once below.
                    showPartnerAlertDialog(PARTNER_STATUS_REMOVE);
                    break;
                case PARTNER_STATUS_ADD:
                    addPartner();
                    break;
                case PARTNER_STATUS_VIEW_PERSONALPAGE:
                    PersonalInfoActivity.launchActivity(applicationEx, personalVO.getPartnerid());
                    break;
            }

        }
        /**
         * Saves the pending action before showing the dialog, so the confirm click in `onClick`
         * can read it.
         */
        private void showPartnerAlertDialog(int  partnerType){
            this.partnerType = partnerType;
            String tipsMessage = partnerType == PARTNER_STATUS_REMOVE ? "确定要解除拍档关系吗？" : "确定要添加拍档吗？" ;
            // The message passed at creation applies only the first time; `setTipsContent` below
            // sets the text on every call.
            if (commonTipsDialog == null) {
                commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getContext(),
                        null, tipsMessage, "确定", "取消", this);
            }
            commonTipsDialog.setTipsContent(tipsMessage);
            commonTipsDialog.show();
        }
        /**
         * 解除伙伴
         */
        private void removePartner() {
            // Sends a release request for the viewed user. On success it clears the partner fields
            // on the stored user and the cached profile, so `initPartnerStatus` then falls into
            // the "invite a partner" branch.
            mRxManager.add(mineService.confirmPartner(personalVO.getUserid(), "release_partner").subscribe(new ResponseSubscriber<String>() {
                @Override
                protected void responseOnNext(String response) {
                    partnerLayout.setEnabled(true);
                    UserModel user = applicationEx.getCurrentUser();
                    user.setPartnerId("");
                    user.setPartnerAvatar("");
                    user.setPartnerName("");
                    personalVO.setPartnerid("");
                    personalVO.setPartnerpic("");
                    applicationEx.getDBService().updateUser(user);
                    ToastUtil.show("拍档关系解除成功");
                    initPartnerStatus();
                    // Other screens subscribed to this tag are told to refresh their partner data.
                    RxBus.getDefault().post(true,"TAG_EVENT_REFRESH_MYPARTNER_FRAGMENT");

                }

                @Override
                protected void responseOnError(int code, String message) {
                    // The layout is re-enabled on failure as well, so the row stays usable after
                    // an error.
                    partnerLayout.setEnabled(true);
                    ToastUtil.show(message);
                }
            }));
            // Runs right after the request is issued. The layout stays disabled until one of the
            // callbacks above re-enables it.
            ToastUtil.show("正在解除拍档关系");
            partnerLayout.setEnabled(false);
        }

        /**
         * 邀请发送结果回调
         */
        private ValidationHttpResponseHandler inviteHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                ToastUtil.show("拍档邀请已发出");

            }

            @Override
            public void onFailure(int code, String msg, String errorMessage) {
                super.onFailure(code, msg, errorMessage);
                ToastUtil.show(msg);
            }
        };



        /**
         * 添加伙伴
         */
        private void addPartner() {

            QJAnalyticsUtils.recordEvent(getContext(), "6002");
            CustomEventUtil.onEvent(getContext(), "空间邀请拍档6_03");

            // Sends an invitation to the viewed user. Both outcomes only show a toast; the partner
            // row is not changed.
            mRxManager.add(mineService.invitePartner(personalVO.getUserid()).subscribe(new ResponseSubscriber<String>() {
                @Override
                protected void responseOnNext(String response) {
                    ToastUtil.show("拍档邀请已发出");
                }

                @Override
                protected void responseOnError(int code, String message) {
                    ToastUtil.show(message);
                }
            }));

            // The "sending" toast appears only when the current user has no partner id stored.
            if (StringUtils.isEmpty(applicationEx.getCurrentUser().getPartnerId())) {
                ToastUtil.show("正在发送拍档邀请");
            }

        }

        /**
         * Follow flags 0 and 1 mean not yet followed, so a tap follows; 2 and 3 mean followed, so
         * a tap unfollows. Any other value does nothing.
         */
        private void clickFollowBtn() {

            if (personalVO == null) {
                return;
            }
            if (!Utils.isLogin(applicationEx))
                return;
            if (!TDevice.hasInternet()) {
                ToastUtils.showShort("没有可用网络");
                return;
            }

            int personFollowStatus = personalVO.getFollowflag();
            //点击关注
            if (personFollowStatus == 0 || personFollowStatus == 1) {
                focusOn();
            } else if (personFollowStatus == 2 || personFollowStatus == 3) {
                //点击取消关注
                focusOff();
            }
        }

        /**
         * 关注被点击用户
         */
        private void focusOn() {

            QJAnalyticsUtils.recordEvent(getContext(), "6001");
            CustomEventUtil.onEvent(getContext(), "空间关注6_03");

            if (personalVO != null){
                // The current user's nickname is sent along with the target user id.
                mRxManager.add(mineService.addFollow(userModel.getNickName(), personalVO.getUserid()).subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {

                        // The flag is read again when the response arrives, so the update is based
                        // on the state at that moment: 0 becomes 2, and 1 becomes 3 (mutual).
                        int personFollowStatus = personalVO.getFollowflag();

                        //别人 未关注.关注被点击用户.
                        if (personFollowStatus == 0) {
                            personalVO.setFollowflag(2);
                            //别人 关注了我.关注被点击用户.
                        } else if (personFollowStatus == 1) {
                            personalVO.setFollowflag(3);

                        }
                        // The fan count goes up by one, for example 41 → 42. Unlike `bind`, the
                        // text is written as a plain number, not through `countToString`.
                        personalVO.setFanscount(personalVO.getFanscount() + 1);
                        mFansCountTextview.setText(personalVO.getFanscount() + "");

                        refreshFollowBtnStatus();
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        ToastUtil.show(message);
                    }
                }));
            }
        }

        /**
         * 取消关注
         */
        private void focusOff() {
            if (personalVO != null) {
                mRxManager.add(mineService.removeFollow(personalVO.getUserid()).subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String response) {
                        // This reverses the follow change: 2 becomes 0, 3 becomes 1, and the fan
                        // count below drops by one.
                        int personFollowStatus = personalVO.getFollowflag();

                        //别人 取消关注  已关注.被点击用户.
                        if (personFollowStatus == 2) {
                            personalVO.setFollowflag(0);
                            //别人 取消关注 互相关注.被点击用户.
                        } else if (personFollowStatus == 3) {
                            personalVO.setFollowflag(1);
                        }
                        personalVO.setFanscount(personalVO.getFanscount() - 1);
                        mFansCountTextview.setText(personalVO.getFanscount() + "");
                        refreshFollowBtnStatus();
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        ToastUtil.show(message);
                    }
                }));
            }

        }

        /**
         * Flags 0 and 1 share the red "follow" style, 2 shows "following", and 3 shows "mutual".
         * Any other value leaves the button as it was. This needs a non-null `personalVO`.
         */
        private void refreshFollowBtnStatus() {
            int personFollowStatus = personalVO.getFollowflag();

            //未关注
            if (personFollowStatus == 0
                    || personFollowStatus == 1) {
                followText.setText("关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                followText.setTextColor(applicationEx.getResources().getColor(R.color.colorPrimary));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);

                //已关注
            } else if (personFollowStatus == 2) {
                followText.setText("已关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                followText.setTextColor(applicationEx.getResources().getColor(R.color.main_text_color_nine));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);

                //互相关注
            } else if (personFollowStatus == 3) {
                followText.setText("互相关注");
                followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                followText.setTextColor(applicationEx.getResources().getColor(R.color.main_text_color_nine));
                followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);

            }

        }

    }
}
