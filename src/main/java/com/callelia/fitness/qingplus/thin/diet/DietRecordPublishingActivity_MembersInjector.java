/*
 * Dagger MembersInjector for DietRecordPublishingActivity: the BaseActivity injector runs first,
 * then the dietService field gets a value from its provider.
 */
package com.callelia.fitness.qingplus.thin.diet;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.diet.remote.DietService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietRecordPublishingActivity_MembersInjector implements MembersInjector<DietRecordPublishingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DietService> dietServiceProvider;

  public DietRecordPublishingActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<DietService> dietServiceProvider) {  
    // The null checks here are asserts, so they apply only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dietServiceProvider != null;
    this.dietServiceProvider = dietServiceProvider;
  }

  @Override
  public void injectMembers(DietRecordPublishingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get call is made on each injection; whether it returns a shared instance depends on
    // the provider.
    instance.dietService = dietServiceProvider.get();
  }

  /**
   * Static factory; same as calling the constructor.
   */
  public static MembersInjector<DietRecordPublishingActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<DietService> dietServiceProvider) {  
      return new DietRecordPublishingActivity_MembersInjector(supertypeInjector, dietServiceProvider);
  }
}
