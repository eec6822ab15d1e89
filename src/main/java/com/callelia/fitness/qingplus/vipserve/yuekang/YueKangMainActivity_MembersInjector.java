/*
 * Fills YueKangMainActivity's injected field. injectMembers rejects a null instance and lets the
 * BaseActivity injector fill inherited members first. It then takes a VipServeService from its
 * provider. Whether activities share one service depends on the provider's scope. create is a
 * static factory over the constructor.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YueKangMainActivity_MembersInjector implements MembersInjector<YueKangMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Asked for an instance on every injectMembers call.
   */
  private final Provider<VipServeService> vipServeServiceProvider;

  public YueKangMainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YueKangMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<YueKangMainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new YueKangMainActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
