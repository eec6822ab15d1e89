/*
 * Injects UsefulArticleModel's dependencies for Dagger: it runs the supertype's injector, then
 * fills mineService from a provider. create builds an injector from those two dependencies. The
 * constructor's null checks run only when Java assertions are enabled.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsefulArticleModel_MembersInjector implements MembersInjector<UsefulArticleModel> {
  private final MembersInjector<EpoxyModelWithHolder<UsefulArticleModel.UsefulArticleHolder>> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public UsefulArticleModel_MembersInjector(
      MembersInjector<EpoxyModelWithHolder<UsefulArticleModel.UsefulArticleHolder>> supertypeInjector, Provider<MineService> mineServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(UsefulArticleModel instance) {
    // A null instance fails with NullPointerException before any dependency is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first. mineService is then taken from the provider on every
    // injectMembers call.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<UsefulArticleModel> create(
      MembersInjector<EpoxyModelWithHolder<UsefulArticleModel.UsefulArticleHolder>> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new UsefulArticleModel_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
