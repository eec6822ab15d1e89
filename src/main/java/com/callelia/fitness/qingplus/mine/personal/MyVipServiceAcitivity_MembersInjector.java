/*
 * Fills the injectable fields of a MyVipServiceAcitivity. injectMembers runs the BaseActivity
 * injector first and then sets mineService from its provider. The static create method builds an
 * injector from the same pair of collaborators.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVipServiceAcitivity_MembersInjector implements MembersInjector<MyVipServiceAcitivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public MyVipServiceAcitivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MyVipServiceAcitivity instance) {
    // A null target is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so BaseActivity's fields are in place before mineService
    // is set.
    supertypeInjector.injectMembers(instance);
    // A new get() on every injection; the provider's scope decides whether the instance is shared.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<MyVipServiceAcitivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new MyVipServiceAcitivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
