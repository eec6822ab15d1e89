/*
 * Declares the HTTP endpoints for verification codes, registration and login, password reset and
 * third-party account binding as Retrofit methods that each return an RxJava Observable of
 * StCoreResponse. GET calls carry their arguments as query parameters, while POST calls take a
 * ready-made RequestBody. AuthService builds those JSON bodies, picks how the interface is
 * created, and applies schedulers and result handling.
 */
package com.callelia.fitness.business.auth.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AuthApi {

    /**
     * @api {get} /wsbyte/fit/v4/sms/validatorcode 获取验证码
     */
    @GET("/wsbyte/fit/v4/sms/validatorcode")
    Observable<StCoreResponse<String>> validatorcode(
            @Query("account") String account,
            @Query("form") String form,
            @Query("captcha") String captcha,
            @Query("userid") String userId);

    /**
     * @api {get} /wsbyte/fit/v4/sms/validatorcodetpl2 获取短信验证码
     */
    @GET("/wsbyte/fit/v4/sms/validatorcodetpl2")
    Observable<StCoreResponse<String>> getSmsCode(
            @Query("account") String account);

    /**
     * @api {get} /ws/fit/v4/user/resetpwd 重置密码
     */
    @GET("/ws/fit/v4/user/resetpwd")
    Observable<StCoreResponse<String>> resetpwd(@QueryMap Map<String, String> map);

    /**
     * @api {post} /ws/fit/v4/user/register 注册
     */
    @POST("/ws/fit/v4/user/register")
    Observable<StCoreResponse<SyncDataDto>> mobileRegister(@Body RequestBody body);

    /**
     * @api {post} /ws/fit/v6/user/login 注册并登陆
     */
    @POST("/ws/fit/v6/user/login")
    Observable<StCoreResponse<SyncDataDto>> registV6Login(@Body RequestBody body);

    /**
     * @api {post} /ws/fit/v7/user/new/login 注册并登陆
     */
    @POST("/ws/fit/v7/user/new/login")
    Observable<StCoreResponse<SyncDataDto>> registV7Login(@Body RequestBody body);


    /**
     * @api {post} /ws/fit/v4/user/bindingaccount 绑定账号
     */
    @POST("/ws/fit/v4/user/bindingaccount")
    Observable<StCoreResponse<String>> bindingAccount(@Body RequestBody body);


    /**
     * @api {post} /ws/fit/v4/user/unbindingaccount 解除绑定账号
     */
    @POST("/ws/fit/v4/user/unbindingaccount")
    Observable<StCoreResponse<String>> unbindAccount(@Body RequestBody body);


    /**
     * @api {post} /ws/fit/v6/user/reauthorizewechat 重新授权微信
     */
    @POST("/ws/fit/v6/user/reauthorizewechat")
    Observable<StCoreResponse<String>> reAuthWechat(@Body RequestBody body);
}
