/*
 * Lets the user create or edit an order address. launchActivity starts the screen for a result,
 * init reads an optional OrderAddressVO from the extras and fills the form, and the district row
 * opens a JDAddressDialog whose choice is kept in originalDistrict. originalDistrict is a
 * comma-separated province/city/county/street string that is shared by binding, both pickers and
 * the save step, and it is shown with spaces instead of commas. The confirm button checks the
 * fields in order, writes them into the address object and saves it through MineService. On
 * success the screen returns RESULT_OK and closes.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DistrictXmlParserUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.JDAddressDialog;
import com.callelia.fitness.view.dialog.SelectDistrictDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class QMallUpdateUserInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code given to startActivityForResult; a caller matches it in onActivityResult to see
     * that the address was saved with RESULT_OK.
     */
    public static final int REQUEST_CODE_SAVE_ADDRESS = 11;

    /**
     * Extras key for the Parcelable OrderAddressVO; when it is absent the screen opens in add
     * mode.
     */
    static final String BUNDLE_KEY_ADDRESS = "address";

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

    @Inject
    MineService mineService;

    private Map< String, Map< String, List< String >>> citysAreaMap;
    /**
     * Comma-separated district such as "P,C,D"; null or empty means no district was chosen, and
     * updateData then refuses to save.
     */
    private String originalDistrict;

    /**
     * Built lazily once in showSelectDistrictPopWindow and then reused, so later index changes do
     * not reach an existing instance.
     */
    private SelectDistrictDialog selectDistrictDialog;
    /**
     * Start positions for SelectDistrictDialog, computed by initProvinceDatas from
     * originalDistrict; each stays 0 when nothing matches.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;

    /**
     * Null until an address is passed in or updateData creates one; bindAddress picks the title
     * from whether it is set.
     */
    private OrderAddressVO addressVO;

    /**
     * Only a non-null address goes into the bundle, so passing null opens an empty form in add
     * mode; the result comes back under REQUEST_CODE_SAVE_ADDRESS.
     */
    public static void launchActivity(Activity activity, OrderAddressVO addressVO){
        Bundle bundle = new Bundle();
        if(addressVO != null){
            bundle.putParcelable(BUNDLE_KEY_ADDRESS,addressVO);
        }

        Intent intent =  new Intent(activity, QMallUpdateUserInfoActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_CODE_SAVE_ADDRESS);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("新增地址");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_user_info_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection fills mineService, which updateData needs for the save call.
        getActivityComponent().inject(this);

        init();
    }

    private void init(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey(BUNDLE_KEY_ADDRESS)){
            addressVO = bundle.getParcelable(BUNDLE_KEY_ADDRESS);
        }

        this.mSureBtn.setOnClickListener(this);
        Utils.setRxViewClicks(mSureBtn,this);

        // bindAddress must run before initProvinceDatas, because the index lookup there reads the
        // originalDistrict set here.
        bindAddress();

        initProvinceDatas();
    }

    private void bindAddress(){

        // With no address the form stays empty and originalDistrict stays null.
        if(addressVO == null){
            this.mTitleBar.setTitleMainText("新增地址");
            return;
        }
        this.mTitleBar.setTitleMainText("编辑地址");

        this.mNameEt.setText(addressVO.getName());
        this.mPhoneEt.setText(addressVO.getPhone());
        this.mAddressEt.setText(addressVO.getAddress());

        originalDistrict = addressVO.getDistrict();
        if(!StringUtils.isEmpty(originalDistrict)) {
            // Stored with commas and shown with spaces, so "P,C,D" is displayed as "P C D".
            mDistrictTv.setText(originalDistrict.replace(",", " "));
        }
    }
    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns without saving:
     * the name must be non-empty and at least 2 characters after trimming, the phone must pass
     * Utils.isPhone, a district must be chosen, and the street address must be non-empty.
     */
    private void updateData() {
        String name = mNameEt.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        String address = mAddressEt.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            ToastUtil.show("请先填写您的姓名");
            return;
        } else if(name.length() < 2){
            ToastUtil.show("您填写的姓名过短，请重新输入");
            return;
        }
        if(StringUtils.isEmpty(phone)){
            ToastUtil.show("请先填写您的手机号码");
            return;
        } else if(!Utils.isPhone(phone)){
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        if (StringUtils.isEmpty(originalDistrict)) {
            ToastUtil.show("请先选择您的城市");
            return;
        }

        if (StringUtils.isEmpty(address)) {
            ToastUtil.show("请先填写您的街道地址");
            return;
        }
        // In add mode a fresh object is created here, so after a failed save addressVO is no
        // longer null and a retry reuses it.
        if (addressVO == null) {
            addressVO = new OrderAddressVO();
        }

        // Each save stamps the current user's server id, replacing any id the passed-in address
        // held.
        addressVO.setUserId(applicationEx.getServerId());
        addressVO.setPhone(phone);
        addressVO.setName(name);
        addressVO.setAddress(address);
        addressVO.setDistrict(originalDistrict);

        showProgressDialog();
        // The subscription is registered with mRxManager, and both the success path and the error
        // path dismiss the progress dialog.
        mRxManager.add(mineService.saveAddress(addressVO)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String result) {
                        dismissProgressDialog();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void responseOnError(int status, String message) {
                        dismissProgressDialog();
                        // A blank server message falls back to the generic failure toast.
                        if (StringUtils.isEmpty(message)) {
                            ToastUtil.show("保存失败");
                        } else {
                            ToastUtil.show(message);
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_update_sure_button:
                updateData();
                break;
            // Confirm from SelectDistrictDialog: the chosen district is read from the view's tag
            // stored under the confirm button's id, and the label changes only when the string
            // holds a comma.
            case R.id.select_pop_confirm_button:
                selectDistrictDialog.dismiss();
                originalDistrict = v.getTag(R.id.select_pop_confirm_button).toString();

                if(!StringUtils.isEmpty(originalDistrict) && originalDistrict.contains(",")) {
                    mDistrictTv.setText(originalDistrict.replace(",", " "));
                }
                break;
            // Reached through the debounced listener that the view binding installs on the
            // district row.
            case R.id.user_district_layout:
                showJdDistriceDialog();
                break;
            default:
                break;
        }
    }
    //使用京东方法记录最后一次调用保存的addressList
    List<Province> lastProvinces = new ArrayList<>();
    /**
     * These lists outlive each dialog: onAddressListSelected refills them, and the next
     * JDAddressDialog is built from them.
     */
    List<City> lastCities = new ArrayList<>();
    List<County> lastCounties = new ArrayList<>();
    List<Street> lastStreets = new ArrayList<>();
    /**
     * Counts onAddressSelected calls for the open dialog; because the field outlives the dialog,
     * it is reset to 0 whenever the dialog is dismissed or cancelled.
     */
    int onSelectTimes = 0;
    private void showJdDistriceDialog() {

        final JDAddressDialog dialog = new JDAddressDialog(this,originalDistrict,lastProvinces,lastCities,lastCounties,lastStreets);
        // Captured once when the dialog opens; when a district was already set, the first
        // selection callback leaves the dialog open.
        boolean hahDistrict = !StringUtils.isEmpty(originalDistrict);
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                onSelectTimes++;
                // Joins the non-null levels with commas: province A and city B with no county or
                // street give "A,B", and a province alone gives "A".
                originalDistrict = (province == null ? "" : province.name)
                        + (city == null ? "" : "," + city.name)
                        + (county == null ? "" : "," + county.name)
                        + (street == null ? "" : "," + street.name);

                // A one-level result such as "A" has no comma, so originalDistrict changes while
                // the label keeps its old text.
                if(!StringUtils.isEmpty(originalDistrict) && originalDistrict.contains(",")) {
                    mDistrictTv.setText(originalDistrict.replace(",", " "));
                }
                if(dialog != null){
                    if(hahDistrict){//默认显示的，不是选择的，其调用的方法多一次
                        // With hahDistrict true the dialog closes only on the second callback,
                        // which counts the initial one as the first.
                        if(onSelectTimes > 1) {
                            dialog.dismiss();
                            onSelectTimes = 0;
                        }
                    }else{
                        dialog.dismiss();
                        onSelectTimes = 0;
                    }
                }

            }

            @Override
            public void onAddressListSelected(List<Province>provinces, List<City>cities, List<County>counties, List<Street>skeets) {
                 // Clearing before addAll keeps the saved lists from piling up entries across
                 // selections.
                 lastProvinces.clear();
                 lastCities.clear();
                 lastCounties.clear();
                 lastStreets.clear();
                lastProvinces.addAll(provinces);
                lastCities.addAll(cities);
                lastCounties.addAll(counties);
                lastStreets.addAll(skeets);
            }

            @Override
            public void onCancle() {
                if(dialog != null){
                    // Reset so that a later dialog starts counting from zero.
                    onSelectTimes = 0;
                    dialog.dismiss();}
            }
        });
        dialog.show();
    }

    private void showSelectDistrictPopWindow(){
        // Returns without showing anything when the province data is missing or empty.
        if(DistrictXmlParserUtils.mProvinceDatas == null || DistrictXmlParserUtils.mProvinceDatas.length == 0){
            return;
        }
        if(selectDistrictDialog == null) {
            selectDistrictDialog = new SelectDistrictDialog(this, "城市选择", DistrictXmlParserUtils.mProvinceDatas,
                    DistrictXmlParserUtils.mCitisDatasMap, DistrictXmlParserUtils.mDistrictDatasMap, provinceIndex, cityIndex, districtIndex, this);
        }

        selectDistrictDialog.show();
    }

    private void initProvinceDatas() {

        // Loads the province, city and district tables into the static fields of
        // DistrictXmlParserUtils that the lookups below read.
        DistrictXmlParserUtils.initProvinceDatas(this, citysAreaMap);

        if(DistrictXmlParserUtils.mProvinceDatas == null || DistrictXmlParserUtils.mProvinceDatas.length == 0){
            return;
        }

        // Only a string with a comma is mapped to indices; for example, "P,C,D" splits into three
        // parts, and each loop stores the position of its part in the matching table.
        if (!StringUtils.isEmpty(originalDistrict) && originalDistrict.contains(",")) {
            String[] districtArray = originalDistrict.split(",");
            // If a name appears twice the last position wins; if nothing matches, the index keeps
            // its previous value.
            for (int i = 0; i < DistrictXmlParserUtils.mProvinceDatas.length; i++) {
                if (districtArray[0].equals(DistrictXmlParserUtils.mProvinceDatas[i])) {
                    provinceIndex = i;
                }
            }
            // The city table is looked up by the province at provinceIndex, which falls back to
            // the first province when nothing matched.
            String province = DistrictXmlParserUtils.mProvinceDatas[provinceIndex];
            for(int i = 0; i < DistrictXmlParserUtils.mCitisDatasMap.get(province).length; i++){
                if(districtArray[1].equals(DistrictXmlParserUtils.mCitisDatasMap.get(province)[i])){
                    cityIndex = i;
                }
            }
            String city = DistrictXmlParserUtils.mCitisDatasMap.get(province)[cityIndex];
            // a district without a county part has only province and city
            if (districtArray.length > 2) {
                for(int i =0; i < DistrictXmlParserUtils.mDistrictDatasMap.get(city).length; i++){
                    if(districtArray[2].equals(DistrictXmlParserUtils.mDistrictDatasMap.get(city)[i])){
                        districtIndex = i;
                    }
                }
            }
        }
    }
}
