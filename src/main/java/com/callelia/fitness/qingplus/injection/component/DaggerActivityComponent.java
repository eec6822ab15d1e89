/*
 * Connects one ActivityComponent instance to a parent ApplicationComponent and uses it to fill the
 * dependency fields of the app's activities, fragments, a presenter, a view and several item
 * models, built on Dagger's Provider and MembersInjector types. A caller gets a Builder from
 * builder(), supplies both an ActivityModule and an ApplicationComponent, and calls build().
 * build() checks that both are present and hands the Builder to the private constructor. The
 * constructor runs initialize() once. initialize() first wraps each needed service accessor of the
 * application component in a null-checking Provider, then creates one MembersInjector per
 * injectable type from those shared providers. After that, each inject overload only passes its
 * argument to the matching injector, or to a no-op injector for the types that have nothing to
 * fill.
 */
package com.callelia.fitness.qingplus.injection.component;

import com.callelia.fitness.qingplus.auth.AccountBindingActivity;
import com.callelia.fitness.qingplus.auth.AccountBindingActivity_MembersInjector;
import com.callelia.fitness.qingplus.auth.AccountLoginActivity;
import com.callelia.fitness.qingplus.auth.AccountLoginActivity_MembersInjector;
import com.callelia.fitness.qingplus.auth.FindPasswordActivity;
import com.callelia.fitness.qingplus.auth.FindPasswordActivity_MembersInjector;
import com.callelia.fitness.qingplus.auth.MobileBindingActivity;
import com.callelia.fitness.qingplus.auth.MobileBindingActivity_MembersInjector;
import com.callelia.fitness.qingplus.auth.MobileRegisterActivity;
import com.callelia.fitness.qingplus.auth.MobileRegisterActivity_MembersInjector;
import com.callelia.fitness.qingplus.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.qingplus.auth.fragment.SocialLoginFragment_MembersInjector;
import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.home.HomeFragment;
import com.callelia.fitness.qingplus.home.HomeFragment_MembersInjector;
import com.callelia.fitness.qingplus.home.recommend.AllTopicsActivity;
import com.callelia.fitness.qingplus.home.recommend.AllTopicsActivity_MembersInjector;
import com.callelia.fitness.qingplus.home.recommend.RecommendFragment;
import com.callelia.fitness.qingplus.home.recommend.RecommendFragment_MembersInjector;
import com.callelia.fitness.qingplus.home.recommend.models.UsefulArticleModel;
import com.callelia.fitness.qingplus.home.recommend.models.UsefulArticleModel_MembersInjector;
import com.callelia.fitness.qingplus.home.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.home.search.AppSearchActivity;
import com.callelia.fitness.qingplus.home.topic.TopicDetailActivity;
import com.callelia.fitness.qingplus.home.topic.TopicDetailActivity_MembersInjector;
import com.callelia.fitness.qingplus.home.topic.TopicFeedFragment;
import com.callelia.fitness.qingplus.home.topic.TopicFeedFragment_MembersInjector;
import com.callelia.fitness.qingplus.home.topic.remote.TopicService;
import com.callelia.fitness.qingplus.injection.module.ActivityModule;
import com.callelia.fitness.qingplus.main.IntroduceActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainActivity_MembersInjector;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.main.MainFragment_MembersInjector;
import com.callelia.fitness.qingplus.main.SplashActivity;
import com.callelia.fitness.qingplus.main.SplashActivity_MembersInjector;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mine.MineFragment;
import com.callelia.fitness.qingplus.mine.focus.FocusFeedFragment;
import com.callelia.fitness.qingplus.mine.focus.FocusFeedFragment_MembersInjector;
import com.callelia.fitness.qingplus.mine.focus.models.FeedItemModel;
import com.callelia.fitness.qingplus.mine.focus.models.FeedItemModel_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.CollectedActivity;
import com.callelia.fitness.qingplus.mine.personal.CollectedActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.PerfectInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.PerfectInfoActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.property.models.ChallengeItemModel;
import com.callelia.fitness.qingplus.mine.personal.property.models.ChallengeItemModel_MembersInjector;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.mine.secretary.MySecretaryActivity;
import com.callelia.fitness.qingplus.mine.secretary.MySecretaryActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.CommentListActivity;
import com.callelia.fitness.qingplus.thin.CommentListActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.FreeChallengeActivity;
import com.callelia.fitness.qingplus.thin.FreeChallengeActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.HandBookActivity;
import com.callelia.fitness.qingplus.thin.HandBookActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.PlanChooseActivity;
import com.callelia.fitness.qingplus.thin.PlanChooseActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.PlanMarketActivity;
import com.callelia.fitness.qingplus.thin.PlanMarketActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.SiriPlanChooseActivity;
import com.callelia.fitness.qingplus.thin.SiriPlanChooseActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.ThinFragment;
import com.callelia.fitness.qingplus.thin.ThinFragment_MembersInjector;
import com.callelia.fitness.qingplus.thin.diet.DietRecordMainActivity;
import com.callelia.fitness.qingplus.thin.diet.DietRecordMainActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.diet.DietRecordPublishingActivity;
import com.callelia.fitness.qingplus.thin.diet.DietRecordPublishingActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.diet.FoodBanksActivity;
import com.callelia.fitness.qingplus.thin.diet.FoodBanksActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.diet.FoodRecordActivity;
import com.callelia.fitness.qingplus.thin.diet.FoodRecordActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.diet.remote.DietService;
import com.callelia.fitness.qingplus.thin.fragment.PlanMarketFragment;
import com.callelia.fitness.qingplus.thin.fragment.PlanMarketFragment_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.qingplus.thin.plan.AllPrizeChallengeActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.CategoryPlanListActivity;
import com.callelia.fitness.qingplus.thin.plan.CategoryPlanListActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.DietPlanDetailActivity;
import com.callelia.fitness.qingplus.thin.plan.DietPlanDetailActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.M7ShakeActivity;
import com.callelia.fitness.qingplus.thin.plan.M7ShakeActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.MoreRecommendM7SportActivity;
import com.callelia.fitness.qingplus.thin.plan.MoreRecommendM7SportActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.MyPlanListActivity;
import com.callelia.fitness.qingplus.thin.plan.MyPlanListActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.qingplus.thin.plan.PlanPrizeDetailActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.PlanSuperMarketActivity;
import com.callelia.fitness.qingplus.thin.plan.PlanSuperMarketActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.SportFinishActivity;
import com.callelia.fitness.qingplus.thin.plan.SportFinishActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.VideoExplainListActivity;
import com.callelia.fitness.qingplus.thin.plan.VideoExplainListActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.qingplus.thin.plan.presenter.SportPlanDetailPresenter_MembersInjector;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.qingplus.thin.weight.WeightDataActivity;
import com.callelia.fitness.qingplus.thin.weight.WeightDataActivity_MembersInjector;
import com.callelia.fitness.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.qmall.ui.main.pay.QMallPayResultActivity_MembersInjector;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity_MembersInjector;
import com.callelia.fitness.ui.community.exchange.view.FeedPopupMenuView;
import com.callelia.fitness.ui.community.exchange.view.FeedPopupMenuView_MembersInjector;
import com.callelia.fitness.ui.find.mydevice.weightingscale.BodyPhysiologyActivity;
import com.callelia.fitness.ui.find.mydevice.weightingscale.BodyPhysiologyActivity_MembersInjector;
import com.callelia.fitness.ui.m7exercise.activity.M7OrderProcessActivity;
import com.callelia.fitness.ui.m7exercise.activity.M7OrderProcessActivity_MembersInjector;
import com.callelia.fitness.x5webview.X5WebViewFragment;
import com.callelia.fitness.x5webview.X5WebViewFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from Builder.build(). Every field below is
 * assigned only inside initialize(), which only the constructor calls. One built component
 * therefore keeps the same providers and injectors and can serve any number of inject calls. The
 * fields come in two kinds: Provider fields that adapt a service accessor of the application
 * component, and MembersInjector fields that each hold the providers a single target type needs.
 */
