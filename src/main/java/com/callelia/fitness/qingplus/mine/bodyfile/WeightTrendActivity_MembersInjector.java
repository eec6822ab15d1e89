/*
 * Dagger members injector for WeightTrendActivity. injectMembers rejects a null instance with
 * NullPointerException, runs the BaseActivity injector for inherited members, and then sets
 * thinService from its provider.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightTrendActivity_MembersInjector implements MembersInjector<WeightTrendActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public WeightTrendActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(WeightTrendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, and the provider is asked for a ThinService on each
    // injection.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<WeightTrendActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new WeightTrendActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
