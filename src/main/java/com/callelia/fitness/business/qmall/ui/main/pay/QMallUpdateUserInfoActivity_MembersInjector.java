/*
 * Fills the injected members of QMallUpdateUserInfoActivity. injectMembers rejects a null instance
 * with a NullPointerException, runs the BaseActivity injector first, then assigns mineService from
 * its provider; create builds the injector from the same two dependencies.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QMallUpdateUserInfoActivity_MembersInjector implements MembersInjector<QMallUpdateUserInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public QMallUpdateUserInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(QMallUpdateUserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider's get is called again on every injection.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<QMallUpdateUserInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new QMallUpdateUserInfoActivity_MembersInjector(
        supertypeInjector, mineServiceProvider);
  }
}
