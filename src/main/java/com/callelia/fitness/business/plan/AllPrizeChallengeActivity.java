/*
 * Shows the full list of prize challenges in a vertical RecyclerView backed by an Epoxy adapter.
 * init injects dependencies through the activity component, sets up the list, then requests the
 * data from ThinService using the app's server id. The reply adds a banner model when it carries
 * banners, followed by models that ModelCenterHelper builds from its thin list. A progress dialog
 * covers the request and is dismissed on both success and error; errors are also logged and shown
 * as a toast.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.recommend.models.RecommendBannerModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class AllPrizeChallengeActivity extends BaseActivity{

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_page_name)
    TextView titlePageName;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Context mContext;
    private LinearLayoutManager mLayoutManager;
    private BaseEpoxyAdapter mAdapter;
    @Inject
    ThinService thinService;

    /**
     * The adapter is created in the constructor, before any view exists, so initView can attach
     * this same instance. mContext holds the activity itself for use by the banner model.
     */
    public AllPrizeChallengeActivity() {
        mAdapter = new BaseEpoxyAdapter();
        mContext = this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setSwipeBackEnable(false);
        // Injection must come before initData, which reads thinService. Running initData first
        // would dereference a null field.
        getActivityComponent().inject(this);
        initView();
        initData();
    }


    private void initView() {

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

    }

    private void initData() {
        showProgressDialog();
        // The subscription is handed to the inherited mRxManager rather than kept in a field of
        // this class.
        mRxManager.add(thinService.getAllPrizeChallenges(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<RecommendIndexDto>() {

                    @Override
                    protected void responseOnNext(RecommendIndexDto responseResultsEntity) {
                        dismissProgressDialog();

                        if (!Utils.isListEmpty(responseResultsEntity.getBanner())) {
                            // Banner height is 40% of the screen width, truncated to an int: on a
                            // 1080-pixel-wide screen that is 432.
                            RecommendBannerModel_ bannerModel = new RecommendBannerModel_()
                                    .context(mContext)
                                    .mRecommendBannerDtos(responseResultsEntity.getBanner())
                                    .height((int) (ScreenUtils.getScreenWidth() * 0.4));
                            mAdapter.addModel(bannerModel);
                        }

                        // These models are added after the banner, so the banner, when present,
                        // leads the list.
                        List models = new ArrayList<>();
                        models.addAll(ModelCenterHelper.parseData(responseResultsEntity.getThinList(),
                                new ModelCenterHelper.Params().setModelFrom(8)));
                        mAdapter.addModels(models);

                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        LogUtils.d("AllPrizeChallengeActivity", "getAllPrizeChallenge failed, message: " + error);
                        dismissProgressDialog();
                        ToastUtil.show(error);
                    }
                }));
    }


    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("全部奖金挑战");
    }


    /**
     * Entry point for other screens. It needs only a Context and passes no extras.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, AllPrizeChallengeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_all_prize_challenge;
    }
}
