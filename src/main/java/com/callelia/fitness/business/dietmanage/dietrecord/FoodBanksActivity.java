/*
 * Drives a food search screen: the search box text is trimmed into keywords, and a search action
 * or a tap on a history chip asks listPageHelper to refresh, whose data callback is loadData,
 * which runs search. search saves the keyword as a type 2 search record, requests a page of 20
 * foods from ThinService, and turns each result into an Epoxy FoodBankModel for the shared
 * adapter. History chips are rebuilt from those records, with a preference string split on
 * SPLIT_CHAR read when there are none. Events posted on two RxBus tags either open a bottom popup
 * for a food or pass it to FoodRecordActivity, so the screen registers in init and unregisters in
 * onDestroy.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.content.Context;
import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.models.FoodBankModel;
import com.callelia.fitness.business.dietmanage.dietrecord.models.FoodBankModel_;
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

/**
 * @Title: FoodBanksActivity
 * @Description: 食物库
 */
public class FoodBanksActivity extends BaseActivity implements View.OnClickListener, TextWatcher, ListPageHelper.OnDataLoadListener,
                                                               TextView.OnEditorActionListener, View.OnTouchListener {

    /**
     * Tag strings that posters must use for RxBus to reach showDietRecordPopwindow and addFood;
     * both events carry a FitNutrientV4VO.
     */
    public static final String RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW = "show_diet_record_popwindow";
    public static final String RXBUS_EVENT_ADD_FOOD = "add_food";

    /**
     * Page size sent with every findFood request; the page index comes from listPageHelper.
     */
    private static final int PAGESIZE = 20;
    /**
     * Separator between keywords in the preference string read by loadHistroyKeywords.
     */
    private static final String SPLIT_CHAR = "#%#";

    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.btn_clear_keyword)
    ImageButton btnClearKeyword;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_clear_histroy_keywords)
    TextView textClearHistroyKeywords;
    @BindView(R.id.layout_histroy_keywords)
    FlowLayout layoutHistroyKeywords;
    @BindView(R.id.text_records_hint)
    TextView textRecordsHint;

    private IMyDao myDao;
    private ListPageHelper listPageHelper;

    /**
     * Trimmed search box text, set on every edit by afterTextChanged; search and addFood read it,
     * and an empty value blocks searching.
     */
    private String keywords;

    /**
     * Shared with listPageHelper, which receives the models built by parseData.
     */
    private BaseEpoxyAdapter searchAdapter = new BaseEpoxyAdapter();

    /**
     * Created together with dietRecordView on the first popup event and reused for later ones.
     */
    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private DietRecordView dietRecordView;

    /**
     * Set by getActivityComponent().inject in init; search needs it non-null.
     */
    @Inject
    ThinService thinService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_banks;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Registered so the RxBusReact methods below can receive events; onDestroy undoes this.
        RxBus.getDefault().register(this);

        // Injection has to happen before any search, which calls thinService.
        getActivityComponent().inject(this);

        editSearch.setHint(R.string.food_bank_input_food_name);

        // Must be set before loadHistroyKeywords, which reads the stored records through it.
        myDao = applicationEx.getUserDaoHelper().getMyDao();

        loadHistroyKeywords();
        initRecyclerView();
        setListener();
    }

    @Override
    protected void onDestroy() {

        // The popup only exists after a popup event, hence the null check.
        if(commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.close();
        }

        // Unregistered so posted events no longer reach this finished activity.
        RxBus.getDefault().unregister(this);

        super.onDestroy();
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, searchAdapter, this);
    }

    private void setListener() {
        btnCancle.setOnClickListener(this);
        btnClearKeyword.setOnClickListener(this);
        textClearHistroyKeywords.setOnClickListener(this);

        editSearch.addTextChangedListener(this);
        editSearch.setOnEditorActionListener(this);

        editSearch.setOnTouchListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
            // Both ids close the screen; setListener attaches this listener to btn_cancle but not
            // to title_left.
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.text_clear_histroy_keywords:
                clearHistroyKeywords();
                break;
            case R.id.btn_clear_keyword:
                // Clearing the text runs afterTextChanged, which empties keywords and hides this
                // button.
                editSearch.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Trimmed, so a box holding only spaces counts as empty and hides the clear button.
        keywords = editable.toString().trim();
        if (StringUtils.isEmpty(keywords)) {
            btnClearKeyword.setVisibility(View.GONE);
        }
        else {
            btnClearKeyword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        boolean _return = false;
        // The action is consumed only when a search starts; other actions, or an empty box, get
        // default handling.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!StringUtils.isEmpty(keywords)) {
                //开始搜索
                listPageHelper.onRefresh();
                _return = true;
            }
        }

        return _return;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch on the search box switches back to the history view; returning false lets the
        // EditText still take focus and place the cursor.
        showList(false);
        return false;
    }

    /**
     * True shows the results and hides the history hint, clear button and chips; false does the
     * reverse.
     */
    private void showList(boolean isShow) {
        if(isShow) {
            recyclerView.setVisibility(View.VISIBLE);
            textRecordsHint.setVisibility(View.GONE);
            textClearHistroyKeywords.setVisibility(View.GONE);
            layoutHistroyKeywords.setVisibility(View.GONE);
        }
        else {
            recyclerView.setVisibility(View.GONE);
            textRecordsHint.setVisibility(View.VISIBLE);
            textClearHistroyKeywords.setVisibility(View.VISIBLE);
            layoutHistroyKeywords.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Description: 加载历史搜索内容
     */
    private void loadHistroyKeywords() {

        // Cleared first because this method also rebuilds all chips after each new record is
        // saved.
        layoutHistroyKeywords.removeAllViews();

        List<AppSearchRecordModel> records = myDao.getSearchRecords(2);
        List<String> oldKeyData = null;
        // With no database records, keywords are read from preferences and each is saved. Clearing
        // history empties the preference string too, so the next load finds none.
        if(Utils.isListEmpty(records)) {
            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this, "course_key_histroy");
            String oldKey = sharedPreferencesUtil.getSPValue("key_histroy", "").toString();
            if (!Utils.isEmpty(oldKey)) {

                String[] keyArray = Utils.stringIntoArray(oldKey, SPLIT_CHAR);
                oldKeyData = Utils.convertArray(keyArray);
            }

            if (!Utils.isListEmpty(oldKeyData)) {
                for (String k : oldKeyData) {

                    // Each keyword is saved as a record, and addHistoryKeyword calls this method
                    // again, which now finds records and draws the chips from them.
                    addHistoryKeyword(k);
                }
            }
        }
        else {
            for(AppSearchRecordModel record: records) {
                // False adds the chip directly instead of starting another reload.
                createHistoryKeyword(record.getContent(), false);
            }
        }
    }

    /**
     * @Description: 清除历史搜索内容
     */
    private void clearHistroyKeywords() {
        // Removes the type 2 records and the preference string, which the next load would read again.
        myDao.clearSearchRecordsByType(2);
        new SharedPreferencesUtil(this, "course_key_histroy").saveSPValue("key_histroy", "");
        // The chips are removed directly rather than reloaded from the emptied store.
        layoutHistroyKeywords.removeAllViews();
    }

    /**
     * @Description: 添加历史搜索内容
     *
     * @param keywords 关键字
     */
    private void addHistoryKeyword(String keywords) {

        // Stored with the current time and type 2, the type that loadHistroyKeywords reads and
        // clearHistroyKeywords removes.
        AppSearchRecordModel model = new AppSearchRecordModel();
        model.setDate(DateUtils.getCurrentLong());
        model.setContent(keywords);
        model.setType(2);
        myDao.saveSearchRecord(model);

        // True makes createHistoryKeyword reload every chip, so the new record shows up with the
        // others.
        createHistoryKeyword(keywords, true);
    }

    /**
     * @Description: 创建搜索内容
     *
     * @param keywords 关键字
     */
    private void createHistoryKeyword(String keywords, boolean isAdd) {

        // Chip sizes in dp converted to px: 30dp tall, 15dp padding on each side and 5dp margin on
        // each side, so neighbouring chips sit 10dp apart.
        int height = SizeUtils.dp2px(30);
        int padding = SizeUtils.dp2px(15);
        int margin = SizeUtils.dp2px(5);

        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.setMargins(margin, 0, margin, 0);

        TextView tv = new TextView(this);
        tv.setPadding(padding, 0, padding, 0);
        tv.setTextColor(getResources().getColor(R.color.text_content));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setText(keywords);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        tv.setClickable(true);
        tv.setBackgroundResource(R.drawable.v6_app_search_records_bg);

        // A tap puts the chip text in the box, which updates keywords through afterTextChanged
        // before the refresh; the cursor is moved to the end.
        tv.setOnClickListener(view -> {

            String key = tv.getText().toString();
            editSearch.setText(key);
            editSearch.setSelection(key.length());

            //开始搜索
            listPageHelper.onRefresh();
        });

        // With isAdd the view built above is not added; the layout is rebuilt from stored records
        // instead.
        if(isAdd) {
            loadHistroyKeywords();
        }
        else {
            layoutHistroyKeywords.addView(tv, lp);
        }
    }

    /**
     * @Description: listpagehelper的数据加载接口
     *
     * @param isRefresh boolean 是否刷新
     */
    @Override
    public void loadData(boolean isRefresh) {

        // Only a refresh shows the progress dialog; search dismisses it in each outcome.
        if(isRefresh) {
            showProgressDialog();
        }
        search();
    }

    private void search() {

        // The dialog from loadData is closed and listPageHelper gets null as this page's data.
        if (StringUtils.isEmpty(keywords)) {
            ToastUtil.show(getString(R.string.food_bank_input_keyword));
            dismissProgressDialog();
            listPageHelper.ensureList(null);
        }
        else {

            showList(true);
            // Every call, for any page, saves the keyword as a history record and rebuilds the
            // chips.
            addHistoryKeyword(keywords);
            Utils.hideInput(this, editSearch);

            // Asks for the helper's current page with PAGESIZE items; the subscription is added to
            // mRxManager.
            mRxManager.add(thinService.findFood(listPageHelper.getPageIndex(), PAGESIZE, keywords)
                                      .subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
                                          @Override
                                          protected void responseOnNext(List<FitNutrientV4VO> fitNutrientV4VOs) {

                                              dismissProgressDialog();
                                              // Passed even when there are no results, since
                                              // parseData returns an empty list rather than null.
                                              listPageHelper.ensureList(parseData(fitNutrientV4VOs));
                                              if (Utils.isListEmpty(fitNutrientV4VOs)) {

                                                  // An empty page after the first page means the
                                                  // results ran out; an empty first page means nothing
                                                  // matched.
                                                  if (listPageHelper.getPageIndex() > listPageHelper.getFirstPage()) {

                                                      ToastUtil.show(getString(R.string.food_bank_no_more));
                                                  }
                                                  else {

                                                      ToastUtil.show(getString(R.string.food_bank_not_found));
                                                  }
                                              }
                                          }

                                          @Override
                                          protected void responseOnError(String message) {

                                              dismissProgressDialog();
                                              // A failure hands the helper null, as an empty
                                              // keyword does.
                                              listPageHelper.ensureList(null);
                                          }
                                      }));
        }
    }

    private List<EpoxyModel<?>> parseData(List<FitNutrientV4VO> mList) {

        // Always returns a list, empty for null or empty input.
        List<EpoxyModel<?>> modelData = new ArrayList<>();

        if (!Utils.isListEmpty(mList)) {

            for (int i = 0, size = mList.size(); i < size; i++) {

                FitNutrientV4VO f = mList.get(i);
                // Each model also carries the current keywords and modelFrom 1.
                FoodBankModel foodBankModel = new FoodBankModel_().item(f)
                                                                  .keywords(keywords)
                                                                  .modelFrom(1);
                modelData.add(foodBankModel);
            }
        }

        return modelData;
    }

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW)
    public void showDietRecordPopwindow(FitNutrientV4VO food, String tag) {

        // The keyboard is hidden, then the popup is shown centred, with recyclerView as its parent
        // view.
        KeyboardUtils.hideSoftInput(this);
        if (commonBottomUpPopwindow == null) {
            dietRecordView = new DietRecordView(this);
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(this, dietRecordView);
        }

        // The reused view is rebound to each new food before it is shown.
        dietRecordView.bindData(food);
        commonBottomUpPopwindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
    }

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_ADD_FOOD)
    public void addFood(FitNutrientV4VO food, String tag) {

        // Hands on the food and the current keywords, then closes this screen.
        FoodRecordActivity.launchActivity(this, food, keywords);
        finish();
    }

    public static void launchActivity(Context context) {
        // Starts this screen without extras.
        Utils.jumpUI(context, FoodBanksActivity.class);
    }
}
