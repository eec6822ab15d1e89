/*
 * Shows a screen that lists all prize challenges. init injects the ThinService, sets up the title
 * bar and a vertical list, then requests the challenge data once. The response fills the adapter
 * with an optional banner at the top, followed by models built from the response's thin list. On
 * an error the message is logged and shown as a toast. Callers open the screen through
 * launchActivity, which also records an analytics event.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.home.recommend.dto.IndexRecommendDto;
import com.callelia.fitness.qingplus.home.recommend.models.RecommendBannerModel;
import com.callelia.fitness.qingplus.home.recommend.models.RecommendBannerModel_;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllPrizeChallengeActivity extends BaseActivity {

    @Inject
    ThinService thinService;

    @Bind(R.id.title_left)
    TextView titleLeft;
    @Bind(R.id.title_page_name)
    TextView titlePageName;
    @Bind(R.id.title_right_text)
    TextView titleRightText;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager mLayoutManager;
    /**
     * Created together with the activity, so initView can attach it and the response callback can
     * add models to the same instance.
     */
    private BaseEpoxyAdapter mAdapter = new BaseEpoxyAdapter();
    /**
     * Held as a field so the anonymous subscriber can pass the activity to the banner model as its
     * context.
     */
    private Context mContext = this;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_all_prize_challenge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        // Injection has to happen before initData, which calls thinService.
        getActivityComponent().inject(this);

        initView();
        initData();
    }

    private void initView() {
        titlePageName.setText("全部奖金挑战");
        titleRightText.setVisibility(View.GONE);
        // The left title button closes the screen.
        titleLeft.setOnClickListener(view -> {
            finish();
        });

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // The subscription is handed to the activity's shared mRxManager rather than kept in a
        // local variable.
        mRxManager.add(
                thinService.getAllPrizeChallenges(applicationEx.getServerId())
                        .subscribe(new ResponseSubscriber<IndexRecommendDto>() {
                            @Override
                            protected void responseOnNext(IndexRecommendDto indexRecommendDto) {
                                // The banner is added only when the banner list is not empty. Its
                                // height is 40% of the screen width: a 1080 px wide screen gives
                                // (int)(1080 * 0.4) = 432 px.
                                if (!Utils.isListEmpty(indexRecommendDto.getBanner())) {
                                    RecommendBannerModel bannerModel = new RecommendBannerModel_()
                                            .context(mContext)
                                            .mRecommendBannerDtos(indexRecommendDto.getBanner())
                                            .height((int) (ScreenUtils.getScreenWidth() * 0.4));
                                    mAdapter.addModel(bannerModel);
                                }

                                // These models are added after the banner, so the banner stays
                                // first in the list.
                                List<EpoxyModel<?>> modelstoShow = new ArrayList<>();
                                modelstoShow.addAll(ModelCenterHelper.parseData(indexRecommendDto.getThinList(), new ModelCenterHelper.Params().setModelFrom(8)));
                                mAdapter.addModels(modelstoShow);
                            }

                            @Override
                            protected void responseOnError(int code, String message) {
                                // On failure no models are added, and the user sees the server's
                                // message.
                                LogUtil.d("AllPrizeChallengeActivity", "getAllPrizeChallenge failed, message: " + message);
                                ToastUtil.show(message);
                            }
                        })
        );
    }

    public static void launchActivity(Context context) {
        // The event is recorded on every launch request, before the jump to the screen.
        AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be651");
        Utils.jumpUI(context, AllPrizeChallengeActivity.class);
    }

}
