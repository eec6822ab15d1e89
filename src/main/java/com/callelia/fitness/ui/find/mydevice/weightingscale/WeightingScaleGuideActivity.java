/*
 * Shows a body-fat scale guide: pages of guide images in a ViewPager with a row of indicator dots,
 * plus two buttons whose roles depend on whether a type-0 device binding exists in the local
 * database. The guide is shown from the cache first if one exists, then replaced by the find
 * service response, which is cached again. mTag holds the binding state ("0" bound, "-1" unbound);
 * it starts from the intent and is recomputed from the database on every resume. When bound, the
 * buttons open body data or unbind after a confirmation. When unbound, they start BLE pairing or
 * open the purchase page.
 */
package com.callelia.fitness.ui.find.mydevice.weightingscale;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.mydevice.weightingscale.le.BlueToothConnectionActivity;
import com.callelia.fitness.ui.find.mydevice.weightingscale.vo.WeightScaleGuideDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能体脂秤指引界面
 *     标签
 *     tag = 0 设置界面-已绑定
 *     tag = -1 设置界面-未绑定
 *
 */
public class WeightingScaleGuideActivity extends BaseActivity implements View.OnClickListener {
    /** 设备详情缓存 */
    private static final String DEVICE_GUIDE_CACH = "http_mall-ws_callelia_com_ws_fit_device_getdevicedetails_iBandG1";

    private TextView mBack;
    private Button mLandingWeighting;
    private Button mBuy;
    private IFindService findService;
    private ViewPager mViewPager;
    private LinearLayout mPagerTabLayout;
    /**
     * Guide data currently shown; the network response replaces the cached copy here.
     */
    private WeightScaleGuideDto mWeightScaleGuideDto;
    /**
     * Page views handed to the adapter, rebuilt on each initViewPager call.
     */
    private ArrayList<View> mViewPagerList;
    /**
     * Indicator dots, index-aligned with mViewPagerList, so the page change listener can color
     * them by page position.
     */
    private ArrayList<View> mPagerTabList;
    /**
     * Drawable resource ids, not drawables: blue marks the selected page, white the others.
     */
    private int mDrawableBlue;
    private int mDrawableWhite;

    /** 请求码 连接蓝牙*/
    private static final int REQUEST_ENABLE_BT = 3;
    /** 用于判断称后查看用户身体数据 */
    private static final int REQUEST_FROM_SLIM = 4;

    /**
     * Only "0" is treated as bound in onClick, so any other value, including the default, behaves
     * as unbound.
     */
    private String mTag = "-1";

    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    private CommonTipsDialog mTipsDialog;

    /**
     * Assigned only when the buy/unbind button is clicked; null there means the phone has no
     * Bluetooth.
     */
    private BluetoothAdapter mBluetoothAdapter = null;

    /**
     * Passed on to BodyPhysiologyActivity when viewing data.
     */
    private String bluType;
    /**
     * When empty, URLs.V4_TB_IBAND is opened instead.
     */
    private String buyUrl;

    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    @Override
    public void onResume() {
        super.onResume();
        // Overrides the intent tag with the database state, so returning from pairing switches the
        // labels to the bound ones without recreating the screen.
        initButtonState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weighing_scale_guide);

        mDrawableBlue = R.drawable.icon_iband_guide_tab_selector;
        mDrawableWhite = R.drawable.icon_iband_guide_tab_background;

        // Must run before getData, which calls findService.
        findService = applicationEx.getServiceHelper().getFindService();

