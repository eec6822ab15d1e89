/*
 * Injects a DietDataFragment by first running the BaseFragment injector on the same instance and
 * then filling thinService from its provider. Base-class members are therefore set before the
 * fragment's own. A null instance throws NullPointerException, and create only wraps the two
 * dependencies in a new injector.
 */
package com.callelia.fitness.business.datacenter;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietDataFragment_MembersInjector implements MembersInjector<DietDataFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public DietDataFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(DietDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get runs on every injection; whether it returns a shared ThinService depends on the
    // provider's binding.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<DietDataFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new DietDataFragment_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