public final class DaggerActivityComponent implements ActivityComponent {
	/**
	 * Read by only one injector, the splash activity's, so a failure in this provider surfaces
	 * only when a SplashActivity is injected.
	 */
	private Provider<MainService> mainServiceProvider;

	private MembersInjector<SplashActivity> splashActivityMembersInjector;

	/**
	 * Shared by six injectors: account login, account binding, mobile register, mobile binding,
	 * find password and the social login fragment. A null from the application component's
	 * authService() therefore affects all six screens.
	 */
	private Provider<AuthService> authServiceProvider;

	private MembersInjector<AccountLoginActivity> accountLoginActivityMembersInjector;

	private MembersInjector<AccountBindingActivity> accountBindingActivityMembersInjector;

	private MembersInjector<MobileRegisterActivity> mobileRegisterActivityMembersInjector;

	private MembersInjector<MobileBindingActivity> mobileBindingActivityMembersInjector;

	private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;

	private MembersInjector<SocialLoginFragment> socialLoginFragmentMembersInjector;

	/**
	 * Shared by the main activity, the thin fragment, the home fragment and the X5 web view
	 * fragment injectors. For the thin and home fragments it is one of two providers.
	 */
	private Provider<HomeService> homeServiceProvider;

	private MembersInjector<MainActivity> mainActivityMembersInjector;

	/**
	 * Given to more injectors than any other provider in this class, across the plan, diet,
	 * weight, challenge, payment, order and body physiology screens. If its backing accessor
	 * returns null, every one of those injections fails.
	 */
	private Provider<ThinService> thinServiceProvider;

