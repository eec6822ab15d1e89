/*
 * Fills an M7OrderProcessActivity's injected members. It runs the BaseActivity injector first and
 * then assigns thinService from its provider. create builds the same injector from the two
 * dependencies.
 */
package com.callelia.fitness.business.m7exercise.activity;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7OrderProcessActivity_MembersInjector implements MembersInjector<M7OrderProcessActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public M7OrderProcessActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(M7OrderProcessActivity instance) {
    // A null instance is rejected with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Calls the provider on every injection; whether the instance is shared depends on how the
    // provider was built.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<M7OrderProcessActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new M7OrderProcessActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
