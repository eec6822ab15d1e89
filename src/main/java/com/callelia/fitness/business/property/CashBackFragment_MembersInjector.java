/*
 * Fills a CashBackFragment's injected fields in two stages: the BaseFragment-level fields through
 * the supertype injector, then mineService and authService from their providers. Instances come
 * from the static create factory, which only stores the three collaborators it is given.
 */
package com.callelia.fitness.business.property;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashBackFragment_MembersInjector
    implements MembersInjector<CashBackFragment> {
  /**
   * Handles the fields declared on BaseFragment, so this class only has to assign the two fields
   * CashBackFragment adds.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public CashBackFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider, Provider<AuthService> authServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(CashBackFragment instance) {
    // Fails at once with a clear message instead of letting the supertype injector or the field
    // writes fail on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before the subclass fields, so supertype injection finishes before the
    // subclass's own values are assigned.
    supertypeInjector.injectMembers(instance);
    // Each value is taken from its provider's get() when injection runs, not when this injector is
    // built.
    instance.mineService = mineServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }

  public static MembersInjector<CashBackFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider,
      Provider<AuthService> authServiceProvider) {
    return new CashBackFragment_MembersInjector(supertypeInjector, mineServiceProvider, authServiceProvider);
  }
}
