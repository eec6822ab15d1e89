/*
 * Sets the injected fields of MallAllProductsFragment. injectMembers first runs the BaseFragment
 * injector for the inherited fields, then takes a QMallService from its provider and assigns it to
 * qMallService. create builds an injector from the two parts.
 */
package com.callelia.fitness.qingplus.mall;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallAllProductsFragment_MembersInjector implements MembersInjector<MallAllProductsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<QMallService> qMallServiceProvider;

  public MallAllProductsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(MallAllProductsFragment instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called once per injection. Whether instances are shared depends on the provider's
    // scope.
    instance.qMallService = qMallServiceProvider.get();
  }

  public static MembersInjector<MallAllProductsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    return new MallAllProductsFragment_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
