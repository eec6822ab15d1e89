/*
 * Dagger factory that builds a new M7ExerciseServiceImpl on every get(), fetching the Context from
 * the provider each time and passing it to the injected constructor.
 */
package com.callelia.fitness.service.m7exercise;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 
 * @title M7锻炼服务 FACTORY
 *
 */
public final class M7ExerciseServiceImpl_Factory implements Factory<M7ExerciseServiceImpl>{
	  private final Provider<Context> contextProvider;

	  public M7ExerciseServiceImpl_Factory(Provider<Context> contextProvider) {
	    this.contextProvider = contextProvider;
	  }

	@Override
	public M7ExerciseServiceImpl get() {
		return new M7ExerciseServiceImpl(contextProvider.get());
	}
	
	public static Factory<M7ExerciseServiceImpl> create(Provider<Context> contextProvider) {
	    return new M7ExerciseServiceImpl_Factory(contextProvider);
	  }

}
