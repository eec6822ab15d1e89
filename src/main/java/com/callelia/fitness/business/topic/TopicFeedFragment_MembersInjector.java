/*
 * Fills a topic feed fragment's injected fields: the supertype injector runs first for base-class
 * fields, then topicService is taken from its provider.
 */
package com.callelia.fitness.business.topic;

import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicFeedFragment_MembersInjector implements MembersInjector<TopicFeedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TopicService> topicServiceProvider;

  public TopicFeedFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TopicService> topicServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.topicServiceProvider = topicServiceProvider;
  }

  @Override
  public void injectMembers(TopicFeedFragment instance) {
    // A null target fails at once with an exception instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get on each injection, so whether fragments share one service depends on the provider.
    instance.topicService = topicServiceProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<TopicFeedFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TopicService> topicServiceProvider) {
    return new TopicFeedFragment_MembersInjector(supertypeInjector, topicServiceProvider);
  }
}
