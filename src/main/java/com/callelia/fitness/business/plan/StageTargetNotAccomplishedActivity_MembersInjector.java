/*
 * Fills the injectable members of a StageTargetNotAccomplishedActivity. Fields declared by
 * BaseActivity are filled first through the supertype injector, then thinService is taken from its
 * provider. One injector holds both delegates and can be reused across instances.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StageTargetNotAccomplishedActivity_MembersInjector implements MembersInjector<StageTargetNotAccomplishedActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public StageTargetNotAccomplishedActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(StageTargetNotAccomplishedActivity instance) {
    // A null instance is rejected before either delegate runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the subclass field. Whether each get() gives a new ThinService
    // depends on how the provider is scoped.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<StageTargetNotAccomplishedActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new StageTargetNotAccomplishedActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
