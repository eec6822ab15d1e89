/*
 * Runs a food search screen where typed keywords trigger paged server queries, shown as Epoxy
 * models, while past keywords are stored and redisplayed as tappable chips. ListPageHelper drives
 * loading: it calls back into loadData, which calls search; search records the keyword, hides the
 * keyboard and fetches the current page from ThinService. The keywords field is updated on every
 * edit and is the shared state read by search, parseData and addFood. RxBus events posted with a
 * FitNutrientV4VO either open a diet record popup or hand the chosen food to FoodRecordActivity,
 * and the registration in init is matched by the unregister in onDestroy.
 */
package com.callelia.fitness.qingplus.thin.diet;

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
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.thin.diet.dto.FitNutrientV4VO;
import com.callelia.fitness.qingplus.thin.diet.models.FoodBankModel;
import com.callelia.fitness.qingplus.thin.diet.models.FoodBankModel_;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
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
 * @Description: 食物库
 */
public class FoodBanksActivity extends BaseActivity implements View.OnClickListener, TextWatcher, ListPageHelper.OnDataLoadListener, TextView.OnEditorActionListener, View.OnTouchListener {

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
    private BaseEpoxyAdapter searchAdapter = new BaseEpoxyAdapter();
    private String keywords;
    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private DietRecordView dietRecordView;

    /**
     * Tags matched by the RxBusReact handlers below; a poster must use one of these exact strings
     * with a FitNutrientV4VO payload to reach this activity.
     */
    public static final String RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW = "show_diet_record_popwindow";
    public static final String RXBUS_EVENT_ADD_FOOD = "add_food";

    /**
     * Separator between keywords in the single legacy string that loadHistroyKeywords reads from
     * shared preferences.
     */
    private static final String SPLIT_CHAR = "#%#";

    private static final int PAGESIZE = 20;

    @Inject
    ThinService thinService;

