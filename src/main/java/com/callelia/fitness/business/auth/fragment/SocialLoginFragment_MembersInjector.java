/*
 * Fills a SocialLoginFragment's injected fields. It injects the BaseFragment members first, then
 * sets authService and thinService from their providers on every call.
 */
package com.callelia.fitness.business.auth.fragment;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialLoginFragment_MembersInjector
    implements MembersInjector<SocialLoginFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<ThinService> thinServiceProvider;

  public SocialLoginFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthService> authServiceProvider,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(SocialLoginFragment instance) {
    // A null instance fails at once with a clear message instead of later, at a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are injected before this class's own two fields.
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that takes the same three dependencies as the constructor.
   */
  public static MembersInjector<SocialLoginFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthService> authServiceProvider,
      Provider<ThinService> thinServiceProvider) {
    return new SocialLoginFragment_MembersInjector(
        supertypeInjector, authServiceProvider, thinServiceProvider);
  }
}
