/*
 * Fills a SportFinishActivity's injected members. It first runs the BaseActivity injector and then
 * sets thinService from its provider. The provider is asked for a ThinService on every
 * injectMembers call.
 */
package com.callelia.fitness.qingplus.thin.plan;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportFinishActivity_MembersInjector implements MembersInjector<SportFinishActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  /**
   * The asserts check for null providers only when assertions are enabled.
   */
  public SportFinishActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(SportFinishActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the field assignment, so the BaseActivity members are set first.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<SportFinishActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new SportFinishActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
