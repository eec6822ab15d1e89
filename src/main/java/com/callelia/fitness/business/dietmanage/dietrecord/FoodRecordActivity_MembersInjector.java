/*
 * Fills the activity's two service fields for Dagger. The BaseActivity members are injected first,
 * then ThinService and DietService are taken from their providers, with get called on each
 * provider at every injection.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodRecordActivity_MembersInjector
    implements MembersInjector<FoodRecordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;
  private final Provider<DietService> dietServiceProvider;
  
  public FoodRecordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider, Provider<DietService> dietServiceProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
    this.dietServiceProvider = dietServiceProvider;
  }

  /**
   * Rejects a null instance with NullPointerException before touching any injector or provider.
   */
  @Override
  public void injectMembers(FoodRecordActivity instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
    instance.dietService = dietServiceProvider.get();
  }

  /**
   * Static factory taking the same three dependencies as the constructor.
   */
  public static MembersInjector<FoodRecordActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider, Provider<DietService> dietServiceProvider) {  
      return new FoodRecordActivity_MembersInjector(supertypeInjector, thinServiceProvider, dietServiceProvider);
  }
}
