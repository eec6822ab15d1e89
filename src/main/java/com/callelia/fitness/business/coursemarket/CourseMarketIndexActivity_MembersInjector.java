/*
 * Fills the injected fields of CourseMarketIndexActivity. injectMembers runs the BaseActivity
 * injector first, so the inherited fields are set before thinService is taken from its provider.
 * create is a static factory that takes the same two dependencies as the constructor, and a null
 * activity is rejected with NullPointerException before any field is touched.
 */
package com.callelia.fitness.business.coursemarket;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseMarketIndexActivity_MembersInjector implements MembersInjector<CourseMarketIndexActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public CourseMarketIndexActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(CourseMarketIndexActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<CourseMarketIndexActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new CourseMarketIndexActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
