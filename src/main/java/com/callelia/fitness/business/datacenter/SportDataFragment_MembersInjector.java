/*
 * Performs Dagger member injection for SportDataFragment: injectMembers rejects a null instance
 * with NullPointerException, lets the BaseFragment injector fill the inherited fields, and then
 * sets thinService from its provider. create is a static factory taking the same two dependencies
 * as the constructor.
 */
package com.callelia.fitness.business.datacenter;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportDataFragment_MembersInjector
    implements MembersInjector<SportDataFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public SportDataFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(SportDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the BaseFragment state exists before thinService is
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<SportDataFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new SportDataFragment_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
