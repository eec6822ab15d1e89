/*
 * Turns TopicApi calls into Observables of plain payloads. Each method gets an API instance from
 * RxService.createApi and fills the user id from ApplicationEx's server id. It then composes
 * RxHelper's scheduler transformer and handleResult, which unwraps the StCoreResponse into its
 * payload. The service holds no fields, so its methods can be called in any order.
 */
package com.callelia.fitness.qingplus.home.topic.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.topic.vo.TopicDetailVO;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;

import java.util.List;

import rx.Observable;

/**
 * Topic 服务。
 */
public class TopicService {

    /**
     * Callers never pass a user id; it is read from ApplicationEx each time this method is called.
     */
    public Observable<TopicDetailVO> getTopicDetail(String topicid) {
        // The scheduler transformer must come before handleResult, because it still works on
        // StCoreResponse<T> while handleResult changes the element type to T. That is why the two
        // type witnesses differ.
        return RxService.createApi(TopicApi.class)
                .getTopicDetail(ApplicationEx.getInstance().getServerId(), topicid)
                .compose(RxHelper.<StCoreResponse<TopicDetailVO>>rxSchedulerHelper())
                .compose(RxHelper.<TopicDetailVO>handleResult());
    }

    /**
     * The paging arguments are passed through untouched, so any paging state is kept by the caller
     * between requests.
     */
    public Observable<List<NoteVO>> findChoiceFeedByTopicId(String topicid, int page, long time, String lastid) {
        return RxService.createApi(TopicApi.class)
                .findChoiceFeedByTopicId(ApplicationEx.getInstance().getServerId(), topicid, page, time, lastid)
                .compose(RxHelper.<StCoreResponse<List<NoteVO>>>rxSchedulerHelper())
                .compose(RxHelper.<List<NoteVO>>handleResult());
    }

    /**
     * Identical to findChoiceFeedByTopicId except for the endpoint it calls, so changes to the
     * unwrapping steps should be made in both.
     */
    public Observable<List<NoteVO>> findAllFeedByTopicId(String topicid, int page, long time, String lastid) {
        return RxService.createApi(TopicApi.class)
                .findAllFeedByTopicId(ApplicationEx.getInstance().getServerId(), topicid, page, time, lastid)
                .compose(RxHelper.<StCoreResponse<List<NoteVO>>>rxSchedulerHelper())
                .compose(RxHelper.<List<NoteVO>>handleResult());
    }
}