	private MembersInjector<MainFragment> mainFragmentMembersInjector;

	/**
	 * Used by the recommend fragment and all-topics activity injectors only.
	 */
	private Provider<IndexService> indexServiceProvider;

	private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

	private MembersInjector<ThinFragment> thinFragmentMembersInjector;

	/**
	 * Used only by the home fragment injector, which also receives the home service provider.
	 */
	private Provider<EventService> eventServiceProvider;

	private MembersInjector<HomeFragment> homeFragmentMembersInjector;

	private MembersInjector<X5WebViewFragment> x5WebViewFragmentMembersInjector;

	private MembersInjector<PlanSuperMarketActivity> planSuperMarketActivityMembersInjector;

	private MembersInjector<CommentListActivity> commentListActivityMembersInjector;

	private MembersInjector<PlanChooseActivity> planChooseActivityMembersInjector;

	private MembersInjector<AllTopicsActivity> allTopicsActivityMembersInjector;

	private MembersInjector<SiriPlanChooseActivity> siriPlanChooseActivityMembersInjector;

	/**
	 * Only the diet record publishing injector receives this provider. The food banks, diet record
	 * main and food record injectors, although they sit in the diet packages, receive the thin
	 * service provider instead.
	 */
	private Provider<DietService> dietServiceProvider;

	private MembersInjector<DietRecordPublishingActivity> dietRecordPublishingActivityMembersInjector;

	private MembersInjector<MoreRecommendM7SportActivity> moreRecommendM7SportActivityMembersInjector;

	private MembersInjector<AllPrizeChallengeActivity> allPrizeChallengeActivityMembersInjector;

	private MembersInjector<PlanMarketActivity> planMarketActivityMembersInjector;

	private MembersInjector<PlanMarketFragment> planMarketFragmentMembersInjector;

	private MembersInjector<MyPlanListActivity> myPlanListActivityMembersInjector;

	private MembersInjector<CategoryPlanListActivity> categoryPlanListActivityMembersInjector;

	private MembersInjector<DietPlanDetailActivity> dietPlanDetailActivityMembersInjector;

	private MembersInjector<VideoExplainListActivity> videoExplainListActivityMembersInjector;

	private MembersInjector<FoodBanksActivity> foodBanksActivityMembersInjector;

	/**
	 * The presenter's injector is built from the thin service provider alone, with no supertype
	 * injector argument, unlike the other injectors in this class.
	 */
	private MembersInjector<SportPlanDetailPresenter> sportPlanDetailPresenterMembersInjector;

	private MembersInjector<SportFinishActivity> sportFinishActivityMembersInjector;

	private MembersInjector<M7ShakeActivity> m7ShakeActivityMembersInjector;

	/**
	 * Shared by the focus feed fragment, feed popup menu view, useful article model, collected
	 * activity, feed item model, feed detail activity, perfect info activity and my secretary
	 * activity injectors.
	 */
	private Provider<MineService> mineServiceProvider;

	private MembersInjector<FocusFeedFragment> focusFeedFragmentMembersInjector;

	private MembersInjector<FeedPopupMenuView> feedPopupMenuViewMembersInjector;

	private MembersInjector<UsefulArticleModel> usefulArticleModelMembersInjector;

	private MembersInjector<CollectedActivity> collectedActivityMembersInjector;

	private MembersInjector<WeightDataActivity> weightDataActivityMembersInjector;

	private MembersInjector<FeedItemModel> feedItemModelMembersInjector;

	private MembersInjector<FeedDetailActivity> feedDetailActivityMembersInjector;

	private MembersInjector<ChallengeItemModel> challengeItemModelMembersInjector;

	private MembersInjector<QMallPayResultActivity> qMallPayResultActivityMembersInjector;

	private MembersInjector<M7OrderProcessActivity> m7OrderProcessActivityMembersInjector;

	private MembersInjector<PerfectInfoActivity> perfectInfoActivityMembersInjector;

	private MembersInjector<BodyPhysiologyActivity> bodyPhysiologyActivityMembersInjector;

	/**
	 * Used by the topic detail activity and topic feed fragment injectors; the application
	 * component accessor it wraps is topicSercice().
	 */
	private Provider<TopicService> topicSerciceProvider;

	private MembersInjector<TopicDetailActivity> topicDetailActivityMembersInjector;

	private MembersInjector<TopicFeedFragment> topicFeedFragmentMembersInjector;

	private MembersInjector<DietRecordMainActivity> dietRecordMainActivityMembersInjector;

	private MembersInjector<FoodRecordActivity> foodRecordActivityMembersInjector;

	private MembersInjector<PlanPrizeDetailActivity> planPrizeDetailActivityMembersInjector;

	private MembersInjector<HandBookActivity> handBookActivityMembersInjector;

	private MembersInjector<FreeChallengeActivity> freeChallengeActivityMembersInjector;

