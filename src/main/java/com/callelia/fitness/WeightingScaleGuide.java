/*
 * Shows a swipeable guide for a Bluetooth scale and two buttons whose actions depend on the "tag"
 * intent extra. Guide pictures load first from a local cache and then from a server request whose
 * reply replaces and re-caches them. Each picture gets one page and one indicator dot, and dot i
 * is highlighted when page i is selected. In mode "0" the second button removes the stored scale's
 * Bluetooth bond, deletes its binding record, and logs and uploads an unbind event. Otherwise the
 * buttons open the data or connection screens and a purchase page.
 */
package com.callelia.fitness;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.WeightScaleGuideDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.bluetooth.ClsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 蓝牙称操作引导
 */
public class WeightingScaleGuide extends BaseActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    private LinearLayout mPagerTabLayout;
    private WeightScaleGuideDto mWeightScaleGuideDto;
    private ImageButton mBack;
    private Button mLandingWeighting;
    private ArrayList<View> mViewPagerList;
    private ArrayList<View> mPagerTabList;
    private Button mBuy;
    private int mDrawableBlue;
    private int mDrawableWhite;
    /**
     * Key under which getData both reads the guide data from the application cache and writes it
     * back.
     */
    private static final String DEVICE_GUIDE_CACH = "http_mall-ws_callelia_com_ws_fit_device_getdevicedetails_iBandG1";
    /**
     * Stays "-1" unless the intent carries a "tag" extra; only "0" changes the button labels and
     * actions.
     */
    private String mTag = "-1";
    /**
     * Holds the same value as the literal request code 3 passed to startActivityForResult and
     * checked in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 3;
    private BluetoothAdapter mBluetoothAdapter = null;

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported with the same page name in onResume and onPause so the
        // analytics library can pair them.
        MobclickAgent.onPageStart("体重秤引导页"); //统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("体重秤引导页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weighing_scale_guide);
        applicationEx.mBodyPhysiologyActivityList.add(this);
        // These must be set before getData, because a cached guide builds its dots synchronously
        // and page selection uses both drawables.
        mDrawableBlue = R.drawable.shoppingmall_index_round1;
        mDrawableWhite = R.drawable.view_record_round;
        // getExtra runs first because initView reads mTag to relabel the buttons.
        getExtra();
        initView();
        registListener();
        getData();
    }

    private void getExtra() {
        Intent mIntent = getIntent();
        // A missing extra leaves the default "-1", so the buttons keep their layout labels and the
        // non-"0" actions.
        if (mIntent.getStringExtra("tag") != null) {
            this.mTag = mIntent.getStringExtra("tag");
        }
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.act_weighing_guide_viewpager);
        mBack = (ImageButton) findViewById(R.id.act_weighing_guide_back);
        mPagerTabLayout = (LinearLayout) findViewById(R.id.viewpager_tab_layout);
        mLandingWeighting = (Button) findViewById(R.id.landing_weighing_scale);

        this.mBuy = (Button) findViewById(R.id.buy_weighing_scale);

        // In mode "0" the buttons read "view data" and "unbind"; onClick branches on the same tag.
        if (this.mTag.equals("0")) {
            this.mLandingWeighting.setText("查看数据");

            this.mBuy.setText("解除绑定");
        }
    }

    private void registListener() {
        mBack.setOnClickListener(this);
        this.mLandingWeighting.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(mOnPageChangeListener);
        this.mBuy.setOnClickListener(this);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int arg0) {
            // Relies on dot i belonging to page i, which holds because initViewPager creates both
            // in the same loop.
            for (int i = 0; i < mPagerTabList.size(); i++) {
                if (i == arg0) {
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

    private void getData() {
        mWeightScaleGuideDto = new WeightScaleGuideDto();
        // Cached data is shown at once, so the guide is visible before the server reply arrives;
        // an OK reply rebuilds everything.
        if (applicationEx.isReadDataCache(DEVICE_GUIDE_CACH)) {
            mWeightScaleGuideDto = (WeightScaleGuideDto) applicationEx.readObject(DEVICE_GUIDE_CACH);
            initViewPager(mWeightScaleGuideDto);
        }
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The raw reply text is parsed twice: once for the status, once into the guide
                // object.
                Result result = Result.parse(msg.obj.toString());
                if (result.OK()) {
                    try {
                        // Old dots are removed first because initViewPager creates a fresh dot for
                        // every picture and would otherwise append them to the cached set.
                        mPagerTabLayout.removeAllViews();
                        mWeightScaleGuideDto = null;
                        mWeightScaleGuideDto = WeightScaleGuideDto.parse(msg.obj.toString());
                        applicationEx.saveObject(mWeightScaleGuideDto, DEVICE_GUIDE_CACH);
                        initViewPager(mWeightScaleGuideDto);
                    } catch (Exception e) {
                    }
                }
            }
        };
        applicationEx.getDeviceGuide(this, mHandler);
    }

    private void initViewPager(WeightScaleGuideDto mWeightScaleGuideDto) {
        mViewPagerList = new ArrayList<View>();
        mPagerTabList = new ArrayList<View>();
        // With no data or no picture list the adapter gets an empty list and the pager shows
        // nothing.
        if ((mWeightScaleGuideDto != null) && (mWeightScaleGuideDto.getPics() != null)) {
            for (int i = 0; i < mWeightScaleGuideDto.getPics().size(); i++) {
                View mGuidePage = LayoutInflater.from(this).inflate(R.layout.view_weighing_scale_guide, null);
                ImageView mGuidePageImageView = (ImageView) mGuidePage.findViewById(R.id.weighing_scale_image);
                mViewPagerList.add(mGuidePage);
                // The shared image loader fills the view later, so the page is already in the list
                // before its picture appears.
                imageLoader.displayImage((mWeightScaleGuideDto.getPics().get(i)), mGuidePageImageView, deviceloadOptions);
                createPageTab();
            }
        }
        WeightingScaleGuide.ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(mViewPagerList);
        mViewPager.setAdapter(mViewPagerAdapter);
    }

    // 创建ViewPaper的tab
    private void createPageTab() {
        ImageView mPagerTab = new ImageView(this);
        // Only the first dot, created while the list is still empty, keeps the highlighted
        // drawable, matching the pager's initial page 0.
        mPagerTab.setBackgroundResource(R.drawable.shoppingmall_index_round1);
        if (mPagerTabList.size() != 0) {
            mPagerTab.setBackgroundResource(mDrawableWhite);
        }
        LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels: 20 to the left separates the dots, 10 on top.
        mBannerTabParams.setMargins(20, 10, 0, 0);
        mPagerTab.setLayoutParams(mBannerTabParams);
        mPagerTabList.add(mPagerTab);
        mPagerTabLayout.addView(mPagerTab);
    }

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
            // Each page is its own key, since instantiateItem returns the view itself, so an
            // identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(mViewPagerList.get(position), 0);
            return mViewPagerList.get(position);
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(mViewPagerList.get(arg1));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_weighing_guide_back:
                finish();
                break;
            case R.id.landing_weighing_scale:
                // Only a stored config value of "0" lets the user go on; an empty or other value
                // first sends them to fill in body info, with target class "fitnesscase".
                String isAdd = applicationEx.getAppConfig("task_add_user_info");
                if ((!StringUtils.isEmpty(isAdd)) && ("0".equals(isAdd))) {
                    // Mode "0" opens the body data screen; any other tag opens the Bluetooth
                    // connection screen.
                    if (this.mTag.equals("0")) {
                        Intent mIntent = new Intent(this, BodyPhysiologyActivity.class);//查看数据
                        startActivity(mIntent);
                    } else {
                        Intent mIntent = new Intent(this, BlueToothContection.class);
                        startActivity(mIntent);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetClass", "fitnesscase");
                    com.callelia.fitness.util.Utils.jumpUI(this, FillBodyInfoActivity.class, false, false, bundle);
                }
                break;
            case R.id.buy_weighing_scale:
                this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // With no Bluetooth adapter the toast is shown and the screen closes, whatever the
                // mode.
                if (this.mBluetoothAdapter == null) {
                    Toast.makeText(this, "您的手机蓝牙不可用", 1).show();
                    finish();
                } else {
                    if (this.mTag.equals("0")) {
                        // If Bluetooth is off, the system enable dialog is started, and unbinding
                        // goes on in onActivityResult only when the user accepts.
                        if (!this.mBluetoothAdapter.isEnabled()) {
                            Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                            startActivityForResult(enableIntent, 3);
                        } else {
                            unBindingDevice();
                        }
                    } else {
                        // Outside mode "0" this button opens an in-app web page with a purchase
                        // URL and title.
                        Intent mIntent = new Intent(this, SettingAnounceActivity.class);
                        mIntent.putExtra("url", "http://item.taobao.com/item.htm?id=40679006193");
                        mIntent.putExtra("title", "体脂秤购买");
                        startActivity(mIntent);
                    }
                }
                break;
        }
    }

    private void unBindingDevice() {
        DeviceBindingModel mDeviceBindingModel = new DeviceBindingModel();
        // Takes the first stored binding of type 0; its device ID is the Bluetooth address passed
        // to getRemoteDevice.
        mDeviceBindingModel = (DeviceBindingModel) applicationEx.getDBService().selectDeviceBindingModelByType(0).get(0);
        BluetoothDevice device = this.mBluetoothAdapter.getRemoteDevice(mDeviceBindingModel.getDeviceId());
        try {
            // Bond removal comes first. If it throws, the catch skips deleting the record, the
            // toast and the log, so the binding stays stored.
            ClsUtils.removeBond(device.getClass(), device);
            applicationEx.getDBService().deleteDeviceBindingModel(mDeviceBindingModel);
            Toast.makeText(this, "绑定已解除", 1).show();
            unBindWeightScale(mDeviceBindingModel);
        } catch (Exception localException) {
        }
    }

    private void unBindWeightScale(DeviceBindingModel mDeviceBindingModel) {
        // Builds an unbind event with type 0, actor "1" and status "N", the same state queried
        // below to pick entries to send.
        DeviceLogModel mDeviceLogModel = new DeviceLogModel();
        mDeviceLogModel.setPrivatedeviceName(mDeviceBindingModel.getDeviceName());
        mDeviceLogModel.setUserId(applicationEx.getCurrentUser().getServerId());
        mDeviceLogModel.setDeviceId(mDeviceBindingModel.getDeviceId());
        mDeviceLogModel.setAppVersion(applicationEx.getPackageInfo().versionName + "");
        mDeviceLogModel.setDeviceType(0);
        mDeviceLogModel.setDeviceActor("1");
        // Formatting the current time and parsing it back gives a millisecond value with
        // whole-second precision that matches the stored string.
        mDeviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        mDeviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        mDeviceLogModel.setSyncStatus("N");
        applicationEx.getDBService().saveDeviceLogModel(mDeviceLogModel);

        ArrayList<DeviceLogModel> mDeviceLogModelList = new ArrayList<DeviceLogModel>();
        // Every log still in state "N" is sent, including earlier ones, not just the event saved
        // above.
        mDeviceLogModelList = (ArrayList<DeviceLogModel>) applicationEx.getDBService().selectDeviceLogModelByState("N");
        if (mDeviceLogModelList.size() > 0) {
            applicationEx.sendDeviceLogDate(this, mDeviceLogModelList);
        }
        // The screen closes after unbinding whether or not any log was sent.
        finish();
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        switch (arg0) {
            case 3:
                // -1 is Activity.RESULT_OK; any other result, such as the user declining, shows a
                // toast and closes the screen.
                if (arg1 == -1) {
                    unBindingDevice();
                } else {
                    Toast.makeText(this, "蓝牙不可用", 0).show();
                    finish();
                }
                break;
        }
    }
}
