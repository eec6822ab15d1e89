/*
 * Fills the injected field of a ServeSportFragment for Dagger. It first lets the BaseFragment
 * injector fill the inherited fields, then takes a VipServeService from its provider and assigns
 * it to vipServeService.
 */
package com.callelia.fitness.qingplus.vipserve;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServeSportFragment_MembersInjector implements MembersInjector<ServeSportFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<VipServeService> vipServeServiceProvider;

  public ServeSportFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(ServeSportFragment instance) {
    // A null instance is rejected up front, so neither injector runs on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class goes first, so inherited fields are set before the fragment's own field.
    supertypeInjector.injectMembers(instance);
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<ServeSportFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new ServeSportFragment_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
