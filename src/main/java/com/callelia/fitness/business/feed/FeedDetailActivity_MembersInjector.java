/*
 * Fills the injectable fields of a FeedDetailActivity. injectMembers first runs the BaseActivity
 * injector so inherited fields are set, then asks each provider for a MineService and a
 * CommunityService and assigns them straight to the activity's fields. create only wraps the three
 * dependencies in a new injector. The providers are stored and queried on every injectMembers
 * call, so whether the same service instance is reused depends on each Provider.
 */
package com.callelia.fitness.business.feed;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedDetailActivity_MembersInjector implements MembersInjector<FeedDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;
  private final Provider<CommunityService> communityServiceProvider;

  public FeedDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider,
      Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(FeedDetailActivity instance) {
    // A null activity fails at once, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector runs first, so inherited fields are filled before this class's own
    // two fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<FeedDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider,
      Provider<CommunityService> communityServiceProvider) {
    return new FeedDetailActivity_MembersInjector(
        supertypeInjector, mineServiceProvider, communityServiceProvider);
  }
}
