/*
 * Dagger factory kept as a one-value enum. create returns that value, and get builds a new
 * MyDeviceService on every call.
 */
package com.callelia.fitness.business.mydevice.remote;

import dagger.internal.Factory;

public enum MyDeviceService_Factory implements Factory<MyDeviceService> {
  INSTANCE;

  @Override
  public MyDeviceService get() {
    return new MyDeviceService();
  }

  public static Factory<MyDeviceService> create() {
    return INSTANCE;
  }
}
