/*
 * Fills the injected fields of a PlanMarketActivity for Dagger, first BaseActivity's through the
 * supertype injector and then thinService from its provider. This ThinService comes from the
 * business.thin.remote package, matching the field type declared in PlanMarketActivity. create and
 * the constructor only store the collaborators, and each injectMembers call asks the provider
 * again.
 */
package com.callelia.fitness.qingplus.thin;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.business.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanMarketActivity_MembersInjector implements MembersInjector<PlanMarketActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public PlanMarketActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(PlanMarketActivity instance) {
    // A null instance fails here, before the base injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<PlanMarketActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new PlanMarketActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
