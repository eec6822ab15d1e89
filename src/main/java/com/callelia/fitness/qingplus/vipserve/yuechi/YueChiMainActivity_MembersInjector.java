/*
 * Fills a YueChiMainActivity's injected fields: injectMembers rejects a null instance, runs the
 * BaseActivity injector first so inherited fields are set, then assigns vipServeService from its
 * provider.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YueChiMainActivity_MembersInjector implements MembersInjector<YueChiMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public YueChiMainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YueChiMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each call, so each injected activity receives whatever instance it
    // supplies then.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  /**
   * Static factory that wraps the constructor with the same two arguments.
   */
  public static MembersInjector<YueChiMainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new YueChiMainActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
