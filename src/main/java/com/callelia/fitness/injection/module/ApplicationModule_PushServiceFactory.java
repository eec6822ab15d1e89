/*
 * Supplies PushService to Dagger by calling the module's method named PushService() on each get().
 * The module is fixed at construction, and nothing is cached here.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.push.remote.PushService;

import dagger.internal.Factory;

public final class ApplicationModule_PushServiceFactory implements Factory<PushService> {
    private final ApplicationModule module;

    public ApplicationModule_PushServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public PushService get() {
        PushService pushService = module.PushService();
        // Null from that method raises a NullPointerException at once.
        if (pushService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return pushService;
        }
    }

    /**
     * Same as the constructor.
     */
    public static Factory<PushService> create(ApplicationModule module) {
        return new ApplicationModule_PushServiceFactory(module);
    }

}
