/*
 * Fills BodyFileAddPhotoActivity's injected fields. It first hands the instance to the
 * BaseActivity injector, then sets mineService from its provider.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyFileAddPhotoActivity_MembersInjector
    implements MembersInjector<BodyFileAddPhotoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public BodyFileAddPhotoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(BodyFileAddPhotoActivity instance) {
    // Fails fast on a null instance, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so base-class fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<BodyFileAddPhotoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new BodyFileAddPhotoActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
