/*
 * Fills the injected fields of CourseMarketAllActivity. injectMembers first runs the BaseActivity
 * injector so the inherited fields are set, then assigns thinService from its provider. create is
 * a static factory that takes the same two dependencies as the constructor.
 */
package com.callelia.fitness.business.coursemarket;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseMarketAllActivity_MembersInjector implements MembersInjector<CourseMarketAllActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public CourseMarketAllActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(CourseMarketAllActivity instance) {
    // A null activity is rejected before any field is touched, so the injection never
    // half-completes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are set before this class's own field, the same order as field
    // initialisation.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<CourseMarketAllActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new CourseMarketAllActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
