/*
 * Dagger member injector for FatScaleFragment. It fills BaseFragment's injected fields through the
 * supertype injector, then sets myDeviceService from its provider.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FatScaleFragment_MembersInjector implements MembersInjector<FatScaleFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyDeviceService> myDeviceServiceProvider;

  public FatScaleFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.myDeviceServiceProvider = myDeviceServiceProvider;
  }

  @Override
  public void injectMembers(FatScaleFragment instance) {
    // A null instance is rejected before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, so base-class members are set before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get on the provider, so the provider's scope decides whether instances
    // are shared.
    instance.myDeviceService = myDeviceServiceProvider.get();
  }

  public static MembersInjector<FatScaleFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    return new FatScaleFragment_MembersInjector(supertypeInjector, myDeviceServiceProvider);
  }
}
