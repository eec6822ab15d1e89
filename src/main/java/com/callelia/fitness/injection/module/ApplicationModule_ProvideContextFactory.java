/*
 * Supplies a Context to Dagger's object graph by passing each get() call to the module's
 * provideContext(). Nothing is cached here, so any reuse of one instance depends on the module.
 */
package com.callelia.fitness.injection.module;

import android.content.Context;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        Context context = module.provideContext();
        // A null from the module becomes an immediate NullPointerException.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return context;
        }
    }

    public static Factory<Context> create(ApplicationModule module) {
        return new ApplicationModule_ProvideContextFactory(module);
    }

}
