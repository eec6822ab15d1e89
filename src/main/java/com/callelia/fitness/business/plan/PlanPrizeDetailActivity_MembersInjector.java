/*
 * Fills the injected fields of PlanPrizeDetailActivity. injectMembers first lets the BaseActivity
 * injector set the inherited members, then takes a ThinService from its provider and stores it in
 * the activity's thinService field. create is a static factory taking the same two dependencies as
 * the constructor.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanPrizeDetailActivity_MembersInjector
    implements MembersInjector<PlanPrizeDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public PlanPrizeDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(PlanPrizeDetailActivity instance) {
    // Null instances are rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so whether activities share one ThinService depends on
    // how the provider is scoped.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<PlanPrizeDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
      return new PlanPrizeDetailActivity_MembersInjector(
          supertypeInjector, thinServiceProvider);
  }
}
