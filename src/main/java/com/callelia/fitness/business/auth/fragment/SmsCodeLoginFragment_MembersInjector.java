/*
 * Sets the two @Inject service fields of SmsCodeLoginFragment from providers. It first passes the
 * instance to the BaseFragment injector so the inherited members are injected first. create is a
 * static factory that passes its three arguments straight to the constructor.
 */
package com.callelia.fitness.business.auth.fragment;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsCodeLoginFragment_MembersInjector implements MembersInjector<SmsCodeLoginFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<ThinService> thinServiceProvider;

  public SmsCodeLoginFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthService> authServiceProvider,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(SmsCodeLoginFragment instance) {
    // A null instance fails at once with a NullPointerException, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the providers again, so the instance gets whatever they supply
    // at that moment.
    instance.authService = authServiceProvider.get();
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<SmsCodeLoginFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthService> authServiceProvider,
      Provider<ThinService> thinServiceProvider) {
    return new SmsCodeLoginFragment_MembersInjector(
        supertypeInjector, authServiceProvider, thinServiceProvider);
  }
}
