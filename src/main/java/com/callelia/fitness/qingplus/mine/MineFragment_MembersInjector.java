/*
 * A Dagger members injector for MineFragment. injectMembers rejects null, delegates to the
 * injector for BaseFragment's fields, then sets mineService from its provider. create is the
 * factory that builds one from the two dependencies.
 */
package com.callelia.fitness.qingplus.mine;

import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the MineFragment's injected fields: base-class members first, then mineService.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  /**
   * Covers the fields declared on BaseFragment, which this class does not set itself.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public MineFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Fails before touching either injector, so no partial injection happens on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so base-class fields are in place before the subclass field is set.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection. Whether the result is a new MineService depends on the
    // provider's scope.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<MineFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new MineFragment_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
