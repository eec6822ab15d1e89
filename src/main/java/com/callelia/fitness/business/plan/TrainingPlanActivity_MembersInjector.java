/*
 * Fills the injectable members of a TrainingPlanActivity. Fields declared by BaseActivity are
 * filled first through the supertype injector, then thinService is taken from its provider.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingPlanActivity_MembersInjector implements MembersInjector<TrainingPlanActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public TrainingPlanActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(TrainingPlanActivity instance) {
    // A null instance fails before any delegate is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is filled first, so its fields are ready before the subclass field is
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<TrainingPlanActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new TrainingPlanActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
