package com.callelia.fitness.service.find;

import android.content.Context;

import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class FindServiceImpl implements IFindService {

	private ApplicationEx applicationEx;

	private FindServiceImpl(ApplicationEx applicationEx) {
		this.applicationEx = applicationEx;
	}

	public static IFindService getInstance(ApplicationEx applicationEx) {
		return new FindServiceImpl(applicationEx);
	}

	@Override
	public void getDeviceList(Context context, ValidationHttpResponseHandler handler, String version, String serverId) {
		try {
			JSONObject data = new JSONObject();
			data.put("version", version);
			data.put("system", "android");
			data.put("userid", serverId);
			ApiHttpClient.post(context, URLs.GET_DEVICE_LIST, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getDeviceGuide(Context context, ValidationHttpResponseHandler handler, String deviceId) {
		try {
			JSONObject data = new JSONObject();
			data.put("deviceid", deviceId);
			ApiHttpClient.post(context, URLs.GET_DEVICE_GUIDE, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sendDeviceLogDate(Context context, final ArrayList<DeviceLogModel> deviceLogs) {
		try {
			JSONArray logs = new JSONArray();
			for (DeviceLogModel log : deviceLogs) {
				JSONObject item = new JSONObject();
				item.put("devicetype", log.getDeviceType());
				item.put("date", log.getLogTimeString());
				item.put("deviceversion", "1.0");
				item.put("appversion", log.getAppVersion());
				item.put("deviceactor", log.getDeviceActor());
				item.put("deviceid", log.getDeviceId());
				item.put("devicename", log.getPrivatedeviceName());
				logs.put(item);
			}
			JSONObject data = new JSONObject();
			data.put("logs", logs.toString());
			ApiHttpClient.post(context, URLs.ADD_DEVICE_LOG, data, new ValidationHttpResponseHandler() {
				@Override
				public void onComplete(Result result) {
					super.onComplete(result);
					if (result.OK()) {
						for (DeviceLogModel log : deviceLogs) {
							log.setSyncStatus("Y");
							applicationEx.getDBService().saveDeviceLogModel(log);
						}
					}
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sendWeightingScaleBind(Context context, final ArrayList<DeviceBindingModel> deviceBindings) {
		try {
			JSONArray datas = new JSONArray();
			for (DeviceBindingModel binding : deviceBindings) {
				JSONObject item = new JSONObject();
				item.put("devicetype", binding.getDeviceType());
				item.put("deviceversion", "1");
				item.put("appversion", binding.getAppVersion());
				item.put("date", binding.getBindingDateString());
				item.put("deviceid", binding.getDeviceId());
				item.put("devicename", binding.getDeviceName());
				datas.put(item);
			}
			JSONObject data = new JSONObject();
			data.put("datas", datas.toString());
			ApiHttpClient.post(context, URLs.WEIGHT_SCALE_BIND, data, new ValidationHttpResponseHandler() {
				@Override
				public void onComplete(Result result) {
					super.onComplete(result);
					if (result.OK()) {
						for (DeviceBindingModel binding : deviceBindings) {
							binding.setSyncStatus("Y");
							applicationEx.getDBService().saveDeviceBindingModel(binding);
						}
					}
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sendBodyWeightScaleDate(Context context, final ArrayList<BlueToothWeightingModel> bodyDatas, final IFindDao findDao) {
		try {
			JSONArray logs = new JSONArray();
			for (BlueToothWeightingModel model : bodyDatas) {
				JSONObject item = new JSONObject();
				item.put("sex", model.getSex());
				item.put("age", model.getAge());
				item.put("sportlevel", model.getSportLevel());
				item.put("usergroup", model.getGroup());
				item.put("weight", model.getRweight());
				item.put("height", model.getHeigh());
				item.put("bmr", model.getRbmr());
				item.put("bmi", model.getRbmi());
				item.put("bodyfat", model.getRbodyfat());
				item.put("watercontent", model.getRbodywater());
				item.put("skeletoncontent", model.getRbone());
				item.put("musclemass", model.getRmuscle());
				item.put("visceralfatrate", model.getRvisceralfat());
				item.put("recorddate", model.getRecordDateString());
				logs.put(item);
			}
			JSONObject data = new JSONObject();
			data.put("logs", logs.toString());
			ApiHttpClient.post(context, URLs.WEIGHT_SCALE_DATA, data, new ValidationHttpResponseHandler() {
				@Override
				public void onComplete(Result result) {
					super.onComplete(result);
					if (result.OK()) {
						for (BlueToothWeightingModel model : bodyDatas) {
							model.setIsUpdate(1);
							findDao.saveBlueToothWeightingModel(model);
						}
					}
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getWeightScaleDataByDate(Context context, ValidationHttpResponseHandler handler, String date) {
		try {
			JSONObject data = new JSONObject();
			data.put("date", date);
			ApiHttpClient.post(context, URLs.WEIGHT_SCALE_DATA_BY_DATA, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void get7DayData(Context context, ValidationHttpResponseHandler handler) {
		ApiHttpClient.post(context, URLs.GET_WEIGHT_SCALE_DATA_7DAY, new JSONObject(), handler);
	}

	@Override
	public void getActivityInfo(Context context, ValidationHttpResponseHandler handler) {
		ApiHttpClient.post(context, URLs.GET_ACTIVITY_INFO, new JSONObject(), handler);
	}

	@Override
	public void getAppWallList(RequestParams params, NaturalHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V4_3_2_GET_APP_WALL, params, handler);
	}

	@Override
	public void downloadPv(RequestParams params, NaturalHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V4_3_2_DOWNLOAD_PV, params, handler);
	}
}
