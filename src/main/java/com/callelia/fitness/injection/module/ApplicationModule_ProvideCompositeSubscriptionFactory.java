/*
 * Hands ApplicationModule.provideCompositeSubscription to Dagger as a Factory. Each get goes to
 * the module, so whether callers share one CompositeSubscription depends on the module and on the
 * component's scoping.
 */
package com.callelia.fitness.injection.module;

import rx.subscriptions.CompositeSubscription;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeSubscription> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideCompositeSubscriptionFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public CompositeSubscription get() {
        CompositeSubscription compositeSubscription = module.provideCompositeSubscription();
        // Null is refused with a NullPointerException, since the provides method is not declared
        // Nullable.
        if (compositeSubscription == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return compositeSubscription;
        }
    }

    public static Factory<CompositeSubscription> create(ApplicationModule module) {
        return new ApplicationModule_ProvideCompositeSubscriptionFactory(module);
    }

}
