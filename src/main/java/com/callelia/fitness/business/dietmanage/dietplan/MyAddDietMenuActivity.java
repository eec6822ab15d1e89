/*
 * Shows the list returned by DietService.getUserLikeFoodList in a RecyclerView and lets the user
 * select entries and delete them. init injects the services, registers on RxBus and asks
 * ListPageHelper to refresh. loadData and refreshDiet both lead to getMealData, which rebuilds
 * itemDtoList, the Epoxy models kept in allModelData, and chooseMap. The title bar's right text
 * toggles edit mode through editMenu, which shows the bottom bar with select-all and delete.
 * deleteMenu collects the checked food ids and asks for confirmation, then deleteUserDiet sends
 * them to ThinService and reloads the list from page 1.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanTotalMenuModel_;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyAddDietMenuActivity extends BaseActivity implements View.OnClickListener, ListPageHelper.OnDataLoadListener {

    /**
     * Bus tag that refreshDiet's RxBusReact annotation listens on.
     */
    public static final String RXBUS_REFRESH_DIET = "RXBUS_REFRESH_MY_TOTAL_DIET";
    RecyclerView mRecyclerView;
    LinearLayout mEmptyLayout;
    RelativeLayout mBottomLayout;
    LinearLayout mAllChooseLayout;
    public CheckBox allChooseCheckBox;

    @Inject
    DietService dietService;
    @Inject
    ThinService thinService;

    private ListPageHelper listPageHelper;
    private List<FitNutrientV4VO> itemDtoList = new ArrayList<>();
    /**
     * Keyed by food id and refilled with every loaded item by getMealData. An entry counts as
     * selected only while its checked flag is true, so unselecting never removes it.
     */
    public Map<String, FitNutrientV4VO> chooseMap = new HashMap<>();
    private TipsDialog mTipsDialog;
    /**
     * Current edit state. parseData copies it into each new model, and editMenu pushes changes to
     * the existing ones.
     */
    public boolean isEditMode = false;
    public boolean isChooseAll = false;
    private BaseEpoxyAdapter mItemAdapter = new BaseEpoxyAdapter();
    /**
     * Every model produced by parseData is appended here so editMenu can update all rows at once.
     * Callers that rebuild the list must clear it first.
     */
    List<DietPlanTotalMenuModel_> allModelData = new ArrayList<>();
    /**
     * Comma-separated ids assembled by deleteMenu and read later by the confirm handler in the
     * dialog.
     */
    String userDietMenuId = "";

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我喜欢的菜谱");
        mTitleBar.setRightText("编辑");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMenu();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_my_add_menu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to happen before the first load, because getMealData uses dietService.
        getActivityComponent().inject(MyAddDietMenuActivity.this);
        // Registration lets refreshDiet receive bus posts; onDestroy undoes it.
        RxBus.getDefault().register(this);

        // The checkbox itself is disabled, so select-all toggles only through the
        // all_choose_layout click, which keeps the checkbox in step with isChooseAll.
        allChooseCheckBox.setEnabled(false);

        listPageHelper = new ListPageHelper(mRecyclerView, mItemAdapter, MyAddDietMenuActivity.this);
        // Load-more is off here, and editMenu and a successful delete keep it off.
        listPageHelper.setIsLoadMoreEnabled(false);
        listPageHelper.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void getMealData(final boolean isrefresh) {

        // A refresh resets to page 1 and drops all existing data and models, so the response fully
        // replaces the list.
        if (isrefresh) {
            listPageHelper.setPageIndex(1);
            itemDtoList.clear();
            allModelData.clear();
            mItemAdapter.removeAllModel();
        }

        showProgressDialog();

        RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET");

        mRxManager.add(dietService.getUserLikeFoodList(listPageHelper.getPageIndex(), 20)
                .subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
            @Override
            public void responseOnNext(List<FitNutrientV4VO> item) {

                // Skips all UI work if the activity was destroyed before the response arrived.
                if (isDestroy()) {
                    return;
                }

                dismissProgressDialog();
                listPageHelper.setSwipeRefreshLoadedState();

                // A null response leaves itemDtoList as it was. After a refresh that is the
                // cleared list, so the empty branch below runs.
                if (null != item) {
                    itemDtoList = item;
                }

                if (null != itemDtoList && itemDtoList.size() > 0) {
                    mEmptyLayout.setVisibility(View.GONE);
                    List<DietPlanTotalMenuModel_> modelList = new ArrayList<>();
                    // The new models take the current isEditMode, so a reload while editing keeps
                    // the rows in edit mode.
                    modelList.addAll(parseData(itemDtoList, false));
                    listPageHelper.ensureList(modelList);

                    //填充chooseMap
                    chooseMap.clear();
                    // Every item starts unchecked and is keyed by food id. Items sharing a food id
                    // collapse into one entry, and the last one wins.
                    for (FitNutrientV4VO item1 : itemDtoList) {
                        item1.setChecked(false);
                        chooseMap.put(item1.getFoodId(), item1);
                    }
                } else if (listPageHelper.getPageIndex() == listPageHelper.getFirstPage()) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void responseOnError(int code, String msg) {
                if (isDestroy()) {
                    return;
                }

                dismissProgressDialog();
                listPageHelper.setSwipeRefreshLoadedState();

                // Because a refresh has already cleared itemDtoList, a failed refresh shows the
                // empty view.
                if (Utils.isListEmpty(itemDtoList)) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }));

    }

    /**
     * For null or empty input, returns an empty list and leaves allModelData untouched. Otherwise
     * builds one model per item in list order, each bound to this activity.
     */
    private List<DietPlanTotalMenuModel_> parseData(List<FitNutrientV4VO> data, boolean isUpdate) {
        List<DietPlanTotalMenuModel_> models = new ArrayList<>();

        if (data == null || data.size() == 0) {
            return models;
        }

        int size = data.size();
        for (int i = 0; i < size; i++) {
            FitNutrientV4VO item = data.get(i);
            DietPlanTotalMenuModel_ model = new DietPlanTotalMenuModel_()
                    .activity(MyAddDietMenuActivity.this)
                    .item(item)
                    .isEditMode(isEditMode);
            models.add(model);
        }

        // Models are appended rather than replaced, so callers that rebuild the whole list clear
        // allModelData beforehand.
        allModelData.addAll(models);
        return models;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_button:
                deleteMenu();
                break;
            case R.id.all_choose_layout:
                updateChooseAll();
                break;
            case R.id.add_btn:
                // Opens the menu library web page and closes this screen.
                WebViewActivity.launchActivity(v.getContext(), URLs.DIET_MENU_LIBRARY);
                finish();
                break;
        }
    }

    /**
     * Toggles between checking and unchecking every loaded item, keeping chooseMap, isChooseAll
     * and the checkbox in step. It then rebuilds all row models so they redraw with the new flags.
     */
    public void updateChooseAll() {
        if (mItemAdapter != null) {
            if (!isChooseAll) {
                for (FitNutrientV4VO dto : itemDtoList) {
                    dto.setChecked(true);
                    // Putting under the same food id replaces the entry with the same object, so
                    // the map size does not change.
                    chooseMap.put(dto.getFoodId(), dto);
                }
                isChooseAll = true;
                allChooseCheckBox.setChecked(true);
            } else {
                for (FitNutrientV4VO dto : itemDtoList) {
                    dto.setChecked(false);
                    chooseMap.put(dto.getFoodId(), dto);
                }
                isChooseAll = false;
                allChooseCheckBox.setChecked(false);
            }

            // Cleared first because parseData appends to allModelData. Without this, duplicate
            // models would remain and editMenu would update them too.
            allModelData.clear();
            mItemAdapter.removeAllModel();
            List<DietPlanTotalMenuModel_> modelList = new ArrayList<>();
            modelList.addAll(parseData(itemDtoList, true));
            listPageHelper.ensureList(modelList);
        }
    }

    private void editMenu() {
        // 判断是否有数据
        if (Utils.isListEmpty(itemDtoList)) {
            return;
        }

        if (!isEditMode) {
            listPageHelper.setIsLoadMoreEnabled(false);
            isEditMode = true;
            mTitleBar.setRightText("取消");
            mBottomLayout.setVisibility(View.VISIBLE);
        } else {
            if (itemDtoList.size() <= 10) {
                listPageHelper.setIsLoadMoreEnabled(false);
            } else {
                listPageHelper.setIsLoadMoreEnabled(false);
            }
            isEditMode = false;
            mTitleBar.setRightText("编辑");
            mBottomLayout.setVisibility(View.GONE);
        }

        // Existing models are changed in place and the adapter is told to rebind, instead of
        // rebuilding the models from data.
        for (DietPlanTotalMenuModel_ model : allModelData) {
            model.isEditMode(isEditMode);
        }
        mItemAdapter.notifyModelsChanged();
    }

    private void deleteMenu() {
        // Reset so ids from an earlier attempt are not carried over.
        userDietMenuId = "";
        if (chooseMap != null && chooseMap.size() != 0) {
            // Builds the ids with a trailing comma, in map iteration order. For example, checked
            // ids 12 and 34 give "12,34," or "34,12,".
            for(Map.Entry<String,FitNutrientV4VO> entry : chooseMap.entrySet()){
                if(entry.getValue()!= null && entry.getValue().isChecked()){
                    userDietMenuId = userDietMenuId+entry.getValue().getFoodId()+",";
                }
            }
        }

        // An empty string means nothing is checked, so the user is warned and no dialog opens.
        if(StringUtils.isEmpty(userDietMenuId)){
            ToastUtil.showWarningToast("请选择要删除的菜谱");
            return;
        }

        mTipsDialog = AlertDialogUtil.getTipsDialog(MyAddDietMenuActivity.this, null, "确定要删除所选择的餐单吗",
                "确定", "取消", false, (View view) -> {
                    switch (view.getId()) {
                        case R.id.cancle_btn:
                            mTipsDialog.close();
                            break;
                        case R.id.confirm_btn:
                            // Drops the trailing comma, turning "12,34," into "12,34". The earlier
                            // empty check ensures there is a comma to drop.
                            deleteUserDiet(userDietMenuId.substring(0,userDietMenuId.length()-1));
                            mTipsDialog.close();
                            break;
                    }
                });
        mTipsDialog.show();
    }

    private void deleteUserDiet(String userDietMenuIds){

            // Sends the comma-separated ids together with the application's server id.
            mRxManager.add(thinService.deleteUserDiet(applicationEx.getServerId(),userDietMenuIds)
                    .subscribe(new ResponseSubscriber<String>() {
                @Override
                public void responseOnNext(String object) {
                    if (isDestroy()) {
                        return;
                    }

                    // On success, edit and select-all state are reset and the list reloads from
                    // page 1, which also rebuilds chooseMap.
                    listPageHelper.setIsLoadMoreEnabled(false);
                    isEditMode = false;
                    isChooseAll = false;
                    allChooseCheckBox.setChecked(false);
                    mTitleBar.setRightText("编辑");
                    mBottomLayout.setVisibility(View.GONE);
                    getMealData(true);
                }

                @Override
                public void responseOnError(int code, String msg) {
                    if (isDestroy()) {
                        return;
                    }
                    // Concatenating an empty string turns a null message into the text "null".
                    ToastUtil.show(msg + "");
                }
            }));

    }

    @Override
    public void loadData(boolean isRefresh) {
        getMealData(isRefresh);
    }

    /**
     * Runs for Boolean bus events posted under this tag. A false value does nothing.
     */
    @RxBusReact(clazz = Boolean.class, tag = MyAddDietMenuActivity.RXBUS_REFRESH_DIET)
    public void refreshDiet(boolean isReface, String filterType) {
        if (isReface) {
            getMealData(isReface);
        }
    }
}
