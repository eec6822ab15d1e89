/*
 * Lets the user build a list of foods to record. The search box queries a remote food service page
 * by page, and the search results and the added-food list share one RecyclerView; showList swaps
 * between them through ListPageHelper. An RxBus event tagged "show_diet_record_popwindow" opens a
 * bottom popup for one food. The "add_food" event then either replaces the record at
 * currentModelPoisition or appends a new one. After each change countTotalCal recounts checked
 * foods and calories, and that count limits further additions, while the total button hands the
 * list back as a result or forwards it to the publishing screen.
 */
package com.callelia.fitness.qingplus.thin.diet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.thin.diet.dto.FitNutrientV4VO;
import com.callelia.fitness.qingplus.thin.diet.dto.FoodUnitDto;
import com.callelia.fitness.qingplus.thin.diet.models.FoodAddedRecordModel_;
import com.callelia.fitness.qingplus.thin.diet.models.FoodBankModel;
import com.callelia.fitness.qingplus.thin.diet.models.FoodBankModel_;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.qingplus.widget.DietRecordView;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FoodRecordActivity extends BaseActivity implements
        View.OnClickListener, TextWatcher, ListPageHelper.OnDataLoadListener, TextView.OnEditorActionListener, View.OnTouchListener {

    public static final String BUNDLE_KEY_FROM = "from";
    public static final String BUNDLE_KEY_KEYWORD = "keyword";
    public static final String BUNDLE_KEY_FOOD = "food";
    /**
     * When the launch bundle holds this value under BUNDLE_KEY_FROM, the finished list is returned
     * with setResult instead of opening DietRecordPublishingActivity.
     */
    public static final int FROM_FEED_SEND = 1;

    public static final int REQUESTCODE_FOOD_RECORD = 11;

    private static final int PAGESIZE = 20;
    /**
     * Limit on checked foods; isOutOfRange compares it with checkedCount, so unchecked records do
     * not count toward it.
     */
    private static final int MAX_SIZE = 20;

    private static final String SPLIT_CHAR = "#%#";
    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private DietRecordView dietRecordView;
    private ListPageHelper listPageHelper;
    /**
     * adapter holds search results and recordsAdapter holds added foods; showList decides which
     * one ListPageHelper drives, and switching keeps both lists' models.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private BaseEpoxyAdapter recordsAdapter = new BaseEpoxyAdapter();
    /**
     * -1 means the next add_food event appends a record; otherwise it is the recordsAdapter
     * position being edited, set by setCurrentRecordModelPoisition and reset to -1 when the popup
     * closes.
     */
    private int currentModelPoisition = -1;
    /**
     * Rebuilt from scratch by countTotalCal; isOutOfRange reads it, so it is only as fresh as the
     * last countTotalCal call.
     */
    private int checkedCount = 0;
    /**
     * Trimmed search text, kept up to date by afterTextChanged; search and every result model read
     * it.
     */
    private String keywords;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.text_records_hint)
    TextView textRecordsHint;

    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.btn_clear_keyword)
    ImageButton btnClearKeyword;
    @BindView(R.id.text_total_cal)
    TextView textTotalCal;

    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;

    @Inject
    ThinService thinService;

    /**
     * Stays 0 when the bundle has no BUNDLE_KEY_FROM entry, which selects the publishing-screen
     * branch in onClick.
     */
    private int from;

    @Override
    protected void onDestroy() {
        // The popup is created lazily on the first popup event, so it may not exist yet.
        if(commonBottomUpPopwindow!=null){
            commonBottomUpPopwindow.close();
        }
        // Pairs with the register call in init, so RxBus events stop reaching this activity once
        // it is destroyed.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registration is what lets the @RxBusReact methods below receive events.
        RxBus.getDefault().register(this);//注册一下


        // Injection fills thinService, which search needs for every request.
        getActivityComponent().inject(this);

        editSearch.setHint("输入食物名称");

        // Order matters: initData calls showList, which uses listPageHelper, so initRecyclerView
        // must run first.
        initRecyclerView();
        setListener();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is preloaded and countTotalCal is not run here.
        if (bundle != null) {

            if(bundle.containsKey(BUNDLE_KEY_FROM)){
                from=bundle.getInt(BUNDLE_KEY_FROM);
            }else{
                from=0;
            }

            keywords = bundle.getString(BUNDLE_KEY_KEYWORD);
            // Each passed-in food becomes one record model; the single-food launchActivity passes
            // an empty list when its food is null, which adds none.
            List<FitNutrientV4VO> foods = bundle.getParcelableArrayList(BUNDLE_KEY_FOOD);
            editSearch.setText(keywords);
            editSearch.setSelection(keywords.length());
            if (!Utils.isListEmpty(foods)) {
                for (FitNutrientV4VO f : foods) {
                    recordsAdapter.addModels(new FoodAddedRecordModel_().item(f));
                }
            }
            // Starts on the added-records view with the total button shown.
            showList(false);
            countTotalCal();
        }
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
    }

    private void setListener() {
        btnCancle.setOnClickListener(this);
        btnClearKeyword.setOnClickListener(this);
        textTotalCal.setOnClickListener(this);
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
            case R.id.text_total_cal:
                // The analytics event is recorded before either branch.
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493315");

                // For a screen started by launchActivity(Activity, List), every record, checked or
                // not, goes back in the result intent; otherwise the same list is handed to
                // DietRecordPublishingActivity.
                if(FROM_FEED_SEND==from){
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(FoodRecordActivity.BUNDLE_KEY_KEYWORD, getAllFood());
                    setResult(RESULT_OK, intent);
                }else{
                    DietRecordPublishingActivity.launchActivity(this, getAllFood());
                }

                finish();
                break;
            // Cancel leaves search mode but keeps the typed text.
            case R.id.btn_cancle:
                showList(false);
                // 关闭键盘
                KeyboardUtils.hideSoftInput(FoodRecordActivity.this);
                break;
            case R.id.btn_clear_keyword:
                editSearch.setText("");
                showList(false);
                KeyboardUtils.hideSoftInput(FoodRecordActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only tracks the text and the clear button; a search starts only on the IME search
        // action.
        keywords = editable.toString().trim();
        if (StringUtils.isEmpty(keywords)) {
            btnClearKeyword.setVisibility(View.GONE);
        } else {
            btnClearKeyword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        // A search action with empty text returns false, so the editor's default handling applies.
        if (keyCode == EditorInfo.IME_ACTION_SEARCH && !StringUtils.isEmpty(keywords)) {
            listPageHelper.onRefresh();
            handled = true;
        }

        return handled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any touch on the search box switches to the results view; returning false lets the
        // EditText still take focus and place the caret.
        showList(true);
        return false;
    }

    private void showList(boolean isShow) {
        if (isShow) {
            btnCancle.setVisibility(View.VISIBLE);
            textTotalCal.setVisibility(View.GONE);
            layoutRoot.setBackgroundResource(R.color.white);
            textRecordsHint.setVisibility(View.GONE);
            // Load-more is enabled only for the paged search results, never for the local records
            // list.
            listPageHelper.setAdapter(adapter);
            listPageHelper.setIsLoadMoreEnabled(true);
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            btnCancle.setVisibility(View.GONE);
            textTotalCal.setVisibility(View.VISIBLE);
            layoutRoot.setBackgroundResource(R.color.page_bg_color);
            textRecordsHint.setVisibility(View.VISIBLE);
            listPageHelper.setAdapter(recordsAdapter);
            listPageHelper.setIsLoadMoreEnabled(false);
            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(50));
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Only a refresh shows the progress dialog; load-more pages fetch without it.
        if (isRefresh) showProgressDialog();
        search();
    }

    private void search() {
        // ensureList(null) ends the pending refresh or load-more state without adding items.
        if (StringUtils.isEmpty(keywords)) {
            ToastUtil.show("请输入关键词");
            dismissProgressDialog();
            listPageHelper.ensureList(null);
        } else {
            showList(true);
            Utils.hideInput(this, editSearch);
            // The page index comes from listPageHelper, which tracks it across refresh and
            // load-more; the subscription is added to mRxManager.
            mRxManager.add(thinService.findFood(listPageHelper.getPageIndex(), PAGESIZE, keywords)
                    .subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
                        @Override
                        protected void responseOnNext(List<FitNutrientV4VO> fitNutrientV4VOs) {
                            dismissProgressDialog();
                            // A response is ignored if the view was switched to the records list
                            // while the request was in flight, so search models never land in the
                            // records view.
                            if (recyclerView.getAdapter() == adapter) {
                                listPageHelper.ensureList(parseData(fitNutrientV4VOs));
                                if (Utils.isListEmpty(fitNutrientV4VOs)) {
                                    // An empty page after the first means the results have ended;
                                    // an empty first page means nothing matched.
                                    if(listPageHelper.getPageIndex() > listPageHelper.getFirstPage()){
                                        ToastUtil.show("没有更多了");
                                    }else {
                                        ToastUtil.show("没有找到相关内容");
                                    }
                                }
                            }
                        }

                        @Override
                        protected void responseOnError(String message) {
                            dismissProgressDialog();
                            if (recyclerView.getAdapter() == adapter) {
                                listPageHelper.ensureList(null);
                            }
                        }
                    }));
        }
    }

    private List<EpoxyModel<?>> parseData(List<FitNutrientV4VO> mList) {
        List<EpoxyModel<?>> modelData = new ArrayList<EpoxyModel<?>>();
        if (!Utils.isListEmpty(mList)) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                FitNutrientV4VO vo = mList.get(i);
                // Every result model gets the current keywords and modelFrom(2).
                FoodBankModel model = new FoodBankModel_().item(vo).keywords(keywords).modelFrom(2);
                modelData.add(model);
            }
        }
        return modelData;
    }

    /**
     * Hides the keyboard and shows the popup for one food; the popup and its DietRecordView are
     * built once and reused for later events.
     */
    @RxBusReact(clazz = FitNutrientV4VO.class, tag = "show_diet_record_popwindow")
    public void showDietRecordPopwindow(FitNutrientV4VO item,String tag){
        //首先关闭键盘
        KeyboardUtils.hideSoftInput(FoodRecordActivity.this);
        if(commonBottomUpPopwindow==null){
            //如果实例为空，就重新创建一个
            dietRecordView=new DietRecordView(this);
            commonBottomUpPopwindow=CommonBottomUpPopwindow.newInstance(this,dietRecordView);
            // Closing the popup in any way clears the edit position, so a later add_food appends
            // instead of overwriting.
            commonBottomUpPopwindow.setOnDismissListener(() -> currentModelPoisition = -1);
        }
        //绑定数据
        dietRecordView.bindData(item);
        commonBottomUpPopwindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
    }

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = "add_food")
    public void addFood(FitNutrientV4VO food,String tag){
        //关闭普通弹窗，显示记录列表
        int editPosition = currentModelPoisition;
        // currentModelPoisition was copied into editPosition above because dismiss runs the
        // dismiss listener, which resets it to -1.
        if(commonBottomUpPopwindow !=null){
            commonBottomUpPopwindow.dismiss();
        }
        // Edit path: the record at editPosition takes the new food. A record that was unchecked
        // may become checked only under the limit; otherwise the incoming food is stored
        // unchecked. A record that was already checked keeps its place in the count, so no limit
        // check is done.
        if(-1<editPosition){
            FoodAddedRecordModel_ model=(FoodAddedRecordModel_)recordsAdapter.getModel(editPosition);
            // 判断是否能选中,如果是原来的checked为false, 需要判断能否新增的个数做新增的判断
            if(!model.item().isChecked()){
                if (isOutOfRange()) {
                    food.setChecked(false);
                }
            }
            model.item(food);
            recordsAdapter.notifyModelChanged(model);
        }else{
            // Add path: the food is appended only under the limit; at the limit it is dropped
            // after the toast, whether or not it is checked.
            if (!isOutOfRange()) {
                recordsAdapter.addModels(new FoodAddedRecordModel_().item(food));
            }
        }
        // Reset again so the next event appends unless a record is selected anew.
        currentModelPoisition = -1;
        showList(false);
        countTotalCal();

    }

    /**
     * 判断是否超出了可新增的个数
     *
     * @return 若无法添加,则返回true, 否则返回false
     */
    public boolean isOutOfRange() {
        boolean isOut=false;
        // With MAX_SIZE 20, a 20th checked food is still allowed because checkedCount is 19 before
        // it is added; a 21st is refused.
        if (checkedCount >= MAX_SIZE) {
            ToastUtil.show("单次添加食物不得超过" + MAX_SIZE + "个");
            isOut=true;
        }
        return  isOut;
    }

    public void countTotalCal() {
        int totalCal = 0;
        // The total and checkedCount are both rebuilt from every record on each call, counting
        // checked items only.
        List<EpoxyModel<?>> modelList = recordsAdapter.getAlltModel();
        checkedCount = 0;
        for (EpoxyModel<?> epoxyModel : modelList) {
            if (epoxyModel instanceof FoodAddedRecordModel_) {
                FoodAddedRecordModel_ model = (FoodAddedRecordModel_) epoxyModel;
                FitNutrientV4VO food = model.item();
                if (food.isChecked()) {
                    FoodUnitDto unit = food.getCheckedUint();
                    // Each food's calories scale the unit's calory by currentValue/amount and
                    // truncate per food; for example, 150 of a unit with amount 100 and calory 115
                    // gives 172.5, kept as 172.
                    float everyCal = (int) (food.getCurrentValue() / unit.getAmount() * unit.getCalory());
                    totalCal = (int) (totalCal + everyCal);
                    checkedCount++;
                }
            }
        }
        // The total button stays disabled until at least one food is checked.
        textTotalCal.setEnabled(checkedCount > 0);
        textTotalCal.setText("已添加" + checkedCount + "份食物，" + totalCal + "千卡");
        textRecordsHint.setText("已添加" + checkedCount + "份食物");
    }

    /**
     * Unlike countTotalCal, it collects every record, checked or not.
     */
    private ArrayList<FitNutrientV4VO> getAllFood() {
        List<EpoxyModel<?>> modelList = recordsAdapter.getAlltModel();
        ArrayList<FitNutrientV4VO> allFood=new ArrayList<FitNutrientV4VO>();
        for (EpoxyModel<?> epoxyModel : modelList) {
            if (epoxyModel instanceof FoodAddedRecordModel_) {
                FoodAddedRecordModel_ model = (FoodAddedRecordModel_) epoxyModel;
                FitNutrientV4VO food = model.item();
                allFood.add(food);
            }
        }
        return allFood;
    }

    /**
     * Marks which record the next add_food event replaces.
     */
    public void setCurrentRecordModelPoisition(EpoxyModel model) {
        currentModelPoisition = recordsAdapter.getModelPosition(model);
    }

    /**
     * A null food yields an empty list; no BUNDLE_KEY_FROM is set, so the screen ends by opening
     * the publishing screen.
     */
    public static void launchActivity(Context context, FitNutrientV4VO food, String keywords) {
        Bundle bundle = new Bundle();
        List<FitNutrientV4VO> mList=new ArrayList<FitNutrientV4VO>();
        if(food!=null){
            mList.add(food);
        }
        bundle.putParcelableArrayList(BUNDLE_KEY_FOOD, (ArrayList) mList);
        bundle.putString(BUNDLE_KEY_KEYWORD, keywords);
        Utils.jumpUI(context, FoodRecordActivity.class, bundle);
    }

    /**
     * Starts for a result with FROM_FEED_SEND, so the caller receives the list with
     * REQUESTCODE_FOOD_RECORD; a null list becomes an empty one.
     */
    public static void launchActivity(Activity activity, List<FitNutrientV4VO> foods) {
        if (foods == null) foods = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_FROM,FROM_FEED_SEND);
        bundle.putParcelableArrayList(FoodRecordActivity.BUNDLE_KEY_FOOD, (ArrayList) foods);
        Intent intent = new Intent(activity, FoodRecordActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,REQUESTCODE_FOOD_RECORD);
    }
}
