/*
 * Fills the injected fields of OrderCommentShowActivity for Dagger. injectMembers rejects a null
 * instance, runs the BaseActivity injector first so inherited fields are set, and then assigns
 * qMallService from its provider. create is a static factory that builds the same object as the
 * constructor.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCommentShowActivity_MembersInjector implements MembersInjector<OrderCommentShowActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<QMallService> qMallServiceProvider;

  public OrderCommentShowActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(OrderCommentShowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseActivity's fields are ready before this class's own field
    // is set.
    supertypeInjector.injectMembers(instance);
    // Assigned directly, which only works while qMallService is not private; each call takes a
    // fresh get() from the provider.
    instance.qMallService = qMallServiceProvider.get();
  }

  public static MembersInjector<OrderCommentShowActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    return new OrderCommentShowActivity_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
