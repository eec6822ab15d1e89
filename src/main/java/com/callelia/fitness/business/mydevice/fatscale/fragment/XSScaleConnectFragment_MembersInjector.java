/*
 * Injects an XSScaleConnectFragment. BaseFragment's members are filled through the supertype
 * injector, and then myDeviceService is taken from its provider. The constructor and create only
 * keep the two collaborators; each injectMembers call fetches from the provider anew.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XSScaleConnectFragment_MembersInjector
    implements MembersInjector<XSScaleConnectFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyDeviceService> myDeviceServiceProvider;

  public XSScaleConnectFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.myDeviceServiceProvider = myDeviceServiceProvider;
  }

  @Override
  public void injectMembers(XSScaleConnectFragment instance) {
    // Null input is refused before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so the subclass field is the last one assigned.
    supertypeInjector.injectMembers(instance);
    instance.myDeviceService = myDeviceServiceProvider.get();
  }

  public static MembersInjector<XSScaleConnectFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    return new XSScaleConnectFragment_MembersInjector(supertypeInjector, myDeviceServiceProvider);
  }
}
