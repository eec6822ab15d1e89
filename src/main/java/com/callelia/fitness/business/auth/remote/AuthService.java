/*
 * Wraps the authentication endpoints for callers and copies a login or registration result into
 * local app state. Request methods put their arguments into a JSON body or query map, call AuthApi
 * through RxService and compose the shared scheduler transformer. Most of them also apply
 * handleResult to return a plain String, while the registration and login calls return the whole
 * StCoreResponse. syncAppData then takes the SyncDataDto from such a call and, in a fixed order,
 * stores the tokens, fills the current UserModel, switches to its per-user database, saves device
 * bindings, writes step totals to shared preferences and persists the user.
 */
package com.callelia.fitness.business.auth.remote;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.auth.remote.dto.UserDeviceDto;
import com.callelia.fitness.business.outdoor.pedometer.CaloriesNotifier;
import com.callelia.fitness.business.outdoor.pedometer.DistanceNotifier;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

@Singleton
public class AuthService {


    /**
     * Value of form for which validatorcode also sends the signed-in user's server id.
     */
    private final String BIND_FROM_PHONE = "1";

    @Inject
    public AuthService() {

    }

    public Observable<String> validatorcode(String account, String form, String captcha) {
        String userId = null;
        // An empty captcha becomes null so Retrofit omits the parameter instead of sending an
        // empty one.
        if (StringUtils.isEmpty(captcha)) {
            captcha = null;
        }
        // Only form "1" reads the current user, so other forms need no signed-in user. For
        // example, form "1" sends userid with the stored server id, and any other form sends none.
        if (BIND_FROM_PHONE.equals(form)) {
            userId = ApplicationEx.getInstance().getCurrentUser().getServerId();
        }
        // rxSchedulerHelper is applied first, then handleResult turns the StCoreResponse stream
        // into the String this method returns.
        return RxService.createApi(AuthApi.class).validatorcode(account, form, captcha, userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    public Observable<String> getSmsCode(String account) {
        return RxService.createApi(AuthApi.class).getSmsCode(account)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<StCoreResponse<SyncDataDto>> mobileRegister(String account, String password, String validatorcode){
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the exception is printed and the request is still sent with the fields
        // added so far.
        try {
            jsonObject.put("account", account);
            jsonObject.put("password", password);
            jsonObject.put("devicesystem", "android");
            jsonObject.put("validatorcode", validatorcode);
            // Each registration or login body identifies the device by the app's sid and its
            // install channel.
            jsonObject.put("mobileid", ApplicationEx.getInstance().getSid());
            jsonObject.put("channel", QJAppInfoUtils.getAppCHChannel(ApplicationEx.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // There is no handleResult here, so the caller receives the full StCoreResponse and must
        // inspect it itself.
        return RxService.createApi(AuthApi.class)
                .mobileRegister(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<StCoreResponse<SyncDataDto>> registAndLogin(String account, String pwd, String name,
                                                                  String loginway, String headpic, String accessToken,
                                                                  String openId, String unionId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("pwd", pwd);
            jsonObject.put("headpic", headpic);
            jsonObject.put("name", name);
            jsonObject.put("loginway", loginway);
            jsonObject.put("name", name);
            jsonObject.put("accesstoken", accessToken);
            jsonObject.put("openid", openId);
            jsonObject.put("unionid", unionId);
            // The platform goes under desc here, while mobileRegister sends it as devicesystem.
            jsonObject.put("desc", "android");
            jsonObject.put("mobileid", ApplicationEx.getInstance().getSid());
            jsonObject.put("channel", QJAppInfoUtils.getAppCHChannel(ApplicationEx.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both login calls build the API with createApiWithoutAuth, while every other method here
        // uses createApi.
        return RxService.createApiWithoutAuth(AuthApi.class)
                .registV6Login(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper());
    }



    /**
     * Sends the same body as registAndLogin plus wechatphone, posted to the v7 login endpoint.
     */
    public Observable<StCoreResponse<SyncDataDto>> registAndLoginV7(String account, String pwd, String name,
                                                                    String loginway, String headpic, String accessToken,
                                                                    String openId, String unionId, String wechatPhone) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("pwd", pwd);
            jsonObject.put("headpic", headpic);
            jsonObject.put("name", name);
            jsonObject.put("loginway", loginway);
            jsonObject.put("name", name);
            jsonObject.put("accesstoken", accessToken);
            jsonObject.put("openid", openId);
            jsonObject.put("unionid", unionId);
            jsonObject.put("wechatphone", wechatPhone);
            jsonObject.put("desc", "android");
            jsonObject.put("mobileid", ApplicationEx.getInstance().getSid());
            jsonObject.put("channel", QJAppInfoUtils.getAppCHChannel(ApplicationEx.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApiWithoutAuth(AuthApi.class)
                .registV7Login(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Does nothing for a null dto. The steps must keep their order: the token is stored first,
     * then syncUserData sets the server id and switches to that user's database. Only after that
     * is the server id copied to the application, and the device bindings and user row written, so
     * they land in the new database.
     */
    public void syncAppData(SyncDataDto dto, String account, ApplicationEx application, AppConfig appConfig) {
        if(dto == null) {
            return;
        }

        UserModel currentUser = application.getCurrentUser();
        application.setToken(dto.getTokenid());
        application.setAuthToken(dto.getTokenid());

        // 同步用户数据
        syncUserData(dto, currentUser, account, application, appConfig);
        // If the dto carried no user data, this copies whatever server id currentUser already had.
        application.setAuthUserId(currentUser.getServerId());
        application.setServerId(currentUser.getServerId());

        // 同步设备绑定数据
        syncUserDevice(dto, application);

        // 同步步数数据
        syncStepData(dto, currentUser, application);

        // 同步第三方绑定情况
        if (dto.getBindInfoDto() != null && dto.getBindInfoDto().size() > 0) {
            // Bind info is stored as a JSON array string only when the list is non-empty; a null
            // or empty list leaves the previously stored value in place.
            AppConfig.setAccountBindStatus(application, JSONArray.toJSONString(dto.getBindInfoDto()));
        }
        if (dto.getPlanInfoDto() != null) {
            // schemeFirst is stored per server id, so it must be read after syncUserData has set
            // that id.
            appConfig.setSchemeFirst(dto.getPlanInfoDto().getSchemeFirst(), currentUser.getServerId());
        }

        // Writes the updated user through the DB service, which syncUserData may have just rebuilt
        // on the new database.
        application.getDBService().updateUser(currentUser);
    }

    /**
     * Fills currentUser from the dto's user data and invitation data, each applied only when
     * present.
     */
    private void syncUserData(SyncDataDto dto, UserModel currentUser, String account,
                              ApplicationEx application, AppConfig appConfig) {
        if(dto.getFitUserDataDto() != null) {
            currentUser.setServerId(dto.getFitUserDataDto().getUserid());

            // 通过userid来设置数据库的名字
            appConfig.setDataBaseName(currentUser.getServerId() + ".db");

            // 刷新db
            application.refreshDBService();
            application.refreshDaoHelper();

            // Fields set after the refresh live only on the in-memory currentUser until
            // syncAppData calls updateUser.
            currentUser.setServerCode(dto.getFitUserDataDto().getCodeid());
            currentUser.setNickName(dto.getFitUserDataDto().getNickname());
            currentUser.setPartnerId(dto.getFitUserDataDto().getPartnerid());
            // The email field is set to the account the user signed in with, not to a value from
            // the dto.
            currentUser.setEmail(account);
            currentUser.setGold(dto.getFitUserDataDto().getCoin());
            currentUser.setCityId(dto.getFitUserDataDto().getCity());
            currentUser.setCity(dto.getFitUserDataDto().getCityname());
            // The same pic value fills both avatar fields, and bigpic fills both big picture
            // fields.
            currentUser.setAvatar(dto.getFitUserDataDto().getPic());
            currentUser.setAvatarUrl(dto.getFitUserDataDto().getPic());
            currentUser.setBigpic(dto.getFitUserDataDto().getBigpic());
            currentUser.setBigpicUrl(dto.getFitUserDataDto().getBigpic());
            currentUser.setBirthday(DateUtils.defaultParse(dto.getFitUserDataDto().getBirthday()));
            currentUser.setGender(dto.getFitUserDataDto().getSex());
            currentUser.setDeclaration(dto.getFitUserDataDto().getDeclaration());
            currentUser.setHeight(dto.getFitUserDataDto().getHeight());
            currentUser.setCurrentWeight(dto.getFitUserDataDto().getWeight());
            currentUser.setPlanEndWeight(dto.getFitUserDataDto().getTargetWeight());

            // 手机号
            currentUser.setMobile(dto.getFitUserDataDto().getMobilephone());
        }

        // Invitation data is applied independently, even when the user data block is absent.
        if(dto.getInvitationDto() != null) {
            currentUser.setPartnerInvitationid(dto.getInvitationDto().getInvitationId());
        }
    }

    /**
     * Saves every device in the dto as a local DeviceBindingModel and, when none of them has type
     * 0, removes the local type 0 bindings. For example, devices of types 1 and 2 are saved and
     * any existing type 0 bindings are deleted; a null or empty list also deletes them.
     */
    private void syncUserDevice(SyncDataDto dto, ApplicationEx application) {
        if(dto.getUserDeviceDtos() != null && dto.getUserDeviceDtos().size() > 0) {
            boolean isContainDeviceWeightScale = false;
            List<UserDeviceDto> userDeviceDtos = dto.getUserDeviceDtos();
            for (UserDeviceDto userDeviceDto : userDeviceDtos) {
                // 设备类型 0 为体重秤
                if(userDeviceDto.getDeviceType() == 0) {
                    isContainDeviceWeightScale = true;
                }
                DeviceBindingModel deviceBindingModel = new DeviceBindingModel();
                deviceBindingModel.setUserId(userDeviceDto.getUserid());
                deviceBindingModel.setDeviceName(userDeviceDto.getDeviceName());
                deviceBindingModel.setDeviceId(userDeviceDto.getDeviceid());
                deviceBindingModel.setDeviceType(userDeviceDto.getDeviceType());
                deviceBindingModel.setAppVersion(userDeviceDto.getDeviceVersion());
                application.getDBService().saveDeviceBindingModel(deviceBindingModel);
            }
            if (!isContainDeviceWeightScale) {
                unBindWeightScale(application);
            }
        } else {
            unBindWeightScale(application);
        }
    }

    /**
     * Deletes each local binding of type 0 and builds a DeviceLogModel for it with actor "1", sync
     * status "N" and the current time. A failure on one binding is swallowed, so the loop
     * continues with the next.
     */
    private void unBindWeightScale(ApplicationEx application) {

        List<DeviceBindingModel> deviceBindingModels = application.getDBService().selectDeviceBindingModelByType(0);

        if (!Utils.isListEmpty(deviceBindingModels)) {
            List<DeviceLogModel> models = new ArrayList<DeviceLogModel>();
            for (DeviceBindingModel deviceBindingModel : deviceBindingModels) {
                try {
                    // 解绑完成本地删除
                    application.getDBService().deleteDeviceBindingModel(deviceBindingModel);
                    DeviceLogModel deviceLogModel = new DeviceLogModel();
                    deviceLogModel.setPrivatedeviceName(deviceBindingModel.getDeviceName());
                    // The user id comes from the application instance, which syncAppData has
                    // already updated before calling syncUserDevice.
                    deviceLogModel.setUserId(ApplicationEx.getInstance().getServerId());
                    deviceLogModel.setDeviceId(deviceBindingModel.getDeviceId());
                    deviceLogModel.setAppVersion(""
                            + QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName);
                    deviceLogModel.setDeviceType(0);
                    deviceLogModel.setDeviceActor("1");
                    // The current time is formatted to seconds and parsed back, so the stored long
                    // and string agree to the second.
                    deviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
                    deviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                    deviceLogModel.setSyncStatus("N");
                    models.add(deviceLogModel);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Writes the dto's step count, plus the distance and calories derived from it, into the
     * "state" preferences, using the user's height, gender and weight as just synced.
     */
    private void syncStepData(SyncDataDto dto, UserModel currentUser, ApplicationEx application) {
        int step = dto.getStep();
        SharedPreferences s = application.getSharedPreferences("state",
                0);
        s.edit();
        SharedPreferences.Editor stepEditor = s.edit();
        stepEditor.putInt("steps", step);
        // The stored distance is getDistance's result divided by 1000, so 2500 becomes 2.5.
        float distance = Float.valueOf(DistanceNotifier.getDistance(
                currentUser.getHeight(),
                step));
        // Weight is truncated to int before the calorie calculation, so 70.9 is passed as 70.
        double colorie = CaloriesNotifier.getCalories(
                currentUser.getGender(), step,
                (int) currentUser.getCurrentWeight(),
                currentUser.getHeight());
        stepEditor.putFloat("distance", distance / 1000f);
        stepEditor.putFloat("calories", (float) colorie);
        // commit writes synchronously, so the values are saved before syncAppData continues.
        stepEditor.commit();
    }

    /**
     * Sends the reset as query parameters on a GET and returns handleResult's String payload.
     */
    public Observable<String> resetpwd(String account, String password, String validatorcode) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        params.put("validatorcode", validatorcode);
        return RxService.createApi(AuthApi.class)
                .resetpwd(params)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Builds a JSON body that links another login way to userId; the caller supplies every field,
     * including the user id.
     */
    public Observable<String> bindingAccount(String account, String userId, String password,
                                             String loginWay, String validatorCode, String name,
                                             String openId, String unionId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("userid", userId);
            jsonObject.put("password", password);
            jsonObject.put("loginway", loginWay);
            jsonObject.put("validatorcode", validatorCode);
            jsonObject.put("name", name);
            jsonObject.put("openid", openId);
            jsonObject.put("unionid", unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(AuthApi.class)
                .bindingAccount(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Removes the link for loginWay from userId's account and returns the handled String result.
     */
    public Observable<String> unbindAccount(String account, String loginWay, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("userid", userId);
            jsonObject.put("loginway", loginWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(AuthApi.class)
                .unbindAccount(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Posts a new access token together with the account's open and union ids, and returns the
     * handled String result.
     */
    public Observable<String> reAuthWechat(String accessToken, String account, String openId, String unionId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accesstoken", accessToken);
            jsonObject.put("account", account);
            jsonObject.put("openid", openId);
            jsonObject.put("unionid", unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(AuthApi.class)
                .reAuthWechat(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
