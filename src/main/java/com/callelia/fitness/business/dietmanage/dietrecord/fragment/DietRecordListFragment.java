/*
 * Shows one day's diet record as a list. init builds the ListPageHelper over the recycler view
 * with load-more switched off, then fetches the record index once. On a response, updateListData
 * turns each meal-type entry of the index into a list item and appends an optional recommendation
 * link, and the loader then adds a teacher contact card. On an error the empty layout is shown
 * instead. The list state lives in listPageHelper and the adapter it wraps, so initRecyclerView
 * must run before any load or update.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecommendDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordIndexDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.models.BottomUrlTextModel_;
import com.callelia.fitness.business.dietmanage.dietrecord.models.DietRecordListItemModel_;
import com.callelia.fitness.business.dietmanage.dietrecord.models.DietRecordTeacherAddModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.TeacherWechatDialog;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DietRecordListFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {
    public static final String FRAGMENT_TAG = "DietRecordListFragment";
    RecyclerView recyclerView;
    LinearLayout mEmptyLayout;
    /**
     * Created in initRecyclerView; loadData and updateListData both dereference it, so it stays
     * null until init has run.
     */
    public ListPageHelper listPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Set only by the newInstance overload that takes the activity; the no-argument factory leaves
     * it null.
     */
    DietRecordMainActivity dietRecordMainActivity;

    public static DietRecordListFragment newInstance() {
        return new DietRecordListFragment();
    }

    @Override
    public void init() {
        super.init();
        initRecyclerView();
        // loadData never reads a page index, so paging is switched off and the whole list comes
        // from a single request.
        listPageHelper.setIsLoadMoreEnabled(false);
        loadData(false);
    }

    public static DietRecordListFragment newInstance(DietRecordMainActivity dietRecordMainActivity) {
        DietRecordListFragment fragment = new DietRecordListFragment();
        fragment.dietRecordMainActivity = dietRecordMainActivity;
        return fragment;
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_diet_record_list;
    }

    /**
     * The flag picks the branch. True shows the empty layout and ignores dto. False requires a
     * non-null dto with non-null meal and intake maps, and rebuilds the whole list from it.
     */
    public void updateListData(boolean mThisDayQuality, final DietRecordIndexDto dto) {
        //无数据时显示空View
        if (mThisDayQuality) {
            if (mEmptyLayout == null) {
                return;
            }
            // The recycler view is hidden only when it already holds items; an empty one is left
            // as it is behind the empty layout.
            if (recyclerView != null && recyclerView.getAdapter().getItemCount() > 0) {
                recyclerView.setVisibility(View.GONE);
            }
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            Map<String, String> suggestIntakeMap = dto.getSuggestIntakeMap();
            Map<String, List<MealItemDto>> mealItemMap = dto.getMealItemMap();
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            List<EpoxyModel<?>> models = new ArrayList<>();
            // One item is built per meal-type key, in the map's own iteration order. The same key
            // looks up that meal's suggested intake, which is null when the intake map lacks the
            // key.
            for (Map.Entry<String, List<MealItemDto>> stringListEntry : mealItemMap.entrySet()) {
                DietRecordListItemModel_ dietRecordListItemModel = new DietRecordListItemModel_();
                DietRecordListItemModel_ dietRecordListFragmentModel = dietRecordListItemModel.type(stringListEntry.getKey()).suggestIntake(suggestIntakeMap.get(stringListEntry.getKey()))
                        .mealItemList(mealItemMap.get(stringListEntry.getKey()));
                models.add(dietRecordListFragmentModel);
            }

            final DietRecommendDto dietRecommendDto = dto.getDietRecommendDto();
            // The recommendation link is optional and, when present, comes after all meal items.
            if (dietRecommendDto != null) {
                BottomUrlTextModel_ enterHealthPlanModel = new BottomUrlTextModel_();
                BottomUrlTextModel_ bottomUrlTextModel = enterHealthPlanModel.text(dietRecommendDto.getName()).onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A recommendation without a URL still shows its name but does nothing
                        // when tapped.
                        if (!StringUtils.isEmpty(dietRecommendDto.getUrl())) {
                            WebViewActivity.launchActivity(getActivity(), dietRecommendDto.getUrl());
                        }
                    }
                });
                models.add(bottomUrlTextModel);
            }
            listPageHelper.ensureList(models);
        }
    }


    @Override
    public void loadData(boolean isRefresh) {
        // On refresh the recycler view's child views are dropped before the request; the models
        // are set again later by updateListData.
        if (isRefresh) {
            recyclerView.removeAllViews();
        }
        showProgressDialog();
        ThinService thinService = new ThinService();
        // The request is keyed by the current user's server id, and its subscription is kept in
        // mRxManager.
        mRxManager.add(thinService.getDietRecordIndex(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<DietRecordIndexDto>() {
                    @Override
                    public void responseOnNext(DietRecordIndexDto response) {
                        dismissProgressDialog();
                        // A null response leaves the previous list in place, but the teacher card
                        // below is still added.
                        if (response != null) {
                            updateListData(false, response);
                        }

                        // The teacher card is added only after updateListData has set the meal
                        // models, so it follows them and the recommendation link.
                        listPageHelper.addModel(new DietRecordTeacherAddModel_().onClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the card first records an analytics event, then requests
                                // the QR code, then opens the teacher dialog as a child fragment.
                                QJAnalyticsUtils.recordEvent(getActivity(), "1023");
                                QJShareUtils.getQRCode(getActivity());
                                TeacherWechatDialog.create().show(getChildFragmentManager(), "TeacherWechatDialog");
                            }
                        }));
                    }

                    @Override
                    public void responseOnError(int errorCode, String errorMessage) {
                        dismissProgressDialog();
                        ToastUtils.showLong(R.string.toast_network_fail);
                        // A failed load passes true, so updateListData takes the empty branch and
                        // never touches the null dto.
                        updateListData(true, null);
                    }
                }));
    }
}
