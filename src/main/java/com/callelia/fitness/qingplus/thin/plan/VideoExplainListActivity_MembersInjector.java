/*
 * Fills VideoExplainListActivity's injected field for Dagger. injectMembers first runs
 * BaseActivity's injector, so the inherited fields are set, and then assigns thinService from its
 * provider. Provider.get is called on each injection, so whether instances are shared depends on
 * that provider. create is a static factory that calls the constructor.
 */
package com.callelia.fitness.qingplus.thin.plan;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoExplainListActivity_MembersInjector implements MembersInjector<VideoExplainListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public VideoExplainListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(VideoExplainListActivity instance) {
    // A null activity is rejected with an explicit message before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<VideoExplainListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new VideoExplainListActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
