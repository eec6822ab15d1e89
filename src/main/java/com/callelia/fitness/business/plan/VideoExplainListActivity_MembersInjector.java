/*
 * Dagger members injector for VideoExplainListActivity. injectMembers rejects a null instance,
 * runs the BaseActivity injector first so the inherited fields are set, and then fills thinService
 * from its provider. create is a static factory for the same constructor.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoExplainListActivity_MembersInjector
    implements MembersInjector<VideoExplainListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public VideoExplainListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(VideoExplainListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first, then the one field declared in the subclass.
    supertypeInjector.injectMembers(instance);
    // Provider get is called on every injection; whether it returns a shared instance depends on
    // how the provider is bound.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<VideoExplainListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new VideoExplainListActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
