/*
 * Injects a QMallShoppingPayActivity by running the BaseActivity injector first and then assigning
 * qMallService from its provider. The direct assignment needs the activity's field to be reachable
 * from this package.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QMallShoppingPayActivity_MembersInjector
    implements MembersInjector<QMallShoppingPayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<QMallService> qMallServiceProvider;

  public QMallShoppingPayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(QMallShoppingPayActivity instance) {
    // A null instance is rejected at once with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.qMallService = qMallServiceProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<QMallShoppingPayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    return new QMallShoppingPayActivity_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
