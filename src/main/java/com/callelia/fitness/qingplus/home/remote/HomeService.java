/*
 * Wraps the HomeApi calls. Each method creates the API through RxService.createApi, then applies
 * rxSchedulerHelper and then handleResult, which turns the StCoreResponse-wrapped type into the
 * bare payload type of the returned Observable.
 */
package com.callelia.fitness.qingplus.home.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

import rx.Observable;

/**
 * The home screen's calls (search, search recommend, remind hint); subscribers get the unwrapped
 * payload on the main thread.
 */
public class HomeService {

    public Observable<List<SearchResultDto>> search(String keyword, int type, int page, String userId) {
        return RxService.createApi(HomeApi.class)
                .search(keyword, type, page, userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<SearchResultDto> getSearchRecommend() {
        return RxService.createApi(HomeApi.class)
                .getSearchRecommend()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Takes no user id argument. The userid query is read from ApplicationEx's getServerId when
     * this method is called, not at subscription.
     */
    public Observable<String> updateRemindHint() {
        return RxService.createApi(HomeApi.class)
                .updateRemindHint(ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
