/*
 * Shows every city available for offline map download as an expandable list of groups inside a
 * ViewPager, and tracks download progress. On creation it builds an OfflineMapManager with this
 * activity as listener. It arranges the provinces into three synthetic groups (current city,
 * municipalities, Hong Kong and Macau) followed by the multi-city provinces, and starts a one-shot
 * location request whose result fills the current-city group. Manager callbacks log status or
 * build toast text and post messages to a main-thread Handler, which shows the text and refreshes
 * the adapter only while the first page is shown. The location client is stopped and released in
 * onDestroy through deactivate.
 */
package com.callelia.fitness.business.setting.offlinemap.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.amap.api.maps.offlinemap.OfflineMapStatus;
import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.setting.offlinemap.adapter.OfflineListAdapter;
import com.callelia.fitness.business.setting.offlinemap.adapter.OfflinePagerAdapter;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线地图列表界面
 */
public class OfflineMapActivity extends BaseActivity implements OfflineMapManager.OfflineMapDownloadListener, ViewPager.OnPageChangeListener, LocationSource, AMapLocationListener {
    /**
     * Message codes for the handler below: list refresh, toast text carried in obj, and showing or
     * hiding the loading dialog.
     */
    private static final int UPDATE_LIST = 0;
    private static final int SHOW_MSG = 1;
    private static final int DISMISS_INIT_DIALOG = 2;
    private static final int SHOW_INIT_DIALOG = 3;
    private OfflineMapManager amapManager;
    private PagerAdapter mPageAdapter;
    private ViewPager mContentViewPage;
    private ExpandableListView mAllOfflineMapList;
    private OfflineListAdapter adapter;
    private ProgressDialog initDialog;
    /**
     * Group data for the expandable list; slots 0 to 2 hold the synthetic groups and the rest are
     * provinces with more than one city.
     */
    private List<OfflineMapProvince> provinceList = new ArrayList<OfflineMapProvince>();

