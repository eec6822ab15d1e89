/*
 * Lets the user pick a nearby point of interest and returns it to the calling activity. A refresh
 * starts an AMap location fix, and onLocationChanged stores a successful fix and runs an
 * asynchronous POI search bounded by a circle around it, optionally narrowed by keywords set from
 * outside. onPoiSearched keeps only the result for the latest query, and filterPoi prepends a
 * current-city row and a 不显示位置 row before the list is shown. Tapping a row calls the shared
 * listener, which sets the activity result and finishes it.
 */
package com.callelia.fitness.ui.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.community.PoiSearchActivity;
import com.callelia.fitness.ui.community.exchange.viewholder.PoiSearchViewHolder;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchFragment extends BaseListFragment<PoiItem> implements
        PoiSearch.OnPoiSearchListener, LocationSource,
        AMapLocationListener {

    /**
     * 每页显示的条数
     */
    private int pageSize = 50;
    /**
     * Latest query sent; onPoiSearched compares each result against it, so a reply to an older
     * keyword search is not stored.
     */
    private PoiSearch.Query query;
    /**
     * 搜索半径
     */
    private int radius = 5000;

    /**
     * Last successful fix; searches run only once it is set, and its city and coordinates bound
     * every query.
     */
    private AMapLocation aMapLocation;
    private PoiSearch poiSearch;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * 检索POI返回的结果
     */
    private PoiResult poiResult;
    /**
     * 用户传递过来的检索条件
     */
    private String keywords;
    /**
     * POI搜索的类型
     */
    private String searchType =
            "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    /**
     * Row shown as selected, first the one passed to newInstance, then replaced when the user taps
     * a row.
     */
    private PoiItem checkedPoi;

    public static PoiSearchFragment newInstance(PoiItem checkedPoi) {
        PoiSearchFragment searchFragment = new PoiSearchFragment();
        searchFragment.checkedPoi = checkedPoi;
        return searchFragment;
    }

    @Override
    public void init() {
        super.init();
        // Paging is off, so each search fetches only the first page of up to 50 items.
        setIsLoadMoreEnabled(false);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_poi_search;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh clears keywords and relocates, and the search then follows from
        // onLocationChanged; a non-refresh call re-searches only if a fix already exists.
        if (isRefresh) {
            clearKeywords();
            if (mLocationClient == null) {
                mLocationClient = LocationUtil.getAMapLocationClient(getActivity(), mLocationClient, mLocationOption, this);
                mLocationClient.startLocation();
            } else {
                mLocationClient.startLocation();
            }
        } else {
            if (aMapLocation != null) {
                doSearchQuery();
            }
        }
    }


    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        if (aMapLocation != null) {
            // After clearKeywords the keyword string is empty, so the query is narrowed only by
            // the type list and the city.
            query = new PoiSearch.Query(keywords, searchType, aMapLocation.getCity());

            query.setPageSize(pageSize);
            query.setPageNum(getFirstPage());

            poiSearch = new PoiSearch(getActivity(), query);
            poiSearch.setOnPoiSearchListener(this);
            // The bound is a 5000-metre circle around the fix, and the true flag asks for results
            // sorted by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), radius, true));
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public List<PoiItem> parseData(String result) {
        return null;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View item) {
        // Each holder gets a reference to this fragment and the shared selection listener.
        PoiSearchViewHolder viewHolder = new PoiSearchViewHolder(item);
        viewHolder.setPoiSearchFragment(this);
        viewHolder.setOnPoiCheckedListener(onPoiCheckedListener);
        return viewHolder;
    }

    /**
     * 设置搜索的关键字
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
        // Old rows are dropped and a progress dialog shown; onPoiSearched dismisses it.
        data.clear();
        showProgressDialog();
        doSearchQuery();
    }


    /**
     * 清除搜索的关键字
     */
    public void clearKeywords() {
        keywords = "";
        // Keeps the activity's search box in step with the cleared keywords.
        if (getActivity() instanceof PoiSearchActivity) {
            ((PoiSearchActivity)getActivity()).clearKeywords();
        }
    }

    /**
     * 结束地理定位
     */
    private void stopLocate() {
        if(mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public int getFirstPage() {
        // Pages count from 0, and doSearchQuery always asks for this page.
        return 0;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        dismissProgressDialog();
        // poiResult is replaced only when rcode is 1000 and the result's query equals the latest
        // one; otherwise the previous result is rebuilt and shown again.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                }
            } else {
                ToastUtil.show("无结果");
            }
        }

        List<PoiItem> poiItems = filterPoi();
        ensureList(poiItems, false);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 对PoiItem预处理
     * 添加当前位置选项
     * 添加NOCHECK选项：不显示位置
     */
    private List<PoiItem> filterPoi() {
        // Copies the AMap list so inserted rows leave poiResult unchanged. Example: 3 results with
        // a fix give NOCHECKED, CITYCHECKED and the 3 results, 5 rows; with no result only the
        // NOCHECKED row is shown.
        List<PoiItem> poiItems = poiResult != null && poiResult.getPois() != null ? new ArrayList<>(poiResult.getPois()) : null;

        if (poiItems != null) {
            if (aMapLocation != null) {
                // The city row takes the fix coordinates and uses the city name as its title, and
                // the id CITYCHECKED sets it apart from real POIs.
                PoiItem currentCityItem = new PoiItem("CITYCHECKED", new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), aMapLocation.getCity(), "");
                currentCityItem.setCityName(aMapLocation.getCity());
                poiItems.add(0, currentCityItem);
            }
        } else {
            poiItems = new ArrayList<>();
        }
        // NOCHECKED：不显示位置
        PoiItem unCheckedItem = new PoiItem("NOCHECKED", new LatLonPoint(0,0), "不显示位置", "");
        // Inserted last at index 0, so it heads the list above the city row.
        poiItems.add(0,unCheckedItem);

        return poiItems;
    }

    @Override
    public void onDestroy() {
        // Releases the location client before the base teardown.
        deactivate();
        super.onDestroy();
    }

    public PoiItem getCheckedPoi() {
        return checkedPoi;
    }

    /**
     * PoiItem选中回调
     * 返回选中的数据并结束页面
     */
    private OnPoiCheckedListener onPoiCheckedListener = new OnPoiCheckedListener() {
        @Override
        public void checkedPoi(PoiItem poiItem) {
            checkedPoi = poiItem;
            // Redraws rows so the new selection shows before the activity closes.
            mAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            // The NOCHECKED row returns RESULT_OK with no extra; every other row, the city row
            // included, is put under checkedPoi.
            if (!"NOCHECKED".equals(checkedPoi.getPoiId())) {
                intent.putExtra("checkedPoi", checkedPoi);
            }
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    };

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Ends the swipe refresh and stops the client, since each refresh needs only one fix.
        setSwipeRefreshLoadedState();
        stopLocate();
        // Fixes arriving after the fragment is destroyed are ignored.
        if (!isDestroy) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                this.aMapLocation = aMapLocation;
                doSearchQuery();
            } else {
                // A failed fix is not searched around; the list still offers 不显示位置.
                ensureList(filterPoi(), false);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Builds a high-accuracy client only if none exists; when loadData has already made one,
        // this does nothing.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            // 设置高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Clearing the field lets the next refresh build a new client.
        mLocationClient = null;
    }

    /**
     * Implemented by onPoiCheckedListener, which every holder made in createHolder receives.
     */
    public interface OnPoiCheckedListener {

        public void checkedPoi(PoiItem poiItem);
    }
}
