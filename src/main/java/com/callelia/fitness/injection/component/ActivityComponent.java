/*
 * Declares the Dagger component that performs members injection for the app's screens, fragments,
 * views, holders and models. Dagger generates an implementation that resolves each dependency from
 * ActivityModule or from what ApplicationComponent exposes, and the generated builder needs the
 * ApplicationComponent instance to be supplied. Bindings marked @PerActivity are created once per
 * component instance and shared by every object injected through that instance. Every method has
 * the same shape: it takes an already built object, writes its @Inject fields, calls its @Inject
 * methods and returns nothing. A missing binding is reported when the generated code is compiled,
 * not at run time.
 */
package com.callelia.fitness.injection.component;

import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.auth.RegisterBindingActivity;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.auth.ResetPasswordActivity;
import com.callelia.fitness.business.auth.fragment.PasswordLoginFragment;
import com.callelia.fitness.business.auth.fragment.SmsCodeLoginFragment;
import com.callelia.fitness.business.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.business.challenge.ChallengeDetailActivity;
import com.callelia.fitness.business.challenge.ChallengeHistoryActivity;
import com.callelia.fitness.business.challenge.ChallengeMainActivity;
import com.callelia.fitness.business.challenge.ChallengeMedalDetailActivity;
import com.callelia.fitness.business.challenge.ChallengeMedalListActivity;
import com.callelia.fitness.business.challenge.fragment.ChallengeDayCheckFragment;
import com.callelia.fitness.business.community.CommunityCommentActivity;
import com.callelia.fitness.business.community.EditorRecommendHistoryActivity;
import com.callelia.fitness.business.community.FeedPariseUserActivity;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.community.RecommendArticleActivity;
import com.callelia.fitness.business.community.ReplyCommentActivity;
import com.callelia.fitness.business.community.fragment.AllFeedFragment;
import com.callelia.fitness.business.community.fragment.AllVideoFeedFragment;
import com.callelia.fitness.business.community.fragment.FriendCircleFragment;
import com.callelia.fitness.business.community.fragment.RecommendFragment;
import com.callelia.fitness.business.community.fragment.RecommendTarentoFragment;
import com.callelia.fitness.business.community.fragment.RecommendThinCaseFragment;
import com.callelia.fitness.business.community.fragment.SearchUserFragment;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
import com.callelia.fitness.business.coursemarket.CourseMarketSearchActivity;
import com.callelia.fitness.business.coursemarket.CourseMarketTypeActivity;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.cshcenter.fragment.CshQuestionListFragment;
import com.callelia.fitness.business.datacenter.DataCenterDetailDataView;
import com.callelia.fitness.business.datacenter.DietDataFragment;
import com.callelia.fitness.business.datacenter.SportDataFragment;
import com.callelia.fitness.business.dietmanage.dietplan.DietPlanActivity;
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanSuggestModel;
import com.callelia.fitness.business.dietmanage.dietrecord.DietCategoryActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordPublishingActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.FoodBanksActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.FoodRecordActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietCategoryFragment;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.view.FeedPopupMenuView;
import com.callelia.fitness.business.focus.FocusFeedFragment;
import com.callelia.fitness.business.focus.models.FeedItemModel;
import com.callelia.fitness.business.m7exercise.activity.M7OrderProcessActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleDataPKActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleHistoryActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleMainActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity;
import com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendDataFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.BodyTrendFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleMainFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.GBScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.QJScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.XSScaleConnectFragment;
import com.callelia.fitness.business.mydevice.fatscale.fragment.YunkangScaleConnectFragment;
import com.callelia.fitness.business.mydevice.weightingscale.BodyPhysiologyActivity;
import com.callelia.fitness.business.partner.MyPartnerActivity;
import com.callelia.fitness.business.partner.fragment.PartnerFindFragment1;
import com.callelia.fitness.business.partner.fragment.PartnerInvitationFragment;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.business.plan.CategoryPlanListActivity;
import com.callelia.fitness.business.plan.CourseMarketActivity;
import com.callelia.fitness.business.plan.CourseMarketItemFragment;
import com.callelia.fitness.business.plan.DietPlanDetailActivity;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity;
import com.callelia.fitness.business.plan.M7ShakeActivity;
import com.callelia.fitness.business.plan.MoreRecommendM7SportActivity;
import com.callelia.fitness.business.plan.MyChoosingCourseActivity;
import com.callelia.fitness.qingplus.thin.PlanMarketActivity;
import com.callelia.fitness.qingplus.thin.plan.MyPlanListActivity;
import com.callelia.fitness.business.plan.MyPrizeChallengeActivity;
import com.callelia.fitness.business.plan.PlanGenerateChooseActivity;
import com.callelia.fitness.business.plan.PlanSuperMarketActivity;
import com.callelia.fitness.business.plan.PlanGenerateCustomActivity;
import com.callelia.fitness.business.plan.PlanGeneratingActivity;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.business.plan.SportFinishActivity;
import com.callelia.fitness.business.plan.StageTargetNotAccomplishedActivity;
import com.callelia.fitness.business.plan.TrainingPlanActivity;
import com.callelia.fitness.business.plan.VideoExplainListActivity;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.business.property.CashBackFragment;
import com.callelia.fitness.business.property.models.ChallengeItemModel;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallUpdateUserInfoActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MallOrderCommentActivity;
import com.callelia.fitness.business.qmall.ui.my.order.OrderCommentShowActivity;
import com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderCampViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderViewHolder;
import com.callelia.fitness.business.recommend.AllTopicsActivity;
import com.callelia.fitness.business.recommend.models.UsefulArticleModel;
import com.callelia.fitness.business.search.AppSearchActivity;
import com.callelia.fitness.business.search.SearchTabFragment;
import com.callelia.fitness.business.secretary.MySecretaryActivity;
import com.callelia.fitness.business.setting.NetDiagnosisActivity;
import com.callelia.fitness.business.setting.SettingActivity;
import com.callelia.fitness.business.splash.SplashActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordPublishingActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordListFragment;
import com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordPicsFragment;
import com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.fragment.TraditionSportListFragment;
import com.callelia.fitness.business.thin.CommentListActivity;
import com.callelia.fitness.business.thin.FreeChallengeActivity;
import com.callelia.fitness.business.thin.HandBookActivity;
import com.callelia.fitness.business.thin.SiriPlanChooseActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.business.topic.TopicFeedFragment;
import com.callelia.fitness.business.training.LessonDetailActivity;
import com.callelia.fitness.business.training.TrainingCompleteActivity;
import com.callelia.fitness.business.weightmanage.WeightDataActivity;
import com.callelia.fitness.business.weightmanage.WeightDataFragment;
import com.callelia.fitness.business.weightmanage.WeightRecordActivity;
import com.callelia.fitness.injection.PerActivity;
import com.callelia.fitness.injection.module.ActivityModule;
import com.callelia.fitness.qingplus.community.CommunityFragment;
import com.callelia.fitness.qingplus.home.HomeFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallSearchActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.mall.MallAllProductsFragment;
import com.callelia.fitness.qingplus.mall.MallFragment;
import com.callelia.fitness.qingplus.mall.MallListFragment;
import com.callelia.fitness.qingplus.mine.MineFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyDegreeRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileAddPhotoActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoPagerActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.PlanWeightRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.WeightTrendActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeTrendFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryGridFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryListFragment;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity;
import com.callelia.fitness.qingplus.mine.personal.AllVipServiceAcitivity;
import com.callelia.fitness.qingplus.mine.personal.CollectedActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.MyElectronicRecipeActivity;
import com.callelia.fitness.qingplus.mine.personal.MyQingActivitesActivity;
import com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.thin.MyThinPlanFragment;
import com.callelia.fitness.qingplus.thin.MyVipServiceFragment;
import com.callelia.fitness.qingplus.thin.ThinFragment;
import com.callelia.fitness.qingplus.thin.ThinPlanFragment;
import com.callelia.fitness.qingplus.vipserve.CustomServeActivity;
import com.callelia.fitness.qingplus.vipserve.ServeClockInFragment;
import com.callelia.fitness.qingplus.vipserve.ServeCourseFragment;
import com.callelia.fitness.qingplus.vipserve.ServeDietFragment;
import com.callelia.fitness.qingplus.vipserve.ServeIndexFragment;
import com.callelia.fitness.qingplus.vipserve.ServeSportFragment;
import com.callelia.fitness.qingplus.vipserve.VipServeFragment;
import com.callelia.fitness.qingplus.vipserve.teacher.TeacherGuidanceActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiClockActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiClockHistoryActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMainActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMenuListFragment;
import com.callelia.fitness.qingplus.vipserve.yuekang.YKChallengePayActivity;
import com.callelia.fitness.qingplus.vipserve.yuekang.YueKangMainActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiCourseDetailActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamDescActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamResultActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiExamingActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiMainActivity;
import com.callelia.fitness.view.dialog.JDAddressDialog;
import com.callelia.fitness.webview.WebViewFragment;
import com.callelia.fitness.x5webview.X5WebViewFragment;

