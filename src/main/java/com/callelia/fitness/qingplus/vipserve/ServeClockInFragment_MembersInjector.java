/*
 * Injects a ServeClockInFragment with Dagger: injectMembers runs the BaseFragment injector first,
 * then sets vipServeService from its provider, so base-class fields are filled before the subclass
 * field. The static create method builds the same injector as the constructor.
 */
package com.callelia.fitness.qingplus.vipserve;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServeClockInFragment_MembersInjector implements MembersInjector<ServeClockInFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<VipServeService> vipServeServiceProvider;

  public ServeClockInFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(ServeClockInFragment instance) {
    // A null target fails here before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether the service is shared depends on its
    // scope.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<ServeClockInFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new ServeClockInFragment_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
