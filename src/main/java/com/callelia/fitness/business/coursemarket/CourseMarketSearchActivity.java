/*
 * Runs the course search screen. It starts in a history view that shows saved type-3 keywords and
 * the server's hot keywords. While the user types, it shows related-word suggestions. On a search
 * it replaces the suggestions with course results in the same RecyclerView. The shared keywords
 * field is the query: the text watcher keeps it equal to the trimmed box text, and search() reads
 * it, falls back to the default term when it is empty, and saves it to history. updateStatus
 * switches between the history panel and the result list, and every network call goes through
 * thinService and is added to mRxManager.
 */
package com.callelia.fitness.business.coursemarket;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.callelia.fitness.business.coursemarket.dto.SearchRelatedWordDto;
import com.callelia.fitness.business.coursemarket.models.SearchRelatedWordModel_;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.search.models.SearchResultItemModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.common.models.SearchRecomendTitleModel_;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements OnDataLoadListener so the page helper built in initRecyclerView calls back into
 * loadData, which is where searches from the keyboard action and keyword chips end up.
 */
public class CourseMarketSearchActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Values for updateStatus: 1 shows the history and hot-keyword panel, 2 shows the result list.
     * currentStatus starts at 0, which matches neither.
     */
    public static final int STATUS_SEARCH = 1;
    public static final int STATUS_SEARCH_RESULT = 2;
    /**
     * These view fields, down to recyclerViewSearchResult, are assigned by
     * CourseMarketSearchActivity_ViewBinding and set back to null by its unbind.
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
     * Wraps searchResultAdapter. Related-word rows and search results both go through this helper,
     * so each producer clears the adapter before adding rows.
     */
    private ListPageHelper searchResultListPageHelper;
    private BaseEpoxyAdapter searchResultAdapter = new BaseEpoxyAdapter();
    private BaseEpoxyAdapter recordsAdapter = new BaseEpoxyAdapter();

    /**
     * Set by CourseMarketSearchActivity_MembersInjector when init calls inject. Every request on
     * this screen goes through it, so no request may run before injection.
     */
    @Inject
    ThinService thinService;

    /**
     * The current query, already trimmed. It is written by the text watcher, by a tap on a related
     * word, and by search() when it falls back to the default term.
     */
    private String keywords;
    private IMyDao myDao;
    private List<PlanDto> mPlanList = new ArrayList<>();

    private int currentStatus = 0;
    /**
     * True while the box is filled in by code, so the text watcher sends no related-word request.
     */
    private boolean mFillingKeyword = false;
    /**
     * Serves as both the hint and the fallback query. It starts as a built-in term and is replaced
     * by the server's default name when that call succeeds.
     */
    private String mDefaultSearchKey = "减脂";

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, CourseMarketSearchActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_market_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        this.setSwipeBackEnable(false);
        RxBus.getDefault().register(this);
        // Injection must come before initData and before any search, since both call thinService.
        getActivityComponent().inject(this);
        // myDao must be set before updateStatus(STATUS_SEARCH), which reads history records
        // through it.
        myDao = applicationEx.getUserDaoHelper().getMyDao();
        initTitleBar();
        initRecyclerView();
        setListener();
        // Starts in the history view. initData then loads history again, along with hot keywords
        // and the default name, so history is built twice at startup; each pass clears the flow
        // first.
        updateStatus(STATUS_SEARCH);
        initData();
        // The Handler is created here on the main thread, so the delayed keyboard call runs on
        // that thread after init has returned.
        new Handler().postDelayed(() -> {
            KeyboardUtils.showSoftInput(CourseMarketSearchActivity.this);
        }, 300);//延迟弹出软键盘

    }


    @Override
    public void onDestroy() {
        // Pairs with the register call in init.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTitleBar() {
        searchEditText.setHint(mDefaultSearchKey);
        // Emptying the box fires the text watcher, which hides this button. The method then clears
        // the results and shows the history view again.
        clearSearchKeywordBtn.setOnClickListener(v -> {
            searchEditText.setText("");
            searchResultAdapter.removeAllModel();
            updateStatus(STATUS_SEARCH);
        });
        cancelTextView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            this.finish();
        });
        StatusBarUtil.setStatusBarLightMode(this);
    }

    private void initRecyclerView() {
        // The activity itself is passed as the load listener, and its loadData runs search().
        searchResultListPageHelper = new ListPageHelper(recyclerViewSearchResult, searchResultAdapter, this);
        // Load-more is turned off, and loadData ignores its isRefresh flag in any case.
        searchResultListPageHelper.setIsLoadMoreEnabled(false);
    }

    private void setListener() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs on every change, including setText calls from code. Trimming means a box
                // holding only spaces counts as empty; for example, "  yoga " becomes "yoga".
                keywords = s.toString().trim();
                if (StringUtils.isEmpty(keywords)) {
                    clearSearchKeywordBtn.setVisibility(View.GONE);
                } else {
                    // Each non-empty edit made by the user sends its own related-word request.
                    clearSearchKeywordBtn.setVisibility(View.VISIBLE);
                    //实时获取相关词
                    if (!mFillingKeyword) {
                        loadRelatedWords(keywords);
                    }
                }
            }
        });
        // Only the keyboard's search action is consumed. Returning false for any other action
        // leaves it to the default handling.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchResultListPageHelper.onRefresh();
                return true;
            }
            return false;
        });

        // Any touch returns to the history view and rebuilds the history chips. Returning false
        // lets the EditText still handle the touch, so it places the cursor and can bring up the
        // keyboard.
        searchEditText.setOnTouchListener((v, event) -> {
            updateStatus(STATUS_SEARCH);
            return false;
        });


    }

    //获取相关搜索词
    private void loadRelatedWords(String relatedWords) {
        // Removes the previous suggestions or results before the new request is sent.
        searchResultAdapter.removeAllModel();


        mRxManager.add(thinService.sportRelatedSearch(relatedWords)
                .subscribe(new ResponseSubscriber<SearchRelatedWordDto>() {
                    @Override
                    protected void responseOnNext(SearchRelatedWordDto t) {
                        // The list is shown and the history hidden before the emptiness check, so
                        // an empty result leaves an empty list on screen. currentStatus is not
                        // changed here.
                        recyclerViewSearchResult.setVisibility(View.VISIBLE);
                        searchRecordLayout.setVisibility(View.GONE);
                        List<String> result = t.getResult();
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        for (int j = 0; j < result.size(); j++) {
                            SearchRelatedWordModel_ word = new SearchRelatedWordModel_();
                            final String resultWord = result.get(j);
                            // Each row gets the typed text and its own suggestion. Tapping a row
                            // searches that suggestion without writing it into the box. For
                            // example, typing "yo" with the result ["yoga", "yoga mat"] gives two
                            // rows, and tapping the second sets keywords to "yoga mat".
                            word.relatedWord(relatedWords).resultWord(resultWord).onClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    searchResultAdapter.removeAllModel();
									keywords=resultWord;
                                    search();
                                }
                            });
                            searchResultListPageHelper.addModel(word);
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String message) {

                    }
                }));
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Every load runs a full search, whatever the value of isRefresh.
        search();
    }
    //切换搜索记录与搜索结果的显示
    private void updateStatus(int newStatus) {
        // Any other value leaves the screen unchanged.
        switch (newStatus) {
            case STATUS_SEARCH:
                currentStatus = STATUS_SEARCH;
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.VISIBLE);
                // Entering the history view always rebuilds the chips, so the record saved by the
                // last search appears.
                loadHistoryKeywords();
                break;
            case STATUS_SEARCH_RESULT:
                currentStatus = STATUS_SEARCH_RESULT;
                recyclerViewSearchResult.setVisibility(View.VISIBLE);
                searchRecordLayout.setVisibility(View.GONE);
                break;
        }
    }


    private void initData() {
        loadSearchDefaultName();
        loadHistoryKeywords();
        loadHotKeywords();
    }

    private void loadSearchDefaultName() {
        mRxManager.add(thinService.getSportSearchDefaultName()
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void responseOnNext(String str) {
                        // On success the server's term replaces both the hint and the fallback
                        // used by search(). On error the built-in term stays.
                        mDefaultSearchKey = str;
                        searchEditText.setHint(mDefaultSearchKey);
                    }

                    @Override
                    public void responseOnError(int code, String message) {

                    }
                }));
    }

    private void loadHistoryKeywords() {
        // Old chips are removed before new ones are added, so repeated calls do not stack
        // duplicates.
        if (layoutHistroyKeywords.getChildCount() > 0) {
            layoutHistroyKeywords.removeAllViews();
        }
        // Type 3 is the same record type this screen saves in saveSearchHistoryKeyword and deletes
        // in clearHistoryKeyword.
        List<AppSearchRecordModel> records = myDao.getSearchRecords(3);
        if (Utils.isListEmpty(records)) {
            layoutSearchRecordContainer.setVisibility(View.GONE);
        } else {
            layoutSearchRecordContainer.setVisibility(View.VISIBLE);

            for (AppSearchRecordModel model : records) {
                String keyword = model.getContent();
                // Blank records are skipped. If every record is blank, the container is still
                // shown, but with no chips.
                if (StringUtils.isEmpty(keyword)) {
                    continue;
                }
                addSearchHistoryKeywordToFLow(keyword);
            }
        }

    }

    private void loadHotKeywords() {
        // Both callbacks below dismiss this dialog.
        showProgressDialog();
        mRxManager.add(thinService.getCourseMarketHotSearch()
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    protected void responseOnNext(List<String> t) {
                        layoutHotKeywords.removeAllViews();
                        textHotKeywordTitle.setVisibility(View.VISIBLE);
                        for (String hotKeyword : t) {
                            addHotKeyword(hotKeyword);
                        }
                        textHotKeywordTitle.setVisibility(View.VISIBLE);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        textHotKeywordTitle.setVisibility(View.GONE);
                        dismissProgressDialog();
                        // Prefixing with an empty string turns a null message into the text "null"
                        // instead of passing null.
                        ToastUtil.show("" + message);
                    }
                }));
    }

    private void clearHistoryKeyword() {
        // This only hides the container and deletes the stored records. The chips stay in the flow
        // until loadHistoryKeywords clears it.
        layoutSearchRecordContainer.setVisibility(View.GONE);
        myDao.clearSearchRecordsByType(3);
    }

    //搜索课程
    private void search() {
        searchResultAdapter.removeAllModel();
        if (StringUtils.isEmpty(keywords)) {
            // An empty query falls back to the default term. The text watcher sends no
            // related-word request for this filled-in term.
            keywords = mDefaultSearchKey;
            mFillingKeyword = true;
            searchEditText.setText(mDefaultSearchKey);
            mFillingKeyword = false;
        }
        // Switches to the result list and hides the keyboard before the request is sent.
        updateStatus(STATUS_SEARCH_RESULT);
        KeyboardUtils.hideSoftInput(searchEditText);
        // Every search is saved as a type-3 record before its request is sent, including one that
        // fell back to the default term.
        saveSearchHistoryKeyword(keywords);


        showProgressDialog();
        mRxManager.add(thinService.sportSearch(keywords)
                .subscribe(new ResponseSubscriber<List<SearchResultDto>>() {
                    @Override
                    protected void responseOnNext(List<SearchResultDto> t) {

                        dismissProgressDialog();
                        for (SearchResultDto searchResultDto : t) {
                            // Only entries with search type 5 are rendered; entries of any other
                            // type are skipped.
                            if (searchResultDto.getSearchType() == 5) {
                                //课程内容

                                List<SearchItemDto> courseMarketList = searchResultDto.getItems();
                                // The title starts as the plain recommendation label and becomes
                                // the query-specific label only when direct matches exist. For
                                // example, a query with 2 matches and 3 recommendations gives 2
                                // match rows, then the title row, then 3 recommendation rows.
                                String title = "为您推荐";
                                if (courseMarketList != null && courseMarketList.size() > 0) {
                                    title = "与\"" + keywords + "\"相关的课程";
                                    // Direct matches are handed to ensureList as one list, each
                                    // built with searchKey set to the query.
                                    searchResultListPageHelper.ensureList(buildCourseMarketItemModel(courseMarketList));
                                } else {
                                    //没有搜索到数据
                                    searchResultListPageHelper.addModel(new CommonViewModel_(R.layout.view_sport_search_empty));
                                }

                                //推荐的课程
                                List<SearchItemDto> recommList = searchResultDto.getRecommItems();
                                if (recommList != null && recommList.size() > 0) {
                                    // The title row is added only when there are recommendations
                                    // to follow it. Recommendation rows are built with
                                    // ishighlight(false) and no searchKey.
                                    searchResultListPageHelper.addModel(new SearchRecomendTitleModel_().title(title));
                                    for (SearchItemDto searchItemDto : recommList) {
                                        searchResultListPageHelper.addModel(new SearchResultItemModel_()
                                                .searchItemDto(searchItemDto)
                                                .ishighlight(false));
                                    }
                                }
                            }
                        }


                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        // On error, the message is shown and the dialog dismissed; the cleared
                        // result list stays empty.
                        ToastUtil.show(message);
                        dismissProgressDialog();
                    }
                }));

    }

    //课程市场展示
    private List<EpoxyModel<?>> buildCourseMarketItemModel(List<SearchItemDto> list) {
        // Returns an empty list for null input. Each item carries the current keywords as its
        // searchKey.
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (list != null) {
            for (SearchItemDto searchItemDto : list) {
                models.add(new SearchResultItemModel_().searchItemDto(searchItemDto).searchKey(keywords));
            }
        }
        return models;
    }


    public void onClick(View view) {
        // Reached through the ViewBinding's listener on the clear-history text. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.text_clear_histroy_keywords:
                clearHistoryKeyword();
                break;
        }
    }

    private void saveSearchHistoryKeyword(String keyword) {
        AppSearchRecordModel appSearchRecordModel = new AppSearchRecordModel();
        // The record is stamped with the current time, and type 3 ties it to this screen's history
        // queries.
        appSearchRecordModel.setDate(DateUtils.getCurrentLong());
        appSearchRecordModel.setContent(keyword);
        appSearchRecordModel.setType(3);
        myDao.saveSearchRecord(appSearchRecordModel);
    }

    private void addSearchHistoryKeywordToFLow(String keyword) {
        // The shared lp has its margins set before each add: 5dp on the left and right, and none
        // on the top or bottom.
        lp.setMargins(margin, 0, margin, 0);
        TextView keywordTextView = generateKeywordView(keyword);
        layoutHistroyKeywords.addView(keywordTextView, lp);
    }

    private void addHotKeyword(String keyword) {
        lp.setMargins(margin, 0, margin, 0);
        TextView keywordTextView = generateKeywordView(keyword);
        layoutHotKeywords.addView(keywordTextView, lp);
    }

    /**
     * Field initializers run when the object is constructed, before init. lp is declared after
     * height, so it reads the height already computed. At a density of 2, these become 60px, 30px
     * and 10px.
     */
    int height = SizeUtils.dp2px(30);
    int padding = SizeUtils.dp2px(15);
    int margin = SizeUtils.dp2px(5);

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);

    private TextView generateKeywordView(String keyword) {
        TextView keywordTextView = new TextView(this);
        keywordTextView.setPadding(padding, 0, padding, 0);
        keywordTextView.setTextColor(getResources().getColor(R.color.text_content));
        keywordTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        keywordTextView.setText(keyword);
        keywordTextView.setGravity(Gravity.CENTER_VERTICAL);
        keywordTextView.setLines(1);
        keywordTextView.setClickable(true);
        keywordTextView.setBackgroundResource(R.drawable.v6_app_search_records_bg);
        keywordTextView.setOnClickListener(v -> {
            //填充关键字到搜索框并自动搜索
            String keyword1 = keywordTextView.getText().toString();

            // setText fires the text watcher, which sets keywords but sends no related-word request.
            mFillingKeyword = true;
            searchEditText.setText(keyword1);
            mFillingKeyword = false;
            // Moves the cursor past the last character; for "yoga" that is index 4.
            searchEditText.setSelection(keyword1.length());
            // keywords already holds the chip's text from the text watcher when the helper is
            // asked to refresh.
            searchResultListPageHelper.onRefresh();
            keywordTextView.getParent();

        });
        return keywordTextView;
    }

}
