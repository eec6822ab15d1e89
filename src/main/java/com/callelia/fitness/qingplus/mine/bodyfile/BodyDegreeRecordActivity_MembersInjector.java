/*
 * Sets BodyDegreeRecordActivity's injected field. injectMembers first lets the BaseActivity
 * injector fill the inherited fields, then assigns mineService from its provider. create is a
 * static factory that takes the same two dependencies.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyDegreeRecordActivity_MembersInjector
    implements MembersInjector<BodyDegreeRecordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public BodyDegreeRecordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(BodyDegreeRecordActivity instance) {
    // Rejects null up front, so the error names the cause instead of failing inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, matching the order the class hierarchy declares them.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so every injection gets whatever instance its binding
    // supplies.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<BodyDegreeRecordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new BodyDegreeRecordActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
