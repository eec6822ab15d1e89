/*
 * Fills a YueChiMenuListFragment's injected fields for Dagger: the BaseFragment injector runs
 * first, then the fragment's vipServeService field is set from a provider.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YueChiMenuListFragment_MembersInjector implements MembersInjector<YueChiMenuListFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<VipServeService> vipServeServiceProvider;

    public YueChiMenuListFragment_MembersInjector(MembersInjector<BaseFragment> membersInjector, Provider<VipServeService> provider) {
        this.supertypeInjector = membersInjector;
        this.vipServeServiceProvider = provider;
    }

    @Override  // dagger.MembersInjector
    public void injectMembers(YueChiMenuListFragment yueChiMenuListFragment) {
        // A null fragment is rejected before either injector touches it, so nothing is
        // half-injected.
        if (yueChiMenuListFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are filled before vipServeService, so the fragment's own field is set
        // last.
        this.supertypeInjector.injectMembers(yueChiMenuListFragment);
        // Each injection calls get() again; whether that yields a new or a shared service depends
        // on how the provider is bound.
        yueChiMenuListFragment.vipServeService = this.vipServeServiceProvider.get();
    }

    public static MembersInjector<YueChiMenuListFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<VipServeService> provider) {
        return new YueChiMenuListFragment_MembersInjector(membersInjector, provider);
    }
}
