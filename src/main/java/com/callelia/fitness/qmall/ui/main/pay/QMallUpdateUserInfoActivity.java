/*
 * Lets the user enter or edit contact details for a mall order: name, phone, a WeChat ID kept in
 * the field named for QQ, a province-city-district choice and a street address. Input comes either
 * from a serialized PayOrderUserInfoVO extra or, when opened from the profile page, from a server
 * fetch of the saved address. The campType extra decides which rows show and which fields are
 * required. The chosen district is held as a comma-separated string in originalDistrict, which
 * seeds the picker indices through initProvinceDatas and is passed on unchanged. Confirming either
 * returns a PayOrderUserInfoVO through setResult, or saves the address to the server and posts an
 * RxBus refresh event.
 */
package com.callelia.fitness.qmall.ui.main.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.util.DistrictXmlParserUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.SelectDistrictDialog;

import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener, both for the ButterKnife-bound views and for the district
 * dialog, which receives this instance when it is built.
 */
public class QMallUpdateUserInfoActivity extends BaseActivity implements View.OnClickListener
{

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_user_info_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Runs after super.init so the base setup finishes first; the private init then reads the
        // bound views and the intent extras.
        init();
    }

    @BindView(R.id.title_page_name)
    TextView titlePageName;
    @BindView(R.id.user_update_name_et)
    EditText mNameEt;
    @BindView(R.id.user_update_name_layout)
    LinearLayout mNameLayout;
    @BindView(R.id.user_update_address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.user_update_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.user_update_qq_et)
    EditText mQqEt;
    @BindView(R.id.user_update_address_et)
    EditText mAddressEt;
    @BindView(R.id.user_district_tv)
    TextView mDistrictTv;
    @BindView(R.id.user_district_layout)
    LinearLayout mDistrictLayout;
    @BindView(R.id.user_update_qq_layout)
    LinearLayout mQQLayout;
    @BindView(R.id.user_update_sure_button)
    Button mSureBtn;

    private SelectDistrictDialog selectDistrictDialog;

    private PayOrderUserInfoVO userInfoVO;

    /**
     * Holds the province, city and optional district joined by commas; validation treats it as the
     * required city choice, and the text view shows it with commas turned into spaces.
     */
    private String originalDistrict; //"河南,周口,鹿邑县"

    /**
     * Positions of the stored district within the static DistrictXmlParserUtils arrays, found by
     * initProvinceDatas and handed to the dialog as its starting selection; an index with no match
     * keeps its previous value, initially 0.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;
    /**
     * Copied from the campType extra: 0 makes WeChat required, PAY_COOPERATION and PAY_MALL hide
     * that row, and PAY_M7 reduces the form to phone and WeChat.
     */
    private int campType = 0;

    /**
     * Equals FROM_TYPE_MY_PAGE when the caller passes that value under FROM_TYPE_KEY; the form
     * then loads and saves the address on the server instead of returning a result.
     */
    private int fromType = 0;
    public static final String FROM_TYPE_KEY = "fromtype";
    public static final int FROM_TYPE_MY_PAGE = 10000;

    /**
     * Nested province to city to district-list map from the cyCitys extra, passed to
     * DistrictXmlParserUtils to fill its static arrays; it is null when the extra is absent.
     */
    private Map<String,Map<String, List<String>>> citysAreaMap;
    
    private void init(){
        titlePageName.setText("联系信息");
        if(getIntent().getSerializableExtra("userInfoVO") != null){
            userInfoVO = (PayOrderUserInfoVO) getIntent().getSerializableExtra("userInfoVO");
            mNameEt.setText(userInfoVO.getUserName());
            // Only a value with a comma is shown and kept, so "A,B,C" displays as "A B C"; a value
            // without a comma leaves originalDistrict null, and the city check in updateData then
            // fails.
            if(!StringUtils.isEmpty(userInfoVO.getDistrict()) && userInfoVO.getDistrict().contains(",")){
                String district = userInfoVO.getDistrict().replace(",", " ");
                originalDistrict = userInfoVO.getDistrict();
                mDistrictTv.setText(district);
            }
            mAddressEt.setText(userInfoVO.getUserAddress());
            // The WeChat field is filled only when the value is non-empty, so its hint stays
            // visible otherwise.
            if (!StringUtils.isEmpty(userInfoVO.getUserQq())){
                mQqEt.setText(userInfoVO.getUserQq());
            }
            mPhoneEt.setText(userInfoVO.getUserPhone());
        }
        // These extras are read even without a userInfoVO, and campType must be known before the
        // visibility and loading branch below.
        fromType = getIntent().getIntExtra(FROM_TYPE_KEY,0);
        citysAreaMap = (Map<String, Map<String, List<String>>>) getIntent().getSerializableExtra("cyCitys");
        campType = getIntent().getIntExtra("campType", 0);
        
        if (campType == QMallContants.QMallPayContants.PAY_COOPERATION || campType== QMallContants.QMallPayContants.PAY_MALL) {
            // 合作商 和 商城 都隐藏QQ
            mQQLayout.setVisibility(View.GONE);
        }

        // M7 mode hides name, address and district and reuses the QQ row as an optional WeChat
        // field, so initProvinceDatas is not called on this path.
        if(campType == QMallContants.QMallPayContants.PAY_M7){
            mNameLayout.setVisibility(View.GONE);
            mAddressLayout.setVisibility(View.GONE);
            mDistrictLayout.setVisibility(View.GONE);
            mQqEt.setHint("微信号选填");
            mQQLayout.setVisibility(View.VISIBLE);
        }else {
            // From the profile page, picker data is initialised only after the server address
            // arrives, so the indices can be matched against that district.
            if(fromType == FROM_TYPE_MY_PAGE){
                showProgressDialog();
                getOrderAddress();
            }else {
                initProvinceDatas();
            }
        }
    }

    /**
     * Fetches the saved address for the current server user and fills every field from it; the
     * progress dialog opened by init is closed on both success and failure.
     */
    private void getOrderAddress(){
        
        ApplicationEx.getInstance().getServiceHelper().getQMallService().getOrderAdress(applicationEx.getServerId(), new ValidationHttpResponseHandler(){
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                OrderAddressVO orderAddressVO = JSON.parseObject(result.getData(),OrderAddressVO.class);
                // A null parse result leaves the form as it was and skips initProvinceDatas, so
                // the district indices stay at 0.
                if(orderAddressVO != null) {
                    mNameEt.setText(orderAddressVO.getName());
                    mPhoneEt.setText(orderAddressVO.getPhone());
                    mQqEt.setText(orderAddressVO.getWechat());
                    mDistrictTv.setText(orderAddressVO.getDistrict());
                    mAddressEt.setText(orderAddressVO.getAddress());
                    originalDistrict = orderAddressVO.getDistrict();
                    initProvinceDatas();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                ToastUtil.show("获取收货地址失败");
                dismissProgressDialog();
            }
        });
    }

    /**
     * 更新数据
     */
    private void updateData(){
        if (campType == QMallContants.QMallPayContants.PAY_M7){
        }
        // All four fields are trimmed before the checks, so whitespace-only input counts as empty.
        String userName = mNameEt.getText().toString().trim();
        String userPhone = mPhoneEt.getText().toString().trim();
        String userQq = mQqEt.getText().toString().trim();
        String userAddress = mAddressEt.getText().toString().trim();

        if(campType == QMallContants.QMallPayContants.PAY_M7){
            if(StringUtils.isEmpty(userPhone)){
                toast("请先填写您的手机号码");
                return;
            }
            // An invalid phone only shows a toast; the rest of the flow sits in the else branch,
            // so nothing is returned.
            if (!Utils.isPhone(userPhone)) {
                toast("请输入正确的手机号码");
            }else {
                if(!StringUtils.isEmpty(userQq) && Utils.isContainChinese(userQq)){
                    toast("微信号不能包含中文，请重新输入");
                    return;
                }
                // A fresh value object replaces any passed-in one, so in M7 mode the result
                // carries only phone and WeChat.
                userInfoVO = new PayOrderUserInfoVO();
                userInfoVO.setUserPhone(userPhone);
                userInfoVO.setUserQq(userQq);

                Intent resultIntent = new Intent();
                resultIntent.putExtra("userInfoVO", userInfoVO);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }else {
            if(StringUtils.isEmpty(userName)){
                toast("请先填写您的姓名");
                return;
            }
            // Length is checked after trimming: a one-character name is rejected while two
            // characters pass.
            if(userName.length() < 2){
                toast("您填写的姓名过短，请重新输入");
                return;
            }
            if(StringUtils.isEmpty(userPhone)){
                toast("请先填写您的手机号码");
                return;
            }
            if (!Utils.isPhone(userPhone)) {
                toast("请输入正确的手机号码");
            }else {
                // WeChat must be present and free of Chinese only when campType is 0; other non-M7
                // types accept it empty or with any content.
                if (campType == 0) {
                    if (StringUtils.isEmpty(userQq)) {
                        toast("请先填写您的微信号");
                        return;
                    } else if (!StringUtils.isEmpty(userQq) && Utils.isContainChinese(userQq)) {
                        toast("微信号不能包含中文，请重新输入");
                        return;
                    }
                }
                // The city check uses originalDistrict rather than the text view, so it passes
                // only once a district was loaded from the extra, from the server or from the
                // dialog.
                if(StringUtils.isEmpty(originalDistrict)){
                    toast("请先选择您的城市");
                    return;
                }
                if(StringUtils.isEmpty(userAddress)){
                    toast("请先填写您的街道地址");
                    return;
                }
                // Profile-page mode saves the address on the server and finishes only on success;
                // the RxBus post under that tag lets listening screens refresh their receiver
                // info.
                if(fromType == FROM_TYPE_MY_PAGE){//保存到用户信息
                    OrderAddressVO orderAddressVO = new OrderAddressVO();
                    orderAddressVO.setUserId(applicationEx.getServerId());
                    orderAddressVO.setName(userName);
                    orderAddressVO.setPhone(userPhone);
                    orderAddressVO.setWechat(userQq);
                    orderAddressVO.setAddress(userAddress);
                    orderAddressVO.setDistrict(originalDistrict);
                    applicationEx.getServiceHelper().getQMallService().saveOrderAddress(this, orderAddressVO, new ValidationHttpResponseHandler(){
                        @Override
                        public void onComplete(Result result) {
                            super.onComplete(result);
                            RxBus.getDefault().post(true,"RXBUS_REFRESH_UPDATE_RECEIVE_INFO");
                            finish();
                        }

                        @Override
                        public void onFailure(int statusCode, String errorMessage, String responseString) {
                            super.onFailure(statusCode, errorMessage, responseString);
                            dismissProgressDialog();
                            ToastUtil.show("保存收货地址失败!");
                        }
                    });

                }else {
                    // Checkout mode returns the entered data as a serializable extra under the
                    // same userInfoVO key that init reads, so the caller can reopen the form with
                    // it.
                    userInfoVO = new PayOrderUserInfoVO();
                    userInfoVO.setUserName(userName);
                    userInfoVO.setUserPhone(userPhone);
                    userInfoVO.setUserQq(userQq);
                    userInfoVO.setUserAddress(userAddress);
                    userInfoVO.setDistrict(originalDistrict);

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("userInfoVO", userInfoVO);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        }
    }
    
    /**
     * The first three ids are bound by ButterKnife; the confirm id is not in the annotation and
     * can reach this method only from the dialog, which was given this instance.
     */
    @Override
    @OnClick({R.id.title_left, R.id.user_district_layout , R.id.user_update_sure_button})
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.title_left:{
                finish();
            }
            break;
            case R.id.user_district_layout:{
                showSelectDistrictPopWindow();
            }
            break;
            case R.id.user_update_sure_button:{
                updateData();
            }
            break;
            case R.id.select_pop_confirm_button:{
                selectDistrictDialog.dismiss();
                // The selection is read from the clicked view's tag stored under the confirm id
                // and becomes the value validated and returned; a value without a comma is kept
                // but not displayed.
                originalDistrict = v.getTag(R.id.select_pop_confirm_button).toString();
                if(!StringUtils.isEmpty(originalDistrict) && originalDistrict.contains(",")){
                    String district = originalDistrict.replace(",", " ");
                    mDistrictTv.setText(district);
                }
            }
            break;
        }
    }


    /**
     * Opens only when the static province array has data; the dialog is built once and reused, so
     * its starting indices are those known at the first open.
     */
    private void showSelectDistrictPopWindow(){
        if(DistrictXmlParserUtils.mProvinceDatas != null && DistrictXmlParserUtils.mProvinceDatas.length!= 0){
            if(selectDistrictDialog == null){
                selectDistrictDialog  = new SelectDistrictDialog(this, "城市选择", DistrictXmlParserUtils.mProvinceDatas,
                        DistrictXmlParserUtils.mCitisDatasMap, DistrictXmlParserUtils.mDistrictDatasMap,
                        provinceIndex , cityIndex, districtIndex, this);
            }
            selectDistrictDialog.show();
        }
    }


    /**
     * Fills the static DistrictXmlParserUtils arrays from citysAreaMap, then finds the stored
     * district's indices by name, one level at a time.
     */
    private void initProvinceDatas(){
        DistrictXmlParserUtils.initProvinceDatas(this,citysAreaMap);  //传递省市县参数，填充集合
        if(DistrictXmlParserUtils.mProvinceDatas != null && DistrictXmlParserUtils.mProvinceDatas.length!= 0){
            if(!StringUtils.isEmpty(originalDistrict) && originalDistrict.contains(",")) {
                String[] district = originalDistrict.split(",");
                // The loops do not break, so with duplicate names the last match wins; with no
                // match the index keeps its value, and the next level is searched under whatever
                // name that index points to. For "A,B,C", provinceIndex becomes A's position, then
                // B is searched among A's cities and C among B's districts.
                for (int i=0; i<DistrictXmlParserUtils.mProvinceDatas.length; i++) {
                    if (district[0].equals(DistrictXmlParserUtils.mProvinceDatas[i])) {
                        provinceIndex = i;
                    }
                }
                String mCurrentProviceName = DistrictXmlParserUtils.mProvinceDatas[provinceIndex];

                for (int j=0; j < DistrictXmlParserUtils.mCitisDatasMap.get(mCurrentProviceName).length; j++) {
                    if (district[1].equals(DistrictXmlParserUtils.mCitisDatasMap.get(mCurrentProviceName)[j])) {
                        cityIndex = j;
                    }
                }
                String mCurrentCityName = DistrictXmlParserUtils.mCitisDatasMap.get(mCurrentProviceName)[cityIndex];

                // The district level is optional: a two-part value such as "A,B" skips this loop
                // through the length check in its condition, leaving districtIndex unchanged.
                for (int k=0; district.length > 2 && k < DistrictXmlParserUtils.mDistrictDatasMap.get(mCurrentCityName).length; k++) {
                    if (district[2].equals(DistrictXmlParserUtils.mDistrictDatasMap.get(mCurrentCityName)[k])) {
                        districtIndex = k;
                    }
                }
            }
        }
        LogUtil.d("mProvinceDatas==>",""+DistrictXmlParserUtils.mProvinceDatas);
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
