/*
 * Fills a topic detail activity's injected fields: the supertype injector runs first for
 * base-class fields, then topicService is taken from its provider.
 */
package com.callelia.fitness.business.topic;

import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TopicService> topicServiceProvider;

  public TopicDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TopicService> topicServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.topicServiceProvider = topicServiceProvider;
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    // A null target fails at once with an exception instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get on each injection, so whether instances share one service depends on the provider.
    instance.topicService = topicServiceProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<TopicDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TopicService> topicServiceProvider) {
    return new TopicDetailActivity_MembersInjector(supertypeInjector, topicServiceProvider);
  }
}
