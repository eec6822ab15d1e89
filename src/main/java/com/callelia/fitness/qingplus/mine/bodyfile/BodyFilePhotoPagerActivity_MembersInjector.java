/*
 * Dagger injector that runs the BaseActivity injector first, then sets mineService from its
 * provider, and rejects a null instance with NullPointerException.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyFilePhotoPagerActivity_MembersInjector implements MembersInjector<BodyFilePhotoPagerActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public BodyFilePhotoPagerActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(BodyFilePhotoPagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, so they are ready when the
    // activity's own field is set.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory that takes the same two arguments as the constructor.
   */
  public static MembersInjector<BodyFilePhotoPagerActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new BodyFilePhotoPagerActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
