/*
 * Implements ApplicationComponent on top of Dagger's internal providers: a Builder collects the
 * one required ApplicationModule, the private constructor wires one provider per binding in
 * initialize, and every accessor simply calls get() on its provider. Most bindings are wrapped in
 * ScopedProvider, which caches the first object the module returns and hands back that same object
 * for the component's lifetime, matching the interface's Singleton scope. Context and
 * CompositeSubscription are left unscoped, so the module's method runs again on each call.
 * Construction must go builder(), then applicationModule(...), then build(); calling build()
 * without a module fails.
 */
package com.callelia.fitness.injection.component;

import android.app.Application;
import android.content.Context;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.injection.module.ApplicationModule;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideAuthServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideChallengeServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideCommunityServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideCompositeSubscriptionFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideContextFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideDietServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideEventServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideHomeServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideIndexServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideMainServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideMessageCenterServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideMineServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideMyDeviceServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideQMallServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideSportManageServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideThinServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideTopicServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideTrainingServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_ProvideVipServeServiceFactory;
import com.callelia.fitness.injection.module.ApplicationModule_PushServiceFactory;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.remote.PushService;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds one provider field per exposed binding; the fields are assigned only in initialize and
 * never reassigned, so the accessors rely on the constructor having run.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> provideApplicationProvider;
  /**
   * Unscoped: each context() call goes through the module's factory again instead of returning a
   * cached value.
   */
  private Provider<Context> provideContextProvider;
  /**
   * Also unscoped, so whether two callers get the same CompositeSubscription is decided entirely
   * by the module's provide method.
   */
  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;
  private Provider<MainService> provideMainServiceProvider;
  private Provider<AuthService> provideAuthServiceProvider;
  private Provider<IndexService> provideIndexServiceProvider;
  private Provider<ThinService> provideThinServiceProvider;
  private Provider<DietService> provideDietServiceProvider;
  private Provider<MineService> provideMineServiceProvider;
  private Provider<HomeService> provideHomeServiceProvider;
  private Provider<EventService> provideEventServiceProvider;
  private Provider<TopicService> provideTopicServiceProvider;
  private Provider<CommunityService> provideCommunityServiceProvider;
  private Provider<MessageCenterService> provideMessageCenterServiceProvider;
  /**
   * The field name follows its factory, ApplicationModule_PushServiceFactory, rather than the
   * provide prefix used elsewhere; it is still wrapped in ScopedProvider like the other services.
   */
  private Provider<PushService> PushServiceProvider;
  private Provider<QMallService> provideQMallServiceProvider;
  private Provider<TrainingService> provideTrainingServiceProvider;
  private Provider<SportManageService> provideSportManageServiceProvider;
  private Provider<MyDeviceService> provideMyDeviceServiceProvider;
  private Provider<ChallengeService> provideChallengeServiceProvider;
  private Provider<VipServeService> provideVipServeServiceProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that a
   * module was supplied.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point of the only construction path; the returned Builder has no module until
   * applicationModule(...) is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory receives only the builder's module, so no provider here depends on another and
   * the order of assignments carries no meaning. The module reference is captured now, so changing
   * the builder afterward does not affect this component.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider wraps the factory so that the module's provide method runs on the first
    // get(), and the same Application is returned on every later call.
    this.provideApplicationProvider =
        ScopedProvider.create(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    // There is no ScopedProvider here: the factory is used directly, so every context() call
    // invokes the module's Context provider.
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.provideCompositeSubscriptionProvider =
        ApplicationModule_ProvideCompositeSubscriptionFactory.create(builder.applicationModule);
    // Each service provider from here on is wrapped the same way as the Application one. For
    // example, two calls to mainService() return the same object, and the module builds it only
    // once, on the first call rather than at build time.
    this.provideMainServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideMainServiceFactory.create(builder.applicationModule));
    this.provideAuthServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideAuthServiceFactory.create(builder.applicationModule));
    this.provideIndexServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideIndexServiceFactory.create(builder.applicationModule));
    this.provideThinServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideThinServiceFactory.create(builder.applicationModule));
    this.provideDietServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideDietServiceFactory.create(builder.applicationModule));
    this.provideMineServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideMineServiceFactory.create(builder.applicationModule));
    this.provideHomeServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideHomeServiceFactory.create(builder.applicationModule));
    this.provideEventServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideEventServiceFactory.create(builder.applicationModule));
    this.provideTopicServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideTopicServiceFactory.create(builder.applicationModule));
    this.provideCommunityServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideCommunityServiceFactory.create(builder.applicationModule));
    this.provideMessageCenterServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideMessageCenterServiceFactory.create(builder.applicationModule));
    this.PushServiceProvider =
        ScopedProvider.create(ApplicationModule_PushServiceFactory.create(builder.applicationModule));
    this.provideQMallServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideQMallServiceFactory.create(builder.applicationModule));
    this.provideTrainingServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideTrainingServiceFactory.create(builder.applicationModule));
    this.provideSportManageServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideSportManageServiceFactory.create(builder.applicationModule));
    this.provideMyDeviceServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideMyDeviceServiceFactory.create(builder.applicationModule));
    this.provideChallengeServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideChallengeServiceFactory.create(builder.applicationModule));
    this.provideVipServeServiceProvider =
        ScopedProvider.create(ApplicationModule_ProvideVipServeServiceFactory.create(builder.applicationModule));
  }

  @Override
  public void inject(ApplicationEx app) {
    // The no-op members injector leaves app unchanged, so this call sets nothing on ApplicationEx;
    // dependencies are reached through the accessor methods instead.
    MembersInjectors.<ApplicationEx>noOp().injectMembers(app);
  }

  @Override
  public Application application() {
    // Delegates to the cached provider: the first call triggers the module method, and later calls
    // reuse its result.
    return provideApplicationProvider.get();
  }

  @Override
  public Context context() {
    // Returns whatever the module supplies on this call, since this provider is not cached.
    return provideContextProvider.get();
  }

  @Override
  public CompositeSubscription compositeSubscription() {
    // Not cached here, so each call reaches the module's provide method again.
    return provideCompositeSubscriptionProvider.get();
  }

  @Override
  public MainService mainService() {
    return provideMainServiceProvider.get();
  }

  @Override
  public AuthService authService() {
    return provideAuthServiceProvider.get();
  }

  @Override
  public IndexService indexService() {
    return provideIndexServiceProvider.get();
  }

  @Override
  public ThinService thinService() {
    return provideThinServiceProvider.get();
  }

  @Override
  public DietService dietService() {
    return provideDietServiceProvider.get();
  }

  @Override
  public MineService mineService() {
    return provideMineServiceProvider.get();
  }

  @Override
  public HomeService homeService() {
    return provideHomeServiceProvider.get();
  }

  @Override
  public EventService eventService() {
    return provideEventServiceProvider.get();
  }

  @Override
  public TopicService topicSercice() {
    // Implements the interface's topicSercice name while reading from provideTopicServiceProvider.
    return provideTopicServiceProvider.get();
  }

  @Override
  public CommunityService communityService() {
    return provideCommunityServiceProvider.get();
  }

  @Override
  public MessageCenterService messageCenterService() {
    return provideMessageCenterServiceProvider.get();
  }

  @Override
  public PushService pushService() {
    // Reads the PushServiceProvider field, whose capitalised name differs from the other provider
    // fields.
    return PushServiceProvider.get();
  }

  @Override
  public QMallService qmallService() {
    return provideQMallServiceProvider.get();
  }

  @Override
  public TrainingService trainingService() {
    return provideTrainingServiceProvider.get();
  }

  @Override
  public SportManageService sportManageService() {
    return provideSportManageServiceProvider.get();
  }

  @Override
  public MyDeviceService myDeviceService() {
    return provideMyDeviceServiceProvider.get();
  }

  @Override
  public ChallengeService challengeService() {
    return provideChallengeServiceProvider.get();
  }

  @Override
  public VipServeService vipServeService() {
    return provideVipServeServiceProvider.get();
  }

  /**
   * Collects the single required module. Each build() call creates a separate component with its
   * own ScopedProvider caches, so the singleton scope holds per component, not across components
   * built from the same builder.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private Builder() {
    }
  
    public ApplicationComponent build() {
      // Fails fast with IllegalStateException rather than letting initialize pass a null module to
      // every factory.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once with NullPointerException; a second call with a non-null
      // module replaces the first.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      // Returns the builder itself so the call chains straight into build().
      return this;
    }
  }
}
