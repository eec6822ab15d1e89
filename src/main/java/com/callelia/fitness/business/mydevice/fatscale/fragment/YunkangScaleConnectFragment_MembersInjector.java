/*
 * Fills YunkangScaleConnectFragment's injected fields. injectMembers first lets the BaseFragment
 * injector fill the inherited fields, then sets myDeviceService from its provider. create is a
 * static factory that does the same as the constructor.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YunkangScaleConnectFragment_MembersInjector implements MembersInjector<YunkangScaleConnectFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyDeviceService> myDeviceServiceProvider;

  public YunkangScaleConnectFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.myDeviceServiceProvider = myDeviceServiceProvider;
  }

  @Override
  public void injectMembers(YunkangScaleConnectFragment instance) {
    // Rejects null with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first so base-class state is in place before the subclass
    // field.
    supertypeInjector.injectMembers(instance);
    // A provider get runs on every injection; whether each fragment gets a shared or new service
    // depends on how the provider is bound.
    instance.myDeviceService = myDeviceServiceProvider.get();
  }

  public static MembersInjector<YunkangScaleConnectFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    return new YunkangScaleConnectFragment_MembersInjector(supertypeInjector, myDeviceServiceProvider);
  }
}
