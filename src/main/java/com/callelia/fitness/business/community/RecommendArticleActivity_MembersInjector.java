/*
 * Fills the injected fields of a RecommendArticleActivity. The base activity's members are
 * injected first by the supertype injector, then communityService is taken from its provider.
 * create is the factory that pairs the two.
 */
package com.callelia.fitness.business.community;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendArticleActivity_MembersInjector implements MembersInjector<RecommendArticleActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CommunityService> communityServiceProvider;

  public RecommendArticleActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(RecommendArticleActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether it returns a shared instance depends on how the
    // provider is bound.
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<RecommendArticleActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    return new RecommendArticleActivity_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
