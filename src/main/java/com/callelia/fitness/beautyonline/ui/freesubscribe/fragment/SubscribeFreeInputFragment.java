/*
 * Collects a user's details for a free trial course and hands them to a presenter for submission
 * with a chosen payment type. Name, phone, QQ and address are typed directly. Gender, birthday,
 * height, weight, target and district come from dialogs that are built on the first tap and
 * reused; each confirm callback writes the pick to its label, and all but the district also write
 * it to the presenter's free-course object. init must run first, because it creates the presenter
 * that every dialog and the submit path read from. Tapping either pay layout runs one ordered
 * validation chain, and only a full pass copies the values into the course and calls
 * submitSubscribe.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.freesubscribe.SubscribeFreeDescActivity;
import com.callelia.fitness.beautyonline.ui.main.vo.PackagesTypeVO;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallAgreementActivity;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DistrictXmlParserUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.view.dialog.SelectBeautyTargetDialog;
import com.callelia.fitness.view.dialog.SelectDateDialog;
import com.callelia.fitness.view.dialog.SelectDistrictDialog;
import com.callelia.fitness.view.dialog.SelectGenderDialog;
import com.callelia.fitness.view.dialog.SelectHeightDialog;
import com.callelia.fitness.view.dialog.SelectWeightDialog;

public class SubscribeFreeInputFragment extends BaseFragment{

    @BindView(R.id.subscribe_free_root_layout)
    RelativeLayout mRootLayout;
    //返回TextView
    @BindView(R.id.subscribe_free_back)
    TextView mBackTextView;
    //标题Textview
    @BindView(R.id.subscribe_free_title_textview)
    TextView mtitleTextView;
    //姓名输入框
    @BindView(R.id.subscribe_free_name_edittext)
    EditText mNameEditText;
    //性别选择框
    @BindView(R.id.subscribe_free_gender_layout)
    RelativeLayout mGenderLayout;
    //性别TextView
    @BindView(R.id.subscribe_free_gender_textview)
    TextView mGenderTextView;
    //年龄选择框
    @BindView(R.id.subscribe_free_birthday_layout)
    RelativeLayout mBirthdayLayout;
    //年龄TextView
    @BindView(R.id.subscribe_free_birthday_textview)
    TextView mBirthdayTextView;
    //身高选择框
    @BindView(R.id.subscribe_free_height_layout)
    RelativeLayout mHeightLayout;
    //身高TextView
    @BindView(R.id.subscribe_free_height_textview)
    TextView mHeightTextView;
    //体重选择框
    @BindView(R.id.subscribe_free_weight_layout)
    RelativeLayout mWeightLayout;
    //体重TextView
    @BindView(R.id.subscribe_free_weight_textview)
    TextView mWeightTextView;
    @BindView(R.id.subscribe_free_target_layout)
    RelativeLayout mTargetLayout;
    //减肥目标
    @BindView(R.id.subscribe_free_target_textview)
    TextView mTargetTextView;
    //手机号码布局
    @BindView(R.id.subscribe_free_phone_layout)
    LinearLayout mPhoneLayout;
    //手机号码输入框
    @BindView(R.id.subscribe_free_phone_edittext)
    EditText mPhoneEditText;
    //QQ号码布局
    @BindView(R.id.subscribe_free_qq_layout)
    LinearLayout mQQLayout;
    //QQ输入框
    @BindView(R.id.subscribe_free_qq_edittext)
    EditText mQQEditText;
    //邮寄地址布局
    @BindView(R.id.subscribe_free_address_layout)
    LinearLayout mAddressLayout;
    //邮寄地址输入框
    @BindView(R.id.subscribe_free_address_edittext)
    EditText mAddressEditText;
    //免费一次
    @BindView(R.id.subscribe_free_one_textview)
    TextView mFreeOneTextView;
    //阿里支付布局
    @BindView(R.id.subscribe_free_ali_pay_layout)
    LinearLayout mAliPayLayout;
    //微信支付布局
    @BindView(R.id.subscribe_free_weixin_pay_layout)
    LinearLayout mWeiXinPayLayout;
    //是否同意用户协议
    @BindView(R.id.checkbox_accept)
    CheckBox mCheckBox;
    @BindView(R.id.agreement_accept_layout)
    LinearLayout mAgreementLayout;

    /**
     * One listener instance is shared by both pay layouts; init attaches it to each of them.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();


    private SelectGenderDialog selectGenderDialog;
    private SelectDateDialog selectDateDialog;
    private SelectHeightDialog selectHeightDialog;
    private SelectWeightDialog selectWeightDialog;
    private SelectBeautyTargetDialog selectBeautyTargetDialog;

    /**
     * Created in init; every dialog callback and validateCredentials go through its free-course
     * object, so none of them may run before init.
     */
    private SubscribeFreeInputPresenter subscribeFreeInputPresenter;

    //城市布局和城市TextView
    @BindView(R.id.user_district_layout)
    LinearLayout mDistrictLayout;
    @BindView(R.id.user_district_tv)
    TextView mDistrictTv;

    private SelectDistrictDialog selectDistrictDialog;
    /**
     * Raw district string taken from the district dialog's confirm tag; it stays null until a
     * district is picked, and validateCredentials checks this field rather than mDistrictTv.
     */
    private String district;

    public static SubscribeFreeInputFragment newInstance(){
        return new SubscribeFreeInputFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_free_input;
    }

    @Override
    public void init() {
        // The presenter is built before anything reads it; newInstance sets no arguments, so the
        // bundle is null unless the caller adds some.
        subscribeFreeInputPresenter = new SubscribeFreeInputPresenter(this);
        Bundle bundle = this.getArguments();
        subscribeFreeInputPresenter.initBeautyTarget(bundle);
        //初始化默认设置
        subscribeFreeInputPresenter.initBeautyDefault();
        // The agreement box starts ticked, so the last validation check passes unless the user
        // unticks it.
        mCheckBox.setChecked(true);

        //给支付按钮设置动画
        mAliPayLayout.setOnTouchListener(onToucDarkListenerWithAnimation);
        mWeiXinPayLayout.setOnTouchListener(onToucDarkListenerWithAnimation);

        // Loads the shared province data that selectDistrict needs before its dialog can open at
        // all.
        initProvinceDatas();
    }

    @OnClick(R.id.subscribe_free_back)
    public void back(){
        // Finishes the hosting activity, not only this fragment.
        this.getActivity().finish();
    }

    @OnClick(R.id.subscribe_free_show_desc)
    public void showDesc(){
        Utils.jumpUI(this.getActivity(), SubscribeFreeDescActivity.class, false, false);
    }

    @OnClick(R.id.agreement_accept_layout)
    public void agreement(){
        Utils.jumpUI(this.getActivity(), QMallAgreementActivity.class, false, false);
    }

    @OnClick(R.id.subscribe_free_ali_pay_layout)
    public void aliPay(){
        validateCredentials("Z");
    }

    @OnClick(R.id.subscribe_free_weixin_pay_layout)
    public void weixinPay(){
        // When isWeixinInstalled returns false nothing else happens here, so neither the event nor
        // any validation runs.
        if(PayUtils.isWeixinInstalled(getActivity())) {
            validateCredentials("W");
        }
    }

    @OnClick(R.id.subscribe_free_gender_layout)
    public void selectGender(){
        // Built once and then reused; the starting sex passed in is the course value at first
        // open, and later opens keep whatever the dialog itself holds.
        if(selectGenderDialog == null){
            selectGenderDialog = new SelectGenderDialog(this.getActivity(), "选择性别", subscribeFreeInputPresenter.getFreeCourse().getUserSex(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectGenderDialog.dismiss();
                    //获取选择的性别
                    String gender = view.getTag(R.id.tag_select_popup_gender).toString();
                    mGenderTextView.setText(gender);
                    subscribeFreeInputPresenter.getFreeCourse().setUserSex(gender);
                }
            });
        }
        selectGenderDialog.show();

    }

    @OnClick(R.id.subscribe_free_birthday_layout)
    public void selectBirthday(){
        if(selectDateDialog == null){
            // The course birthday as it stands at first open is the dialog's starting value; the
            // picked text is stored unchanged in label and course.
            selectDateDialog = new SelectDateDialog(this.getActivity(), "选择年龄", subscribeFreeInputPresenter.getFreeCourse().getBirthday(), true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectDateDialog.dismiss();
                    String birthday = view.getTag(R.id.tag_select_popup_date).toString();
                    mBirthdayTextView.setText(birthday);
                    subscribeFreeInputPresenter.getFreeCourse().setBirthday(birthday);
                }
            });
        }
        selectDateDialog.show();
    }

    @OnClick(R.id.subscribe_free_height_layout)
    public void selectHeight(){
        if(selectHeightDialog == null){
            // Concatenation with an empty string turns the current height into text for the
            // dialog, e.g. 165 becomes "165".
            selectHeightDialog = new SelectHeightDialog(this.getActivity(), "选择身高cm", subscribeFreeInputPresenter.getFreeCourse().getHeight() + "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectHeightDialog.dismiss();
                    // The tag is unboxed to int, so the dialog must store an Integer there; the
                    // label gets the plain number, which validateCredentials later parses back
                    // with Integer.parseInt.
                    int height = (int)view.getTag(R.id.tag_select_popup_height);
                    mHeightTextView.setText(height + "");
                    subscribeFreeInputPresenter.getFreeCourse().setHeight(height);
                }
            });
        }
        selectHeightDialog.show();
    }

    @OnClick(R.id.subscribe_free_weight_layout)
    public void selectWeight(){
        if(selectWeightDialog == null){
            // The cast drops any fractional part of the stored weight for the dialog's starting
            // value, e.g. 62.7 gives 62, shown as "62".
            int weight = (int)subscribeFreeInputPresenter.getFreeCourse().getWeight();
            selectWeightDialog = new SelectWeightDialog(this.getActivity(), "选择体重kg", weight + "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectWeightDialog.dismiss();
                    int weight = (int)view.getTag(R.id.tag_select_popup_weight);
                    mWeightTextView.setText(weight + "");
                    subscribeFreeInputPresenter.getFreeCourse().setWeight(weight);
                }
            });
        }
        selectWeightDialog.show();
    }

    @OnClick(R.id.subscribe_free_target_layout)
    public void selectTarget(){
        if(selectBeautyTargetDialog == null){
            // Options are the presenter's packages type array as held at first open; a pick shows
            // its description and stores only its id on the course.
            selectBeautyTargetDialog = new SelectBeautyTargetDialog(this.getActivity(), "选择减肥目标", subscribeFreeInputPresenter.getPackagesTypeArray(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectBeautyTargetDialog.dismiss();
                    PackagesTypeVO packagesTypeVO = (PackagesTypeVO)view.getTag(R.id.tag_select_popup_beauty_target);
                    mTargetTextView.setText(packagesTypeVO.getDescription());
                    subscribeFreeInputPresenter.getFreeCourse().setPackagesTypeId(packagesTypeVO.getId());
                }
            });
        }
        selectBeautyTargetDialog.show();
    }

    /** 选择城市 */
    @OnClick(R.id.user_district_layout)
    public void selectDistrict() {
        // If the shared province data is null or empty the tap does nothing, so the dialog cannot
        // open until initProvinceDatas has filled it.
        if (DistrictXmlParserUtils.mProvinceDatas != null
                && DistrictXmlParserUtils.mProvinceDatas.length != 0) {
            if (selectDistrictDialog == null) {
                selectDistrictDialog = new SelectDistrictDialog(this.getActivity(), "城市选择",
                        DistrictXmlParserUtils.mProvinceDatas,DistrictXmlParserUtils.mCitisDatasMap,
                        DistrictXmlParserUtils.mDistrictDatasMap,
                        0,0,0,
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDistrictDialog.dismiss();
                        // district is stored even without a comma, but the label changes only when
                        // it contains one, e.g. "A,B,C" is shown as "A B C". Unlike the other
                        // pickers, nothing is written to the course here; validateCredentials
                        // copies this field in on submit.
                        district = v.getTag(R.id.select_pop_confirm_button).toString();
                        if(!StringUtils.isEmpty(district) && district.contains(",")) {
                            mDistrictTv.setText(district.replace(",", " "));
                        }
                    }
                });
            }
            selectDistrictDialog.show();
        }
    }

    private void initProvinceDatas(){
        // Asks DistrictXmlParserUtils to load its static data with a null second argument;
        // selectDistrict reads those static fields directly, so the data is not owned by this
        // fragment.
        DistrictXmlParserUtils.initProvinceDatas(getActivity(), null);
        LogUtil.d("mProvinceDatas==>", DistrictXmlParserUtils.mProvinceDatas + "");
    }

    /**
     * 验证用户的输入框
     * @param payType 支付方式，"Z"为支付宝，"W"为微信
     */
    public void validateCredentials(String payType){
        // The event is logged on every pay tap, before any check, so attempts that fail validation
        // are counted too.
        CustomEventUtil.onEvent(getActivity(), "预约体验课");

        String name = mNameEditText.getText().toString().trim();
        // Gender, birthday, height, weight and target are read from the labels the dialogs fill,
        // not from the course object.
        String gender = mGenderTextView.getText().toString().trim();
        String birthday = mBirthdayTextView.getText().toString().trim();
        String height = mHeightTextView.getText().toString().trim();
        String weight = mWeightTextView.getText().toString().trim();
        String target = mTargetTextView.getText().toString().trim();
        String phone = mPhoneEditText.getText().toString().trim();
        String qq = mQQEditText.getText().toString().trim();
        String address = mAddressEditText.getText().toString().trim();

        // Checks run in a fixed order and only the first failure shows a toast, with nothing
        // submitted. QQ, district and address are checked before phone, so a user missing several
        // fields sees them one at a time in this order.
        if(StringUtils.isEmpty(name)){
            showShortToast("请先填写你的姓名");
        }else if(StringUtils.isEmpty(gender)){
            showShortToast("请先选择你的性别");
        }else if(StringUtils.isEmpty(birthday)){
            showShortToast("请先选择你的生日");
        }else if(StringUtils.isEmpty(height)){
            showShortToast("请先选择你的身高");
        }else if(StringUtils.isEmpty(weight)){
            showShortToast("请先选择你的体重");
        }else if(StringUtils.isEmpty(target)){
            showShortToast("请先选择你的减肥目的");
        }else if(StringUtils.isEmpty(qq)){
            showShortToast("请先填写你的qq号码");
        }else if(qq.length()<5){
            showShortToast("请输入正确有效的QQ号码");
        } else if (StringUtils.isEmpty(district)){
            showShortToast("请先选择您的城市");
        }else if(StringUtils.isEmpty(address)){
            showShortToast("请先填写你的邮寄地址");
        }else if(StringUtils.isEmpty(phone)){
            showShortToast("请先填写你的手机号码");
        }else if(!Utils.isPhone(phone)){
            showShortToast("请输入正确的手机号码");
        }else if(!mCheckBox.isChecked()){
            showShortToast("请先同意美体学院用户协议");
        }else{
            // Reached only when every check passed; the values are copied into the presenter's
            // course before submitSubscribe runs.
            subscribeFreeInputPresenter.getFreeCourse().setUserName(name);
            subscribeFreeInputPresenter.getFreeCourse().setQq(qq);
            subscribeFreeInputPresenter.getFreeCourse().setUserTel(phone);
            // The SMS code is always set to "0", since this screen has no input for one.
            subscribeFreeInputPresenter.getFreeCourse().setSmscode("0");
            subscribeFreeInputPresenter.getFreeCourse().setAddress(address);
            subscribeFreeInputPresenter.getFreeCourse().setUserTel(phone);
            // Integer.parseInt relies on the height label holding a whole number, as the height
            // dialog writes it, e.g. "170" gives 170; likewise a weight label of "62" gives 62.0
            // on the next line.
            subscribeFreeInputPresenter.getFreeCourse().setHeight(Integer.parseInt(height));
            subscribeFreeInputPresenter.getFreeCourse().setWeight(Double.parseDouble(weight));
            subscribeFreeInputPresenter.getFreeCourse().setUserSex(gender);
            subscribeFreeInputPresenter.getFreeCourse().setBirthday(birthday);
            // The pay type is whichever code the tapped pay handler passed in.
            subscribeFreeInputPresenter.getFreeCourse().setPayType(payType);
            subscribeFreeInputPresenter.getFreeCourse().setDistrict(district);
            subscribeFreeInputPresenter.submitSubscribe();
        }
    }


}