import dagger.Component;

/**
 * Activity-scoped component that injects dependencies into activities, fragments, views and models.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(AccountBindingActivity uI);

    void inject(MobileBindingActivity uI);

    void inject(RegisterBindingActivity uI);

    /**
     * Dagger's overload is picked by the argument's static type, so passing this activity through
     * a variable typed as a superclass would select a different method or fail to compile.
     */
    void inject(RegisterLoginActivity uI);

    void inject(ResetPasswordActivity uI);

    /**
     * Each fragment class needs its own method because the generated injector writes only members
     * declared on the parameter type and its superclasses; extra members of a subclass are left
     * unset.
     */
    void inject(PasswordLoginFragment uI);

    void inject(SmsCodeLoginFragment uI);

    void inject(SocialLoginFragment uI);

    void inject(ChallengeDetailActivity uI);

    void inject(ChallengeHistoryActivity uI);

    void inject(ChallengeMainActivity uI);

    void inject(ChallengeMedalDetailActivity uI);

    void inject(ChallengeMedalListActivity uI);

    void inject(ChallengeDayCheckFragment uI);

    void inject(CommunityCommentActivity uI);

    void inject(EditorRecommendHistoryActivity uI);

    void inject(FeedPariseUserActivity uI);

    void inject(FeedQuickReplyActivity uI);

    void inject(RecommendArticleActivity uI);

    void inject(ReplyCommentActivity uI);

    void inject(AllFeedFragment uI);

    void inject(AllVideoFeedFragment uI);

    void inject(FriendCircleFragment uI);

    void inject(RecommendFragment uI);

    void inject(RecommendTarentoFragment uI);

    void inject(RecommendThinCaseFragment uI);

    void inject(SearchUserFragment uI);

    void inject(CourseMarketAllActivity uI);

    void inject(CourseMarketIndexActivity uI);

    void inject(CourseMarketSearchActivity uI);

    void inject(CourseMarketTypeActivity uI);

    void inject(CshCenterMainActivity uI);

    void inject(CshQuestionListFragment uI);

    /**
     * Views are constructed outside Dagger, so the view itself, or whoever holds the component,
     * must pass it here before it reads any injected field.
     */
    void inject(DataCenterDetailDataView uI);

    void inject(DietDataFragment uI);

    void inject(SportDataFragment uI);

    /**
     * Each parameter type may appear in only one inject method; a second declaration with the same
     * type is a duplicate signature that javac rejects.
     */
    void inject(DietPlanActivity uI);

    void inject(MyAddDietMenuActivity uI);

    /**
     * The target is the nested DietPlanSuggestHolder type inside DietPlanSuggestModel, named by
     * its qualified form; injecting an enclosing model instance does not reach a holder's members.
     */
    void inject(DietPlanSuggestModel.DietPlanSuggestHolder uI);

    void inject(DietCategoryActivity uI);

    void inject(DietRecordMainActivity uI);

    void inject(DietRecordPublishingActivity uI);

    /**
     * Declaration order among these methods has no effect on which overload is chosen or on what
     * gets injected; only the parameter types matter.
     */
    void inject(FoodRecordActivity uI);

    void inject(DietCategoryFragment uI);

    void inject(FeedDetailActivity uI);

    /**
     * The component never calls this on its own; code that creates a FeedPopupMenuView must invoke
     * it before the view uses its injected members.
     */
    void inject(FeedPopupMenuView uI);

    void inject(FocusFeedFragment uI);

    void inject(FeedItemModel uI);

    void inject(M7OrderProcessActivity uI);

    /**
     * A provider in ActivityModule or ApplicationComponent that throws propagates out of this
     * call, leaving members written before it set and the remaining ones at their defaults.
     */
    void inject(FatScaleConnectActivity uI);

    void inject(FatScaleDataPKActivity uI);

    void inject(FatScaleHistoryActivity uI);

    void inject(FatScaleMainActivity uI);

    void inject(FatScaleResultsActivity uI);

    /**
     * BodyTrendDataFragment and BodyTrendFragment are distinct targets; injecting one never
     * touches the other, even if one is hosted inside the other.
     */
    void inject(BodyTrendDataFragment uI);

    void inject(BodyTrendFragment uI);

    void inject(FatScaleFragment uI);

    void inject(FatScaleMainFragment uI);

    /**
     * The four scale-connect fragments each need their own entry, because Dagger generates a
     * separate injector per declared parameter type.
     */
    void inject(GBScaleConnectFragment uI);

    void inject(QJScaleConnectFragment uI);

    void inject(XSScaleConnectFragment uI);

    void inject(YunkangScaleConnectFragment uI);

    void inject(BodyPhysiologyActivity uI);

    /**
     * MyPartnerActivity and its two partner fragments are injected independently, so each instance
     * has to be passed here on its own.
     */
    void inject(MyPartnerActivity uI);

    void inject(PartnerFindFragment1 uI);

    void inject(PartnerInvitationFragment uI);

    void inject(AllPrizeChallengeActivity uI);

    void inject(CourseMarketActivity uI);

    void inject(CourseMarketItemFragment uI);

    void inject(DietPlanDetailActivity uI);

    void inject(GeneratedPlanDetailActivity uI);

    void inject(M7ShakeActivity uI);

    void inject(MoreRecommendM7SportActivity uI);

    void inject(MyChoosingCourseActivity uI);

    /**
     * MyPlanListActivity and PlanMarketActivity come from the qingplus.thin packages, not
     * business.plan, despite sitting among the plan screens; the imports decide which class is
     * meant.
     */
    void inject(MyPlanListActivity uI);

    void inject(PlanMarketActivity uI);

    void inject(MyPrizeChallengeActivity uI);

    void inject(PlanGenerateChooseActivity uI);

    void inject(PlanSuperMarketActivity uI);

    void inject(CategoryPlanListActivity uI);

    void inject(PlanGenerateCustomActivity uI);

    void inject(PlanGeneratingActivity uI);

    void inject(PlanPrizeDetailActivity uI);

    void inject(SportFinishActivity uI);

    void inject(StageTargetNotAccomplishedActivity uI);

    void inject(TrainingPlanActivity uI);

    void inject(VideoExplainListActivity uI);

    void inject(SportPlanDetailPresenter uI);

    void inject(CashBackFragment uI);

    /**
     * ChallengeItemModel is imported from the property models package, not from challenge, so only
     * that class is accepted by this overload.
     */
    void inject(ChallengeItemModel uI);

    void inject(QMallPayResultActivity uI);

    void inject(QMallUpdateUserInfoActivity uI);

    void inject(MallOrderCommentActivity uI);

    void inject(OrderCommentShowActivity uI);

    void inject(OrderDetailActivity uI);

    void inject(MyOrderCampViewHolder uI);

    void inject(MyOrderViewHolder uI);

    void inject(AllTopicsActivity uI);

    /**
     * UsefulArticleModel is imported from the recommend models package; this call injects an
     * existing instance and never constructs one.
     */
    void inject(UsefulArticleModel uI);

    void inject(AppSearchActivity uI);

    void inject(SearchTabFragment uI);

    void inject(MySecretaryActivity uI);

    void inject(NetDiagnosisActivity uI);

    void inject(SettingActivity uI);

    /**
     * SplashActivity gets its own component method like any other screen, so an
     * ApplicationComponent instance must already exist before this component's builder can finish.
     */
    void inject(SplashActivity uI);

    void inject(SportRecordMainActivity uI);

    void inject(SportRecordPublishingActivity uI);

    void inject(SportRecordListFragment uI);

    void inject(SportRecordPicsFragment uI);

    /**
     * TraditionSportActivity, TradtionSportSearchActivity and TraditionSportListFragment are three
     * separate targets; injecting the activity does not inject a fragment it hosts.
     */
    void inject(TraditionSportActivity uI);

    void inject(TradtionSportSearchActivity uI);

    void inject(TraditionSportListFragment uI);

    void inject(CommentListActivity uI);

    void inject(FreeChallengeActivity uI);

    void inject(HandBookActivity uI);

    /**
     * TopicDetailActivity and TopicFeedFragment each need a call; the fragment's injected fields
     * stay unset until its own inject runs, whatever state the host is in.
     */
    void inject(TopicDetailActivity uI);

    void inject(TopicFeedFragment uI);

    void inject(LessonDetailActivity uI);

    void inject(TrainingCompleteActivity uI);

    /**
     * Both WeightData targets come from business.weightmanage and are distinct from the
     * qingplus.mine.bodyfile weight screens further down, which have their own overloads.
     */
    void inject(WeightDataFragment uI);

    void inject(WeightDataActivity uI);

    void inject(SiriPlanChooseActivity uI);

    void inject(FoodBanksActivity uI);

    void inject(WeightRecordActivity uI);

    /**
     * Fully qualified names on this and the next entries refer to the same classes already
     * imported above, so each still declares exactly one overload.
     */
    void inject(com.callelia.fitness.qingplus.community.CommunityFragment uI);

    void inject(com.callelia.fitness.qingplus.home.HomeFragment uI);

    void inject(com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallSearchActivity uI);

    void inject(QMallShoppingPayActivity uI);

    /**
     * MainActivity from qingplus.main is the target; any other class with that simple name would
     * need a separate overload with its own qualified type.
     */
    void inject(com.callelia.fitness.qingplus.main.MainActivity uI);

    void inject(com.callelia.fitness.qingplus.main.MainFragment uI);

    /**
     * MallAllProductsFragment, MallFragment and MallListFragment are separate types, so a fragment
     * hosted by another must still be injected through its own call.
     */
    void inject(MallAllProductsFragment uI);

    void inject(MallFragment uI);

    void inject(com.callelia.fitness.qingplus.mall.MallListFragment uI);

    void inject(com.callelia.fitness.qingplus.mine.MineFragment uI);

    /**
     * Body file screens from qingplus.mine.bodyfile each get their own overload; injecting
     * BodyFileActivity leaves BodyFilePhotoPagerActivity and the rest untouched.
     */
    void inject(BodyDegreeRecordActivity uI);

    void inject(BodyFileActivity uI);

    void inject(BodyFileAddPhotoActivity uI);

    void inject(BodyFilePhotoPagerActivity uI);

    void inject(BodyWeightRecordActivity uI);

    void inject(PlanWeightRecordActivity uI);

    void inject(WeightTrendActivity uI);

    /**
     * The three bodyfile fragments follow; each must be passed to inject on its own after it
     * exists and before it reads injected members.
     */
    void inject(BodyDegreeTrendFragment uI);

    void inject(PhotoHistoryGridFragment uI);

    void inject(PhotoHistoryListFragment uI);

    /**
     * Personal screens in qingplus.mine.personal are separate entries, and a screen missing from
     * this list has no way to be injected by this component.
     */
    void inject(AddressListManageActivity uI);

    void inject(AllVipServiceAcitivity uI);

    void inject(CollectedActivity uI);

    void inject(CompleteUserInfoActivity uI);

    void inject(MyElectronicRecipeActivity uI);

    void inject(MyQingActivitesActivity uI);

    void inject(MyVipServiceAcitivity uI);

    void inject(PersonalInfoActivity uI);

    /**
     * MyVipServiceFragment here differs from MyVipServiceAcitivity above, so each needs and has
     * its own overload.
     */
    void inject(MyThinPlanFragment uI);

    void inject(MyVipServiceFragment uI);

    void inject(ThinFragment uI);

    void inject(ThinPlanFragment uI);

    void inject(CustomServeActivity uI);

    /**
     * The five Serve fragments and VipServeFragment are six distinct overloads; a shared
     * superclass, if any, does not let one method cover them.
     */
    void inject(ServeClockInFragment uI);

    void inject(ServeCourseFragment uI);

    void inject(ServeDietFragment uI);

    void inject(ServeIndexFragment uI);

    void inject(ServeSportFragment uI);

    void inject(VipServeFragment uI);

    void inject(TeacherGuidanceActivity uI);

    /**
     * The YueChi group has three activities and one menu fragment, each injected separately.
     */
    void inject(YueChiClockActivity uI);

    void inject(YueChiClockHistoryActivity uI);

    void inject(YueChiMainActivity uI);

    void inject(YueChiMenuListFragment uI);

    /**
     * YKChallengePayActivity and YueKangMainActivity both come from the yuekang package and are
     * injected independently.
     */
    void inject(YKChallengePayActivity uI);

    void inject(YueKangMainActivity uI);

    /**
     * The five yuezhi activities each have an overload; none of them receives members through
     * another one's injection.
     */
    void inject(YueZhiCourseDetailActivity uI);

    void inject(YueZhiExamDescActivity uI);

    void inject(YueZhiExamResultActivity uI);

    void inject(YueZhiExamingActivity uI);

    void inject(YueZhiMainActivity uI);

    /**
     * JDAddressDialog from view.dialog is injected like the screens: the component only writes
     * members, so the dialog's constructor runs before any injected value is available.
     */
    void inject(JDAddressDialog uI);

    /**
     * WebViewFragment and X5WebViewFragment come from different packages, webview and x5webview,
     * and are independent overloads.
     */
    void inject(WebViewFragment uI);

    /**
     * A new injectable class needs a new method here, after which Dagger regenerates the component
     * and checks all its bindings at build time.
     */
    void inject(X5WebViewFragment uI);

}
