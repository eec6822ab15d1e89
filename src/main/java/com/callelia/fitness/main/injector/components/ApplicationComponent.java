/*
 * Singleton Dagger component built from ApplicationModule; it injects BaseFragmentActivity
 * instances and exposes the application Context and IDietService, so dependent components such as
 * ActivityComponent can use them.
 */
package com.callelia.fitness.main.injector.components;

import android.content.Context;

import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.main.injector.modules.ApplicationModule;
import com.callelia.fitness.service.slim.IDietService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { ApplicationModule.class })
public interface ApplicationComponent {
	void inject(BaseFragmentActivity activity);

    Context context();
    IDietService dietService();
}
