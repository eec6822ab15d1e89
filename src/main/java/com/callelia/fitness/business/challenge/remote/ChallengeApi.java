/*
 * Retrofit declarations of the challenge endpoints: four GETs for the home page, one challenge's
 * detail, the medals and the history, and a PUT that submits a clock-in body, each answered as an
 * Observable of its DTO.
 */
package com.callelia.fitness.business.challenge.remote;

import com.callelia.fitness.business.challenge.dto.BonusChallengeDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeClockResultDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeDetailDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeHistoryDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalMainDTO;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 挑战接口声明
 */
public interface ChallengeApi {

    @GET("/sytactivities/api/open/challenge/home")
    Observable<BonusChallengeDTO> getChallengeMain();

    @GET("/sytactivities/api/challenge/detail")
    Observable<ChallengeDetailDTO> getChallengeDetail(@Query("projectId")String projectId, @Query("achievementId")String achievementId);

    @GET("/sytactivities/api/challenge/medals")
    Observable<ChallengeMedalMainDTO> getChallengeMedals();

    @GET("/sytactivities/api/challenge/history")
    Observable<ChallengeHistoryDTO> getChallengeHistory();

    @PUT("/sytactivities/api/challenge/clock")
    Observable<ChallengeClockResultDTO> challengeClock(@Body RequestBody body);

}
