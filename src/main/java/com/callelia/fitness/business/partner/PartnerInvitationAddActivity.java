/*
 * Lets the current user create a partner invitation or edit their existing one, then posts it
 * through MineService. init injects isNew, binds views, wires listeners and calls init(). init()
 * fills the profile header from the stored user, then builds invitationDto locally from that user
 * (new) or fetches the user's invitations and takes the first (edit). invitationDto is the shared
 * state: option clicks write the chosen requirement into it, and until it exists the sex, city and
 * send actions only show a loading toast. Sending merges DTO fields with three text fields; after
 * a successful create the returned invitation id is stored on the user.
 */
package com.callelia.fitness.business.partner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the five sex and city option layouts, and onClick tells them
 * apart by view id.
 */
public class PartnerInvitationAddActivity extends BaseActivity implements View.OnClickListener {

    private ImageView partner_invitation_avatar_imageView; // 头像

    private TextView partner_invitation_name_textView; // 姓名

    private TextView partner_invitation_age_textView; // 年龄

    private TextView partner_invitation_city_textView; // 城市

    private TextView partner_invitation_weight_textView; // 体重

    /**
     * Shows the raw BMI as "(BMI:x)".
     */
    private TextView partner_invitation_bmi_text_textView;

    /**
     * Despite the name, shows the body-type label worked out by getBodyType from the BMI, not a
     * number.
     */
    private TextView partner_invitation_bmi_value_textView;

    /**
     * Typed as TextView, but the layout must supply an EditText here, because
     * mOnFocusChangeListener casts every view it is attached to into EditText.
     */
    private TextView partner_invitation_slogan_editText; // 个性签名

    private EditText partner_invitation_target_weight_editText; // 目标体重

    private EditText partner_invitation_other_require_editText; // 其他要求

    /**
     * Option buttons for the required partner sex; their backgrounds and label colours mark the
     * selection.
     */
    private RelativeLayout mSexNoLimitLayout;
    private RelativeLayout mSexWomanLayout;
    private RelativeLayout mSexManLayout;

    /**
     * Option buttons for the city requirement: any city or same city.
     */
    private RelativeLayout mCityNoLimitLayout;
    private RelativeLayout mCitySeamLayout;

    private TextView mSexNoLimit;
    private TextView mSexWoman;
    private TextView mSexMan;

    private TextView mCityNoLimit;
    private TextView mCitySeam;

    /**
     * Two rows of identity options; every child is gathered into identityLayouts by findViewById.
     */
    private LinearLayout partner_invitation_identity1_layout;
    private LinearLayout partner_invitation_identity2_layout;

    /**
     * Null until init() builds it (new) or the fetch returns at least one invitation (edit);
     * isHasData checks exactly this.
     */
    private InvitationVO invitationDto; // 邀请函条件数据对象

    /**
     * Children of identity row 1, then row 2, in order. The list index doubles as the tag
     * initIdentity gives each layout and as the selection index setIndentityCurPoint compares.
     */
    private ArrayList<RelativeLayout> identityLayouts = new ArrayList<RelativeLayout>();

    /**
     * Collects the network subscriptions so onDestroy can clear them all at once.
     */
    private RxManager mRxManager = new RxManager();

    private UserModel user;

    /**
     * Set from the "isNew" extra during QJRouter.inject; a missing extra leaves false, which
     * selects edit mode.
     */
    @Autowired
    boolean isNew;

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_invitation_add;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("新建拍档邀请函");
        mTitleBar.setRightText("发送");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInvitation();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: inject must fill isNew before init() reads it, and views must be bound
        // before setListener and init() use them.
        super.init(savedInstanceState);

