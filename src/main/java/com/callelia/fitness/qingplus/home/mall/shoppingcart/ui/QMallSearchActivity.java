/*
 * Runs a store search screen with two modes: a keyword panel showing saved history and
 * server-supplied hot keywords, and a result list driven by a ListPageHelper. The keyboard search
 * key, a tap on any keyword chip, and an empty query all end in search(). search() saves the
 * keyword locally, requests results from HomeService and then appends recommendations below them.
 * updateStatus switches which panel is visible, and it re-reads history each time the keyword
 * panel comes back. init injects the services before the first request, which loadHotKeywords
 * makes straight away.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.search.models.SearchResultItemModel_;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered with the page helper as its data-load listener in initRecyclerView; loadData below is
 * the callback, and it runs a search.
 */
public class QMallSearchActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Package-private so the members injector in this package can assign it directly; it stays
     * null until init calls inject.
     */
    @Inject
    QMallService qMallService;

    @Inject
    HomeService homeService;

    /**
     * These view fields are filled by the view binding class from resource ids, so each id must
     * exist in the layout returned by getLayoutId.
     */
    EditText searchEditText;
    TextView cancelTextView;
    ImageButton clearSearchKeywordBtn;

    RelativeLayout searchRecordLayout;

    RelativeLayout layoutSearchRecordContainer;
    TextView textClearHistroyKeywords;
    FlowLayout layoutHistroyKeywords;

    LinearLayout layoutHotSearchContainer;
    TextView textHotKeywordTitle;
    FlowLayout layoutHotKeywords;
    RecyclerView recyclerViewSearchResult;

    /**
     * Per-user DAO taken in init; it stores the search history shown in the keyword panel.
     */
    private IMyDao myDao;

    /**
     * The key defaultSearchKey must match the one initTitleBar reads back; the value becomes the
     * hint and the fallback query.
     */
    public static void launchActivity(Context ctx, String defaultSearchKey) {
        Bundle data = new Bundle();
        data.putString("defaultSearchKey", defaultSearchKey);

        Utils.jumpUI(ctx, QMallSearchActivity.class, data);
    }

    private BaseEpoxyAdapter searchResultAdapter = new BaseEpoxyAdapter();
    private ListPageHelper searchResultListPageHelper;
    /**
     * Trimmed current text of the search box, kept in sync by the TextWatcher; search() replaces
     * it with the default key when it is empty.
     */
    private String keywords;

    /**
     * Holds the last state applied by updateStatus; 0 means none has been applied yet.
     */
    private int currentStatus = 0;
    public static final int STATUS_SEARCH = 1;
    public static final int STATUS_SEARCH_RESULT = 2;

    //默认搜索关键字
    private String mDefaultSearchKey = "五日轻盈餐";

    /**
     * Chip sizes are converted from dp once, per instance: each chip is 30 dp tall, has 15 dp of
     * inner padding, and sits 5 dp from its neighbours on each side.
     */
    int height = SizeUtils.dp2px(30);
    int padding = SizeUtils.dp2px(15);
    int margin = SizeUtils.dp2px(5); //在两边分别留出5dp的空隙
    /**
     * One params object is reused for every chip in both flow layouts, so both add methods reset
     * its margins before each addView.
     */
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            height);

    /**
     * Order matters: injection must come before initData, because loadHotKeywords uses
     * qMallService at once, and the page helper must exist before listeners that call onRefresh
     * can fire. History is read in updateStatus and again in initData. The keyboard is raised
     * through a main-thread handler 300 ms later instead of at once.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);

        myDao = applicationEx.getUserDaoHelper().getMyDao();

        initTitleBar();
        initRecyclerView();

        setListener();

        updateStatus(QMallSearchActivity.STATUS_SEARCH);
        initData();

        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(QMallSearchActivity.this), 300);

    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so the bus no longer refers to this finished
        // activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTitleBar() {
        // Without extras the built-in default stays; with extras but no such key, getString
        // returns null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDefaultSearchKey = bundle.getString("defaultSearchKey");
        }

        searchEditText.setHint(mDefaultSearchKey);

        // Clearing the text also returns to the keyword panel, and the TextWatcher then sees empty
        // text and hides this button.
        clearSearchKeywordBtn.setOnClickListener(v -> {
            searchEditText.setText("");
            updateStatus(QMallSearchActivity.STATUS_SEARCH);
        });

        // Hides the keyboard first, then closes the screen without searching.
        cancelTextView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(QMallSearchActivity.this);
            finish();
        });

        //状态栏变黑主题
        StatusBarUtil.setStatusBarLightMode(this);
    }

    private void initRecyclerView() {
        // The helper drives the result adapter. Its empty view and load-more are both off, so only
        // one page is shown, and search() draws its own placeholder row when there are no results.
        searchResultListPageHelper = new ListPageHelper(recyclerViewSearchResult, searchResultAdapter, this);
        searchResultListPageHelper.setShowEmptyView(false);
        searchResultListPageHelper.setIsLoadMoreEnabled(false);
    }

    private void setListener() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing "  tea " stores "tea" and shows the clear button; input made
                // only of blanks stores an empty string and hides it.
                keywords = editable.toString().trim();
                if (StringUtils.isEmpty(keywords)) {
                    clearSearchKeywordBtn.setVisibility(View.GONE);
                } else {
                    clearSearchKeywordBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEditText.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's search key starts a search and is consumed; any
                        // other action returns false and falls through to default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            searchResultListPageHelper.onRefresh();
                            return true;
                        }
                        return false;
                    }
                });

        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch switches back to the keyword panel; returning false lets the EditText
                // still handle the touch for focus and cursor placement.
                updateStatus(QMallSearchActivity.STATUS_SEARCH);
                return false;
            }
        });

    }

    /**
     * Switches panels by visibility; entering the keyword panel re-reads history, so the keyword
     * saved by the last search appears. Any value other than the two constants changes nothing.
     */
    private void updateStatus(int requestStatus) {
        switch (requestStatus) {
            case QMallSearchActivity.STATUS_SEARCH:
                currentStatus = QMallSearchActivity.STATUS_SEARCH;
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.VISIBLE);
                loadHistoryKeywords();
                break;

            case QMallSearchActivity.STATUS_SEARCH_RESULT:
                currentStatus = QMallSearchActivity.STATUS_SEARCH_RESULT;
                recyclerViewSearchResult.setVisibility(View.VISIBLE);
                searchRecordLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void initData() {
        loadHistoryKeywords();
        loadHotKeywords();
    }

    private void loadHistoryKeywords() {

        // Old chips are removed first so repeated calls do not duplicate history entries.
        if (layoutHistroyKeywords.getChildCount() > 0) {
            layoutHistroyKeywords.removeAllViews();
        }

        // Reads records of type 5, the same type that saveSearchHistoryKeyword writes and
        // clearHistoryKeyword deletes, so the three must stay in step.
        List<AppSearchRecordModel> searchRecordModelList = myDao.getSearchRecords(5);

        if (Utils.isListEmpty(searchRecordModelList)) {
            layoutSearchRecordContainer.setVisibility(View.GONE);
        } else {
            layoutSearchRecordContainer.setVisibility(View.VISIBLE);
            for (AppSearchRecordModel model : searchRecordModelList) {
                String keyword = model.getContent();
                // Blank stored entries are skipped, so the container can be visible with fewer
                // chips than records.
                if (StringUtils.isEmpty(keyword)) {
                    continue;
                }
                addSearchHistoryKeywordToFLow(keyword);
            }

        }

    }

    /**
     * Called only from initData. On success the hot chips are rebuilt and the title shown; on
     * error the title is hidden and the server message toasted. Both paths dismiss the progress
     * dialog.
     */
    private void loadHotKeywords() {

        showProgressDialog();
        mRxManager.add(qMallService.getQMallHotSearch()
                .subscribe(new ResponseSubscriber<List<String>>() {

                    @Override
                    protected void responseOnNext(List<String> data) {

                        // Clearing first means a repeated response replaces the chips instead of
                        // appending to them.
                        layoutHotKeywords.removeAllViews();
                        textHotKeywordTitle.setVisibility(View.VISIBLE);
                        for (String keyword : data) {
                            addHotKeyword(keyword);
                        }

                        textHotKeywordTitle.setVisibility(View.VISIBLE);

                        dismissProgressDialog();

                    }

                    @Override
                    protected void responseOnError(int code, String errMsg) {
                        textHotKeywordTitle.setVisibility(View.GONE);
                        dismissProgressDialog();
                        ToastUtil.show("" + errMsg);
                    }
                }));

    }

    /**
     * Deletes stored type-5 records and hides the history section; the chip views stay in the flow
     * layout until loadHistoryKeywords next removes them.
     */
    private void clearHistoryKeyword() {
        layoutSearchRecordContainer.setVisibility(View.GONE);
        myDao.clearSearchRecordsByType(5);

    }

    /**
     * Maps each DTO to one result row model; null input yields an empty list.
     */
    private List<EpoxyModel<?>> buildSearchItemModel(List<SearchItemDto> searchItems) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        if (searchItems != null) {
            for (SearchItemDto dto : searchItems) {
                models.add(new SearchResultItemModel_().searchItemDto(dto));
            }
        }
        return models;
    }

    @Override
    public void loadData(boolean isRefresh) {
        search();
    }

    /**
     * Clears old rows, falls back to the default key for an empty query, shows the result panel,
     * saves the keyword to history, then requests results. Example: with an empty box, the box is
     * filled with the default key, and that text is both searched and saved.
     */
    private void search() {
        searchResultAdapter.removeAllModel();
        if (StringUtils.isEmpty(keywords)) {
            keywords = mDefaultSearchKey;
            // setText fires the TextWatcher synchronously, so keywords is overwritten with the
            // trimmed text and the clear button becomes visible.
            searchEditText.setText(keywords);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("flag", "" + keywords);

        updateStatus(QMallSearchActivity.STATUS_SEARCH_RESULT);
        KeyboardUtils.hideSoftInput(searchEditText);

        // Saved before the request, so the keyword is recorded even when the search fails.
        saveSearchHistoryKeyword(keywords);

        showProgressDialog();
        // The request asks for search type 4, and the handler below keeps only entries whose type
        // is 4.
        mRxManager.add(homeService.search(keywords, 4, 1, ApplicationEx.getInstance().getServerId())
                .subscribe(new ResponseSubscriber<List<SearchResultDto>>() {
                    @Override
                    protected void responseOnNext(List<SearchResultDto> searchResults) {
                        dismissProgressDialog();

                        // Each type-4 entry either fills the list through ensureList or, when it
                        // has no items, adds the empty-result layout; recommendations are then
                        // appended after either one. Entries of other types add nothing.
                        for (SearchResultDto dto : searchResults) {
                            if (dto.getSearchType() == 4) {
                                //查询套餐计划
                                List<SearchItemDto> items = dto.getItems();
                                if (items != null && items.size() > 0) {
                                    searchResultListPageHelper.ensureList(buildSearchItemModel(items));
                                } else {
                                    searchResultListPageHelper.addModel(new CommonViewModel_(R.layout.view_qmall_search_empty));
                                }

                                //查询热门推荐
                                loadSearchRecommend();
                            }
                        }

                    }

                    @Override
                    protected void responseOnError(int code, String errMsg) {
                        ToastUtil.show(errMsg);
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * Appends a title row and then one row per recommended item after the search rows. A null or
     * empty item list adds nothing, and an error leaves the list unchanged.
     */
    private void loadSearchRecommend() {
        mRxManager.add(homeService.getSearchRecommend()
                .subscribe(new ResponseSubscriber<SearchResultDto>() {
                    @Override
                    protected void responseOnNext(SearchResultDto searchResult) {
                        List<SearchItemDto> items = searchResult.getItems();
                        if (items != null && items.size() > 0) {
                            searchResultListPageHelper.addModel(new CommonViewModel_(R.layout.view_qmall_search_recomend_title));
                            for (SearchItemDto dto : items) {
                                searchResultListPageHelper.addModel(new SearchResultItemModel_().searchItemDto(dto));
                            }
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String errMsg) {

                    }
                }));
    }

    /**
     * Wired by the view binding to the clear-history text only; clicks from any other id do
     * nothing.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.text_clear_histroy_keywords) {
            clearHistoryKeyword();

        }
    }

    /**
     * Each search adds one type-5 record stamped with the current time; nothing here checks for an
     * existing identical keyword.
     */
    private void saveSearchHistoryKeyword(String keyword) {
        AppSearchRecordModel appSearchRecordModel = new AppSearchRecordModel();
        appSearchRecordModel.setDate(DateUtils.getCurrentLong());
        appSearchRecordModel.setContent(keyword);
        appSearchRecordModel.setType(5);
        myDao.saveSearchRecord(appSearchRecordModel);

    }

    private void addSearchHistoryKeywordToFLow(String keyword) {
        // Margins are reset here because lp is shared with the hot keyword chips.
        lp.setMargins(margin, 0, margin, 0); //在两边分别留出5dp的空隙
        TextView keywordView = generateKeywordView(keyword);
        layoutHistroyKeywords.addView(keywordView, lp);

    }

    private void addHotKeyword(String keyword) {
        lp.setMargins(margin, 0, margin, 0); //在两边分别留出5dp的空隙
        TextView keywordView = generateKeywordView(keyword);
        layoutHotKeywords.addView(keywordView, lp);
    }

    /**
     * Builds one single-line chip with fixed padding, 12 sp text and the shared background. A tap
     * copies its text into the box, puts the cursor at the end and refreshes the page helper, so
     * history and hot chips start the same search as the keyboard action.
     */
    private TextView generateKeywordView(String keyword) {
        final TextView view = new TextView(this);
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(getResources().getColor(R.color.text_content));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setText(keyword);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setLines(1);
        view.setClickable(true);
        view.setBackgroundResource(R.drawable.v6_app_search_records_bg);
        view.setOnClickListener(v -> {
            String text = view.getText().toString();
            searchEditText.setText(text);
            searchEditText.setSelection(text.length());

            //发起搜索
            searchResultListPageHelper.onRefresh();

            view.getParent();
        });

        return view;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the view binding class looks up.
        return R.layout.activity_qmall_search;
    }
}
