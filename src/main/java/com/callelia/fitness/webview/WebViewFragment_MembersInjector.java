/*
 * Injects a WebViewFragment's dependencies. It first runs the BaseFragment injector on the
 * instance, then fills the fragment's homeService and dietService fields from their providers. The
 * static create factory builds the injector from these three collaborators. Each injectMembers
 * call asks both providers afresh, so the fragment gets whatever they return at that moment.
 */
package com.callelia.fitness.webview;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.remote.HomeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {

    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<HomeService> homeServiceProvider;
    private final Provider<DietService> dietServiceProvider;

    public WebViewFragment_MembersInjector(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<HomeService> homeServiceProvider,
            Provider<DietService> dietServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.homeServiceProvider = homeServiceProvider;
        this.dietServiceProvider = dietServiceProvider;
    }

    @Override
    public void injectMembers(WebViewFragment instance) {
        // A null instance is rejected before any injector or provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The supertype runs first so BaseFragment's fields are set before the subclass's own
            // fields.
            supertypeInjector.injectMembers(instance);
            instance.homeService = homeServiceProvider.get();
            instance.dietService = dietServiceProvider.get();
        }
    }

    public static MembersInjector<WebViewFragment> create(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<HomeService> homeServiceProvider,
            Provider<DietService> dietServiceProvider) {

        return new WebViewFragment_MembersInjector(
                supertypeInjector, homeServiceProvider, dietServiceProvider);
    }
}
