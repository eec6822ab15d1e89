/*
 * Dagger members injector for AllVipServiceAcitivity: it first runs the BaseActivity injector,
 * then assigns mineService from its provider. create is a static factory that takes the same two
 * arguments as the constructor.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllVipServiceAcitivity_MembersInjector implements MembersInjector<AllVipServiceAcitivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public AllVipServiceAcitivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(AllVipServiceAcitivity instance) {
    // A null instance fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, so the parent's injection finishes before the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injectMembers call, not once when the injector is built.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<AllVipServiceAcitivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new AllVipServiceAcitivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
