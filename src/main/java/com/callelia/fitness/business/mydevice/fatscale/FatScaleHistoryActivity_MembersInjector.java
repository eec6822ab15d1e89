/*
 * Fills FatScaleHistoryActivity's injected field. injectMembers rejects a null instance, runs the
 * BaseActivity injector, then takes a MyDeviceService from its provider and stores it in
 * myDeviceService. create builds an injector from the two dependencies.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FatScaleHistoryActivity_MembersInjector
    implements MembersInjector<FatScaleHistoryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyDeviceService> myDeviceServiceProvider;

  public FatScaleHistoryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.myDeviceServiceProvider = myDeviceServiceProvider;
  }

  @Override
  public void injectMembers(FatScaleHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.myDeviceService = myDeviceServiceProvider.get();
  }

  public static MembersInjector<FatScaleHistoryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    return new FatScaleHistoryActivity_MembersInjector(
        supertypeInjector, myDeviceServiceProvider);
  }
}
