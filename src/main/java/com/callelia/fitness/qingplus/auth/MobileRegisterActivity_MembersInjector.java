/*
 * Dagger members injector for MobileRegisterActivity. It first applies the BaseActivity injector,
 * then assigns authService from its provider, calling get once per injectMembers call.
 */
package com.callelia.fitness.qingplus.auth;

import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileRegisterActivity_MembersInjector implements MembersInjector<MobileRegisterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;

  public MobileRegisterActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(MobileRegisterActivity instance) {
    // A null instance is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, so superclass state is in place before the subclass field is
    // set.
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<MobileRegisterActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider) {  
      return new MobileRegisterActivity_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