	private MembersInjector<MySecretaryActivity> mySecretaryActivityMembersInjector;

	/**
	 * The only way to construct the component, reached only through Builder.build(). build() has
	 * already rejected a missing module or application component, so the builder arrives fully
	 * populated.
	 */
	private DaggerActivityComponent(Builder builder) {
		// This check runs only when Java assertions are enabled. Otherwise a null builder would
		// fail inside initialize() with a NullPointerException when builder.applicationComponent
		// is read.
		assert builder != null;
		// All providers and injectors are created here, before any inject call can run, so the
		// inject methods never see an unset field.
		initialize(builder);
	}

	/**
	 * Returns a new Builder each time. Builders are not shared, so two components built from
	 * separate builders are wired independently.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Fills every provider and injector field in one pass. The order of the assignments matters:
	 * each *_MembersInjector.create call receives the current value of the provider fields passed
	 * to it. A provider must therefore be assigned above every injector that takes it. For
	 * example, if thinFragmentMembersInjector were created above the homeServiceProvider
	 * assignment, it would receive null for that argument.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		// Each service provider follows the same pattern: an anonymous Factory whose get() asks
		// the application component for the service and rejects null. The same Provider object is
		// then handed to every injector that needs that service.
		this.mainServiceProvider =
				new Factory<MainService>() {
					// The application component is copied out of the builder when the Factory is
					// created. Later calls on that builder do not change what this provider reads.
					private final ApplicationComponent applicationComponent = builder.applicationComponent;

					@Override
					public MainService get() {
						// The application component is asked again on every get(). Nothing is
						// cached here, so whether callers share one instance depends entirely on
						// what mainService() returns.
						MainService provided = applicationComponent.mainService();
						// A null service is turned into an immediate NullPointerException at the
						// moment the provider is read, not when the component is built. Building
						// can therefore succeed even if an accessor would later return null.
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						// Returned as is; this provider adds no wrapping or scoping around the
						// service.
						return provided;
					}
				};
		// The first argument is the injector for the target's supertype. MembersInjectors.noOp()
		// makes that step do nothing, so only the members declared for SplashActivity receive
		// values, here from mainServiceProvider, which was assigned just above.
		this.splashActivityMembersInjector =
				SplashActivity_MembersInjector.create(MembersInjectors.noOp(), mainServiceProvider);
		// Same null-rejecting pattern as the main service provider, reading authService() from the
		// captured application component.
		this.authServiceProvider =
				new Factory<AuthService>() {
					private final ApplicationComponent applicationComponent = builder.applicationComponent;

					@Override
					public AuthService get() {
						AuthService provided = applicationComponent.authService();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		// The six auth injectors from here down all receive the same authServiceProvider object. A
		// change to that provider therefore changes what every one of these screens receives.
		this.accountLoginActivityMembersInjector =
				AccountLoginActivity_MembersInjector.create(
						MembersInjectors.noOp(), authServiceProvider);
		this.accountBindingActivityMembersInjector =
				AccountBindingActivity_MembersInjector.create(
						MembersInjectors.noOp(), authServiceProvider);
		this.mobileRegisterActivityMembersInjector =
				MobileRegisterActivity_MembersInjector.create(
						MembersInjectors.noOp(), authServiceProvider);
		this.mobileBindingActivityMembersInjector =
				MobileBindingActivity_MembersInjector.create(
						MembersInjectors.noOp(), authServiceProvider);
		this.findPasswordActivityMembersInjector =
				FindPasswordActivity_MembersInjector.create(
						MembersInjectors.noOp(), authServiceProvider);
		this.socialLoginFragmentMembersInjector =
				SocialLoginFragment_MembersInjector.create(
						MembersInjectors.noOp(), authServiceProvider);
		// Assigned before the main activity injector and before the thin, home and X5 fragment
		// injectors further down, all of which take it.
		this.homeServiceProvider =
				new Factory<HomeService>() {
					private final ApplicationComponent applicationComponent = builder.applicationComponent;

					@Override
					public HomeService get() {
						HomeService provided = applicationComponent.homeService();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		// MainActivity is given the home service provider, not the main service provider used by
		// the splash screen.
		this.mainActivityMembersInjector =
				MainActivity_MembersInjector.create(MembersInjectors.noOp(), homeServiceProvider);
		// Assigned before the main fragment injector directly below, and before every later
		// thin-service injector.
		this.thinServiceProvider =
				new Factory<ThinService>() {
					private final ApplicationComponent applicationComponent = builder.applicationComponent;

					@Override
					public ThinService get() {
						ThinService provided = applicationComponent.thinService();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		// MainFragment is given the thin service provider, not the main service provider used by
		// the splash screen.
		this.mainFragmentMembersInjector =
				MainFragment_MembersInjector.create(MembersInjectors.noOp(), thinServiceProvider);
		this.indexServiceProvider =
				new Factory<IndexService>() {
					private final ApplicationComponent applicationComponent = builder.applicationComponent;

					@Override
					public IndexService get() {
						IndexService provided = applicationComponent.indexService();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		this.recommendFragmentMembersInjector =
				RecommendFragment_MembersInjector.create(
						MembersInjectors.noOp(), indexServiceProvider);
		// This injector takes two providers. Both must already be assigned at this point, which
		// holds because the thin provider is set above at the main fragment step and the home
		// provider earlier still.
		this.thinFragmentMembersInjector =
				ThinFragment_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider, homeServiceProvider);
		// Created only now, directly before its single user, the home fragment injector.
		this.eventServiceProvider =
				new Factory<EventService>() {
					private final ApplicationComponent applicationComponent = builder.applicationComponent;

					@Override
					public EventService get() {
						EventService provided = applicationComponent.eventService();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		// Receives the home provider first and the event provider second. Both are non-null here
		// because each was assigned above this line.
		this.homeFragmentMembersInjector =
				HomeFragment_MembersInjector.create(
						MembersInjectors.noOp(), homeServiceProvider, eventServiceProvider);
		this.x5WebViewFragmentMembersInjector =
				X5WebViewFragment_MembersInjector.create(
						MembersInjectors.noOp(), homeServiceProvider);
		this.planSuperMarketActivityMembersInjector =
				PlanSuperMarketActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.commentListActivityMembersInjector =
				CommentListActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.planChooseActivityMembersInjector =
				PlanChooseActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.allTopicsActivityMembersInjector =
				AllTopicsActivity_MembersInjector.create(
						MembersInjectors.noOp(), indexServiceProvider);
		this.siriPlanChooseActivityMembersInjector =
				SiriPlanChooseActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		// Same pattern, wrapping dietService(). It is assigned immediately before the one injector
		// that uses it.
		this.dietServiceProvider =
				new Factory<DietService>() {
					private final ApplicationComponent applicationComponent = builder.applicationComponent;

					@Override
					public DietService get() {
						DietService provided = applicationComponent.dietService();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		this.dietRecordPublishingActivityMembersInjector =
				DietRecordPublishingActivity_MembersInjector.create(
						MembersInjectors.noOp(), dietServiceProvider);
		this.moreRecommendM7SportActivityMembersInjector =
				MoreRecommendM7SportActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.allPrizeChallengeActivityMembersInjector =
				AllPrizeChallengeActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.planMarketActivityMembersInjector =
				PlanMarketActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.planMarketFragmentMembersInjector =
				PlanMarketFragment_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.myPlanListActivityMembersInjector =
				MyPlanListActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.categoryPlanListActivityMembersInjector =
				CategoryPlanListActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.dietPlanDetailActivityMembersInjector =
				DietPlanDetailActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.videoExplainListActivityMembersInjector =
				VideoExplainListActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		// Receives the thin service provider rather than the diet one.
		this.foodBanksActivityMembersInjector =
				FoodBanksActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		// Unlike its neighbours, this create call takes no supertype injector, only the thin
		// service provider.
		this.sportPlanDetailPresenterMembersInjector =
				SportPlanDetailPresenter_MembersInjector.create(thinServiceProvider);
		this.sportFinishActivityMembersInjector =
				SportFinishActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.m7ShakeActivityMembersInjector =
				M7ShakeActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		// Assigned before the focus feed fragment injector directly below, and before every later
		// mine-service injector.
		this.mineServiceProvider =
				new Factory<MineService>() {
					private final ApplicationComponent applicationComponent = builder.applicationComponent;

					@Override
					public MineService get() {
						MineService provided = applicationComponent.mineService();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		this.focusFeedFragmentMembersInjector =
				FocusFeedFragment_MembersInjector.create(
						MembersInjectors.noOp(), mineServiceProvider);
		this.feedPopupMenuViewMembersInjector =
				FeedPopupMenuView_MembersInjector.create(
						MembersInjectors.noOp(), mineServiceProvider);
		this.usefulArticleModelMembersInjector =
				UsefulArticleModel_MembersInjector.create(
						MembersInjectors.noOp(), mineServiceProvider);
		this.collectedActivityMembersInjector =
				CollectedActivity_MembersInjector.create(
						MembersInjectors.noOp(), mineServiceProvider);
		// Placed between mine-service injectors but built from the thin service provider. Moving
		// it above the thin provider assignment would hand it null.
		this.weightDataActivityMembersInjector =
				WeightDataActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.feedItemModelMembersInjector =
				FeedItemModel_MembersInjector.create(
						MembersInjectors.noOp(), mineServiceProvider);
		this.feedDetailActivityMembersInjector =
				FeedDetailActivity_MembersInjector.create(
						MembersInjectors.noOp(), mineServiceProvider);
		this.challengeItemModelMembersInjector =
				ChallengeItemModel_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.qMallPayResultActivityMembersInjector =
				QMallPayResultActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.m7OrderProcessActivityMembersInjector =
				M7OrderProcessActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.perfectInfoActivityMembersInjector =
				PerfectInfoActivity_MembersInjector.create(
						MembersInjectors.noOp(), mineServiceProvider);
		this.bodyPhysiologyActivityMembersInjector =
				BodyPhysiologyActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		// Wraps the application component's topicSercice() accessor with the same null check as
		// the other service providers.
		this.topicSerciceProvider =
				new Factory<TopicService>() {
					private final ApplicationComponent applicationComponent = builder.applicationComponent;

					@Override
					public TopicService get() {
						TopicService provided = applicationComponent.topicSercice();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		this.topicDetailActivityMembersInjector =
				TopicDetailActivity_MembersInjector.create(
						MembersInjectors.noOp(), topicSerciceProvider);
		this.topicFeedFragmentMembersInjector =
				TopicFeedFragment_MembersInjector.create(
						MembersInjectors.noOp(), topicSerciceProvider);
		// Like food banks and food record below, this diet-package screen is wired to the thin
		// service provider.
		this.dietRecordMainActivityMembersInjector =
				DietRecordMainActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.foodRecordActivityMembersInjector =
				FoodRecordActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.planPrizeDetailActivityMembersInjector =
				PlanPrizeDetailActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.handBookActivityMembersInjector =
				HandBookActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		this.freeChallengeActivityMembersInjector =
				FreeChallengeActivity_MembersInjector.create(
						MembersInjectors.noOp(), thinServiceProvider);
		// The last assignment. Each injector field is set exactly once in initialize(); none of
		// the inject overloads below checks for an unset injector.
		this.mySecretaryActivityMembersInjector =
				MySecretaryActivity_MembersInjector.create(
						MembersInjectors.noOp(), mineServiceProvider);
	}

	/**
	 * Each inject overload follows this shape: the caller passes an already constructed target and
	 * its fields are filled in place. Nothing is returned, and nothing happens to the target until
	 * the caller makes this call, so the target's injected members stay unset before then.
	 */
	@Override
	public void inject(SplashActivity splashActivity) {
		splashActivityMembersInjector.injectMembers(splashActivity);
	}

