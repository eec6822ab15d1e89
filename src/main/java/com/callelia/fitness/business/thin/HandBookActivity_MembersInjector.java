/*
 * Injects a HandBookActivity by first running the BaseActivity injector and then assigning
 * thinService from its provider.
 */
package com.callelia.fitness.business.thin;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandBookActivity_MembersInjector
    implements MembersInjector<HandBookActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public HandBookActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(HandBookActivity instance) {
    // A null instance fails fast instead of failing during base injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A value is fetched from the provider on each injection, after the base class members are
    // filled.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<HandBookActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new HandBookActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
