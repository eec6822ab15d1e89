/*
 * Injects the activity's members: it first runs the injector for the BaseActivity fields, then
 * sets mThinService from its provider. create and the constructor take the same two dependencies.
 */
package com.callelia.fitness.qingplus.thin.plan;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanSuperMarketActivity_MembersInjector implements MembersInjector<PlanSuperMarketActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> mThinServiceProvider;

  public PlanSuperMarketActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> mThinServiceProvider) {
    // These asserts only run when assertions are enabled, so a null argument can otherwise go
    // unnoticed until injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mThinServiceProvider != null;
    this.mThinServiceProvider = mThinServiceProvider;
  }

  @Override
  public void injectMembers(PlanSuperMarketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // A value is taken from the provider on each injection.
    instance.mThinService = mThinServiceProvider.get();
  }

  public static MembersInjector<PlanSuperMarketActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> mThinServiceProvider) {
    return new PlanSuperMarketActivity_MembersInjector(
        supertypeInjector, mThinServiceProvider);
  }
}
