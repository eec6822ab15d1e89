/*
 * Dagger module that binds the application object as Context and maps the ISlimService and
 * IDietService interfaces onto their implementation classes, each as a singleton in the component
 * that installs it.
 */
package com.callelia.fitness.main.injector.modules;

import android.content.Context;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.slim.DietServiceImpl;
import com.callelia.fitness.service.slim.IDietService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.service.slim.SlimServiceImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

	/**
	 * Held from construction so provideApplicationContext returns the same application object for
	 * every Context request.
	 */
	private final ApplicationEx application;

	public ApplicationModule(ApplicationEx applicationEx) {
		application = applicationEx;
	}

	@Provides
	@Singleton
	Context provideApplicationContext() {
		return application;
	}

	@Provides
	@Singleton
	ISlimService provideISlimService(SlimServiceImpl slimServiceImpl){
		return slimServiceImpl;
	}

	@Provides
	@Singleton
	IDietService provideIDietService(DietServiceImpl dietServiceImpl){
		return dietServiceImpl;
	}

}
