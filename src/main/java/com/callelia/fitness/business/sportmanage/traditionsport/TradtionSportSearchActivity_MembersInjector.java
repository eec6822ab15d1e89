package com.callelia.fitness.business.sportmanage.traditionsport;

import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradtionSportSearchActivity_MembersInjector implements MembersInjector<TradtionSportSearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SportManageService> sportManageServiceProvider;

  public TradtionSportSearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportManageService> sportManageServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.sportManageServiceProvider = sportManageServiceProvider;
  }

  @Override
  public void injectMembers(TradtionSportSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sportManageService = sportManageServiceProvider.get();
  }

  /**
   * Factory that pairs the base class injector with the service provider.
   */
  public static MembersInjector<TradtionSportSearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportManageService> sportManageServiceProvider) {
    return new TradtionSportSearchActivity_MembersInjector(
        supertypeInjector, sportManageServiceProvider);
  }
}
