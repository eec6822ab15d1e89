/*
 * Custom header view for a user's personal home page. It inflates its layout and shows placeholder
 * values; once a target user id is set, it requests that user's space info from the server. It
 * parses the reply into a PersonalSpaceVO and fills in the avatar, profile fields, level icon, up
 * to three medals, the counts, the partner area and the action buttons. The shared state is userVO
 * (the last parsed page data), targetUserId and isMySelf, which is recomputed against the
 * logged-in user on most refreshes. Clicks route through onClick to activity launches, event-bus
 * posts, or follow, unfollow, invite and partner-release requests, whose handlers update userVO
 * and redraw only the affected views. Click listeners are wired only by setTargetUserId, so that
 * call must come before any header view reacts to taps.
 */
package com.callelia.fitness.ui.my.personal.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.partner.MyPartnerActivity;
import com.callelia.fitness.business.personal.FansAndFollowActivity;
import com.callelia.fitness.ui.my.personal.LevelRuleActivity;
import com.callelia.fitness.ui.my.personal.MedalListActivity;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.ui.my.personal.PersonalInformationActivity;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.CustomProgressDialog;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.List;

/**
 * Acts as its own click listener, both for every header view and for the confirm and cancel
 * buttons of the tips dialog, and dispatches in onClick by view id.
 */
public class PersonalHomePageHeader extends LinearLayout implements View.OnClickListener {

    /**
     * Prefix of the response cache key; loadUserPageInfo appends the target user id, so each
     * viewed user gets a separate cache entry.
     */
    private static final String USERINFO_CACHEKEY   = "http_ws_callelia_com_get_personal_info_v4_3_";

    /**
     * Tag values stored on partnerLayout by initPartnerStatus and clearData. partnerLayoutOnclick
     * reads the tag back to pick an action, so each visual partner state must set exactly one of
     * these values. REMOVE and ADD are also stored in partnerType for the confirm dialog.
     */
    private static final int    PARTNER_STATUS_FIND = 0;
    private static final int    PARTNER_STATUS_VIEW = 1;
    private static final int    PARTNER_STATUS_REMOVE = 2;
    private static final int    PARTNER_STATUS_ADD = 3;
    private static final int    PARTNER_STATUS_VIEW_PERSONALPAGE = 4;

    public ViewHolder mViewHolder;

    private ApplicationEx applicationEx;

    /**
     * Null until the first successful parse in onAccessComplete; refreshUserInfo and most click
     * paths check for null before using it.
     */
    public PersonalSpaceVO userVO;

    /**
     * Cached copy of the logged-in user. getCurrentUser, loadNewToppic and onAccessComplete
     * refresh it, but initPartnerStatus and the click handlers read the field as last cached.
     */
    private UserModel userDto;
    private ProgressDialog pd;
    private CommonTipsDialog commonTipsDialog;

    /**
     * Remembers which confirmation the tips dialog is showing, so the confirm_btn branch of
     * onClick knows whether to release or add a partner.
     */
    private int partnerType;

    /**
     * Starts true, but every call to isMySelf() overwrites it. onClick and onAccessComplete read
     * the field directly, so they see the value from the most recent call.
     */
    public boolean isMySelf = true;
    /**
     * An empty id means there is no user to show: clearData restores placeholders,
     * loadUserPageInfo sends nothing, and refreshUserInfo shows the login/register button.
     */
    private String targetUserId = "";

    public PersonalHomePageHeader(Context context) {
        super(context);
        initView();
    }

    public PersonalHomePageHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PersonalHomePageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates with a null parent, so the layout root's own params are ignored and addView applies
     * full width and wrapped height instead. clearData must run after mViewHolder is assigned,
     * because it does nothing while the holder is null.
     */
    private void initView(){

        View mView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_personal_home_page_header, null);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        addView(mView, layoutParams);

        mViewHolder = new ViewHolder(mView);
        clearData();

