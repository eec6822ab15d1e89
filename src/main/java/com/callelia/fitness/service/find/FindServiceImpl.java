/*
 * Builds request bodies for devices, body-scale data, app wall, mall, coach orders, food search
 * and sport sharing, and sends them through ApiHttpClient. Most methods put their arguments into a
 * JSONObject for a post or RequestParams for a get and pass the caller's handler straight on. The
 * three upload methods attach their own handler that, on an OK result, marks each local record
 * sent and saves it. Coach methods take an android Handler instead, adapted by toHandler, where a
 * per-call CoachParser turns the response into the message. In most methods a JSONException while
 * building the body is printed and nothing is sent.
 */
package com.callelia.fitness.service.find;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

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
import com.callelia.fitness.ui.find.coach.order.vo.CoachOrderVO;
import com.callelia.fitness.ui.find.coach.order.vo.ReportVO;
import com.callelia.fitness.ui.find.coach.order.vo.SaveEvaluateVO;
import com.callelia.fitness.ui.find.coach.order.vo.StatusInfoVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachInfoVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachListVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.EvaluateListVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.EvaluateVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeCourseBackVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeCourseVO;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Holds no request state of its own. Each method builds its body afresh from its arguments.
 */
public class FindServiceImpl implements IFindService {

	/** 商城接口的主机 */
	private static final String MALL_HOST = "http://mall.fitapp.example";

	/**
	 * Used as a context for posts whose methods take none, for the current user's id and for the
	 * DB service.
	 */
	private ApplicationEx applicationEx;

	private FindServiceImpl(ApplicationEx applicationEx) {
		this.applicationEx = applicationEx;
	}

	/**
	 * Returns a new object on every call, not a shared instance.
	 */
	public static IFindService getInstance(ApplicationEx applicationEx) {
		return new FindServiceImpl(applicationEx);
	}

