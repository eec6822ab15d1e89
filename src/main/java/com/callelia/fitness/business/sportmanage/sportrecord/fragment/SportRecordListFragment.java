/*
 * Shows the day's sport records as an Epoxy list under a header that holds the total calories,
 * with a web-link entry at the bottom and an add-teacher row after the records. init injects the
 * service, builds the list with its header and loads from getDayTraditionSport. Each response
 * rebuilds every record row and recomputes totalKcal, and deleteRecord subtracts a removed row's
 * calories from that total. An RxBus event with tag RXBUG_TAG_SPORT_REFRESH_RECORD and value true
 * triggers a reload. bottomText and bottomUrl are saved from each response and shared by the fixed
 * bottom text view and the in-list bottom row.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordQuestionActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordIndexDto;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.business.sportmanage.sportrecord.models.SportRecordListHeaderModel_;
import com.callelia.fitness.business.sportmanage.sportrecord.models.SportRecordListItemModel_;
import com.callelia.fitness.business.sportmanage.sportrecord.models.SportRecordTeacherAddModel_;
import com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportActivity;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.BottomTextModel;
import com.callelia.fitness.qingplus.common.models.BottomTextModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.TeacherWechatDialog;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import butterknife.BindView;

public class SportRecordListFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    public static final String FRAGMENT_TAG = "SportRecordListFragment";
    /**
     * RxBus tag that refreshSportReocrd listens for; posting true with it reloads the list.
     */
    public static final String RXBUG_TAG_SPORT_REFRESH_RECORD = "RXBUG_TAG_SPORT_REFRESH_RECORD";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.common_bottom_text)
    TextView common_bottom_text;

    /**
     * Created in initRecyclerView; it holds the RecyclerView setup and the model list.
     */
    public ListPageHelper listPageHelper;

    @Inject
    SportManageService sportManageService;

    DietRecordMainActivity dietRecordMainActivity;

    /**
     * Kept equal to the sum of the shown rows' kcal: reset and summed in updateListData, lowered
     * in deleteRecord.
     */
    private int totalKcal = 0;//总卡路里

    private String bottomText;
    private String bottomUrl;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Kept so that later loads and deletions can change its calorie figure in place instead of
     * rebuilding the header.
     */
    private SportRecordListHeaderModel_ sportRecordListHeaderModel;
    /**
     * The previous add-teacher row, held so the next load can remove it before adding a new one.
     */
    private SportRecordTeacherAddModel_ teacherAddModel;

    public static SportRecordListFragment newInstance() {
        return new SportRecordListFragment();
    }

    public static SportRecordListFragment newInstance(DietRecordMainActivity dietRecordMainActivity) {
        SportRecordListFragment sportRecordListFragment = new SportRecordListFragment();
        sportRecordListFragment.dietRecordMainActivity = dietRecordMainActivity;
        return sportRecordListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_diet_record_list;
    }

    @Override
    public void init() {
        super.init();

        // Paired with the unregister in onDestroyView.
        RxBus.getDefault().register(this);

        // Injection must come before loadData below, because loadData calls sportManageService.
        getActivityComponent().inject(this);

        initRecyclerView();

        loadData(false);
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        // The whole day's list arrives in one response, so paging is turned off.
        listPageHelper.setIsLoadMoreEnabled(false);

        // 添加头部
        EpoxyModel<?> headerModel = buildHeaderModel();
        // Added first so that the header stays at the top of the list.
        listPageHelper.addModel(headerModel);
    }

    private EpoxyModel<?> buildHeaderModel() {
        sportRecordListHeaderModel = new SportRecordListHeaderModel_();

        // Starts at 0 calories; updateListData and deleteRecord set the real total later.
        sportRecordListHeaderModel
                .id("sportRecordListHeader")//setting a localId
                .context(getActivity())
                .cal(0)
                .onAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TraditionSportActivity.launchActivity(getActivity());
                    }
                })
                .onQuestionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SportRecordQuestionActivity.launchActivity(getActivity());
                    }
                });

        return sportRecordListHeaderModel;
    }

    @Override
    public void loadData(boolean isRetuesh) {
        // A refresh drops the RecyclerView's current child views before it reloads.
        if (isRetuesh) {
            recyclerView.removeAllViews();
        }

        // The progress dialog is dismissed in both the success callback and the error callback.
        showProgressDialog();
        mRxManager.add(sportManageService.getDayTraditionSport().subscribe(new ResponseSubscriber<SportRecordIndexDto>() {
            @Override
            public void responseOnNext(SportRecordIndexDto response) {
                dismissProgressDialog();

                if (response != null) {
                    bottomText = response.getUrlName();
                    bottomUrl = response.getUrl();

                    common_bottom_text.setText(bottomText);
                    // The listener reads bottomUrl at click time, so it opens the link from the
                    // latest response and does nothing when that link is empty.
                    common_bottom_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!StringUtils.isEmpty(bottomUrl)) {
                                WebViewActivity.launchActivity(getActivity(),bottomUrl);
                            }
                        }
                    });

                    // When the list is null, the existing rows and the calorie total stay as they
                    // were.
                    if (response.getOtherSport() != null) {
                        updateListData(false, response.getOtherSport());
                    }

                    // Removing the previous row first leaves only one add-teacher row after
                    // repeated loads.
                    if (teacherAddModel != null) {
                        adapter.removeModel(teacherAddModel);
                    }
                    teacherAddModel = new SportRecordTeacherAddModel_().onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QJAnalyticsUtils.recordEvent(getActivity(), "1022");
                            QJShareUtils.getQRCode(getActivity());
                            TeacherWechatDialog.create().show(getChildFragmentManager(), "TeacherWechatDialog");
                        }
                    });
                    // Added after updateListData has rebuilt the rows, so it comes after the
                    // records.
                    listPageHelper.addModel(teacherAddModel);
                }
            }

            @Override
            public void responseOnError(int errorCode, String message) {
                dismissProgressDialog();
                ToastUtils.showLong(R.string.toast_network_fail);
                // A failed load shows the empty layout, and the rows already in the adapter are
                // left in place.
                updateListData(true, null);
            }
        }));
    }

    /**
     * When isEmpty is true, the list argument is ignored and the empty layout is shown. When
     * isEmpty is false, list must not be null, because the code iterates it and reads its size.
     */
    public void updateListData(boolean isEmpty, final List<SportRecordItemDto> list) {
        if (isEmpty) {
            // The view fields may already be cleared when a late error arrives, so the method
            // returns early.
            if (mEmptyLayout == null) {
                return;
            }

            // The RecyclerView is hidden only when it still has rows to hide.
            if (recyclerView != null && recyclerView.getAdapter().getItemCount() > 0) {
                recyclerView.setVisibility(View.GONE);
            }

            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {

            mEmptyLayout.setVisibility(View.GONE);
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            final List<EpoxyModel<?>> models = new ArrayList<>();
            // 列表为全量数据，重新累计总卡路里
            totalKcal = 0;
            for (final SportRecordItemDto sportRecordItemDto : list) {
                SportRecordListItemModel_ sportRecordListItemModel = new SportRecordListItemModel_();
                // Each row gets a fresh random id, so its id does not match any id from a previous
                // load.
                sportRecordListItemModel
                        .id(UUID.randomUUID().toString())
                        .context(getActivity())
                        .item(sportRecordItemDto)
                        .onDeleteClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click passes on both the record, for the delete request, and
                                // its row model, for removing the row and reading its kcal.
                                deleteRecord(sportRecordItemDto,sportRecordListItemModel);
                            }
                        });
                models.add(sportRecordListItemModel);

                // Example: rows of 120 and 80 kcal leave totalKcal at 200, and the header then
                // shows 200.
                totalKcal = totalKcal + sportRecordItemDto.getKcal();
            }

            sportRecordListHeaderModel.cal(totalKcal);
            adapter.notifyModelChanged(sportRecordListHeaderModel);

            // With more than 7 records, the link moves into the list as a last row and the fixed
            // bottom text is hidden; 8 records give 9 models. With 7 or fewer records, the fixed
            // text view is shown instead.
            if (list.size() > 7) {
                models.add(generateFiveDayDietModel());
                common_bottom_text.setVisibility(View.GONE);
            } else {
                common_bottom_text.setVisibility(View.VISIBLE);
            }

            // Hands the header and the new record models to the helper, which makes up the shown
            // list from them.
            listPageHelper.ensureList(sportRecordListHeaderModel, models);
        }
    }

    /**
     * Deletes one record on the server. The row is removed and its calories taken off the total
     * only on success; for example, a total of 200 with an 80 kcal row deleted leaves 120 in the
     * header. On failure only a toast is shown and the row stays.
     */
    private void deleteRecord(SportRecordItemDto sportRecordItemDto,SportRecordListItemModel_ sportRecordListItemModel) {
        mRxManager.add(sportManageService.deleteSportRecord(sportRecordItemDto).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            public void responseOnNext(JsonObject response) {
                // Reads kcal from the row model's item, the same record whose kcal was added into
                // totalKcal.
                int kcal = sportRecordListItemModel.item().getKcal();
                totalKcal = totalKcal-kcal;
                sportRecordListHeaderModel.cal(totalKcal);
                adapter.notifyModelChanged(sportRecordListHeaderModel);
                adapter.removeModel(sportRecordListItemModel);
            }

            @Override
            public void responseOnError(int errorCode, String message) {
                ToastUtils.showLong(R.string.toast_network_fail);
            }
        }));
    }

    /**
     * Builds the in-list bottom row used when there are more than 7 records. Its text is fixed
     * from bottomText when the row is built, while the click reads bottomUrl when tapped and
     * ignores an empty link.
     */
    private BottomTextModel generateFiveDayDietModel() {
        BottomTextModel_ bottomTextModel = new BottomTextModel_();
        bottomTextModel.id(UUID.randomUUID().toString())
                .text(bottomText)
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(bottomUrl)) {
                            WebViewActivity.launchActivity(getActivity(),bottomUrl);
                        }
                    }
                });

        return bottomTextModel;
    }

    /**
     * Called through RxBus for Boolean events with the refresh tag. Only true triggers a full
     * reload; false is ignored.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUG_TAG_SPORT_REFRESH_RECORD)
    public void refreshSportReocrd(boolean isn, String msg) {
        if (isn) {
            loadData(true);
        }
    }
}
