/*
 * Dagger MembersInjector for TopicFeedFragment: the BaseFragment injector runs on the instance
 * first, and then the topicService field is set from the provider. get is called on each
 * injection, so whether fragments share one service depends on the provider's scope.
 */
package com.callelia.fitness.qingplus.home.topic;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.topic.remote.TopicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicFeedFragment_MembersInjector implements MembersInjector<TopicFeedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TopicService> topicServiceProvider;

  public TopicFeedFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TopicService> topicServiceProvider) {
    // These asserts are checked only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert topicServiceProvider != null;
    this.topicServiceProvider = topicServiceProvider;
  }

  @Override
  public void injectMembers(TopicFeedFragment instance) {
    // A null target fails at once with an exception before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.topicService = topicServiceProvider.get();
  }

  public static MembersInjector<TopicFeedFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TopicService> topicServiceProvider) {
    return new TopicFeedFragment_MembersInjector(supertypeInjector, topicServiceProvider);
  }
}
