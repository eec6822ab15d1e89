/*
 * Builds a prize-detail screen as a scrolling list. On init the activity registers on the RxBus,
 * gets thinService injected and asks the ListPageHelper for a refresh, and the helper calls back
 * into loadData. loadData fetches details for the current server id, and bindData turns the
 * response into Epoxy models: a header, a hidden winner section for each type 16 entry, and a tag
 * plus one row per plan for each type 17 entry. The "show_more_winner" bus event toggles the
 * winner sections, and scrolling fades in the title background.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.plan.models.M7Model_;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.dto.PlanPrizeDetailDto;
import com.callelia.fitness.business.plan.dto.WinnerUserDto;
import com.callelia.fitness.business.plan.models.PirzeDetailHeaderModel_;
import com.callelia.fitness.business.plan.models.PrizeDetailTagModel_;
import com.callelia.fitness.business.plan.models.PrizeDetailWinnerModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class PlanPrizeDetailActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    public static final String RXBUS_EVENT_SHOW_MORE_WINNER = "show_more_winner";

    @Inject
    ThinService thinService;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;

    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    ListPageHelper mListPageHelper;

    /**
     * The scroll distance over which the title background fades from transparent to opaque: 40% of
     * screen width, so a 1080 px wide screen gives 432 px.
     */
    private float headerHeight = (float) (ScreenUtils.getScreenWidth() * 0.4);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_prize_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy. Injection comes before the
        // first refresh because that refresh may call loadData, which needs thinService.
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);
        mListPageHelper = new ListPageHelper(recyclerView, adapter, this);
        mListPageHelper.onRefresh();
        setListener();
    }

    private void setListener() {
        titleBack.setOnClickListener((v)->finish());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The running sum of dy, which is positive when scrolling down and negative when
            // scrolling up, so it tracks the offset since the listener was attached. For example,
            // 216 px down on a 432 px header gives alpha 0.5.
            float totalY;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalY += dy;
                viewTitleBg.setAlpha(totalY / headerHeight);
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {

        showProgressDialog();
        // The subscription is kept in mRxManager from the base class. On success the progress
        // dialog is dismissed inside bindData, and on failure it is dismissed here before the
        // error toast.
        mRxManager.add(thinService.getPlanPrizeDetailInfo(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<PlanPrizeDetailDto>() {
                    @Override
                    protected void responseOnNext(PlanPrizeDetailDto planPrizeDetailDto) {
                        bindData(planPrizeDetailDto);
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        dismissProgressDialog();
                        ToastUtil.show(errorMsg);
                    }
                })
        );
    }

    private void bindData(PlanPrizeDetailDto planPrizeDetailDto) {
        dismissProgressDialog();
        // Starts the title background transparent, so it appears only as the list scrolls past the
        // header.
        viewTitleBg.setAlpha(0);

        PirzeDetailHeaderModel_ headerModel = new PirzeDetailHeaderModel_();
        headerModel.item(planPrizeDetailDto);
        adapter.addModels(headerModel);

        // Becomes true as soon as any type 16 entry exists, even one with an empty winner list.
        // The header reads this flag after the loop.
        boolean showMoreView = false;
        List<CommonListDto> commomList = planPrizeDetailDto.getThinList();
        if (commomList != null) {
            for (CommonListDto commonListDto : commomList) {
                int type = commonListDto.getType();
                // 16: winner user list, 17: plan list
                if (type == 16) {
                    showMoreView = true;
                    PrizeDetailWinnerModel_ winnerModel_ = new PrizeDetailWinnerModel_();
                    // Winner sections are added hidden and become visible only through
                    // showMoreWinner.
                    winnerModel_.hide()
                            .title(commonListDto.getTitle())
                            .data(commonListDto.getData(WinnerUserDto.class));
                    adapter.addModel(winnerModel_);
                } else if (type == 17) {
                    List<PlanDto> planDtoList = commonListDto.getData(PlanDto.class);
                    // A type 17 entry with no plan data adds neither its tag nor any rows. Entry
                    // types other than 16 and 17 are skipped entirely.
                    if (planDtoList != null) {
                        PrizeDetailTagModel_ tagModel_ = new PrizeDetailTagModel_();
                        tagModel_.title(commonListDto.getTitle());
                        adapter.addModel(tagModel_);

                        for (PlanDto planDto : planDtoList) {
                            M7Model_ m7Model_ = new M7Model_();
                            m7Model_.dto(planDto);
                            adapter.addModel(m7Model_);
                        }
                    }
                }
            }
        }

        // Set after the loop because the flag is only known then. The header was already added to
        // the adapter, so it must be notified to rebind.
        headerModel.showMoreView(showMoreView);
        adapter.notifyModelChanged(headerModel);
    }

    /**
     * Each event flips every winner model: hidden ones become shown and shown ones become hidden.
     * The adapter is then told to refresh all models.
     */
    @RxBusReact(clazz = Boolean.class, tag = "show_more_winner")
    public void showMoreWinner(boolean flag, String tag) {
        List<EpoxyModel<?>> allModel = adapter.getAlltModel();
        int size = allModel.size();
        for (int i = 0; i < size; i++) {
            EpoxyModel<?> model = allModel.get(i);
            if (model instanceof PrizeDetailWinnerModel_) {
                model.show(!model.isShown());
            }
        }
        adapter.notifyModelsChanged();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, PlanPrizeDetailActivity.class);
    }
}