	@Override
	public void inject(AccountLoginActivity accountLoginActivity) {
		accountLoginActivityMembersInjector.injectMembers(accountLoginActivity);
	}

	@Override
	public void inject(AccountBindingActivity accountBindingActivity) {
		accountBindingActivityMembersInjector.injectMembers(accountBindingActivity);
	}

	@Override
	public void inject(MobileRegisterActivity mobileRegisterActivity) {
		mobileRegisterActivityMembersInjector.injectMembers(mobileRegisterActivity);
	}

	@Override
	public void inject(MobileBindingActivity mobileBindingActivity) {
		mobileBindingActivityMembersInjector.injectMembers(mobileBindingActivity);
	}

	@Override
	public void inject(FindPasswordActivity findPasswordActivity) {
		findPasswordActivityMembersInjector.injectMembers(findPasswordActivity);
	}

	@Override
	public void inject(SocialLoginFragment socialLoginFragment) {
		socialLoginFragmentMembersInjector.injectMembers(socialLoginFragment);
	}

	@Override
	public void inject(MainActivity mainActivity) {
		mainActivityMembersInjector.injectMembers(mainActivity);
	}

	/**
	 * IntroduceActivity has no injector field. It is passed to a no-op injector, so the call
	 * leaves the activity unchanged.
	 */
	@Override
	public void inject(IntroduceActivity introduceActivity) {
		MembersInjectors.noOp().injectMembers(introduceActivity);
	}

