/*
 * Dagger members injector for MyPrizeChallengeActivity. It runs the BaseActivity injector, then
 * fills thinService from its provider.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPrizeChallengeActivity_MembersInjector implements MembersInjector<MyPrizeChallengeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public MyPrizeChallengeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(MyPrizeChallengeActivity instance) {
    // A null instance is rejected before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injection runs first. The provider is queried on each call, so sharing of
    // ThinService depends on its binding.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that builds the injector exactly as the constructor does.
   */
  public static MembersInjector<MyPrizeChallengeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new MyPrizeChallengeActivity_MembersInjector(
        supertypeInjector, thinServiceProvider);
  }
}
