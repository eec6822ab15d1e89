/*
 * Fills the injected fields of a HandBookActivity for Dagger. It injects BaseActivity's fields
 * through the supertype injector first, then sets thinService from its provider. The constructor
 * and create only store the two collaborators, and injectMembers asks the provider again on every
 * call.
 */
package com.callelia.fitness.qingplus.thin;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandBookActivity_MembersInjector implements MembersInjector<HandBookActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public HandBookActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    // These checks run only when assertions are enabled, so otherwise a null provider gets through
    // here and fails only when injectMembers is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(HandBookActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<HandBookActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new HandBookActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
