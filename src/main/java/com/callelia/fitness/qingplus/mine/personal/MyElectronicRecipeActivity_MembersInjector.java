/*
 * Fills the injectable fields of a MyElectronicRecipeActivity. injectMembers first lets the
 * BaseActivity injector set the inherited fields, then sets the activity's mineService from the
 * provider. The static create factory only wraps the two collaborators, which this injector keeps
 * for its whole lifetime.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyElectronicRecipeActivity_MembersInjector implements MembersInjector<MyElectronicRecipeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public MyElectronicRecipeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MyElectronicRecipeActivity instance) {
    // A null instance is rejected here, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, so everything BaseActivity receives is in place before the
    // subclass field is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injectMembers call. Whether each call returns the same
    // MineService depends on how that binding is scoped.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<MyElectronicRecipeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new MyElectronicRecipeActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
