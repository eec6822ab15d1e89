/*
 * Declares the application-wide Dagger graph: a singleton component built from ApplicationModule
 * that exposes the app's Context, the Application, a CompositeSubscription and one accessor per
 * remote service, plus an injection entry point for ApplicationEx.
 */
package com.callelia.fitness.injection.component;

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
import com.callelia.fitness.injection.module.ApplicationModule;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.remote.PushService;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.Component;

import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

/**
 * application component 组件定义
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

	/**
	 * The ApplicationContext qualifier selects this Context binding in the module, which keeps it
	 * distinct from any other Context the graph might bind.
	 */
	@ApplicationContext
	Context context();
	Application application();
	CompositeSubscription compositeSubscription();

	/**
	 * Each service accessor is backed by a binding from ApplicationModule, so callers obtain
	 * services through these methods instead of constructing them.
	 */
	MainService mainService();
	AuthService authService();
	IndexService indexService();
	ThinService thinService();
	DietService dietService();
	MineService mineService();
	HomeService homeService();
	EventService eventService();
	/**
	 * The method is spelled topicSercice, and every implementation must override it under that
	 * exact name.
	 */
	TopicService topicSercice();
	CommunityService communityService();
	MessageCenterService messageCenterService();
	PushService pushService();
	QMallService qmallService();
	TrainingService trainingService();
	SportManageService sportManageService();
	MyDeviceService myDeviceService();
	ChallengeService challengeService();
	VipServeService vipServeService();

	/**
	 * Entry point for injecting an ApplicationEx instance; the implementing class decides which
	 * members, if any, it sets.
	 */
	void inject(ApplicationEx app);
}
