/*
 * Shows one user's partner invitation card, with their profile and their partner requirements, and
 * offers invite, agree, reject, cancel and private-message actions. init fills the routed
 * invitation and source, caches the peer's id and name, finds the views, attaches listeners, and
 * then fills the card. initView sets which action area is visible through a sequence of checks in
 * which later ones override earlier ones. Agree, reject and invite each show a progress dialog and
 * run one MineService request tracked by mRxmanager. A successful agree also stores the new
 * partner on the current user.
 */
package com.callelia.fitness.business.partner;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;

public class PartnerInvitationActivity extends BaseActivity implements OnClickListener {
    @Autowired
    InvitationVO invitation;

    @Autowired
    String source;

    /**
     * These are the two source values that initView recognises. Any other value leaves the three
     * action areas as the layout defines them.
     */
    public static final String FROM_TYPE_MESSAGE = "message";
    public static final String FROM_TYPE_FIND = "find";

    private Button partner_invit_invit_button;
    private Button partner_invit_cancel_button;
    private Button partner_invit_agree_button;
    private Button partner_invit_refuse_button;
    private LinearLayout partner_invit_success_record;
    private LinearLayout partner_invit_error_layout;
    private LinearLayout partner_invited_by_other_layout;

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
     * A single listener instance is shared by all four buttons.
     */
    private OnTouchListener onToucDarkListener = TouchedAnimationUtil.getTouchDarkListener();

    RxManager mRxmanager = new RxManager();
    MineService mineService = new MineService();

    /**
     * Copied from the invitation in init and used by the private-message, profile and self checks.
     */
    private String invitationUserId;
    private String invitationName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_invitation;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("邀请拍档");
        mTitleBar.setRightText("私信");
        mTitleBar.setOnRightTextClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a chat with the invitation's user, passing the avatar and sex so the chat
                // can render them.
                TalkActivity.launchActivity(PartnerInvitationActivity.this, invitationUserId, invitationName, invitation.getPicurl(), invitation.getSex());
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        QJRouter.inject(this);

        // The peer's id and name are cached only when an invitation was routed in.
        if (invitation != null) {
            invitationUserId = invitation.getUserid();
            invitationName = invitation.getName();

        }

