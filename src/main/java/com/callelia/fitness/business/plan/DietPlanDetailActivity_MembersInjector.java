/*
 * Fills DietPlanDetailActivity's injected members. injectMembers first runs the BaseActivity
 * injector on the instance, then sets thinService from its provider; this must happen before
 * init's first load. A null instance throws NullPointerException. create is a static factory
 * around the constructor.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietPlanDetailActivity_MembersInjector implements MembersInjector<DietPlanDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public DietPlanDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(DietPlanDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<DietPlanDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {  
      return new DietPlanDetailActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
