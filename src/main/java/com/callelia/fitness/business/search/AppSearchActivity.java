/*
 * Search screen. It shows saved search history as tappable chips, runs a search when the
 * keyboard's search key is pressed or a chip is tapped, and then shows the results in tabs. search
 * saves the query, calls HomeService, groups each tab's items by content type into SearchAllResult
 * buckets ordered by itemOrder, and passes those buckets together with the raw per-tab DTOs to
 * showSearchResults. That method rebuilds the fragment list and mTabEntities together, so index i
 * means the same page in the pager, in the tab strip and in mTabEntities. The activity is
 * registered on RxBus from init until onDestroy, so posts can switch its tab by title.
 */
package com.callelia.fitness.business.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.search.dto.SearchAllResult;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.search.dto.SearchResultParcelable;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * app搜索 - 开始搜索
 */
public class AppSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * RxBus tag that switchTab listens on; posting a String tab title with this tag moves the
     * pager to the tab with that title.
     */
    public final static String RX_BUS_TAG = "CHECK_ALL";
    /**
     * Tab titles that onPageSelected compares against to pick which analytics event to log.
     */
    private static final String USER = "用户";
    private static final String GOODS = "商品";
    private static final String CONTENT = "内容";
    @BindView(R.id.edit_search)
    EditText searchEditText;
    @BindView(R.id.title_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.app_search_records_flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.app_search_result_layout)
    LinearLayout resultLayout;
    @BindView(R.id.app_search_result_category)
    CommonTabLayout mTabs;
    @BindView(R.id.app_search_result_viewpager)
    ViewPager resultViewPager;
    @BindView(R.id.btn_clear_keyword)
    View clearEditTextInput;
    @BindView(R.id.rl_search_record_container)
    RelativeLayout searchRecordContainer;

    HomeService homeService = new HomeService();
    /**
     * Tab descriptors for the current result set. Index 0 is always the combined tab, and later
     * indices follow the response's tab order. The pager adapter also reads its page titles from
     * here.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //搜索结果顺序
    private int[] itemOrder = new int[]{1, 4, 3, 2, 5, 6};

    @Override
    protected int getLayoutId() {
        return R.layout.v6_activity_app_search;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // Registration has to come before any RX_BUS_TAG post for switchTab to receive it;
        // onDestroy undoes it.
        RxBus.getDefault().register(this);
        setSwipeBackEnable(false);
        searchEditText.setHint(" 搜索干货、话题、用户、方案...");
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // A search runs only on the keyboard's search action. The text is trimmed first,
                // so a query made only of spaces shows the empty-input toast instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String searchContent = searchEditText.getText().toString().trim();
                    if (!Utils.isEmpty(searchContent)) {
                        Utils.hideInput(AppSearchActivity.this, searchEditText);
                        search(searchContent);
                    } else {
                        ToastUtil.show("搜索内容不能为空哦~");
                    }
                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // This length check does not trim, so the clear button shows for any character,
                // including spaces.
                if (AppSearchActivity.this.searchEditText.getText().toString().length() > 0) {
                    clearEditTextInput.setVisibility(View.VISIBLE);
                } else {
                    clearEditTextInput.setVisibility(View.GONE);
                }
            }
        });

        showSearchHistory();

        StatusBarUtil.setStatusBarLightMode(this);

    }


    @OnClick({R.id.btn_cancle, R.id.btn_clear_keyword, R.id.app_search_clear_records_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_clear_keyword:
                searchEditText.setText("");
                break;
            case R.id.app_search_clear_records_text:
                CustomEventUtil.onEvent(view.getContext(), "搜索_清除记录6_0");
                clearSearchHistory();
                break;
            default:
                break;
        }

    }

    /**
     * 清除搜索历史
     */
    private void clearSearchHistory() {
        // Deletes the records of type 1, the same type that saveSearchRecord writes and
        // showSearchHistory reads; the reload then finds an empty list and hides the history
        // container.
        ApplicationEx.getInstance().getUserDaoHelper().getMyDao().clearSearchRecordsByType(1);
        showSearchHistory();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no RxBus event reaches the activity while it is
        // being torn down.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @RxBusReact(clazz = String.class, tag = RX_BUS_TAG)
    public void switchTab(String title, String id) {
        //跳到具体的tab
        int selectPosition = 0;
        for (int i = 0; i < mTabEntities.size(); i++) {
            CustomTabEntity customTabEntity = mTabEntities.get(i);
            if (customTabEntity.getTabTitle().equals(title)) {
                selectPosition = i;
                break;
            }
        }
        resultViewPager.setCurrentItem(selectPosition, true);
    }


    /**
     * 展示搜索历史
     */
    private void showSearchHistory() {
        // Existing chips are removed first so that a second call, such as after clearing, does not
        // add duplicates.
        mFlowLayout.removeAllViews();
        List<AppSearchRecordModel> list = ApplicationEx.getInstance().getUserDaoHelper().getMyDao()
                .getSearchRecords(1);
        // With no records the whole history container is hidden and no chips are built.
        if (Utils.isListEmpty(list)) {
            searchRecordContainer.setVisibility(View.GONE);
            return;
        }

        searchRecordContainer.setVisibility(View.VISIBLE);

        int height = SizeUtils.dp2px(30);
        int paddingSize = SizeUtils.dp2px(15);
        int fontColor = Color.parseColor("#777777");

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, height);
        // The left and right margins are converted from dp, but the bottom margin of 20 is in raw
        // pixels.
        params.setMargins(SizeUtils.dp2px(5),0,SizeUtils.dp2px(5),20);

        for (AppSearchRecordModel entity : list) {
            final TextView mView = new TextView(this);
            mView.setPadding(paddingSize, 0, paddingSize, 0);
            mView.setTextColor(fontColor);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mView.setText(entity.getContent());
            mView.setGravity(Gravity.CENTER_VERTICAL);
            mView.setLines(1);
            mView.setBackgroundResource(R.drawable.v6_app_search_records_bg);
            mFlowLayout.addView(mView, params);

            mView.setOnClickListener(v -> {
                CustomEventUtil.onEvent(v.getContext(), "搜索_搜索历史6_0");

                Utils.hideInput(AppSearchActivity.this, searchEditText);

                // Puts the chip text into the field and moves the cursor to its end, or to
                // position 0 when the text is empty, so the field matches the search that follows.
                searchEditText.setText(mView.getText().toString());
                if (StringUtils.isEmpty(searchEditText.getText().toString())) {
                    searchEditText.setSelection(0);
                } else {
                    searchEditText.setSelection(searchEditText.getText().length());
                }

                search(mView.getText().toString());
            });
        }

    }

    /**
     * 搜索
     */
    private void search(final String searchContent) {

        // The record is saved before the request is sent, so it stays in history even if the
        // request fails.
        saveSearchRecord(searchContent);

        showProgressDialog();
        mRxManager.add(homeService.search(searchContent, 1,
                1, ApplicationEx.getInstance().getServerId())
                .subscribe(new ResponseSubscriber<List<SearchResultDto>>() {

                    @Override
                    protected void responseOnNext(List<SearchResultDto> responseBeans) {

                        dismissProgressDialog();

                        // Keyed by content type across all tabs; when two tabs contain the same
                        // content type, the later tab's group replaces the earlier one here.
                        Map<Integer, SearchAllResult> data = new HashMap<>(4);

                        for (SearchResultDto dto : responseBeans) {
                            String tabTitle = dto.getTabTitle();
                            List<SearchItemDto> dataList = dto.getItems();

                            // LinkedHashMap keeps content types in the order first seen within
                            // this tab, and each list keeps items in response order. Example:
                            // items of types 3, 1, 3 give {3: [first, third], 1: [second]}.
                            LinkedHashMap<Integer, List<SearchItemDto>> filter = new LinkedHashMap<>();
                            List<SearchItemDto> tempList;
                            for (SearchItemDto searchItemDto : dataList) {

                                if (filter.containsKey(searchItemDto.getContentType())) {
                                    tempList = filter.get(searchItemDto.getContentType());
                                } else {
                                    tempList = new ArrayList<>();
                                }
                                tempList.add(searchItemDto);
                                // put also runs when the key already exists; it just maps the key
                                // to the same list again.
                                filter.put(searchItemDto.getContentType(), tempList);
                            }


                            //封装数据
                            for (Integer integer : filter.keySet()) {
                                SearchAllResult searchAllResult = new SearchAllResult();
                                searchAllResult.setItemType(integer);
                                searchAllResult.setTabType(tabTitle);
                                searchAllResult.setData(filter.get(integer));
                                data.put(integer, searchAllResult);
                            }
                        }


                        List<SearchAllResult> searchAllResults = new ArrayList<>();
                        // Example: if data holds keys 2, 3 and 7, the result is [3, 2], because 3
                        // comes before 2 in itemOrder and 7 is not in it.
                        for (int i :
                                itemOrder) {
                            if (data.containsKey(i)) {
                                searchAllResults.add(data.get(i));
                            }
                        }



                        SearchResultParcelable parcelable = new SearchResultParcelable();
                        parcelable.setSearchAllResults(searchAllResults);

                        showSearchResults(parcelable, responseBeans, searchContent);

                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        ToastUtil.show(error);
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchRecord(String record) {
        // Each record is stamped with the current time in milliseconds and given type 1, which is
        // the type the history screen reads and clears.
        AppSearchRecordModel model = new AppSearchRecordModel();
        model.setContent(record);
        model.setDate(System.currentTimeMillis());
        model.setType(1);
        ApplicationEx.getInstance().getUserDaoHelper().getMyDao().saveSearchRecord(model);
    }

    /**
     * 展示搜索结果
     */
    private void showSearchResults(final SearchResultParcelable parcelable, List<SearchResultDto> searchResultsData,
                                   final String searchContent) {


        List<Fragment> fragmentList = new ArrayList<>();
        // A previous result set is discarded: its tabs are cleared and the adapter is detached
        // before the new fragments and tabs are added.
        if (mTabEntities.size() > 0) {
            mTabEntities.clear();
            resultViewPager.setAdapter(null);
        }
        // Switches from the history view to the results view; history is not shown again unless
        // the activity reloads it.
        mFlowLayout.setVisibility(View.GONE);
        searchRecordContainer.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);


        //实例化 fragment
        fragmentList.add(SearchAllFragment.newInstance(parcelable, searchContent));
        mTabEntities.add(new TabEntity("全部", 0, 0));

        for (SearchResultDto searchResultsDatum : searchResultsData) {
            fragmentList.add(SearchTabFragment.newInstance(searchResultsDatum, searchContent));
            mTabEntities.add(new TabEntity(searchResultsDatum.getTabTitle(), 0, 0));
        }

        mTabs.setTabData(mTabEntities);
        // Removing the listener before adding it keeps exactly one registration across repeated
        // searches.
        resultViewPager.removeOnPageChangeListener(this);
        resultViewPager.addOnPageChangeListener(this);
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                resultViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // A new adapter for each search makes the pager rebuild its pages from fragmentList.
        resultViewPager.setAdapter(new SearchResultFragmentAdapter(getSupportFragmentManager(), fragmentList));
        resultViewPager.setCurrentItem(0);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    /**
     * Holds the fragments for one result set. FragmentStatePagerAdapter may destroy fragments that
     * are off screen and save their state.
     */
    class SearchResultFragmentAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragments;

        SearchResultFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the activity's mTabEntities, which showSearchResults fills in step
            // with the fragment list.
            return mTabEntities.get(position).getTabTitle();
        }
    }

    @Override
    public void onPageSelected(int position) {

        // Guards against page callbacks arriving while no tab data exists.
        if (Utils.isListEmpty(mTabEntities)) {
            return;
        }

        // Keeps the tab strip in step when the user swipes; tab taps go the other way, through
        // onTabSelect.
        mTabs.setCurrentTab(position);
        if (USER.equals(mTabEntities.get(position).getTabTitle())) {

        }
        String title = mTabEntities.get(position).getTabTitle();
        // Analytics are logged only for the content, user and goods tabs; the combined tab and any
        // other tab log nothing.
        if (CONTENT.equals(title)) {
            //统计
            CustomEventUtil.onEvent(this, "搜索_内容6_0");
        } else if (USER.equals(title)) {
            //统计
            CustomEventUtil.onEvent(this, "搜索_用户6_0");
        } else if (GOODS.equals(title)) {
            //统计
            CustomEventUtil.onEvent(this, "搜索_商品6_0");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
