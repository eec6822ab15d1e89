/*
 * Edits a buyer's contact details (name, phone, QQ, district and street address) and returns them
 * to the caller as a PayOrderUserInfoVO. If the caller passes a "userInfoVO" extra, the form is
 * pre-filled and the stored comma-separated district is mapped to province, city and district
 * indices, so SelectDistrictDialog opens at that place. A pick in the dialog comes back through
 * onClick, which stores the dialog's comma string in the district field. The confirm button runs
 * updateData, which checks the fields in a fixed order and stops at the first failure with a
 * toast. When every check passes, it sets RESULT_OK with a new VO and finishes.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.DistrictXmlParserUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.SelectDistrictDialog;

public class UpdateUserInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_tv)
    TextView mBackTv;
    @BindView(R.id.user_update_name_et)
    EditText mNameEt;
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
    @BindView(R.id.user_update_sure_button)
    Button mSureBtn;

    private SelectDistrictDialog selectDistrictDialog;
    private PayOrderUserInfoVO userInfoVO;
    /**
     * Set when the caller supplied a VO; it waives the district requirement in updateData.
     */
    private boolean isOldUser = false;
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;
    /**
     * Comma-separated value picked in the dialog; it stays null until a pick is made, and
     * updateData then falls back to the VO's stored value.
     */
    private String district;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyonline_user_info_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        init();
    }

    private void init(){
        if (getIntent().getSerializableExtra("userInfoVO") != null){
            isOldUser = true;
            userInfoVO = (PayOrderUserInfoVO) getIntent().getSerializableExtra("userInfoVO");
            mNameEt.setText(userInfoVO.getUserName());
            // Shown only when the value has a comma; commas become spaces for display, e.g.
            // "A,B,C" shows as "A B C".
            if (!StringUtils.isEmpty(userInfoVO.getDistrict()) && userInfoVO.getDistrict().contains(",")){
                String district = userInfoVO.getDistrict().replace(",", " ");
                mDistrictTv.setText(district);
            }
            mAddressEt.setText(userInfoVO.getUserAddress());
            mQqEt.setText(userInfoVO.getUserQq());
            mPhoneEt.setText(userInfoVO.getUserPhone());
        }

        // Runs after userInfoVO is read, because the index mapping uses its district.
        initProvinceDatas();
    }

    private void updateData(){
        String userName = mNameEt.getText().toString().trim();
        String userPhone = mPhoneEt.getText().toString().trim();
        String userQq = mQqEt.getText().toString().trim();
        String userAddress = mAddressEt.getText().toString().trim();

        // Checks run in order, and the first failure returns with a toast: a name of at least 2
        // characters, a phone accepted by Utils.isPhone, then a QQ of at least 5 characters. E.g.
        // the name "A" fails at the length check before the phone is looked at.
        if (StringUtils.isEmpty(userName)){
            toast("请先填写您的姓名");
            return;
        }else if (userName.length() < 2){
            toast("您填写的姓名过短，请重新输入");
            return;
        }else if (StringUtils.isEmpty(userPhone)){
            toast("请先填写您的手机号码");
            return;
        }else if (!Utils.isPhone(userPhone)){
            toast("请输入正确的手机号码");
            return;
        }else if (StringUtils.isEmpty(userQq)){
            toast("请先填写您的QQ");
            return;
        }else if (userQq.length() < 5){
            toast("请输入正确的QQ号码");
            return;
        }

        // Without a new pick, the caller's stored district is kept.
        if (StringUtils.isEmpty(district) && userInfoVO != null && !StringUtils.isEmpty(userInfoVO.getDistrict())){
            district = userInfoVO.getDistrict();
        }
        // A caller-supplied VO may leave the district empty, but a new user must pick one; both
        // need a street address.
        if (!isOldUser && StringUtils.isEmpty(district)){
            toast("请先选择您的城市");
            return;
        }else if (StringUtils.isEmpty(userAddress)){
            toast("请先填写您的街道地址");
            return;
        }

        // A fresh VO replaces the incoming one, so no field beyond these five is carried over from
        // the caller's object.
        userInfoVO = new PayOrderUserInfoVO();
        userInfoVO.setUserName(userName);
        userInfoVO.setUserPhone(userPhone);
        userInfoVO.setUserQq(userQq);
        userInfoVO.setUserAddress(userAddress);
        userInfoVO.setDistrict(district);

        Intent intent = new Intent();
        intent.putExtra("userInfoVO",userInfoVO);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick({R.id.back_tv, R.id.user_district_layout, R.id.user_update_sure_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Sent by the district dialog, which got this activity as its listener; the picked
            // value is read from the button's tag stored under its own id.
            case R.id.select_pop_confirm_button:
                selectDistrictDialog.dismiss();
                district = v.getTag(R.id.select_pop_confirm_button).toString();
                if (!StringUtils.isEmpty(district) && district.contains(",")){
                    mDistrictTv.setText(district.replace(",", " "));
                }
                break;
            case R.id.back_tv:
                finish();
                break;
            case R.id.user_district_layout:
                showSelectDistrictPopWindow();
                break;
            case R.id.user_update_sure_button:
                updateData();
                break;
        }
    }

    /**
     * 地区选择器
     */
    private void showSelectDistrictPopWindow() {
        // Returns without showing anything when no province data was loaded.
        if (DistrictXmlParserUtils.mProvinceDatas == null || DistrictXmlParserUtils.mProvinceDatas.length == 0){
            return;
        }
        // Built on first open from the parser's static arrays and the indices set by
        // initProvinceDatas, then reused.
        if (selectDistrictDialog == null){
            selectDistrictDialog = new SelectDistrictDialog(this, "城市选择", DistrictXmlParserUtils.mProvinceDatas, DistrictXmlParserUtils.mCitisDatasMap, DistrictXmlParserUtils.mDistrictDatasMap, provinceIndex, cityIndex, districtIndex, this);
        }
        selectDistrictDialog.show();
    }

    private void initProvinceDatas() {
        // Loads the province, city and district data into static fields of DistrictXmlParserUtils,
        // which the picker and the mapping below read.
        DistrictXmlParserUtils.initProvinceDatas(this, null);
        // Maps the stored "province,city,district" value to picker indices and reads up to three
        // comma parts. An index stays 0 when no name matches, and the last match wins if names repeat.
        if (DistrictXmlParserUtils.mProvinceDatas != null && DistrictXmlParserUtils.mProvinceDatas.length != 0 && userInfoVO != null && !StringUtils.isEmpty(userInfoVO.getDistrict()) && userInfoVO.getDistrict().contains(",")) {
            String[] district = userInfoVO.getDistrict().split(",");
            for(int n = 0;n < DistrictXmlParserUtils.mProvinceDatas.length;n++){
                if (district[0].equals(DistrictXmlParserUtils.mProvinceDatas[n])){
                    provinceIndex = n;
                }
            }

            // The city search covers only the matched province's cities. E.g. with "A,B" and A at
            // province index 3, B is searched among province 3's cities, and the district search
            // is skipped because there are only two parts.
            String mCurrentProviceName = DistrictXmlParserUtils.mProvinceDatas[provinceIndex];
            for(int m = 0;m < DistrictXmlParserUtils.mCitisDatasMap.get(mCurrentProviceName).length;m++){
                if (district[1].equals(DistrictXmlParserUtils.mCitisDatasMap.get(mCurrentProviceName)[m])){
                    cityIndex = m;
                }
            }

            String mCurrentCityName = DistrictXmlParserUtils.mCitisDatasMap.get(mCurrentProviceName)[cityIndex];
            // The length guard keeps districtIndex at 0 when the stored value has no third part.
            for (int j = 0; district.length > 2 && j < DistrictXmlParserUtils.mDistrictDatasMap.get(mCurrentCityName).length;j++ ){
                if (district[2].equals(DistrictXmlParserUtils.mDistrictDatasMap.get(mCurrentCityName)[j])){
                    districtIndex = j;
                }
            }

        }
        // Logs the array reference, not its contents.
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
