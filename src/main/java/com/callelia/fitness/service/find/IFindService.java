package com.callelia.fitness.service.find;

import android.content.Context;

import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.loopj.android.http.RequestParams;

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
}
