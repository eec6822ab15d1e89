/*
 * Injects ThinPlanFragment: injectMembers runs the BaseFragment injector first, so inherited
 * fields are filled, and then sets mainService from its provider. A null instance throws
 * NullPointerException before anything is injected. create is a plain factory taking the two
 * dependencies.
 */
package com.callelia.fitness.qingplus.thin;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.remote.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThinPlanFragment_MembersInjector implements MembersInjector<ThinPlanFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MainService> mainServiceProvider;

  public ThinPlanFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MainService> mainServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public void injectMembers(ThinPlanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection; whether this yields a new or a shared MainService depends on
    // the provider's binding.
    instance.mainService = mainServiceProvider.get();
  }

  public static MembersInjector<ThinPlanFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MainService> mainServiceProvider) {
    return new ThinPlanFragment_MembersInjector(supertypeInjector, mainServiceProvider);
  }
}