    @Override
    protected void onDestroy() {
        // The popup is only created when the first show event arrives, so it may still be null
        // here.
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.close();
        }
        // Unregistering before super.onDestroy stops bus events from reaching the activity once it
        // is torn down.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_banks;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        // Injection must happen before any search runs, because search calls thinService.
        getActivityComponent().inject(this);
        editSearch.setHint("输入食物名称");
        // myDao must be set before loadHistroyKeywords, which reads from it on the next line.
        myDao = applicationEx.getUserDaoHelper().getMyDao();
        loadHistroyKeywords();
        initRecyclerView();
        setListener();
    }

    private void initRecyclerView() {
        // The helper is built with this activity as its OnDataLoadListener, so its refresh and
        // page loads come back through loadData.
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
                finish();
                break;

            case R.id.text_clear_histroy_keywords:
                clearHistroyKeywords();
                break;

            case R.id.btn_cancle:
                finish();
                break;

            case R.id.btn_clear_keyword:
                // Setting empty text fires afterTextChanged, which clears keywords and hides this
                // button.
                editSearch.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is trimmed, so input made only of spaces counts as empty: it neither shows the
        // clear button nor lets onEditorAction start a search.
        keywords = editable.toString().trim();
        if (StringUtils.isEmpty(keywords)) {
            btnClearKeyword.setVisibility(View.GONE);
        } else {
            btnClearKeyword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action with a non-empty keyword starts a refresh. Returning
        // false in every other case leaves the event to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !StringUtils.isEmpty(keywords)) {
            listPageHelper.onRefresh();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch on the search box switches back to the history view. Returning false leaves
        // the touch unconsumed, so the EditText still handles it itself.
        showList(false);
        return false;
    }

    private void showList(boolean isShow) {
        if (isShow) {
            recyclerView.setVisibility(View.VISIBLE);
            textRecordsHint.setVisibility(View.GONE);
            textClearHistroyKeywords.setVisibility(View.GONE);
            layoutHistroyKeywords.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            textRecordsHint.setVisibility(View.VISIBLE);
            textClearHistroyKeywords.setVisibility(View.VISIBLE);
            layoutHistroyKeywords.setVisibility(View.VISIBLE);
        }
    }

    private void loadHistroyKeywords() {
        layoutHistroyKeywords.removeAllViews();
        // Record type 2 is also used when saving and clearing, so all three values must stay the
        // same.
        List<AppSearchRecordModel> histroyKeywords = myDao.getSearchRecords(2);
        if (Utils.isListEmpty(histroyKeywords)) {
            // fall back to keywords stored by older versions in shared preferences
            SharedPreferencesUtil scu = new SharedPreferencesUtil(this, "course_key_histroy");
            String oldVersionHistroyKey = scu.getSPValue("key_histroy", "").toString();
            List<String> oldVersionKeysData = null;
            if (!Utils.isEmpty(oldVersionHistroyKey)) {
                // The legacy string is split on SPLIT_CHAR into separate keywords.
                oldVersionKeysData = Utils.convertArray(Utils.stringIntoArray(oldVersionHistroyKey, SPLIT_CHAR));
            }

            if (!Utils.isListEmpty(oldVersionKeysData)) {
                for (String s : oldVersionKeysData) {
                    // Each legacy keyword is saved to the database. After the first save, the
                    // reload inside addHistoryKeyword takes the database branch, so the chips are
                    // drawn from stored records.
                    addHistoryKeyword(s);
                }
            }
        } else {
            for (AppSearchRecordModel histroyKeyword : histroyKeywords) {
                createHistoryKeyword(histroyKeyword.getContent(), false);
            }
        }
    }

    private void clearHistroyKeywords() {
        myDao.clearSearchRecordsByType(2);
        // The legacy preference is blanked as well; otherwise the next load would find the
        // database empty and re-import the old keywords.
        new SharedPreferencesUtil(this, "course_key_histroy").saveSPValue("key_histroy", "");
        layoutHistroyKeywords.removeAllViews();
    }

    private void addHistoryKeyword(String keywords) {
        AppSearchRecordModel searchModel = new AppSearchRecordModel();
        searchModel.setDate(DateUtils.getCurrentLong());
        searchModel.setContent(keywords);
        searchModel.setType(2);
        myDao.saveSearchRecord(searchModel);
        createHistoryKeyword(keywords, true);
    }

    private void createHistoryKeyword(String keywords, boolean isAdd) {
        // Sizes are given in dp and converted to pixels: a chip height of 30dp, horizontal padding
        // of 15dp and side margins of 5dp.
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
        // A tap puts the chip text in the box, moves the cursor to the end and refreshes. setText
        // updates keywords through afterTextChanged, so the search uses the chip's text.
        tv.setOnClickListener(view -> {
            String key = tv.getText().toString();
            editSearch.setText(key);
            editSearch.setSelection(key.length());
            listPageHelper.onRefresh();
        });


        // A new keyword is not appended directly. The whole layout is rebuilt from storage
        // instead, so tv is only added in the else branch.
        if (isAdd) {
            loadHistroyKeywords();
        } else {
            layoutHistroyKeywords.addView(tv, lp);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Only a refresh shows the progress dialog; loading a later page goes through search
        // without it.
        if (isRefresh) {
            showProgressDialog();
        }
        search();
    }

    private void search() {
        // With no keyword, no request is made. The dialog is still dismissed and ensureList is
        // still called, so the helper gets a result for this load.
        if (StringUtils.isEmpty(keywords)) {
            ToastUtil.show("请输入关键词");
            dismissProgressDialog();
            listPageHelper.ensureList(null);
        } else {
            showList(true);
            // Every call, including loads of later pages, saves the keyword as a new history
            // record and rebuilds the chips.
            addHistoryKeyword(keywords);
            Utils.hideInput(this, editSearch);
            // The request uses the helper's current page index and PAGESIZE, and the subscription
            // is added to mRxManager.
            mRxManager.add(thinService.findFood(listPageHelper.getPageIndex(), PAGESIZE, keywords).subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
                @Override
                protected void responseOnNext(List<FitNutrientV4VO> mList) {
                    dismissProgressDialog();
                    // Results reach the helper before the empty check, so an empty page still
                    // updates the list.
                    listPageHelper.ensureList(parseData(mList));
                    if (Utils.isListEmpty(mList)) {
                        // An empty page after the first page means the results have run out, while
                        // an empty first page means nothing matched; each case shows its own
                        // toast.
                        if (listPageHelper.getPageIndex() > listPageHelper.getFirstPage()) {
                            ToastUtil.show("没有更多了");
                        } else {
                            ToastUtil.show("没有找到相关内容");
                        }
                    }
                }

                @Override
                protected void responseOnError(String message) {
                    dismissProgressDialog();
                    listPageHelper.ensureList(null);
                }
            }));
        }
    }

    /**
     * Wraps each result in a FoodBankModel that carries the current keywords. A null or empty
     * input gives an empty list, never null.
     */
    private List<EpoxyModel<?>> parseData(List<FitNutrientV4VO> mList) {
        List<EpoxyModel<?>> modelData = new ArrayList<>();
        if (!Utils.isListEmpty(mList)) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                FitNutrientV4VO vo = mList.get(i);
                FoodBankModel model = new FoodBankModel_().item(vo).keywords(keywords).modelFrom(1);
                modelData.add(model);
            }
        }
        return modelData;
    }

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW)
    public void showDietRecordPopwindow(FitNutrientV4VO item, String tag) {
        KeyboardUtils.hideSoftInput(this);
        // The view and popup are built once and then reused; later events only rebind the item.
        if (commonBottomUpPopwindow == null) {
            dietRecordView = new DietRecordView(this);
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(this, dietRecordView);
        }
        dietRecordView.bindData(item);
        // The popup is shown centred with zero offset, with recyclerView as the parent view.
        commonBottomUpPopwindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
    }

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_ADD_FOOD)
    public void addFood(FitNutrientV4VO food, String tag) {
        // The current keywords go along with the food, and finishing here means back navigation
        // from the record screen does not return to this search.
        FoodRecordActivity.launchActivity(this, food, keywords);
        finish();
    }

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, FoodBanksActivity.class);
    }
}
