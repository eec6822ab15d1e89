/*
 * Supplies FriendCircleFragment with its dependencies. Base class fields are set through the
 * supertype injector, then communityService and indexService come from their providers, in that
 * order. The providers are stored at construction and read on each injectMembers call, so one
 * injector can serve many fragment instances.
 */
package com.callelia.fitness.business.community.fragment;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendCircleFragment_MembersInjector implements MembersInjector<FriendCircleFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CommunityService> communityServiceProvider;
  private final Provider<IndexService> indexServiceProvider;

  public FriendCircleFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CommunityService> communityServiceProvider,
      Provider<IndexService> indexServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
    this.indexServiceProvider = indexServiceProvider;
  }

  @Override
  public void injectMembers(FriendCircleFragment instance) {
    // A null input throws NullPointerException and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each field takes whatever its provider returns on this call.
    instance.communityService = communityServiceProvider.get();
    instance.indexService = indexServiceProvider.get();
  }

  public static MembersInjector<FriendCircleFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CommunityService> communityServiceProvider,
      Provider<IndexService> indexServiceProvider) {
    return new FriendCircleFragment_MembersInjector(supertypeInjector, communityServiceProvider, indexServiceProvider);
  }
}
