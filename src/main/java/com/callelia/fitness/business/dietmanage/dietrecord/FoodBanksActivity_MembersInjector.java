/*
 * Dagger injector for FoodBanksActivity: injectMembers first runs the BaseActivity injector on the
 * instance and then sets its thinService field from the provider, so base members are filled
 * before the subclass field. create is the static factory that builds it from the two
 * dependencies.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodBanksActivity_MembersInjector implements MembersInjector<FoodBanksActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public FoodBanksActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(FoodBanksActivity instance) {
    // A null instance fails at once with NullPointerException, before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() on each injection; whether the same service comes back depends on the provider's
    // binding.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<FoodBanksActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new FoodBanksActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
