package com.callelia.fitness.qingplus.injection.component;

import android.app.Application;
import android.content.Context;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.home.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.home.topic.remote.TopicService;
import com.callelia.fitness.qingplus.injection.ApplicationContext;
import com.callelia.fitness.qingplus.injection.module.ApplicationModule;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.thin.diet.remote.DietService;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.Component;

import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

/**
 * 应用级别的组件。
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * Inject component for ApplicationEx.
     * @param application application.
     */
    void inject(ApplicationEx application);

    /**
     * Expose run application context.
     * @return the application context
     */
    @ApplicationContext Context context();

    /**
     * Expose run application.
     * @return the application
     */
    Application application();

    // 输出给子组件的内容

    /**
     * Expose CompositeSubscription.
     */
    CompositeSubscription compositeSubscription();

    /**
     * Expose MainService.
     */
    MainService mainService();

    /**
     * Expose AuthService.
     */
    AuthService authService();

    /**
     * Expose IndexService.
     */
    IndexService indexService();

    /**
     * Expose ThinService.
     */
    ThinService thinService();

    /**
     * Expose DietService.
     */
    DietService dietService();

    /**
     * Expose MineService.
     */
    MineService mineService();

    /**
     * Expose HomeService.
     */
    HomeService homeService();

    /**
     * Expose EventService.
     */
    EventService eventService();

    /**
     * Expose TopicService.
     */
    TopicService topicSercice();
}
