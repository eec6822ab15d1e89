/*
 * Wraps ChallengeApi for callers: each method obtains the interface from
 * RxService.createApiWithoutEncryption, calls one endpoint and applies RxHelper.rxSchedulerHelper
 * to the Observable it returns. It keeps no state, so one instance can be shared, as its
 * @Singleton scope allows. Only challengeClock does work of its own, turning a challenge and a
 * weight into the JSON body of the PUT.
 */
package com.callelia.fitness.business.challenge.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;
import com.callelia.fitness.business.challenge.dto.BonusChallengeDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeClockResultDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeDetailDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeHistoryDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalMainDTO;
import com.callelia.fitness.main.ApplicationEx;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 挑战服务类
 */
@Singleton
public class ChallengeService {

    @Inject
    public ChallengeService() {

    }

    /**
     * 得到挑战主页信息
     */
    public Observable<BonusChallengeDTO> getChallengeMain() {
        return RxService.createApiWithoutEncryption(ChallengeApi.class)
                .getChallengeMain()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 获取挑战详情
     */
    public Observable<ChallengeDetailDTO> getChallengeDetail(String projectId, String achievementId) {
        return RxService.createApiWithoutEncryption(ChallengeApi.class)
                .getChallengeDetail(projectId, achievementId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 获取勋章
     */
    public Observable<ChallengeMedalMainDTO> getChallengeMedals() {
        return RxService.createApiWithoutEncryption(ChallengeApi.class)
                .getChallengeMedals()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 获取挑战历史
     */
    public Observable<ChallengeHistoryDTO> getChallengeHistory() {
        return RxService.createApiWithoutEncryption(ChallengeApi.class)
                .getChallengeHistory()
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<ChallengeClockResultDTO> challengeClock(BeingChallengeDTO challengeDTO, double weight) {

        // Keys map from the challenge DTO: its type is sent as category and its clock state as
        // clockType, while userId comes from ApplicationEx.getAuthUserId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("achievementId", challengeDTO.getAchievementId());
            jsonObject.put("category", challengeDTO.getType());
            jsonObject.put("clockType", challengeDTO.getClockState());
            jsonObject.put("projectId", challengeDTO.getProjectId());
            jsonObject.put("userId", ApplicationEx.getInstance().getAuthUserId());

            // Weight is optional: 0 or a negative value leaves the key out, while 62.5 is sent as
            // weight 62.5.
            if(weight > 0){
                jsonObject.put("weight", weight);
            }

        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with the keys added
            // before the failure.
            e.printStackTrace();
        }

        // The JSON object is turned into a request body by RxService.toNewRequestBody before the
        // PUT.
        return RxService.createApiWithoutEncryption(ChallengeApi.class)
                .challengeClock(RxService.toNewRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper());
    }
}
