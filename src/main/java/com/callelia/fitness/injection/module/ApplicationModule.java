/*
 * Supplies the application-wide objects that Dagger injects: the Application itself (also exposed
 * as a qualified Context), a fresh CompositeSubscription per request, and one instance each of the
 * remote service classes used across the app. The module wraps the Application passed to its
 * constructor, and both the Context and the Application bindings return that same object. Each
 * service provider calls the service's no-argument constructor and is marked @Singleton, so within
 * a @Singleton-scoped component that holds this module every injection site shares one instance.
 * The per-type factory classes reach these methods through a module instance.
 */
package com.callelia.fitness.injection.module;

import android.app.Application;
import android.content.Context;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.injection.ApplicationContext;
import com.callelia.fitness.push.remote.PushService;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.Provides;

import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

@dagger.Module
public class ApplicationModule {

    /**
     * Returned unchanged by both provideContext and provideApplication; because it is typed
     * Application, an injected Context is never tied to a single screen.
     */
    protected final Application mApplication;

    public ApplicationModule(Application mApplication) {
        this.mApplication = mApplication;
    }

    /**
     * 提供应用程序的context
     *
     * @return
     */
    @Provides
    @ApplicationContext
    Context provideContext() {
        // Consumers must ask for a Context with the @ApplicationContext qualifier to get this
        // binding; it is the same object that provideApplication returns.
        return mApplication;
    }

    /**
     * 提供应用程序的mApplication对象
     *
     * @return
     */
    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    /**
     * 提供异步任务管理对象
     *
     * @return
     */
    @Provides
    CompositeSubscription provideCompositeSubscription() {
        // Left unscoped, so Dagger calls this for every injection and each consumer gets its own
        // CompositeSubscription to clear independently.
        return new CompositeSubscription();
    }

    @Provides @Singleton
    MainService provideMainService() {
        return new MainService();
    }

    @Provides @Singleton
    AuthService provideAuthService() {
        return new AuthService();
    }

    @Provides @Singleton
    IndexService provideIndexService() {
        return new IndexService();
    }

    @Provides @Singleton
    ThinService provideThinService() {
        return new ThinService();
    }

    @Provides @Singleton
    DietService provideDietService() {
        return new DietService();
    }

    @Provides @Singleton
    MineService provideMineService() {
        return new MineService();
    }

    @Provides @Singleton
    HomeService provideHomeService() {
        return new HomeService();
    }

    @Provides @Singleton
    EventService provideEventService() {
        return new EventService();
    }

    @Provides @Singleton
    TopicService provideTopicService() {
        return new TopicService();
    }

    @Provides @Singleton
    CommunityService provideCommunityService() {
        return new CommunityService();
    }

    @Provides @Singleton
    MessageCenterService provideMessageCenterService() {
        return new MessageCenterService();
    }

    /**
     * Named PushService rather than provide..., but the binding is still keyed by its PushService
     * return type.
     */
    @Provides @Singleton
    PushService PushService() {
        return new PushService();
    }

    @Provides @Singleton
    QMallService provideQMallService() {
        return new QMallService();
    }

    @Provides @Singleton
    TrainingService provideTrainingService() {
        return new TrainingService();
    }

    @Provides @Singleton
    SportManageService provideSportManageService() {
        return new SportManageService();
    }

    @Provides @Singleton
    MyDeviceService provideMyDeviceService() {
        return new MyDeviceService();
    }

    @Provides @Singleton
    ChallengeService provideChallengeService() {
        return new ChallengeService();
    }

    @Provides @Singleton
    VipServeService provideVipServeService() {
        return new VipServeService();
    }

}
