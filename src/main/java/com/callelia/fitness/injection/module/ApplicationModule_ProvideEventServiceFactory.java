/*
 * Lets Dagger fetch an EventService from ApplicationModule. get() calls provideEventService() on
 * the module held since construction and returns its result, so repeated calls yield whatever that
 * method yields.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.qingplus.main.remote.EventService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideEventServiceFactory implements Factory<EventService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideEventServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public EventService get() {
        EventService eventService = module.provideEventService();
        if (eventService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return eventService;
        }
    }

    /**
     * Same as the constructor, but typed as Factory so callers depend only on get().
     */
    public static Factory<EventService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideEventServiceFactory(module);
    }

}