        applicationEx = ApplicationEx.getInstance();
        userDto = applicationEx.getCurrentUser();

    }

    public UserModel getCurrentUser(){
        userDto = applicationEx.getCurrentUser();
        return userDto;
    }

    /**
     * True only when the target id is non-empty and equals the logged-in user's server id. For
     * example, target "" gives false, so a blank target is never treated as the own page. The
     * result is also stored in the isMySelf field.
     */
    public boolean isMySelf(){
        isMySelf = !StringUtils.isEmpty(targetUserId) && targetUserId.equals(getCurrentUser().getServerId());
        return isMySelf;
    }

    /**
     * Does nothing until userVO has been parsed. It recomputes isMySelf first so the button branch
     * at the end uses the current value. Age and height get unit suffixes, years and "cm", and the
     * ID row is made visible again after clearData hid it.
     */
    public void refreshUserInfo(){

        if(userVO != null) {
            isMySelf();
            mViewHolder.toppicImg.loadProfileImaage(userVO.getPic(), userVO.getSex(), userVO.getTarentoType());
            mViewHolder.sexText.setText(userVO.getSex());
            mViewHolder.cityText.setText(userVO.getCityname());
            mViewHolder.ageText.setText(userVO.getAge() + "岁");
            mViewHolder.heightText.setText(userVO.getHeight() + "cm");
            mViewHolder.codeIdText.setText("ID: " + userVO.getCodeid());
            mViewHolder.declarationText.setText(userVO.getDeclaration());
            mViewHolder.codeIdText.setVisibility(View.VISIBLE);

            // The remark shows only for a positive tarento type with a non-empty description;
            // otherwise it is hidden, so a remark from a previously shown user does not stay on
            // screen.
            if(userVO.getTarentoType() > 0 && !StringUtils.isEmpty(userVO.getTarentoDesc())) {
                mViewHolder.tarentoRemarkText.setText(userVO.getTarentoDesc());
                mViewHolder.tarentoRemarkText.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.tarentoRemarkText.setVisibility(View.GONE);
            }

            refreshLevel();

            refreshFeedFollowAndFansCount();

            initMedals();

            initPartnerStatus();

            // Three button states: an empty target shows login/register, the own page shows edit,
            // and any other user shows follow plus message.
            boolean isTargetUserIdEmpty = StringUtils.isEmpty(targetUserId);

            if(isTargetUserIdEmpty) {
                showLoginOrRegisterLayout();
            } else if(isMySelf) {
                showEditInfoLayout();
            } else {
                showFollowAndMsgLayout();
            }

        }

    }

    /**
     * Looks up the level by name in the local DAO and loads its image from the level_icon_v4
     * assets folder. An unknown name falls back to level_icon_1.png, so the icon is always made
     * visible.
     */
    private void refreshLevel(){

        LevelModel level = applicationEx.getUserDaoHelper().getMyDao().getLevelByName(userVO.getLevel());

        if(level != null){
            GlideUtil.loadAssets(getContext(), "level_icon_v4/" + level.getLevelImage(), mViewHolder.levelImg);
        } else {
            GlideUtil.loadAssets(getContext(), "level_icon_v4/level_icon_1.png", mViewHolder.levelImg);
        }

        mViewHolder.levelImg.setVisibility(View.VISIBLE);

    }

    /**
     * Each count text is built as "<formatted count>\n<two-character label>". getSpannableString,
     * called through refreshCountTextStatus, relies on that shape to split the big and small
     * styles.
     */
    private void refreshFeedFollowAndFansCount(){

        mViewHolder.postCountText.setText(Utils.countToString(userVO.getNotecount())+"\n动态");
        mViewHolder.followCountText.setText(Utils.countToString(userVO.getFollowcount())+"\n关注");
        mViewHolder.fansCountText.setText(Utils.countToString(userVO.getFanscount()) + "\n粉丝");

        refreshCountTextStatus();
    }


    /**
     * Edit and login share editLayout and differ only in icon and text; a tap on either goes to
     * PersonalInformationActivity.
     */
    private void showEditInfoLayout(){

        mViewHolder.editText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_page_edit, 0, 0, 0);
        mViewHolder.editText.setText("编辑");
        mViewHolder.editLayout.setVisibility(VISIBLE);
        mViewHolder.followLayout.setVisibility(GONE);
        mViewHolder.msgLayout.setVisibility(GONE);

    }

    /**
     * Passing zeros clears the left drawable, so the edit icon from a previous own-page state does
     * not remain next to the login text.
     */
    private void showLoginOrRegisterLayout(){

        mViewHolder.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mViewHolder.editText.setText("登录/注册");
        mViewHolder.editLayout.setVisibility(VISIBLE);
        mViewHolder.followLayout.setVisibility(GONE);
        mViewHolder.msgLayout.setVisibility(GONE);

    }

    /**
     * The button style is set from userVO's follow flag before the button is shown, so it never
     * appears with a stale label.
     */
    private void showFollowAndMsgLayout(){
        refreshFollowBtnStatus();

        mViewHolder.editLayout.setVisibility(GONE);
        mViewHolder.followLayout.setVisibility(VISIBLE);
        mViewHolder.msgLayout.setVisibility(VISIBLE);
    }

    /**
     * Rebuilds the medal row from scratch on each call. The counter is incremented before the
     * limit check, so only the first three list entries are considered; entries without an icon
     * are skipped but still count. For example, [a, b(no icon), c, d] shows a and c only. One
     * params object, 20dp square with 1dp side margins and bottom gravity, is shared by every
     * medal image.
     */
    private void initMedals(){
        mViewHolder.medalsLayout.removeAllViews();
        mViewHolder.medalsLayout.setVisibility(View.VISIBLE);
        int informedCount = 0;
        List<String> medals = userVO.getMedals();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = UIUtils.dip2px(getContext(),20);
        params.height = params.width;
        params.leftMargin = UIUtils.dip2px(getContext(), 1);
        params.rightMargin = params.leftMargin;
        params.gravity = Gravity.BOTTOM;

        IMyDao myDao = applicationEx.getUserDaoHelper().getMyDao();
        for(String medalName : medals){

            informedCount++;

            if(informedCount > 3){
                break;
            }

            String icon = myDao.getMedalIconByName(medalName);

            if(StringUtils.isEmpty(icon)){
                continue;
            }

            ImageView medalImageView = new ImageView(getContext());
            medalImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Medal icons are loaded from the medal_icon_v3 assets folder by the file name the DAO
            // returns.
            GlideUtil.loadAssets(getContext(), "medal_icon_v3/" + icon, medalImageView);
            mViewHolder.medalsLayout.addView(medalImageView);
            medalImageView.setLayoutParams(params);
        }
    }

    /**
     * Chooses one of five partner states and stores its tag. On the own page, no partner shows the
     * find-partner text with an arrow (FIND), and an existing partner shows that partner's avatar
     * with an arrow (VIEW).
     */
    private void initPartnerStatus(){
        if(isMySelf()){

            if(StringUtils.isEmpty(userVO.getPartnerid())) {
                mViewHolder.partnerText.setText("寻找拍档");
                mViewHolder.partnerText.setVisibility(View.VISIBLE);
                mViewHolder.partnerArrowImg.setVisibility(View.VISIBLE);
                mViewHolder.partnerTopImg.setVisibility(GONE);
                mViewHolder.partnerLayout.setTag(PARTNER_STATUS_FIND);
            } else {
                // The partner avatar is loaded with an empty sex string, since the page data here
                // carries only the partner's picture and tarento type.
                mViewHolder.partnerTopImg.loadProfileImaage(userVO.getPartnerpic(), "", userVO.getPartnerTarentoType());
                mViewHolder.partnerText.setVisibility(View.GONE);
                mViewHolder.partnerArrowImg.setVisibility(View.VISIBLE);
                mViewHolder.partnerTopImg.setVisibility(VISIBLE);
                mViewHolder.partnerLayout.setTag(PARTNER_STATUS_VIEW);
            }

        } else {

            // For another user: if their partner is the logged-in user, the release-partner text
            // and icon show (REMOVE); a different partner shows that partner's avatar with an
            // arrow (VIEW_PERSONALPAGE); no partner shows the invite text (ADD). The comparison
            // uses the cached userDto id.
            if(!StringUtils.isEmpty(userVO.getPartnerid())){
                if(userVO.getPartnerid().equals(userDto.getServerId())) {
                    mViewHolder.partnerText.setText("解除拍档");
                    mViewHolder.partnerText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_remove_partner, 0, 0, 0);
                    mViewHolder.partnerLayout.setTag(PARTNER_STATUS_REMOVE);
                    mViewHolder.partnerText.setVisibility(View.VISIBLE);
                    mViewHolder.partnerArrowImg.setVisibility(GONE);
                    mViewHolder.partnerTopImg.setVisibility(GONE);
                } else {
                    //PARTNERID != CURRENT_USERID
                    mViewHolder.partnerTopImg.loadProfileImaage(userVO.getPartnerpic(), "", userVO.getPartnerTarentoType());
                    mViewHolder.partnerText.setVisibility(View.GONE);
                    mViewHolder.partnerArrowImg.setVisibility(View.VISIBLE);
                    mViewHolder.partnerTopImg.setVisibility(VISIBLE);
                    mViewHolder.partnerLayout.setTag(PARTNER_STATUS_VIEW_PERSONALPAGE);
                }

            } else {
                // PARTNERID = ""
                mViewHolder.partnerText.setText("邀请拍档");
                mViewHolder.partnerText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_invite_partner, 0, 0, 0);
                mViewHolder.partnerLayout.setTag(PARTNER_STATUS_ADD);
                mViewHolder.partnerText.setVisibility(View.VISIBLE);
                mViewHolder.partnerArrowImg.setVisibility(GONE);

                mViewHolder.partnerTopImg.setVisibility(GONE);
            }

        }
    }


    /**
     * Order matters. The id is stored first, placeholders are restored for an empty id, isMySelf
     * is recomputed, listeners are attached, and then the page request goes out, which is skipped
     * for an empty id.
     */
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;

        if(StringUtils.isEmpty(targetUserId)){
            clearData();
        }

        isMySelf();

        setListener();
        loadUserPageInfo();
    }

    /**
     * Registers this view as the listener on every clickable header part; calling it again
     * replaces the same listener, so repeated setTargetUserId calls are harmless here.
     */
    private void setListener(){
        mViewHolder.editLayout.setOnClickListener(this);
        mViewHolder.followLayout.setOnClickListener(this);
        mViewHolder.msgLayout.setOnClickListener(this);

        mViewHolder.postCountText.setOnClickListener(this);
        mViewHolder.levelImg.setOnClickListener(this);
        mViewHolder.medalsLayout.setOnClickListener(this);
        mViewHolder.followCountText.setOnClickListener(this);
        mViewHolder.fansCountText.setOnClickListener(this);
        mViewHolder.partnerLayout.setOnClickListener(this);
    }

    /**
     * Avatar clicks are not handled in onClick; the host supplies the listener.
     */
    public void setToppicImgOnclick(View.OnClickListener clickListener) {
        mViewHolder.toppicImg.setOnClickListener(clickListener);
    }

    public void loadNewToppic(String url){

        if(!StringUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://")){
            url = "file://" + url;
        }

        int userType = 0;
        if(userVO != null) {
            userVO.setPic(url);
            userType = userVO.getTarentoType();
        }
        userDto = applicationEx.getCurrentUser();
        mViewHolder.toppicImg.loadProfileImaage(url, userDto.getGender(), userType);
    }

    /**
     * Placeholder state: follow and message shown, edit hidden, level, ID and medals hidden,
     * default city, age, height, motto and female sex, an empty female avatar, the find-partner
     * state with the FIND tag, and zero counts.
     */
    public void clearData() {

        if(mViewHolder != null){
            mViewHolder.editLayout.setVisibility(GONE);
            mViewHolder.followLayout.setVisibility(VISIBLE);
            mViewHolder.msgLayout.setVisibility(VISIBLE);
            mViewHolder.levelImg.setVisibility(GONE);
            mViewHolder.codeIdText.setVisibility(GONE);
            mViewHolder.medalsLayout.setVisibility(GONE);
            mViewHolder.medalsLayout.removeAllViews();

            mViewHolder.cityText.setText("胖星球");
            mViewHolder.ageText.setText("20岁");
            mViewHolder.heightText.setText("160cm");
            mViewHolder.declarationText.setText("轻生活 悦自己");

            mViewHolder.toppicImg.loadProfileImaage("", "女", 0);
            mViewHolder.sexText.setText("女");

            mViewHolder.partnerText.setText("寻找拍档");
            mViewHolder.partnerText.setVisibility(VISIBLE);
            mViewHolder.partnerArrowImg.setVisibility(VISIBLE);
            mViewHolder.partnerTopImg.setVisibility(GONE);
            mViewHolder.partnerLayout.setTag(PARTNER_STATUS_FIND);

            mViewHolder.tarentoRemarkText.setVisibility(View.GONE);

            mViewHolder.fansCountText.setText("0\n粉丝");
            mViewHolder.followCountText.setText("0\n关注");
            mViewHolder.postCountText.setText("0\n动态");

            // Plain setText drops any spans, so the count styles are applied again after the texts
            // are reset.
            refreshCountTextStatus();
        }

    }

    @Override
    public void onClick(View view) {

        // Handles every click the header receives; each case either launches a screen, posts an
        // event, or starts a request.
        switch (view.getId()) {
            case R.id.level_img://等级
                // The level rule screen opens only when page data is loaded and its level name
                // resolves in the local DAO; otherwise the tap does nothing.
                if(userVO != null) {
                    LevelModel level = applicationEx.getUserDaoHelper().getMyDao().getLevelByName(userVO.getLevel());
                    if(level != null) {
                        LevelRuleActivity.lauchActivity(getContext(), userVO.getExp(), level, userVO.getSex(), userVO.getPic());
                    }
                }
                break;
            //关注
            case R.id.follow_layout:
                clickFollowBtn();
                break;
            // These two ids belong to the tips dialog's buttons, which get this view as their
            // listener in showPartnerAlertDialog.
            case R.id.cancle_btn:
                commonTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                commonTipsDialog.dismiss();
                // partnerType was set when the dialog opened. In this file only the REMOVE path
                // opens the dialog; the ADD tag calls addPartner directly.
                if(partnerType == PARTNER_STATUS_REMOVE){
                    removePartner();
                } else if(partnerType == PARTNER_STATUS_ADD){
                    addPartner();
                }

                break;
            // With no target id and no login the tap stops before posting. Otherwise an EventBean
            // of type 2 carrying this view's id is posted through ClassConcrete for observers to
            // handle.
            case R.id.post_count_text:
                CustomEventUtil.onEvent(getContext(), "个人空间_我的动态关注粉丝5_3_1");
                if(StringUtils.isEmpty(targetUserId) && !Utils.isLogin(getContext())) {
                    return ;
                }
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.post_count_text));
                break;
            case R.id.follow_count_text:
                CustomEventUtil.onEvent(getContext(), "个人空间_我的动态关注粉丝5_3_1");
                // Uses the isMySelf field as last computed. The own page passes the cached user's
                // id and nickname; another user's page passes targetUserId and userVO's nickname,
                // or "" when no data has loaded yet.
                if(isMySelf) {
                    FansAndFollowActivity.launchFollowActivity(getContext(), userDto.getServerId(), userDto.getNickName());
                } else {
                    String name = "";
                    if(userVO != null) {
                        name = userVO.getNickname();
                    }
                    FansAndFollowActivity.launchFollowActivity(getContext(), targetUserId, name);
                }
                break;
            case R.id.fans_count_text:
                CustomEventUtil.onEvent(getContext(), "个人空间_我的动态关注粉丝5_3_1");
                if(isMySelf) {
                    FansAndFollowActivity.launchFansActivity(getContext(), userDto.getServerId(), userDto.getNickName());
                } else {
                    String s = userVO != null ? userVO.getNickname() : "";
                    FansAndFollowActivity.launchFansActivity(getContext(), targetUserId, s);
                }
                break;
            // The same id serves both edit and login/register, so either label opens
            // PersonalInformationActivity.
            case R.id.edit_layout://编辑/登录
                CustomEventUtil.onEvent(getContext(), "个人空间_个人资料编辑5_3_1");
                PersonalInformationActivity.launchActivity(getContext());
                break;
            case R.id.msg_layout://发消息
                if(userVO != null) {
                    TalkActivity.launchActivity(getContext(), targetUserId, userVO.getNickname(), userVO.getPic(), userVO.getSex());
                }
                break;
            case R.id.medals_layout://更多勋章
                if(userVO != null) {
                    MedalListActivity.lauchActivity(getContext(), userVO.getSex(), userVO.getMedals());
                }
                break;
            case R.id.partner_layout://我的拍档
                partnerLayoutOnclick();
                break;
        }

    }

    /**
     * The tag is stored as a boxed int and read back through toString and Integer.valueOf. Every
     * state except viewing the partner's page needs a login first. FIND and VIEW both open
     * MyPartnerActivity with 0, REMOVE asks for confirmation first, and ADD sends the invite at
     * once.
     */
    private void partnerLayoutOnclick(){

        if(mViewHolder.partnerLayout.getTag() != null) {
            int tag = Integer.valueOf(mViewHolder.partnerLayout.getTag().toString());

            if(tag != PARTNER_STATUS_VIEW_PERSONALPAGE && !Utils.isLogin(getContext())) {
                return ;
            }

            switch (tag) {
                case PARTNER_STATUS_FIND://拍档
                case PARTNER_STATUS_VIEW:
                    CustomEventUtil.onEvent(getContext(), "我的拍档5_2");
                    MyPartnerActivity.launchActivity(getContext(), 0);
                    break;
                case PARTNER_STATUS_REMOVE://解除拍档
                    showPartnerAlertDialog(PARTNER_STATUS_REMOVE);
                    break;
                case PARTNER_STATUS_ADD://邀请拍档
                    addPartner();
                    break;
                case PARTNER_STATUS_VIEW_PERSONALPAGE://跳转到拍档个人页
                    // userVO is non-null here, because this tag is set only by initPartnerStatus,
                    // which runs with parsed page data.
                    PersonalHomePageActivity.launchActivity(getContext(), userVO.getPartnerid());
                    break;
            }
        }
    }

    /**
     * The dialog is built once with the first content and then reused, so the content is reset on
     * every show to match the requested type. The two messages ask to confirm releasing or adding
     * a partner.
     */
    private void showPartnerAlertDialog(int type) {

        partnerType = type;

        String tipsContent = "";
        if(type == PARTNER_STATUS_REMOVE){
            tipsContent = "确定要解除拍档关系吗？";
        } else {
            tipsContent = "确定要添加拍档吗？";
        }

        if(commonTipsDialog == null) {
            commonTipsDialog = AlertDialogUtil
                    .getCommonTipsDialog(getContext(),
                            null,
                            tipsContent,
                            "确定",
                            "取消",
                            this);
        }

        commonTipsDialog.setTipsContent(tipsContent);

        commonTipsDialog.show();
    }

    /**
     * Re-enables the partner area on both success and failure, undoing the disable in
     * removePartner. On success it clears the partner id, avatar and name on the stored current
     * user and saves it to the DB, clears userVO's partner fields, and redraws; on another user's
     * page that lands in the invite (ADD) state.
     */
    private ValidationHttpResponseHandler removePartnerHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            mViewHolder.partnerLayout.setEnabled(true);

            if (result.OK()) {
                UserModel user = applicationEx.getCurrentUser();
                user.setPartnerId("");
                user.setPartnerAvatar("");
                user.setPartnerName("");
                userVO.setPartnerid("");
                userVO.setPartnerpic("");
                applicationEx.getDBService().updateUser(user);

                ToastUtil.show("拍档关系解除成功");

                initPartnerStatus();
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            mViewHolder.partnerLayout.setEnabled(true);
            ToastUtil.show(errorMessage);
        }
    };

    /**
     * Sends a "release_partner" action for the target user and disables the partner area until
     * removePartnerHandler answers, so a second tap cannot send another request meanwhile.
     */
    private void removePartner(){
        applicationEx.getServiceHelper()
                .getMyService()
                .confirmPartner(removePartnerHandler, targetUserId, "release_partner");
        ToastUtil.show("正在解除拍档关系");

        mViewHolder.partnerLayout.setEnabled(false);
    }

    /**
     * Sends a partner invite to the target user; the "sending invite" toast appears only when the
     * logged-in user has no partner yet.
     */
    private void addPartner(){
        CustomEventUtil.onEvent(getContext(), "TA们的个人空间_邀请拍档5_3_2");
        applicationEx.getServiceHelper()
                    .getMyService()
                    .invitePartner(inviteHandler, targetUserId);
        if(StringUtils.isEmpty(applicationEx.getCurrentUser().getPartnerId())) {
            ToastUtil.show("正在发送拍档邀请");
        }
    }

    /**
     * 邀请Handler
     */
    private ValidationHttpResponseHandler inviteHandler = new ValidationHttpResponseHandler() {

        // Any completed response shows the invite-sent toast without checking result.OK();
        // failures show the server's error message instead.
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            ToastUtil.show("拍档邀请已发出");

        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            ToastUtil.show(errorMessage);
        }

    };

    /**
     * Reads each count view's current plain text and sets it again as styled spannable text; it
     * must run after any setText on these three views.
     */
    private void refreshCountTextStatus(){
        String postCount = mViewHolder.postCountText.getText().toString();
        mViewHolder.postCountText.setText(getSpannableString(postCount), TextView.BufferType.SPANNABLE);

        String followCount = mViewHolder.followCountText.getText().toString();
        mViewHolder.followCountText.setText(getSpannableString(followCount), TextView.BufferType.SPANNABLE);

        String fansCount = mViewHolder.fansCountText.getText().toString();
        mViewHolder.fansCountText.setText(getSpannableString(fansCount), TextView.BufferType.SPANNABLE);
    }

    /**
     * The count is the range [0, length-3) in the big style, and the last two characters, the
     * label, are in the small style; the newline at length-3 stays unstyled. For example, "12\n粉丝"
     * has length 5: big covers [0,2) "12", the newline sits at 2, and small covers [3,5). Content
     * shorter than three characters gives invalid span ranges.
     */
    private SpannableString getSpannableString(String content) {
        SpannableString styledText = new SpannableString(content);
        styledText.setSpan(new TextAppearanceSpan(getContext(), R.style.personal_text_style_big), 0, content.length() - 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextAppearanceSpan(getContext(), R.style.personal_text_style_small), content.length() - 2, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }


    /**
     * Both paths end in onAccessComplete, which uses the ret code to tell them apart. A cached
     * copy is shown as soon as it is read, and fresh OK data arrives later through onComplete.
     */
    private NaturalHttpResponseHandler getPageInfoHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onReadCache(Result result) {
            super.onReadCache(result);

            // Cached data is shown only when CACHE_RET comes with a non-empty body.
            if (result.getRet() == Result.CACHE_RET && !TextUtils.isEmpty(result.getData())) {
                onAccessComplete(result);
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            ToastUtil.show(errorMessage);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // 显示数据

            if (result.OK() && !TextUtils.isEmpty(result.getData())) {

                // Observers are told the load finished before parsing, so they are notified even
                // if onAccessComplete then fails to parse.
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.load_user_info));

                onAccessComplete(result);

            }

        }

    };

    /**
     * Sends the viewer's id, the viewed id and the own-page flag. The shared handler gets a
     * per-target cache key before each request, so a cached reply for one user is not shown for
     * another.
     */
    public void loadUserPageInfo() {
        if(!StringUtils.isEmpty(targetUserId)) {
            RequestParams params = new RequestParams();
            params.put("userid", getCurrentUser().getServerId());
            params.put("lookforid", targetUserId);
            params.put("ismy", isMySelf());
            getPageInfoHandler.setCacheKey(USERINFO_CACHEKEY + targetUserId);
            applicationEx.getServiceHelper()
                    .getMyService()
                    .getPersonalSpaceInfo(params, getPageInfoHandler);
        }
    }

    /**
     * Parses the reply into userVO, syncs the own user's record, posts the parsed VO to observers
     * with the refresh_personal_user_info id, then redraws. Any exception ends the method quietly,
     * leaving the header as it was before the failing step.
     */
    private void onAccessComplete(Result result) {

        try {

            userVO = PersonalSpaceVO.parse(result.getData());

            // CACHE_RET: result read from cache
            if(isMySelf && result.getRet() != Result.CACHE_RET){
                userDto = applicationEx.getCurrentUser();
                userDto.setExperience(userVO.getExp());
                userDto.setPartnerAvatar(userVO.getPartnerpic());
                userDto.setPartnerId(userVO.getPartnerid());
                userDto.setTarentoType(userVO.getTarentoType());

                String levelName = userVO.getLevel();
                LevelModel level = applicationEx.getUserDaoHelper().getMyDao().getLevelByName(levelName);
                if (level != null) {
                    applicationEx.getUserDaoHelper().getMyDao().updateLevelByIndex(level.getIndex());
                }

                applicationEx.getDBService().updateUser(userDto);

            }

            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_personal_user_info, userVO));

            refreshUserInfo();

        } catch (Exception e) {

        }

    }

    private void clickFollowBtn(){

        // Needs loaded page data, a login and a network connection. Flags 0 and 1 lead to follow,
        // and flags 2 and 3 lead to unfollow; any other value does nothing.
        if(userVO == null || !Utils.isLogin(getContext())) {
            return ;
        }

        if (!TDevice.hasInternet()) {
            ToastUtil.show(applicationEx, "没有可用网络");
            return;
        }

        switch (userVO.getFollowflag()) {
            case 0:
            case 1:
                // 加关注
                focusOn();
                break;
            case 2:
            case 3:
                // 取消关注
                focusOff();
                break;
        }

    }

    /**
     * 关注
     */
    private void focusOn() {
        // Sends the follow request with the viewer's nickname and the target id; the progress
        // dialog stays up until focusOnHandler dismisses it.
        if (userVO != null) {
            applicationEx
                    .getServiceHelper()
                    .getMyService()
                    .addFollow(focusOnHandler, userDto.getNickName(), targetUserId);
            showProgressDialog("正在关注...");
        }
    }

    /**
     * The dialog is dismissed on both outcomes. On success the flag moves 0 to 2 and 1 to 3, and
     * the fan count goes up by one. The fans text is rebuilt from the raw number, not through
     * Utils.countToString, and restyled before the button is redrawn.
     */
    private ValidationHttpResponseHandler focusOnHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            ToastUtil.show(errorMessage);
            dismissProgressDialog();
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK()) {

                switch (userVO.getFollowflag()) {
                    case 0:
                        userVO.setFollowflag(2);
                        break;
                    case 1:
                        userVO.setFollowflag(3);
                        break;
                }

                userVO.setFanscount(userVO.getFanscount()+1);

                String fansCount = userVO.getFanscount() + "\n粉丝";
                mViewHolder.fansCountText.setText(getSpannableString(fansCount), TextView.BufferType.SPANNABLE);

                refreshFollowBtnStatus();
            }
        }
    };

    /**
     * 取消关注
     */
    private void focusOff() {
        // Sends the unfollow request for the target id and shows a progress dialog that
        // focusOffHandler dismisses.
        if (userVO != null) {
            applicationEx
                    .getServiceHelper()
                    .getMyService()
                    .removeFollow(focusOffHandler, targetUserId);
            showProgressDialog("正在取消关注...");
        }
    }

    /**
     * Mirror of focusOnHandler. On success the flag moves 2 to 0 and 3 to 1, the fan count drops
     * by one, and the fans text and button are redrawn.
     */
    private ValidationHttpResponseHandler focusOffHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            ToastUtil.show(errorMessage);
            dismissProgressDialog();
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK()) {

                switch (userVO.getFollowflag()) {
                    case 2:
                        userVO.setFollowflag(0);
                        break;
                    case 3:
                        userVO.setFollowflag(1);
                        break;
                }

                userVO.setFanscount(userVO.getFanscount()-1);

                String fansCount = userVO.getFanscount() + "\n粉丝";
                mViewHolder.fansCountText.setText(getSpannableString(fansCount), TextView.BufferType.SPANNABLE);

                refreshFollowBtnStatus();
            }
        }
    };

    /**
     * Maps the follow flag to label, icon, text color and background: 0 and 1 get the red follow
     * style, 2 the gray followed style, and 3 the gray mutual style. Other values leave the button
     * unchanged.
     */
    private void refreshFollowBtnStatus() {
        switch (userVO.getFollowflag()) {
            case 0:
            case 1:
                mViewHolder.followText.setText("加关注");
                mViewHolder.followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                mViewHolder.followText.setTextColor(getResources().getColor(R.color.v4_main_color));
                mViewHolder.followLayout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                break;
            case 2://已关注
                mViewHolder.followText.setText("已关注");
                mViewHolder.followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                mViewHolder.followText.setTextColor(getResources().getColor(R.color.v4_secondary_text_color));
                mViewHolder.followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                break;
            case 3://互相关注
                mViewHolder.followText.setText("互相关注");
                mViewHolder.followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                mViewHolder.followText.setTextColor(getResources().getColor(R.color.v4_secondary_text_color));
                mViewHolder.followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                break;
        }
    }

    /**
     * The dialog is created once and reused; the message is replaced only when a non-empty one is
     * passed. It is shown only if not already showing, and any exception is caught and printed.
     */
    public void showProgressDialog(String msg) {

        try {

            if (pd == null) {
                pd = new CustomProgressDialog(getContext(), msg);
            }
            if(!TextUtils.isEmpty(msg)){
                pd.setMessage(msg);
            }
            if (pd.isShowing() == false) {
                pd.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dismissProgressDialog() {
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    /**
     * ButterKnife fills these fields by id from the inflated header layout; a bound id that is
     * missing from the layout makes binding fail at construction.
     */
    static class ViewHolder {
        @BindView(R.id.medals_layout)
        LinearLayout medalsLayout;
        @BindView(R.id.level_img)
        ImageView levelImg;
        @BindView(R.id.sex_text)
        TextView sexText;
        @BindView(R.id.toppic_img)
        public ProfileImageView toppicImg;
        @BindView(R.id.post_count_text)
        public TextView postCountText;
        @BindView(R.id.follow_count_text)
        TextView followCountText;
        @BindView(R.id.fans_count_text)
        TextView fansCountText;
        @BindView(R.id.layout)
        PercentLinearLayout layout;
        @BindView(R.id.edit_layout)
        LinearLayout editLayout;
        @BindView(R.id.follow_text)
        TextView followText;
        @BindView(R.id.follow_layout)
        LinearLayout followLayout;
        @BindView(R.id.msg_layout)
        LinearLayout msgLayout;
        @BindView(R.id.city_text)
        TextView cityText;
        @BindView(R.id.age_text)
        TextView ageText;
        @BindView(R.id.height_text)
        TextView heightText;
        @BindView(R.id.id_text)
        TextView codeIdText;
        @BindView(R.id.declaration_text)
        TextView declarationText;
        @BindView(R.id.partner_layout)
        LinearLayout partnerLayout;
        @BindView(R.id.partner_text)
        TextView partnerText;
        @BindView(R.id.partner_top_img)
        ProfileImageView partnerTopImg;
        @BindView(R.id.partner_arrow_img)
        ImageView partnerArrowImg;
        @BindView(R.id.edit_text)
        TextView editText;
        @BindView(R.id.tarento_remark_text)
        TextView tarentoRemarkText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
