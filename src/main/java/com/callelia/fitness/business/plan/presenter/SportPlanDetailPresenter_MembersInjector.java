/*
 * Dagger members injector for SportPlanDetailPresenter: create wraps two providers, and
 * injectMembers writes the thinService and eventService fields from them.
 */
package com.callelia.fitness.business.plan.presenter;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.main.remote.EventService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportPlanDetailPresenter_MembersInjector implements MembersInjector<SportPlanDetailPresenter> {
  private final Provider<ThinService> thinServiceProvider;

  private final Provider<EventService> eventServiceProvider;

  public SportPlanDetailPresenter_MembersInjector(Provider<ThinService> thinServiceProvider, Provider<EventService> eventServiceProvider) {
    this.thinServiceProvider = thinServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public void injectMembers(SportPlanDetailPresenter instance) {
    // A null target is rejected before either provider is called, so no provider is touched for a
    // failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether presenters share a service depends on how the
    // provider is scoped.
    instance.thinService = thinServiceProvider.get();
    instance.eventService = eventServiceProvider.get();
  }

  public static MembersInjector<SportPlanDetailPresenter> create(
      Provider<ThinService> thinServiceProvider, Provider<EventService> eventServiceProvider) {
    return new SportPlanDetailPresenter_MembersInjector(thinServiceProvider, eventServiceProvider);
  }
}
