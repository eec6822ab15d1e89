/*
 * Dagger module that takes the view and plan at construction and supplies them to the presenter's
 * injected constructor, with each provider returning the same stored instance on every call.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import com.callelia.fitness.db.DietPlanModel;

import dagger.Provides;

@dagger.Module
public class DietDetailPresenterModule {

    private final DietDetailContract.View mView;
    private final DietPlanModel mDietPlan;

    public DietDetailPresenterModule(DietDetailContract.View view, DietPlanModel dietPlanModel) {

        mView = view;
        mDietPlan = dietPlanModel;
    }

    @Provides
    DietDetailContract.View provideDietDetailContractView() {

        return mView;
    }

    @Provides
    DietPlanModel provideDietPlan() {

        return mDietPlan;
    }

}
