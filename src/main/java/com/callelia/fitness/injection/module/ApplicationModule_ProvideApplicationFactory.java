/*
 * Adapts ApplicationModule.provideApplication to Dagger's Factory interface. Each get calls the
 * module again, and a null result becomes a NullPointerException instead of being injected.
 */
package com.callelia.fitness.injection.module;

import android.app.Application;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        Application application = module.provideApplication();
        if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return application;
        }
    }

    /**
     * The static entry point for the component; the module passed in is kept for every later get.
     */
    public static Factory<Application> create(ApplicationModule module) {
        return new ApplicationModule_ProvideApplicationFactory(module);
    }

}
