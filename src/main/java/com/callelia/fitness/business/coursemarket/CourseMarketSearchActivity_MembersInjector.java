/*
 * Fills the activity's injected field for Dagger. injectMembers first runs the BaseActivity
 * injector on the instance, then sets thinService from its provider. create returns a new injector
 * built from the same two arguments.
 */
package com.callelia.fitness.business.coursemarket;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseMarketSearchActivity_MembersInjector implements MembersInjector<CourseMarketSearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public CourseMarketSearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(CourseMarketSearchActivity instance) {
    // A null instance throws NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are injected before this class's field.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<CourseMarketSearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new CourseMarketSearchActivity_MembersInjector(
        supertypeInjector, thinServiceProvider);
  }
}
