/*
 * Lets the user search a food database, pick foods into a list of at most twenty entries and
 * submit them as one diet record. The screen switches among three states through updateStatus:
 * keyword lists (history and hot), paged search results, and the picked-food list. Search runs
 * through the ListPageHelper into loadData and search, whose results become food-bank rows. RxBus
 * events tagged for this screen open the amount popup and call addFood, which replaces any entry
 * with the same food name and meal time. countTotalCal keeps the totals and finish button in step
 * with the picked list, and recordDiet posts that list and closes the screen.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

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
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.models.FoodAddedRecordModel_;
import com.callelia.fitness.business.dietmanage.dietrecord.models.FoodBankModel_;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.widget.DietRecordView;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.SharedPreferencesUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FlowLayout;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FoodRecordActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    RecyclerView recyclerViewSearchResult;

    RecyclerView recyclerViewRecorded;

    RelativeLayout foodRecordLayout;

    RelativeLayout searchRecordLayout;

    TextView textHotKeywordTitle;

    TextView textClearHistroyKeywords;

    FlowLayout layoutHotKeywords;

    FlowLayout layoutHistroyKeywords;

    RelativeLayout layoutSearchRecordContainer;

    TextView textFinishAdd;

    TextView textRecordHint;

    EditText searchEditText;
    ImageButton clearSearchKeywordBtn;

    TextView cancelTextView;

    /**
     * Two adapters: searchResultAdapter is filled page by page through the ListPageHelper, while
     * recordsAdapter holds only FoodAddedRecordModel_ rows, which containsFood relies on when it
     * casts every model.
     */
    private BaseEpoxyAdapter searchResultAdapter = new BaseEpoxyAdapter();
    private BaseEpoxyAdapter recordsAdapter = new BaseEpoxyAdapter();

    // type 3: remove the model from the added records
    AdapterNotifyListener listener = (type, model) -> {
        // Types other than 3 are ignored here. After a removal the totals are recounted, and an
        // empty list sends the screen back to the search state.
        if (type == 3) {
            recordsAdapter.removeModel(model);
            countTotalCal();
        }
    };

    /**
     * Cap on rows in recordsAdapter. addFood refuses a new food once this many are present, even
     * one that would only replace an existing row.
     */
    private final static int MAX_SIZE = 20;

    LinearLayout layoutHotSearchContainer;

    @Inject
    DietService dietService;

    @Inject
    ThinService thinService;

    private CommonBottomUpPopwindow commonBottomUpPopwindow;

    /**
     * Built in initRecyclerView. The IME search action, keyword chips and search all call into it,
     * so it must exist before any search can run.
     */
    private ListPageHelper SearchResultListPageHelper;

    //单次搜索的页容量
    private final static int PAGESIZE = 20;
    /**
     * Set by updateStatus to one of the three status constants; it starts at 0, which matches none
     * of them.
     */
    private int currentStatus = 0x00;
    //搜索状态
    public static final int STATUS_SEARCH = 0x01;
    //搜索结果状态
    public static final int STATUS_SEARCH_RESULT = 0x02;
    //记录状态
    public static final int STATUS_RECORD = 0x03;

    public static final String BUNDLE_KEY_FOOD = "food";
    public static final String BUNDLE_KEY_MEALTIME = "KEY_MEAL_TIME";
    public static final String BUNDLE_KEY_KEYWORD = "keyword";
    public static final String RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW = "show_diet_record_popwindow";
    public static final String RXBUS_EVENT_ADD_FOOD = "add_food";

    /**
     * Meal time from the launch bundle, 0 when none was given. Search results whose own meal time
     * is 0 take this value in parseData.
     */
    private int mealTime;
    /**
     * Trimmed text of the search box, kept current by the TextWatcher; it is also set from the
     * launch bundle, but the first edit overwrites it.
     */
    private String keywords;
    //历史记录分隔符
    private static final String SPLIT_CHAR = "#%#";

    public static final int REQUESTCODE_FOOD_RECORD = 11;

    private DietRecordView dietRecordView;

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(30));
    int height = SizeUtils.dp2px(30),
            padding = SizeUtils.dp2px(15),
            margin = SizeUtils.dp2px(5);
    /**
     * One params object is shared by every keyword chip; addSearchHistoryKeywordToFLow and
     * addHotKeyword reset its margins before each addView.
     */
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);

    private IMyDao myDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_record;
    }

    /**
     * Closes the popup and hides the keyboard before super.onDestroy, and unregisters from RxBus
     * so no diet-record events reach the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.close();
        }

        KeyboardUtils.hideSoftInput(this);

        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Order matters: injection supplies the services that loadHotKeywords uses, and myDao must
     * exist before updateStatus(STATUS_SEARCH) loads history. The search-state call comes before
     * initData, so a preselected food can still switch the screen to the record state. The
     * keyboard is raised on a 300 ms delayed post.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        RxBus.getDefault().register(this);

        getActivityComponent().inject(this);
        initTitleBar();
        myDao = applicationEx.getUserDaoHelper().getMyDao();
        initRecyclerView();

        setListener();

        updateStatus(STATUS_SEARCH);

        initData();
        new Handler().postDelayed(() -> {
            KeyboardUtils.showSoftInput(FoodRecordActivity.this);
        }, 300);
    }

    private void initTitleBar() {
        searchEditText.setHint("输入食物名称");
        clearSearchKeywordBtn.setOnClickListener((v) -> {
            searchEditText.setText("");
        });
        cancelTextView.setOnClickListener((v) -> {
            back();
        });

        StatusBarUtil.setStatusBarLightMode(this);
    }

    /**
     * Reads the launch extras. With no extras, mealTime stays 0 and keywords stays null. A food
     * passed in is added as if it had arrived through the add-food RxBus event.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mealTime = bundle.getInt(BUNDLE_KEY_MEALTIME, 0x0000);
            keywords = bundle.getString(BUNDLE_KEY_KEYWORD);
            FitNutrientV4VO food = bundle.getParcelable(BUNDLE_KEY_FOOD);
            if (food != null) {
                addFood(food, RXBUS_EVENT_ADD_FOOD);
            }
        }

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

            // Runs on every change, including the setText calls from addFood and the keyword
            // chips, so keywords follows the box after each change. When the box is empty, the
            // hint depends on whether any food is already picked.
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
                        searchEditText.setHint("继续添加食物");
                    } else {
                        searchEditText.setHint("输入食物名称");
                    }
                }
            }
        });

        // Only the IME search action with non-blank keywords starts a search. Returning false
        // otherwise lets the editor handle the action itself.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!StringUtils.isEmpty(keywords)) {
                    SearchResultListPageHelper.onRefresh();
                    return true;
                }
            }
            return false;
        });

        // Any touch returns to the keyword state, which also reloads the history chips. Returning
        // false lets the EditText still take the touch for focus and cursor.
        searchEditText.setOnTouchListener((v, event) -> {
            updateStatus(STATUS_SEARCH);
            return false;
        });
    }

    /**
     * The ListPageHelper gets the result RecyclerView, its adapter and this activity as load
     * listener; the record list gets a plain vertical layout manager.
     */
    private void initRecyclerView() {
        SearchResultListPageHelper = new ListPageHelper(recyclerViewSearchResult, searchResultAdapter, FoodRecordActivity.this);
        recyclerViewRecorded.setAdapter(recordsAdapter);
        recyclerViewRecorded.setLayoutManager(new LinearLayoutManager(FoodRecordActivity.this));
    }

    /**
     * Rebuilds the history chips from search records of type 2, the type every
     * saveSearchHistoryKeyword call writes. Existing chips are removed first, so repeated calls
     * from updateStatus do not stack duplicates.
     */
    private void loadHistoryKeywords() {

        if (layoutHistroyKeywords.getChildCount() > 0) {
            layoutHistroyKeywords.removeAllViews();
        }

        List<AppSearchRecordModel> records;

        // migrate keywords stored in shared preferences into the database
        if (Utils.isListEmpty(myDao.getSearchRecords(2))) {
            SharedPreferencesUtil sf = new SharedPreferencesUtil(FoodRecordActivity.this, "course_key_histroy");
            Object objectS = sf.getSPValue("key_histroy", "");
            String keyHistroy = objectS.toString();
            List<String> list = null;
            if (!Utils.isEmpty(keyHistroy)) {
                list = Utils.convertArray(Utils.stringIntoArray(keyHistroy, SPLIT_CHAR));
            }
            // With nothing stored in either place the method returns here and leaves the container
            // visibility as it was.
            if (Utils.isListEmpty(list)) {
                return;
            }
            for (String str : list) {
                saveSearchHistoryKeyword(str);
            }
        }

        // Read again after any migration so the keywords just saved are shown.
        records = myDao.getSearchRecords(2);

        if (Utils.isListEmpty(records)) {
            layoutSearchRecordContainer.setVisibility(View.GONE);
        } else {
            layoutSearchRecordContainer.setVisibility(View.VISIBLE);
            for (AppSearchRecordModel bean : records) {
                String str = bean.getContent();
                // Blank contents get no chip.
                if (!StringUtils.isEmpty(str)) {
                    addSearchHistoryKeywordToFLow(str);
                }
            }
        }
    }

    /**
     * Fetches hot keywords and replaces the hot chips with one per entry. On error the title is
     * hidden and the message is toasted; the progress dialog is dismissed in both branches.
     */
    private void loadHotKeywords() {

        showProgressDialog();
        mRxManager.add(dietService.getHotSearchKeywords()
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    protected void responseOnNext(List<String> data) {

                        layoutHotKeywords.removeAllViews();

                        textHotKeywordTitle.setVisibility(View.VISIBLE);
                        for (String str : data) {
                            addHotKeyword(str);
                        }

                        textHotKeywordTitle.setVisibility(View.VISIBLE);
                        dismissProgressDialog();
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {
                        textHotKeywordTitle.setVisibility(View.GONE);
                        dismissProgressDialog();
                        ToastUtil.show("" + errorMessage);
                    }
                }));
    }


    private void clearHistoryKeyword() {

        layoutSearchRecordContainer.setVisibility(View.GONE);
        // The history chips stay in the flow until the next loadHistoryKeywords call, which
        // removes them first. The older version's keywords go too, or that call would take them
        // back in.
        myDao.clearSearchRecordsByType(2);
        new SharedPreferencesUtil(FoodRecordActivity.this, "course_key_histroy").saveSPValue("key_histroy", "");
    }

    /**
     * Handles the clear-history and finish buttons by view id; other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_clear_histroy_keywords:
                clearHistoryKeyword();
                break;
            case R.id.text_finish_add:
                recordDiet();
                break;
        }
    }

    /**
     * Converts every picked food into a MealItemDto and posts them in one request. Calories are
     * the amount divided by the unit's base amount times its calories, truncated: 150 of a unit
     * with amount 100 and 120 calories gives 180. The amount text is the float followed by the
     * unit name, so 150 and "g" give "150.0g".
     */
    private void recordDiet() {

        showProgressDialog();
        List<MealItemDto> foods = new ArrayList<>();
        ArrayList<FitNutrientV4VO> list = getAllFood();
        for (FitNutrientV4VO vo : list) {
            FoodUnitDto unitDto = vo.getCheckedUint();
            float currentValue = vo.getCurrentValue();
            int calories = (int) ((currentValue / unitDto.getAmount())
                    * unitDto.getCalory());

            MealItemDto itemDto = new MealItemDto(currentValue + unitDto.getUnit(),
                    calories,
                    vo.getFoodname(),
                    vo.getMealTime());
            foods.add(itemDto);
        }

        // An empty pick list sends no request.
        if (Utils.isListEmpty(foods)) {
            return;
        }

        mRxManager.add(dietService.recordDietOnly(foods)
                .subscribe(new ResponseSubscriber<String>() {
                    // On success the publishing screen receives the same food list, three RxBus
                    // tags are posted, and this activity finishes.
                    @Override
                    protected void responseOnNext(String data) {

                        dismissProgressDialog();
                        DietRecordPublishingActivity.launchActivity(FoodRecordActivity.this, list);
                        RxBus.getDefault().post(true, "diet_record_delete_success");
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET_PALN");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                        finish();

                    }

                    @Override
                    protected void responseOnError(int errorCode,
                                                   String errorMessage) {
                        dismissProgressDialog();
                        ToastUtil.show(errorMessage);
                    }
                }));
    }

    /**
     * ListPageHelper callback. Only a refresh shows the progress dialog, while further pages load
     * without it; both go through search, which reads the helper's page index.
     */
    @Override
    public void loadData(boolean isRefresh) {

        if (isRefresh) {
            showProgressDialog();
        }

        search();
    }

    /**
     * Each search switches to the results state, hides the keyboard and stores the keyword in
     * history, then requests PAGESIZE foods for the helper's current page. Blank keywords toast a
     * prompt and hand the helper a null list instead.
     */
    private void search() {

        if (StringUtils.isEmpty(keywords)) {
            ToastUtil.show("请输入关键词");
            dismissProgressDialog();
            SearchResultListPageHelper.ensureList(null);
            return;
        }

        updateStatus(STATUS_SEARCH_RESULT);

        KeyboardUtils.hideSoftInput(searchEditText);

        saveSearchHistoryKeyword(keywords);

        mRxManager.add(thinService.findFood(
                SearchResultListPageHelper.getPageIndex(),
                PAGESIZE,
                keywords)
                .subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
                    @Override
                    protected void responseOnNext(List<FitNutrientV4VO> data) {
                        dismissProgressDialog();

                        // Results are applied only while the result list still uses
                        // searchResultAdapter.
                        if (recyclerViewSearchResult.getAdapter() == searchResultAdapter) {
                            SearchResultListPageHelper.ensureList(parseData(data));

                            // An empty page past the first means the end of the list; an empty
                            // first page means there was no match at all.
                            if (Utils.isListEmpty(data)) {
                                if (SearchResultListPageHelper.getPageIndex() > SearchResultListPageHelper.getFirstPage()) {
                                    ToastUtil.show("没有更多了");
                                } else {
                                    ToastUtil.show("没有找到相关内容");
                                }
                            }
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode,
                                                   String errorMessage) {
                        dismissProgressDialog();

                        if (recyclerViewSearchResult.getAdapter() == searchResultAdapter) {
                            SearchResultListPageHelper.ensureList(null);
                        }

                    }
                }));
    }

    /**
     * Wraps each result in a FoodBankModel_ that also carries the keywords. Results with meal time
     * 0 take the screen's meal time, so containsFood compares foods under the meal being recorded.
     * Null or empty input gives an empty list.
     */
    private List<EpoxyModel<?>> parseData(List<FitNutrientV4VO> data) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (Utils.isListEmpty(data)) {
            return models;
        }

        for (int i = 0, size = data.size(); i < size; i++) {

            FitNutrientV4VO bean = data.get(i);
            if (bean.getMealTime() == 0x00) {
                bean.setMealTime(mealTime);
            }

            models.add(new FoodBankModel_()
                    .item(bean)
                    .keywords(keywords));
        }

        return models;
    }

    @Override
    public void onBackPressedSupport() {
        back();
    }

    /**
     * Both the cancel text and the system back press finish through this path, hiding the keyboard
     * first.
     */
    private void back() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }


    /**
     * Builds the popup and its DietRecordView only once, and the meal time is set only at that
     * first build. Each event rebinds the view to the given food before showing the popup centered
     * over the result list.
     */
    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW)
    public void showDietRecordPopwindow(FitNutrientV4VO bean, String tag) {

        KeyboardUtils.hideSoftInput(this);

        if (commonBottomUpPopwindow == null) {
            dietRecordView = new DietRecordView(FoodRecordActivity.this);
            dietRecordView.initMealTime(mealTime);

            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(FoodRecordActivity.this, dietRecordView);
        }
        dietRecordView.bindData(bean);
        commonBottomUpPopwindow.showAtLocation(recyclerViewSearchResult, Gravity.CENTER, 0, 0);
    }

    /**
     * Dismisses the popup and refuses the food once MAX_SIZE rows exist. Otherwise it removes any
     * row with the same food name and meal time before appending the new one, so the newest amount
     * wins and the food moves to the end. The screen then switches to the record state, totals are
     * recounted and the search box is cleared.
     */
    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_ADD_FOOD)
    public void addFood(FitNutrientV4VO bean, String tag) {

        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }
        if (recordsAdapter.getItemCount() >= MAX_SIZE) {
            ToastUtil.show("单次添加食物不得超过" + MAX_SIZE + "个");
            return;
        }

        int status = containsFood(bean);
        if (status != -1) {
            recordsAdapter.removeModel(recordsAdapter.getModel(status));
        }

        recordsAdapter.addModel(new FoodAddedRecordModel_()
                .item(bean)
                .listener(listener));

        updateStatus(STATUS_RECORD);
        countTotalCal();

        searchEditText.setText("");
        searchEditText.setHint("继续添加食物");
    }


    /**
     * Returns the index of the first row whose food name equals bean's and whose meal time
     * matches, or -1. Rows with a null item or a blank name never match, and bean's name must be
     * non-null because equals is called on it.
     */
    private int containsFood(FitNutrientV4VO bean) {

        FitNutrientV4VO vo = null;
        EpoxyModel<?> model;
        for (int i = 0, size = recordsAdapter.getItemCount(); i < size; i++) {
            model = recordsAdapter.getModel(i);
            vo = ((FoodAddedRecordModel_) model).item();

            if (vo != null) {
                if (!StringUtils.isEmpty(vo.getFoodname())) {
                    if (bean.getFoodname().equals(vo.getFoodname()) &&
                            bean.getMealTime() == vo.getMealTime()) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Recomputes the finish button and hint from the picked rows, using the same truncated calorie
     * formula as recordDiet per food and then summing: 180 and 95 make 275. With no rows the
     * button is disabled and the screen returns to the search state.
     */
    public void countTotalCal() {
        List<EpoxyModel<?>> models = recordsAdapter.getAlltModel();
        if (Utils.isListEmpty(models)) {
            textFinishAdd.setText("还未添加食物");
            textRecordHint.setVisibility(View.GONE);
            textFinishAdd.setEnabled(false);

            searchEditText.setHint("输入食物名称");
            updateStatus(STATUS_SEARCH);
            return;
        }

        int count = 0;
        int totalCaloire = 0;
        FitNutrientV4VO bean;
        FoodUnitDto dto;

        for (EpoxyModel<?> model : models) {
            if (model instanceof FoodAddedRecordModel_) {
                bean = ((FoodAddedRecordModel_) model).item();
                dto = bean.getCheckedUint();

                totalCaloire += ((int) (bean.getCurrentValue() / dto.getAmount() *
                        dto.getCalory()));
                count++;
            }
        }
        textFinishAdd.setEnabled(true);
        textFinishAdd.setText("完成（已添加" + count + "份食物，共" + totalCaloire + "千卡)");
        textRecordHint.setText("已添加" + count + "份食物");
        textRecordHint.setVisibility(View.VISIBLE);
    }

    /**
     * Collects the picked foods in list order. recordDiet builds its request from this list and
     * passes the same list to the publishing screen.
     */
    private ArrayList<FitNutrientV4VO> getAllFood() {

        List<EpoxyModel<?>> models = recordsAdapter.getAlltModel();
        ArrayList<FitNutrientV4VO> list = new ArrayList<>();
        for (EpoxyModel<?> model : models) {
            if (model instanceof FoodAddedRecordModel_) {
                list.add(((FoodAddedRecordModel_) model).item());
            }
        }

        return list;
    }

    /**
     * Opens with no extras, so mealTime stays 0 and no food is preselected.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, FoodRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the record with a food already picked from the food bank and the keywords searched there.
     */
    public static void launchActivity(Context context, FitNutrientV4VO food, String keywords) {
        Intent intent = new Intent(context, FoodRecordActivity.class);
        intent.putExtra(BUNDLE_KEY_FOOD, food);
        intent.putExtra(BUNDLE_KEY_KEYWORD, keywords);
        context.startActivity(intent);
    }

    /**
     * Passes only the meal time, which search results with meal time 0 then take.
     */
    public static void launchActivityWithMealTime(Context context, int mealTime) {
        Intent intent = new Intent(context, FoodRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_MEALTIME, mealTime);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shows exactly one of the keyword layout, the result list and the record layout. Only the
     * search state reloads the history chips, so every return to it picks up keywords saved by
     * earlier searches; unknown values change nothing.
     */
    private void updateStatus(int status) {
        switch (status) {
            case STATUS_SEARCH:
                currentStatus = STATUS_SEARCH;
                foodRecordLayout.setVisibility(View.GONE);
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.VISIBLE);
                loadHistoryKeywords();
                break;
            case STATUS_SEARCH_RESULT:
                currentStatus = STATUS_SEARCH_RESULT;
                foodRecordLayout.setVisibility(View.GONE);
                recyclerViewSearchResult.setVisibility(View.VISIBLE);
                searchRecordLayout.setVisibility(View.GONE);
                break;
            case STATUS_RECORD:
                searchEditText.setHint("继续添加食物");
                currentStatus = STATUS_RECORD;
                foodRecordLayout.setVisibility(View.VISIBLE);
                recyclerViewSearchResult.setVisibility(View.GONE);
                searchRecordLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the keyword as a type 2 record stamped with the current time, the type
     * loadHistoryKeywords reads back.
     */
    private void saveSearchHistoryKeyword(String keywords) {
        AppSearchRecordModel bean = new AppSearchRecordModel();
        bean.setDate(DateUtils.getCurrentLong());
        bean.setContent(keywords);
        bean.setType(2);

        myDao.saveSearchRecord(bean);
    }

    private void addSearchHistoryKeywordToFLow(final String keywords) {
        lp.setMargins(margin, 0, margin, 0);
        TextView textView = generateKeywordView(keywords);
        layoutHistroyKeywords.addView(textView, lp);
    }

    private void addHotKeyword(final String keywords) {

        lp.setMargins(margin, 0, margin, 0);
        TextView textView = generateKeywordView(keywords);
        layoutHotKeywords.addView(textView, lp);
    }

    /**
     * Tapping a chip puts its text in the box and refreshes the search. setText runs the
     * TextWatcher synchronously, so keywords already holds the chip text when the refresh reaches
     * search.
     */
    private TextView generateKeywordView(final String keywords) {
        TextView textView = new TextView(FoodRecordActivity.this);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(getResources().getColor(R.color.text_content));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(keywords);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.v6_app_search_records_bg);

        textView.setOnClickListener((v) -> {
            String keywords1 = textView.getText().toString();
            searchEditText.setText(keywords1);
            searchEditText.setSelection(keywords1.length());
            SearchResultListPageHelper.onRefresh();
        });
        return textView;
    }
}
