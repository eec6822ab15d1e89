/*
 * Dagger members injector for BodyDegreeTrendFragment: each call runs BaseFragment's injector
 * first and then assigns the package-visible mineService field from its provider.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyDegreeTrendFragment_MembersInjector implements MembersInjector<BodyDegreeTrendFragment> {

	private final MembersInjector<BaseFragment> supertypeInjector;

	private final Provider<MineService> mineServiceProvider;

	public BodyDegreeTrendFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
		super();
		this.supertypeInjector = supertypeInjector;
		this.mineServiceProvider = mineServiceProvider;
	}

	/**
	 * Throws NullPointerException for a null instance; the provider is asked for a MineService
	 * once per injection, after the superclass members are filled.
	 */
	public void injectMembers(BodyDegreeTrendFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			supertypeInjector.injectMembers(instance);
			instance.mineService = mineServiceProvider.get();
		}
	}

	public static MembersInjector<BodyDegreeTrendFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MineService> mineServiceProvider) {
		return new BodyDegreeTrendFragment_MembersInjector(supertypeInjector, mineServiceProvider);
	}

}
