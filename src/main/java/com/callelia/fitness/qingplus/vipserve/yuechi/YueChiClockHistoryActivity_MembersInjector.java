/*
 * Fills the injectable members of a YueChiClockHistoryActivity. The inherited BaseActivity members
 * are handed to the supertype injector, then the vipServeService field is set from its provider. A
 * new get is made on each injection, so whether one service instance is reused is up to the
 * provider's binding.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YueChiClockHistoryActivity_MembersInjector
    implements MembersInjector<YueChiClockHistoryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public YueChiClockHistoryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YueChiClockHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so the base activity's members are in place before the
    // subclass field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<YueChiClockHistoryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new YueChiClockHistoryActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
