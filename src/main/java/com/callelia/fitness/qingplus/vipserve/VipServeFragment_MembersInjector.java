/*
 * Fills a VipServeFragment's injected fields: injectMembers first hands the fragment to the
 * BaseFragment injector, then sets vipServeService from its provider. The static create method
 * only pairs those two collaborators in a new injector.
 */
package com.callelia.fitness.qingplus.vipserve;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipServeFragment_MembersInjector implements MembersInjector<VipServeFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public VipServeFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(VipServeFragment instance) {
    // A null fragment is rejected before either injector runs, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call, so whether fragments share one service depends on
    // how that provider is scoped.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<VipServeFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new VipServeFragment_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
