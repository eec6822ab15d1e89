/*
 * Dagger member injector for SocialLoginFragment. injectMembers first runs the BaseFragment
 * injector for inherited fields, then sets authService from its provider, so the fragment's own
 * field is filled last.
 */
package com.callelia.fitness.qingplus.auth.fragment;

import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialLoginFragment_MembersInjector implements MembersInjector<SocialLoginFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;

  public SocialLoginFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(SocialLoginFragment instance) {
    // A null instance is rejected before any injection happens. The constructor's asserts check
    // only when Java assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<SocialLoginFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthService> authServiceProvider) {
    return new SocialLoginFragment_MembersInjector(supertypeInjector, authServiceProvider);
  }
}
