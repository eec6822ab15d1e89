/*
 * Fills FoodBanksActivity's injected field for Dagger. injectMembers runs the BaseActivity
 * injector first and then sets thinService from its provider, so the subclass field is assigned
 * after superclass injection. A null target throws NullPointerException, and create builds a new
 * injector.
 */
package com.callelia.fitness.qingplus.thin.diet;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodBanksActivity_MembersInjector implements MembersInjector<FoodBanksActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public FoodBanksActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    // These asserts only run when assertions are enabled; otherwise null arguments are stored
    // without a check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(FoodBanksActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<FoodBanksActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new FoodBanksActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
