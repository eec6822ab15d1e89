/*
 * Fills the injected MineService field of PartnerFindFragment1 from a provider, after running the
 * injector for the BaseFragment supertype. create is a static factory equivalent to the
 * constructor, and injectMembers rejects null with a NullPointerException before either step.
 */
package com.callelia.fitness.business.partner.fragment;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerFindFragment1_MembersInjector implements MembersInjector<PartnerFindFragment1> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public PartnerFindFragment1_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(PartnerFindFragment1 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own, and the provider is queried once per
    // injectMembers call.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<PartnerFindFragment1> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new PartnerFindFragment1_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
