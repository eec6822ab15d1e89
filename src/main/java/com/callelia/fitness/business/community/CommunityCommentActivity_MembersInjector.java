/*
 * Fills CommunityCommentActivity's injected members. injectMembers rejects a null instance, runs
 * the BaseActivity injector first so inherited members are set, and then assigns communityService
 * from its provider. The static create method only wraps the constructor.
 */
package com.callelia.fitness.business.community;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityCommentActivity_MembersInjector implements MembersInjector<CommunityCommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CommunityService> communityServiceProvider;

  public CommunityCommentActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(CommunityCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the activity gets a shared service depends on
    // the provider's binding.
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<CommunityCommentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    return new CommunityCommentActivity_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