    //所有城市
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("所有城市");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Builds the whole screen synchronously on creation.
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化Dialog
     */
    private void initDialog() {
        initDialog = new ProgressDialog(this);
        initDialog.setMessage("正在获取离线城市列表");
        initDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        initDialog.setCancelable(false);
        initDialog.show();
        handler.sendEmptyMessage(SHOW_INIT_DIALOG);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OfflineMapActivity.this.init();
                        handler.sendEmptyMessage(DISMISS_INIT_DIALOG);
                        handler.removeCallbacks(this);
                        Looper.myLooper().quit();
                    }
                }, 10);
                Looper.loop();
            }
        }).start();

    }

    /*
     * 初始化所有界面
     */
    private void init() {
        // Must run first: it creates mAllOfflineMapList, which the pager adapter is given on the
        // next lines.
        initAllCityList();
        mContentViewPage = (ViewPager) findViewById(R.id.content_viewpage);
        mPageAdapter = new OfflinePagerAdapter(mContentViewPage, mAllOfflineMapList);
        mContentViewPage.setAdapter(mPageAdapter);
        mContentViewPage.setCurrentItem(0);
        // Page changes go to onPageSelected, which queues a list refresh.
        mContentViewPage.setOnPageChangeListener(this);
    }

    /**
     * 全国离线城市
     */
    public void initAllCityList() {
        // Inflated with no parent and not attached here; only its ExpandableListView is kept for
        // the pager.
        View view = LayoutInflater.from(this).inflate(R.layout.offline_province_listview, null);
        mAllOfflineMapList = (ExpandableListView) view.findViewById(R.id.province_download_list);
        // This activity is the download listener, so progress, update checks and removals arrive
        // in onDownload, onCheckUpdate and onRemove.
        amapManager = new OfflineMapManager(this, this);
        // The groups must be built before the adapter is created over provinceList.
        initProvinceListAndCityMap();
        adapter = new OfflineListAdapter(provinceList, amapManager, this);
        mAllOfflineMapList.setAdapter(adapter);
        // The adapter also receives group collapse and expand events.
        mAllOfflineMapList.setOnGroupCollapseListener(adapter);
        mAllOfflineMapList.setOnGroupExpandListener(adapter);
        // Null removes the default expand arrow from group rows.
        mAllOfflineMapList.setGroupIndicator(null);
        // Opens the current-city and municipality groups, which always sit in the first two slots
        // after initProvinceListAndCityMap.
        mAllOfflineMapList.expandGroup(0);
        mAllOfflineMapList.expandGroup(1);
        // Location starts only after the adapter exists, because onLocationChanged calls
        // notifyDataSetChanged on it.
        startLoc();

    }

    /**
     * 初始化省份及城市列表
     */
    private void initProvinceListAndCityMap() {
        ArrayList<OfflineMapProvince> provinceMaps = amapManager.getOfflineMapProvinceList();
        // Three null entries reserve indices 0, 1 and 2, so the real provinces appended in the
        // loop start at index 3; the set calls below fill these slots.
        provinceList.add(null);
        provinceList.add(null);
        provinceList.add(null);
        /**
         * 直辖市城市列表
         */
        ArrayList<OfflineMapCity> zhixiashiList = new ArrayList<OfflineMapCity>();
        /**
         * 港澳城市列表
         */
        ArrayList<OfflineMapCity> gangaoList = new ArrayList<OfflineMapCity>();
        /**
         * 当前位置城市列表
         */
        ArrayList<OfflineMapCity> currentCityList = new ArrayList<OfflineMapCity>();
        for (int i = 0; i < provinceMaps.size(); i++) {
            OfflineMapProvince province = provinceMaps.get(i);
            // Provinces with several cities stay as their own group, while single-city entries are
            // merged. A one-city entry whose name contains 香港 or 澳门 goes to gangaoList, and a
            // one-city entry with neither name goes to zhixiashiList.
            if (province.getCityList().size() != 1) {
                provinceList.add(province);
            } else {
                String provinceName = province.getProvinceName();
                if (provinceName.contains("香港")) {
                    gangaoList.addAll(province.getCityList());
                } else if (provinceName.contains("澳门")) {
                    gangaoList.addAll(province.getCityList());
                } else {
                    zhixiashiList.addAll(province.getCityList());
                }
            }
        }

        // A city object labelled "正在定位..." (locating) is shown in the current-city group until
        // onLocationChanged replaces slot 0.
        OfflineMapCity offlineMapCity = new OfflineMapCity();
        offlineMapCity.setCity("正在定位...");
        currentCityList.add(offlineMapCity);
        OfflineMapProvince currentCitymapProvince = new OfflineMapProvince();
        currentCitymapProvince.setProvinceName("当前城市");
        currentCitymapProvince.setCityList(currentCityList);

        //当前城市
        provinceList.set(0, currentCitymapProvince);

        OfflineMapProvince zhixiashi = new OfflineMapProvince();
        zhixiashi.setProvinceName("直辖市");
        zhixiashi.setCityList(zhixiashiList);

        //直辖市
        provinceList.set(1, zhixiashi);

        OfflineMapProvince gagaoMap = new OfflineMapProvince();
        gagaoMap.setProvinceName("港澳");
        gagaoMap.setCityList(gangaoList);

        //港澳
        provinceList.set(2, gagaoMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.offline_map_layout;
    }

    /**
     * 全部暂停
     */
    private void stopAll() {
        if (amapManager != null) {
            amapManager.stop();
        }
    }

    /**
     * 全部开始
     */
    private void startAllInPause() {
        if (amapManager == null) {
            return;
        }
        ArrayList<OfflineMapCity> downloadingCities = amapManager
                .getDownloadingCityList();
        for (OfflineMapCity city : downloadingCities) {
            if (city.getState() == OfflineMapStatus.PAUSE) {
                try {
                    amapManager.downloadByCityName(city.getCity());
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 全部取消
     */
    private void cancelAll() {
        if (amapManager == null) {
            return;
        }
        ArrayList<OfflineMapCity> downloadingCities = amapManager
                .getDownloadingCityList();
        for (OfflineMapCity city : downloadingCities) {
            if (city.getState() == OfflineMapStatus.PAUSE) {
                amapManager.remove(city.getCity());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (initDialog != null) {
            initDialog.dismiss();
            initDialog.cancel();
        }
        deactivate();
    }

    /**
     * Created on the main thread with its default looper, so messages posted from any thread are
     * handled on the main thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_LIST:
                    // Only the first page's adapter is refreshed here; other pages get their
                    // refresh when selected, through onPageSelected.
                    if (mContentViewPage.getCurrentItem() == 0) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case SHOW_MSG:
                    // obj carries the text built in onCheckUpdate or onRemove.
                    ToastUtils.showShort((String) msg.obj);
                    break;
                case DISMISS_INIT_DIALOG:
                    // After the dialog closes, a refresh is queued so the list shows the loaded
                    // data.
                    initDialog.dismiss();
                    handler.sendEmptyMessage(UPDATE_LIST);
                    break;
                case SHOW_INIT_DIALOG:
                    if (initDialog != null) {
                        initDialog.show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        // Each status is only logged, except a network error, which also shows a toast and pauses;
        // in every case a refresh is posted afterwards.
        switch (status) {
            case OfflineMapStatus.LOADING:
                Log.d("amap-download", "download: " + completeCode + "%," + downName);
                break;
            case OfflineMapStatus.UNZIP:
                Log.d("amap-unzip", "unzip: " + completeCode + "%," + downName);
                break;
            case OfflineMapStatus.WAITING:
                Log.d("amap-waiting", "WAITING: " + completeCode + "%," + downName);
                break;
            case OfflineMapStatus.PAUSE:
                Log.d("amap-pause", "pause: " + completeCode + "%," + downName);
                break;
            case OfflineMapStatus.ERROR:
                Log.e("amap-download", "download:  ERROR " + downName);
                break;
            case OfflineMapStatus.EXCEPTION_AMAP:
                Log.e("amap-download", "download:  EXCEPTION_AMAP " + downName);
                break;
            case OfflineMapStatus.EXCEPTION_NETWORK_LOADING:
                Log.e("amap-download", "download:  EXCEPTION_NETWORK_LOADING " + downName);
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                // A network error pauses all downloads; startAllInPause restarts the ones left in
                // PAUSE.
                amapManager.pause();
                break;
            case OfflineMapStatus.EXCEPTION_SDCARD:
                Log.e("amap-download", "download:  EXCEPTION_SDCARD " + downName);
                break;
            default:
                break;
        }
        // Posted for every status, including unknown ones, so the list is redrawn after each
        // callback while page 0 is shown.
        handler.sendEmptyMessage(UPDATE_LIST);
    }

    @Override
    public void onCheckUpdate(boolean hasNew, String name) {
        // The text goes through the handler rather than a direct toast, so it is shown on the main
        // thread.
        Message message = new Message();
        message.what = SHOW_MSG;
        if (hasNew) {
            message.obj = name + " 有更新";
        } else {
            message.obj = "无更新";
        }
        handler.sendMessage(message);
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
        Message message = new Message();
        message.what = SHOW_MSG;
        message.obj = success ? name + "已删除" : name + "删除失败";
        // The refresh is queued before the toast message, so the list updates first.
        handler.sendEmptyMessage(UPDATE_LIST);
        handler.sendMessage(message);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Sent for any page, but with the page-0 check in the handler it only redraws the list
        // when the first page becomes current.
        handler.sendEmptyMessage(UPDATE_LIST);
    }

    //定位开始==========================================================================================
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    private void startLoc() {
        if (mLocationClient == null) {
            // Builds the client on first use; later calls restart the existing one.
            // onLocationChanged nulls the client after a result, so a later call builds a new one.
            mLocationClient = LocationUtil.getAMapLocationClient(this,mLocationClient,mLocationOption,this);
            //启动定位
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }

    /**
     * 定位结果回调
     *
     * @param amapLocation 位置信息类
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location returns early and leaves the client running; any non-null one is used
        // once, and then the client is stopped and released below.
        if (amapLocation != null) {
            String city = amapLocation.getCity();
            ArrayList<OfflineMapCity> currentCityList = new ArrayList<>();
            if (!StringUtils.isEmpty(city)) {
                List<OfflineMapCity> cityList = amapManager.getOfflineMapCityList();
                for (OfflineMapCity o : cityList) {
                    // Matches only on exact name equality against every offline city; with an
                    // empty name or no match, the group falls back to one city labelled "定位失败"
                    // (location failed).
                    if (o.getCity().equals(city)) {
                        currentCityList.add(o);
                    }
                }
            }
            if (currentCityList.size() == 0) {
                OfflineMapCity noLocation = new OfflineMapCity();
                noLocation.setCity("定位失败");
                currentCityList.add(noLocation);
            }
            //重新封装进集合
            OfflineMapProvince currentCitymapProvince = new OfflineMapProvince();
            currentCitymapProvince.setProvinceName("当前城市");
            currentCitymapProvince.setCityList(currentCityList);
            //当前城市
            provinceList.set(0, currentCitymapProvince);
            adapter.notifyDataSetChanged();
        } else {
            return;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Builds a client set to high-accuracy mode with this activity as listener, but does not
        // start it; a later startLoc starts it because the client is then non-null.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    @Override
    public void deactivate() {
        // Also run from onDestroy, so the location client is stopped and released when the screen
        // closes; with the null check a second call does nothing.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }
    //定位结束==========================================================================================
}