	@Override
	public void inject(MainFragment mainFragment) {
		mainFragmentMembersInjector.injectMembers(mainFragment);
	}

	/**
	 * Fills a RecommendFragment through its own injector, the one built with the index service
	 * provider.
	 */
	@Override
	public void inject(RecommendFragment indexFragment) {
		recommendFragmentMembersInjector.injectMembers(indexFragment);
	}

	/**
	 * The thin fragment receives both thin and home services; a null from either backing accessor
	 * makes this call throw.
	 */
	@Override
	public void inject(ThinFragment thinFragment) {
		thinFragmentMembersInjector.injectMembers(thinFragment);
	}

	/**
	 * The home fragment's injection reads from both the home and event providers. A null service
	 * from either one is raised as a NullPointerException from inside this call.
	 */
	@Override
	public void inject(HomeFragment homeFragment) {
		homeFragmentMembersInjector.injectMembers(homeFragment);
	}

	@Override
	public void inject(X5WebViewFragment x5WebViewFragment) {
		x5WebViewFragmentMembersInjector.injectMembers(x5WebViewFragment);
	}

	@Override
	public void inject(PlanSuperMarketActivity planSuperMarketActivity) {
		planSuperMarketActivityMembersInjector.injectMembers(planSuperMarketActivity);
	}

