/*
 * Dagger MembersInjector for TopicDetailActivity: it first runs the BaseActivity injector on the
 * instance, then sets its topicService field from the provider. The provider's get is called on
 * every injection, so whether the same service is reused depends on how the provider is scoped.
 */
package com.callelia.fitness.qingplus.home.topic;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.topic.remote.TopicService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TopicService> topicServiceProvider;

  public TopicDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TopicService> topicServiceProvider) {
    // These asserts are checked only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert topicServiceProvider != null;
    this.topicServiceProvider = topicServiceProvider;
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    // A null target fails at once with an exception before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.topicService = topicServiceProvider.get();
  }

  public static MembersInjector<TopicDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TopicService> topicServiceProvider) {
    return new TopicDetailActivity_MembersInjector(supertypeInjector, topicServiceProvider);
  }
}
