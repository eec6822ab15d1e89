package com.callelia.fitness.qingplus.injection.component;

import com.callelia.fitness.qingplus.auth.AccountBindingActivity;
import com.callelia.fitness.qingplus.auth.AccountLoginActivity;
import com.callelia.fitness.qingplus.auth.FindPasswordActivity;
import com.callelia.fitness.qingplus.auth.MobileBindingActivity;
import com.callelia.fitness.qingplus.auth.MobileRegisterActivity;
import com.callelia.fitness.qingplus.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.qingplus.home.HomeFragment;
import com.callelia.fitness.qingplus.home.recommend.AllTopicsActivity;
import com.callelia.fitness.qingplus.home.recommend.RecommendFragment;
import com.callelia.fitness.qingplus.home.recommend.models.UsefulArticleModel;
import com.callelia.fitness.qingplus.home.search.AppSearchActivity;
import com.callelia.fitness.qingplus.home.topic.TopicDetailActivity;
import com.callelia.fitness.qingplus.home.topic.TopicFeedFragment;
import com.callelia.fitness.qingplus.injection.PerActivity;
import com.callelia.fitness.qingplus.injection.module.ActivityModule;
import com.callelia.fitness.qingplus.main.IntroduceActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.main.SplashActivity;
import com.callelia.fitness.qingplus.mine.MineFragment;
import com.callelia.fitness.qingplus.mine.focus.FocusFeedFragment;
import com.callelia.fitness.qingplus.mine.focus.models.FeedItemModel;
import com.callelia.fitness.qingplus.mine.personal.CollectedActivity;
import com.callelia.fitness.qingplus.mine.personal.PerfectInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.property.models.ChallengeItemModel;
import com.callelia.fitness.qingplus.mine.secretary.MySecretaryActivity;
import com.callelia.fitness.qingplus.thin.CommentListActivity;
import com.callelia.fitness.qingplus.thin.FreeChallengeActivity;
import com.callelia.fitness.qingplus.thin.HandBookActivity;
import com.callelia.fitness.qingplus.thin.PlanChooseActivity;
import com.callelia.fitness.qingplus.thin.PlanMarketActivity;
import com.callelia.fitness.qingplus.thin.SiriPlanChooseActivity;
import com.callelia.fitness.qingplus.thin.ThinFragment;
import com.callelia.fitness.qingplus.thin.diet.DietRecordMainActivity;
import com.callelia.fitness.qingplus.thin.diet.DietRecordPublishingActivity;
import com.callelia.fitness.qingplus.thin.diet.FoodBanksActivity;
import com.callelia.fitness.qingplus.thin.diet.FoodRecordActivity;
import com.callelia.fitness.qingplus.thin.fragment.PlanMarketFragment;
import com.callelia.fitness.qingplus.thin.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.qingplus.thin.plan.CategoryPlanListActivity;
import com.callelia.fitness.qingplus.thin.plan.DietPlanDetailActivity;
import com.callelia.fitness.qingplus.thin.plan.M7ShakeActivity;
import com.callelia.fitness.qingplus.thin.plan.MoreRecommendM7SportActivity;
import com.callelia.fitness.qingplus.thin.plan.MyPlanListActivity;
import com.callelia.fitness.qingplus.thin.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.qingplus.thin.plan.PlanSuperMarketActivity;
import com.callelia.fitness.qingplus.thin.plan.SportFinishActivity;
import com.callelia.fitness.qingplus.thin.plan.VideoExplainListActivity;
import com.callelia.fitness.qingplus.thin.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.qingplus.thin.weight.WeightDataActivity;
import com.callelia.fitness.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.ui.community.exchange.view.FeedPopupMenuView;
import com.callelia.fitness.ui.find.mydevice.weightingscale.BodyPhysiologyActivity;
import com.callelia.fitness.ui.m7exercise.activity.M7OrderProcessActivity;
import com.callelia.fitness.x5webview.X5WebViewFragment;

import dagger.Component;

