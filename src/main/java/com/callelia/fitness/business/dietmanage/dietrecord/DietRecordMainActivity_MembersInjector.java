/*
 * Fills DietRecordMainActivity's injected field. injectMembers throws a NullPointerException for
 * null, runs the BaseActivity injector first, then sets thinService from its provider's get().
 * create builds an instance from the same two arguments as the constructor.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietRecordMainActivity_MembersInjector
    implements MembersInjector<DietRecordMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public DietRecordMainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(DietRecordMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before thinService, so the base is fully injected when the
    // subclass field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<DietRecordMainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new DietRecordMainActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
