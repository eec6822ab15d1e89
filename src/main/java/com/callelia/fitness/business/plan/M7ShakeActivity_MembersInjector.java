/*
 * Implements Dagger's MembersInjector for M7ShakeActivity. It first runs the BaseActivity injector
 * so inherited fields are filled, then sets thinService from its provider. create() is a static
 * factory for the same object.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7ShakeActivity_MembersInjector implements MembersInjector<M7ShakeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public M7ShakeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(M7ShakeActivity instance) {
    // A null instance is rejected at once rather than failing partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection, so whether instances are shared depends on its
    // scope.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<M7ShakeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new M7ShakeActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
