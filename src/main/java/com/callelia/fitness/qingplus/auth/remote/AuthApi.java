package com.callelia.fitness.qingplus.auth.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.qingplus.auth.remote.dto.SyncDataDto;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 项目名称：青˙加（android）
 * 类描述：用户授权接口
 */

public interface AuthApi {
    /**
     * 绑定(第三方/邮箱/手机号）
     *
     * @param body
     * @return
     */
    @POST("/ws/fit/v4/user/bindingaccount")
    Observable<StCoreResponse<String>> bindingAccount(@Body RequestBody body);

    /**
     * 解绑(第三方/邮箱/手机号）
     *
     * @param body
     * @return
     */
    @POST("/ws/fit/v4/user/unbindingaccount")
    Observable<StCoreResponse<String>> unbindAccount(@Body RequestBody body);

    /**
     * 重置密码
     *
     * @param params
     * @return
     */
    @GET("/ws/fit/v4/user/resetpwd")
    Observable<StCoreResponse<String>> resetpwd(@QueryMap Map<String, String> params);

    /**
     * 获取验证码
     *
     * @param account     账号
     * @param form        使用场景   1:绑定手机号 0:注册
     * @param captchatids 验证码id
     * @param userid      用户id
     * @return
     */
    @GET("/wsbyte/fit/v4/sms/validatorcode")
    Observable<StCoreResponse<String>> validatorcode(@Query("account") String account,
                                                     @Query("form") String form,
                                                     @Query("captcha") String captchatids,
                                                     @Query("userid") String userid);

    /**
     * 获取短信验证码（手机号）
     *
     * @param account
     * @return
     */
    @GET("/wsbyte/fit/v4/sms/validatorcodetpl2")
    Observable<StCoreResponse<String>> getSmsCode(@Query("account") String account);

    /**
     * 手机号注册
     *
     * @param body
     * @return
     */
    @POST("/ws/fit/v4/user/register")
    Observable<StCoreResponse<SyncDataDto>> mobileRegister(@Body RequestBody body);

    /**
     * v6注册登录(第三方/邮箱/手机号）
     * @param body
     * @return
     */
    @POST("/ws/fit/v6/user/login")
    Observable<StCoreResponse<SyncDataDto>> registV6Login(@Body RequestBody body);

    /**
     * v4注册登录(第三方/邮箱/手机号)
     * @param body
     * @return
     */
    @POST("/ws/fit/v4/user/v6login")
    Observable<StCoreResponse<SyncDataDto>> registAndLogin(@Body RequestBody body);

}
