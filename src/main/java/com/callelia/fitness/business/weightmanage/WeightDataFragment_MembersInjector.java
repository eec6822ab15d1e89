/*
 * Injects the members of WeightDataFragment: a null instance throws NullPointerException, the
 * BaseFragment injector fills the inherited fields first, and then thinService is taken from its
 * provider on each call. The static create method only builds an injector from the two given
 * parts.
 */
package com.callelia.fitness.business.weightmanage;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightDataFragment_MembersInjector implements MembersInjector<WeightDataFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public WeightDataFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(WeightDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled before thinService, so the inherited injection is complete
    // when the fragment's own field is set.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<WeightDataFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new WeightDataFragment_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
