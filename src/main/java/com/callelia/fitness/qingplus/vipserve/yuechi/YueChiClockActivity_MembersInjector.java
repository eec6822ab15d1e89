/*
 * Fills the injectable members of a YueChiClockActivity. It delegates the BaseActivity members to
 * the supertype injector and then assigns vipServeService from its provider. The provider is asked
 * for a value on each call, so sharing of the service follows the provider's binding.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YueChiClockActivity_MembersInjector
    implements MembersInjector<YueChiClockActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public YueChiClockActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YueChiClockActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are filled first, and only then is this activity's own service field set; a
    // null instance has already been rejected above.
    supertypeInjector.injectMembers(instance);
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<YueChiClockActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new YueChiClockActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
