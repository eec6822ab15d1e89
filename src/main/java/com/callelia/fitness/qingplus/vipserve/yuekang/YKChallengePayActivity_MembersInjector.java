/*
 * Fills the injected fields of a YKChallengePayActivity. The BaseActivity injector handles
 * inherited members first, then vipServeService is taken from its Provider. create just wraps the
 * two collaborators in a new injector.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YKChallengePayActivity_MembersInjector implements MembersInjector<YKChallengePayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<VipServeService> vipServeServiceProvider;

  public YKChallengePayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(YKChallengePayActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go first, so BaseActivity members are ready before this class's own field
    // is set.
    supertypeInjector.injectMembers(instance);
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<YKChallengePayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new YKChallengePayActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
