/*
 * Dagger injector for ThinFragment: it runs the BaseFragment injector first, then sets the
 * mainService field from its provider.
 */
package com.callelia.fitness.qingplus.thin;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.remote.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThinFragment_MembersInjector implements MembersInjector<ThinFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MainService> mainServiceProvider;

  public ThinFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MainService> mainServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public void injectMembers(ThinFragment instance) {
    // Rejecting null here gives a clear message instead of a failure inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether each call returns a fresh or a shared
    // MainService depends on the scope of its binding.
    instance.mainService = mainServiceProvider.get();
  }

  public static MembersInjector<ThinFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MainService> mainServiceProvider) {
    return new ThinFragment_MembersInjector(supertypeInjector, mainServiceProvider);
  }
}
