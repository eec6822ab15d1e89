/*
 * Builds a DietDetailComponent from a required DietDetailPresenterModule: call builder(), then
 * dietDetailPresenterModule(...), then build(), and finally inject(...) on the result.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import dagger.internal.MembersInjectors;

public final class DaggerDietDetailComponent implements DietDetailComponent {
  private DaggerDietDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {}

  @Override
  public void inject(DietDetailActivity dietDetailActivity) {
    // Uses Dagger's no-op members injector, so injecting leaves the activity's fields unchanged.
    MembersInjectors.<DietDetailActivity>noOp().injectMembers(dietDetailActivity);
  }

  public static final class Builder {
    private DietDetailPresenterModule dietDetailPresenterModule;

    private Builder() {}

    public DietDetailComponent build() {
      // Calling build() without first passing a module fails here with IllegalStateException.
      if (dietDetailPresenterModule == null) {
        throw new IllegalStateException("dietDetailPresenterModule must be set");
      }
      return new DaggerDietDetailComponent(this);
    }

    public Builder dietDetailPresenterModule(DietDetailPresenterModule dietDetailPresenterModule) {
      // Null is rejected at once, so build() only ever sees a module that was actually set.
      if (dietDetailPresenterModule == null) {
        throw new NullPointerException("dietDetailPresenterModule");
      }
      this.dietDetailPresenterModule = dietDetailPresenterModule;
      return this;
    }
  }
}
