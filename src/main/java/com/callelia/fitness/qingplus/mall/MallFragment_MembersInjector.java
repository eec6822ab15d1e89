/*
 * Sets the injected fields of MallFragment. injectMembers first runs the BaseFragment injector for
 * the inherited fields, then assigns a QMallService taken from its provider to qMallService.
 * create builds an injector from the two parts.
 */
package com.callelia.fitness.qingplus.mall;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallFragment_MembersInjector implements MembersInjector<MallFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<QMallService> qMallServiceProvider;

  public MallFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(MallFragment instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called once per injection, and sharing depends on the provider's scope.
    instance.qMallService = qMallServiceProvider.get();
  }

  public static MembersInjector<MallFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    return new MallFragment_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
