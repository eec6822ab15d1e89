/*
 * Dagger members injector for MobileBindingActivity. It first runs the BaseActivity injector on
 * the instance, then sets authService from its provider, so base-class fields are filled before
 * the subclass field.
 */
package com.callelia.fitness.qingplus.auth;

import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindingActivity_MembersInjector implements MembersInjector<MobileBindingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;

  public MobileBindingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    // Java assertions only check this when enabled with -ea; otherwise a null provider is stored
    // and fails later on use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(MobileBindingActivity instance) {
    // A null instance is rejected at once instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<MobileBindingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    return new MobileBindingActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
