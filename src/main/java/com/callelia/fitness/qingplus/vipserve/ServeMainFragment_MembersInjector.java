/*
 * Fills a ServeMainFragment's injected fields: BaseFragment members first through the supertype
 * injector, then vipServeService from its provider.
 */
package com.callelia.fitness.qingplus.vipserve;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServeMainFragment_MembersInjector implements MembersInjector<ServeMainFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<VipServeService> vipServeServiceProvider;

  public ServeMainFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(ServeMainFragment instance) {
    // A null instance is rejected with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<ServeMainFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    // Equivalent to calling the constructor directly.
    return new ServeMainFragment_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
