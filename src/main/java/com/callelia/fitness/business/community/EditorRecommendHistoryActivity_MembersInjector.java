/*
 * Fills EditorRecommendHistoryActivity's injected members the same way as the comment screen's
 * injector: after rejecting a null instance, it runs the BaseActivity injector for inherited
 * members and then sets communityService from its provider. The static create method only wraps
 * the constructor.
 */
package com.callelia.fitness.business.community;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorRecommendHistoryActivity_MembersInjector implements MembersInjector<EditorRecommendHistoryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CommunityService> communityServiceProvider;

  public EditorRecommendHistoryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(EditorRecommendHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype pass runs first, so BaseActivity's members are in place before this class's
    // own field is set.
    supertypeInjector.injectMembers(instance);
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<EditorRecommendHistoryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    return new EditorRecommendHistoryActivity_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
