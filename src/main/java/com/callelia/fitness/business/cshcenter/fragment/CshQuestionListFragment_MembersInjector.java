/*
 * Fills the fragment's injected fields. injectMembers rejects a null instance, runs the base-class
 * injector, and then sets mainService from its provider, calling get() once for each injection.
 */
package com.callelia.fitness.business.cshcenter.fragment;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.remote.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CshQuestionListFragment_MembersInjector implements MembersInjector<CshQuestionListFragment> {
	private final MembersInjector<BaseFragment> supertypeInjector;
	private final Provider<MainService> mainServiceProvider;

	public CshQuestionListFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MainService> mainServiceProvider) {
		this.supertypeInjector = supertypeInjector;
		this.mainServiceProvider = mainServiceProvider;
	}

	@Override
	public void injectMembers(CshQuestionListFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The BaseFragment fields are set first, before the field declared in the subclass.
		supertypeInjector.injectMembers(instance);
		instance.mainService = mainServiceProvider.get();
	}

	public static MembersInjector<CshQuestionListFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MainService> mainServiceProvider) {
	return new CshQuestionListFragment_MembersInjector(supertypeInjector, mainServiceProvider);
	}
}
