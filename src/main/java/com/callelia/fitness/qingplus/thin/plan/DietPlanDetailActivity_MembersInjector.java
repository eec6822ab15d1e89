/*
 * Fills the injectable members of a diet plan detail activity: the base activity's members first,
 * through the supertype injector, then its thinService field from a provider. One injector made by
 * create or the constructor can be reused for any number of activities.
 */
package com.callelia.fitness.qingplus.thin.plan;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietPlanDetailActivity_MembersInjector implements MembersInjector<DietPlanDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public DietPlanDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and only fails on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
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

  public static MembersInjector<DietPlanDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new DietPlanDetailActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
