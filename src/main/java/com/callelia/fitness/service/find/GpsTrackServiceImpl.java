/*
 * Uploads a finished run's summary and fetches run totals and paged run records through
 * ApiHttpClient. addGpsTrack turns the model's start and end millis into date strings. It points
 * pathDataUrl at the run's local track database, found through GpsTrackDaoHelper by start time and
 * the current user's server code.
 */
package com.callelia.fitness.service.find;

import android.net.Uri;

import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.outdoor.gps.dao.GpsTrackDaoHelper;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.main.ApplicationEx;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GpsTrackServiceImpl implements IGpsTrackService {

	private ApplicationEx applicationEx;

	private GpsTrackServiceImpl(ApplicationEx applicationEx) {
		this.applicationEx = applicationEx;
	}

	public static IGpsTrackService getInstance(ApplicationEx applicationEx) {
		// Returns a new object each call, holding only the application object.
		return new GpsTrackServiceImpl(applicationEx);
	}

	/** 字段与轨迹列表返回的一致(GpsTrackMetaVO) */
	@Override
	public void addGpsTrack(GpsTrackMetaModel gpsTrackMetaModel, ValidationHttpResponseHandler handler) {
		// A new formatter per call. Times are formatted in the device's default time zone, e.g. a
		// start millis becomes "yyyy-MM-dd HH:mm:ss" local time.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			JSONObject data = new JSONObject();
			data.put("startTime", format.format(new Date(gpsTrackMetaModel.getStartTime())));
			data.put("endTime", format.format(new Date(gpsTrackMetaModel.getEndTime())));
			data.put("runTime", gpsTrackMetaModel.getRunTime());
			data.put("allPace", gpsTrackMetaModel.getAllPace());
			data.put("avgPace", gpsTrackMetaModel.getAvgPace());
			// The model's distance is sent under the name length.
			data.put("length", gpsTrackMetaModel.getDistance());
			data.put("calories", gpsTrackMetaModel.getCalories());
			// the run's track database, where the run saved it (GpsTrackDaoHelper): the detail page reads it from there
			String dbName = GpsTrackDaoHelper.getDBName(gpsTrackMetaModel.getStartTime(), applicationEx.getCurrentUser().getServerCode());
			data.put("pathDataUrl", Uri.fromFile(new File(GpsTrackDaoHelper.getDataBaseFilePath(applicationEx, dbName))).toString());
			ApiHttpClient.post(applicationEx, URLs.V5_3_2_ADD_GPS_TRACK_RECORD, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getGpsTrackInfo(ValidationHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V5_3_2_GET_GPS_TRACK_INFO, new RequestParams(), handler);
	}

	@Override
	public void getGpsTrackList(int pageIndex, ValidationHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// pageindex is passed as the caller's int unchanged.
		params.put("pageindex", pageIndex);
		ApiHttpClient.get(URLs.V5_3_2_GET_GPS_TRACK_RECORD, params, handler);
	}
}
