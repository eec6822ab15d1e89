/*
 * Gives callers one method per fat-scale endpoint. Each method builds the request, supplies the
 * current user's server id where the endpoint needs it, and runs the call through two
 * transformers. rxSchedulerHelper is applied first and then handleResult, which turns the
 * Observable of StCoreResponse into an Observable of the payload alone. A fresh MyDeviceApi is
 * created on every call, and no state is held between calls.
 */
package com.callelia.fitness.business.mydevice.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleHistoryDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleMainIndexDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScalePKDataDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DoubleUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

@Singleton
public class MyDeviceService {
    /**
     * Nothing is injected, so Dagger only needs this constructor to create the singleton.
     */
    @Inject
    public MyDeviceService() {
    }

    /**
     * The user id is read when this method is called, not when the Observable is subscribed. A
     * user change in between does not affect the request.
     */
    public Observable<FatScaleMainIndexDto> getFatScaleMainIndex(String device) {
        return RxService.createApi(MyDeviceApi.class)
                .getFatScaleMainIndex(ApplicationEx.getInstance().getCurrentUser().getServerId(), device)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<FatScaleBodyDataDto> getUserBodyfatData(FatScaleBodyDataDto bodyDataDto) {
        // The body uses lower-case keys. Impedance and weight are rounded to one decimal, for
        // example 72.46 becomes 72.5.
        JSONObject dataJsonObject = new JSONObject();
        try {
            dataJsonObject.put("device", bodyDataDto.getDevice());
            dataJsonObject.put("zTwoLegsohm", DoubleUtil.round(Double.valueOf(bodyDataDto.getZTwoLegs()), 1));
            dataJsonObject.put("age", bodyDataDto.getAge());
            dataJsonObject.put("sex", bodyDataDto.getSex());
            dataJsonObject.put("weight", DoubleUtil.round(Double.valueOf(bodyDataDto.getWeight()), 1));
            dataJsonObject.put("height", bodyDataDto.getHeight());
            dataJsonObject.put("bmr", bodyDataDto.getBMR());
            dataJsonObject.put("bmi", bodyDataDto.getBMI());
            dataJsonObject.put("bodyfat", bodyDataDto.getBodyfatPercentage());
            dataJsonObject.put("watercontent", bodyDataDto.getWaterPercentage());
            dataJsonObject.put("skeletoncontent", bodyDataDto.getBoneKg());
            dataJsonObject.put("musclemass", bodyDataDto.getMuscle());
            dataJsonObject.put("visceralFatRate", bodyDataDto.getVFAL());
            dataJsonObject.put("recorddate", bodyDataDto.getRealRecordDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(MyDeviceApi.class).getUserBodyfatData(RxService.toRequestBody(dataJsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * The save endpoint takes different key names from getUserBodyfatData, including the rating
     * lists and version number.
     */
    public Observable<JsonObject> saveUserBodyfatData(FatScaleBodyDataDto bodyDataDto) {
        JSONObject dataJsonObject = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device", bodyDataDto.getDevice());
            jsonObject.put("VersionNumber", bodyDataDto.getVersionNumber());
            jsonObject.put("weight", bodyDataDto.getWeight());
            jsonObject.put("height", bodyDataDto.getHeight());
            jsonObject.put("sex", bodyDataDto.getSex());
            jsonObject.put("age", bodyDataDto.getAge());
            jsonObject.put("BodyAge", bodyDataDto.getBodyAge());
            jsonObject.put("IdealWeightKg", bodyDataDto.getIdealWeightKg());
            jsonObject.put("ZTwoLegs", bodyDataDto.getZTwoLegs());
            jsonObject.put("BMI", bodyDataDto.getBMI());
            jsonObject.put("BMIRatingList", bodyDataDto.getBMIRatingList());
            jsonObject.put("BMR", bodyDataDto.getBMR());
            jsonObject.put("BMRRatingList", bodyDataDto.getBMRRatingList());
            jsonObject.put("BodyfatPercentage", bodyDataDto.getBodyfatPercentage());
            jsonObject.put("BodyfatRatingList", bodyDataDto.getBodyfatRatingList());
            jsonObject.put("BoneKg", bodyDataDto.getBoneKg());
            jsonObject.put("BoneRatingList", bodyDataDto.getBoneRatingList());
            jsonObject.put("Muscle", bodyDataDto.getMuscle());
            jsonObject.put("MuscleRatingList", bodyDataDto.getMuscleRatingList());
            jsonObject.put("VFAL", bodyDataDto.getVFAL());
            jsonObject.put("VFALRatingList", bodyDataDto.getVFALRatingList());
            jsonObject.put("WaterPercentage", bodyDataDto.getWaterPercentage());
            jsonObject.put("WaterRatingList", bodyDataDto.getWaterRatingList());
            jsonObject.put("ProteinPercentage", bodyDataDto.getProteinPercentage());
            jsonObject.put("ProteinRatingList", bodyDataDto.getProteinRatingList());

            // The measurement is sent as a JSON string inside the outer object, not as a nested
            // object. userId sits beside it.
            dataJsonObject.put("bodyData", jsonObject.toString());
            dataJsonObject.put("userId", bodyDataDto.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(MyDeviceApi.class).saveUserBodyfatData(RxService.toRequestBody(dataJsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * The page number goes to the server unchanged as pageNo.
     */
    public Observable<List<FatScaleHistoryDto>> getHistory(int page) {
        return RxService.createApi(MyDeviceApi.class)
                .getHistory(ApplicationEx.getInstance().getCurrentUser().getServerId(), page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    public Observable<String> deleteHistoryById(String bodyfatRecordId) {
        JSONObject dataJsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null id sends an empty
            // object.
            dataJsonObject.put("bodyDataId", bodyfatRecordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(MyDeviceApi.class)
                .deleteHistoryById(RxService.toRequestBody(dataJsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<FatScalePKDataDto> getCompareData() {
        return RxService.createApi(MyDeviceApi.class)
                .getCompareData(ApplicationEx.getInstance().getCurrentUser().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     * first and second travel as query parameters of a GET request, together with the current user
     * id.
     */
    public Observable<JsonObject> saveCompareData(String first, String second) {
        return RxService.createApi(MyDeviceApi.class)
                .saveCompareData(ApplicationEx.getInstance().getCurrentUser().getServerId(), first, second)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * type, pageNo and pageSize pass through unchanged. Only the user id is supplied here.
     */
    public Observable<BodyTrendDto> getBodyTrendData(String type, int pageNo, int pageSize) {
        return RxService.createApi(MyDeviceApi.class)
                .getBodyTrendData(ApplicationEx.getInstance().getCurrentUser().getServerId(), type, pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
