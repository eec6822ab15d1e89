/*
 * Fills in the injected members of a UsefulArticleModel. injectMembers first runs the injector for
 * the EpoxyModelWithHolder supertype and then sets the model's mineService, so inherited fields
 * are set before this subclass's field. Both collaborators sit in final fields and are reused for
 * every instance injected. create is a static shortcut that only calls the constructor.
 */
package com.callelia.fitness.business.recommend.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsefulArticleModel_MembersInjector
    implements MembersInjector<UsefulArticleModel> {
  private final MembersInjector<EpoxyModelWithHolder<UsefulArticleModel.UsefulArticleHolder>> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public UsefulArticleModel_MembersInjector(
      MembersInjector<EpoxyModelWithHolder<UsefulArticleModel.UsefulArticleHolder>> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(UsefulArticleModel instance) {
    // A null instance fails at once with NullPointerException, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called once for each injection; whether it returns a shared MineService depends on
    // how the provider is bound.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<UsefulArticleModel> create(
      MembersInjector<EpoxyModelWithHolder<UsefulArticleModel.UsefulArticleHolder>> supertypeInjector, 
      Provider<MineService> mineServiceProvider) {
    return new UsefulArticleModel_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
