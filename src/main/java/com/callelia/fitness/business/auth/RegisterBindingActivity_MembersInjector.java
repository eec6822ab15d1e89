/*
 * Injects RegisterBindingActivity. injectMembers first lets the BaseActivity injector fill the
 * inherited members, then stores the result of authServiceProvider.get() in the activity's
 * package-visible authService field. Both dependencies come through the constructor or the static
 * create factory, which only wraps them.
 */
package com.callelia.fitness.business.auth;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterBindingActivity_MembersInjector implements MembersInjector<RegisterBindingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<AuthService> authServiceProvider;

  public RegisterBindingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(RegisterBindingActivity instance) {
    // A null target fails at once with a NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<RegisterBindingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    return new RegisterBindingActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