        // getExtra runs first because initView reads mTag; the views must exist before listeners
        // are registered and data is loaded.
        getExtra();
        initView();
        registListener();
        getData();
    }

    private void getExtra() {
        Intent mIntent = getIntent();
        // A missing extra leaves the default "-1".
        if(mIntent.getStringExtra("tag") != null) {
            mTag = mIntent.getStringExtra("tag");
        }
        // Empty extras are ignored, leaving the field null.
        if(!StringUtils.isEmpty(getIntent().getStringExtra("bluType"))) {
            bluType = getIntent().getStringExtra("bluType");
        }
        if(!StringUtils.isEmpty(getIntent().getStringExtra("buyUrl"))) {
            buyUrl = getIntent().getStringExtra("buyUrl");
        }
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.act_weighing_guide_viewpager);
        mBack = (TextView) findViewById(R.id.act_weighing_guide_back);
        mPagerTabLayout = (LinearLayout) findViewById(R.id.viewpager_tab_layout);
        mLandingWeighting = (Button) findViewById(R.id.landing_weighing_scale);
        mBuy = (Button) findViewById(R.id.buy_weighing_scale);

        // Labels from the intent tag only; onResume overwrites them from the database right after.
        if(mTag.equals("0")) {
            mLandingWeighting.setText("查看数据");
            mBuy.setText("解除绑定");
        }
    }

    private void initButtonState() {
        // Any number of type-0 bindings, one or more, counts as bound.
        if(applicationEx.getDBService().selectDeviceBindingModelByType(0).size() != 0) {
            mTag = "0";
            mLandingWeighting.setText("查看数据");
            mBuy.setText("解除绑定");
        } else {
            mTag = "-1";
            mLandingWeighting.setText("立即绑定");
            mBuy.setText("现在购买");
        }
    }

    private void registListener() {
        mBack.setOnClickListener(this);
        mLandingWeighting.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(mOnPageChangeListener);
        mBuy.setOnClickListener(this);

        mLandingWeighting.setOnTouchListener(onToucDarkListenerWithAnimation);
        mBuy.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    private void getData() {
        mWeightScaleGuideDto = new WeightScaleGuideDto();
        // Cached pages appear at once; the network response later rebuilds them.
        if (applicationEx.isReadDataCache(DEVICE_GUIDE_CACH)) {
            mWeightScaleGuideDto = (WeightScaleGuideDto) applicationEx.readObject(DEVICE_GUIDE_CACH);
            initViewPager(mWeightScaleGuideDto);
        }

        ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String responseString)
                    throws Exception {
                super.onSuccess(statusCode, responseString);
                // Skips view work if the activity has already been destroyed when the response
                // arrives.
                if(!isDestroy) {
                    Result result = Result.parse(responseString);
                    if(result.OK()) {
                        try {
                            // Clears the dots added from the cache; without this, the new dots
                            // would be appended after the old ones.
                            mPagerTabLayout.removeAllViews();
                            mWeightScaleGuideDto = null;
                            mWeightScaleGuideDto = WeightScaleGuideDto.parse(responseString);
                            // Saved before display, so the next launch can show this response from
                            // the cache immediately.
                            applicationEx.saveObject(mWeightScaleGuideDto, DEVICE_GUIDE_CACH);
                            initViewPager(mWeightScaleGuideDto);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        };
        // The same device code ends the cache key above.
        findService.getDeviceGuide(this, mHandler, "iBandG1");
    }

    @SuppressLint("InflateParams")
    private void initViewPager(WeightScaleGuideDto mWeightScaleGuideDto) {

        // New lists each time, so the first dot of a rebuild is colored blue again and the new
        // adapter holds only the current pages.
        mViewPagerList = new ArrayList<View>();
        mPagerTabList = new ArrayList<View>();

        // A null DTO or picture list gives an adapter with zero pages and no dots.
        if(mWeightScaleGuideDto != null && mWeightScaleGuideDto.getPics() != null) {
            for (int i = 0; i < mWeightScaleGuideDto.getPics().size(); i++) {
                //设置viewpager和span内容
                View mGuidePage = LayoutInflater.from(this).inflate(R.layout.view_weighing_scale_guide, null);
                ImageView mGuidePageImageView = (ImageView) mGuidePage.findViewById(R.id.weighing_scale_image);
                mViewPagerList.add(mGuidePage);

                // The image is loaded into the page view through GlideUtil.
                GlideUtil.loadDeviceGuideBg(this, mWeightScaleGuideDto.getPics().get(i), mGuidePageImageView);

                //添加个数指示标记
                createPageTab();
            }
        }

        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(mViewPagerList);
        mViewPager.setAdapter(mViewPagerAdapter);
    }

    /**
     * 添加viewPager下的span标签
     *
     */
    private void createPageTab() {
        // The first dot, created while the list is empty, is blue, and later ones are white. With
        // three pictures this gives blue, white, white, matching page 0 shown after setAdapter.
        ImageView mPagerTab = new ImageView(this);
        mPagerTab.setBackgroundResource(mDrawableBlue);
        if(mPagerTabList.size() != 0) {
            mPagerTab.setBackgroundResource(mDrawableWhite);
        }
        LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels.
        mBannerTabParams.setMargins(20, 10, 0, 0);
        mPagerTab.setLayoutParams(mBannerTabParams);

        mPagerTabList.add(mPagerTab);
        mPagerTabLayout.addView(mPagerTab);
    }

    /**
     * Serves prebuilt views; each page view is its own key object.
     */
    class ViewPagerAdapter extends PagerAdapter {

        private ArrayList<View> mViewPagerList;

        public ViewPagerAdapter(ArrayList<View> mViewPagerList) {
            this.mViewPagerList = mViewPagerList;
        }


        @Override
        public int getCount() {
            return mViewPagerList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity check works because instantiateItem returns the page view itself.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt page to the pager and returns that same view as its key.
            container.addView(mViewPagerList.get(position), 0);
            return mViewPagerList.get(position);
        }

        /**
         * Removes the page view from the pager, but it stays in the list, so re-instantiating that
         * position reuses it.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewPagerList.get(position));
        }
    }

    /**
     * 监听viewpager的滑动，动态改变span标签的背景
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Recolors every dot: selecting position 2 of 4 makes dot 2 blue and dots 0, 1 and 3
            // white.
            for (int i = 0; i < mPagerTabList.size(); i++) {
                if (i == position) {
                    mPagerTabList.get(i).setBackgroundResource(mDrawableBlue);
                } else {
                    mPagerTabList.get(i).setBackgroundResource(mDrawableWhite);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_weighing_guide_back:
                finish();
                break;
            case R.id.landing_weighing_scale:

                // mTag here reflects the database check made in onResume.
                if(mTag.equals("0")) {
                    //标签为0，查看数据
                    Intent mIntent = new Intent(this, BodyPhysiologyActivity.class);
                    mIntent.putExtra("bluType", bluType);
                    startActivity(mIntent);

                } else {

                    // Without BLE support the pairing screen is not opened; a toast is shown
                    // instead.
                    if(Utils.isSupportBluetoothLe(this)) {
                        //标签为-1，直接绑定
                        Intent mIntent = new Intent(this, BlueToothConnectionActivity.class);
                        startActivity(mIntent);
                    } else {
                        ToastUtil.show("该设备不支持蓝牙4.0");
                    }
                }
                break;
            case R.id.buy_weighing_scale:

                // Checked before both actions, so a phone without a Bluetooth adapter closes this
                // screen even when the user only wants to buy.
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(this, "您的手机蓝牙不可用", android.widget.Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }

                //弹出提示框，解除绑定
                if(mTag.equals("0")) {

                    // A single listener serves both dialog buttons and tells them apart by view
                    // id.
                    mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "您确定要解除绑定吗？", "确定", "取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.cancle_btn:
                                    mTipsDialog.dismiss();
                                    break;
                                case R.id.confirm_btn:
                                    mTipsDialog.dismiss();
                                    unBindingDevice();
                                    break;
                            }
                        }
                    });

                    mTipsDialog.show();

                } else {

                    X5WebViewActivity.launchActivity(this, StringUtils.isEmpty(buyUrl)?URLs.V4_TB_IBAND:buyUrl);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 解除绑定
     */
    private void unBindingDevice() {

        // Removes every type-0 binding. Each one is deleted first and then logged; an exception
        // skips that device's log, but the loop continues with the rest.
        List<DeviceBindingModel> deviceList = applicationEx.getDBService().selectDeviceBindingModelByType(0);

        for (DeviceBindingModel mDeviceBindingModel : deviceList) {

            try {

                applicationEx.getDBService().deleteDeviceBindingModel(mDeviceBindingModel);
                // This calls finish for each device; finish only schedules the close, so the loop
                // and the toast below still run.
                unBindWeightScale(mDeviceBindingModel);

            } catch (Exception e) {
            }
        }

        // Shown even when the list was empty or a deletion failed.
        Toast.makeText(this, "绑定已解除", Toast.LENGTH_LONG).show();
    }


    /**
     * unBindWeightScale:解除蓝牙体脂秤的绑定. <br/>
     *
     */
    private void unBindWeightScale(DeviceBindingModel mDeviceBindingModel) {

        // Builds one unbind log record for this device, marked with device type 0, actor "1" and
        // sync status "N", and sends it through the find service.
        DeviceLogModel mDeviceLogModel = new DeviceLogModel();

        mDeviceLogModel.setPrivatedeviceName(mDeviceBindingModel.getDeviceName());
        // Requires a current user; the user's server id is recorded with the log.
        mDeviceLogModel.setUserId(applicationEx.getCurrentUser().getServerId());
        mDeviceLogModel.setDeviceId(mDeviceBindingModel.getDeviceId());
        mDeviceLogModel.setAppVersion(""+ QJAppInfoUtils.getPackageInfo(applicationEx).versionName);
        mDeviceLogModel.setDeviceType(0);
        mDeviceLogModel.setDeviceActor("1");
        // The current time is formatted to seconds and parsed back, so logTime has whole-second
        // precision and matches logTimeString.
        mDeviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        mDeviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        mDeviceLogModel.setSyncStatus("N");

        ArrayList<DeviceLogModel> mDeviceLogModelList = new ArrayList<DeviceLogModel>();
        mDeviceLogModelList.add(mDeviceLogModel);

        if (mDeviceLogModelList.size() > 0) {
            findService.sendDeviceLogDate(this, mDeviceLogModelList);
        }

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // Request code 3: when the result is OK the bindings are removed; otherwise a
                // toast is shown and the screen closes.
                if (resultCode == RESULT_OK) {
                    unBindingDevice();
                } else {
                    Toast.makeText(this, "蓝牙不可用", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            // Request code 4: on OK, the weight (0 if the extra is absent) and readMessage are
            // passed back to the caller, and this screen closes.
            case REQUEST_FROM_SLIM:
                if (resultCode == RESULT_OK) {
                    // 将称重结果回传给上一级界面
                    double mWeight = data.getDoubleExtra("mWeight", 0);
                    String readMessage = data.getStringExtra("readMessage");
                    Intent intent = new Intent();
                    intent.putExtra("readMessage", readMessage);
                    intent.putExtra("mWeight", mWeight);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
