/*
 * Fills the injected members of a DietRecordPublishingActivity: the BaseActivity injector runs
 * first, then dietService is taken from its provider. A null instance throws instead of being
 * injected, and create is a static factory that does the same as the constructor.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietRecordPublishingActivity_MembersInjector implements MembersInjector<DietRecordPublishingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DietService> dietServiceProvider;

  public DietRecordPublishingActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<DietService> dietServiceProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.dietServiceProvider = dietServiceProvider;
  }

  @Override
  public void injectMembers(DietRecordPublishingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get runs on every injection, so whether activities share one service depends on the
    // provider.
    instance.dietService = dietServiceProvider.get();
  }

  public static MembersInjector<DietRecordPublishingActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<DietService> dietServiceProvider) {  
      return new DietRecordPublishingActivity_MembersInjector(supertypeInjector, dietServiceProvider);
  }
}
