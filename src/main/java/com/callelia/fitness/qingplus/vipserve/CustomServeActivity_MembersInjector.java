/*
 * Injects a CustomServeActivity with Dagger: injectMembers first runs the BaseActivity injector,
 * then sets vipServeService from its provider, so base-class fields are filled before the subclass
 * field. The static create method builds the same injector as the constructor.
 */
package com.callelia.fitness.qingplus.vipserve;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomServeActivity_MembersInjector implements MembersInjector<CustomServeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<VipServeService> vipServeServiceProvider;

  public CustomServeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(CustomServeActivity instance) {
    // A null target fails here before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether instances are shared depends on its scope.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<CustomServeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new CustomServeActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
