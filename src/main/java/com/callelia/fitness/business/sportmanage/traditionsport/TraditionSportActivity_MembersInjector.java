/*
 * Fills TraditionSportActivity's injected members. It first runs the BaseActivity injector and
 * then takes a SportManageService from its provider. The static create method wraps both
 * dependencies in a new injector.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraditionSportActivity_MembersInjector
    implements MembersInjector<TraditionSportActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SportManageService> sportManageServiceProvider;

  public TraditionSportActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportManageService> sportManageServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.sportManageServiceProvider = sportManageServiceProvider;
  }

  @Override
  public void injectMembers(TraditionSportActivity instance) {
    // Fails fast on a null target before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injectMembers call.
    instance.sportManageService = sportManageServiceProvider.get();
  }

  public static MembersInjector<TraditionSportActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportManageService> sportManageServiceProvider) {
    return new TraditionSportActivity_MembersInjector(supertypeInjector, sportManageServiceProvider);
  }
}
