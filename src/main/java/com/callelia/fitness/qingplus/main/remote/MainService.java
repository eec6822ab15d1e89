/*
 * Wraps the MainApi calls: each method creates the API through RxService and applies
 * rxSchedulerHelper. The calls that reply with a StCoreResponse also apply handleResult, which
 * turns the response type into its payload type. The two customer-service calls use the
 * unencrypted API and return the body as the server sends it.
 */
package com.callelia.fitness.qingplus.main.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.cshcenter.dto.CustomerServiceDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.business.splash.dto.SplashPicDto;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import rx.Observable;

/**
 * The app-wide calls (splash, thin index, upload record, customer service centre); subscribers get
 * the payload on the main thread.
 */
public class MainService {

    public Observable<SplashPicDto> getSplashImage() {
        return RxService.createApi(MainApi.class)
                .getSplashImage()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<ThinIndexDto> getThinIndex(String userId, double weight) {
        return RxService.createApi(MainApi.class)
                .getThinIndex(userId, weight)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * @param pics the server paths of the files just uploaded
     */
    public Observable<String> recorduploadinfo(JSONArray pics) {
        // The body sent is {"pics": [...]}; if put throws, the trace is printed and the request
        // still goes out with whatever the object holds.
        JSONObject object = new JSONObject();
        try {
            object.put("pics", pics);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(MainApi.class)
                .recorduploadinfo(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<CustomerServiceDTO> getCshCenterMain(String userId) {
        // There is no handleResult here because getCshCenterMain already yields the DTO itself;
        // code is passed as null, which Retrofit leaves out of the query.
        return RxService.createApiWithoutEncryption(MainApi.class)
                .getCshCenterMain(null, userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<List<QuestionInfoDTO>> getCshQuestions(String categoryId) {
        // Same unwrapped form as getCshCenterMain: the list arrives as the whole response body.
        return RxService.createApiWithoutEncryption(MainApi.class)
                .getCshQuestions(categoryId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
