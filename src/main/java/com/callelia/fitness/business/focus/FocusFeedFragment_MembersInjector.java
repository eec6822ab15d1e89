/*
 * Dagger members injector for FocusFeedFragment. It lets the BaseFragment injector fill the
 * inherited members, then sets mineService from its provider.
 */
package com.callelia.fitness.business.focus;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FocusFeedFragment_MembersInjector implements MembersInjector<FocusFeedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public FocusFeedFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(FocusFeedFragment instance) {
    // A null instance fails at once with a clear message, before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<FocusFeedFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {  
      return new FocusFeedFragment_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
