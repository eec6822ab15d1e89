/*
 * Dagger `MembersInjector` that fills the fields of `PlanSuperMarketActivity`: it first runs the
 * `BaseActivity` injector, then sets `mThinService` from its provider.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanSuperMarketActivity_MembersInjector implements MembersInjector<PlanSuperMarketActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> mThinServiceProvider;

  public PlanSuperMarketActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> mThinServiceProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and fails
    // later inside `injectMembers`.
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
    // Superclass fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mThinService = mThinServiceProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PlanSuperMarketActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> mThinServiceProvider) {
    return new PlanSuperMarketActivity_MembersInjector(supertypeInjector, mThinServiceProvider);
  }
}
