/*
 * Dagger member injector for SportRecordListFragment. injectMembers first lets the BaseFragment
 * injector fill the inherited fields, then sets sportManageService from its provider. create is
 * the factory that builds the injector from those two dependencies.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.fragment;

import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportRecordListFragment_MembersInjector implements MembersInjector<SportRecordListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SportManageService> sportManageServiceProvider;

  public SportRecordListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SportManageService> sportManageServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.sportManageServiceProvider = sportManageServiceProvider;
  }

  @Override
  public void injectMembers(SportRecordListFragment instance) {
    // A null target is rejected with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection; whether it returns a shared instance depends on the
    // provider.
    instance.sportManageService = sportManageServiceProvider.get();
  }

  public static MembersInjector<SportRecordListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SportManageService> sportManageServiceProvider) {
    return new SportRecordListFragment_MembersInjector(
        supertypeInjector, sportManageServiceProvider);
  }
}
