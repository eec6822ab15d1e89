/*
 * Builds DietDetailPresenter instances for Dagger. Each get call pulls a plan model and a view
 * from their providers, passes them to the constructor, then runs the members injector on the new
 * object before returning it. The constructor checks for null providers only when assertions are
 * enabled.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import com.callelia.fitness.db.DietPlanModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DietDetailPresenter_Factory implements Factory<DietDetailPresenter> {
  private final MembersInjector<DietDetailPresenter> membersInjector;
  private final Provider<DietPlanModel> dietPlanModelProvider;
  private final Provider<DietDetailContract.View> dietDetailViewProvider;

  public DietDetailPresenter_Factory(MembersInjector<DietDetailPresenter> membersInjector,
      Provider<DietPlanModel> dietPlanModelProvider,
      Provider<DietDetailContract.View> dietDetailViewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dietPlanModelProvider != null;
    this.dietPlanModelProvider = dietPlanModelProvider;
    assert dietDetailViewProvider != null;
    this.dietDetailViewProvider = dietDetailViewProvider;
  }

  @Override
  public DietDetailPresenter get() {
    // Constructor injection comes first, so the field or method injection done by injectMembers
    // works on a fully constructed presenter.
    DietDetailPresenter instance =
        new DietDetailPresenter(dietPlanModelProvider.get(), dietDetailViewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the three dependencies in a new factory.
   */
  public static Factory<DietDetailPresenter> create(
      MembersInjector<DietDetailPresenter> membersInjector,
      Provider<DietPlanModel> dietPlanModelProvider,
      Provider<DietDetailContract.View> dietDetailViewProvider) {
    return new DietDetailPresenter_Factory(
        membersInjector, dietPlanModelProvider, dietDetailViewProvider);
  }
}
