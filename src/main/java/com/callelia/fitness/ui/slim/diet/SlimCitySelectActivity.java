/*
 * Lets the user pick a city from one scrolling list and hands the chosen DietAreaModel back to the
 * caller under the "dietArea" extra with result code 1. The list holds three fixed header rows
 * (the selected city, the located city and a grid of hot cities) followed by every area read from
 * the local DAO, with a side letter index that jumps to header rows or to the first area with a
 * given sort key. init shows the cached areas at once and then requests fresh areas from the
 * service. On success it stores them through the DAO, rebuilds the list and adapter, and starts
 * location. Location fixes arrive in onLocationChanged, which writes the city into the model at
 * index 1 and into that row's visible view.
 */
package com.callelia.fitness.ui.slim.diet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DietAreaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.IDietService;
import com.callelia.fitness.view.LetterListView;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 今食选择城市
 */
public class SlimCitySelectActivity extends BaseActivity implements LetterListView.OnTouchingLetterChangedListener, LocationSource, AMapLocationListener {

    @BindView(R.id.diet_city_all_listview)
    ListView allCityListView;

    @BindView(R.id.diet_city_letter_listview)
    LetterListView letterListView;
    /**
     * Filled from the "city" intent extra and shown in header row 0; it is null if the caller sent
     * no such extra, since getStringExtra returns null for a missing key.
     */
    private String currentCityName = "";
    private DietCityListAdapter dietCityListAdapter;
    /**
     * Indices 0 to 2 are the header rows and everything from index 3 on is a city; getView,
     * onTouchingLetterChanged and onLocationChanged all address rows by these fixed indices, so
     * nothing may be inserted before the cities.
     */
    private List<DietAreaModel> dietAllAreaModels;
    /**
     * Rendered by the grid in header row 2; re-read from the DAO after every successful network
     * refresh.
     */
    private List<DietAreaModel> dietHotAreaModels;
    private List<DietAreaModel> dietCityModels;
    /**
     * Created lazily by startLocate through LocationUtil or by activate, reused by later
     * startLocate calls, and destroyed and set to null only in deactivate.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private ISlimDao slimDao;

    /**
     * Applied to the refresh icon of row 1 while a fix is pending and cleared again in stopLocate.
     */
    private Animation rotationAnim;

