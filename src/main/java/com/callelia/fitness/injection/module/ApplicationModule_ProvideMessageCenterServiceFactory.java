/*
 * Gives Dagger a MessageCenterService by calling provideMessageCenterService() on the module
 * passed at construction. get() has no cache, so whether callers share one instance is decided
 * entirely by the module method.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideMessageCenterServiceFactory implements Factory<MessageCenterService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideMessageCenterServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public MessageCenterService get() {
        MessageCenterService messageCenterService = module.provideMessageCenterService();
        // Rejects null, so a failing provider is reported at lookup time with a
        // NullPointerException.
        if (messageCenterService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return messageCenterService;
        }
    }

    public static Factory<MessageCenterService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideMessageCenterServiceFactory(module);
    }

}
