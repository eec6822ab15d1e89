/*
 * Fills a FeedQuickReplyActivity's injected members. The BaseActivity members go in first through
 * the supertype injector, then communityService from its provider. A null instance is rejected
 * with NullPointerException before anything is injected.
 */
package com.callelia.fitness.business.community;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedQuickReplyActivity_MembersInjector implements MembersInjector<FeedQuickReplyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CommunityService> communityServiceProvider;

  public FeedQuickReplyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(FeedQuickReplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so the base class is filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<FeedQuickReplyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    // Neither argument is checked here; a null one fails only when injectMembers runs.
    return new FeedQuickReplyActivity_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
