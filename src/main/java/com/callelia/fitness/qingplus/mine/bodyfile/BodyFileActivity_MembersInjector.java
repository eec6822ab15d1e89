/*
 * Sets BodyFileActivity's injected field. injectMembers first runs the BaseActivity injector for
 * the inherited fields, then assigns mineService from its provider. create is a static factory
 * taking the same two dependencies.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyFileActivity_MembersInjector implements MembersInjector<BodyFileActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public BodyFileActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(BodyFileActivity instance) {
    // A null instance fails here, with a clear message, before any injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get per call, so each injection receives what the provider's binding supplies at that
    // moment.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<BodyFileActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new BodyFileActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