    /**
     * The picked city comes back to the caller's onActivityResult with result code 1; the back
     * button only finishes, so the caller then sees the platform's default cancelled result.
     */
    public static void launchActivity(Activity context,int REQUEST_CODE,String currentCityName) {
        Intent intent = new Intent();
        intent.putExtra("city", currentCityName);
        intent.setClass(context, SlimCitySelectActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_city_select;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Matched by the unregister call in onDestroy.
        RxBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            currentCityName = intent.getStringExtra("city");
        }
        rotationAnim = AnimationUtils.loadAnimation(this, R.anim.anim_refresh_rotation);
        // A linear interpolator keeps the refresh icon turning at a constant speed instead of
        // easing in and out.
        rotationAnim.setInterpolator(new LinearInterpolator());

        //获取热门城市
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();

        // The three header entries are added first so that the cities from the DAO start at index
        // 3.
        dietAllAreaModels = new ArrayList<>();
        dietAllAreaModels.add(new DietAreaModel("已选", "已选"));
        dietAllAreaModels.add(new DietAreaModel("北京", "定位"));
        dietAllAreaModels.add(new DietAreaModel("热门", "热门"));
        dietHotAreaModels = slimDao.getDietHotAreas("WM", "Y");
        dietCityModels = slimDao.getDietAreas("WM");
        // With no cached cities the list shows only the three headers and the letter index
        // receives no data or listener until the network refresh succeeds.
        if (dietCityModels != null) {
            dietAllAreaModels.addAll(dietCityModels);
            letterListView.setLetterData(getAreaLetter(dietCityModels));
            letterListView.setOnTouchingLetterChangedListener(this);
        }

        dietCityListAdapter = new DietCityListAdapter(this, dietAllAreaModels);
        allCityListView.setAdapter(dietCityListAdapter);

        // Location is not started here; it starts only after a successful refresh inside
        // updateDietArea.
        updateDietArea();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // stopLocate runs first because it still calls stopLocation on the client, which
        // deactivate then destroys and sets to null.
        stopLocate();
        deactivate();
        RxBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * 网络请求 更新今食城市列表
     */
    private void updateDietArea() {
        IDietService dietService = applicationEx.getServiceHelper().getDietService();
        dietService.getDietAreas(this, new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // A failed result leaves the cached list on screen and does not start location.
                if (result.OK()) {
                    try {
                        List<DietAreaModel> areaModels = new ArrayList<>();
                        // The payload is parsed as a JSON array of area objects; a JSONException
                        // at any element skips the rest of this block, so nothing is stored and
                        // the list is not rebuilt.
                        JSONArray areaArray = new JSONArray(result.getData());
                        for (int i = 0; i < areaArray.length(); i++) {
                            JSONObject areaObject = areaArray.getJSONObject(i);
                            DietAreaModel dietArea = DietAreaModel.parse(areaObject);
                            areaModels.add(dietArea);
                        }
                        // The parsed areas go to the DAO first, and the lists below are read back
                        // from the DAO rather than taken from areaModels.
                        slimDao.updateDietAreas(areaModels, "WM");

                        //获得所有城市
                        dietHotAreaModels = slimDao.getDietHotAreas("WM", "Y");
                        // A new list means the city written into the old index 1 model by an
                        // earlier fix is not carried over; row 1 starts again from its initial
                        // model.
                        dietAllAreaModels = new ArrayList<>();
                        dietAllAreaModels.add(new DietAreaModel("已选", "已选"));
                        dietAllAreaModels.add(new DietAreaModel("北京", "定位"));
                        dietAllAreaModels.add(new DietAreaModel("热门", "热门"));
                        dietHotAreaModels = slimDao.getDietHotAreas("WM", "Y");
                        dietCityModels = slimDao.getDietAreas("WM");
                        if (dietCityModels != null) {
                            dietAllAreaModels.addAll(dietCityModels);
                            letterListView.setLetterData(getAreaLetter(dietCityModels));
                            letterListView.setOnTouchingLetterChangedListener(SlimCitySelectActivity.this);
                        }

                        // A new adapter is needed because the old one still points at the previous
                        // list object.
                        dietCityListAdapter = new DietCityListAdapter(SlimCitySelectActivity.this, dietAllAreaModels);
                        allCityListView.setAdapter(dietCityListAdapter);

                        startLocate();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "WM");
    }

    /**
     * Builds the side index: it removes duplicate sort keys with a map, sorts them and puts four
     * fixed entries in front. For sort keys B, A, B the map holds A and B and the result is "",
     * "选", "定", "热", "A", "B". Every sort key must be non-null, because a null key would reach
     * Arrays.sort with the case-insensitive comparator and throw.
     */
    private String[] getAreaLetter(List<DietAreaModel> dietAreas) {
        Map<String, String> letterMap = new HashMap<String, String>();
        for (DietAreaModel dietArea : dietAreas) {
            String letter = dietArea.getAreaSort();
            if (!letterMap.containsKey(letter))
                letterMap.put(letter, letter);
        }

        // Four extra slots hold the fixed entries that come before the letters.
        String[] letterArray = new String[letterMap.size() + 4];
        letterArray[0] = "";
        letterArray[1] = "选";
        letterArray[2] = "定";
        letterArray[3] = "热";
        String[] mapArray = new String[letterMap.size()];
        String strs[] = letterMap.keySet().toArray(mapArray);
        // Keys that differ only in case, such as "a" and "A", both stay as separate entries and
        // end up next to each other.
        Arrays.sort(strs, String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < strs.length; i++) {
            String str = strs[i];
            // Letters are shifted by four so they follow the fixed entries.
            letterArray[i + 4] = str;
        }
        return letterArray;

    }

    /*城市列表适配器
	 */
    class DietCityListAdapter extends BaseAdapter {
        /**
         * Context for inflating rows and the shared list whose indices 0 to 2 are header rows.
         */
        private Context mContext;
        private List<DietAreaModel> mCityData;

        /**
         * Fills the hot-city grid inside header row 2; tapping a cell returns that area exactly as
         * tapping a normal city row does.
         */
        class HotCityGirdAdapter extends BaseAdapter {

            class GridItemView {
                public RelativeLayout diet_city_grid_item_rootlayout;
                public TextView diet_city_grid_item_city;
            }

            //网格数据
            private List<DietAreaModel> gridItems;
            //加载xml中定义的网格样式
            private LayoutInflater gridContainer;
            /**
             * Layout resource inflated for each grid cell, supplied by the caller.
             */
            private int itemViewResource;

            /**
             * The data list must not be null, because getCount calls size() on it directly.
             */
            public HotCityGirdAdapter(Context context, List<DietAreaModel> data, int resource) {
                this.gridContainer = LayoutInflater.from(context);
                this.itemViewResource = resource;
                this.gridItems = data;
            }

            public int getCount() {
                return gridItems.size();
            }

            public Object getItem(int position) {
                return null;
            }

            public long getItemId(int position) {
                return 0;
            }

            /**
             * Uses the view-holder pattern: a new cell caches its two views in its tag, and a
             * recycled cell reads them back from the tag.
             */
            public View getView(int position, View convertView, ViewGroup parent) {
                GridItemView gridItemView = null;

                if (convertView == null) {
                    convertView = gridContainer.inflate(itemViewResource, null);
                    gridItemView = new GridItemView();
                    gridItemView.diet_city_grid_item_rootlayout = (RelativeLayout) convertView.findViewById(R.id.diet_city_grid_item_rootlayout);
                    gridItemView.diet_city_grid_item_city = (TextView) convertView.findViewById(R.id.diet_city_grid_item_city);
                    convertView.setTag(gridItemView);
                } else {
                    gridItemView = (GridItemView) convertView.getTag();
                }

                final DietAreaModel dietAreaModel = gridItems.get(position);
                gridItemView.diet_city_grid_item_city.setText(dietAreaModel.getAreaName());
                // A fresh listener is set on every bind so that a recycled cell returns the area
                // at its current position.
                gridItemView.diet_city_grid_item_rootlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The analytics event is logged before the result is set and the activity
                        // is closed.
                        CustomEventUtil.onEvent(v.getContext(), "外卖城市列表_切换城市5_3_1");
                        Intent intent = new Intent();
                        intent.putExtra("dietArea", dietAreaModel);
                        setResult(1, intent);
                        finish();
                    }
                });

                return convertView;
            }
        }

        public DietCityListAdapter(Context mContext, List<DietAreaModel> cityData) {
            this.mContext = mContext;
            mCityData = cityData;
        }

        @Override
        public int getCount() {
            // A null list is reported as empty rather than throwing.
            return mCityData == null ? 0 : mCityData.size();
        }

        @Override
        public DietAreaModel getItem(int position) {
            return mCityData == null ? null : mCityData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are inflated with a null parent, which lint would otherwise flag.
         */
        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewHolder mViewHolder = null;

            // Every row inflates the same layout, which contains all four sections; each branch
            // below shows one section and hides the other three. Because any recycled view may
            // arrive at any position, every branch must set all four visibilities.
            if (convertView == null) {
                mViewHolder = new viewHolder();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_diet_city_item, null);

                mViewHolder.mCityAllLayout = (LinearLayout) convertView.findViewById(R.id.city_all_layout);
                mViewHolder.mCityNameLayout = (LinearLayout) convertView.findViewById(R.id.city_selector_item_name_layout);
                mViewHolder.mCitySelectorTitleLayout = (LinearLayout) convertView.findViewById(R.id.city_selector_item_title_layout);
                mViewHolder.mCityTile = (TextView) convertView.findViewById(R.id.city_selector_item_alpha);
                mViewHolder.mCityName = (TextView) convertView.findViewById(R.id.city_selector_item_name);
                //已选
                mViewHolder.city_selected_layout = (LinearLayout) convertView.findViewById(R.id.city_selected_layout);
                mViewHolder.diet_city_selected_text = (TextView) convertView.findViewById(R.id.diet_city_selected_text);
                //定位
                mViewHolder.city_located_layout = (LinearLayout) convertView.findViewById(R.id.city_located_layout);
                mViewHolder.city_located_text_layout = (RelativeLayout) convertView.findViewById(R.id.city_located_text_layout);
                mViewHolder.city_located_text = (TextView) convertView.findViewById(R.id.city_located_text);
                mViewHolder.city_locating_hint_text = (TextView) convertView.findViewById(R.id.city_locating_hint_text);
                mViewHolder.city_refresh = (ImageView) convertView.findViewById(R.id.city_refresh);
                //热门
                mViewHolder.city_hot_layout = (LinearLayout) convertView.findViewById(R.id.city_hot_layout);
                mViewHolder.city_hot_gridview = (ScrollGridView) convertView.findViewById(R.id.city_hot_gridview);

                convertView.setTag(mViewHolder);
            } else
                mViewHolder = (viewHolder) convertView.getTag();

            final DietAreaModel dietAreaModel = mCityData.get(position);

            if (position == 0) {
                mViewHolder.mCityAllLayout.setVisibility(View.GONE);
                mViewHolder.city_selected_layout.setVisibility(View.VISIBLE);
                mViewHolder.city_located_layout.setVisibility(View.GONE);
                mViewHolder.city_hot_layout.setVisibility(View.GONE);

                // TextView shows a null currentCityName as empty text.
                mViewHolder.diet_city_selected_text.setText(currentCityName);

            } else if (position == 1) {
                mViewHolder.mCityAllLayout.setVisibility(View.GONE);
                mViewHolder.city_selected_layout.setVisibility(View.GONE);
                mViewHolder.city_located_layout.setVisibility(View.VISIBLE);
                mViewHolder.city_hot_layout.setVisibility(View.GONE);

                // If no fix has written a name yet, the row keeps whatever text its layout or a
                // recycled view already holds.
                if (!StringUtils.isEmpty(dietAreaModel.getAreaName())) {
                    mViewHolder.city_located_text.setText(dietAreaModel.getAreaName());
                }

                // Tapping the located city looks up that name in the DAO; only an area the DAO
                // knows is returned to the caller, and any other name shows a toast and keeps the
                // screen open.
                mViewHolder.city_located_text_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String currentCity = dietAreaModel.getAreaName();
                        if (!StringUtils.isEmpty(currentCity)) {
                            DietAreaModel dietArea = slimDao.getDietArea(currentCity, "WM");
                            if (dietArea != null) {
                                Intent intent = new Intent();
                                intent.putExtra("dietArea", dietArea);
                                setResult(1, intent);
                                finish();
                            } else {
                                toast("当前城市" + currentCity + "尚未开通");
                            }
                        }
                    }
                });
                // The refresh icon starts another location attempt; a fix arrives in
                // onLocationChanged.
                mViewHolder.city_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startLocate();
                    }
                });
            } else if (position == 2) {
                mViewHolder.mCityAllLayout.setVisibility(View.GONE);
                mViewHolder.city_selected_layout.setVisibility(View.GONE);
                mViewHolder.city_located_layout.setVisibility(View.GONE);
                mViewHolder.city_hot_layout.setVisibility(View.VISIBLE);

                // A new grid adapter is built on every bind of row 2 from the current
                // dietHotAreaModels, so a refreshed hot list shows up on the next bind.
                mViewHolder.city_hot_gridview.setAdapter(new HotCityGirdAdapter(mContext, dietHotAreaModels, R.layout.adapter_slim_diet_city_gridview_item));
            } else {
                mViewHolder.mCityAllLayout.setVisibility(View.VISIBLE);
                mViewHolder.city_selected_layout.setVisibility(View.GONE);
                mViewHolder.city_located_layout.setVisibility(View.GONE);
                mViewHolder.city_hot_layout.setVisibility(View.GONE);

                // A letter title is shown only when the sort key differs from the previous row's.
                // For rows 3, 4 and 5 with keys A, A and B, titles appear at rows 3 and 5, and row
                // 3 is compared against header row 2. The current key must be non-null because
                // equals is called on it.
                String mCurrentCode = this.getItem(position).getAreaSort();
                String mLastCode = this.getItem(position - 1).getAreaSort();

                if (!mCurrentCode.equals(mLastCode)) {
                    mViewHolder.mCitySelectorTitleLayout.setVisibility(View.VISIBLE);
                    mViewHolder.mCityTile.setText(mCurrentCode);
                } else
                    mViewHolder.mCitySelectorTitleLayout.setVisibility(View.GONE);

                // Tapping a city row logs the same analytics event as a grid cell and returns that
                // row's model.
                mViewHolder.mCityNameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomEventUtil.onEvent(v.getContext(), "外卖城市列表_切换城市5_3_1");
                        Intent intent = new Intent();
                        intent.putExtra("dietArea", dietAreaModel);
                        setResult(1, intent);
                        finish();
                    }
                });
            }

            // This runs for header rows too; it sets the name text inside the all-city section
            // even though that section is hidden for positions 0 to 2.
            if (mCityData.size() != 0)
                mViewHolder.mCityName.setText(this.getItem(position).getAreaName());

            return convertView;
        }

        /**
         * Caches the views of all four sections, since any row may later be rebound as any of
         * them.
         */
        private class viewHolder {
            //所有
            LinearLayout mCityAllLayout;
            LinearLayout mCityNameLayout;
            LinearLayout mCitySelectorTitleLayout;
            TextView mCityTile;
            TextView mCityName;
            //已选
            LinearLayout city_selected_layout;
            TextView diet_city_selected_text;
            //定位
            LinearLayout city_located_layout;
            RelativeLayout city_located_text_layout;
            TextView city_located_text;
            TextView city_locating_hint_text;
            ImageView city_refresh;
            //热门
            LinearLayout city_hot_layout;
            ScrollGridView city_hot_gridview;
        }

    }

    //字母点击事件
    @Override
    public void onTouchingLetterChanged(String s) {
        // The list always holds the three headers after init, so in practice only the empty-letter
        // check can stop the jump here.
        if (!dietAllAreaModels.isEmpty() && !StringUtils.isEmpty(s)) {
            if ("选".equals(s)) {
                allCityListView.setSelection(0);
            } else if ("定".equals(s)) {
                allCityListView.setSelection(1);
            } else if ("热".equals(s)) {
                allCityListView.setSelection(2);
            } else {
                int length = dietAllAreaModels.size();
                // Scans from index 3 for the first city whose sort key equals the touched letter
                // and selects it; the match is case-sensitive, and with no match the selection
                // stays where it is.
                for (int i = 3; i < length; i++) {
                    DietAreaModel dr = dietAllAreaModels.get(i);
                    if (dr.getAreaSort().equals(s)) {
                        allCityListView.setSelection(i);
                        return;
                    }
                }
            }
        }
    }

    @OnClick(R.id.title_back_text)
    public void onClick(View v) {
        // Only the back title is bound to this handler, and it closes the screen without setting a
        // result.
        switch (v.getId()) {
            case R.id.title_back_text:
                finish();
                break;
        }
    }

    private void startLocate() {
        //设置动画
        View view = allCityListView.getChildAt(1 - allCityListView.getFirstVisiblePosition());
        if (view != null) {
            TextView city_locating_hint_text = (TextView) view.findViewById(R.id.city_locating_hint_text);
            city_locating_hint_text.setText("正在定位");
            ImageView city_refresh = (ImageView) view.findViewById(R.id.city_refresh);
            if (rotationAnim != null) {
                city_refresh.setAnimation(rotationAnim);
            }

        }

        // Both branches start location; the first one also creates the client through LocationUtil
        // with this activity as the listener, and later calls reuse that client.
        if (mLocationClient == null) {
            mLocationClient = LocationUtil.getAMapLocationClient(SlimCitySelectActivity.this, mLocationClient, mLocationOption, this);
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }

    private void stopLocate() {
        //清除动画
        View view = allCityListView.getChildAt(1 - allCityListView.getFirstVisiblePosition());
        if (view != null) {
            ImageView city_refresh = (ImageView) view.findViewById(R.id.city_refresh);
            if (rotationAnim != null) {
                city_refresh.clearAnimation();
            }

        }
        // This only stops the client and keeps it for reuse; deactivate is what destroys it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // isDestroy comes from BaseActivity and keeps a late callback from touching the views or
        // the DAO after the screen is gone.
        if (!isDestroy) {
            if (aMapLocation != null) {
                String city = aMapLocation.getCity();
                // Location stops after the first non-null fix, so each startLocate call produces a
                // single update.
                stopLocate();

                View view = allCityListView.getChildAt(1 - allCityListView.getFirstVisiblePosition());
                TextView city_locating_hint_text = null;
                TextView city_located_text = null;
                if (view != null) {
                    city_locating_hint_text = (TextView) view.findViewById(R.id.city_locating_hint_text);
                    city_located_text = (TextView) view.findViewById(R.id.city_located_text);
                    // The hint ends as the retry text, which is shown once a fix has arrived.
                    city_locating_hint_text.setText("正在定位");
                    city_locating_hint_text.setText("重新定位");
                }
                if (!StringUtils.isEmpty(city)) {
                    // Every "市" character is removed so the name matches the DAO's area names, for
                    // example "上海市" becomes "上海".
                    if (city.contains("市")) {
                        city = city.replace("市", "");
                    }
                    if (city_located_text != null) {
                        city_located_text.setText(city);
                    }

                    // The name is stored in the row 1 model so later binds and the row's click
                    // handler use the located city.
                    dietAllAreaModels.get(1).setAreaName(city);

                    // The lookup here only decides whether to show the toast; the user still has
                    // to tap the row to return the city.
                    DietAreaModel dietArea = slimDao.getDietArea(city, "WM");
                    if (dietArea == null) {
                        toast("当前城市" + city + "尚未开通");
                    }
                }
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped and destroyed, and the field is set to null so that a later
        // startLocate would create a new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

}