        // Views must be found before listeners are attached and before initView fills them.
        findViewById();
        setListener();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRxmanager.clear();
        super.onDestroy();
    }

    /**
     * This no-argument method is separate from Activity.findViewById(int), which it calls for each
     * view.
     */
    public void findViewById() {
        partner_invit_invit_button = (Button) findViewById(R.id.partner_invit_invit_button);
        partner_invit_cancel_button = (Button) findViewById(R.id.partner_invit_cancel_button);
        partner_invit_agree_button = (Button) findViewById(R.id.partner_invit_agree_button);
        partner_invit_refuse_button = (Button) findViewById(R.id.partner_invit_refuse_button);
        partner_invit_success_record = (LinearLayout) findViewById(R.id.partner_invit_success_record);
        partner_invit_error_layout = (LinearLayout) findViewById(R.id.partner_invit_error_layout);
        partner_invited_by_other_layout = (LinearLayout) findViewById(R.id.partner_invited_by_other_layout);

        partner_invit_box_text = (TextView) findViewById(R.id.partner_invit_box_text);
        partner_invit_user_icon = (ImageView) findViewById(R.id.partner_invit_user_icon);
        partner_invit_user_name = (TextView) findViewById(R.id.partner_invit_user_name);
        partner_invit_user_sex = (ImageView) findViewById(R.id.partner_invit_user_sex);
        partner_invit_user_age = (TextView) findViewById(R.id.partner_invit_user_age);
        partner_invit_user_city = (TextView) findViewById(R.id.partner_invit_user_city);
        partner_invit_user_current_weight = (TextView) findViewById(R.id.partner_invit_user_current_weight);
        partner_invit_user_size_weight = (TextView) findViewById(R.id.partner_invit_user_size_weight);
        partner_invit_user_standard_weight = (TextView) findViewById(R.id.partner_invit_user_standard_weight);
        partner_invit_require_sex = (TextView) findViewById(R.id.partner_invit_require_sex);
        partner_invit_require_city = (TextView) findViewById(R.id.partner_invit_require_city);
        partner_invit_require_size = (TextView) findViewById(R.id.partner_invit_require_size);
        partner_invit_require_other = (TextView) findViewById(R.id.partner_invit_require_other);
    }

    public void setListener() {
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
     * A no-argument overload, separate from the lifecycle init(Bundle) above.
     */
    public void init() {
        initView();
    }

    private void initView() {

        partner_invit_box_text.setText(invitation.getDeclaration());

        partner_invit_user_name.setText(invitation.getName());
        // Only the exact string "男" selects the boy icon, and any other value, including null,
        // shows the girl icon.
        if ("男".equals(invitation.getSex())) {
            partner_invit_user_sex.setBackgroundResource(R.mipmap.me_ic_boy);
        } else {
            partner_invit_user_sex.setBackgroundResource(R.mipmap.me_ic_girl);
        }
        StImageUtils.loadRoundUserAvatar(this, invitation.getSex(), invitation.getPicurl(), partner_invit_user_icon);

        partner_invit_user_age.setText(invitation.getAge() + "岁");
        partner_invit_user_city.setText(invitation.getCity());
        // Concatenating with "" turns the value into text, so setText takes the CharSequence
        // overload.
        partner_invit_user_current_weight.setText("" + invitation.getCurrentweight());
        partner_invit_user_size_weight.setText(invitation.getSize());
        partner_invit_user_standard_weight.setText("" + invitation.getTargetweight());

        partner_invit_require_sex.setText(invitation.getReqsex());
        partner_invit_require_city.setText(invitation.getReqcity());
        partner_invit_require_size.setText(invitation.getReqidentity());
        // An empty extra requirement shows the "暂无" placeholder instead.
        if(StringUtils.isEmpty(invitation.getReqother())){
            partner_invit_require_other.setText("暂无");
        }else{
            partner_invit_require_other.setText(invitation.getReqother());
        }

        // The checks run in order and each one can override the visibility set before it. For
        // example, with source "find" the invite button shows, but if the user already has a
        // partner the next check hides it and shows the error layout. Viewing one's own invitation
        // then hides all three areas.
        if (FROM_TYPE_FIND.equals(source)) {
            partner_invit_invit_button.setVisibility(View.VISIBLE);
            partner_invit_error_layout.setVisibility(View.GONE);
            partner_invited_by_other_layout.setVisibility(View.GONE);
        } else if (FROM_TYPE_MESSAGE.equals(source)) {
            partner_invit_invit_button.setVisibility(View.GONE);
            partner_invit_error_layout.setVisibility(View.GONE);
            partner_invited_by_other_layout.setVisibility(View.VISIBLE);
        }

        // 如果已经存在拍档则不会显示拍档按钮
        if (!StringUtils.isEmpty(applicationEx.getCurrentUser().getPartnerId())) {
            partner_invit_invit_button.setVisibility(View.GONE);
            partner_invit_error_layout.setVisibility(View.VISIBLE);
            partner_invited_by_other_layout.setVisibility(View.GONE);
        }

        // Compares the invitation's user with the logged-in user.
        if (invitationUserId.equals(applicationEx.getCurrentUser().getServerId())) {
            partner_invit_invit_button.setVisibility(View.GONE);
            partner_invit_error_layout.setVisibility(View.GONE);
            partner_invited_by_other_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.partner_invit_invit_button:
                invitePartner();
                // The event is logged as soon as the request starts, whatever its outcome.
                CustomEventUtil.onEvent(v.getContext(), "邀请函邀为拍档6_03");
                break;
            case R.id.partner_invit_cancel_button:
                finish();
                break;
            case R.id.partner_invit_agree_button:
                agreePartner("agree_partner");
                break;
            case R.id.partner_invit_refuse_button:
                agreePartner("reject_partner");
                break;
            case R.id.partner_invit_user_icon:
                // Opens the inviter's profile and closes this screen.
                PersonalInfoActivity.launchActivity(v.getContext(), invitationUserId);
                finish();
                break;
        }
    }

    /**
     * 邀请拍档
     */
    private ValidationHttpResponseHandler inviteHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int code, String msg, String data) {
            super.onFailure(code, msg, data);
            dismissProgressDialog();
            ToastUtils.showShort(msg);
        }


        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK()) {
                ToastUtils.showShort("发送邀请成功");
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        }
    };

    /**
     * Success only closes the dialog and shows no message, while an error shows the server's
     * message.
     */
    private void invitePartner() {
        showProgressDialog();

        mRxmanager.add(mineService.invitePartner(invitation.getUserid())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String response) {
                        dismissProgressDialog();
                    }
                    @Override
                    protected void responseOnError(int code, String message) {
                        dismissProgressDialog();
                        ToastUtils.showShort(message);
                    }
                }));
    }

    /**
     * The action string is passed through to confirmPartner unchanged. On success "reject_partner"
     * only shows a toast, and any other action is treated as agreement.
     */
    private void agreePartner(final String action) {
        showProgressDialog();

        mRxmanager.add(mineService.confirmPartner(invitation.getUserid(), action)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String response) {
                        dismissProgressDialog();
                        if ("reject_partner".equals(action)) {
                            ToastUtils.showShort("已拒绝" + invitation.getName() + "添加拍档请求");
                        } else {
                            // Saves the new partner on the current user and persists it through
                            // the DB service. After that, getPartnerId is non-empty, so initView
                            // hides the invite button on later invitations.
                            UserModel userModel = applicationEx.getCurrentUser();
                            userModel.setPartnerId(invitationUserId);
                            userModel.setPartnerAvatar(invitation.getPicurl());
                            userModel.setPartnerName(invitation.getName());
                            applicationEx.getDBService().updateUser(userModel);
                            ToastUtils.showShort("添加" + invitation.getName() + "拍档成功");
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        // On error the dialog closes and the server message is shown.
                        dismissProgressDialog();
                        ToastUtils.showShort(message);
                    }
                }));
    }
}
