/*
 * Fills an AllFeedFragment's injected members: first everything BaseFragment declares, through the
 * supertype injector, then communityService from its provider. A null fragment is rejected with
 * NullPointerException before anything is injected. create builds the same injector as the
 * constructor does.
 */
package com.callelia.fitness.business.community.fragment;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllFeedFragment_MembersInjector implements MembersInjector<AllFeedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CommunityService> communityServiceProvider;

  public AllFeedFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(AllFeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's members are filled before communityService, and the provider is asked once
    // per injectMembers call.
    supertypeInjector.injectMembers(instance);
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<AllFeedFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    return new AllFeedFragment_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
