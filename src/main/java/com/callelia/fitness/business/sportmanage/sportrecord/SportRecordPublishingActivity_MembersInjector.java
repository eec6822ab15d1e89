/*
 * Fills SportRecordPublishingActivity's injected members. It first runs the BaseActivity injector
 * on the same instance, then sets sportManageService from its provider. create is a factory that
 * takes the same two dependencies as the constructor.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportRecordPublishingActivity_MembersInjector implements MembersInjector<SportRecordPublishingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SportManageService> sportManageServiceProvider;

  public SportRecordPublishingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportManageService> sportManageServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.sportManageServiceProvider = sportManageServiceProvider;
  }

  @Override
  public void injectMembers(SportRecordPublishingActivity instance) {
    // A null instance is rejected before any field is touched, so nothing is left partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are filled first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.sportManageService = sportManageServiceProvider.get();
  }

  public static MembersInjector<SportRecordPublishingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SportManageService> sportManageServiceProvider) {
    return new SportRecordPublishingActivity_MembersInjector(
        supertypeInjector, sportManageServiceProvider);
  }
}
