/*
 * Fills a QMallSearchActivity's injected fields. It runs the BaseActivity injector first, then
 * takes qMallService and homeService each from its own provider. create is a static factory with
 * the same effect as the constructor.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.remote.HomeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QMallSearchActivity_MembersInjector
    implements MembersInjector<QMallSearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<QMallService> qMallServiceProvider;
  private final Provider<HomeService> homeServiceProvider;

  public QMallSearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QMallService> qMallServiceProvider,
      Provider<HomeService> homeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public void injectMembers(QMallSearchActivity instance) {
    // A null instance fails at once with an explicit message rather than later during field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each get() call goes to the provider, and the provider alone decides whether the instance is
    // shared.
    instance.qMallService = qMallServiceProvider.get();
    instance.homeService = homeServiceProvider.get();
  }

  public static MembersInjector<QMallSearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QMallService> qMallServiceProvider,
      Provider<HomeService> homeServiceProvider) {
    return new QMallSearchActivity_MembersInjector(
        supertypeInjector, qMallServiceProvider, homeServiceProvider);
  }
}
