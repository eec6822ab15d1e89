/*
 * Supplies service objects to many app screens, fragments, view holders, views and models by
 * implementing ActivityComponent with one inject overload per target type. Callers obtain an
 * instance through builder(), set both an ActivityModule and an ApplicationComponent, and call
 * build(), which throws if either is missing. The constructor then runs initialize, initialize1
 * and initialize2 in that order: they wrap each service accessor of the ApplicationComponent in a
 * Factory that rejects null, and pass those shared providers to per-type MembersInjector instances
 * kept in fields. Each inject call later hands its target to the matching stored injector, or to a
 * no-op injector for types that receive nothing.
 */
package com.callelia.fitness.injection.component;

import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.AccountBindingActivity_MembersInjector;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.auth.MobileBindingActivity_MembersInjector;
import com.callelia.fitness.business.auth.RegisterBindingActivity;
import com.callelia.fitness.business.auth.RegisterBindingActivity_MembersInjector;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.auth.ResetPasswordActivity;
import com.callelia.fitness.business.auth.ResetPasswordActivity_MembersInjector;
import com.callelia.fitness.business.auth.fragment.PasswordLoginFragment;
import com.callelia.fitness.business.auth.fragment.PasswordLoginFragment_MembersInjector;
import com.callelia.fitness.business.auth.fragment.SmsCodeLoginFragment;
import com.callelia.fitness.business.auth.fragment.SmsCodeLoginFragment_MembersInjector;
import com.callelia.fitness.business.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.business.auth.fragment.SocialLoginFragment_MembersInjector;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.challenge.ChallengeDetailActivity;
import com.callelia.fitness.business.challenge.ChallengeDetailActivity_MembersInjector;
import com.callelia.fitness.business.challenge.ChallengeHistoryActivity;
import com.callelia.fitness.business.challenge.ChallengeHistoryActivity_MembersInjector;
import com.callelia.fitness.business.challenge.ChallengeMainActivity;
import com.callelia.fitness.business.challenge.ChallengeMainActivity_MembersInjector;
import com.callelia.fitness.business.challenge.ChallengeMedalDetailActivity;
import com.callelia.fitness.business.challenge.ChallengeMedalListActivity;
import com.callelia.fitness.business.challenge.ChallengeMedalListActivity_MembersInjector;
import com.callelia.fitness.business.challenge.fragment.ChallengeDayCheckFragment;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.business.community.CommunityCommentActivity;
import com.callelia.fitness.business.community.CommunityCommentActivity_MembersInjector;
import com.callelia.fitness.business.community.EditorRecommendHistoryActivity;
import com.callelia.fitness.business.community.EditorRecommendHistoryActivity_MembersInjector;
import com.callelia.fitness.business.community.FeedPariseUserActivity;
import com.callelia.fitness.business.community.FeedPariseUserActivity_MembersInjector;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.community.FeedQuickReplyActivity_MembersInjector;
import com.callelia.fitness.business.community.RecommendArticleActivity;
import com.callelia.fitness.business.community.RecommendArticleActivity_MembersInjector;
import com.callelia.fitness.business.community.ReplyCommentActivity;
import com.callelia.fitness.business.community.ReplyCommentActivity_MembersInjector;
import com.callelia.fitness.business.community.fragment.AllFeedFragment;
import com.callelia.fitness.business.community.fragment.AllFeedFragment_MembersInjector;
import com.callelia.fitness.business.community.fragment.AllVideoFeedFragment;
import com.callelia.fitness.business.community.fragment.AllVideoFeedFragment_MembersInjector;
import com.callelia.fitness.business.community.fragment.FriendCircleFragment;
import com.callelia.fitness.business.community.fragment.FriendCircleFragment_MembersInjector;
import com.callelia.fitness.business.community.fragment.RecommendFragment;
import com.callelia.fitness.business.community.fragment.RecommendFragment_MembersInjector;
import com.callelia.fitness.business.community.fragment.RecommendTarentoFragment;
import com.callelia.fitness.business.community.fragment.RecommendTarentoFragment_MembersInjector;
import com.callelia.fitness.business.community.fragment.RecommendThinCaseFragment;
import com.callelia.fitness.business.community.fragment.RecommendThinCaseFragment_MembersInjector;
import com.callelia.fitness.business.community.fragment.SearchUserFragment;
import com.callelia.fitness.business.community.fragment.SearchUserFragment_MembersInjector;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity_MembersInjector;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity_MembersInjector;
import com.callelia.fitness.business.coursemarket.CourseMarketSearchActivity;
import com.callelia.fitness.business.coursemarket.CourseMarketSearchActivity_MembersInjector;
import com.callelia.fitness.business.coursemarket.CourseMarketTypeActivity;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity_MembersInjector;
import com.callelia.fitness.business.cshcenter.fragment.CshQuestionListFragment;
import com.callelia.fitness.business.cshcenter.fragment.CshQuestionListFragment_MembersInjector;
import com.callelia.fitness.business.datacenter.DataCenterDetailDataView;
import com.callelia.fitness.business.datacenter.DataCenterDetailDataView_MembersInjector;
import com.callelia.fitness.business.datacenter.DietDataFragment;
import com.callelia.fitness.business.datacenter.DietDataFragment_MembersInjector;
import com.callelia.fitness.business.datacenter.SportDataFragment;
import com.callelia.fitness.business.datacenter.SportDataFragment_MembersInjector;
import com.callelia.fitness.business.dietmanage.dietplan.DietPlanActivity;
import com.callelia.fitness.business.dietmanage.dietplan.DietPlanActivity_MembersInjector;
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity;
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity_MembersInjector;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanSuggestModel;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanSuggestModel$DietPlanSuggestHolder_MembersInjector;
import com.callelia.fitness.business.dietmanage.dietrecord.DietCategoryActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.DietCategoryActivity_MembersInjector;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity_MembersInjector;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordPublishingActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordPublishingActivity_MembersInjector;
import com.callelia.fitness.business.dietmanage.dietrecord.FoodBanksActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.FoodBanksActivity_MembersInjector;
import com.callelia.fitness.business.dietmanage.dietrecord.FoodRecordActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.FoodRecordActivity_MembersInjector;
import com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietCategoryFragment;
import com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietCategoryFragment_MembersInjector;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity_MembersInjector;
import com.callelia.fitness.business.feed.view.FeedPopupMenuView;
import com.callelia.fitness.business.feed.view.FeedPopupMenuView_MembersInjector;
import com.callelia.fitness.business.focus.FocusFeedFragment;
import com.callelia.fitness.business.focus.FocusFeedFragment_MembersInjector;
import com.callelia.fitness.business.focus.models.FeedItemModel;
import com.callelia.fitness.business.focus.models.FeedItemModel_MembersInjector;
import com.callelia.fitness.business.m7exercise.activity.M7OrderProcessActivity;
import com.callelia.fitness.business.m7exercise.activity.M7OrderProcessActivity_MembersInjector;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleDataPKActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleDataPKActivity_MembersInjector;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleHistoryActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleHistoryActivity_MembersInjector;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleMainActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity;
import com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendDataFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendDataFragment_MembersInjector;
import com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleFragment_MembersInjector;
import com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleMainFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.GBScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.GBScaleConnectFragment_MembersInjector;
import com.callelia.fitness.business.mydevice.fatscale.fragment.QJScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.QJScaleConnectFragment_MembersInjector;
import com.callelia.fitness.business.mydevice.fatscale.fragment.XSScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.XSScaleConnectFragment_MembersInjector;
import com.callelia.fitness.business.mydevice.fatscale.fragment.YunkangScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.YunkangScaleConnectFragment_MembersInjector;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.business.mydevice.weightingscale.BodyPhysiologyActivity;
import com.callelia.fitness.business.mydevice.weightingscale.BodyPhysiologyActivity_MembersInjector;
import com.callelia.fitness.business.partner.MyPartnerActivity;
import com.callelia.fitness.business.partner.MyPartnerActivity_MembersInjector;
import com.callelia.fitness.business.partner.fragment.PartnerFindFragment1;
import com.callelia.fitness.business.partner.fragment.PartnerFindFragment1_MembersInjector;
import com.callelia.fitness.business.partner.fragment.PartnerInvitationFragment;
import com.callelia.fitness.business.partner.fragment.PartnerInvitationFragment_MembersInjector;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity_MembersInjector;
import com.callelia.fitness.business.plan.CourseMarketActivity;
import com.callelia.fitness.business.plan.CourseMarketActivity_MembersInjector;
import com.callelia.fitness.business.plan.CourseMarketItemFragment;
import com.callelia.fitness.business.plan.DietPlanDetailActivity;
import com.callelia.fitness.business.plan.DietPlanDetailActivity_MembersInjector;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity_MembersInjector;
import com.callelia.fitness.business.plan.M7ShakeActivity;
import com.callelia.fitness.business.plan.M7ShakeActivity_MembersInjector;
import com.callelia.fitness.business.plan.MoreRecommendM7SportActivity;
import com.callelia.fitness.business.plan.MoreRecommendM7SportActivity_MembersInjector;
import com.callelia.fitness.business.plan.MyChoosingCourseActivity;
import com.callelia.fitness.business.plan.MyChoosingCourseActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.PlanMarketActivity;
import com.callelia.fitness.qingplus.thin.PlanMarketActivity_MembersInjector;
import com.callelia.fitness.qingplus.thin.plan.MyPlanListActivity;
import com.callelia.fitness.qingplus.thin.plan.MyPlanListActivity_MembersInjector;
import com.callelia.fitness.business.plan.MyPrizeChallengeActivity;
import com.callelia.fitness.business.plan.MyPrizeChallengeActivity_MembersInjector;
import com.callelia.fitness.business.plan.PlanGenerateChooseActivity;
import com.callelia.fitness.business.plan.PlanGenerateChooseActivity_MembersInjector;
import com.callelia.fitness.business.plan.PlanSuperMarketActivity;
import com.callelia.fitness.business.plan.PlanSuperMarketActivity_MembersInjector;
import com.callelia.fitness.business.plan.CategoryPlanListActivity;
import com.callelia.fitness.business.plan.CategoryPlanListActivity_MembersInjector;
import com.callelia.fitness.business.plan.PlanGenerateCustomActivity;
import com.callelia.fitness.business.plan.PlanGenerateCustomActivity_MembersInjector;
import com.callelia.fitness.business.plan.PlanGeneratingActivity;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity_MembersInjector;
import com.callelia.fitness.business.plan.SportFinishActivity;
import com.callelia.fitness.business.plan.SportFinishActivity_MembersInjector;
import com.callelia.fitness.business.plan.StageTargetNotAccomplishedActivity;
import com.callelia.fitness.business.plan.StageTargetNotAccomplishedActivity_MembersInjector;
import com.callelia.fitness.business.plan.TrainingPlanActivity;
import com.callelia.fitness.business.plan.TrainingPlanActivity_MembersInjector;
import com.callelia.fitness.business.plan.VideoExplainListActivity;
import com.callelia.fitness.business.plan.VideoExplainListActivity_MembersInjector;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter_MembersInjector;
import com.callelia.fitness.business.property.CashBackFragment;
import com.callelia.fitness.business.property.CashBackFragment_MembersInjector;
import com.callelia.fitness.business.property.models.ChallengeItemModel;
import com.callelia.fitness.business.property.models.ChallengeItemModel_MembersInjector;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity_MembersInjector;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallUpdateUserInfoActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallUpdateUserInfoActivity_MembersInjector;
import com.callelia.fitness.business.qmall.ui.my.order.MallOrderCommentActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MallOrderCommentActivity_MembersInjector;
import com.callelia.fitness.business.qmall.ui.my.order.OrderCommentShowActivity;
import com.callelia.fitness.business.qmall.ui.my.order.OrderCommentShowActivity_MembersInjector;
import com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity_MembersInjector;
import com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderCampViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderCampViewHolder_MembersInjector;
import com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderViewHolder_MembersInjector;
import com.callelia.fitness.business.recommend.AllTopicsActivity;
import com.callelia.fitness.business.recommend.AllTopicsActivity_MembersInjector;
import com.callelia.fitness.business.recommend.models.UsefulArticleModel;
import com.callelia.fitness.business.recommend.models.UsefulArticleModel_MembersInjector;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.business.search.AppSearchActivity;
import com.callelia.fitness.business.search.SearchTabFragment;
import com.callelia.fitness.business.search.SearchTabFragment_MembersInjector;
import com.callelia.fitness.business.secretary.MySecretaryActivity;
import com.callelia.fitness.business.secretary.MySecretaryActivity_MembersInjector;
import com.callelia.fitness.business.setting.NetDiagnosisActivity;
import com.callelia.fitness.business.setting.SettingActivity;
import com.callelia.fitness.business.splash.SplashActivity;
import com.callelia.fitness.business.splash.SplashActivity_MembersInjector;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity_MembersInjector;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordPublishingActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordPublishingActivity_MembersInjector;
import com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordListFragment;
import com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordListFragment_MembersInjector;
import com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordPicsFragment;
import com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportActivity_MembersInjector;
import com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity_MembersInjector;
import com.callelia.fitness.business.sportmanage.traditionsport.fragment.TraditionSportListFragment;
import com.callelia.fitness.business.thin.CommentListActivity;
import com.callelia.fitness.business.thin.CommentListActivity_MembersInjector;
import com.callelia.fitness.business.thin.FreeChallengeActivity;
import com.callelia.fitness.business.thin.FreeChallengeActivity_MembersInjector;
import com.callelia.fitness.business.thin.HandBookActivity;
import com.callelia.fitness.business.thin.HandBookActivity_MembersInjector;
import com.callelia.fitness.business.thin.SiriPlanChooseActivity;
import com.callelia.fitness.business.thin.SiriPlanChooseActivity_MembersInjector;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity_MembersInjector;
import com.callelia.fitness.business.topic.TopicFeedFragment;
import com.callelia.fitness.business.topic.TopicFeedFragment_MembersInjector;
import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.business.training.LessonDetailActivity;
import com.callelia.fitness.business.training.LessonDetailActivity_MembersInjector;
import com.callelia.fitness.business.training.TrainingCompleteActivity;
import com.callelia.fitness.business.training.TrainingCompleteActivity_MembersInjector;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.business.weightmanage.WeightDataActivity;
import com.callelia.fitness.business.weightmanage.WeightDataActivity_MembersInjector;
import com.callelia.fitness.business.weightmanage.WeightDataFragment;
import com.callelia.fitness.business.weightmanage.WeightDataFragment_MembersInjector;
import com.callelia.fitness.business.weightmanage.WeightRecordActivity;
import com.callelia.fitness.business.weightmanage.WeightRecordActivity_MembersInjector;
import com.callelia.fitness.injection.module.ActivityModule;
import com.callelia.fitness.push.remote.PushService;
import com.callelia.fitness.qingplus.community.CommunityFragment;
import com.callelia.fitness.qingplus.home.HomeFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallSearchActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallSearchActivity_MembersInjector;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity_MembersInjector;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainActivity_MembersInjector;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.main.MainFragment_MembersInjector;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mall.MallAllProductsFragment;
import com.callelia.fitness.qingplus.mall.MallAllProductsFragment_MembersInjector;
import com.callelia.fitness.qingplus.mall.MallFragment;
import com.callelia.fitness.qingplus.mall.MallFragment_MembersInjector;
import com.callelia.fitness.qingplus.mall.MallListFragment;
import com.callelia.fitness.qingplus.mall.MallListFragment_MembersInjector;
import com.callelia.fitness.qingplus.mine.MineFragment;
import com.callelia.fitness.qingplus.mine.MineFragment_MembersInjector;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyDegreeRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyDegreeRecordActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileAddPhotoActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileAddPhotoActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoPagerActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoPagerActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.bodyfile.PlanWeightRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.PlanWeightRecordActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.bodyfile.WeightTrendActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.WeightTrendActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeTrendFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeTrendFragment_MembersInjector;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryGridFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryGridFragment_MembersInjector;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryListFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryListFragment_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.AllVipServiceAcitivity;
import com.callelia.fitness.qingplus.mine.personal.AllVipServiceAcitivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.CollectedActivity;
import com.callelia.fitness.qingplus.mine.personal.CollectedActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.MyElectronicRecipeActivity;
import com.callelia.fitness.qingplus.mine.personal.MyElectronicRecipeActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.MyQingActivitesActivity;
import com.callelia.fitness.qingplus.mine.personal.MyQingActivitesActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity;
import com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity_MembersInjector;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.thin.MyThinPlanFragment;
import com.callelia.fitness.qingplus.thin.MyVipServiceFragment;
import com.callelia.fitness.qingplus.thin.ThinFragment;
import com.callelia.fitness.qingplus.thin.ThinFragment_MembersInjector;
import com.callelia.fitness.qingplus.thin.ThinPlanFragment;
import com.callelia.fitness.qingplus.thin.ThinPlanFragment_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.CustomServeActivity;
import com.callelia.fitness.qingplus.vipserve.CustomServeActivity_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.ServeClockInFragment;
import com.callelia.fitness.qingplus.vipserve.ServeClockInFragment_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.ServeCourseFragment;
import com.callelia.fitness.qingplus.vipserve.ServeCourseFragment_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.ServeDietFragment;
import com.callelia.fitness.qingplus.vipserve.ServeDietFragment_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.ServeIndexFragment;
import com.callelia.fitness.qingplus.vipserve.ServeIndexFragment_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.ServeSportFragment;
import com.callelia.fitness.qingplus.vipserve.ServeSportFragment_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.VipServeFragment;
import com.callelia.fitness.qingplus.vipserve.VipServeFragment_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.teacher.TeacherGuidanceActivity;
import com.callelia.fitness.qingplus.vipserve.teacher.TeacherGuidanceActivity_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiClockActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiClockActivity_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiClockHistoryActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiClockHistoryActivity_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMainActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMainActivity_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMenuListFragment;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMenuListFragment_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.yuekang.YKChallengePayActivity;
import com.callelia.fitness.qingplus.vipserve.yuekang.YKChallengePayActivity_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.yuekang.YueKangMainActivity;
import com.callelia.fitness.qingplus.vipserve.yuekang.YueKangMainActivity_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiCourseDetailActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiCourseDetailActivity_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamDescActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamDescActivity_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamResultActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamingActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamingActivity_MembersInjector;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiMainActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiMainActivity_MembersInjector;
import com.callelia.fitness.view.dialog.JDAddressDialog;
import com.callelia.fitness.view.dialog.JDAddressDialog_MembersInjector;
import com.callelia.fitness.webview.WebViewFragment;
import com.callelia.fitness.webview.WebViewFragment_MembersInjector;
import com.callelia.fitness.x5webview.X5WebViewFragment;
import com.callelia.fitness.x5webview.X5WebViewFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Final and reachable only through builder(), because the constructor is private. Every field is
 * written once while the constructor runs and is only read afterwards by the inject overloads, so
 * the wiring of an instance cannot change after build() returns.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned in initialize after the SplashActivity injector. It feeds the
   * RegisterBindingActivity, SmsCodeLoginFragment, PasswordLoginFragment, ResetPasswordActivity,
   * AccountBindingActivity, MobileBindingActivity and SocialLoginFragment injectors, and later, in
   * initialize1, the CashBackFragment injector.
   */
  private Provider<AuthService> authServiceProvider;

  /**
   * The first field assigned in initialize, because the SplashActivity injector built right after
   * it needs it. It is also handed to the MainActivity, ThinPlanFragment, ThinFragment,
   * CshCenterMainActivity and CshQuestionListFragment injectors.
   */
  private Provider<MainService> mainServiceProvider;

  /**
   * The most widely shared provider in this class: dozens of injectors across all three initialize
   * methods receive it, from the three login fragments and MainActivity to the plan, diet, weight,
   * course market and body file screens. It must be assigned before the SmsCodeLoginFragment
   * injector, the first injector that reads it.
   */
  private Provider<ThinService> thinServiceProvider;

  /**
   * Built with only mainServiceProvider; it is the first injector assigned, so it depends on
   * mainServiceProvider being set just before it.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Receives authServiceProvider alone, like the reset password and the two account binding
   * activities.
   */
  private MembersInjector<RegisterBindingActivity> registerBindingActivityMembersInjector;

  /**
   * One of three login fragment injectors that take the same pair of providers, auth and thin
   * services, in that order.
   */
  private MembersInjector<SmsCodeLoginFragment> smsCodeLoginFragmentMembersInjector;

  /**
   * Takes the same auth and thin service pair as the SMS code and social login fragment injectors.
   */
  private MembersInjector<PasswordLoginFragment> passwordLoginFragmentMembersInjector;

  /**
   * Receives only authServiceProvider.
   */
  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  /**
   * Receives only authServiceProvider.
   */
  private MembersInjector<AccountBindingActivity> accountBindingActivityMembersInjector;

  /**
   * Receives only authServiceProvider.
   */
  private MembersInjector<MobileBindingActivity> mobileBindingActivityMembersInjector;

  /**
   * The third login fragment injector built from the auth and thin service providers.
   */
  private MembersInjector<SocialLoginFragment> socialLoginFragmentMembersInjector;

  /**
   * Shared by the injectors of four types, so all of them read the same Factory; it is assigned
   * before any of them in initialize.
   */
  private Provider<HomeService> homeServiceProvider;

  /**
   * Read only by the MainActivity injector, so changing how push services are supplied affects
   * just that one type.
   */
  private Provider<PushService> pushServiceProvider;

  /**
   * Used by the MainActivity and MainFragment injectors; it has to be assigned before both of
   * them.
   */
  private Provider<MessageCenterService> messageCenterServiceProvider;

  /**
   * The only injector in this class that receives five providers: home, push, thin, main and
   * message-center services.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Built from messageCenterServiceProvider alone.
   */
  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  /**
   * Feeds the community feed, recommendation, comment, reply and user search injectors, plus
   * FeedDetailActivity together with mineServiceProvider and FriendCircleFragment together with
   * indexServiceProvider. initialize2 also reads it, for RecommendThinCaseFragment.
   */
  private Provider<CommunityService> communityServiceProvider;

  /**
   * Receives only communityServiceProvider.
   */
  private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

  /**
   * Receives only communityServiceProvider.
   */
  private MembersInjector<AllFeedFragment> allFeedFragmentMembersInjector;

  /**
   * Receives only communityServiceProvider.
   */
  private MembersInjector<AllVideoFeedFragment> allVideoFeedFragmentMembersInjector;

  /**
   * Receives only communityServiceProvider.
   */
  private MembersInjector<RecommendArticleActivity> recommendArticleActivityMembersInjector;

  /**
   * Feeds the mall list and search injectors, the order view holders, order detail and order
   * comment screens, JDAddressDialog and QMallShoppingPayActivity.
   */
  private Provider<QMallService> qmallServiceProvider;

  /**
   * Receives only qmallServiceProvider.
   */
  private MembersInjector<MallFragment> mallFragmentMembersInjector;

  /**
   * Receives only qmallServiceProvider.
   */
  private MembersInjector<MallListFragment> mallListFragmentMembersInjector;

  /**
   * Receives only qmallServiceProvider.
   */
  private MembersInjector<MallAllProductsFragment> mallAllProductsFragmentMembersInjector;

  /**
   * Receives two providers, qmall first and home second, so homeServiceProvider has to exist
   * before this assignment.
   */
  private MembersInjector<QMallSearchActivity> qMallSearchActivityMembersInjector;

  /**
   * Built from mainServiceProvider, not thinServiceProvider, despite the type name.
   */
  private MembersInjector<ThinPlanFragment> thinPlanFragmentMembersInjector;

  /**
   * Like ThinPlanFragment, it receives mainServiceProvider alone.
   */
  private MembersInjector<ThinFragment> thinFragmentMembersInjector;

  /**
   * Feeds WebViewFragment, DietRecordPublishingActivity, FoodRecordActivity,
   * MyAddDietMenuActivity, DietPlanActivity and both diet category types. It is assigned after the
   * mall injectors but before WebViewFragment's, the first one that reads it.
   */
  private Provider<DietService> dietServiceProvider;

  /**
   * Takes home and diet service providers, in that order.
   */
  private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;

  /**
   * Unlike WebViewFragment, this injector gets only homeServiceProvider.
   */
  private MembersInjector<X5WebViewFragment> x5WebViewFragmentMembersInjector;

  /**
   * Receives thinServiceProvider alone, like most plan and course screens below.
   */
  private MembersInjector<CourseMarketActivity> courseMarketActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<MyChoosingCourseActivity> myChoosingCourseActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<MyPlanListActivity> myPlanListActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<PlanMarketActivity> planMarketActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<CommentListActivity> commentListActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<PlanGenerateChooseActivity> planGenerateChooseActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<PlanSuperMarketActivity> planSuperMarketActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<CategoryPlanListActivity> categoryPlanListActivityMembersInjector;

  /**
   * Feeds AllTopicsActivity, SearchTabFragment and, paired with the community provider,
   * FriendCircleFragment; the last two are built in initialize1, which depends on this field
   * already being set.
   */
  private Provider<IndexService> indexServiceProvider;

  /**
   * Receives only indexServiceProvider.
   */
  private MembersInjector<AllTopicsActivity> allTopicsActivityMembersInjector;

  /**
   * Receives only dietServiceProvider.
   */
  private MembersInjector<DietRecordPublishingActivity> dietRecordPublishingActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<MoreRecommendM7SportActivity> moreRecommendM7SportActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<AllPrizeChallengeActivity> allPrizeChallengeActivityMembersInjector;

  /**
   * Receives the thin service provider, not the diet one, despite the type name.
   */
  private MembersInjector<DietPlanDetailActivity> dietPlanDetailActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<VideoExplainListActivity> videoExplainListActivityMembersInjector;

  /**
   * Read by the SportPlanDetailPresenter injector in initialize and the LessonDetailActivity
   * injector in initialize1.
   */
  private Provider<EventService> eventServiceProvider;

  /**
   * The only injector here created without a leading MembersInjectors.noOp() argument; it receives
   * just the thin and event service providers.
   */
  private MembersInjector<SportPlanDetailPresenter> sportPlanDetailPresenterMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<SportFinishActivity> sportFinishActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<M7ShakeActivity> m7ShakeActivityMembersInjector;

  /**
   * The second most shared provider: it feeds the mine, feed, collection, personal info, partner,
   * VIP service and body file injectors, and BodyWeightRecordActivity's together with challenge
   * and thin services.
   */
  private Provider<MineService> mineServiceProvider;

  /**
   * Receives mineServiceProvider, not the community provider, although it serves a feed.
   */
  private MembersInjector<FocusFeedFragment> focusFeedFragmentMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  /**
   * A view, not an activity or fragment, yet it receives mineServiceProvider the same way.
   */
  private MembersInjector<FeedPopupMenuView> feedPopupMenuViewMembersInjector;

  /**
   * A model class that also receives a service through injection, here mineServiceProvider.
   */
  private MembersInjector<UsefulArticleModel> usefulArticleModelMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<CollectedActivity> collectedActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<WeightDataFragment> weightDataFragmentMembersInjector;
  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<WeightDataActivity> weightDataActivityMembersInjector;
  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<SiriPlanChooseActivity> siriPlanChooseActivityMembersInjector;
  /**
   * Receives thinServiceProvider, not dietServiceProvider.
   */
  private MembersInjector<FoodBanksActivity> foodBanksActivityMembersInjector;

  /**
   * Another injected model, built from mineServiceProvider.
   */
  private MembersInjector<FeedItemModel> feedItemModelMembersInjector;

  /**
   * Receives mine and community service providers in that order, so both must be set before it in
   * initialize.
   */
  private MembersInjector<FeedDetailActivity> feedDetailActivityMembersInjector;

  /**
   * A model injected with thinServiceProvider.
   */
  private MembersInjector<ChallengeItemModel> challengeItemModelMembersInjector;

  /**
   * Receives thinServiceProvider rather than the qmall provider.
   */
  private MembersInjector<QMallPayResultActivity> qMallPayResultActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<M7OrderProcessActivity> m7OrderProcessActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<CompleteUserInfoActivity> completeUserInfoActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<BodyPhysiologyActivity> bodyPhysiologyActivityMembersInjector;

  /**
   * The field name and the accessor it wraps, topicSercice(), are spelled the same way; renaming
   * one without the other breaks compilation of the Factory or of the two injectors that read it.
   */
  private Provider<TopicService> topicSerciceProvider;

  /**
   * Receives only topicSerciceProvider.
   */
  private MembersInjector<TopicDetailActivity> topicDetailActivityMembersInjector;

  /**
   * Receives only topicSerciceProvider.
   */
  private MembersInjector<TopicFeedFragment> topicFeedFragmentMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<DietRecordMainActivity> dietRecordMainActivityMembersInjector;

  /**
   * Receives thin and diet service providers, thin first.
   */
  private MembersInjector<FoodRecordActivity> foodRecordActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<PlanPrizeDetailActivity> planPrizeDetailActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<MyPrizeChallengeActivity> myPrizeChallengeActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<HandBookActivity> handBookActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<FreeChallengeActivity> freeChallengeActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<MySecretaryActivity> mySecretaryActivityMembersInjector;

  /**
   * The last injector built in initialize; it receives communityServiceProvider.
   */
  private MembersInjector<FeedQuickReplyActivity> feedQuickReplyActivityMembersInjector;

  /**
   * The first injector built in initialize1, which relies on communityServiceProvider having been
   * set in initialize.
   */
  private MembersInjector<EditorRecommendHistoryActivity> editorRecommendHistoryActivityMembersInjector;

  /**
   * Receives only communityServiceProvider.
   */
  private MembersInjector<SearchUserFragment> searchUserFragmentMembersInjector;

  /**
   * Receives only communityServiceProvider.
   */
  private MembersInjector<RecommendTarentoFragment> recommendTarentoFragmentMembersInjector;

  /**
   * Receives only communityServiceProvider.
   */
  private MembersInjector<FeedPariseUserActivity> feedPariseUserActivityMembersInjector;

  /**
   * Receives mine and auth service providers, both assigned in initialize, so initialize must run
   * before initialize1.
   */
  private MembersInjector<CashBackFragment> cashBackFragmentMembersInjector;

  /**
   * A view holder injected with qmallServiceProvider.
   */
  private MembersInjector<MyOrderViewHolder> myOrderViewHolderMembersInjector;

  /**
   * A second order view holder, also given qmallServiceProvider.
   */
  private MembersInjector<MyOrderCampViewHolder> myOrderCampViewHolderMembersInjector;

  /**
   * Receives only qmallServiceProvider.
   */
  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * Created in initialize1 and read only by the LessonDetailActivity and TrainingCompleteActivity
   * injectors.
   */
  private Provider<TrainingService> trainingServiceProvider;

  /**
   * Receives event and training service providers, event first.
   */
  private MembersInjector<LessonDetailActivity> lessonDetailActivityMembersInjector;

  /**
   * Receives diet then thin service providers; DietPlanActivity's injector takes the same two in
   * the opposite order.
   */
  private MembersInjector<MyAddDietMenuActivity> myAddDietMenuActivityMembersInjector;

  /**
   * Receives thin then diet service providers.
   */
  private MembersInjector<DietPlanActivity> dietPlanActivityMembersInjector;

  /**
   * Typed on the nested holder class DietPlanSuggestModel.DietPlanSuggestHolder, whose injector is
   * the class named with a dollar sign in the imports.
   */
  private MembersInjector<DietPlanSuggestModel.DietPlanSuggestHolder> dietPlanSuggestHolderMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<TrainingPlanActivity> trainingPlanActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<GeneratedPlanDetailActivity> generatedPlanDetailActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<PlanGenerateCustomActivity> planGenerateCustomActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<WeightRecordActivity> weightRecordActivityMembersInjector;

  /**
   * Receives only trainingServiceProvider.
   */
  private MembersInjector<TrainingCompleteActivity> trainingCompleteActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<StageTargetNotAccomplishedActivity> stageTargetNotAccomplishedActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<SportDataFragment> sportDataFragmentMembersInjector;

  /**
   * Receives thinServiceProvider, not dietServiceProvider.
   */
  private MembersInjector<DietDataFragment> dietDataFragmentMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<PersonalInfoActivity> personalInfoActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<AddressListManageActivity> addressListManageActivityMembersInjector;

  /**
   * Receives mineServiceProvider even though it sits in the qmall package.
   */
  private MembersInjector<QMallUpdateUserInfoActivity> qMallUpdateUserInfoActivityMembersInjector;

  /**
   * A view injected with thinServiceProvider.
   */
  private MembersInjector<DataCenterDetailDataView> dataCenterDetailDataViewMembersInjector;

  /**
   * Receives community and index service providers, in that order.
   */
  private MembersInjector<FriendCircleFragment> friendCircleFragmentMembersInjector;

  /**
   * Receives only indexServiceProvider.
   */
  private MembersInjector<SearchTabFragment> searchTabFragmentMembersInjector;

  /**
   * Receives only communityServiceProvider.
   */
  private MembersInjector<ReplyCommentActivity> replyCommentActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<PartnerInvitationFragment> partnerInvitationFragmentMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<MyPartnerActivity> myPartnerActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<PartnerFindFragment1> partnerFindFragment1MembersInjector;

  /**
   * Receives only qmallServiceProvider.
   */
  private MembersInjector<MallOrderCommentActivity> mallOrderCommentActivityMembersInjector;

  /**
   * Receives only qmallServiceProvider.
   */
  private MembersInjector<OrderCommentShowActivity> orderCommentShowActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<CourseMarketIndexActivity> courseMarketIndexActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<CourseMarketAllActivity> courseMarketAllActivityMembersInjector;

  /**
   * Receives only thinServiceProvider.
   */
  private MembersInjector<CourseMarketSearchActivity> courseMarketSearchActivityMembersInjector;

  /**
   * Receives only communityServiceProvider.
   */
  private MembersInjector<CommunityCommentActivity> communityCommentActivityMembersInjector;

  /**
   * A dialog injected with qmallServiceProvider.
   */
  private MembersInjector<JDAddressDialog> jDAddressDialogMembersInjector;

  /**
   * Receives thinServiceProvider; it is assigned before sportManageServiceProvider exists, which
   * is fine only because it does not read that provider.
   */
  private MembersInjector<SportRecordMainActivity> sportRecordMainActivityMembersInjector;

  /**
   * Read by the SportRecordListFragment, SportRecordPublishingActivity, TraditionSportActivity and
   * TradtionSportSearchActivity injectors, all assigned after it in initialize1.
   */
  private Provider<SportManageService> sportManageServiceProvider;

  /**
   * Receives only sportManageServiceProvider.
   */
  private MembersInjector<SportRecordListFragment> sportRecordListFragmentMembersInjector;

  /**
   * Receives only sportManageServiceProvider.
   */
  private MembersInjector<SportRecordPublishingActivity> sportRecordPublishingActivityMembersInjector;

  /**
   * Receives only sportManageServiceProvider.
   */
  private MembersInjector<TraditionSportActivity> traditionSportActivityMembersInjector;

  /**
   * Receives only sportManageServiceProvider.
   */
  private MembersInjector<TradtionSportSearchActivity> tradtionSportSearchActivityMembersInjector;

  /**
   * Read by the eight fat scale injectors that follow it in initialize1: the scale, trend,
   * comparison, four connect fragments and history types.
   */
  private Provider<MyDeviceService> myDeviceServiceProvider;

  /**
   * Receives only myDeviceServiceProvider.
   */
  private MembersInjector<FatScaleFragment> fatScaleFragmentMembersInjector;

  /**
   * Receives only myDeviceServiceProvider.
   */
  private MembersInjector<BodyTrendDataFragment> bodyTrendDataFragmentMembersInjector;

  /**
   * Receives only myDeviceServiceProvider.
   */
  private MembersInjector<FatScaleDataPKActivity> fatScaleDataPKActivityMembersInjector;

  /**
   * One of four connect fragment injectors, each built from myDeviceServiceProvider alone.
   */
  private MembersInjector<QJScaleConnectFragment> qJScaleConnectFragmentMembersInjector;

  /**
   * Receives only myDeviceServiceProvider.
   */
  private MembersInjector<XSScaleConnectFragment> xSScaleConnectFragmentMembersInjector;

  /**
   * Receives only myDeviceServiceProvider.
   */
  private MembersInjector<GBScaleConnectFragment> gBScaleConnectFragmentMembersInjector;

  /**
   * Receives only myDeviceServiceProvider.
   */
  private MembersInjector<YunkangScaleConnectFragment> yunkangScaleConnectFragmentMembersInjector;

  /**
   * Receives only myDeviceServiceProvider.
   */
  private MembersInjector<FatScaleHistoryActivity> fatScaleHistoryActivityMembersInjector;

  /**
   * Receives only qmallServiceProvider.
   */
  private MembersInjector<QMallShoppingPayActivity> qMallShoppingPayActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<BodyFileActivity> bodyFileActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<BodyDegreeRecordActivity> bodyDegreeRecordActivityMembersInjector;

  /**
   * Read by BodyWeightRecordActivity's injector and by the four challenge screen injectors built
   * later in initialize1.
   */
  private Provider<ChallengeService> challengeServiceProvider;

  /**
   * Receives three providers, mine, challenge and thin services, so challengeServiceProvider is
   * assigned just before it.
   */
  private MembersInjector<BodyWeightRecordActivity> bodyWeightRecordActivityMembersInjector;

  /**
   * Receives only thinServiceProvider, unlike BodyWeightRecordActivity's three.
   */
  private MembersInjector<PlanWeightRecordActivity> planWeightRecordActivityMembersInjector;

  /**
   * The type and field keep the spelling Acitivity; the field name must match the type's injector
   * in initialize1 and the inject overload.
   */
  private MembersInjector<MyVipServiceAcitivity> myVipServiceAcitivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<AllVipServiceAcitivity> allVipServiceAcitivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<MyElectronicRecipeActivity> myElectronicRecipeActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<MyQingActivitesActivity> myQingActivitesActivityMembersInjector;

  /**
   * Receives thinServiceProvider rather than the mine provider used by the other body file
   * screens.
   */
  private MembersInjector<WeightTrendActivity> weightTrendActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<BodyDegreeTrendFragment> bodyDegreeTrendFragmentMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<BodyFileAddPhotoActivity> bodyFileAddPhotoActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<BodyFilePhotoPagerActivity> bodyFilePhotoPagerActivityMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<PhotoHistoryListFragment> photoHistoryListFragmentMembersInjector;

  /**
   * Receives only mineServiceProvider.
   */
  private MembersInjector<PhotoHistoryGridFragment> photoHistoryGridFragmentMembersInjector;

  /**
   * Receives only dietServiceProvider.
   */
  private MembersInjector<DietCategoryActivity> dietCategoryActivityMembersInjector;

  /**
   * Receives only dietServiceProvider.
   */
  private MembersInjector<DietCategoryFragment> dietCategoryFragmentMembersInjector;

  /**
   * Receives only challengeServiceProvider.
   */
  private MembersInjector<ChallengeMainActivity> challengeMainActivityMembersInjector;

  /**
   * Receives only challengeServiceProvider.
   */
  private MembersInjector<ChallengeDetailActivity> challengeDetailActivityMembersInjector;

  /**
   * Receives only challengeServiceProvider.
   */
  private MembersInjector<ChallengeHistoryActivity> challengeHistoryActivityMembersInjector;

  /**
   * Receives only challengeServiceProvider.
   */
  private MembersInjector<ChallengeMedalListActivity> challengeMedalListActivityMembersInjector;

  /**
   * Receives mainServiceProvider, like its question list fragment.
   */
  private MembersInjector<CshCenterMainActivity> cshCenterMainActivityMembersInjector;

  /**
   * Receives only mainServiceProvider.
   */
  private MembersInjector<CshQuestionListFragment> cshQuestionListFragmentMembersInjector;

  /**
   * Created at the end of initialize1 and read by the VipServeFragment, CustomServeActivity and
   * TeacherGuidanceActivity injectors there, then by every injector in initialize2 except the
   * last.
   */
  private Provider<VipServeService> vipServeServiceProvider;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<VipServeFragment> vipServeFragmentMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<CustomServeActivity> customServeActivityMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<TeacherGuidanceActivity> teacherGuidanceActivityMembersInjector;

  /**
   * The first injector assigned in initialize2; it needs vipServeServiceProvider from initialize1.
   */
  private MembersInjector<YueZhiMainActivity> yueZhiMainActivityMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<YueZhiCourseDetailActivity> yueZhiCourseDetailActivityMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<YueZhiExamDescActivity> yueZhiExamDescActivityMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<YueZhiExamingActivity> yueZhiExamingActivityMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<YueChiMainActivity> yueChiMainActivityMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<YueChiMenuListFragment> yueChiMenuListFragmentMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<YueChiClockActivity> yueChiClockActivityMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<YueChiClockHistoryActivity> yueChiClockHistoryActivityMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<YueKangMainActivity> yueKangMainActivityMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<YKChallengePayActivity> yKChallengePayActivityMembersInjector;

  /**
   * One of five Serve fragment injectors, each built from vipServeServiceProvider alone.
   */
  private MembersInjector<ServeCourseFragment> serveCourseFragmentMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<ServeClockInFragment> serveClockInFragmentMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<ServeDietFragment> serveDietFragmentMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<ServeSportFragment> serveSportFragmentMembersInjector;

  /**
   * Receives only vipServeServiceProvider.
   */
  private MembersInjector<ServeIndexFragment> serveIndexFragmentMembersInjector;

  /**
   * The last injector assigned, in initialize2; it receives communityServiceProvider, set back in
   * initialize.
   */
  private MembersInjector<RecommendThinCaseFragment> recommendThinCaseFragmentMembersInjector;

  /**
   * Private, so Builder.build() is the only way in, and build() has already checked that both
   * builder fields are non-null before this runs.
   */
  private DaggerActivityComponent(Builder builder) {
    // The three calls must stay in this order. initialize1 reads providers assigned in initialize,
    // such as communityServiceProvider and authServiceProvider for CashBackFragment, and
    // initialize2 reads vipServeServiceProvider from initialize1. A provider field read before it
    // is assigned is still null, and that null would be captured by the injector built from it.
    initialize(builder);
    initialize1(builder);
    initialize2(builder);
  }

  /**
   * Returns an empty Builder; both setters must be called before build() or it throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each anonymous Factory below reads builder.applicationComponent once, when the Factory is
   * created here. The component therefore keeps its own reference even if the same Builder is
   * later given another ApplicationComponent and built again.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the SplashActivity injector on the next statement takes it as an
    // argument.
    this.mainServiceProvider =
        new Factory<MainService>() {
          // Copied into the Factory at creation, so later calls to the builder's setter do not
          // affect this component.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MainService get() {
            // The Factory keeps no instance of its own; each get() asks the ApplicationComponent
            // again, so whether callers share one MainService depends on that component.
            MainService provided = applicationComponent.mainService();
            // The null check makes a missing service fail at the moment get() is called rather
            // than leaving a null in a target's field. build() does not call get(), so a null here
            // is not detected while the component is being built.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The first argument, MembersInjectors.noOp(), supplies an injector that injects nothing; the
    // same argument is passed to nearly every create call below.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            MembersInjectors.noOp(), mainServiceProvider);

    // Assigned after the SplashActivity injector, which does not read it, and before
    // RegisterBindingActivity's, which does.
    this.authServiceProvider =
        new Factory<AuthService>() {
          // Same one-time copy of the builder's ApplicationComponent as in the other factories.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AuthService get() {
            // For example, if authService() returned null, build() would still succeed, and the
            // NullPointerException would appear only when something calls get() on
            // authServiceProvider, such as an injector it was handed to.
            AuthService provided = applicationComponent.authService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The first consumer of authServiceProvider.
    this.registerBindingActivityMembersInjector =
        RegisterBindingActivity_MembersInjector.create(
            MembersInjectors.noOp(), authServiceProvider);

    // Must come before the three login fragment injectors, which are the first to read
    // thinServiceProvider.
    this.thinServiceProvider =
        new Factory<ThinService>() {
          // Same one-time copy of the builder's ApplicationComponent.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ThinService get() {
            // Delegates to the ApplicationComponent on each call; the null check that follows
            // rejects a null ThinService.
            ThinService provided = applicationComponent.thinService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Both providers are the shared fields, so these fragments get their services through the same
    // Factory objects as every other auth or thin consumer.
    this.smsCodeLoginFragmentMembersInjector =
        SmsCodeLoginFragment_MembersInjector.create(
            MembersInjectors.noOp(), authServiceProvider, thinServiceProvider);

    // Same provider pair, in the same order, as the SMS code login fragment.
    this.passwordLoginFragmentMembersInjector =
        PasswordLoginFragment_MembersInjector.create(
            MembersInjectors.noOp(), authServiceProvider, thinServiceProvider);

    // Receives authServiceProvider only.
    this.resetPasswordActivityMembersInjector =
        ResetPasswordActivity_MembersInjector.create(
            MembersInjectors.noOp(), authServiceProvider);

    // Receives authServiceProvider only.
    this.accountBindingActivityMembersInjector =
        AccountBindingActivity_MembersInjector.create(
            MembersInjectors.noOp(), authServiceProvider);

    // Receives authServiceProvider only.
    this.mobileBindingActivityMembersInjector =
        MobileBindingActivity_MembersInjector.create(
            MembersInjectors.noOp(), authServiceProvider);

    // The last of the three injectors fed by both auth and thin providers.
    this.socialLoginFragmentMembersInjector =
        SocialLoginFragment_MembersInjector.create(
            MembersInjectors.noOp(), authServiceProvider, thinServiceProvider);

    // HomeService Provider, used by MainActivity, QMallSearchActivity, WebViewFragment and X5WebViewFragment.
    this.homeServiceProvider =
        new Factory<HomeService>() {
          // Same one-time copy of the builder's ApplicationComponent.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public HomeService get() {
            // Calls homeService() anew on every get().
            HomeService provided = applicationComponent.homeService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Created only for the MainActivity injector below.
    this.pushServiceProvider =
        new Factory<PushService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PushService get() {
            // A null PushService is rejected by the check that follows, as in every Factory here.
            PushService provided = applicationComponent.pushService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Needed by both MainActivity and MainFragment, so it is assigned before either injector.
    this.messageCenterServiceProvider =
        new Factory<MessageCenterService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MessageCenterService get() {
            // Calls messageCenterService() anew on every get().
            MessageCenterService provided = applicationComponent.messageCenterService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Five providers, all assigned earlier in initialize; moving this statement above any of those
    // assignments would hand it a null provider.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            homeServiceProvider,
            pushServiceProvider,
            thinServiceProvider,
            mainServiceProvider,
            messageCenterServiceProvider);

    // Receives only messageCenterServiceProvider.
    this.mainFragmentMembersInjector =
        MainFragment_MembersInjector.create(
            MembersInjectors.noOp(), messageCenterServiceProvider);

    // Assigned before the four community injectors that follow and later reused throughout
    // initialize1 and initialize2.
    this.communityServiceProvider =
        new Factory<CommunityService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CommunityService get() {
            // Calls communityService() anew on every get().
            CommunityService provided = applicationComponent.communityService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Receives communityServiceProvider only.
    this.recommendFragmentMembersInjector =
        RecommendFragment_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);

    // Receives communityServiceProvider only.
    this.allFeedFragmentMembersInjector =
        AllFeedFragment_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);

    // Receives communityServiceProvider only.
    this.allVideoFeedFragmentMembersInjector =
        AllVideoFeedFragment_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);

    // Receives communityServiceProvider only.
    this.recommendArticleActivityMembersInjector =
        RecommendArticleActivity_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);

    // Assigned ahead of the four mall injectors directly below it.
    this.qmallServiceProvider =
        new Factory<QMallService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public QMallService get() {
            // Calls qmallService() anew on every get().
            QMallService provided = applicationComponent.qmallService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Receives qmallServiceProvider only.
    this.mallFragmentMembersInjector =
        MallFragment_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider);

    // Receives qmallServiceProvider only.
    this.mallListFragmentMembersInjector =
        MallListFragment_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider);

    // Receives qmallServiceProvider only.
    this.mallAllProductsFragmentMembersInjector =
        MallAllProductsFragment_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider);

    // Reads both qmallServiceProvider and homeServiceProvider, which are set above.
    this.qMallSearchActivityMembersInjector =
        QMallSearchActivity_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider, homeServiceProvider);

    // Reuses mainServiceProvider from the top of initialize.
    this.thinPlanFragmentMembersInjector =
        ThinPlanFragment_MembersInjector.create(
            MembersInjectors.noOp(), mainServiceProvider);

    // Reuses mainServiceProvider as well.
    this.thinFragmentMembersInjector =
        ThinFragment_MembersInjector.create(
            MembersInjectors.noOp(), mainServiceProvider);

    // Created just before WebViewFragment's injector, the first consumer of DietService.
    this.dietServiceProvider =
        new Factory<DietService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DietService get() {
            // Calls dietService() anew on every get().
            DietService provided = applicationComponent.dietService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Home first, diet second, matching the providers this fragment is given.
    this.webViewFragmentMembersInjector =
        WebViewFragment_MembersInjector.create(
            MembersInjectors.noOp(), homeServiceProvider, dietServiceProvider);

    // Only homeServiceProvider; the two web view fragments differ in that X5WebViewFragment gets
    // no diet service.
    this.x5WebViewFragmentMembersInjector =
        X5WebViewFragment_MembersInjector.create(MembersInjectors.noOp(), homeServiceProvider);

    // The first of eight consecutive injectors that each take thinServiceProvider alone.
    this.courseMarketActivityMembersInjector =
        CourseMarketActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.myChoosingCourseActivityMembersInjector =
        MyChoosingCourseActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.myPlanListActivityMembersInjector =
        MyPlanListActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.planMarketActivityMembersInjector =
        PlanMarketActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.commentListActivityMembersInjector =
        CommentListActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.planGenerateChooseActivityMembersInjector =
        PlanGenerateChooseActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.planSuperMarketActivityMembersInjector =
        PlanSuperMarketActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.categoryPlanListActivityMembersInjector =
        CategoryPlanListActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Assigned before AllTopicsActivity's injector here and the FriendCircleFragment and
    // SearchTabFragment injectors in initialize1.
    this.indexServiceProvider =
        new Factory<IndexService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IndexService get() {
            // Calls indexService() anew on every get().
            IndexService provided = applicationComponent.indexService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Receives indexServiceProvider only.
    this.allTopicsActivityMembersInjector =
        AllTopicsActivity_MembersInjector.create(
            MembersInjectors.noOp(), indexServiceProvider);

    // Receives dietServiceProvider only.
    this.dietRecordPublishingActivityMembersInjector =
        DietRecordPublishingActivity_MembersInjector.create(
            MembersInjectors.noOp(), dietServiceProvider);

    // Receives thinServiceProvider only.
    this.moreRecommendM7SportActivityMembersInjector =
        MoreRecommendM7SportActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.allPrizeChallengeActivityMembersInjector =
        AllPrizeChallengeActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.dietPlanDetailActivityMembersInjector =
        DietPlanDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.videoExplainListActivityMembersInjector =
        VideoExplainListActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Assigned before the presenter injector that reads it and before initialize1, where
    // LessonDetailActivity's injector reads it too.
    this.eventServiceProvider =
        new Factory<EventService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventService get() {
            // Calls eventService() anew on every get().
            EventService provided = applicationComponent.eventService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // No noOp argument here: the presenter's injector is created from the thin and event providers
    // only.
    this.sportPlanDetailPresenterMembersInjector =
        SportPlanDetailPresenter_MembersInjector.create(thinServiceProvider, eventServiceProvider);

    // Receives thinServiceProvider only.
    this.sportFinishActivityMembersInjector =
        SportFinishActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.m7ShakeActivityMembersInjector =
        M7ShakeActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Assigned before the mine, feed and collection injectors that follow and reused heavily in
    // initialize1.
    this.mineServiceProvider =
        new Factory<MineService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MineService get() {
            // Calls mineService() anew on every get().
            MineService provided = applicationComponent.mineService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Receives mineServiceProvider only.
    this.focusFeedFragmentMembersInjector =
        FocusFeedFragment_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.feedPopupMenuViewMembersInjector =
        FeedPopupMenuView_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.usefulArticleModelMembersInjector =
        UsefulArticleModel_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.collectedActivityMembersInjector =
        CollectedActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives thinServiceProvider only.
    this.weightDataFragmentMembersInjector =
        WeightDataFragment_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.weightDataActivityMembersInjector =
        WeightDataActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.siriPlanChooseActivityMembersInjector =
        SiriPlanChooseActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.foodBanksActivityMembersInjector =
        FoodBanksActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives mineServiceProvider only.
    this.feedItemModelMembersInjector =
        FeedItemModel_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Both providers were created earlier in initialize, the community one well before the mine
    // one.
    this.feedDetailActivityMembersInjector =
        FeedDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider, communityServiceProvider);

    // Receives thinServiceProvider only.
    this.challengeItemModelMembersInjector =
        ChallengeItemModel_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.qMallPayResultActivityMembersInjector =
        QMallPayResultActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.m7OrderProcessActivityMembersInjector =
        M7OrderProcessActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives mineServiceProvider only.
    this.completeUserInfoActivityMembersInjector =
        CompleteUserInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives thinServiceProvider only.
    this.bodyPhysiologyActivityMembersInjector =
        BodyPhysiologyActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Wraps the accessor topicSercice(), named the same way as the field.
    this.topicSerciceProvider =
        new Factory<TopicService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public TopicService get() {
            // Calls topicSercice() anew on every get().
            TopicService provided = applicationComponent.topicSercice();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Receives topicSerciceProvider only.
    this.topicDetailActivityMembersInjector =
        TopicDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), topicSerciceProvider);

    // Receives topicSerciceProvider only.
    this.topicFeedFragmentMembersInjector =
        TopicFeedFragment_MembersInjector.create(
            MembersInjectors.noOp(), topicSerciceProvider);

    // Receives thinServiceProvider only.
    this.dietRecordMainActivityMembersInjector =
        DietRecordMainActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Takes thin then diet service providers, both already assigned.
    this.foodRecordActivityMembersInjector =
        FoodRecordActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider, dietServiceProvider);

    // Receives thinServiceProvider only.
    this.planPrizeDetailActivityMembersInjector =
        PlanPrizeDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.myPrizeChallengeActivityMembersInjector =
        MyPrizeChallengeActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.handBookActivityMembersInjector =
        HandBookActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.freeChallengeActivityMembersInjector =
        FreeChallengeActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives mineServiceProvider only.
    this.mySecretaryActivityMembersInjector =
        MySecretaryActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // The last statement of initialize.
    this.feedQuickReplyActivityMembersInjector =
        FeedQuickReplyActivity_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);
  }

  /**
   * Creates no provider it reads before assigning it, but takes communityServiceProvider,
   * mineServiceProvider, authServiceProvider, qmallServiceProvider, thinServiceProvider,
   * eventServiceProvider, dietServiceProvider, indexServiceProvider and mainServiceProvider from
   * initialize, so it must run after it.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {
    // Depends on communityServiceProvider from initialize.
    this.editorRecommendHistoryActivityMembersInjector =
        EditorRecommendHistoryActivity_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);

    // Receives communityServiceProvider only.
    this.searchUserFragmentMembersInjector =
        SearchUserFragment_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);

    // Receives communityServiceProvider only.
    this.recommendTarentoFragmentMembersInjector =
        RecommendTarentoFragment_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);

    // Receives communityServiceProvider only.
    this.feedPariseUserActivityMembersInjector =
        FeedPariseUserActivity_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);

    // Mine first, auth second; both come from initialize.
    this.cashBackFragmentMembersInjector =
        CashBackFragment_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider, authServiceProvider);

    // Receives qmallServiceProvider only.
    this.myOrderViewHolderMembersInjector =
        MyOrderViewHolder_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider);

    // Receives qmallServiceProvider only.
    this.myOrderCampViewHolderMembersInjector =
        MyOrderCampViewHolder_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider);

    // Receives qmallServiceProvider only.
    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider);

    // The only Factory for TrainingService; it must precede LessonDetailActivity's and
    // TrainingCompleteActivity's injectors.
    this.trainingServiceProvider =
        new Factory<TrainingService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public TrainingService get() {
            // Calls trainingService() anew on every get().
            TrainingService provided = applicationComponent.trainingService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Combines eventServiceProvider from initialize with trainingServiceProvider from just above.
    this.lessonDetailActivityMembersInjector =
        LessonDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), eventServiceProvider, trainingServiceProvider);

    // Diet first, then thin.
    this.myAddDietMenuActivityMembersInjector =
        MyAddDietMenuActivity_MembersInjector.create(
            MembersInjectors.noOp(), dietServiceProvider, thinServiceProvider);

    // Thin first, then diet: the reverse of MyAddDietMenuActivity's order.
    this.dietPlanActivityMembersInjector =
        DietPlanActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider, dietServiceProvider);

    // Uses the injector class of the nested holder, named with a dollar sign, and passes
    // thinServiceProvider.
    this.dietPlanSuggestHolderMembersInjector =
        DietPlanSuggestModel$DietPlanSuggestHolder_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.trainingPlanActivityMembersInjector =
        TrainingPlanActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.generatedPlanDetailActivityMembersInjector =
        GeneratedPlanDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.planGenerateCustomActivityMembersInjector =
        PlanGenerateCustomActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.weightRecordActivityMembersInjector =
        WeightRecordActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives trainingServiceProvider only.
    this.trainingCompleteActivityMembersInjector =
        TrainingCompleteActivity_MembersInjector.create(
            MembersInjectors.noOp(), trainingServiceProvider);

    // Receives thinServiceProvider only.
    this.stageTargetNotAccomplishedActivityMembersInjector =
        StageTargetNotAccomplishedActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.sportDataFragmentMembersInjector =
        SportDataFragment_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.dietDataFragmentMembersInjector =
        DietDataFragment_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives mineServiceProvider only.
    this.personalInfoActivityMembersInjector =
        PersonalInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.addressListManageActivityMembersInjector =
        AddressListManageActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.qMallUpdateUserInfoActivityMembersInjector =
        QMallUpdateUserInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives thinServiceProvider only.
    this.dataCenterDetailDataViewMembersInjector =
        DataCenterDetailDataView_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Community then index providers, both from initialize.
    this.friendCircleFragmentMembersInjector =
        FriendCircleFragment_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider, indexServiceProvider);

    // Receives indexServiceProvider only.
    this.searchTabFragmentMembersInjector =
        SearchTabFragment_MembersInjector.create(
            MembersInjectors.noOp(), indexServiceProvider);

    // Receives communityServiceProvider only.
    this.replyCommentActivityMembersInjector =
        ReplyCommentActivity_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);

    // Receives mineServiceProvider only.
    this.partnerInvitationFragmentMembersInjector =
        PartnerInvitationFragment_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.myPartnerActivityMembersInjector =
        MyPartnerActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.partnerFindFragment1MembersInjector =
        PartnerFindFragment1_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives qmallServiceProvider only.
    this.mallOrderCommentActivityMembersInjector =
        MallOrderCommentActivity_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider);

    // Receives qmallServiceProvider only.
    this.orderCommentShowActivityMembersInjector =
        OrderCommentShowActivity_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider);

    // Receives thinServiceProvider only.
    this.courseMarketIndexActivityMembersInjector =
        CourseMarketIndexActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.courseMarketAllActivityMembersInjector =
        CourseMarketAllActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives thinServiceProvider only.
    this.courseMarketSearchActivityMembersInjector =
        CourseMarketSearchActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives communityServiceProvider only.
    this.communityCommentActivityMembersInjector =
        CommunityCommentActivity_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);

    // Receives qmallServiceProvider only.
    this.jDAddressDialogMembersInjector =
        JDAddressDialog_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider);

    // Placed before the SportManageService Factory; safe because this injector takes
    // thinServiceProvider.
    this.sportRecordMainActivityMembersInjector =
        SportRecordMainActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Must stay above the four sport record and tradition sport injectors that read it.
    this.sportManageServiceProvider =
        new Factory<SportManageService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SportManageService get() {
            // Calls sportManageService() anew on every get().
            SportManageService provided = applicationComponent.sportManageService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Receives sportManageServiceProvider only.
    this.sportRecordListFragmentMembersInjector =
        SportRecordListFragment_MembersInjector.create(
            MembersInjectors.noOp(), sportManageServiceProvider);

    // Receives sportManageServiceProvider only.
    this.sportRecordPublishingActivityMembersInjector =
        SportRecordPublishingActivity_MembersInjector.create(
            MembersInjectors.noOp(), sportManageServiceProvider);

    // Receives sportManageServiceProvider only.
    this.traditionSportActivityMembersInjector =
        TraditionSportActivity_MembersInjector.create(
            MembersInjectors.noOp(), sportManageServiceProvider);

    // Receives sportManageServiceProvider only.
    this.tradtionSportSearchActivityMembersInjector =
        TradtionSportSearchActivity_MembersInjector.create(
            MembersInjectors.noOp(), sportManageServiceProvider);

    // Must stay above the eight fat scale injectors that read it.
    this.myDeviceServiceProvider =
        new Factory<MyDeviceService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MyDeviceService get() {
            // Calls myDeviceService() anew on every get().
            MyDeviceService provided = applicationComponent.myDeviceService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Receives myDeviceServiceProvider only.
    this.fatScaleFragmentMembersInjector =
        FatScaleFragment_MembersInjector.create(
            MembersInjectors.noOp(), myDeviceServiceProvider);

    // Receives myDeviceServiceProvider only.
    this.bodyTrendDataFragmentMembersInjector =
        BodyTrendDataFragment_MembersInjector.create(
            MembersInjectors.noOp(), myDeviceServiceProvider);

    // Receives myDeviceServiceProvider only.
    this.fatScaleDataPKActivityMembersInjector =
        FatScaleDataPKActivity_MembersInjector.create(
            MembersInjectors.noOp(), myDeviceServiceProvider);

    // Receives myDeviceServiceProvider only.
    this.qJScaleConnectFragmentMembersInjector =
        QJScaleConnectFragment_MembersInjector.create(
            MembersInjectors.noOp(), myDeviceServiceProvider);

    // Receives myDeviceServiceProvider only.
    this.xSScaleConnectFragmentMembersInjector =
        XSScaleConnectFragment_MembersInjector.create(
            MembersInjectors.noOp(), myDeviceServiceProvider);

    // Receives myDeviceServiceProvider only.
    this.gBScaleConnectFragmentMembersInjector =
        GBScaleConnectFragment_MembersInjector.create(
            MembersInjectors.noOp(), myDeviceServiceProvider);

    // Receives myDeviceServiceProvider only.
    this.yunkangScaleConnectFragmentMembersInjector =
        YunkangScaleConnectFragment_MembersInjector.create(
            MembersInjectors.noOp(), myDeviceServiceProvider);

    // Receives myDeviceServiceProvider only.
    this.fatScaleHistoryActivityMembersInjector =
        FatScaleHistoryActivity_MembersInjector.create(
            MembersInjectors.noOp(), myDeviceServiceProvider);

    // Receives qmallServiceProvider only.
    this.qMallShoppingPayActivityMembersInjector =
        QMallShoppingPayActivity_MembersInjector.create(
            MembersInjectors.noOp(), qmallServiceProvider);

    // Receives mineServiceProvider only.
    this.bodyFileActivityMembersInjector =
        BodyFileActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.bodyDegreeRecordActivityMembersInjector =
        BodyDegreeRecordActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Assigned right before BodyWeightRecordActivity's injector, its first reader, and well before
    // the four challenge screens.
    this.challengeServiceProvider =
        new Factory<ChallengeService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChallengeService get() {
            // Calls challengeService() anew on every get().
            ChallengeService provided = applicationComponent.challengeService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The only injector here with three providers, mine, challenge and thin, in that order.
    this.bodyWeightRecordActivityMembersInjector =
        BodyWeightRecordActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            mineServiceProvider,
            challengeServiceProvider,
            thinServiceProvider);

    // Receives thinServiceProvider only.
    this.planWeightRecordActivityMembersInjector =
        PlanWeightRecordActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives mineServiceProvider only.
    this.myVipServiceAcitivityMembersInjector =
        MyVipServiceAcitivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.allVipServiceAcitivityMembersInjector =
        AllVipServiceAcitivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.myElectronicRecipeActivityMembersInjector =
        MyElectronicRecipeActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.myQingActivitesActivityMembersInjector =
        MyQingActivitesActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives thinServiceProvider only.
    this.weightTrendActivityMembersInjector =
        WeightTrendActivity_MembersInjector.create(
            MembersInjectors.noOp(), thinServiceProvider);

    // Receives mineServiceProvider only.
    this.bodyDegreeTrendFragmentMembersInjector =
        BodyDegreeTrendFragment_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.bodyFileAddPhotoActivityMembersInjector =
        BodyFileAddPhotoActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.bodyFilePhotoPagerActivityMembersInjector =
        BodyFilePhotoPagerActivity_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.photoHistoryListFragmentMembersInjector =
        PhotoHistoryListFragment_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives mineServiceProvider only.
    this.photoHistoryGridFragmentMembersInjector =
        PhotoHistoryGridFragment_MembersInjector.create(
            MembersInjectors.noOp(), mineServiceProvider);

    // Receives dietServiceProvider only.
    this.dietCategoryActivityMembersInjector =
        DietCategoryActivity_MembersInjector.create(
            MembersInjectors.noOp(), dietServiceProvider);

    // Receives dietServiceProvider only.
    this.dietCategoryFragmentMembersInjector =
        DietCategoryFragment_MembersInjector.create(
            MembersInjectors.noOp(), dietServiceProvider);

    // Receives challengeServiceProvider only.
    this.challengeMainActivityMembersInjector =
        ChallengeMainActivity_MembersInjector.create(
            MembersInjectors.noOp(), challengeServiceProvider);

    // Receives challengeServiceProvider only.
    this.challengeDetailActivityMembersInjector =
        ChallengeDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), challengeServiceProvider);

    // Receives challengeServiceProvider only.
    this.challengeHistoryActivityMembersInjector =
        ChallengeHistoryActivity_MembersInjector.create(
            MembersInjectors.noOp(), challengeServiceProvider);

    // Receives challengeServiceProvider only.
    this.challengeMedalListActivityMembersInjector =
        ChallengeMedalListActivity_MembersInjector.create(
            MembersInjectors.noOp(), challengeServiceProvider);

    // Reuses mainServiceProvider from the start of initialize.
    this.cshCenterMainActivityMembersInjector =
        CshCenterMainActivity_MembersInjector.create(
            MembersInjectors.noOp(), mainServiceProvider);

    // Receives mainServiceProvider only.
    this.cshQuestionListFragmentMembersInjector =
        CshQuestionListFragment_MembersInjector.create(
            MembersInjectors.noOp(), mainServiceProvider);

    // Created at the end of initialize1 so that the three injectors after it and all of
    // initialize2 except the last can read it.
    this.vipServeServiceProvider =
        new Factory<VipServeService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public VipServeService get() {
            // Calls vipServeService() anew on every get().
            VipServeService provided = applicationComponent.vipServeService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Receives vipServeServiceProvider only.
    this.vipServeFragmentMembersInjector =
        VipServeFragment_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.customServeActivityMembersInjector =
        CustomServeActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.teacherGuidanceActivityMembersInjector =
        TeacherGuidanceActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);
  }

  /**
   * Creates no providers; it only builds injectors from vipServeServiceProvider and
   * communityServiceProvider, so it must run after both earlier initialize methods.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Receives vipServeServiceProvider only.
    this.yueZhiMainActivityMembersInjector =
        YueZhiMainActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.yueZhiCourseDetailActivityMembersInjector =
        YueZhiCourseDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.yueZhiExamDescActivityMembersInjector =
        YueZhiExamDescActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.yueZhiExamingActivityMembersInjector =
        YueZhiExamingActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.yueChiMainActivityMembersInjector =
        YueChiMainActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.yueChiMenuListFragmentMembersInjector =
        YueChiMenuListFragment_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.yueChiClockActivityMembersInjector =
        YueChiClockActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.yueChiClockHistoryActivityMembersInjector =
        YueChiClockHistoryActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.yueKangMainActivityMembersInjector =
        YueKangMainActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.yKChallengePayActivityMembersInjector =
        YKChallengePayActivity_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.serveCourseFragmentMembersInjector =
        ServeCourseFragment_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.serveClockInFragmentMembersInjector =
        ServeClockInFragment_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.serveDietFragmentMembersInjector =
        ServeDietFragment_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.serveSportFragmentMembersInjector =
        ServeSportFragment_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // Receives vipServeServiceProvider only.
    this.serveIndexFragmentMembersInjector =
        ServeIndexFragment_MembersInjector.create(
            MembersInjectors.noOp(), vipServeServiceProvider);

    // The only injector in initialize2 not fed by vipServeServiceProvider.
    this.recommendThinCaseFragmentMembersInjector =
        RecommendThinCaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), communityServiceProvider);
  }

  /**
   * Every inject overload below works the same way: it passes the target to one stored injector
   * built during construction, so each call reuses the same providers rather than creating new
   * ones.
   */
  @Override
  public void inject(SplashActivity target) {
    // Forwards to the injector holding mainServiceProvider.
    splashActivityMembersInjector.injectMembers(target);
  }

  /**
   * RegisterLoginActivity has no stored injector; a no-op injector is obtained on each call and
   * injects nothing, so this overload gives the activity no services.
   */
  @Override
  public void inject(RegisterLoginActivity target) {
    // The explicit type argument ties the no-op injector to RegisterLoginActivity.
    MembersInjectors.<RegisterLoginActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(RegisterBindingActivity target) {
    // Forwards to the injector holding authServiceProvider.
    registerBindingActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SmsCodeLoginFragment target) {
    // Forwards to the injector built from auth and thin providers.
    smsCodeLoginFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PasswordLoginFragment target) {
    // Forwards to the injector built from auth and thin providers.
    passwordLoginFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ResetPasswordActivity target) {
    // Forwards to the auth-only injector.
    resetPasswordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AccountBindingActivity target) {
    // Forwards to the auth-only injector.
    accountBindingActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MobileBindingActivity target) {
    // Forwards to the auth-only injector.
    mobileBindingActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SocialLoginFragment target) {
    // Forwards to the injector built from auth and thin providers.
    socialLoginFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MainActivity target) {
    // Forwards to the five-provider injector: home, push, thin, main and message-center services.
    mainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MainFragment target) {
    // Forwards to the message-center injector.
    mainFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RecommendFragment target) {
    // Forwards to a community injector.
    recommendFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AllFeedFragment target) {
    // Forwards to a community injector.
    allFeedFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AllVideoFeedFragment target) {
    // Forwards to a community injector.
    allVideoFeedFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RecommendArticleActivity target) {
    // Forwards to a community injector.
    recommendArticleActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MallFragment target) {
    // Forwards to a qmall injector.
    mallFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MallListFragment target) {
    // Forwards to a qmall injector.
    mallListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MallAllProductsFragment target) {
    // Forwards to a qmall injector.
    mallAllProductsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(QMallSearchActivity target) {
    // Forwards to the injector holding qmall and home providers.
    qMallSearchActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ThinPlanFragment target) {
    // Forwards to an injector built from mainServiceProvider.
    thinPlanFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyThinPlanFragment target) {
    // No stored injector: a no-op injector leaves MyThinPlanFragment without injected services.
    MembersInjectors.<MyThinPlanFragment>noOp().injectMembers(target);
  }

  @Override
  public void inject(MyVipServiceFragment target) {
    // No stored injector: a no-op injector leaves MyVipServiceFragment without injected services.
    MembersInjectors.<MyVipServiceFragment>noOp().injectMembers(target);
  }

  @Override
  public void inject(ThinFragment target) {
    // Forwards to an injector built from mainServiceProvider.
    thinFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HomeFragment target) {
    // No stored injector: HomeFragment gets nothing from this component, even though
    // homeServiceProvider exists.
    MembersInjectors.<HomeFragment>noOp().injectMembers(target);
  }

  @Override
  public void inject(WebViewFragment target) {
    // Forwards to the injector holding home and diet providers.
    webViewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(X5WebViewFragment target) {
    // Forwards to the home-only injector.
    x5WebViewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CommunityFragment target) {
    // No stored injector: CommunityFragment gets nothing, unlike the community fragments fed by
    // communityServiceProvider.
    MembersInjectors.<CommunityFragment>noOp().injectMembers(target);
  }

  @Override
  public void inject(CourseMarketActivity target) {
    // Forwards to a thin-only injector.
    courseMarketActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CourseMarketItemFragment target) {
    // No stored injector: the no-op injector injects nothing into CourseMarketItemFragment.
    MembersInjectors.<CourseMarketItemFragment>noOp().injectMembers(target);
  }

  @Override
  public void inject(MyChoosingCourseActivity target) {
    // Forwards to a thin-only injector.
    myChoosingCourseActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyPlanListActivity target) {
    // Forwards to a thin-only injector.
    myPlanListActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PlanMarketActivity target) {
    // Forwards to a thin-only injector.
    planMarketActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CommentListActivity target) {
    // Forwards to a thin-only injector.
    commentListActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PlanGenerateChooseActivity target) {
    // Forwards to a thin-only injector.
    planGenerateChooseActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PlanSuperMarketActivity target) {
    // Forwards to a thin-only injector.
    planSuperMarketActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CategoryPlanListActivity target) {
    // Forwards to a thin-only injector.
    categoryPlanListActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AllTopicsActivity target) {
    // Forwards to the index injector.
    allTopicsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DietRecordPublishingActivity target) {
    // Forwards to a diet injector.
    dietRecordPublishingActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MoreRecommendM7SportActivity target) {
    // Forwards to a thin-only injector.
    moreRecommendM7SportActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AllPrizeChallengeActivity target) {
    // Forwards to a thin-only injector.
    allPrizeChallengeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DietPlanDetailActivity target) {
    // Forwards to a thin-only injector.
    dietPlanDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(VideoExplainListActivity target) {
    // Forwards to a thin-only injector.
    videoExplainListActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SportPlanDetailPresenter target) {
    // Forwards to the injector holding the thin and event providers.
    sportPlanDetailPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SportFinishActivity target) {
    // Forwards to a thin-only injector.
    sportFinishActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(M7ShakeActivity target) {
    // Forwards to a thin-only injector.
    m7ShakeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FocusFeedFragment target) {
    // Forwards to a mine injector.
    focusFeedFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MineFragment target) {
    // Forwards to a mine injector.
    mineFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FeedPopupMenuView target) {
    // Forwards to a mine injector.
    feedPopupMenuViewMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UsefulArticleModel target) {
    // Forwards to a mine injector.
    usefulArticleModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CollectedActivity target) {
    // Forwards to a mine injector.
    collectedActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WeightDataFragment target) {
    // Forwards to a thin-only injector.
    weightDataFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WeightDataActivity target) {
    // Forwards to a thin-only injector.
    weightDataActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SiriPlanChooseActivity target) {
    // Forwards to a thin-only injector.
    siriPlanChooseActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FoodBanksActivity target) {
    // Forwards to a thin-only injector.
    foodBanksActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FeedItemModel target) {
    // Forwards to a mine injector.
    feedItemModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FeedDetailActivity target) {
    // Forwards to the injector holding mine and community providers.
    feedDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChallengeItemModel target) {
    // Forwards to a thin-only injector.
    challengeItemModelMembersInjector.injectMembers(target);
  }

  /**
   * AppSearchActivity has no stored injector; the no-op injector gives it nothing.
   */
  @Override
  public void inject(AppSearchActivity target) {
    MembersInjectors.<AppSearchActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(QMallPayResultActivity target) {
    // Forwards to a thin-only injector.
    qMallPayResultActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(M7OrderProcessActivity target) {
    // Forwards to a thin-only injector.
    m7OrderProcessActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CompleteUserInfoActivity target) {
    // Forwards to a mine injector.
    completeUserInfoActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BodyPhysiologyActivity target) {
    // Forwards to a thin-only injector.
    bodyPhysiologyActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TopicDetailActivity target) {
    // Forwards to a topic injector.
    topicDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TopicFeedFragment target) {
    // Forwards to a topic injector.
    topicFeedFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DietRecordMainActivity target) {
    // Forwards to a thin-only injector.
    dietRecordMainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FoodRecordActivity target) {
    // Forwards to the injector holding thin and diet providers.
    foodRecordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PlanPrizeDetailActivity target) {
    // Forwards to a thin-only injector.
    planPrizeDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyPrizeChallengeActivity target) {
    // Forwards to a thin-only injector.
    myPrizeChallengeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HandBookActivity target) {
    // Forwards to a thin-only injector.
    handBookActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FreeChallengeActivity target) {
    // Forwards to a thin-only injector.
    freeChallengeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MySecretaryActivity target) {
    // Forwards to a mine injector.
    mySecretaryActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FeedQuickReplyActivity target) {
    // Forwards to a community injector.
    feedQuickReplyActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(EditorRecommendHistoryActivity target) {
    // Forwards to a community injector built in initialize1.
    editorRecommendHistoryActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SearchUserFragment target) {
    // Forwards to a community injector.
    searchUserFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RecommendTarentoFragment target) {
    // Forwards to a community injector.
    recommendTarentoFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FeedPariseUserActivity target) {
    // Forwards to a community injector.
    feedPariseUserActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CashBackFragment target) {
    // Forwards to the injector holding mine and auth providers.
    cashBackFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyOrderViewHolder target) {
    // Forwards to a qmall injector.
    myOrderViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyOrderCampViewHolder target) {
    // Forwards to a qmall injector.
    myOrderCampViewHolderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(OrderDetailActivity target) {
    // Forwards to a qmall injector.
    orderDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LessonDetailActivity target) {
    // Forwards to the injector holding event and training providers.
    lessonDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyAddDietMenuActivity target) {
    // Forwards to the injector holding diet and thin providers.
    myAddDietMenuActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DietPlanActivity target) {
    // Forwards to the injector holding thin and diet providers.
    dietPlanActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DietPlanSuggestModel.DietPlanSuggestHolder target) {
    // Forwards to the holder's thin-only injector.
    dietPlanSuggestHolderMembersInjector.injectMembers(target);
  }

  /**
   * PlanGeneratingActivity has no stored injector; the no-op injector gives it nothing.
   */
  @Override
  public void inject(PlanGeneratingActivity target) {
    MembersInjectors.<PlanGeneratingActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(TrainingPlanActivity target) {
    // Forwards to a thin-only injector.
    trainingPlanActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(GeneratedPlanDetailActivity target) {
    // Forwards to a thin-only injector.
    generatedPlanDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PlanGenerateCustomActivity target) {
    // Forwards to a thin-only injector.
    planGenerateCustomActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WeightRecordActivity target) {
    // Forwards to a thin-only injector.
    weightRecordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TrainingCompleteActivity target) {
    // Forwards to the training injector.
    trainingCompleteActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(StageTargetNotAccomplishedActivity target) {
    // Forwards to a thin-only injector.
    stageTargetNotAccomplishedActivityMembersInjector.injectMembers(target);
  }

  /**
   * NetDiagnosisActivity has no stored injector; the no-op injector gives it nothing.
   */
  @Override
  public void inject(NetDiagnosisActivity target) {
    MembersInjectors.<NetDiagnosisActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(SportDataFragment target) {
    // Forwards to a thin-only injector.
    sportDataFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DietDataFragment target) {
    // Forwards to a thin-only injector.
    dietDataFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PersonalInfoActivity target) {
    // Forwards to a mine injector.
    personalInfoActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AddressListManageActivity target) {
    // Forwards to a mine injector.
    addressListManageActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(QMallUpdateUserInfoActivity target) {
    // Forwards to a mine injector.
    qMallUpdateUserInfoActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DataCenterDetailDataView target) {
    // Forwards to a thin-only injector.
    dataCenterDetailDataViewMembersInjector.injectMembers(target);
  }

  /**
   * SettingActivity has no stored injector; the no-op injector gives it nothing.
   */
  @Override
  public void inject(SettingActivity target) {
    MembersInjectors.<SettingActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(FriendCircleFragment target) {
    // Forwards to the injector holding community and index providers.
    friendCircleFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SearchTabFragment target) {
    // Forwards to the index injector.
    searchTabFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ReplyCommentActivity target) {
    // Forwards to a community injector.
    replyCommentActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PartnerInvitationFragment target) {
    // Forwards to a mine injector.
    partnerInvitationFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyPartnerActivity target) {
    // Forwards to a mine injector.
    myPartnerActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PartnerFindFragment1 target) {
    // Forwards to a mine injector.
    partnerFindFragment1MembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MallOrderCommentActivity target) {
    // Forwards to a qmall injector.
    mallOrderCommentActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(OrderCommentShowActivity target) {
    // Forwards to a qmall injector.
    orderCommentShowActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CourseMarketIndexActivity target) {
    // Forwards to a thin-only injector.
    courseMarketIndexActivityMembersInjector.injectMembers(target);
  }

  /**
   * CourseMarketTypeActivity has no stored injector, unlike the other three course market
   * activities, which receive thinServiceProvider.
   */
  @Override
  public void inject(CourseMarketTypeActivity target) {
    MembersInjectors.<CourseMarketTypeActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(CourseMarketAllActivity target) {
    // Forwards to a thin-only injector.
    courseMarketAllActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CourseMarketSearchActivity target) {
    // Forwards to a thin-only injector.
    courseMarketSearchActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CommunityCommentActivity target) {
    // Forwards to a community injector.
    communityCommentActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(JDAddressDialog target) {
    // Forwards to a qmall injector.
    jDAddressDialogMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SportRecordMainActivity target) {
    // Forwards to a thin-only injector.
    sportRecordMainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SportRecordListFragment target) {
    // Forwards to a sport manage injector.
    sportRecordListFragmentMembersInjector.injectMembers(target);
  }

  /**
   * SportRecordPicsFragment has no stored injector, unlike the sibling list fragment fed by
   * sportManageServiceProvider.
   */
  @Override
  public void inject(SportRecordPicsFragment target) {
    MembersInjectors.<SportRecordPicsFragment>noOp().injectMembers(target);
  }

  @Override
  public void inject(SportRecordPublishingActivity target) {
    // Forwards to a sport manage injector.
    sportRecordPublishingActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TraditionSportActivity target) {
    // Forwards to a sport manage injector.
    traditionSportActivityMembersInjector.injectMembers(target);
  }

  /**
   * TraditionSportListFragment has no stored injector; the no-op injector gives it nothing.
   */
  @Override
  public void inject(TraditionSportListFragment target) {
    MembersInjectors.<TraditionSportListFragment>noOp().injectMembers(target);
  }

  @Override
  public void inject(TradtionSportSearchActivity target) {
    // Forwards to a sport manage injector.
    tradtionSportSearchActivityMembersInjector.injectMembers(target);
  }

  /**
   * FatScaleMainActivity has no stored injector; the no-op injector gives it nothing.
   */
  @Override
  public void inject(FatScaleMainActivity target) {
    MembersInjectors.<FatScaleMainActivity>noOp().injectMembers(target);
  }

  /**
   * FatScaleMainFragment has no stored injector; the no-op injector gives it nothing.
   */
  @Override
  public void inject(FatScaleMainFragment target) {
    MembersInjectors.<FatScaleMainFragment>noOp().injectMembers(target);
  }

  @Override
  public void inject(FatScaleFragment target) {
    // Forwards to a device injector.
    fatScaleFragmentMembersInjector.injectMembers(target);
  }

  /**
   * BodyTrendFragment has no stored injector, while BodyTrendDataFragment receives
   * myDeviceServiceProvider.
   */
  @Override
  public void inject(BodyTrendFragment target) {
    MembersInjectors.<BodyTrendFragment>noOp().injectMembers(target);
  }

  @Override
  public void inject(BodyTrendDataFragment target) {
    // Forwards to a device injector.
    bodyTrendDataFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FatScaleDataPKActivity target) {
    // Forwards to a device injector.
    fatScaleDataPKActivityMembersInjector.injectMembers(target);
  }

  /**
   * FatScaleConnectActivity has no stored injector, although its four connect fragments each
   * receive myDeviceServiceProvider.
   */
  @Override
  public void inject(FatScaleConnectActivity target) {
    MembersInjectors.<FatScaleConnectActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(QJScaleConnectFragment target) {
    // Forwards to a device injector.
    qJScaleConnectFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(XSScaleConnectFragment target) {
    // Forwards to a device injector.
    xSScaleConnectFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(GBScaleConnectFragment target) {
    // Forwards to a device injector.
    gBScaleConnectFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(YunkangScaleConnectFragment target) {
    // Forwards to a device injector.
    yunkangScaleConnectFragmentMembersInjector.injectMembers(target);
  }

  /**
   * FatScaleResultsActivity has no stored injector; the no-op injector gives it nothing.
   */
  @Override
  public void inject(FatScaleResultsActivity target) {
    MembersInjectors.<FatScaleResultsActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(FatScaleHistoryActivity target) {
    // Forwards to a device injector.
    fatScaleHistoryActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(QMallShoppingPayActivity target) {
    // Forwards to a qmall injector.
    qMallShoppingPayActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BodyFileActivity target) {
    // Forwards to a mine injector.
    bodyFileActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BodyDegreeRecordActivity target) {
    // Forwards to a mine injector.
    bodyDegreeRecordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BodyWeightRecordActivity target) {
    // Forwards to the three-provider injector: mine, challenge and thin services.
    bodyWeightRecordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PlanWeightRecordActivity target) {
    // Forwards to a thin-only injector.
    planWeightRecordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyVipServiceAcitivity target) {
    // Forwards to a mine injector.
    myVipServiceAcitivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AllVipServiceAcitivity target) {
    // Forwards to a mine injector.
    allVipServiceAcitivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyElectronicRecipeActivity target) {
    // Forwards to a mine injector.
    myElectronicRecipeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyQingActivitesActivity target) {
    // Forwards to a mine injector.
    myQingActivitesActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WeightTrendActivity target) {
    // Forwards to a thin-only injector.
    weightTrendActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BodyDegreeTrendFragment target) {
    // Forwards to a mine injector.
    bodyDegreeTrendFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BodyFileAddPhotoActivity target) {
    // Forwards to a mine injector.
    bodyFileAddPhotoActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BodyFilePhotoPagerActivity target) {
    // Forwards to a mine injector.
    bodyFilePhotoPagerActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PhotoHistoryListFragment target) {
    // Forwards to a mine injector.
    photoHistoryListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PhotoHistoryGridFragment target) {
    // Forwards to a mine injector.
    photoHistoryGridFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DietCategoryActivity target) {
    // Forwards to a diet injector.
    dietCategoryActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DietCategoryFragment target) {
    // Forwards to a diet injector.
    dietCategoryFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChallengeMainActivity target) {
    // Forwards to a challenge injector.
    challengeMainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChallengeDetailActivity target) {
    // Forwards to a challenge injector.
    challengeDetailActivityMembersInjector.injectMembers(target);
  }

  /**
   * ChallengeDayCheckFragment has no stored injector; the no-op injector gives it nothing.
   */
  @Override
  public void inject(ChallengeDayCheckFragment target) {
    MembersInjectors.<ChallengeDayCheckFragment>noOp().injectMembers(target);
  }

  @Override
  public void inject(ChallengeHistoryActivity target) {
    // Forwards to a challenge injector.
    challengeHistoryActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChallengeMedalListActivity target) {
    // Forwards to a challenge injector.
    challengeMedalListActivityMembersInjector.injectMembers(target);
  }

  /**
   * ChallengeMedalDetailActivity has no stored injector, unlike the medal list activity, which
   * receives challengeServiceProvider.
   */
  @Override
  public void inject(ChallengeMedalDetailActivity target) {
    MembersInjectors.<ChallengeMedalDetailActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(CshCenterMainActivity target) {
    // Forwards to an injector built from mainServiceProvider.
    cshCenterMainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CshQuestionListFragment target) {
    // Forwards to an injector built from mainServiceProvider.
    cshQuestionListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(VipServeFragment target) {
    // Forwards to a VIP serve injector.
    vipServeFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CustomServeActivity target) {
    // Forwards to a VIP serve injector.
    customServeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TeacherGuidanceActivity target) {
    // Forwards to a VIP serve injector.
    teacherGuidanceActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(YueZhiMainActivity target) {
    // Forwards to a VIP serve injector built in initialize2.
    yueZhiMainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(YueZhiCourseDetailActivity target) {
    // Forwards to a VIP serve injector.
    yueZhiCourseDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(YueZhiExamDescActivity target) {
    // Forwards to a VIP serve injector.
    yueZhiExamDescActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(YueZhiExamingActivity target) {
    // Forwards to a VIP serve injector.
    yueZhiExamingActivityMembersInjector.injectMembers(target);
  }

  /**
   * YueZhiExamResultActivity has no stored injector, unlike the other YueZhi screens, which
   * receive vipServeServiceProvider.
   */
  @Override
  public void inject(YueZhiExamResultActivity target) {
    MembersInjectors.<YueZhiExamResultActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(YueChiMainActivity target) {
    // Forwards to a VIP serve injector.
    yueChiMainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(YueChiMenuListFragment target) {
    // Forwards to a VIP serve injector.
    yueChiMenuListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(YueChiClockActivity target) {
    // Forwards to a VIP serve injector.
    yueChiClockActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(YueChiClockHistoryActivity target) {
    // Forwards to a VIP serve injector.
    yueChiClockHistoryActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(YueKangMainActivity target) {
    // Forwards to a VIP serve injector.
    yueKangMainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(YKChallengePayActivity target) {
    // Forwards to a VIP serve injector.
    yKChallengePayActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ServeCourseFragment target) {
    // Forwards to a VIP serve injector.
    serveCourseFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ServeClockInFragment target) {
    // Forwards to a VIP serve injector.
    serveClockInFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ServeDietFragment target) {
    // Forwards to a VIP serve injector.
    serveDietFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ServeSportFragment target) {
    // Forwards to a VIP serve injector.
    serveSportFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ServeIndexFragment target) {
    // Forwards to a VIP serve injector.
    serveIndexFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RecommendThinCaseFragment target) {
    // Forwards to the community injector assigned last in initialize2.
    recommendThinCaseFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Collects the two inputs for the component; setters reject null immediately and build() rejects
   * unset values, so a built component always starts from two non-null references.
   */
  public static final class Builder {
    /**
     * Required by build(); the setter throws NullPointerException for null.
     */
    private ActivityModule activityModule;

    /**
     * Required by build(); each Factory copies this reference during construction, so changing it
     * after build() affects only components built later.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the interface type, and each call creates a new component with a fresh set of
     * providers and injectors.
     */
    public ActivityComponent build() {
      // Checked first, so when both fields are unset the message names activityModule.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Without this check, every Factory would hold a null ApplicationComponent and fail on its
      // first get().
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Passes itself to the private constructor, which reads applicationComponent during
      // initialize.
      return new DaggerActivityComponent(this);
    }

    /**
     * Fluent setter; a later call replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      // Null is refused here, before build(), with the field name as the message.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      // Stores the reference only; nothing from it is read until build() runs.
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Fluent setter for the source of every service provider.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is refused here, before build(), with the field name as the message.
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      // Stores the reference that each Factory copies while the component is constructed.
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
