/*
 * Wraps the TopicApi calls for callers. Each method builds the API proxy through RxService and
 * fills the userid query from the application's server id. It then composes a scheduler
 * transformer and a result handler from RxHelper, so subscribers receive the bare payload type
 * instead of the StCoreResponse envelope.
 */
package com.callelia.fitness.business.topic.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.topic.vo.TopicDetailVO;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

import rx.Observable;

public class TopicService {

    /**
     * The user id is read from ApplicationEx each time a method is called, so a request uses
     * whatever server id is current when its Observable is built.
     */
    public Observable<TopicDetailVO> getTopicDetail(String labelId) {
        return RxService.createApi(TopicApi.class)
                .getTopicDetail(ApplicationEx.getInstance().getServerId(), labelId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<NoteVO>> findChoiceFeedByTopicId(String labelId, int page, long time, String lastid) {
        return RxService.createApi(TopicApi.class)
                .findChoiceFeedByTopicId(ApplicationEx.getInstance().getServerId(), labelId, page, time, lastid)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<NoteVO>> findAllFeedByTopicId(String labelId, int page, long time, String lastid) {
        return RxService.createApi(TopicApi.class)
                .findAllFeedByTopicId(ApplicationEx.getInstance().getServerId(), labelId, page, time, lastid)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
