package com.callelia.fitness.service.find;

import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.GpsTrackMetaModel;

/**
 * 户外跑步轨迹的上传与查询。
 */
public interface IGpsTrackService {

	/** 上传一次跑步的轨迹 */
	void addGpsTrack(GpsTrackMetaModel gpsTrackMetaModel, ValidationHttpResponseHandler handler);

	/** 跑步的累计信息 */
	void getGpsTrackInfo(ValidationHttpResponseHandler handler);

	/** 我的轨迹记录，按页取 */
	void getGpsTrackList(int pageIndex, ValidationHttpResponseHandler handler);
}
