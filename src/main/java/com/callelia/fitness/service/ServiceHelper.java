/*
 * Gives one place to reach the app's feature services: slim, diet, training, community, personal,
 * find, mall, beauty, GPS track, exercise and SLS. Each getter delegates to that implementation's
 * own getInstance, passing the ApplicationEx held here. Whether callers share an instance is
 * therefore decided by those factories, and the helper keeps no other state. FeedEditService, for
 * example, reaches addFeed through getCommunityService.
 */
package com.callelia.fitness.service;

import com.callelia.fitness.beautyonline.service.BeautyOnLineServiceImpl;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.service.QMallServiceImpl;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.community.CommunityServiceImpl;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.service.find.FindServiceImpl;
import com.callelia.fitness.service.find.GpsTrackServiceImpl;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.find.IGpsTrackService;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.service.m7exercise.M7ExerciseServiceImpl;
import com.callelia.fitness.service.my.IMyService;
import com.callelia.fitness.service.my.MyServiceImpl;
import com.callelia.fitness.service.slim.DietServiceImpl;
import com.callelia.fitness.service.slim.IDietService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.service.slim.ITrainingService;
import com.callelia.fitness.service.slim.SlimServiceImpl;
import com.callelia.fitness.service.slim.TrainingServiceImpl;

public class ServiceHelper {
	
	/**
	 * The application object passed to each service factory. It is fixed at construction.
	 */
	private ApplicationEx applicationEx;
	
	private ServiceHelper(ApplicationEx applicationEx){
		this.applicationEx = applicationEx;
	}
	
	/**
	 * Returns a new helper on every call. Despite the name, no single shared instance is kept
	 * here.
	 */
	public static ServiceHelper getInstance(ApplicationEx applicationEx){
		return new ServiceHelper(applicationEx);
	}
	
	public ISlimService getSlimService(){
		return SlimServiceImpl.getInstance(applicationEx);
	}
	
	/**
	 * Unlike the other getters, this constructs a fresh SLSService on every call and passes it no
	 * application argument.
	 */
	public SLSService getSLSService(){
		return new SLSService();
	}
	
	public IDietService getDietService(){
		return DietServiceImpl.getInstance(applicationEx);
	}
	
	public ITrainingService getTrainingService(){
		return TrainingServiceImpl.getInstance(applicationEx);
	}
	
	public ICommunityService getCommunityService(){
		return CommunityServiceImpl.getInstance(applicationEx);
	}
	public IMyService getMyService(){
		return MyServiceImpl.getInstance(applicationEx);
	}
	public IFindService getFindService(){
		return FindServiceImpl.getInstance(applicationEx);
	}
	public IQMallService getQMallService(){
		return QMallServiceImpl.getInstance(applicationEx);
	}
	public IBeautyOnLineService getBeautyOnLineService(){
		return BeautyOnLineServiceImpl.getInstance(applicationEx);
	}
	public IGpsTrackService getGpsTrackService(){
		return GpsTrackServiceImpl.getInstance(applicationEx);
	}
	public IM7ExerciseService getM7ExerciseService(){
		// The only factory here called without the application object.
		return M7ExerciseServiceImpl.getInstance();
	}
	
}