	@Override
	public void inject(CommentListActivity commentListActivity) {
		commentListActivityMembersInjector.injectMembers(commentListActivity);
	}

	@Override
	public void inject(PlanChooseActivity planChooseActivity) {
		planChooseActivityMembersInjector.injectMembers(planChooseActivity);
	}

	@Override
	public void inject(AllTopicsActivity allTopicsActivity) {
		allTopicsActivityMembersInjector.injectMembers(allTopicsActivity);
	}

	@Override
	public void inject(SiriPlanChooseActivity siriPlanChooseActivity) {
		siriPlanChooseActivityMembersInjector.injectMembers(siriPlanChooseActivity);
	}

	@Override
	public void inject(DietRecordPublishingActivity dietRecordPublishingActivity) {
		dietRecordPublishingActivityMembersInjector.injectMembers(dietRecordPublishingActivity);
	}

	@Override
	public void inject(MoreRecommendM7SportActivity moreRecommendM7SportActivity) {
		moreRecommendM7SportActivityMembersInjector.injectMembers(moreRecommendM7SportActivity);
	}

	@Override
	public void inject(AllPrizeChallengeActivity allPrizeChallengeActivity) {
		allPrizeChallengeActivityMembersInjector.injectMembers(allPrizeChallengeActivity);
	}

	@Override
	public void inject(PlanMarketActivity planMarketActivity) {
		planMarketActivityMembersInjector.injectMembers(planMarketActivity);
	}

	@Override
	public void inject(PlanMarketFragment planMarketFragment) {
		planMarketFragmentMembersInjector.injectMembers(planMarketFragment);
	}

	@Override
	public void inject(MyPlanListActivity myPlanListActivity) {
		myPlanListActivityMembersInjector.injectMembers(myPlanListActivity);
	}

	@Override
	public void inject(CategoryPlanListActivity categoryPlanListActivity) {
		categoryPlanListActivityMembersInjector.injectMembers(categoryPlanListActivity);
	}

	@Override
	public void inject(DietPlanDetailActivity dietPlanDetailActivity) {
		dietPlanDetailActivityMembersInjector.injectMembers(dietPlanDetailActivity);
	}

	@Override
	public void inject(VideoExplainListActivity videoExplainListActivity) {
		videoExplainListActivityMembersInjector.injectMembers(videoExplainListActivity);
	}

	@Override
	public void inject(FoodBanksActivity foodBanksActivity) {
		foodBanksActivityMembersInjector.injectMembers(foodBanksActivity);
	}

	/**
	 * Injects into a presenter rather than a UI class, through the single-argument injector built
	 * in initialize().
	 */
	@Override
	public void inject(SportPlanDetailPresenter sportPlanDetailPresenter) {
		sportPlanDetailPresenterMembersInjector.injectMembers(sportPlanDetailPresenter);
	}

	@Override
	public void inject(SportFinishActivity sportFinishActivity) {
		sportFinishActivityMembersInjector.injectMembers(sportFinishActivity);
	}

	@Override
	public void inject(M7ShakeActivity m7ShakeActivity) {
		m7ShakeActivityMembersInjector.injectMembers(m7ShakeActivity);
	}

	@Override
	public void inject(FocusFeedFragment focusFeedFragment) {
		focusFeedFragmentMembersInjector.injectMembers(focusFeedFragment);
	}

	/**
	 * MineFragment, like IntroduceActivity and AppSearchActivity, goes through a no-op injector,
	 * so nothing is filled.
	 */
	@Override
	public void inject(MineFragment mineFragment) {
		MembersInjectors.noOp().injectMembers(mineFragment);
	}

	@Override
	public void inject(FeedPopupMenuView feedPopupMenuView) {
		feedPopupMenuViewMembersInjector.injectMembers(feedPopupMenuView);
	}

	@Override
	public void inject(UsefulArticleModel usefulArticleModel) {
		usefulArticleModelMembersInjector.injectMembers(usefulArticleModel);
	}

	@Override
	public void inject(CollectedActivity collectedActivity) {
		collectedActivityMembersInjector.injectMembers(collectedActivity);
	}

	@Override
	public void inject(WeightDataActivity weightDataActivity) {
		weightDataActivityMembersInjector.injectMembers(weightDataActivity);
	}

	@Override
	public void inject(FeedItemModel feedItemModel) {
		feedItemModelMembersInjector.injectMembers(feedItemModel);
	}

	@Override
	public void inject(FeedDetailActivity feedDetailActivity) {
		feedDetailActivityMembersInjector.injectMembers(feedDetailActivity);
	}

	@Override
	public void inject(ChallengeItemModel challengeItemModel) {
		challengeItemModelMembersInjector.injectMembers(challengeItemModel);
	}

