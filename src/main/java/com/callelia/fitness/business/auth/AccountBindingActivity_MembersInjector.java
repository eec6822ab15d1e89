/*
 * Dagger members injector for AccountBindingActivity, built through create from a base-class
 * injector and an AuthService provider, both stored for later injectMembers calls.
 */
package com.callelia.fitness.business.auth;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the AccountBindingActivity's injected fields: base-class members first, then authService.
 */
public final class AccountBindingActivity_MembersInjector implements MembersInjector<AccountBindingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<AuthService> authServiceProvider;

  public AccountBindingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(AccountBindingActivity instance) {
    // A null instance fails before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether each activity gets a fresh or a shared
    // AuthService depends on the provider's scope.
    instance.authService = authServiceProvider.get();
  }

  /**
   * Does the same as the constructor, as a static factory that returns the interface type.
   */
  public static MembersInjector<AccountBindingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    return new AccountBindingActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
