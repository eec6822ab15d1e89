/*
 * Fills AccountLoginActivity's members for Dagger. create wraps the BaseActivity injector and an
 * AuthService provider, and injectMembers runs the base injection before assigning authService
 * from the provider. The asserts on both dependencies run only when assertions are enabled.
 */
package com.callelia.fitness.qingplus.auth;

import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLoginActivity_MembersInjector implements MembersInjector<AccountLoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;

  public AccountLoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(AccountLoginActivity instance) {
    // Rejects a null activity with a NullPointerException before either dependency is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() on each injection; whether it returns a shared instance depends on the
    // provider's binding.
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<AccountLoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    return new AccountLoginActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
