package com.callelia.fitness.service.find;

import com.callelia.fitness.main.ApplicationEx;

public class GpsTrackServiceImpl implements IGpsTrackService {

	private ApplicationEx applicationEx;

	private GpsTrackServiceImpl(ApplicationEx applicationEx) {
		this.applicationEx = applicationEx;
	}

	public static IGpsTrackService getInstance(ApplicationEx applicationEx) {
		return new GpsTrackServiceImpl(applicationEx);
	}
}
