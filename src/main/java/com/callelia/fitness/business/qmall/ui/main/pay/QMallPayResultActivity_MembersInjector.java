/*
 * Injects a QMallPayResultActivity: it first runs the BaseActivity injector for inherited members,
 * then sets thinService from its provider.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QMallPayResultActivity_MembersInjector implements MembersInjector<QMallPayResultActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public QMallPayResultActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  /**
   * A null instance throws before anything is injected; the supertype runs first so that inherited
   * members are set before this class's own field.
   */
  @Override
  public void injectMembers(QMallPayResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that only wraps the two arguments in a new injector.
   */
  public static MembersInjector<QMallPayResultActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new QMallPayResultActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
