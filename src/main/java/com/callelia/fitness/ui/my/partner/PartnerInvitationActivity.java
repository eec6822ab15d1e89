/*
 * Shows another user's partner invitation card from an InvitationVO passed in the launch bundle,
 * and lets the viewer message them, invite them, or accept or reject their request. onCreate reads
 * the extras and then runs findViewById, setListener and init in that order, because initView
 * writes into the views bound by the first step. The bottom controls are chosen first by the
 * source, then overridden when the current user already has a partner, and overridden again when
 * the card is the user's own. Invite and confirm requests go through MyService. A progress dialog
 * is shown before each request and dismissed in its response handler, and an accepted request
 * writes the partner fields into the stored user record.
 */
package com.callelia.fitness.ui.my.partner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.ui.my.partner.vo.InvitationVO;
import com.callelia.fitness.ui.my.personal.TalkActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;

@SuppressWarnings("deprecation")
public class PartnerInvitationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * initView compares source against these two values, and launchActivity stores the caller's
     * value under the key "source".
     */
    public static final String FROM_TYPE_FIND = "find";
    public static final String FROM_TYPE_MESSAGE = "message";

    /**
     * These strings are sent as the action argument of confirmPartner. REJECT_PARTNER also selects
     * the rejection toast in the response handler.
     */
    public static final String AGREE_PARTNER = "agree_partner";//同意请求
    public static final String REJECT_PARTNER = "reject_partner";//拒绝请求
    public static final String RELEASE_PARTNER = "release_partner";//解除

    private TextView partner_invit_back_button;//返回按钮
    private TextView partner_invit_messsage_textView;//信息按钮
    private Button partner_invit_invit_button;//邀请按钮
    private Button partner_invit_cancel_button;//取消按钮
    private Button partner_invit_agree_button;//同意按钮
    private Button partner_invit_refuse_button;//拒绝按钮
    private LinearLayout partner_invit_success_record;//拍挡成功率
    // 底部显示布局
    private LinearLayout partner_invit_error_layout;//正常加载与邀请加载布局
    private LinearLayout partner_invited_by_other_layout;//同意或拒绝布局
    // 内容显示
    private TextView partner_invit_box_text;
    private ImageView partner_invit_user_icon;
    private TextView partner_invit_user_name;
    private ImageView partner_invit_user_sex;
    private TextView partner_invit_user_age;
    private TextView partner_invit_user_city;
    private TextView partner_invit_user_current_weight;
    private TextView partner_invit_user_size_weight;
    private TextView partner_invit_user_standard_weight;

    private TextView partner_invit_require_sex;
    private TextView partner_invit_require_city;
    private TextView partner_invit_require_size;
    private TextView partner_invit_require_other;
    /**
     * Read from the launch extras in onCreate. Every view filled in initView and every request
     * sent from this screen reads it.
     */
    private InvitationVO invitation;   //数据
    /**
     * Either FROM_TYPE_FIND or FROM_TYPE_MESSAGE decides which bottom controls start visible. Any
     * other value leaves the layout's defaults in place.
     */
    private String source;//邀请来源
    /**
     * Cached from invitation. It is used to open chat and profile screens, to record an accepted
     * partner, and to detect the user's own card.
     */
    private String invitationUserId;
    private String invitationName;
    /**
     * One touch listener is shared by the four action buttons to give them the same darkening
     * touch feedback.
     */
    private View.OnTouchListener onToucDarkListener = TouchedAnimationUtil.getTouchDarkListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_invitation);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            source = bundle.getString("source");
            // The getters used just after this line need a non-null invitation. launchActivity
            // always puts both keys into the bundle.
            invitation = (InvitationVO) bundle.getSerializable("invitation");
            invitationUserId = invitation.getUserid();
            invitationName = invitation.getName();
        }
        // The order matters: the views must be bound before listeners are attached and before
        // initView fills them.
        this.findViewById();
        this.setListener();
        this.init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void findViewById() {

        partner_invit_back_button = (TextView) this.findViewById(R.id.partner_invit_back_button);
        partner_invit_messsage_textView = (TextView) this.findViewById(R.id.partner_invit_messsage_textView);
        partner_invit_invit_button = (Button) this.findViewById(R.id.partner_invit_invit_button);
        partner_invit_cancel_button = (Button) this.findViewById(R.id.partner_invit_cancel_button);
        partner_invit_agree_button = (Button) this.findViewById(R.id.partner_invit_agree_button);
        partner_invit_refuse_button = (Button) this.findViewById(R.id.partner_invit_refuse_button);
        partner_invit_success_record = (LinearLayout) this.findViewById(R.id.partner_invit_success_record);

        partner_invit_error_layout = (LinearLayout) this.findViewById(R.id.partner_invit_error_layout);
        partner_invited_by_other_layout = (LinearLayout) this.findViewById(R.id.partner_invited_by_other_layout);

        partner_invit_box_text = (TextView) this.findViewById(R.id.partner_invit_box_text);
        partner_invit_user_icon = (ImageView) this.findViewById(R.id.partner_invit_user_icon);
        partner_invit_user_name = (TextView) this.findViewById(R.id.partner_invit_user_name);
        partner_invit_user_sex = (ImageView) this.findViewById(R.id.partner_invit_user_sex);
        partner_invit_user_age = (TextView) this.findViewById(R.id.partner_invit_user_age);
        partner_invit_user_city = (TextView) this.findViewById(R.id.partner_invit_user_city);
        partner_invit_user_current_weight = (TextView) this.findViewById(R.id.partner_invit_user_current_weight);
        partner_invit_user_size_weight = (TextView) this.findViewById(R.id.partner_invit_user_size_weight);
        partner_invit_user_standard_weight = (TextView) this.findViewById(R.id.partner_invit_user_standard_weight);

        partner_invit_require_sex = (TextView) this.findViewById(R.id.partner_invit_require_sex);
        partner_invit_require_city = (TextView) this.findViewById(R.id.partner_invit_require_city);
        partner_invit_require_size = (TextView) this.findViewById(R.id.partner_invit_require_size);
        partner_invit_require_other = (TextView) this.findViewById(R.id.partner_invit_require_other);
    }

    public void setListener() {
        partner_invit_back_button.setOnClickListener(this);
        partner_invit_messsage_textView.setOnClickListener(this);
        partner_invit_invit_button.setOnClickListener(this);
        partner_invit_cancel_button.setOnClickListener(this);
        partner_invit_agree_button.setOnClickListener(this);
        partner_invit_refuse_button.setOnClickListener(this);
        partner_invit_success_record.setOnClickListener(this);
        partner_invit_user_icon.setOnClickListener(this);

        partner_invit_invit_button.setOnTouchListener(onToucDarkListener);
        partner_invit_cancel_button.setOnTouchListener(onToucDarkListener);
        partner_invit_agree_button.setOnTouchListener(onToucDarkListener);
        partner_invit_refuse_button.setOnTouchListener(onToucDarkListener);
    }

    /**
     * 初始化页面
     */
    public void init() {
        this.initView();
    }

    private void initView() {
        // Fills every field from invitation, then sets the visibility of the invite button and the
        // two bottom layouts.
        partner_invit_box_text.setText(invitation.getDeclaration());
        partner_invit_user_name.setText(invitation.getName());
        // The sex is compared with a fixed literal. Any other value, null included, shows the
        // other icon.
        if ("男".equals(invitation.getSex())) {
            partner_invit_user_sex.setBackgroundResource(R.mipmap.me_ic_boy);
        } else {
            partner_invit_user_sex.setBackgroundResource(R.mipmap.me_ic_girl);
        }
        GlideUtil.loadRoundUserAvatar(this, invitation.getSex(), invitation.getPicurl(), partner_invit_user_icon);
        partner_invit_user_age.setText(invitation.getAge() + "岁");
        partner_invit_user_city.setText(invitation.getCity());
        // Concatenating with an empty string turns the argument into a String whatever the getter
        // returns, so setText shows it as text. For an int, setText would instead take it as a
        // string resource id.
        partner_invit_user_current_weight.setText("" + invitation.getCurrentweight());
        partner_invit_user_size_weight.setText(invitation.getSize());
        partner_invit_user_standard_weight.setText("" + invitation.getTargetweight());
        partner_invit_require_sex.setText(invitation.getReqsex());
        partner_invit_require_city.setText(invitation.getReqcity());
        partner_invit_require_size.setText(invitation.getReqidentity());
        // An empty or missing extra requirement shows a fixed placeholder instead of a blank
        // field.
        if (StringUtils.isEmpty(invitation.getReqother())) {
            partner_invit_require_other.setText("暂无");
        } else {
            partner_invit_require_other.setText(invitation.getReqother());
        }

        // Coming from the find screen, only the invite button shows. Coming from a message, only
        // the accept/reject layout shows.
        if (FROM_TYPE_FIND.equals(source)) {
            partner_invit_invit_button.setVisibility(View.VISIBLE);
            partner_invit_error_layout.setVisibility(View.GONE);
            partner_invited_by_other_layout.setVisibility(View.GONE);
        } else if (FROM_TYPE_MESSAGE.equals(source)) {
            partner_invit_invit_button.setVisibility(View.GONE);
            partner_invit_error_layout.setVisibility(View.GONE);
            partner_invited_by_other_layout.setVisibility(View.VISIBLE);
        }
        // 已经有了拍挡
        if (!StringUtils.isEmpty(applicationEx.getCurrentUser().getPartnerId())) {
            // This runs after the source check, so a stored partner id wins: the invite button and
            // accept/reject are hidden and the error layout is shown.
            partner_invit_invit_button.setVisibility(View.GONE);
            partner_invit_error_layout.setVisibility(View.VISIBLE);
            partner_invited_by_other_layout.setVisibility(View.GONE);
        }
        //这指本人
        if (invitationUserId.equals(applicationEx.getCurrentUser().getServerId())) {
            // This is the last check, so it wins. When the card's userid equals the current user's
            // server id, all three bottom areas are hidden even if an earlier check showed one.
            partner_invit_invit_button.setVisibility(View.GONE);
            partner_invit_error_layout.setVisibility(View.GONE);
            partner_invited_by_other_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.partner_invit_back_button://后退
                this.finish();
                break;
            case R.id.partner_invit_messsage_textView://信息按钮
                TalkActivity.launchActivity(this, invitationUserId, invitationName, invitation.getPicurl(), invitation.getSex());
                break;
            case R.id.partner_invit_invit_button://邀请按钮
                // Sends the invite, then logs an analytics event for it. The event is logged as
                // soon as the request is sent, whatever the outcome.
                invitePartner();
                // 埋点分析 邀请拍档
                CustomEventUtil.onEvent(v.getContext(), "邀请函邀为拍档6_03");
                break;
            case R.id.partner_invit_cancel_button://取消按钮
                this.finish();
                break;
            case R.id.partner_invit_agree_button://同意按钮
                agreePartner(AGREE_PARTNER);
                break;
            case R.id.partner_invit_refuse_button://拒绝按钮
                agreePartner(REJECT_PARTNER);
                break;
            case R.id.partner_invit_user_icon://头像点击事件
                // Opens the inviter's profile and closes this card, so going back from the profile
                // skips this screen.
                PersonalInfoActivity.launchActivity(v.getContext(), invitationUserId);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Handles every invite request from this screen. Each callback checks isDestroy before
     * dismissing the dialog or showing a toast, because the response can arrive after the activity
     * has been destroyed.
     */
    private ValidationHttpResponseHandler inviteHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String error_msg, String content) {
            super.onFailure(statusCode, error_msg, content);
            if (!PartnerInvitationActivity.this.isDestroy) {
                dismissProgressDialog();
                toast(error_msg);
            }
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (!PartnerInvitationActivity.this.isDestroy) {
                dismissProgressDialog();
                // A completed call can still be refused by the server. In that case the message
                // from the result is shown instead of the success toast.
                if (result.OK()) {
                    toast("发送邀请成功");
                } else {
                    toast(result.getMsg());
                }
            }
        }
    };

    /**
     * <p>功能描述：在拍档发现页面发出邀请</p>
     *
     * @return void
     */
    private void invitePartner() {
        showProgressDialog();
        applicationEx.getServiceHelper().getMyService().invitePartner(inviteHandler, invitation.getUserid());
    }

    /**
     * <p>功能描述：对于别人邀请自己的同意或拒绝</p>
     *
     * @return void
     */
    private void agreePartner(final String action) {
        // A new handler is built for each call so that it captures the action, which the success
        // branch needs to tell a rejection from an acceptance.
        ValidationHttpResponseHandler agreePartnerHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg, String content) {
                super.onFailure(statusCode, error_msg, content);
                if (!PartnerInvitationActivity.this.isDestroy) {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                // On success a rejection only shows a toast. Any other action saves the inviter as
                // the current user's partner.
                if (result.OK()) {
                    if (REJECT_PARTNER.equals(action)) {
                        toast("已拒绝" + invitation.getName() + "添加拍档请求");
                    } else {
                        // The partner id, avatar and name are copied onto the current UserModel.
                        // Once partnerId is set, the partner check in initView hides the invite
                        // and accept/reject controls the next time this screen opens.
                        UserModel user = applicationEx.getCurrentUser();
                        user.setPartnerId(invitationUserId);
                        user.setPartnerAvatar(invitation.getPicurl());
                        user.setPartnerName(invitation.getName());
                        // Saves the changed user through the DB service so the partner fields are
                        // kept beyond this in-memory object.
                        applicationEx.getDBService().updateUser(user);
                        toast("添加" + invitation.getName() + "拍档成功");
                    }
                } else {
                    toast(result.getMsg());
                }
            }
        };
        // The dialog is shown before the request goes out and is dismissed in either callback of
        // agreePartnerHandler.
        showProgressDialog();
        applicationEx.getServiceHelper().getMyService().confirmPartner(agreePartnerHandler, invitation.getUserid(), action);
    }

    /**
     * <p>功能描述：启动邀请函显示页面</p>
     *
     * @return void
     */
    public static void launchActivity(Context ctx, String source, InvitationVO invitation) {
        // The bundle keys must match the ones read in onCreate. The invitation is passed as a
        // Serializable, so InvitationVO has to stay serializable.
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putSerializable("invitation", invitation);
        Utils.jumpNewTaskUI(ctx, PartnerInvitationActivity.class, bundle);
    }
}