/**
 * Activity 级别的组件，每个 Activity 都需要有各自注入。
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Inject component for {@link com.callelia.fitness.qingplus.auth.AccountBindingActivity}.
     * @param accountBindingActivity Activity.
     */
    void inject(AccountBindingActivity accountBindingActivity);

    /**
     * Inject component for {@link com.callelia.fitness.qingplus.auth.AccountLoginActivity}.
     * @param accountLoginActivity Activity.
     */
    void inject(AccountLoginActivity accountLoginActivity);

    /**
     * Inject component for {@link com.callelia.fitness.qingplus.auth.FindPasswordActivity}.
     * @param findPasswordActivity Activity.
     */
    void inject(FindPasswordActivity findPasswordActivity);

    /**
     * Inject component for {@link com.callelia.fitness.qingplus.auth.MobileBindingActivity}.
     * @param mobileBindingActivity Activity.
     */
    void inject(MobileBindingActivity mobileBindingActivity);

    /**
     * Inject component for {@link com.callelia.fitness.qingplus.auth.MobileRegisterActivity}.
     * @param mobileRegisterActivity Activity.
     */
    void inject(MobileRegisterActivity mobileRegisterActivity);

    /**
     * Inject component for {@link com.callelia.fitness.qingplus.auth.fragment.SocialLoginFragment}.
     * @param socialLoginFragment Fragment.
     */
    void inject(SocialLoginFragment socialLoginFragment);

    /**
     * Inject component for {@link com.callelia.fitness.qingplus.home.HomeFragment}.
     * @param homeFragment Fragment.
     */
    void inject(HomeFragment homeFragment);

    /**
     * Inject component for {@link com.callelia.fitness.qingplus.home.recommend.AllTopicsActivity}.
     * @param allTopicsActivity Activity.
     */
    void inject(AllTopicsActivity allTopicsActivity);

    /**
     * Inject component for {@link com.callelia.fitness.qingplus.home.recommend.RecommendFragment}.
     * @param recommendFragment Fragment.
     */
    void inject(RecommendFragment recommendFragment);

    /**
     * Inject component for {@link com.callelia.fitness.qingplus.home.recommend.models.UsefulArticleModel}.
     * @param usefulArticleModel Model.
     */
    void inject(UsefulArticleModel usefulArticleModel);

    /**
     * Inject component for {@link AppSearchActivity}.
     */
    void inject(AppSearchActivity activity);

    /**
     * Inject component for {@link TopicDetailActivity topicDetailActivity}.
     */
    void inject(TopicDetailActivity activity);

    /**
     * Inject component for {@link TopicFeedFragment topicFeedFragment}.
     */
    void inject(TopicFeedFragment fragment);

    /**
     * Inject component for {@link IntroduceActivity introduceActivity}.
     */
    void inject(IntroduceActivity activity);

    /**
     * Inject component for {@link MainActivity mainActivity}.
     */
    void inject(MainActivity activity);

    /**
     * Inject component for {@link MainFragment mainFragment}.
     */
    void inject(MainFragment fragment);

    /**
     * Inject component for {@link SplashActivity splashActivity}.
     */
    void inject(SplashActivity activity);

    /**
     * Inject component for {@link MineFragment mineFragment}.
     */
    void inject(MineFragment fragment);

    /**
     * Inject component for {@link FocusFeedFragment focusFeedFragment}.
     */
    void inject(FocusFeedFragment fragment);

    /**
     * Inject component for {@link FeedItemModel feedItemModel}.
     */
    void inject(FeedItemModel model);

    /**
     * Inject component for {@link CollectedActivity collectedActivity}.
     */
    void inject(CollectedActivity activity);

    /**
     * Inject component for {@link PerfectInfoActivity perfectInfoActivity}.
     */
    void inject(PerfectInfoActivity activity);

    /**
     * Inject component for {@link ChallengeItemModel challengeItemModel}.
     */
    void inject(ChallengeItemModel model);

    /**
     * Inject component for {@link MySecretaryActivity mySecretaryActivity}.
     */
    void inject(MySecretaryActivity activity);

    /**
     * Inject component for {@link CommentListActivity commentListActivity}.
     */
    void inject(CommentListActivity activity);

    /**
     * Inject component for {@link FreeChallengeActivity freeChallengeActivity}.
     */
    void inject(FreeChallengeActivity activity);

    /**
     * Inject component for {@link HandBookActivity handBookActivity}.
     */
    void inject(HandBookActivity activity);

    /**
     * Inject component for {@link PlanChooseActivity planChooseActivity}.
     */
    void inject(PlanChooseActivity activity);

    /**
     * Inject component for {@link PlanMarketActivity planMarketActivity}.
     */
    void inject(PlanMarketActivity activity);

    /**
     * Inject component for {@link SiriPlanChooseActivity siriPlanChooseActivity}.
     */
    void inject(SiriPlanChooseActivity activity);

    /**
     * Inject component for {@link ThinFragment thinFragment}.
     */
    void inject(ThinFragment fragment);

    /**
     * Inject component for {@link DietRecordMainActivity dietRecordMainActivity}.
     */
    void inject(DietRecordMainActivity dietRecordMainActivity);

    /**
     * Inject component for {@link DietRecordPublishingActivity dietRecordPublishingActivity}.
     */
    void inject(DietRecordPublishingActivity dietRecordPublishingActivity);

    /**
     * Inject component for {@link FoodBanksActivity foodBanksActivity}.
     */
    void inject(FoodBanksActivity foodBanksActivity);

    /**
     * Inject component for {@link FoodRecordActivity foodRecordActivity}.
     */
    void inject(FoodRecordActivity foodRecordActivity);

    /**
     * Inject component for {@link PlanMarketFragment planMarketFragment}.
     */
    void inject(PlanMarketFragment fragment);

    /**
     * Inject component for {@link AllPrizeChallengeActivity allPrizeChallengeActivity}.
     */
    void inject(AllPrizeChallengeActivity allPrizeChallengeActivity);

    /**
     * Inject component for {@link CategoryPlanListActivity categoryPlanListActivity}.
     */
    void inject(CategoryPlanListActivity categoryPlanListActivity);

    /**
     * Inject component for {@link DietPlanDetailActivity dietPlanDetailActivity}.
     */
    void inject(DietPlanDetailActivity dietPlanDetailActivity);

    /**
     * Inject component for {@link M7ShakeActivity m7ShakeActivity}.
     */
    void inject(M7ShakeActivity m7ShakeActivity);

    /**
     * Inject component for {@link MoreRecommendM7SportActivity moreRecommendM7SportActivity}.
     */
    void inject(MoreRecommendM7SportActivity moreRecommendM7SportActivity);

    /**
     * Inject component for {@link MyPlanListActivity myPlanListActivity}.
     */
    void inject(MyPlanListActivity myPlanListActivity);

    /**
     * Inject component for {@link PlanPrizeDetailActivity planPrizeDetailActivity}.
     */
    void inject(PlanPrizeDetailActivity planPrizeDetailActivity);

    /**
     * Inject component for {@link PlanSuperMarketActivity planSuperMarketActivity}.
     */
    void inject(PlanSuperMarketActivity planSuperMarketActivity);

    /**
     * Inject component for {@link SportFinishActivity sportFinishActivity}.
     */
    void inject(SportFinishActivity sportFinishActivity);

    /**
     * Inject component for {@link VideoExplainListActivity videoExplainListActivity}.
     */
    void inject(VideoExplainListActivity videoExplainListActivity);

    /**
     * Inject component for {@link com.callelia.fitness.qingplus.thin.plan.presenter.SportPlanDetailPresenter sportPlanDetailPresenter}.
     */
    void inject(SportPlanDetailPresenter sportPlanDetailPresenter);

    /**
     * Inject component for {@link WeightDataActivity weightDataActivity}.
     */
    void inject(WeightDataActivity weightDataActivity);

    /**
     * Inject component for {@link QMallPayResultActivity qMallPayResultActivity}.
     */
    void inject(QMallPayResultActivity qMallPayResultActivity);

    /**
     * Inject component for {@link FeedDetailActivity feedDetailActivity}.
     */
    void inject(FeedDetailActivity activity);

    /**
     * Inject component for {@link FeedPopupMenuView}.
     */
    void inject(FeedPopupMenuView layout);

    /**
     * Inject component for {@link BodyPhysiologyActivity bodyPhysiologyActivity}.
     */
    void inject(BodyPhysiologyActivity bodyPhysiologyActivity);

    /**
     * Inject component for {@link M7OrderProcessActivity m7OrderProcessActivity}.
     */
    void inject(M7OrderProcessActivity m7OrderProcessActivity);

    /**
     * Inject component for {@link X5WebViewFragment x5WebViewFragment}.
     */
    void inject(X5WebViewFragment fragment);
}
