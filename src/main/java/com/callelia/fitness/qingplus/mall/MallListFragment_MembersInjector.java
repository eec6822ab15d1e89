/*
 * Fills MallListFragment's injected fields. The BaseFragment injector runs first, then
 * qMallService is taken from its provider, with a fresh get on every injectMembers call.
 */
package com.callelia.fitness.qingplus.mall;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallListFragment_MembersInjector implements MembersInjector<MallListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<QMallService> qMallServiceProvider;

  public MallListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(MallListFragment instance) {
    // A null target is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.qMallService = qMallServiceProvider.get();
  }

  public static MembersInjector<MallListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    return new MallListFragment_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
