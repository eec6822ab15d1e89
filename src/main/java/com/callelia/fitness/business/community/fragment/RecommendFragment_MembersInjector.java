/*
 * Fills a RecommendFragment's injected fields: the BaseFragment injector runs first, then
 * communityService is taken from its provider. A null instance is rejected with
 * NullPointerException before any field is set.
 */
package com.callelia.fitness.business.community.fragment;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector
    implements MembersInjector<RecommendFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CommunityService> communityServiceProvider;

  public RecommendFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether fragments share one service depends on the
    // provider's scope.
    instance.communityService = communityServiceProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<RecommendFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    return new RecommendFragment_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
