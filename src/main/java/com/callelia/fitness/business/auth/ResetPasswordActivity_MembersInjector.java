/*
 * Fills ResetPasswordActivity's injected members for Dagger. injectMembers first runs the
 * BaseActivity injector on the instance, then sets authService from its provider, so base-class
 * members are filled before the subclass field. A null instance throws NullPointerException before
 * either injector or provider is used.
 */
package com.callelia.fitness.business.auth;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector
    implements MembersInjector<ResetPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;

  public ResetPasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
  }

  /**
   * Static factory equal to the constructor; the injector and provider are only stored until
   * injectMembers runs.
   */
  public static MembersInjector<ResetPasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    return new ResetPasswordActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
