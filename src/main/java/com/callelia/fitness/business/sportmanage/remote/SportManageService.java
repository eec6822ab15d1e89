/*
 * Builds the JSON request bodies for the sport-record endpoints and sends them through
 * SportManageApi. Each public method reads the current user or server id from ApplicationEx,
 * assembles a JSONObject and creates the API proxy with RxService. It then composes RxHelper's
 * scheduler transformer followed by handleResult, which turns the Observable of StCoreResponse
 * into an Observable of its payload. recordSportOnly and postSportRecord serialize each sport item
 * the same way.
 */
package com.callelia.fitness.business.sportmanage.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordIndexDto;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionsSportCategoryDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

@Singleton
public class SportManageService {

    @Inject
    public SportManageService() {
    }

    /**
     * Fetches today's training data for the current user; the task code from
     * DateUtils.getTodayTaskCode selects the day.
     */
    public Observable<SportRecordIndexDto> getDayTraditionSport() {


        SportManageApi sportManageApi = RxService.createApi(SportManageApi.class);

        return sportManageApi
                .getDayTraditionSport(ApplicationEx.getInstance().getCurrentUser().getServerId(), DateUtils.getTodayTaskCode())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<TraditionsSportCategoryDto>> getAllTraditionSport() {

        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        JSONObject jsonObject = new JSONObject();
        try {

            // filterTypes goes out as a one-element JSON array holding the string "2", so the
            // server receives ["2"].
            List<String> filterTypes = new ArrayList<>();
            filterTypes.add("2");

            jsonObject.put("filterTypes", new JSONArray(filterTypes));
            // The user's gender, height and current weight are sent along with the server id.
            jsonObject.put("sex", user.getGender());
            jsonObject.put("height", user.getHeight());
            jsonObject.put("weight", user.getCurrentWeight());
            jsonObject.put("userId", user.getServerId());

        } catch (JSONException e) {
            // A JSONException is only logged; the request still goes out with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }

        SportManageApi sportManageApi = RxService.createApi(SportManageApi.class);

        return sportManageApi
                .getAllTraditionSport(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Saves the given sports for today without posting them to the feed. Each dto becomes an
     * object with id, time in minutes, name, kcal and a createTime stamped while the body is
     * built, so all items in one call carry nearly the same time.
     */
    public Observable<JsonObject> recordSportOnly(List<TraditionSportDto> dtos) {

        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();

            for (TraditionSportDto dto : dtos) {

                JSONObject jsonObject1 = new JSONObject();

                int minutes = dto.getMinutes();

                // kcal is minutes times the per-minute value, cast to int, so any fraction is
                // dropped toward zero: 25 minutes at 5.1 gives 127.5, which is sent as 127.
                int kcal = (int) (minutes * dto.getMetsPerMinute());

                jsonObject1.put("id", dto.getId());
                jsonObject1.put("time", minutes);
                jsonObject1.put("name", dto.getName());
                jsonObject1.put("kcal", kcal);
                jsonObject1.put("createTime", DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                jsonArray.put(jsonObject1);
            }

            jsonObject.put("sport", jsonArray);
            jsonObject.put("taskCode", DateUtils.getTodayTaskCode());
            // taskCode ties the batch to today's record; userId here comes from
            // ApplicationEx.getServerId rather than from the current user object.
            jsonObject.put("userId", ApplicationEx.getInstance().getServerId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        SportManageApi sportManageApi = RxService.createApi(SportManageApi.class);

        return sportManageApi
                .recordSportOnly(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     * Deletes one record, identified by its createTime and id together with today's task code, so
     * only records in today's data are targeted.
     */
    public Observable<JsonObject> deleteSportRecord(SportRecordItemDto itemDto) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("createTime", itemDto.getCreateTime());
            jsonObject.put("sportId", itemDto.getId());
            jsonObject.put("taskCode", DateUtils.getTodayTaskCode());
            jsonObject.put("userId", ApplicationEx.getInstance().getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SportManageApi sportManageApi = RxService.createApi(SportManageApi.class);

        return sportManageApi
                .deleteSportRecord(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     * Shares the given sports as a feed post. The sport array is built exactly as in
     * recordSportOnly, and then optional pictures, the text content and a public flag are added.
     */
    public Observable<JsonObject> postSportRecord(List<TraditionSportDto> dtos, List<String> uploadImgUrl, String content) {

        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();

            for (TraditionSportDto dto : dtos) {

                JSONObject jsonObject1 = new JSONObject();

                int minutes = dto.getMinutes();

                int kcal = (int) (minutes * dto.getMetsPerMinute());

                jsonObject1.put("id", dto.getId());
                jsonObject1.put("time", minutes);
                jsonObject1.put("name", dto.getName());
                jsonObject1.put("kcal", kcal);
                jsonObject1.put("createTime", DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                jsonArray.put(jsonObject1);
            }

            jsonObject.put("sport", jsonArray);

            // pics is left out entirely when the list is null or empty, so the body never carries
            // an empty picture array.
            if (uploadImgUrl != null && uploadImgUrl.size() > 0) {
                jsonObject.put("pics", new JSONArray(uploadImgUrl));
            }

            jsonObject.put("content", content);
            // Every post built here is marked public with the value "Y".
            jsonObject.put("ispublic", "Y");
            jsonObject.put("userid", ApplicationEx.getInstance().getServerId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        SportManageApi sportManageApi = RxService.createApi(SportManageApi.class);

        return sportManageApi
                .postSportRecord(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
