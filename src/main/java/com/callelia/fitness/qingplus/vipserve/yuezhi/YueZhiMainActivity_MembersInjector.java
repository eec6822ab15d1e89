/*
 * Injects a YueZhiMainActivity in two steps: the BaseActivity injector fills the inherited
 * members, then the vipServeService field receives a value from its provider. Both collaborators
 * come in through the constructor or create and are kept for every later call.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: base-class members first, then vipServeService.
 */
public final class YueZhiMainActivity_MembersInjector implements MembersInjector<YueZhiMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public YueZhiMainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YueZhiMainActivity instance) {
    // Rejects null before any injection, so nothing is half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first; the subclass field is assigned only after that call returns
    // without error.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether instances share one service depends on
    // how the provider was bound.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, returning the injector under its interface type.
   */
  public static MembersInjector<YueZhiMainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new YueZhiMainActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
