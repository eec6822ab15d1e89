/*
 * Fills the injected fields of OrderDetailActivity for Dagger. injectMembers rejects a null
 * instance, runs the BaseActivity injector first, and then assigns qmallService from its provider.
 * The target field here is spelled qmallService, unlike qMallService in the comment screen, so the
 * two cannot be renamed together blindly.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<QMallService> qmallServiceProvider;

  public OrderDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QMallService> qmallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qmallServiceProvider = qmallServiceProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields first, then this class's own field; this order matches the comment screen's
    // injector.
    supertypeInjector.injectMembers(instance);
    // Direct assignment requires the field to stay non-private; the provider is asked once per
    // injection.
    instance.qmallService = qmallServiceProvider.get();
  }

  public static MembersInjector<OrderDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QMallService> qmallServiceProvider) {
    return new OrderDetailActivity_MembersInjector(supertypeInjector, qmallServiceProvider);
  }
}
