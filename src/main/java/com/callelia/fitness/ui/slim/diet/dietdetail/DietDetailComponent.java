/*
 * Fragment-scoped Dagger component that injects DietDetailActivity using
 * DietDetailPresenterModule.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import dagger.Component;

@FragmentScoped
@Component(modules = DietDetailPresenterModule.class)
public interface DietDetailComponent {

	void inject(DietDetailActivity dietDetailActivity);

}
