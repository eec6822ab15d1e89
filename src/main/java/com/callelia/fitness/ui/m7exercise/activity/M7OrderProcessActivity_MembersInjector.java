/*
 * Fills the injectable members of an M7OrderProcessActivity. The BaseActivity injector runs first
 * for inherited members, then the activity's thinService field is set from its provider; create
 * and the constructor only store the two collaborators.
 */
package com.callelia.fitness.ui.m7exercise.activity;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7OrderProcessActivity_MembersInjector implements MembersInjector<M7OrderProcessActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public M7OrderProcessActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    // Java assert checks run only when assertions are enabled, so without them a null argument is
    // stored and only fails later at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(M7OrderProcessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injection; whether that yields a fresh ThinService depends
    // on how the provider is bound.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<M7OrderProcessActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new M7OrderProcessActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
