/*
 * Injects a WeightRecordActivity in two steps. The BaseActivity injector runs on the instance
 * first, and then thinService is filled from its provider, so base-class members are in place
 * before the subclass field.
 */
package com.callelia.fitness.business.weightmanage;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightRecordActivity_MembersInjector implements MembersInjector<WeightRecordActivity> {

  private final MembersInjector<BaseActivity>   supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public WeightRecordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(WeightRecordActivity instance) {
    // A null instance fails here, before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so each call stores whatever get() returns
    // at that moment.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<WeightRecordActivity> create(
          MembersInjector<BaseActivity> supertypeInjector,
          Provider<ThinService> thinServiceProvider) {
    return new WeightRecordActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
