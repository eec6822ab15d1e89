/*
 * Supplies PlanPrizeDetailActivity's injected fields for Dagger. It first runs the injector for
 * BaseActivity's members, then sets thinService from its provider. The static create method builds
 * an injector from those two parts.
 */
package com.callelia.fitness.qingplus.thin.plan;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanPrizeDetailActivity_MembersInjector
    implements MembersInjector<PlanPrizeDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public PlanPrizeDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(PlanPrizeDetailActivity instance) {
    // A null activity is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // A value is taken from the provider on every injection. Whether it is a new ThinService
    // depends on the provider's scope.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<PlanPrizeDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new PlanPrizeDetailActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
