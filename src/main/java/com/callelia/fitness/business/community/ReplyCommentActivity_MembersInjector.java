/*
 * Fills ReplyCommentActivity's injected fields. injectMembers runs the BaseActivity injector first
 * and then sets communityService from its provider; create builds the injector from the two
 * sources.
 */
package com.callelia.fitness.business.community;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyCommentActivity_MembersInjector implements MembersInjector<ReplyCommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CommunityService> communityServiceProvider;

  public ReplyCommentActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.communityServiceProvider = communityServiceProvider;
  }

  @Override
  public void injectMembers(ReplyCommentActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.communityService = communityServiceProvider.get();
  }

  public static MembersInjector<ReplyCommentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommunityService> communityServiceProvider) {
    return new ReplyCommentActivity_MembersInjector(supertypeInjector, communityServiceProvider);
  }
}
