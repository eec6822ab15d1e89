/*
 * Fills CourseMarketActivity's injected fields for Dagger. injectMembers rejects a null instance,
 * lets the BaseActivity injector fill the inherited fields first, and then sets thinService by
 * calling its provider's get() on each injection. create is the static factory that builds this
 * injector from those two dependencies.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseMarketActivity_MembersInjector implements MembersInjector<CourseMarketActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public CourseMarketActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(CourseMarketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own, so the base class is ready first.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<CourseMarketActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new CourseMarketActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
