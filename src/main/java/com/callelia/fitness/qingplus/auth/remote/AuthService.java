/*
 * Turns account actions into calls on the AuthApi Retrofit interface, and applies a login or
 * register result to local state. Each request method passes query values, a query map or an
 * org.json body to an API created through RxService and composes RxHelper's scheduler transformer.
 * All but registAndLogin also compose handleResult, which turns Observable<StCoreResponse<T>> into
 * Observable<T>. syncUserData takes the SyncDataDto such a call yields and writes it into the
 * current UserModel, the per-user database, AppConfig and the "state" shared preferences. Its
 * order matters: tokens first, then the database switch, then everything written through
 * getDBService, and the auth user id last.
 */
package com.callelia.fitness.qingplus.auth.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.qingplus.auth.remote.dto.UserDeviceDto;
import com.callelia.fitness.qingplus.thin.ThinFragment;
import com.callelia.fitness.qingplus.thin.step.pedometer.CaloriesNotifier;
import com.callelia.fitness.qingplus.thin.step.pedometer.DistanceNotifier;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 项目名称：青加
 * 类描述：用户授权接口
 */

@Singleton
public class AuthService {

    /**
     * Takes no dependencies; Dagger builds it through AuthService_Factory.
     */
    @Inject
    public AuthService() {
    }

