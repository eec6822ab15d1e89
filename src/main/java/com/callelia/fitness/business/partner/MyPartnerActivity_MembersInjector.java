/*
 * Dagger members injector for MyPartnerActivity. It runs BaseActivity's injection first and then
 * sets mineService from its provider, so both inherited and own fields are filled in one call.
 */
package com.callelia.fitness.business.partner;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPartnerActivity_MembersInjector implements MembersInjector<MyPartnerActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public MyPartnerActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MyPartnerActivity instance) {
    // A null instance is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory that takes the same two dependencies as the constructor.
   */
  public static MembersInjector<MyPartnerActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new MyPartnerActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
