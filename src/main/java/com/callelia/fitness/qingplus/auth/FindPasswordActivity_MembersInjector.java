/*
 * Dagger members injector for FindPasswordActivity. injectMembers first runs the BaseActivity
 * injector, then sets authService from its provider. create builds an instance from both.
 */
package com.callelia.fitness.qingplus.auth;

import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordActivity_MembersInjector implements MembersInjector<FindPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;

  public FindPasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    // These checks only fire when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(FindPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so each activity gets whatever instance it
    // supplies.
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<FindPasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {  
      return new FindPasswordActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