    /**
     * 登录/注册/重置密码 发送验证码
     *
     * @param account 账号
     * @param form    使用场景：1：绑定手机号码 0：注册
     * @return
     */
    public Observable<String> validatorcode(String account, String form, String captchaid) {
        // An empty or null captcha id becomes null, and Retrofit leaves a @Query parameter with a
        // null value out of the URL, so no empty captcha= is sent.
        captchaid = StringUtils.isEmpty(captchaid) ? null : captchaid;
        String userid = null;
        // Only form "1" attaches the current user's server id, so that case needs a logged-in
        // user; for any other form userid stays null and is left out of the query.
        if ("1".equals(form)) {
            userid = ApplicationEx.getInstance().getCurrentUser().getServerId();
        }
        return RxService.createApi(AuthApi.class)
                .validatorcode(account, form, captchaid, userid)
                .compose(RxHelper.<StCoreResponse<String>>rxSchedulerHelper())
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 获取短信验证码（只支持手机号）
     *
     * @param account
     * @return
     */
    public Observable<String> getSmsCode(String account) {
        // Sends only the account; unlike validatorcode it carries no scene, captcha or user id.
        return RxService.createApi(AuthApi.class)
                .getSmsCode(account)
                .compose(RxHelper.<StCoreResponse<String>>rxSchedulerHelper())
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 手机号注册
     *
     * @param account 手机号
     * @param pwd     密码
     * @param code    验证码
     */
    public Observable<SyncDataDto> mobileRegister(String account, String pwd, String code) {
        // If a put throws, the exception is only printed and the request still goes out with the
        // keys set before the failure.
        JSONObject param = new JSONObject();
        try {
            param.put("account", account);
            param.put("password", pwd);
            param.put("devicesystem", "android");
            param.put("validatorcode", code);

            // registAndLogin sends the same mobileid and channel pair, taken from the same
            // sources.
            param.put("mobileid", ApplicationEx.getInstance().getSid());
            param.put("channel", QJAppInfoUtils.getAppCHChannel(ApplicationEx.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(AuthApi.class)
                .mobileRegister(RxService.toRequestBody(param))
                .compose(RxHelper.<StCoreResponse<SyncDataDto>>rxSchedulerHelper())
                .compose(RxHelper.<SyncDataDto>handleResult());
    }

    /**
     * 注册登录
     *
     * @param account
     * @param pwd
     * @param nickname
     * @param loginway
     * @param avatar
     * @return
     */
    public Observable<StCoreResponse<SyncDataDto>> registAndLogin(String account,
                                                                  String pwd,
                                                                  String nickname,
                                                                  String loginway,
                                                                  String avatar,//头像
                                                                  String accesstoken,
                                                                  String openid) {
        // org.json removes a key whose put value is null, so a password login with no avatar,
        // accesstoken or openid sends a body without those keys.
        JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("pwd", pwd);
            json.put("headpic", avatar);
            json.put("name", nickname);
            json.put("loginway", loginway);
            json.put("name", nickname);
            json.put("accesstoken", accesstoken);
            json.put("openid", openid);
            json.put("desc", "android");

            json.put("mobileid", ApplicationEx.getInstance().getSid());
            json.put("channel", QJAppInfoUtils.getAppCHChannel(ApplicationEx.getInstance()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Goes through createApiWithoutAuth and the registV6Login endpoint and skips handleResult,
        // so callers get the whole StCoreResponse and unwrap the data themselves.
        return RxService.createApiWithoutAuth(AuthApi.class)
                .registV6Login(RxService.toRequestBody(json))
                .compose(RxHelper.<StCoreResponse<SyncDataDto>>rxSchedulerHelper());
    }

    /**
     * 同步数据
     *
     * @param syncDataDto    数据源
     * @param account        用户账户
     * @param applicationEx  应用数据上下文容器
     * @param appConfig      软件配置
     */
    public void syncUserData(SyncDataDto syncDataDto, String account, ApplicationEx applicationEx, AppConfig appConfig) {
        // A null result changes nothing, not even the stored tokens.
        if (syncDataDto == null) {
            return;
        }

        // Static flag on ThinFragment, raised before any other step, so it stays set even when a
        // later step throws.
        ThinFragment.isRefresh = true;

        // The current user object is changed in place and only written to the database by
        // updateUser at the end; it must not be null.
        UserModel user = applicationEx.getCurrentUser();
        //保存登录token
        applicationEx.setToken(syncDataDto.getTokenid());
        // The same token id is stored twice, as the token and as the auth token.
        applicationEx.setAuthToken(syncDataDto.getTokenid());

        if (syncDataDto.getFitUserDataDto() != null) {

            // The server id must be set before the database name, which is built from it: userid
            // "1024" gives "1024.db". The two refresh calls then point getDBService at that file,
            // so the device bindings and updateUser below land in this user's database. Without a
            // fitUserDataDto none of this runs, and the previous database and server id stay.
            user.setServerId(syncDataDto.getFitUserDataDto().getUserid());

            appConfig.setDataBaseName(user.getServerId() + ".db");
            applicationEx.refreshDBService();
            applicationEx.refreshDaoHelper();

            user.setServerCode(syncDataDto.getFitUserDataDto().getCodeid());
            user.setNickName(syncDataDto.getFitUserDataDto().getNickname());
            user.setPartnerId(syncDataDto.getFitUserDataDto().getPartnerid());
            // Email is the account argument as passed in, not a server field, so a phone-number
            // login also stores the phone number here.
            user.setEmail(account);
            user.setGold(syncDataDto.getFitUserDataDto().getCoin());
            user.setCityId(syncDataDto.getFitUserDataDto().getCity());
            user.setCity(syncDataDto.getFitUserDataDto().getCityname());
            user.setAvatar(syncDataDto.getFitUserDataDto().getPic());
            // The same picture value fills both the avatar and its URL; the big picture below is
            // handled the same way.
            user.setAvatarUrl(syncDataDto.getFitUserDataDto().getPic());
            user.setBigpic(syncDataDto.getFitUserDataDto().getBigpic());
            user.setBigpicUrl(syncDataDto.getFitUserDataDto().getBigpic());
            // Birthday text goes through DateUtils.defaultParse before it is stored.
            user.setBirthday(DateUtils.defaultParse(syncDataDto.getFitUserDataDto().getBirthday()));
            user.setGender(syncDataDto.getFitUserDataDto().getSex());
            user.setDeclaration(syncDataDto.getFitUserDataDto().getDeclaration());
            //设置身高
            user.setHeight(syncDataDto.getFitUserDataDto().getHeight());
            //设置体重
            user.setCurrentWeight(syncDataDto.getFitUserDataDto().getWeight());

            //设置目标体重
            user.setPlanEndWeight(syncDataDto.getFitUserDataDto().getTargetWeight());
            user.setMobile(syncDataDto.getFitUserDataDto().getMobilephone());
        }

        if (syncDataDto.getInvitationDto() != null) {
            // Copied only when the server sent an invitation object; otherwise the old value
            // stays.
            user.setPartnerInvitationid(syncDataDto.getInvitationDto().getInvitationId());
        }

        // A null or empty list skips this; otherwise each DTO becomes a new DeviceBindingModel
        // saved on its own, in list order, into whatever database getDBService holds at this
        // point.
        if (syncDataDto.getUserDeviceDtos() != null && syncDataDto.getUserDeviceDtos().size() > 0) {
            List<UserDeviceDto> userDeviceDtos = syncDataDto.getUserDeviceDtos();
            for (UserDeviceDto userDeviceDto : userDeviceDtos) {
                DeviceBindingModel mDeviceBindingModel = new DeviceBindingModel();
                mDeviceBindingModel.setUserId(userDeviceDto.getUserid());

                mDeviceBindingModel.setDeviceName(userDeviceDto.getDeviceName());
                mDeviceBindingModel.setDeviceId(userDeviceDto.getDeviceid());

                mDeviceBindingModel.setDeviceType(userDeviceDto.getDeviceType());
                mDeviceBindingModel.setAppVersion(userDeviceDto.getDeviceVersion());
                applicationEx.getDBService().saveDeviceBindingModel(mDeviceBindingModel);
            }
        }

        if (syncDataDto.getBindInfoDto() != null && syncDataDto.getBindInfoDto().size() > 0) {
            // The whole bind list is serialized by fastjson into one JSON array string; a null or
            // empty list leaves the saved status as it was.
            AppConfig.setAccountBindStatus(applicationEx, JSONArray.toJSONString(syncDataDto.getBindInfoDto()));
        }

        if (syncDataDto.getPlanInfoDto() != null) {
            // Keyed by the user's server id, which the block above may just have replaced.
            appConfig.setSchemeFirst(syncDataDto.getPlanInfoDto().getSchemeFirst(), user.getServerId());
        }

        //登录之后要将计数同步
        int startstep = syncDataDto.getStep();

        SharedPreferences mState = applicationEx.getSharedPreferences("state",
                Context.MODE_PRIVATE);
        mState.edit();
        // 步数写入通知
        SharedPreferences.Editor mStateEditor = mState.edit();
        // Steps, distance and calories are staged in one editor and written together by commit.
        mStateEditor.putInt("steps", startstep);

        // Uses the user's height, possibly just set above, together with the step count.
        float distance = Float.valueOf(DistanceNotifier.getDistance(user.getHeight(), startstep));

        // Weight is cast to int, so 65.8 becomes 65 before the calorie calculation.
        double calories = CaloriesNotifier.getCalories(user.getGender(), startstep, (int) user.getCurrentWeight(), user.getHeight());

        // The stored distance is the computed value divided by 1000, so 3500 becomes 3.5.
        mStateEditor.putFloat("distance", (float) (distance / 1000));

        mStateEditor.putFloat("calories", (float) calories);

        // commit writes synchronously on the calling thread; its boolean result is ignored.
        mStateEditor.commit();

        // Persists every user change made above, in the database active after any switch.
        applicationEx.getDBService().updateUser(user);

        // Set last, after the user row has been saved.
        applicationEx.setAuthUserId(user.getServerId());
    }

    /**
     * 重置密码
     *
     * @param account
     * @param pwd
     * @param code
     * @return
     */
    public Observable<String> resetpwd(String account, String pwd, String code) {
        // Retrofit's @QueryMap rejects null values, so account, pwd and code must all be non-null
        // here, unlike the @Query parameters of validatorcode.
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", account);
        params.put("password", pwd);
        params.put("validatorcode", code);
        return RxService.createApi(AuthApi.class)
                .resetpwd(params)
                .compose(RxHelper.<StCoreResponse<String>>rxSchedulerHelper())
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 绑定
     *
     * @param account       第三方账号或邮箱或手机号
     * @param userid        用户ID
     * @param password      密码
     * @param loginway      登录方式
     * @param validatorcode 验证码（绑定手机号）
     * @param name          第三方昵称
     * @return
     */
    public Observable<String> bindingAccount(String account,
                                             String userid,
                                             String password,
                                             String loginway,
                                             String validatorcode,
                                             String name) {

        // userid comes from the caller rather than from the current user; null arguments, such as
        // a missing validatorcode, are left out of the body by org.json.
        JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("userid", userid);
            json.put("password", password);
            json.put("loginway", loginway);
            json.put("validatorcode", validatorcode);
            json.put("name", name);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(AuthApi.class)
                .bindingAccount(RxService.toRequestBody(json))
                .compose(RxHelper.<StCoreResponse<String>>rxSchedulerHelper())
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 解绑
     *
     * @param account  账号
     * @param loginway 登录方式
     * @param userid   用户ID
     * @return
     */
    public Observable<String> unbindAccount(String account,
                                            String loginway,
                                            String userid) {

        // Same body shape as bindingAccount, without password, code or name.
        JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("userid", userid);
            json.put("loginway", loginway);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(AuthApi.class)
                .unbindAccount(RxService.toRequestBody(json))
                .compose(RxHelper.<StCoreResponse<String>>rxSchedulerHelper())
                .compose(RxHelper.<String>handleResult());
    }

}
