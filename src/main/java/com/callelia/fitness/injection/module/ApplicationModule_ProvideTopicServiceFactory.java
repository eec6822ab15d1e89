/*
 * Makes the module's provideTopicService() available through Dagger's Factory interface. get()
 * calls it afresh each time and returns the service unless the call yields null.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.topic.remote.TopicService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideTopicServiceFactory implements Factory<TopicService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideTopicServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public TopicService get() {
        TopicService topicService = module.provideTopicService();
        // That case throws a NullPointerException, so no injected field receives null.
        if (topicService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return topicService;
        }
    }

    /**
     * Returns the factory typed as its interface.
     */
    public static Factory<TopicService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideTopicServiceFactory(module);
    }

}
