/*
 * Injects PerfectInfoActivity's fields: injectMembers first runs the BaseActivity injector for
 * inherited fields, then sets mineService from its provider, calling get() on each injection. A
 * null instance throws NullPointerException, while the constructor's asserts check the arguments
 * only when assertions are enabled.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectInfoActivity_MembersInjector implements MembersInjector<PerfectInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public PerfectInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(PerfectInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Writes the field directly, so mineService must stay non-private and visible in this package.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<PerfectInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new PerfectInfoActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
