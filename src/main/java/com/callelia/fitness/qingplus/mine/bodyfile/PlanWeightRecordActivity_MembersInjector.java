/*
 * Fills a PlanWeightRecordActivity's injected members: first those of BaseActivity through the
 * supertype injector, then thinService from its provider. create is the factory that takes both
 * dependencies.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanWeightRecordActivity_MembersInjector implements MembersInjector<PlanWeightRecordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public PlanWeightRecordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(PlanWeightRecordActivity instance) {
    // A null activity fails at once instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, so thinService is set last.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<PlanWeightRecordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new PlanWeightRecordActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
