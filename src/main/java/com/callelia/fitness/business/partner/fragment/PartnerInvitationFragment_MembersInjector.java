/*
 * Injects MineService into PartnerInvitationFragment after delegating the BaseFragment fields to
 * the supertype injector; create is a static shortcut for the constructor. Passing null to
 * injectMembers throws NullPointerException before either injector runs.
 */
package com.callelia.fitness.business.partner.fragment;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerInvitationFragment_MembersInjector implements MembersInjector<PartnerInvitationFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public PartnerInvitationFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(PartnerInvitationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The value is assigned straight to the field, so mineService must be accessible from this
    // package; get() is called once per injection.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<PartnerInvitationFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new PartnerInvitationFragment_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
