/*
 * Fills the injected fields of MallOrderCommentActivity: first the base class members through
 * supertypeInjector, then qMallService from its provider. create builds an injector from the same
 * two dependencies.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallOrderCommentActivity_MembersInjector implements
        MembersInjector<MallOrderCommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<QMallService> qMallServiceProvider;

  public MallOrderCommentActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(MallOrderCommentActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity members are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Calls get on every injection; whether that yields a shared instance depends on the
    // provider's binding.
    instance.qMallService = qMallServiceProvider.get();
  }

  public static MembersInjector<MallOrderCommentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    return new MallOrderCommentActivity_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