        QJRouter.inject(this);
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
        // Clears pending subscriptions before the base class tears the screen down.
        mRxManager.clear();
        super.onDestroy();
    }

    /**
     * Each cast throws if the layout's view with that id has another type.
     */
    public void findViewById() {
        partner_invitation_avatar_imageView = (ImageView) findViewById(R.id.partner_invitation_avatar_imageView);
        partner_invitation_name_textView = (TextView) findViewById(R.id.partner_invitation_name_textView);
        partner_invitation_age_textView = (TextView) findViewById(R.id.partner_invitation_age_textView);
        partner_invitation_city_textView = (TextView) findViewById(R.id.partner_invitation_city_textView);
        partner_invitation_weight_textView = (TextView) findViewById(R.id.partner_invitation_weight_textView);
        partner_invitation_bmi_text_textView = (TextView) findViewById(R.id.partner_invitation_bmi_text_textView);
        partner_invitation_bmi_value_textView = (TextView) findViewById(R.id.partner_invitation_bmi_value_textView);

        partner_invitation_target_weight_editText = (EditText) findViewById(R.id.partner_invitation_target_weight_editText);

        partner_invitation_slogan_editText = (TextView) findViewById(R.id.partner_invitation_slogan_editText);

        partner_invitation_other_require_editText = (EditText) findViewById(R.id.partner_invitation_other_require_editText);

        mSexNoLimitLayout = (RelativeLayout) findViewById(R.id.partner_invitation_sex_null_layout);
        mSexWomanLayout = (RelativeLayout) findViewById(R.id.partner_invitation_sex_woman_layout);
        mSexManLayout = (RelativeLayout) findViewById(R.id.partner_invitation_sex_man_layout);

        mCityNoLimitLayout = (RelativeLayout) findViewById(R.id.partner_invitation_city_null_layout);
        mCitySeamLayout = (RelativeLayout) findViewById(R.id.partner_invitation_city_seam_layout);

        mSexNoLimit = (TextView) findViewById(R.id.partner_invitation_sex_null);
        mSexWoman = (TextView) findViewById(R.id.partner_invitation_sex_woman);
        mSexMan = (TextView) findViewById(R.id.partner_invitation_sex_man);

        mCityNoLimit = (TextView) findViewById(R.id.partner_invitation_city_null);
        mCitySeam = (TextView) findViewById(R.id.partner_invitation_city_seam);

        partner_invitation_identity1_layout = (LinearLayout) findViewById(R.id.partner_invitation_identity1_layout);
        partner_invitation_identity2_layout = (LinearLayout) findViewById(R.id.partner_invitation_identity2_layout);


        // Each identity child must be a RelativeLayout whose first child is its TextView label, as
        // initIdentity reads it. Example: rows of 3 and 2 options give indices 0–2 for row 1 and
        // 3–4 for row 2.
        int c1 = partner_invitation_identity1_layout.getChildCount();
        for (int i = 0; i < c1; i++) {
            identityLayouts.add((RelativeLayout) partner_invitation_identity1_layout.getChildAt(i));
        }

        int c2 = partner_invitation_identity2_layout.getChildCount();
        for (int i = 0; i < c2; i++) {
            identityLayouts.add((RelativeLayout) partner_invitation_identity2_layout.getChildAt(i));
        }
    }

    public void setListener() {
        // Select-all on focus is set for the slogan and other-requirement fields only, not for
        // target weight.
        partner_invitation_slogan_editText.setSelectAllOnFocus(true);
        partner_invitation_other_require_editText.setSelectAllOnFocus(true);

        partner_invitation_target_weight_editText.setOnFocusChangeListener(mOnFocusChangeListener);
        partner_invitation_slogan_editText.setOnFocusChangeListener(mOnFocusChangeListener);
        partner_invitation_other_require_editText.setOnFocusChangeListener(mOnFocusChangeListener);

        mSexNoLimitLayout.setOnClickListener(this);
        mSexWomanLayout.setOnClickListener(this);
        mSexManLayout.setOnClickListener(this);

        mCityNoLimitLayout.setOnClickListener(this);
        mCitySeamLayout.setOnClickListener(this);

    }

    /**
     * Only losing focus matters: it hides the soft keyboard for that field's window and clears
     * focus; gaining focus does nothing.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = (v, hasFocus) -> {
        EditText curEditText = (EditText) v;
        if (!hasFocus) {
            editTextClearFocus(curEditText);
        }
    };
    private void editTextClearFocus(EditText curEditText) {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.hideSoftInputFromWindow(curEditText.getWindowToken(), 0);
        curEditText.clearFocus();
    }

    public void init() {
        // The user is read once here; the header, the new DTO and sendInvitation's edit id all
        // come from this object.
        user = applicationEx.getCurrentUser();

        initUserInfo(); // 初始化用户信息

        // New mode builds the DTO synchronously, so isHasData is true at once and every option is
        // usable immediately.
        if (isNew) { // 新建拍档邀请函

            mTitleBar.setTitleMainText("新建拍档邀请函");

            invitationDto = new InvitationVO();
            invitationDto.setUserid(user.getServerCode());
            invitationDto.setName(user.getNickName());
            invitationDto.setSex(user.getGender());
            invitationDto.setPicurl(user.getAvatarUrl()); // 头像
            invitationDto.setAge(user.getAge());
            invitationDto.setCity(user.getCity());
            // cityid receives the same value as city; sendInvitation later sends both from the
            // DTO.
            invitationDto.setCityid(user.getCity());
            invitationDto.setBmi(user.getBmi());
            // Size uses the user's stored body type, which may differ from the label getBodyType
            // shows in the header.
            invitationDto.setSize(user.getBodyType().getDisplayName());
            invitationDto.setCurrentweight(user.getCurrentWeight());
            invitationDto.setTargetweight(user.getPlanEndWeight());
            invitationDto.setDeclaration(user.getDeclaration());
            // These defaults equal the labels initSex and initCity test, so both start with "不限"
            // highlighted; identity "不限" is highlighted only if an option's label reads exactly
            // that.
            invitationDto.setReqsex("不限");
            invitationDto.setReqcity("不限");
            invitationDto.setReqidentity("不限");

            initInvitaionView(invitationDto);

        } else { // 修改拍档邀请函

            mTitleBar.setTitleMainText("修改拍档邀请函");
            // Edit mode leaves invitationDto null until the fetch answers, so the guards in
            // onClick and sendInvitation apply meanwhile.
            initEditUserInfo();
        }


    }

    /**
     * Fills the read-only header from the local user in both modes, even when the editable parts
     * later come from the server copy.
     */
    private void initUserInfo() {
        partner_invitation_name_textView.setText(user.getNickName());
        // "男" picks the boy icon and every other value the girl icon; a null gender throws here.
        if (user.getGender().equals("男")) {
            partner_invitation_name_textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_boy, 0);
        } else {
            partner_invitation_name_textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_girl, 0);
        }

        partner_invitation_age_textView.setText(user.getAge() + "岁");
        partner_invitation_city_textView.setText(user.getCity());
        // "#.0" keeps one decimal and drops a leading zero: 72.46 gives "72.5kg", 65 gives
        // "65.0kg", 0.5 gives ".5kg".
        DecimalFormat df = new DecimalFormat("#.0");
        partner_invitation_weight_textView.setText(df.format(user.getCurrentWeight()) + "kg");
        partner_invitation_bmi_text_textView.setText("(BMI:" + user.getBmi() + ")");
        partner_invitation_bmi_value_textView.setText("体型:" + getBodyType(user.getBmi()));

        // Prefills the target weight from the user's plan end weight; initInvitaionView puts the
        // invitation's own value in. In both modes this field, not the DTO, is what gets sent.
        partner_invitation_target_weight_editText.setText(user.getPlanEndWeight() + "");

        initAvatar(user.getAvatarUrl(), user.getGender());

    }

    /**
     * Shows the DTO's requirement choices and texts, overwriting the target weight prefilled by
     * initUserInfo. It also attaches the identity click listeners, so identity can't be changed
     * before a DTO exists.
     */
    private void initInvitaionView(InvitationVO invitation) {
        initSex(invitation.getReqsex());
        initCity(invitation.getReqcity());
        initIdentity(invitation.getReqidentity());
        partner_invitation_target_weight_editText.setText(invitation.getTargetweight() + "");
        partner_invitation_slogan_editText.setText(invitation.getDeclaration());
        partner_invitation_other_require_editText.setText(invitation.getReqother());
    }

    /**
     * Highlights the option whose label equals curPoint, using the same drawables and colours as
     * onClick; any other value, null included, leaves the views unchanged.
     */
    private void initSex(String curPoint) {
        if ("不限".equals(curPoint)) {
            mSexNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
            mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
            mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);

            mSexNoLimit.setTextColor(getResources().getColor(R.color.white));
            mSexWoman.setTextColor(getResources().getColor(R.color.black));
            mSexMan.setTextColor(getResources().getColor(R.color.black));
        } else if ("男性".equals(curPoint)) {
            mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
            mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
            mSexManLayout.setBackgroundResource(R.drawable.pk_group_right_press);

            mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
            mSexWoman.setTextColor(getResources().getColor(R.color.black));
            mSexMan.setTextColor(getResources().getColor(R.color.white));
        } else if ("女性".equals(curPoint)) {
            mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
            // The female option is highlighted with a plain colour rather than a drawable
            // resource.
            mSexWomanLayout.setBackgroundColor(getResources().getColor(R.color.wathets));
            mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);

            mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
            mSexWoman.setTextColor(getResources().getColor(R.color.white));
            mSexMan.setTextColor(getResources().getColor(R.color.black));
        }

    }

    /**
     * Same scheme as initSex for the two city options; unknown values leave both unchanged.
     */
    private void initCity(String curPoint) {
        if ("不限".equals(curPoint)) {
            mCityNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
            mCitySeamLayout.setBackgroundResource(R.drawable.button_right_normal);

            mCityNoLimit.setTextColor(getResources().getColor(R.color.white));
            mCitySeam.setTextColor(getResources().getColor(R.color.black));
        } else if ("同城".equals(curPoint)) {
            mCityNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
            mCitySeamLayout.setBackgroundResource(R.drawable.pk_group_right_press);

            mCityNoLimit.setTextColor(getResources().getColor(R.color.black));
            mCitySeam.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * Tags each layout with its list index and highlights every one whose label text equals
     * curPoint exactly.
     */
    private void initIdentity(String curPoint) {
        for (int i = 0; i < identityLayouts.size(); i++) {
            RelativeLayout identityLayout = identityLayouts.get(i);
            identityLayout.setTag(i);
            TextView label = (TextView) identityLayout.getChildAt(0);
            if (label.getText().toString().equals(curPoint)) {
                identityLayout.setBackgroundResource(R.drawable.blue_btn_nomal);
                label.setTextColor(getResources().getColor(R.color.white));
            } else {
                identityLayout.setBackgroundResource(R.drawable.chat_room_text_box);
                label.setTextColor(getResources().getColor(R.color.black));
            }

            // A click stores the tapped option's label text as reqidentity, then highlights by the
            // tag set above.
            identityLayout.setOnClickListener((v) -> {
                RelativeLayout layout = (RelativeLayout) v;
                TextView labelText = (TextView) layout.getChildAt(0);
                String identityText = labelText.getText().toString();
                invitationDto.setReqidentity(identityText);
                // The tag is the Integer set in this loop, so the cast unboxes it back to the list
                // index.
                setIndentityCurPoint((int) v.getTag());
            });
        }

    }

    /**
     * Highlights only the option at index and resets the rest; an out-of-range index resets all.
     */
    private void setIndentityCurPoint(int index) {
        for (int i = 0; i < identityLayouts.size(); i++) {
            RelativeLayout identityLayout = identityLayouts.get(i);
            TextView label = (TextView) identityLayout.getChildAt(0);
            if (index == i) {
                identityLayout.setBackgroundResource(R.drawable.blue_btn_nomal);
                label.setTextColor(getResources().getColor(R.color.white));
            } else {
                identityLayout.setBackgroundResource(R.drawable.chat_room_text_box);
                label.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    // 加载已有的邀请函
    private void initEditUserInfo() {

        // Queries by user id with empty city, size and sex filters and page "0"; the first
        // returned invitation is taken as the user's own.
        try {
            JSONObject params = new JSONObject(); // 参数
            params.put("cityid", ""); // 城市
            params.put("size", ""); // 体型
            params.put("sex", ""); // 性别
            params.put("uid", user.getServerId()); // userId
            params.put("page", "0"); // 页数

            mRxManager.add(new MineService().findInvitations(params)
                    .subscribe(new ResponseSubscriber<List<InvitationVO>>() {
                        @Override
                        protected void responseOnNext(List<InvitationVO> o) {
                            // An empty list leaves invitationDto null, as does an error, so the
                            // loading toast keeps blocking option clicks and sending.
                            if (o.size() > 0) {

                                invitationDto = o.get(0);
                                initInvitaionView(invitationDto);
                            }
                        }

                        @Override
                        protected void responseOnError(int code, String msg) {
                            ToastUtils.showShort(msg);
                        }
                    }
                    ));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 初始化头像
    private void initAvatar(String logoUrl, String sex) {
        StImageUtils.loadRoundUserAvatar(this, sex, logoUrl, partner_invitation_avatar_imageView);
    }

    /**
     * Checks run in order: a DTO must exist, then target weight must be non-empty, which puts an
     * error on that field instead of sending.
     */
    private void sendInvitation() {

        if (!isHasData()) {
            ToastUtils.showShort("数据加载中，请稍候...");
            return;
        }

        if (StringUtils.isEmpty(partner_invitation_target_weight_editText.getText().toString())) {
            partner_invitation_target_weight_editText.setError("目标体重不能为空");
            return;
        }
        try {
            JSONObject params = new JSONObject();

            // Profile fields come from the DTO, in edit mode from the server copy rather than the
            // current user.
            params.put("name", invitationDto.getName());
            params.put("logo", invitationDto.getPicurl()); // 头像url
            params.put("sex", invitationDto.getSex());
            params.put("age", invitationDto.getAge());
            params.put("city", invitationDto.getCity());
            params.put("cityid", invitationDto.getCityid());
            params.put("currentweight", invitationDto.getCurrentweight()); // 体重
            params.put("bmi", invitationDto.getBmi());
            params.put("size", invitationDto.getSize()); // 体型
            // The three free-text values are read from the views, trimmed, so edits are sent even
            // though they never reach the DTO.
            params.put("targetweight", partner_invitation_target_weight_editText.getText().toString().trim()); // 目标体重
            params.put("declaration", partner_invitation_slogan_editText.getText().toString().trim()); // 签名
            params.put("reqcity", invitationDto.getReqcity());
            params.put("reqsex", invitationDto.getReqsex());
            params.put("reqidentity", invitationDto.getReqidentity());
            params.put("reqother", partner_invitation_other_require_editText.getText().toString().trim()); // 其他要求

            // Create posts without an id; update adds the invitation id stored on the user rather
            // than one from the fetched DTO.
            if (isNew) {
                sendInvitation(params); // 发送邀请函
            } else {
                params.put("id", user.getPartnerInvitationid());
                updateInvitation(params); // 修改邀请函

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        // Every case first requires a DTO, then restyles like initSex or initCity and stores the
        // matching label in the DTO.
        switch (v.getId()) {
            case R.id.partner_invitation_sex_null_layout: // 不限

                if (!isHasData()) {
                    ToastUtils.showShort("数据加载中，请稍候...");
                    return;
                }

                mSexNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
                mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
                mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);

                mSexNoLimit.setTextColor(getResources().getColor(R.color.white));
                mSexWoman.setTextColor(getResources().getColor(R.color.black));
                mSexMan.setTextColor(getResources().getColor(R.color.black));

                invitationDto.setReqsex("不限");

                break;
            case R.id.partner_invitation_sex_woman_layout: // 女性

                if (!isHasData()) {
                    ToastUtils.showShort("数据加载中，请稍候...");
                    return;
                }

                mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
                mSexWomanLayout.setBackgroundColor(getResources().getColor(R.color.wathets));
                mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);

                mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
                mSexWoman.setTextColor(getResources().getColor(R.color.white));
                mSexMan.setTextColor(getResources().getColor(R.color.black));

                invitationDto.setReqsex("女性");

                break;
            case R.id.partner_invitation_sex_man_layout: // 男性

                if (!isHasData()) {
                    ToastUtils.showShort("数据加载中，请稍候...");
                    return;
                }

                mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
                mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
                mSexManLayout.setBackgroundResource(R.drawable.pk_group_right_press);

                mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
                mSexWoman.setTextColor(getResources().getColor(R.color.black));
                mSexMan.setTextColor(getResources().getColor(R.color.white));

                invitationDto.setReqsex("男性");

                break;

            case R.id.partner_invitation_city_null_layout: // 不限

                if (!isHasData()) {
                    ToastUtils.showShort("数据加载中，请稍候...");
                    return;
                }

                mCityNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
                mCitySeamLayout.setBackgroundResource(R.drawable.button_right_normal);

                mCityNoLimit.setTextColor(getResources().getColor(R.color.white));
                mCitySeam.setTextColor(getResources().getColor(R.color.black));

                invitationDto.setReqcity("不限");

                break;

            case R.id.partner_invitation_city_seam_layout: // 同城

                if (!isHasData()) {
                    ToastUtils.showShort("数据加载中，请稍候...");
                    return;
                }

                mCityNoLimitLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_left_normal));
                mCitySeamLayout.setBackgroundResource(R.drawable.pk_group_right_press);

                mCityNoLimit.setTextColor(getResources().getColor(R.color.black));
                mCitySeam.setTextColor(getResources().getColor(R.color.white));

                invitationDto.setReqcity("同城");

                break;
        }
    }

    private void sendInvitation(JSONObject params) {

        // The dialog is dismissed on both the success and error paths.
        showProgressDialog();
        mRxManager.add(new MineService().saveInvitation(params)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject o) {
                        dismissProgressDialog();
                        // A missing "invitationid" key makes get return null, and getAsString then
                        // throws. The stored id is what edit mode later sends as "id".
                        String invitationid = o.get("invitationid").getAsString();
                        user.setPartnerInvitationid(invitationid);
                        // Persists the updated user so the invitation id is still there on later
                        // launches.
                        applicationEx.getDBService().updateUser(user);
                        setResult(RESULT_OK);
                        finish();
                        ToastUtils.showShort("创建成功");
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        ToastUtils.showShort(msg);
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * True once invitationDto exists; the sex, city and send actions all check it first.
     */
    private boolean isHasData() {
        return invitationDto != null;
    }

    /**
     * Unlike create, success sets no result, so a caller waiting for a result sees the Activity
     * default RESULT_CANCELED.
     */
    private void updateInvitation(JSONObject params) {

        showProgressDialog();
        mRxManager.add(new MineService().updateInvitation(params)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String o) {
                        dismissProgressDialog();
                        finish();
                        ToastUtils.showShort("修改成功");
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        ToastUtils.showShort(msg);
                        dismissProgressDialog();
                    }
                }));
    }


    /**
     * Does on completion what the create path does: on OK, parses the data as JSON, reads
     * "invitationid" with optString (empty if missing), saves it on the user and finishes with
     * RESULT_OK. Any exception in that block is caught and nothing is shown.
     */
    private ValidationHttpResponseHandler sendHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String content, String msg) {

            // Shows the content argument, not msg, as the toast text.
            super.onFailure(statusCode, content, msg);
            ToastUtils.showShort(content);
            PartnerInvitationAddActivity.this.dismissProgressDialog();
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            PartnerInvitationAddActivity.this.dismissProgressDialog();
            if (result.OK()) {
                JSONObject jsonResult = null;

                try {

                    jsonResult = new JSONObject(result.getData());
                    String invitationid = jsonResult.optString("invitationid");
                    user.setPartnerInvitationid(invitationid);
                    applicationEx.getDBService().updateUser(user);
                    setResult(RESULT_OK);
                    finish();
                    ToastUtils.showShort("创建成功");
                } catch (Exception e) {

                }

            } else {

                ToastUtils.showShort(result.getMsg());
            }
        }
    };

    /**
     * The "isNew" key must match the extra name the injector reads; false opens the edit flow.
     */
    public static void launchActivity(Context context, boolean isNew) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("isNew", isNew);
        Utils.jumpUI(context, PartnerInvitationAddActivity.class, bundle);
    }

    /**
     * Bands: below 20 "偏瘦", 20 to 22.6 inclusive "标准", above 22.6 to 30 "超重", otherwise the
     * default "肥胖". Examples: 22.6 gives "标准", 25 gives "超重", 31 gives "肥胖". NaN fails every test
     * and also ends as "肥胖".
     */
    public String getBodyType(double bmi) {
        String bodyType = "肥胖";
        // 偏瘦
        if (bmi < 20) {
            bodyType = "偏瘦";
        }
        // 标准
        if (bmi >= 20 && bmi <= 22.6) {
            bodyType = "标准";
        }
        // 超重
        if (bmi > 22.6 && bmi <= 30) {
            bodyType = "超重";
        }
        return bodyType;
    }

}
