package com.callelia.fitness.business.sportmanage.traditionsport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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
import com.google.gson.JsonObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordPublishingActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionsSportCategoryDto;
import com.callelia.fitness.business.sportmanage.traditionsport.models.TraditionSportAddedRecordModel_;
import com.callelia.fitness.business.sportmanage.traditionsport.models.TraditionSportListItemModel_;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.widget.SportRecordView;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.SharedPreferencesUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class TradtionSportSearchActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Screen states handled by updateStatus.
     */
    public static final int STATUS_SEARCH = 1;
    public static final int STATUS_SEARCH_RESULT = 2;
    public static final int STATUS_RECORD = 3;
    public static final String KEY_ADD_TRADITONSPORT = "KEY_ADD_TRADITONSPORT";
    @BindView(R.id.search_edit_text)
    EditText searchEditText;
    @BindView(R.id.clear_search_keyword_btn)
    ImageButton clearSearchKeywordBtn;
    @BindView(R.id.cancel_text_view)
    TextView cancelTextView;
    @BindView(R.id.layout_hot_keywords)
    FlowLayout layoutHotKeywords;
    @BindView(R.id.layout_histroy_keywords)
    FlowLayout layoutHistroyKeywords;
    @BindView(R.id.text_clear_histroy_keywords)
    TextView textClearHistroyKeywords;
    @BindView(R.id.layout_search_record_container)
    RelativeLayout layoutSearchRecordContainer;
    @BindView(R.id.recyclerViewSearchResult)
    RecyclerView recyclerViewSearchResult;
    @BindView(R.id.layout_hot_search_container)
    LinearLayout layoutHotSearchContainer;
    @BindView(R.id.text_hot_keyword_title)
    TextView textHotKeywordTitle;
    @BindView(R.id.search_record_layout)
    RelativeLayout searchRecordLayout;
    @BindView(R.id.recyclerViewRecorded)
    RecyclerView recyclerViewRecorded;
    @BindView(R.id.text_record_hint)
    TextView textRecordHint;
    @BindView(R.id.text_finish_add)
    TextView textFinishAdd;
    @BindView(R.id.sport_record_layout)
    RelativeLayout sportRecordLayout;

    @Inject
    SportManageService sportManageService;
    private BaseEpoxyAdapter searchResultAdapter = new BaseEpoxyAdapter();
    private BaseEpoxyAdapter recordsAdapter = new BaseEpoxyAdapter();
    private ListPageHelper SearchResultListPageHelper;
    private String keywords;
    private TraditionSportDto mAddTraditionSport;
    private SportRecordView sportRecordView;
    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private IMyDao myDao;

    private static final String SPLIT_CHAR = "#%#";
    /**
     * Maximum number of sports that can be added in one submission.
     */
    private static final int MAX_SIZE = 20;
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, SizeUtils.dp2px(30));

    int height = SizeUtils.dp2px(30);
    int padding = SizeUtils.dp2px(15);
    int margin = SizeUtils.dp2px(5);

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, height);
    AdapterNotifyListener listener = (viewTypeLayout, model) -> {
        // After a removal the totals are recounted. Removing the last entry makes countTotalCal
        // return the screen to search status.
        if (viewTypeLayout == 3) {//删除
            recordsAdapter.removeModel(model);
            countTotalCal();
        }
    };
    private int currentStatus = 0;
    private List<TraditionsSportCategoryDto> mTraditionsSportCategoryDtos;

    public TradtionSportSearchActivity() {


    }

    public static void launchActivity(Context context, TraditionSportDto traditionSportDto) {
        Intent startIntent = new Intent(context, TradtionSportSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ADD_TRADITONSPORT, traditionSportDto);
        startIntent.putExtras(bundle);
        context.startActivity(startIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tradition_sport_search;
    }

    @Override
    protected void onDestroy() {
        // Closes the reused popup. Unregistering matches the register call in init.
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.close();
        }
        KeyboardUtils.hideSoftInput(this);
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: the service is injected and myDao and the adapters are set up before
        // updateStatus or addSport, because those load history, request the catalogue and fill
        // recordsAdapter.
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAddTraditionSport = bundle.getParcelable(KEY_ADD_TRADITONSPORT);
        }
        initTitleBar();
        myDao = applicationEx.getUserDaoHelper().getMyDao();
        initRecyclerView();
        setListener();
        // A sport passed in opens straight into the record view. The catalogue is then fetched
        // only once the user switches back to search.
        if (mAddTraditionSport != null) {
            updateStatus(STATUS_RECORD);
            addSport(mAddTraditionSport, "");
        } else {
            updateStatus(STATUS_SEARCH);
            // The keyboard is requested 300 ms later rather than at once, so the request comes
            // after the screen is shown.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                KeyboardUtils.showSoftInput(TradtionSportSearchActivity.this);
            }, 300);
        }
        initData();


    }

    private void initTitleBar() {
        searchEditText.setHint("输入运动名称");
        clearSearchKeywordBtn.setOnClickListener(v -> {
            searchEditText.setText("");
            updateStatus(STATUS_SEARCH);
        });
        cancelTextView.setOnClickListener(v -> back());
        StatusBarUtil.setStatusBarLightMode(this);


    }

    private void initData() {
        loadHistoryKeywords();
        loadHotKeywords();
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
                keywords = s.toString().trim();

                if (StringUtils.isEmpty(keywords)) {
                    clearSearchKeywordBtn.setVisibility(View.GONE);
                } else {
                    clearSearchKeywordBtn.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isEmpty(keywords)) {
                    if (recordsAdapter.getItemCount() > 0) {
                        searchEditText.setHint("继续添加运动");
                    } else {
                        searchEditText.setHint("输入运动名称");
                    }
                }

            }
        });


        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // Returns true to consume the search action only when there is something to
                // search. Otherwise the editor's default handling runs.
                if (!StringUtils.isEmpty(keywords)) {
                    SearchResultListPageHelper.onRefresh();
                    return true;
                }
            }
            return false;
        });

        searchEditText.setOnTouchListener((v, event) -> {
            updateStatus(STATUS_SEARCH);
            // Returning false lets the field still take focus and place the cursor. Any touch
            // switches back to search status.
            return false;
        });
    }


    private void initRecyclerView() {

        SearchResultListPageHelper = new ListPageHelper(recyclerViewSearchResult, searchResultAdapter, this);
        SearchResultListPageHelper.setIsLoadMoreEnabled(false);
        recyclerViewRecorded.setAdapter(recordsAdapter);
        recyclerViewRecorded.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * 运动历史
     */
    private void loadHistoryKeywords() {
        if (layoutHistroyKeywords.getChildCount() > 0) {
            layoutHistroyKeywords.removeAllViews();
        }

        List<AppSearchRecordModel> appSearchRecordModels = myDao.getSearchRecords(4);

        // With no records in the database, keywords joined by SPLIT_CHAR in shared preferences are
        // copied into the database, then the query is repeated.
        if (Utils.isListEmpty(appSearchRecordModels)) {
            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this, "course_key_histroy");
            String histroyKeywords = sharedPreferencesUtil.getSPValue("key_histroy", "")
                    .toString();
            List<String> arrayList = null;
            if (!Utils.isEmpty(histroyKeywords)) {
                arrayList = Utils.convertArray(Utils.stringIntoArray(histroyKeywords, SPLIT_CHAR));
            }

            if (Utils.isListEmpty(arrayList)) {
                return;
            }
            for (String string : arrayList) {
                saveSearchHistoryKeyword(string);
            }
        }

        appSearchRecordModels = myDao.getSearchRecords(4);

        if (Utils.isListEmpty(appSearchRecordModels)) {
            layoutSearchRecordContainer.setVisibility(View.GONE);
            return;
        } else {
            layoutSearchRecordContainer.setVisibility(View.VISIBLE);
        }

        String keyword;

        for (AppSearchRecordModel appSearchRecordModel : appSearchRecordModels) {
            keyword = appSearchRecordModel.getContent();
            if (StringUtils.isEmpty(keyword)) {
                continue;
            }
            addSearchHistoryKeywordToFLow(keyword);
        }
    }

    private void loadHotKeywords() {
        layoutHotKeywords.removeAllViews();
        textHotKeywordTitle.setVisibility(View.VISIBLE);
        addHotKeyword("跑步");
        addHotKeyword("篮球");
        addHotKeyword("跳绳");
        addHotKeyword("网球");
        addHotKeyword("俯卧撑");
        addHotKeyword("乒乓球");
        addHotKeyword("游泳");
    }

    /**
     * 清除历史
     */
    private void clearHistoryKeyword() {
        layoutSearchRecordContainer.setVisibility(View.GONE);
        myDao.clearSearchRecordsByType(4);
        new SharedPreferencesUtil(this, "course_key_histroy").saveSPValue("key_histroy", "");

    }

    @OnClick({
            R.id.text_clear_histroy_keywords,
            R.id.text_finish_add
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_clear_histroy_keywords:
                clearHistoryKeyword();
                break;

            case R.id.text_finish_add:
                recordDiet();
                break;


        }

    }

    /**
     * Sends every recorded sport in one request. On success it opens the publishing screen, tells
     * listeners to refresh and closes. On error the list is kept so the user can retry.
     */
    private void recordDiet() {
        showProgressDialog();
        final ArrayList<TraditionSportDto> allSport = getAllSport();
        if (Utils.isListEmpty(allSport)) {
            return;
        }
        mRxManager.add(sportManageService.recordSportOnly(allSport).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject jsonObject) {
                dismissProgressDialog();
                SportRecordPublishingActivity.launchActivity(TradtionSportSearchActivity.this, allSport);
                RxBus.getDefault().post(true, "RXBUG_TAG_SPORT_REFRESH_RECORD");
                finish();

            }

            @Override
            protected void responseOnError(int ret_code, String ret_msg) {

                dismissProgressDialog();
                ToastUtil.show(ret_msg);

            }
        }));

    }


    @Override
    public void loadData(boolean isRefresh) {
        search();
    }

    /**
     * 搜索
     */
    private void search() {
        if (StringUtils.isEmpty(keywords)) {
            ToastUtil.show("请输入关键词");
            dismissProgressDialog();
            // The empty list still goes to the helper so the refresh it started is closed.
            SearchResultListPageHelper.ensureList(null);
            return;
        }
        updateStatus(STATUS_SEARCH_RESULT);
        KeyboardUtils.hideSoftInput(searchEditText);
        // Every search that runs stores its keyword as a history record.
        saveSearchHistoryKeyword(keywords);
        List<TraditionSportDto> traditionSportDtos = new ArrayList<>();
        if (mTraditionsSportCategoryDtos != null && mTraditionsSportCategoryDtos.size() > 0) {
            for (TraditionsSportCategoryDto traditionsSportCategoryDto : mTraditionsSportCategoryDtos) {
                List<TraditionSportDto> items = traditionsSportCategoryDto.getItems();
                for (TraditionSportDto item : items) {
                    if (item.getName().contains(keywords)) {
                        traditionSportDtos.add(item);
                    }
                }
            }
        }
        if (recyclerViewSearchResult.getAdapter() == searchResultAdapter) {
            SearchResultListPageHelper.ensureList(parseData(traditionSportDtos));
        }
    }

    private List<EpoxyModel<?>> parseData(List<TraditionSportDto> traditionSportDtos) {
        List<EpoxyModel<?>> list = new ArrayList<>();
        if (Utils.isListEmpty(traditionSportDtos)) {
            return list;
        }
        //清洗
        for (int i = 0; i < traditionSportDtos.size() - 1; i++)    //外循环是循环的次数
        {
            for (int j = traditionSportDtos.size() - 1; j > i; j--)  //内循环是 外循环一次比较的次数
            {

                if (traditionSportDtos.get(j).getName().equals(traditionSportDtos.get(i).getName())) {
                    traditionSportDtos.remove(j);

                }

            }

        }
        int n = traditionSportDtos.size();
        EpoxyModel<?> model;
        TraditionSportListItemModel_ traditionSportListItemModel_;

        for (int i = 0; i < n; i++) {
            TraditionSportDto traditionSportDto = traditionSportDtos.get(i);
            traditionSportListItemModel_ = new TraditionSportListItemModel_();
            // The random UUID makes every model id unique, even when two searches return the same
            // sport id.
            traditionSportListItemModel_.id(traditionSportDto.getId() + UUID.randomUUID().toString()).item(traditionSportDto).keywords(keywords)
                    .rxbusRecordWindowKey("RXBUS_EVENT_SEARCH_SHOW_SPORT_RECORD_POPWINDOW");
            model = traditionSportListItemModel_;
            list.add(model);


        }


        return list;
    }


    @Override
    public void onBackPressedSupport() {
        back();
    }

    private void back() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @RxBusReact(clazz = TraditionSportDto.class, tag = "RXBUS_EVENT_SEARCH_SHOW_SPORT_RECORD_POPWINDOW")
    public void showSportRecordPopwindow(TraditionSportDto traditionSportDto, String url) {
        if (commonBottomUpPopwindow == null) {
            sportRecordView = new SportRecordView(this);
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(this, sportRecordView);
        }
        sportRecordView.bindData(traditionSportDto);
        sportRecordView.setFromSearch(true);
        commonBottomUpPopwindow.showAtLocation(recyclerViewSearchResult, Gravity.CENTER, 0, 0);

    }

    /**
     * Only caches the catalogue. On error it stays null, so the next switch to search status
     * requests it again.
     */
    private void loadAllSport() {
        mRxManager.add(sportManageService.getAllTraditionSport()
                .subscribe(new ResponseSubscriber<List<TraditionsSportCategoryDto>>() {
                    @Override
                    protected void responseOnNext(List<TraditionsSportCategoryDto> traditionsSportCategoryDtos) {
                        dismissProgressDialog();
                        mTraditionsSportCategoryDtos = traditionsSportCategoryDtos;

                    }

                    @Override
                    protected void responseOnError(int ret_code, String ret_msg) {
                        dismissProgressDialog();
                        ToastUtil.show(ret_msg);
                    }
                }));


    }

    @RxBusReact(clazz = TraditionSportDto.class, tag = "RXBUS_EVENT_SEARCH_ADD_SPORT")
    public void addSport(TraditionSportDto traditionSportDto, String url) {
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }
        // The size check runs before the duplicate check, so at MAX_SIZE entries even re-adding a
        // sport already in the list is refused with the toast.
        if (recordsAdapter.getItemCount() >= MAX_SIZE) {
            ToastUtil.show("单次添加运动不得超过" + MAX_SIZE + "个");
            return;
        }
        // An entry with the same name is removed and a new one appended, so re-adding a sport
        // moves it to the end with the new data instead of listing it twice.
        int i = containsSport(traditionSportDto);
        if (i != -1) {
            recordsAdapter.removeModel(recordsAdapter.getModel(i));

        }
        recordsAdapter.addModel(new TraditionSportAddedRecordModel_().item(traditionSportDto).listener(listener));
        updateStatus(STATUS_RECORD);
        countTotalCal();
        searchEditText.setText("");
        searchEditText.setHint("继续添加运动");

    }

    /**
     * Returns the adapter index of the first recorded entry whose name equals the given sport's
     * name, or -1. Every model in recordsAdapter is cast to TraditionSportAddedRecordModel_, so
     * only that model type may be added to it.
     */
    private int containsSport(TraditionSportDto traditionSportDto) {
        for (int i = 0; i < recordsAdapter.getItemCount(); i++) {
            TraditionSportAddedRecordModel_ model = (TraditionSportAddedRecordModel_) recordsAdapter.getModel(i);
            TraditionSportDto traditionSportDto1 = model.item();
            if (traditionSportDto1 != null && !StringUtils.isEmpty(traditionSportDto1.getName())) {
                if (traditionSportDto.getName().equals(traditionSportDto1.getName())) {
                    return i;
                }
            }

        }
        return -1;
    }

    /**
     * Rebuilds the finish button and hint from the records list. An empty list disables the button
     * and goes back to search status.
     */
    public void countTotalCal() {
        List<EpoxyModel<?>> alltModel = recordsAdapter.getAlltModel();
        if (Utils.isListEmpty(alltModel)) {
            textFinishAdd.setText("还未添加运动");
            textRecordHint.setVisibility(View.GONE);
            textFinishAdd.setEnabled(false);
            searchEditText.setHint("输入运动名称");
            updateStatus(STATUS_SEARCH);
        } else {
            int totalCal = 0;
            int count = 0;
            for (EpoxyModel<?> epoxyModel : alltModel) {
                if (epoxyModel instanceof TraditionSportAddedRecordModel_) {
                    TraditionSportDto traditionSportDto = ((TraditionSportAddedRecordModel_) epoxyModel).item();
                    // 30 minutes at 8 per minute adds 240 to the total. The compound assignment
                    // casts each sum back to int.
                    totalCal += (traditionSportDto.getMinutes() * traditionSportDto.getMetsPerMinute());
                    count++;
                }
            }
            textFinishAdd.setEnabled(true);
            textFinishAdd.setText("完成（已添加" + count + "份运动，共" + totalCal + "千卡)");
            textRecordHint.setText("已添加" + count + "份运动");
            textRecordHint.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<TraditionSportDto> getAllSport() {
        List<EpoxyModel<?>> alltModel = recordsAdapter.getAlltModel();
        ArrayList<TraditionSportDto> traditionSportDtos = new ArrayList<>();

        for (EpoxyModel<?> epoxyModel : alltModel) {
            if (epoxyModel instanceof TraditionSportAddedRecordModel_) {
                TraditionSportDto traditionSportDto = ((TraditionSportAddedRecordModel_) epoxyModel).item();
                traditionSportDtos.add(traditionSportDto);
            }
        }
        return traditionSportDtos;

    }

    /**
     * Exactly one of the record panel, result list and search panel is visible per status.
     * Entering search reloads history and fetches the catalogue only while it is still null.
     */
    private void updateStatus(int status) {
        switch (status) {
            case STATUS_SEARCH:
                currentStatus = STATUS_SEARCH;
                sportRecordLayout.setVisibility(View.GONE);
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.VISIBLE);
                loadHistoryKeywords();
                if (mTraditionsSportCategoryDtos == null) {
                    loadAllSport();
                }
                break;

            case STATUS_SEARCH_RESULT:
                currentStatus = STATUS_SEARCH_RESULT;
                sportRecordLayout.setVisibility(View.GONE);
                recyclerViewSearchResult.setVisibility(View.VISIBLE);
                searchRecordLayout.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(searchEditText);
                break;
            case STATUS_RECORD:
                searchEditText.setHint("继续添加运动");
                currentStatus = STATUS_RECORD;
                sportRecordLayout.setVisibility(View.VISIBLE);
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.GONE);

                break;
        }
    }

    private void saveSearchHistoryKeyword(String keyword) {
        AppSearchRecordModel appSearchRecordModel = new AppSearchRecordModel();

        appSearchRecordModel.setDate(DateUtils.getCurrentLong());

        appSearchRecordModel.setContent(keyword);

        appSearchRecordModel.setType(4);

        myDao.saveSearchRecord(appSearchRecordModel);

    }

    private void addSearchHistoryKeywordToFLow(String keyword) {
        // Chips get 5 dp side margins and are 30 dp high.
        lp.setMargins(margin, 0, margin, 0);
        TextView textView = generateKeywordView(keyword);
        layoutHistroyKeywords.addView(textView, lp);

    }

    private void addHotKeyword(String keyword) {
        lp.setMargins(margin, 0, margin, 0);
        TextView textView = generateKeywordView(keyword);
        layoutHotKeywords.addView(textView, lp);
    }

    private TextView generateKeywordView(String keyword) {
        final TextView textView = new TextView(this);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(getResources().getColor(R.color.text_content));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(keyword);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.v6_app_search_records_bg);

        textView.setOnClickListener(view -> {
            final String history = textView.getText()
                    .toString();

            // Setting the text updates keywords through afterTextChanged before onRefresh runs the
            // search with it. The cursor is placed at the end.
            searchEditText.setText(history);
            searchEditText.setSelection(history.length());
            SearchResultListPageHelper.onRefresh();
            textView.getParent();


        });

        return textView;
    }

}
