/*
 * Fills a FocusFeedFragment's injected fields. It first runs the BaseFragment injector, then sets
 * the package-visible mineService field from its provider. create builds the same object as the
 * constructor.
 */
package com.callelia.fitness.qingplus.mine.focus;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FocusFeedFragment_MembersInjector
    implements MembersInjector<FocusFeedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public FocusFeedFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null argument is stored
    // as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(FocusFeedFragment instance) {
    // A null fragment fails at once with an explicit message, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<FocusFeedFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new FocusFeedFragment_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
