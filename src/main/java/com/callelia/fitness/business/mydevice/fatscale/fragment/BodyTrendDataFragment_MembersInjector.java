/*
 * Dagger member injector for BodyTrendDataFragment: injectMembers first runs the BaseFragment
 * injector on the instance, then fills myDeviceService from its Provider. create is the factory
 * that pairs these two collaborators.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyTrendDataFragment_MembersInjector implements MembersInjector<BodyTrendDataFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyDeviceService> myDeviceServiceProvider;

  public BodyTrendDataFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.myDeviceServiceProvider = myDeviceServiceProvider;
  }

  @Override
  public void injectMembers(BodyTrendDataFragment instance) {
    // Rejects a null target before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go first, so BaseFragment's injected state is in place before this class's
    // own field is set.
    supertypeInjector.injectMembers(instance);
    instance.myDeviceService = myDeviceServiceProvider.get();
  }

  public static MembersInjector<BodyTrendDataFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyDeviceService> myDeviceServiceProvider) {
    return new BodyTrendDataFragment_MembersInjector(supertypeInjector, myDeviceServiceProvider);
  }
}
