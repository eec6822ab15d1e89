/*
 * Fills in PersonalInfoActivity's injected fields. injectMembers rejects null, runs the
 * BaseActivity injector, then sets mineService from its provider; create is a static factory for
 * the same object.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoActivity_MembersInjector implements MembersInjector<PersonalInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public PersonalInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, so inherited members are ready before this class's
    // field is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection; whether it returns a shared instance is up to
    // the provider.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<PersonalInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new PersonalInfoActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
