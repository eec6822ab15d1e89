/*
 * Supplies the Dagger object graph with the Application instance, exposed both as itself and as a
 * qualified Context, and with one instance of each remote service class. The services and the
 * Application are scoped @Singleton, so a component carrying that scope creates each once and
 * hands the same object to every injection. The CompositeSubscription provider has no scope, so
 * each injection point gets a fresh one.
 */
package com.callelia.fitness.qingplus.injection.module;

import android.app.Application;
import android.content.Context;

import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.home.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.home.topic.remote.TopicService;
import com.callelia.fitness.qingplus.injection.ApplicationContext;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.thin.diet.remote.DietService;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

/**
 * The module holds application context.
 *
 */
@Module
public class ApplicationModule {

    /**
     * Set once by the constructor and returned by both provideContext and provideApplication, so
     * the two bindings refer to the same object.
     */
    protected final Application mApplication;

    public ApplicationModule(Application application) {
        this.mApplication = application;
    }

    @ApplicationContext
    @Provides
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    /**
     * With no scope annotation, every request builds a new CompositeSubscription, so clearing one
     * consumer's subscriptions leaves the others untouched.
     */
    @Provides
    CompositeSubscription provideCompositeSubscription() {
        return new CompositeSubscription();
    }

    @Provides
    @Singleton
    MainService provideMainService() {
        return new MainService();
    }

    @Provides
    @Singleton
    AuthService provideAuthService() {
        return new AuthService();
    }

    @Provides
    @Singleton
    IndexService provideIndexService() {
        return new IndexService();
    }

    @Provides
    @Singleton
    ThinService provideThinService() {
        return new ThinService();
    }

    @Provides
    @Singleton
    DietService provideDietService() {
        return new DietService();
    }

    @Provides
    @Singleton
    MineService provideMineService() {
        return new MineService();
    }

    @Provides
    @Singleton
    HomeService provideHomeService() {
        return new HomeService();
    }

    @Provides
    @Singleton
    EventService provideEventService() {
        return new EventService();
    }

    @Provides
    @Singleton
    TopicService provideTopicService() {
        return new TopicService();
    }
}