	@Override
	public void getDeviceList(Context context, ValidationHttpResponseHandler handler, String version, String serverId) {
		try {
			JSONObject data = new JSONObject();
			data.put("version", version);
			// The system field is fixed to "android" whatever the caller passes.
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
			// An empty list still sends a request whose logs is "[]". A null list throws outside
			// the JSONException catch.
			for (DeviceLogModel log : deviceLogs) {
				JSONObject item = new JSONObject();
				item.put("devicetype", log.getDeviceType());
				item.put("date", log.getLogTimeString());
				// Device version is fixed here rather than taken from the log.
				item.put("deviceversion", "1.0");
				item.put("appversion", log.getAppVersion());
				item.put("deviceactor", log.getDeviceActor());
				item.put("deviceid", log.getDeviceId());
				item.put("devicename", log.getPrivatedeviceName());
				logs.put(item);
			}
			JSONObject data = new JSONObject();
			// The array goes in as its string form, so the server gets logs as a JSON string, not
			// a nested array.
			data.put("logs", logs.toString());
			// The caller gets no callback. Local records change only on an OK result; on failure
			// they stay as they were.
			ApiHttpClient.post(context, URLs.ADD_DEVICE_LOG, data, new ValidationHttpResponseHandler() {
				@Override
				public void onComplete(Result result) {
					super.onComplete(result);
					if (result.OK()) {
						// Loops over the same list object the caller passed, so it sees whatever
						// it holds when the response arrives.
						for (DeviceLogModel log : deviceLogs) {
							// "Y" is the synced mark, saved back through the DB service.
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
			// Like the logs upload, the array is sent as a string, here under datas.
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
							// Uploaded readings are marked with 1 and saved through the caller's
							// findDao, not the DB service.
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
		// No parameters, so an empty JSON body is posted.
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

	@Override
	public void getAppWallStutas(RequestParams params, NaturalHttpResponseHandler handler) {
		// Built from BASE_HOST and a path rather than a URLs constant.
		ApiHttpClient.get(URLs.BASE_HOST + "/ws/fit/v4_3/wall/getappwallstatus", params, handler);
	}

	@Override
	public void getMallDataNew(NaturalHttpResponseHandler handler, String typeid, long time) {
		RequestParams params = new RequestParams();
		params.put("typeid", typeid);
		// The user id comes from the current user, not from the caller.
		params.put("userid", applicationEx.getCurrentUser().getServerId());
		// time is sent as a decimal string, e.g. 1500 becomes "1500".
		params.put("time", String.valueOf(time));
		// Mall endpoints go to MALL_HOST, not BASE_HOST.
		ApiHttpClient.get(MALL_HOST + "/ws/fit/mall/getdata/v32", params, handler);
	}

	@Override
	public void getMallDetialDataNew(NaturalHttpResponseHandler handler, RequestParams params) {
		ApiHttpClient.get(MALL_HOST + "/ws/fit/mall/detail", params, handler);
	}

	@Override
	public void mallCollectNew(NaturalHttpResponseHandler handler, RequestParams params) {
		ApiHttpClient.get(MALL_HOST + "/ws/fit/mall/keep", params, handler);
	}

	@Override
	public void getMallCollectNew(NaturalHttpResponseHandler handler, RequestParams params) {
		ApiHttpClient.get(MALL_HOST + "/ws/fit/mall/getkeep/v32", params, handler);
	}

	@Override
	public void removeDevice(ValidationHttpResponseHandler handler, JSONObject params) {
		// The application object serves as the context because this method takes none.
		ApiHttpClient.post(applicationEx, URLs.BASE_HOST + "/ws/fit/device/removedevice", params, handler);
	}

	@Override
	public void getDeviceUpdateInfo(ValidationHttpResponseHandler handler) {
		ApiHttpClient.post(applicationEx, URLs.V4_GET_DEVICE_UPDATE_INFO, new JSONObject(), handler);
	}

	/** 瘦身教练接口的地址 */
	private static String coachUrl(String path) {
		// For example, coachUrl("getcoachlist") gives BASE_HOST + "/ws/fit/coach/getcoachlist".
		return URLs.BASE_HOST + "/ws/fit/coach/" + path;
	}

	/** 把一次应答的 data 变成交给 handler 的 obj，列表时把条数写进 arg2 */
	private interface CoachParser {
		/**
		 * Gets the raw response, its parsed Result and the outgoing message, so list parsers can
		 * set arg2 before the message is sent.
		 */
		Object parse(String response, Result result, Message msg) throws Exception;
	}

	/** 请求的结果交给 handler：成功 what 0，服务器错误 what 为其 ret，网络失败 what -1，obj 为提示 */
	private NaturalHttpResponseHandler toHandler(final Handler handler, final CoachParser parser) {
		return new NaturalHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) throws Exception {
				// The message is taken before parsing so the parser can write arg2 on it. If the
				// parser throws, the exception leaves onSuccess and this method sends no message.
				Message msg = handler.obtainMessage(0);
				msg.obj = parser.parse(content, Result.parse(content), msg);
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure(int ret, String errMessage, String responseString) {
				super.onFailure(ret, errMessage, responseString);
				// Traced: a null body gives what 0 and then -1. A body with ret 3 gives what 3. A
				// body whose ret is 0 also becomes -1, because 0 is kept for success. errMessage
				// goes in obj each time.
				int what = responseString == null ? 0 : Result.parse(responseString).getRet();
				handler.sendMessage(handler.obtainMessage(what != 0 ? what : -1, errMessage));
			}
		};
	}

	/**
	 * For example, page 2 and pageSize "20" give page=2 and pagesize=20; page is turned into a
	 * string first.
	 */
	private static RequestParams pageParams(int page, String pageSize) {
		RequestParams params = new RequestParams();
		params.put("page", String.valueOf(page));
		params.put("pagesize", pageSize);
		return params;
	}

	@Override
	public void getCoachList(Context context, Handler handler, int page, String pageSize) {
		ApiHttpClient.get(coachUrl("getcoachlist"), pageParams(page, pageSize), toHandler(handler, (response, result, msg) -> {
			CoachListVO coachListVO = CoachListVO.parse(new JSONObject(result.getData()));
			// arg2 carries how many coaches this page holds.
			msg.arg2 = coachListVO.getCoachVO().size();
			return coachListVO;
		}));
	}

	@Override
	public void getCoachInfo(Context context, Handler handler, String coachId) {
		RequestParams params = new RequestParams();
		params.put("coachid", coachId);
		// Unlike the other coach calls, this parses the whole response rather than
		// result.getData().
		ApiHttpClient.get(coachUrl("getcoachinfo"), params, toHandler(handler, (response, result, msg) -> CoachInfoVO.parse(response)));
	}

	@Override
	public void getCoachEvaluate(Context context, Handler handler, int page, String pageSize, String coachId) {
		RequestParams params = pageParams(page, pageSize);
		params.put("coachid", coachId);
		ApiHttpClient.get(coachUrl("getevaluatelist"), params, toHandler(handler, (response, result, msg) -> {
			JSONObject data = new JSONObject(result.getData());
			// A missing list yields optString's empty string and a missing count yields 0.
			EvaluateListVO evaluateListVO = EvaluateListVO.parse(data.optString("evaluateList"), data.optInt("count"));
			// A null list is replaced by an empty one so size() gives arg2 0 instead of throwing.
			if (evaluateListVO.getEvaluateVOList() == null) {
				evaluateListVO.setEvaluateVOList(new ArrayList<EvaluateVO>());
			}
			msg.arg2 = evaluateListVO.getEvaluateVOList().size();
			return evaluateListVO;
		}));
	}

	@Override
	public void getStatusInfo(Context context, Handler handler, String userId, String from) {
		RequestParams params = new RequestParams();
		params.put("userid", userId);
		params.put("from", from);
		ApiHttpClient.get(coachUrl("getstatusinfo"), params, toHandler(handler,
				(response, result, msg) -> StatusInfoVO.parseVO(new JSONObject(result.getData()))));
	}

	@Override
	public void getCoachOrderList(Context context, Handler handler, int page, String pageSize, String userId) {
		RequestParams params = pageParams(page, pageSize);
		params.put("userid", userId);
		ApiHttpClient.get(coachUrl("getorderlist"), params, toHandler(handler, (response, result, msg) -> {
			// Copied into an ArrayList so obj is that concrete type.
			ArrayList<CoachOrderVO> orders = new ArrayList<CoachOrderVO>(CoachOrderVO.parse(result.getData()));
			msg.arg2 = orders.size();
			return orders;
		}));
	}

	@Override
	public void getPayInfo(Context context, Handler handler, String orderNo, final String payType) {
		RequestParams params = new RequestParams();
		params.put("orderno", orderNo);
		params.put("paytype", payType);
		ApiHttpClient.get(coachUrl("getpayinfo"), params, toHandler(handler, (response, result, msg) -> {
			SubscribeCourseBackVO payVO = SubscribeCourseBackVO.parseVO(new JSONObject(result.getData()));
			// Only "W" picks the WeChat app JSON. Any other value, null included, gets payInfo,
			// since equals is called on the literal.
			return "W".equals(payType) ? payVO.getWxAppJson() : payVO.getPayInfo();
		}));
	}

	@Override
	public void updateOrderStatus(Context context, Handler handler, String orderNo) {
		RequestParams params = new RequestParams();
		params.put("orderno", orderNo);
		// obj is the unparsed data string.
		ApiHttpClient.get(coachUrl("updateorderstatus"), params, toHandler(handler, (response, result, msg) -> result.getData()));
	}

	@Override
	public void getCoachReport(Context context, Handler handler, String coachReportId, String isRead) {
		RequestParams params = new RequestParams();
		params.put("coachreportid", coachReportId);
		params.put("isread", isRead);
		ApiHttpClient.get(coachUrl("getcoachreport"), params, toHandler(handler,
				(response, result, msg) -> com.alibaba.fastjson.JSON.parseObject(result.getData(), ReportVO.class)));
	}

	@Override
	public void saveEvaluateItem(Context context, Handler handler, SaveEvaluateVO saveEvaluateVO) {
		try {
			// The VO is written with fastjson, then read back as an org.json JSONObject because
			// ApiHttpClient.post takes that type.
			JSONObject data = new JSONObject(com.alibaba.fastjson.JSON.toJSONString(saveEvaluateVO));
			// obj is the server's message text.
			ApiHttpClient.post(context, coachUrl("saveevaluate"), data, toHandler(handler, (response, result, msg) -> result.getMsg()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getCourseList(RequestParams params, ValidationHttpResponseHandler handler) {
		ApiHttpClient.get(coachUrl("getcourselist"), params, handler);
	}

	@Override
	public void subscribeCourse(Context context, ValidationHttpResponseHandler handler, SubscribeCourseVO subscribeCourseVO) {
		try {
			JSONObject data = new JSONObject(com.alibaba.fastjson.JSON.toJSONString(subscribeCourseVO));
			ApiHttpClient.post(context, coachUrl("subscribecourse"), data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getFitNutrientV4(Context context, NaturalHttpResponseHandler handler, String keyWord, int page, int pageSize) {
		JSONObject data = new JSONObject();
		try {
			data.put("page", page);
			data.put("pageSize", pageSize);
			data.put("foodname", keyWord);
			// tokenid is a fixed value taken from ApplicationEx.
			data.put("tokenid", ApplicationEx.tokenId_undefined);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Posted outside the try, so a JSONException still sends whatever fields were put before
		// it.
		ApiHttpClient.post(context, URLs.DIET_FOOD_SEARCH_LIST, data, handler);
	}

	@Override
	public void shareSport(Context context, ValidationHttpResponseHandler handler, int type, double fat, double calorie, String name, int count) {
		try {
			JSONObject data = new JSONObject();
			data.put("type", type);
			data.put("fat", fat);
			data.put("calorie", calorie);
			data.put("name", name);
			data.put("count", count);
			// The five sharing values go into the body as given, with no checks.
			ApiHttpClient.post(context, URLs.SPORT_USERSHARE_URL, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
