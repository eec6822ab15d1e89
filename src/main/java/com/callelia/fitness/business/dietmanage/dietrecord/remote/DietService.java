/*
 * Turns a DietRecordDto into a hand-built JSON body and posts it to the v6 diet record endpoint
 * through the DietApi Retrofit interface. Meal items become a nested array of objects. RxService
 * wraps the JSON as the request body, and RxHelper applies the schedulers and reduces the
 * StCoreResponse to the PostDietRecordResultDto the caller receives.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.PostDietRecordResultDto;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 饮食业务
 */

@Singleton
public class DietService {

    @Inject
    public DietService() {
    }

    /**
     * 饮食记录v6
     * @param dietRecordDto 参数
     * @return 返回值
     */
    public Observable<PostDietRecordResultDto> postDietRecord(DietRecordDto dietRecordDto){

        JSONObject jsonObject = new JSONObject();


        try {
            jsonObject.put("content",dietRecordDto.getContent());
            JSONArray ja = new JSONArray();
            // Each meal item becomes its own object, in the order getMealItems returns them, so
            // two items give a two-element array under the "mealItemDto" key.
            for (MealItemDto mealItemDto : dietRecordDto.getMealItems()) {

                JSONObject o = new JSONObject();
                o.put("amount",mealItemDto.getAmount());
                o.put("kcal",mealItemDto.getKcal());
                o.put("name",mealItemDto.getName());
                ja.put(o);

            }
            jsonObject.put("mealItemDto",ja);
            jsonObject.put("mealTime",dietRecordDto.getMealTime());
            jsonObject.put("pics",new JSONArray(dietRecordDto.getPics()));
            jsonObject.put("title",dietRecordDto.getTitle());
            jsonObject.put("totalKcal",dietRecordDto.getTotalKcal());
            jsonObject.put("userId",dietRecordDto.getUserId());
        } catch (JSONException e) {
            // If a JSONException occurs, the request is still sent with whatever keys were put
            // before the exception.
            e.printStackTrace();
        }

        // The compose order matters: scheduling is applied first, then handleResult changes the
        // element type from StCoreResponse to the bare result DTO.
        return RxService.createApi(DietApi.class)
                .dietRecord(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
