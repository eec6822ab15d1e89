/*
 * Screen for creating a partner invitation or editing the current user's existing one. onCreate
 * reads the isNew flag, looks up the views, wires the listeners and then calls init. The header
 * always shows the local user profile. In new mode a draft InvitationVO is built at once from that
 * profile; in edit mode the draft arrives later through findHandler, which takes the first
 * invitation the lookup returns. Taps on the sex, city and identity choices restyle those buttons
 * and write the chosen value into the draft. Send merges the draft with three text fields into a
 * JSON request for save or update, and the response handlers close the screen on success.
 */
package com.callelia.fitness.ui.my.partner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.partner.vo.InvitationListVO;
import com.callelia.fitness.ui.my.partner.vo.InvitationVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is its own OnClickListener, so one onClick dispatches by view id for back, send and
 * the five sex and city buttons. Identity choices get their own lambda listeners in initIdentity.
 */
public class PartnerInvitationAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 是新建邀请，
     * true则为新建
     * false则为修改
     */
    private boolean isNew;

    //标题栏
    private TextView partner_invitation_back_button;
    private TextView partner_invitation_title_textView;
    private TextView partner_invitation_send_textView;
    //邀请函信息
    private ImageView partner_invitation_avatar_imageView;
    private TextView partner_invitation_name_textView;
    private TextView partner_invitation_age_textView;
    private TextView partner_invitation_city_textView;
    private TextView partner_invitation_weight_textView;
    private TextView partner_invitation_bmi_text_textView;
    private TextView partner_invitation_bmi_value_textView;
    private EditText partner_invitation_target_weight_editText;
    private TextView partner_invitation_slogan_editText;
    private EditText partner_invitation_other_require_editText;
    private LinearLayout partner_invitation_identity1_layout;
    private LinearLayout partner_invitation_identity2_layout;
    /**
     * Holds every child of the two identity rows, first row then second, in layout order. A
     * choice's index here is the tag set in initIdentity and the index passed to
     * setIndentityCurPoint. Each child must be a RelativeLayout whose first child is the TextView
     * with the choice text, because the casts here and in initIdentity assume that shape.
     */
    private ArrayList<RelativeLayout> identityLayouts = new ArrayList<>();

    //筛选条件
    private RelativeLayout mSexNoLimitLayout;
    private RelativeLayout mSexWomanLayout;
    private RelativeLayout mSexManLayout;
    private RelativeLayout mCityNoLimitLayout;
    private RelativeLayout mCitySeamLayout;
    private TextView mSexNoLimit;
    private TextView mSexWoman;
    private TextView mSexMan;
    private TextView mCityNoLimit;
    private TextView mCitySeam;

    /**
     * Current user from the application, set in init. It supplies the header values, the new-mode
     * draft fields and the invitation id used for updates, and it receives the new id after a
     * save.
     */
    private UserModel user;

    /**
     * Working copy of the invitation. In new mode init builds it right away. In edit mode it stays
     * null until findHandler receives a non-empty list, which is what isHasData tests before any
     * click may write to it.
     */
    private InvitationVO invitationDto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_invitation_add);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean returns false when the key is absent, and without extras isNew keeps its
            // default false, so a launch without the flag opens the edit flow.
            isNew = bundle.getBoolean("isNew");
        }
        // Order matters here: views must be looked up before listeners are attached, and both must
        // happen before init fills the views with data.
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

    /**
     * 查找控件
     */
    public void findViewById() {
        // This method overloads the framework findViewById(int) by name only; the calls below that
        // pass an id go to the framework version.
        partner_invitation_back_button = (TextView) findViewById(R.id.partner_invitation_back_button);
        partner_invitation_title_textView = (TextView) findViewById(R.id.partner_invitation_title_textView);
        partner_invitation_send_textView = (TextView) findViewById(R.id.partner_invitation_send_textView);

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
        // The first row's choices are collected before the second row's, so list order matches
        // reading order. A child that is not a RelativeLayout throws ClassCastException here.
        int identity1Count = partner_invitation_identity1_layout.getChildCount();
        for (int i = 0; i < identity1Count; i++) {
            identityLayouts.add((RelativeLayout) partner_invitation_identity1_layout.getChildAt(i));
        }
        int identity2Count = partner_invitation_identity2_layout.getChildCount();
        for (int i = 0; i < identity2Count; i++) {
            identityLayouts.add((RelativeLayout) partner_invitation_identity2_layout.getChildAt(i));
        }
    }

    /**
     * 给控件设置监听器
     */
    public void setListener() {
        partner_invitation_back_button.setOnClickListener(this);
        partner_invitation_send_textView.setOnClickListener(this);
        // Selecting all on focus lets the user replace the prefilled slogan or other-requirement
        // text in one step.
        partner_invitation_slogan_editText.setSelectAllOnFocus(true);
        partner_invitation_other_require_editText.setSelectAllOnFocus(true);
        // All three text fields share one listener that hides the keyboard when they lose focus.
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
     * Hides the soft keyboard for the window holding the given field, with flags 0, and then drops
     * the field's focus.
     */
    private void editTextClearFocus(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        mEditText.clearFocus();
    }

    /**
     * Only the focus-lost case acts; gaining focus is left to the framework so the keyboard can
     * open normally. The view is cast to EditText before use.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = (v, hasFocus) -> {
        EditText mEditText = (EditText) v;
        if (!hasFocus) {
            editTextClearFocus(mEditText);
        }
    };

    /**
     * 初始化数据
     */
    public void init() {
        // initUserInfo runs in both modes, so the header reflects the local user profile rather
        // than the stored invitation.
        user = applicationEx.getCurrentUser();
        initUserInfo();
        if (isNew) {
            partner_invitation_title_textView.setText("新建拍档邀请函");
            // In new mode the draft copies the profile, using the user's city for both city and
            // cityid. All three partner requirements default to 不限, which initInvitaionView then
            // shows as selected.
            invitationDto = new InvitationVO();
            invitationDto.setUserid(user.getServerCode());
            invitationDto.setName(user.getNickName());
            invitationDto.setSex(user.getGender());
            invitationDto.setPicurl(user.getAvatarUrl());
            invitationDto.setAge(user.getAge());
            invitationDto.setCity(user.getCity());
            invitationDto.setCityid(user.getCity());
            invitationDto.setBmi(user.getBmi());
            invitationDto.setSize(user.getBodyType().getDisplayName());
            invitationDto.setCurrentweight(user.getCurrentWeight());
            invitationDto.setTargetweight(user.getPlanEndWeight());
            invitationDto.setDeclaration(user.getDeclaration());
            invitationDto.setReqsex("不限");
            invitationDto.setReqcity("不限");
            invitationDto.setReqidentity("不限");
            initInvitaionView(invitationDto);
        } else {
            partner_invitation_title_textView.setText("修改拍档邀请函");
            // In edit mode the draft and the choice buttons are filled later, when the lookup
            // answered by findHandler returns.
            initEditUserInfo();
        }
    }

    private void initUserInfo() {
        partner_invitation_name_textView.setText(user.getNickName());
        // A gender equal to 男 puts the boy icon right of the name; any other value, including an
        // empty one, shows the girl icon.
        if (user.getGender().equals("男")) {
            partner_invitation_name_textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_boy, 0);
        } else {
            partner_invitation_name_textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_girl, 0);
        }
        partner_invitation_age_textView.setText(user.getAge() + "岁");
        partner_invitation_city_textView.setText(user.getCity());
        partner_invitation_weight_textView.setText(user.getCurrentWeight() + "kg");
        partner_invitation_bmi_text_textView.setText("(BMI:" + user.getBmi() + ")");
        // The body-type label is derived from the BMI through getBodyType; for example, a BMI of
        // 24 shows 超重.
        partner_invitation_bmi_value_textView.setText("体型:" + getBodyType(user.getBmi()));
        // This runs before the mode check. initInvitaionView later replaces the target weight
        // with the invitation's value.
        partner_invitation_target_weight_editText.setText(user.getPlanEndWeight() + "");
        initAvatar(user.getAvatarUrl(), user.getGender());
    }

    /**
     * Pushes a draft into the form. It highlights the stored sex, city and identity choices and
     * overwrites the target weight, slogan and other-requirement fields. In edit mode this is the
     * first call to initIdentity, so the identity choices become clickable only after the
     * invitation has loaded.
     */
    private void initInvitaionView(InvitationVO mInvitationDto) {
        initSex(mInvitationDto.getReqsex());
        initCity(mInvitationDto.getReqcity());
        initIdentity(mInvitationDto.getReqidentity());
        partner_invitation_target_weight_editText.setText(mInvitationDto.getTargetweight() + "");
        partner_invitation_slogan_editText.setText(mInvitationDto.getDeclaration());
        partner_invitation_other_require_editText.setText(mInvitationDto.getReqother());
    }

    //获取体型:偏瘦 标准 超重 肥胖
    public String getBodyType(double bmi) {
        // Splits BMI into four bands: below 20 is 偏瘦, 20 to 22.6 inclusive is 标准, above 22.6 up to
        // 30 inclusive is 超重, and anything else is 肥胖. For example, 22.6 gives 标准, 22.7 gives 超重
        // and 30.1 gives 肥胖. NaN fails every comparison and also lands on 肥胖.
        String bodyType;
        if (bmi < 20) {
            bodyType = "偏瘦";
        } else if (bmi >= 20 && bmi <= 22.6) {
            bodyType = "标准";
        } else if (bmi > 22.6 && bmi <= 30) {
            bodyType = "超重";
        } else {
            bodyType = "肥胖";
        }
        return bodyType;
    }

    /**
     * Restyles the three sex buttons to show the given value as chosen. The accepted values are
     * 不限, 男性 and 女性; any other string, or null, leaves the buttons unchanged. The styling matches
     * the three sex cases in onClick.
     */
    private void initSex(String mSex) {
        if ("不限".equals(mSex)) {
            mSexNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
            mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
            mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);
            mSexNoLimit.setTextColor(getResources().getColor(R.color.white));
            mSexWoman.setTextColor(getResources().getColor(R.color.black));
            mSexMan.setTextColor(getResources().getColor(R.color.black));
        } else if ("男性".equals(mSex)) {
            mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
            mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
            mSexManLayout.setBackgroundResource(R.drawable.pk_group_right_press);
            mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
            mSexWoman.setTextColor(getResources().getColor(R.color.black));
            mSexMan.setTextColor(getResources().getColor(R.color.white));
        } else if ("女性".equals(mSex)) {
            mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
            mSexWomanLayout.setBackgroundColor(getResources().getColor(R.color.wathets));
            mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);
            mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
            mSexWoman.setTextColor(getResources().getColor(R.color.white));
            mSexMan.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Does the same for the two city buttons with 不限 and 同城; other values change nothing.
     */
    private void initCity(String mCity) {
        if ("不限".equals(mCity)) {
            mCityNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
            mCitySeamLayout.setBackgroundResource(R.drawable.button_right_normal);
            mCityNoLimit.setTextColor(getResources().getColor(R.color.white));
            mCitySeam.setTextColor(getResources().getColor(R.color.black));
        } else if ("同城".equals(mCity)) {
            mCityNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
            mCitySeamLayout.setBackgroundResource(R.drawable.pk_group_right_press);
            mCityNoLimit.setTextColor(getResources().getColor(R.color.black));
            mCitySeam.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initIdentity(String mIdentity) {
        // Each pass tags the choice with its list index, highlights it only if its text equals the
        // requested identity exactly, and attaches a click listener. A value that matches no
        // choice leaves every choice unhighlighted.
        for (int i = 0; i < identityLayouts.size(); i++) {
            RelativeLayout identityLayout = identityLayouts.get(i);
            identityLayout.setTag(i);
            TextView identityTextView = (TextView) identityLayout.getChildAt(0);
            String identityText = identityTextView.getText().toString();
            if (identityText.equals(mIdentity)) {
                identityLayout.setBackgroundResource(R.drawable.blue_btn_nomal);
                identityTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                identityLayout.setBackgroundResource(R.drawable.chat_room_text_box);
                identityTextView.setTextColor(getResources().getColor(R.color.black));
            }
            // A tap writes the tapped choice's text into the draft and re-highlights by the stored
            // tag. invitationDto is already set whenever this listener exists, because
            // initIdentity runs only from initInvitaionView.
            identityLayout.setOnClickListener(v -> {
                TextView identityTextView1 = (TextView) ((RelativeLayout) v).getChildAt(0);
                String identityText1 = identityTextView1.getText().toString();
                invitationDto.setReqidentity(identityText1);
                final int pos = (Integer) v.getTag();
                setIndentityCurPoint(pos);
            });
        }
    }

    /**
     * 将指定位置的身份设置为选中状态
     *
     * @param index
     */
    private void setIndentityCurPoint(int index) {
        // Highlights the choice at index and resets all others, so at most one identity shows as
        // chosen; an index outside the list resets all of them.
        for (int i = 0; i < identityLayouts.size(); i++) {
            RelativeLayout identityLayout = identityLayouts.get(i);
            TextView identityTextView = (TextView) identityLayout.getChildAt(0);
            if (index == i) {
                identityLayout.setBackgroundResource(R.drawable.blue_btn_nomal);
                identityTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                identityLayout.setBackgroundResource(R.drawable.chat_room_text_box);
                identityTextView.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Asks the service for the invitation list filtered only by this user's server id, on page 0,
     * with the other filters left empty. findHandler uses the first result as the invitation being
     * edited.
     */
    private void initEditUserInfo() {
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("cityid", "");
            paramObject.put("size", "");
            paramObject.put("sex", "");
            paramObject.put("uid", user.getServerId());
            paramObject.put("page", "0");
            applicationEx.getServiceHelper().getMyService().findInvitation(findHandler, paramObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initAvatar(String avatarUrl, String sex) {
        GlideUtil.loadRoundUserAvatar(PartnerInvitationAddActivity.this, sex, avatarUrl, partner_invitation_avatar_imageView);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Every branch that touches the draft first checks isHasData, because in edit mode
        // invitationDto is null until the lookup returns and writing to it would throw.
        switch (v.getId()) {
            case R.id.partner_invitation_back_button:
                finish();
                break;
            case R.id.partner_invitation_send_textView:
                if (!isHasData()) {
                    toast("数据加载中，请稍候...");
                    break;
                }
                // An empty target weight stops the send and marks the field with an error. The
                // field text is what gets sent, not the draft's targetweight.
                String targetWeightString = partner_invitation_target_weight_editText.getText().toString();
                if (StringUtils.isEmpty(targetWeightString)) {
                    partner_invitation_target_weight_editText.setError("目标体重不能为空");
                    break;
                }
                try {
                    JSONObject paramObject = new JSONObject();
                    // Profile values come from the draft, the requirement choices come from
                    // whatever the buttons last wrote into it, and the three free-text values come
                    // from the fields, trimmed.
                    paramObject.put("name", invitationDto.getName());
                    paramObject.put("logo", invitationDto.getPicurl());
                    paramObject.put("sex", invitationDto.getSex());
                    paramObject.put("age", invitationDto.getAge());
                    paramObject.put("city", invitationDto.getCity());
                    paramObject.put("cityid", invitationDto.getCityid());
                    paramObject.put("currentweight", invitationDto.getCurrentweight());
                    paramObject.put("bmi", invitationDto.getBmi());
                    paramObject.put("size", invitationDto.getSize());
                    paramObject.put("targetweight", partner_invitation_target_weight_editText.getText().toString().trim());
                    paramObject.put("declaration", partner_invitation_slogan_editText.getText().toString().trim());
                    paramObject.put("reqcity", invitationDto.getReqcity());
                    paramObject.put("reqsex", invitationDto.getReqsex());
                    paramObject.put("reqidentity", invitationDto.getReqidentity());
                    paramObject.put("reqother", partner_invitation_other_require_editText.getText().toString().trim());
                    // New invitations go to save; edits add the id stored on the user and go to
                    // update.
                    if (isNew) {
                        sendInvitation(paramObject);
                    } else {
                        paramObject.put("id", user.getPartnerInvitationid());
                        updateInvitation(paramObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.partner_invitation_sex_null_layout:
                if (!isHasData()) {
                    toast("数据加载中，请稍候...");
                    break;
                }
                // This restyling repeats the matching branch of initSex, so a tap and a loaded
                // value look the same.
                mSexNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
                mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
                mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);
                mSexNoLimit.setTextColor(getResources().getColor(R.color.white));
                mSexWoman.setTextColor(getResources().getColor(R.color.black));
                mSexMan.setTextColor(getResources().getColor(R.color.black));
                invitationDto.setReqsex("不限");
                break;
            case R.id.partner_invitation_sex_woman_layout:
                if (!isHasData()) {
                    toast("数据加载中，请稍候...");
                    break;
                }
                mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
                mSexWomanLayout.setBackgroundColor(getResources().getColor(R.color.wathets));
                mSexManLayout.setBackgroundResource(R.drawable.button_right_normal);
                mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
                mSexWoman.setTextColor(getResources().getColor(R.color.white));
                mSexMan.setTextColor(getResources().getColor(R.color.black));
                invitationDto.setReqsex("女性");
                break;
            case R.id.partner_invitation_sex_man_layout:
                if (!isHasData()) {
                    toast("数据加载中，请稍候...");
                    break;
                }
                mSexNoLimitLayout.setBackgroundResource(R.drawable.button_left_normal);
                mSexWomanLayout.setBackgroundResource(R.drawable.white_space_backgroud);
                mSexManLayout.setBackgroundResource(R.drawable.pk_group_right_press);
                mSexNoLimit.setTextColor(getResources().getColor(R.color.black));
                mSexWoman.setTextColor(getResources().getColor(R.color.black));
                mSexMan.setTextColor(getResources().getColor(R.color.white));
                invitationDto.setReqsex("男性");
                break;
            case R.id.partner_invitation_city_null_layout:
                if (!isHasData()) {
                    toast("数据加载中，请稍候...");
                    break;
                }
                mCityNoLimitLayout.setBackgroundResource(R.drawable.pk_group_left_press);
                mCitySeamLayout.setBackgroundResource(R.drawable.button_right_normal);
                mCityNoLimit.setTextColor(getResources().getColor(R.color.white));
                mCitySeam.setTextColor(getResources().getColor(R.color.black));
                invitationDto.setReqcity("不限");
                break;
            case R.id.partner_invitation_city_seam_layout:
                if (!isHasData()) {
                    toast("数据加载中，请稍候...");
                    break;
                }
                mCityNoLimitLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_left_normal));
                mCitySeamLayout.setBackgroundResource(R.drawable.pk_group_right_press);
                mCityNoLimit.setTextColor(getResources().getColor(R.color.black));
                mCitySeam.setTextColor(getResources().getColor(R.color.white));
                invitationDto.setReqcity("同城");
                break;
            default:
                break;
        }
    }

    /**
     * Shows the progress dialog that sendHandler dismisses on failure or completion.
     */
    private void sendInvitation(JSONObject paramObject) {
        showProgressDialog();
        applicationEx.getServiceHelper().getMyService().saveInvitation(sendHandler, paramObject);
    }

    /**
     * True once a draft exists: immediately in new mode, and in edit mode only after findHandler
     * has stored one.
     */
    private boolean isHasData() {
        boolean isHasData;
        if (invitationDto != null) {
            isHasData = true;
        } else {
            isHasData = false;
        }
        return isHasData;
    }

    private void updateInvitation(JSONObject paramObject) {
        showProgressDialog();
        // A local handler that shadows the field of the same name. It touches the UI only while
        // the activity is not destroyed, and on success it closes the screen without setting a
        // result.
        ValidationHttpResponseHandler sendHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (!isDestroy) {
                    dismissProgressDialog();
                    if (result.OK()) {
                        finish();
                        toast("修改成功");
                    } else {
                        toast(result.getMsg());
                    }
                }
            }
        };
        applicationEx.getServiceHelper().getMyService().updateInvitation(sendHandler, paramObject);
    }

    /**
     * 获取到邀请函列表的数据处理
     */
    private ValidationHttpResponseHandler findHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            // On failure nothing is set, so invitationDto stays null and every guarded click keeps
            // showing the loading toast.
            super.onFailure(statusCode, errorMessage, responseString);
            if (isDestroy)
                return;
        }

        @Override
        public void onSuccess(int statusCode, String responseString) throws Exception {
            super.onSuccess(statusCode, responseString);

            // Parses the raw response into a list. If the call succeeded and the list is
            // non-empty, the first entry becomes the draft and fills the form; otherwise the
            // result's message is shown and the draft stays unset.
            JSONObject objectJSON = new JSONObject(responseString);
            InvitationListVO invitationListDto = InvitationListVO.parse(objectJSON);
            if (invitationListDto.getResult().OK() && invitationListDto.getInvitationDtos().size() > 0) {
                invitationDto = invitationListDto.getInvitationDtos().get(0);
                initInvitaionView(invitationDto);
            } else {
                toast(invitationListDto.getResult().getMsg());
            }
        }
    };

    /**
     * Handles the response to the save started by sendInvitation.
     */
    private ValidationHttpResponseHandler sendHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            if (isDestroy)
                return;
            // The error toast and the dialog dismissal happen only while the activity still
            // exists.
            toast(errorMessage);
            dismissProgressDialog();
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // On success the new invitation id is read from the result data, where optString
            // yields an empty string if the key is missing. The id is stored on the user and
            // written to the local database so later edits can send it as id, and RESULT_OK is set
            // before finishing. If parsing or the database write throws, the remaining steps are
            // skipped and the screen stays open.
            dismissProgressDialog();
            if (result.OK()) {
                try {
                    JSONObject jsonObject = new JSONObject(result.getData());
                    String invitationid = jsonObject.optString("invitationid");
                    user.setPartnerInvitationid(invitationid);
                    applicationEx.getDBService().updateUser(user);
                    setResult(RESULT_OK);
                    finish();
                    toast("创建成功");
                } catch (Exception e) {

                }
            } else {
                toast(result.getMsg());
            }
        }
    };

    /**
     * Starts this screen with the isNew flag that onCreate reads back: pass true to create an
     * invitation, or false to edit the user's existing one.
     */
    public static void launchActivity(Context ctx, boolean isNew) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNew", isNew);
        Utils.jumpUI(ctx, PartnerInvitationAddActivity.class, bundle);
    }
}
