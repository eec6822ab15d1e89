/*
 * Fills the two injected service fields of a PasswordLoginFragment, running the BaseFragment
 * injector first and then taking each service from its provider. The static create method wraps
 * the three collaborators in a new injector.
 */
package com.callelia.fitness.business.auth.fragment;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordLoginFragment_MembersInjector implements MembersInjector<PasswordLoginFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<ThinService> thinServiceProvider;

  public PasswordLoginFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthService> authServiceProvider, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.authServiceProvider = authServiceProvider;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(PasswordLoginFragment instance) {
    // A null instance fails at once with NullPointerException, before the supertype injector or
    // either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so the base fields are set before the fragment's own
    // services.
    supertypeInjector.injectMembers(instance);
    instance.authService = authServiceProvider.get();
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<PasswordLoginFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AuthService> authServiceProvider, Provider<ThinService> thinServiceProvider) {
    return new PasswordLoginFragment_MembersInjector(supertypeInjector, authServiceProvider,
        thinServiceProvider);
  }
}
