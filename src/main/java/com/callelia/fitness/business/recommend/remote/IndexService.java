/*
 * A singleton that turns IndexApi calls into streams ready for the UI. Each method builds the API
 * through RxService, applies the shared scheduler transformer, and then unwraps the StCoreResponse
 * with handleResult, so subscribers receive only the list. The tarento request sends the current
 * application server id as its user id.
 */
package com.callelia.fitness.business.recommend.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class IndexService {

    @Inject
    public IndexService() {
    }

    public Observable<List<HotTopicDto>> getAllTopics() {

        return RxService.createApi(IndexApi.class).getAllLabel()
                .compose(RxHelper.<StCoreResponse<List<HotTopicDto>>>rxSchedulerHelper())
                .compose(RxHelper.<List<HotTopicDto>>handleResult());
    }
    public Observable<List<TarentoVO>> getRecommendTarentoList() {

        return RxService.createApi(IndexApi.class)
                .getRecommendTarentoList(ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.<StCoreResponse<List<TarentoVO>>>rxSchedulerHelper())
                .compose(RxHelper.<List<TarentoVO>>handleResult());
    }
}
