/*
 * Fills the injectable fields of a MyQingActivitesActivity. injectMembers lets the BaseActivity
 * injector set the inherited fields first, then assigns mineService, which the activity's loadData
 * depends on. create is a plain factory around the same two collaborators.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyQingActivitesActivity_MembersInjector implements MembersInjector<MyQingActivitesActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public MyQingActivitesActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MyQingActivitesActivity instance) {
    // A null target is refused before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, so the subclass field is set only after BaseActivity's own
    // injection.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each call; whether the same service comes back depends on the
    // provider's scope.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<MyQingActivitesActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new MyQingActivitesActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
