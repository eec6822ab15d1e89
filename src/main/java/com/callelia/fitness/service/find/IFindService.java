package com.callelia.fitness.service.find;

import android.content.Context;
import android.os.Handler;

import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.ui.find.coach.order.vo.SaveEvaluateVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeCourseVO;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 发现：设备、体脂秤数据与应用推荐的网络请求。
 */
public interface IFindService {

	/** 设备列表(未绑定的显示为灰色) */
	void getDeviceList(Context context, ValidationHttpResponseHandler handler, String version, String serverId);

	/** 设备连接指南 */
	void getDeviceGuide(Context context, ValidationHttpResponseHandler handler, String deviceId);

	/** 上传设备操作记录，成功后本地记录标为已同步 */
	void sendDeviceLogDate(Context context, ArrayList<DeviceLogModel> deviceLogs);

	/** 上传体脂秤绑定信息，成功后本地记录标为已同步 */
	void sendWeightingScaleBind(Context context, ArrayList<DeviceBindingModel> deviceBindings);

	/** 上传体脂秤测量数据，成功后本地记录标为已上传 */
	void sendBodyWeightScaleDate(Context context, ArrayList<BlueToothWeightingModel> bodyDatas, IFindDao findDao);

	/** 某天的体脂秤数据 */
	void getWeightScaleDataByDate(Context context, ValidationHttpResponseHandler handler, String date);

	/** 一周之内的体脂秤数据 */
	void get7DayData(Context context, ValidationHttpResponseHandler handler);

	/** 体脂秤页面的活动 */
	void getActivityInfo(Context context, ValidationHttpResponseHandler handler);

	/** 应用推荐列表 */
	void getAppWallList(RequestParams params, NaturalHttpResponseHandler handler);

	/** 应用推荐的下载统计 */
	void downloadPv(RequestParams params, NaturalHttpResponseHandler handler);

	/** 应用推荐入口是否显示(status 为 Y 时显示) */
	void getAppWallStutas(RequestParams params, NaturalHttpResponseHandler handler);

	/** 商城某分类的数据，time 为上次数据的时间 */
	void getMallDataNew(NaturalHttpResponseHandler handler, String typeid, long time);

	/** 商城商品的详情(收藏数) */
	void getMallDetialDataNew(NaturalHttpResponseHandler handler, RequestParams params);

	/** 商城收藏，flag 为 1 时取消收藏 */
	void mallCollectNew(NaturalHttpResponseHandler handler, RequestParams params);

	/** 商城收藏夹列表 */
	void getMallCollectNew(NaturalHttpResponseHandler handler, RequestParams params);

	/** 解除设备绑定 */
	void removeDevice(ValidationHttpResponseHandler handler, JSONObject params);

	/** 手表固件的最新版本与下载地址 */
	void getDeviceUpdateInfo(ValidationHttpResponseHandler handler);

	/*
	 * 瘦身教练：结果交给 handler，成功时 what 为 0、obj 为解析后的数据(列表时 arg2 为本页条数)，
	 * 服务器返回错误时 what 为其 ret、obj 为提示，网络失败时 what 为 -1。
	 */

	/** 教练列表与顶端活动，obj 为 CoachListVO */
	void getCoachList(Context context, Handler handler, int page, String pageSize);

	/** 教练信息，obj 为 CoachInfoVO */
	void getCoachInfo(Context context, Handler handler, String coachId);

	/** 教练收到的评价，obj 为 EvaluateListVO */
	void getCoachEvaluate(Context context, Handler handler, int page, String pageSize, String coachId);

	/** 体检报告等状态，from 为 C 时是教练列表，obj 为 StatusInfoVO */
	void getStatusInfo(Context context, Handler handler, String userId, String from);

	/** 我的私教订单，obj 为 ArrayList&lt;CoachOrderVO&gt; */
	void getCoachOrderList(Context context, Handler handler, int page, String pageSize, String userId);

	/** 订单的支付信息，payType Z 时 obj 为支付宝的 payInfo，W 时为 WXAppVO */
	void getPayInfo(Context context, Handler handler, String orderNo, String payType);

	/** 支付完成后更新订单状态 */
	void updateOrderStatus(Context context, Handler handler, String orderNo);

	/** 订单的体检报告，obj 为 ReportVO */
	void getCoachReport(Context context, Handler handler, String coachReportId, String isRead);

	/** 提交订单评价 */
	void saveEvaluateItem(Context context, Handler handler, SaveEvaluateVO saveEvaluateVO);

	/** 教练可预约的时间与价格 */
	void getCourseList(RequestParams params, ValidationHttpResponseHandler handler);

	/** 预约课程并生成订单，返回订单号与支付信息 */
	void subscribeCourse(Context context, ValidationHttpResponseHandler handler, SubscribeCourseVO subscribeCourseVO);

	/** 按名称搜索食物的营养与热量，分页 */
	void getFitNutrientV4(Context context, NaturalHttpResponseHandler handler, String keyWord, int page, int pageSize);

	/** 运动分享：按分享类型、消耗脂肪、热量、运动名称与次数取分享链接 */
	void shareSport(Context context, ValidationHttpResponseHandler handler, int type, double fat, double calorie, String name, int count);
}
