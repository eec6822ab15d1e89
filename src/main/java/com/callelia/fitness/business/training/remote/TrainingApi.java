/*
 * Declares the Retrofit endpoints for course training. Subscribing to a course, unsubscribing from
 * it and fetching its details are GET requests with query parameters. Sport results and course
 * feedback are POSTed as a prebuilt request body. Each call returns an RxJava 1 Observable of the
 * server's StCoreResponse envelope, and TrainingService unwraps it into the payload type.
 */
package com.callelia.fitness.business.training.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.training.vo.SystemLessonVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Has no implementation here. TrainingService gets a proxy from RxService.createApi on every call,
 * and the paths are resolved against whatever base URL that proxy uses.
 */
public interface TrainingApi {

    /**
     * 提交订阅状态
     * @param userId
     * @param courseId
     */
    @GET("/task/v7/course/sub")
    Observable<StCoreResponse<String>> subscribeLesson(@Query("user_id") String userId, @Query("id") String courseId);

    /**
     * 取消订阅
     * @param userId
     * @param courseId
     */
    @GET("/task/v7/course/unsubscribe")
    Observable<StCoreResponse<String>> unSubscribeLesson(@Query("user_id") String userId, @Query("id") String courseId);

    /**
     * 提交课程运动数据
     * @param body
     */
    @POST("/task/v7/course/submitsport")
    Observable<StCoreResponse<TrainingCompleteVO>> submitSport(@Body RequestBody body);

    /**
     * 获取课程详情
     * @param userId    用户Id
     * @param id        课程Id
     */
    @GET("/task/v7/course/detail")
    Observable<StCoreResponse<SystemLessonVO>> getLessonDetail(@Query("user_id") String userId, @Query("id") String id);


    /**
     * 提交课程问卷(课程评价)
     * @param requestBody
     */
    @POST("/task/v7/course/submitfeedback")
    Observable<StCoreResponse<String>> submitFeedback(@Body RequestBody requestBody);
}
