/*
 * Fills the injected fields of SportFinishActivity. injectMembers runs the BaseActivity injector
 * first for the inherited members, then stores a ThinService from its provider in thinService,
 * which submit uses for the upload. create builds an injector from the same two dependencies as
 * the constructor.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportFinishActivity_MembersInjector
    implements MembersInjector<SportFinishActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public SportFinishActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(SportFinishActivity instance) {
    // Injecting into null fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // thinService must be set before submit runs; init triggers this through
    // getActivityComponent().inject(this) right after super.init.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<SportFinishActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
      return new SportFinishActivity_MembersInjector(
          supertypeInjector, thinServiceProvider);
  }
}
