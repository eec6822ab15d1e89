/*
 * Dagger members injector for the plan list screen, built the same way as the one for the
 * challenges screen: base class injection first, then thinService.
 */
package com.callelia.fitness.qingplus.thin.plan;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.business.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPlanListActivity_MembersInjector implements MembersInjector<MyPlanListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public MyPlanListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(MyPlanListActivity instance) {
    // A null target is rejected up front with a NullPointerException rather than failing partway
    // through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters: the BaseActivity injector runs first, and only then is thinService taken from
    // its provider.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that simply calls the constructor with the same two arguments.
   */
  public static MembersInjector<MyPlanListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new MyPlanListActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
