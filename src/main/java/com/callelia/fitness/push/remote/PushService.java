/*
 * Builds JSON request bodies for the three push endpoints and turns each PushApi call into an
 * Observable that runs on the helper's schedulers and emits the unwrapped payload. Every method
 * follows the same path: fill a JSONObject, convert it with RxService.toRequestBody, call the
 * matching PushApi method, then compose the scheduler transformer and the result-handling
 * transformer. The class keeps no instance state, so the one singleton can serve every caller.
 */
package com.callelia.fitness.push.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.push.remote.dto.PushInfoListDto;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

@Singleton
public class PushService {

    @Inject
    public PushService() {
    }

    /**
     * Value a caller can pass as the type argument of getPushInfoList; nothing in this class reads
     * it itself.
     */
    public static final int pushType = 1;

    /**
     * Subtype codes for the varargs of getPushInfoList; each code passed becomes one element of
     * the subType array.
     */
    public static final int pushSubType_local_register = 1;
    public static final int pushSubType_server_register = 2;
    public static final int pushSubType_local_community = 3;
    public static final int pushSubType_local_diet = 4;
    public static final int pushSubType_local_sport = 5;
    /**
     * 获取推送信息
     */
    public Observable<PushInfoListDto> getPushInfoList(String codeId,int type,Integer... subType) {

        JSONObject object = new JSONObject();

        // Example: getPushInfoList("c1", 1, 3, 4) sends {"codeId":"c1","type":1,"subType":[3,4]};
        // with no subtypes the array is sent empty.
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i <subType.length; i++) {
            list.add(subType[i]);
        }

        try {
            object.put("codeId", codeId);
            object.put("type", type);
            object.put("subType", new JSONArray(list));


        } catch (JSONException e) {
            // A JSONException is only printed, so the request still goes out with whatever keys
            // were set before it.
            e.printStackTrace();
        }

        PushApi service = RxService.createApi(PushApi.class);
        // The returned Observable is cold, so nothing is sent until it is subscribed; handleResult
        // narrows the StCoreResponse to its payload type.
        return service.getPushInfoList(RxService.toRequestBody(object))
                .compose(RxHelper.<StCoreResponse<PushInfoListDto>>rxSchedulerHelper())
                .compose(RxHelper.<PushInfoListDto>handleResult());
    }


    /**
     * 上报点击率
     */
    public Observable<String> clickRate(String codeId,String logId, String pushId) {

        JSONObject object = new JSONObject();
        try {
            // The report bodies use the lower-case keys codeid, logid and pushid, unlike the
            // codeId key in getPushInfoList.
            object.put("codeid", codeId);
            object.put("logid", logId);
            object.put("pushid", pushId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        PushApi service = RxService.createApi(PushApi.class);
        return service.clickRate(RxService.toRequestBody(object))
                .compose(RxHelper.<StCoreResponse<String>>rxSchedulerHelper())
                .compose(RxHelper.<String>handleResult());
    }
    /**
     * 上报到达率
     */
    public Observable<String> arrivalRate(String codeId,String logId, String pushId) {

        JSONObject object = new JSONObject();
        try {
            object.put("codeid", codeId);
            object.put("logid", logId);
            object.put("pushid", pushId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        PushApi service = RxService.createApi(PushApi.class);
        return service.arrivalRate(RxService.toRequestBody(object))
                .compose(RxHelper.<StCoreResponse<String>>rxSchedulerHelper())
                .compose(RxHelper.<String>handleResult());
    }


}
