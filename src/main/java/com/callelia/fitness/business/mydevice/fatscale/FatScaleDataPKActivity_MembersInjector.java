/*
 * Fills the injected fields of FatScaleDataPKActivity for Dagger. It runs the BaseActivity
 * injector first and then sets myDeviceService from its provider. The static create method builds
 * an injector wired to those two sources.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FatScaleDataPKActivity_MembersInjector implements MembersInjector<FatScaleDataPKActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyDeviceService> myDeviceServiceProvider;

  public FatScaleDataPKActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.myDeviceServiceProvider = myDeviceServiceProvider;
  }

  @Override
  public void injectMembers(FatScaleDataPKActivity instance) {
    // Null is rejected before any field is touched, so a missing instance fails here with a clear
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own field, so BaseActivity's fields are
    // set first.
    supertypeInjector.injectMembers(instance);
    // The provider is called once for each injection; whether it hands back a shared instance
    // depends on its binding.
    instance.myDeviceService = myDeviceServiceProvider.get();
  }

  public static MembersInjector<FatScaleDataPKActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    return new FatScaleDataPKActivity_MembersInjector(supertypeInjector, myDeviceServiceProvider);
  }
}
