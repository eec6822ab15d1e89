/*
 * Lists places near the device. loadData with a progress dialog clears the keywords and starts a
 * location fix. onLocationChanged stores a fix that has no error and runs a keyword search limited
 * to a circle around it, and onPoiSearched turns the response into list rows. Every list begins
 * with a NOCHECKED placeholder row, followed by a current-city row when a result and a fix exist.
 * A tap goes to onPoiCheckedListener, which broadcasts the item on RxBus when a fix exists, sets
 * the activity result and finishes the activity. The activity's search box feeds setKeywords,
 * which clears the rows and searches again from page 0.
 */
package com.callelia.fitness.business.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.community.PoiSearchActivity;
import com.callelia.fitness.business.feed.viewholder.PoiSearchViewHolder;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchFragment extends BaseListFragment<PoiItem>
        implements PoiSearch.OnPoiSearchListener, LocationSource, AMapLocationListener {

    /**
     * Holds the last accepted response and keeps it until a later matching success replaces it;
     * filterPoi builds rows from it.
     */
    private PoiResult poiResult;            // poi返回的结果

    /**
     * Marked row: set by newInstance, replaced on each tap, and read by view holders through
     * getCheckedPoi.
     */
    private PoiItem checkedPoi;
    private String keywords;
    private int pageSize = 50;// 每页50条结果
    /**
     * Radius in metres of the search circle around the fix.
     */
    private int radius = 5000;

    private String searchType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";// 查询poi类型
    /**
     * Latest query; onPoiSearched keeps only responses whose query equals this one.
     */
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * Set only from a fix with error code 0; while null, doSearchQuery does nothing and filterPoi
     * adds no city row.
     */
    private AMapLocation aMapLocation;
    private PoiSearch poiSearch;          // POI搜索
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;


    private OnPoiCheckedListener onPoiCheckedListener = new OnPoiCheckedListener() {

        @Override
        public void checkedPoi(PoiItem item) {
            checkedPoi = item;
            mAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            // Picking the placeholder sends RESULT_OK without a checkedPoi extra.
            if (!"NOCHECKED".equals(checkedPoi.getPoiId())) {
                intent.putExtra("checkedPoi", checkedPoi);
            }

            if (aMapLocation != null){
                // Overwrites the direction with country, province, city, district and street
                // joined by commas, and appends the title straight after the street with no
                // separator, e.g. street "A Rd" and title "Gym" end in "A RdGym".
                item.setDirection(aMapLocation.getCountry() + "," + aMapLocation.getProvince() + "," + aMapLocation.getCity() + "," + aMapLocation.getDistrict() + "," + aMapLocation.getStreet() + item.getTitle());
                RxBus.getDefault().post(item,"RXBUS_EVENT_H5_ENENT_GET_POILOCATION");
            }

            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    };

    public static PoiSearchFragment newInstance(PoiItem checkedPoi) {
        PoiSearchFragment poiSearchFragment = new PoiSearchFragment();
        poiSearchFragment.checkedPoi = checkedPoi;
        return poiSearchFragment;
    }

    @Override
    public void init() {
        super.init();
        // All results fit in one page of up to pageSize items, so load-more stays off.
        setIsLoadMoreEnabled(false);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_poi_search;
    }

    @Override
    public void loadData(boolean showProgressDialog) {

        // True means a full refresh: clear keywords and take a new fix. False means run the search
        // again around the fix already held.
        if (showProgressDialog){

            clearKeywords();

            if (mLocationClient == null){
                // This fragment is passed as the listener argument, and onLocationChanged then
                // starts the search.
                mLocationClient = LocationUtil.getAMapLocationClient(getActivity(), mLocationClient, mLocationOption, PoiSearchFragment.this);
                mLocationClient.startLocation();
            }else{

                mLocationClient.startLocation();
            }

        }else{
            if (aMapLocation != null) doSearchQuery();
        }

    }

    @Override
    public List<PoiItem> parseData(String responseString) {
        // Rows come from the search callback, not from a response string, so this returns null.
        return null;
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        if (aMapLocation != null) {
            // Scoped to the fix's city, the current keywords and the fixed category list in
            // searchType.
            query = new PoiSearch.Query(keywords, searchType, aMapLocation.getCity());

            query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
            // Always page 0, from getFirstPage.
            query.setPageNum(getFirstPage());// 设置查询页码

            poiSearch = new PoiSearch(getActivity(), query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation
                    .getLongitude()), radius, true));// 设置搜索区域为以当前定位点为圆心，其周围radius米范围
            // The response arrives later in onPoiSearched.
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View v) {
        PoiSearchViewHolder poiSearchViewHolder = new PoiSearchViewHolder(v);
        poiSearchViewHolder.setPoiSearchFragment(this);
        poiSearchViewHolder.setOnPoiCheckedListener(onPoiCheckedListener);
        return poiSearchViewHolder;
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    public void setKeywords(String keywords){
        this.keywords = keywords;
        // Old rows are cleared before the new search starts.
        data.clear();
        showProgressDialog();
        doSearchQuery();
    }

    public void clearKeywords(){
        keywords = "";
        if (getActivity() instanceof PoiSearchActivity){
            ((PoiSearchActivity)getActivity()).clearKeywords();
        }

    }

    /**
     * Stops updates but keeps the client so loadData can restart it; deactivate is the method that
     * destroys it.
     */
    private void stopLocate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Dismissed on every response code, success or failure.
        dismissProgressDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 搜索poi的结果
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                        poiResult = result;
                }
            } else {
                ToastUtil.show("无结果");
            }
        }

        // Runs on every response, so even after a failure the list is rebuilt from the last
        // accepted result, or from the fixed rows alone.
        ensureList(filterPoi(), false);

    }

    private List<PoiItem> filterPoi(){
        // Copies the pois so the inserts at index 0 leave the result's own list unchanged.
        List<PoiItem> poiItems= poiResult != null && poiResult.getPois() != null ? new ArrayList<>(poiResult.getPois()) : null;
        if (poiItems != null){
            if (aMapLocation != null){
                // The city row is inserted first, and the placeholder then pushes it to index 1;
                // for three results the list is NOCHECKED, CITYCHECKED, r1, r2, r3.
                PoiItem cityPoiItem = new PoiItem("CITYCHECKED",new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude()),aMapLocation.getCity(),"");
                cityPoiItem.setCityName(aMapLocation.getCity());
                poiItems.add(0,cityPoiItem);
            }

        }else {
            // With no result, no city row is added even when a fix exists, and the list is just
            // the placeholder.
            poiItems = new ArrayList<>();
        }
        poiItems.add(0,new PoiItem("NOCHECKED",new LatLonPoint(0,0),"不显示位置",""));
        return poiItems;
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    public void onDestroy() {
        // Stops and destroys the location client before the fragment is torn down.
        deactivate();
        super.onDestroy();
    }

    public PoiItem getCheckedPoi() {
        return checkedPoi;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Ends the swipe-refresh state and stops updates first, so a single fix is used per
        // refresh.
        setSwipeRefreshLoadedState();
        stopLocate();

        if (isDestroy) return;

        // On a failed fix, aMapLocation keeps any earlier value, and the list is rebuilt without
        // searching.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {

            aMapLocation = amapLocation;
            doSearchQuery();

        } else {
            // A failed fix is not searched around; the list still offers 不显示位置.
            ensureList(filterPoi(), false);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Builds a high-accuracy client only when none exists, so a client created by loadData is
        // left as it is.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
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
        // Set to null so the next loadData builds a fresh client.
        mLocationClient = null;
    }


    /**
     * 选定地址后回调
     */
    public interface OnPoiCheckedListener {
        void checkedPoi(PoiItem item);
    }

}
