/*
 * Wraps TrainingApi for the training screens. Each method creates a fresh API proxy and issues one
 * request. It then composes two RxHelper transformers, first the scheduler helper and then the
 * result handler, which turns the envelope Observable into one of the bare payload type. The two
 * POST methods first build a JSON object that includes the current user's server id, read from
 * ApplicationEx, and convert it to a request body. The GET methods pass the caller's ids straight
 * through.
 */
package com.callelia.fitness.business.training.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.training.vo.SystemLessonVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.main.ApplicationEx;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

@Singleton
public class TrainingService {

    /**
     * Takes no dependencies; TrainingService_Factory builds instances with this constructor.
     */
    @Inject
    public TrainingService() {}

    /*课程评价*/
    public Observable<String> submitFeedback(String courseId, String itemId, String tagId) {
        JSONObject params = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever keys were
        // added before the failure.
        try {
            params.put("courseId", courseId);
            params.put("itemId", itemId);
            params.put("tagId", tagId);
            // The user id is read from the application instance when the call is made; it is not a
            // parameter.
            params.put("userId", ApplicationEx.getInstance().getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(TrainingApi.class)
                .submitFeedback(RxService.toRequestBody(params))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 提交训练数据
     * @param vo
     */
    public Observable<TrainingCompleteVO> submitSport(TrainingParamVO vo) {
        JSONObject params = new JSONObject();
        try {
            params.put("calorie", vo.getCalorie());
            params.put("courseId", vo.getCourseId());
            // A day that is not positive falls back to the index. For example, day 0 with index 3
            // sends 3, while day 2 sends 2 whatever the index.
            params.put("day", vo.getDay()>0?vo.getDay():vo.getIndex());
            params.put("itemId", vo.getItemId());
            params.put("startTime", vo.getStartTime());
            params.put("time", vo.getTime());
            // As in submitFeedback, the user id comes from application state rather than from the
            // value object.
            params.put("userId", ApplicationEx.getInstance().getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(TrainingApi.class)
                .submitSport(RxService.toRequestBody(params))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 取消订阅课程
     * @param userId
     * @param courseId
     */
    public Observable<String> unSubscribeLesson(String userId, String courseId) {
        // Unlike the POST methods, the user id here is supplied by the caller.
        return RxService.createApi(TrainingApi.class)
                .unSubscribeLesson(userId, courseId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 订阅课程
     * @param userId
     * @param courseId
     */
    public Observable<String> subscribeLesson(String userId, String courseId) {
        return RxService.createApi(TrainingApi.class)
                .subscribeLesson(userId, courseId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     * The parameters are (id, userId) while the API takes (userId, id). The call swaps them back,
     * so callers pass the course id first.
     */
    public Observable<SystemLessonVO> getLessonDetail(String id, String userId) {
        return RxService.createApi(TrainingApi.class)
                .getLessonDetail(userId, id)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