	/**
	 * No injector field exists for AppSearchActivity; the no-op injector leaves it unchanged.
	 */
	@Override
	public void inject(AppSearchActivity appSearchActivity) {
		MembersInjectors.noOp().injectMembers(appSearchActivity);
	}

	/**
	 * The target is a QMallPayResultActivity, filled through the payment result injector built
	 * from the thin service provider.
	 */
	@Override
	public void inject(QMallPayResultActivity mainActivity) {
		qMallPayResultActivityMembersInjector.injectMembers(mainActivity);
	}

	/**
	 * The target is an M7OrderProcessActivity, filled through the order process injector built
	 * from the thin service provider.
	 */
	@Override
	public void inject(M7OrderProcessActivity mainActivity) {
		m7OrderProcessActivityMembersInjector.injectMembers(mainActivity);
	}

	@Override
	public void inject(PerfectInfoActivity perfectInfoActivity) {
		perfectInfoActivityMembersInjector.injectMembers(perfectInfoActivity);
	}

	@Override
	public void inject(BodyPhysiologyActivity bodyPhysiologyActivity) {
		bodyPhysiologyActivityMembersInjector.injectMembers(bodyPhysiologyActivity);
	}

	@Override
	public void inject(TopicDetailActivity topicDetailActivity) {
		topicDetailActivityMembersInjector.injectMembers(topicDetailActivity);
	}

	@Override
	public void inject(TopicFeedFragment topicFeedFragment) {
		topicFeedFragmentMembersInjector.injectMembers(topicFeedFragment);
	}

	@Override
	public void inject(DietRecordMainActivity dietRecordMainActivity) {
		dietRecordMainActivityMembersInjector.injectMembers(dietRecordMainActivity);
	}

	@Override
	public void inject(FoodRecordActivity foodRecordActivity) {
		foodRecordActivityMembersInjector.injectMembers(foodRecordActivity);
	}

	@Override
	public void inject(PlanPrizeDetailActivity planPrizeDetailActivity) {
		planPrizeDetailActivityMembersInjector.injectMembers(planPrizeDetailActivity);
	}

	@Override
	public void inject(HandBookActivity handBookActivity) {
		handBookActivityMembersInjector.injectMembers(handBookActivity);
	}

	/**
	 * The free challenge activity's injector reads the thin service provider, so it shares failure
	 * behaviour with the other thin-service screens.
	 */
	@Override
	public void inject(FreeChallengeActivity freeChangeActivity) {
		freeChallengeActivityMembersInjector.injectMembers(freeChangeActivity);
	}

	/**
	 * Last overload. The my secretary activity is filled from the mine service provider, like the
	 * other mine-package screens.
	 */
	@Override
	public void inject(MySecretaryActivity mySecretaryActivity) {
		mySecretaryActivityMembersInjector.injectMembers(mySecretaryActivity);
	}

	/**
	 * Collects the two inputs for build(). The setters may be called in any order. Calling a
	 * setter again replaces the earlier value, and only the values present when build() runs are
	 * used.
	 */
	public static final class Builder {
		/**
		 * Must be non-null before build() succeeds; the activityModule setter rejects null
		 * outright.
		 */
		private ActivityModule activityModule;

		/**
		 * Read by initialize() when each service Factory is created. Every provider in the built
		 * component draws its services from this one object.
		 */
		private ApplicationComponent applicationComponent;

		/**
		 * Private, so a Builder is obtained only through DaggerActivityComponent.builder().
		 */
		private Builder() {
		}

		/**
		 * Null is rejected here with a NullPointerException naming the argument, so the field can
		 * only go from unset to a real module.
		 */
		public Builder activityModule(ActivityModule activityModule) {
			if (activityModule == null) {
				throw new NullPointerException("activityModule");
			}
			this.activityModule = activityModule;
			return this;
		}

		/**
		 * Validates before constructing, so a partly configured builder never reaches
		 * initialize().
		 */
		public ActivityComponent build() {
			// The module is checked before the application component. With neither set, the
			// exception message names activityModule, and it names applicationComponent only once
			// the module has been supplied.
			if (activityModule == null) {
				throw new IllegalStateException("activityModule must be set");
			}
			if (applicationComponent == null) {
				throw new IllegalStateException("applicationComponent must be set");
			}
			// The builder itself is passed on. initialize() reads its applicationComponent while
			// building the providers, so the component does not depend on any later use of the
			// builder.
			return new DaggerActivityComponent(this);
		}

		/**
		 * Rejects null immediately, so the later IllegalStateException in build() can only mean
		 * this setter was never called.
		 */
		public Builder applicationComponent(ApplicationComponent applicationComponent) {
			if (applicationComponent == null) {
				throw new NullPointerException("applicationComponent");
			}
			this.applicationComponent = applicationComponent;
			return this;
		}
	}
}
