/*
 * Builds and sends the diet requests declared by DietApi and returns Observables of the unwrapped
 * payloads. Methods that post a body first assemble an org.json JSONObject by hand. Every method
 * then creates the API through RxService.createApi, calls the endpoint and composes RxHelper's
 * scheduler transformer followed by handleResult, which turns the StCoreResponse<T> stream into
 * one of T. The user id comes from ApplicationEx's server id, except that postDietRecord takes it
 * from the DTO and getFoodListofTop500 sends none.
 */
package com.callelia.fitness.business.dietmanage.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiDtoAndEatOutsideDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.PostDietRecordResultDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * One shared instance per Dagger component; it holds no state and calls RxService.createApi afresh
 * on each request.
 */
@Singleton
public class DietService {

    @Inject
    public DietService() {
    }

    /**
     * Copies the DTO's fields into the request body, plus one JSON object per meal item under
     * "mealItemDto"; a null meal-item list throws NullPointerException before any request is made.
     */
    public Observable<PostDietRecordResultDto> postDietRecord(DietRecordDto dto) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", dto.getContent());
            JSONArray jsonArray = new JSONArray();
            for (MealItemDto mealItemDto : dto.getMealItems()) {
                JSONObject object = new JSONObject();
                object.put("amount", mealItemDto.getAmount());
                object.put("kcal", mealItemDto.getKcal());
                object.put("name", mealItemDto.getName());
                object.put("mealTime", mealItemDto.getMealTime());
                jsonArray.put(object);
            }

            jsonObject.put("mealItemDto", jsonArray);
            jsonObject.put("mealTime", dto.getMealTime());
            jsonObject.put("pics", new JSONArray(dto.getPics()));
            jsonObject.put("title", dto.getTitle());
            jsonObject.put("totalKcal", dto.getTotalKcal());
            jsonObject.put("userId", dto.getUserId());

        } catch (JSONException e) {
            // Only logs the error; the request below still goes out with the keys put before the
            // failure.
            e.printStackTrace();
        }
        return RxService.createApi(DietApi.class)
                .dietRecord(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * The record to delete is identified by the kcal, meal time and name strings together with the
     * current user's server id.
     */
    public Observable<String> deleteDietRecord(String kcal, String mealTime, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kcal",kcal);
            jsonObject.put("mealTime", mealTime);
            jsonObject.put("name", name);
            jsonObject.put("userId", ApplicationEx.getInstance().getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(DietApi.class)
                .deleteDietRecord(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<String>> getHotSearchKeywords() {
        return RxService.createApi(DietApi.class)
                .getHotSearchKeywords()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Sends only the meal items; an empty list posts an empty "mealItemDto" array. Analytics
     * events are recorded while the body is built, that is when this method is called, even if the
     * returned Observable is never subscribed or the request fails.
     */
    public Observable<String> recordDietOnly(List<MealItemDto> mealItemDtos) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (MealItemDto mealItemDto : mealItemDtos) {
                JSONObject object = new JSONObject();
                object.put("amount", mealItemDto.getAmount());
                object.put("kcal", mealItemDto.getKcal());
                object.put("name", mealItemDto.getName());
                object.put("mealTime", mealItemDto.getMealTime());
                jsonArray.put(object);
                // one analytics event per meal time
                if (mealItemDto.getMealTime() == 1) {
                    QJAnalyticsUtils.recordEvent(ApplicationEx.getInstance(), "2002");
                } else if (mealItemDto.getMealTime() == 2) {
                    QJAnalyticsUtils.recordEvent(ApplicationEx.getInstance(), "2003");
                } else if (mealItemDto.getMealTime() == 3) {
                    QJAnalyticsUtils.recordEvent(ApplicationEx.getInstance(), "2004");
                } else if (mealItemDto.getMealTime() == 4) {
                    QJAnalyticsUtils.recordEvent(ApplicationEx.getInstance(), "2005");
                }
            }
            jsonObject.put("mealItemDto", jsonArray);
            jsonObject.put("userId", ApplicationEx.getInstance().getServerId());

        } catch (JSONException e) {
            // Same handling as in postDietRecord: the error is logged, then the request is sent
            // anyway.
            e.printStackTrace();
        }
        return RxService.createApi(DietApi.class)
                .recordDietOnly(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * The coordinates are passed through unchanged as strings, and the user id is appended from
     * ApplicationEx.
     */
    public Observable<WaimaiDtoAndEatOutsideDto> getWaimaiAndEatOutsideGuide(String latitude, String longitude) {
        return RxService.createApi(DietApi.class)
                .getWaimaiAndEatOutsideGuide(latitude, longitude, ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * page and pagesize go straight into the query, so their base and limits are whatever the
     * server accepts.
     */
    public Observable<List<MenuItemDto>> getReducedfatMenuList(int page, int pagesize) {
        return RxService.createApi(DietApi.class)
                .getReducedfatMenuList(page, pagesize, ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<FitNutrientV4VO>> getUserLikeFoodList(int page, int pagesize) {
        return RxService.createApi(DietApi.class)
                .getUserLikeFoodList(page, pagesize, ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<FitNutrientV4VO>> getFoodListofTop500(int page, int pagesize) {
        return RxService.createApi(DietApi.class)
                .getFoodListofTop500(page, pagesize)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
