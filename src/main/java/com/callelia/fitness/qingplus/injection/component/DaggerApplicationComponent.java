/*
 * Implements ApplicationComponent by building one Provider per exposed binding from a single
 * ApplicationModule. Each accessor then answers by calling get() on its Provider. A Builder must
 * receive the module before build(), and the private constructor runs initialize once to create
 * every Provider. Most Providers are wrapped in ScopedProvider, so the first object is kept and
 * returned for the component's life. The Provider for Context and the one for
 * CompositeSubscription are not wrapped and go back to the module factory on each call.
 */
package com.callelia.fitness.qingplus.injection.component;

import android.app.Application;
import android.content.Context;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.home.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.home.topic.remote.TopicService;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideAuthServiceFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideCompositeSubscriptionFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideContextFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideDietServiceFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideEventServiceFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideHomeServiceFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideIndexServiceFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideMainServiceFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideMineServiceFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideThinServiceFactory;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule_ProvideTopicServiceFactory;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.thin.diet.remote.DietService;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These fields are assigned only in initialize and are never replaced, so every accessor depends
   * on initialize having run in the constructor.
   */
  private Provider<Application> provideApplicationProvider;
  private Provider<Context> provideContextProvider;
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

  /**
   * Only build() calls this, after checking the module, so the assert is a second guard that runs
   * only when assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Every factory is built from the same builder.applicationModule, so all bindings come from one
   * module instance.
   */
  private void initialize(final Builder builder) {  
    // ScopedProvider calls the module once on first get() and returns that object afterwards; for
    // example, two calls to application() yield the same Application.
    this.provideApplicationProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    // Not scoped, so each context() call goes to the module again; whether that gives a new object
    // depends on the module.
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    // Also unscoped, so two callers of compositeSubscription() are not promised the same instance
    // by this component.
    this.provideCompositeSubscriptionProvider = ApplicationModule_ProvideCompositeSubscriptionFactory.create(builder.applicationModule);
    this.provideMainServiceProvider = ScopedProvider.create(ApplicationModule_ProvideMainServiceFactory.create(builder.applicationModule));
    this.provideAuthServiceProvider = ScopedProvider.create(ApplicationModule_ProvideAuthServiceFactory.create(builder.applicationModule));
    this.provideIndexServiceProvider = ScopedProvider.create(ApplicationModule_ProvideIndexServiceFactory.create(builder.applicationModule));
    this.provideThinServiceProvider = ScopedProvider.create(ApplicationModule_ProvideThinServiceFactory.create(builder.applicationModule));
    this.provideDietServiceProvider = ScopedProvider.create(ApplicationModule_ProvideDietServiceFactory.create(builder.applicationModule));
    this.provideMineServiceProvider = ScopedProvider.create(ApplicationModule_ProvideMineServiceFactory.create(builder.applicationModule));
    this.provideHomeServiceProvider = ScopedProvider.create(ApplicationModule_ProvideHomeServiceFactory.create(builder.applicationModule));
    this.provideEventServiceProvider = ScopedProvider.create(ApplicationModule_ProvideEventServiceFactory.create(builder.applicationModule));
    // Scoped, so the TopicService is created on the first topicSercice() call and reused for all
    // later ones.
    this.provideTopicServiceProvider = ScopedProvider.create(ApplicationModule_ProvideTopicServiceFactory.create(builder.applicationModule));
  }

  @Override
  public void inject(ApplicationEx application) {  
    // Uses a no-op injector, so this call sets nothing on ApplicationEx.
    MembersInjectors.<ApplicationEx>noOp().injectMembers(application);
  }

  @Override
  public Application application() {  
    return provideApplicationProvider.get();
  }

  @Override
  public Context context() {  
    return provideContextProvider.get();
  }

  @Override
  public CompositeSubscription compositeSubscription() {  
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
    // Named exactly as declared in ApplicationComponent; renaming it here alone would no longer
    // override the interface method.
    return provideTopicServiceProvider.get();
  }

  /**
   * The private constructor below means a Builder can only be obtained through
   * DaggerApplicationComponent.builder().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    
    private Builder() {  
    }
    
    public ApplicationComponent build() {  
      // Catches the case where applicationModule(...) was never called; without it, initialize
      // would pass null into every factory.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }
    
    /**
     * Set {@link ApplicationModule} dependency of the builder.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      // A null module is rejected here right away, so build() only ever sees either no call or a
      // non-null module.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      // Returning this lets the setter be chained straight into build().
      return this;
    }
  }
}
