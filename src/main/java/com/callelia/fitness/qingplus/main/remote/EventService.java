package com.callelia.fitness.qingplus.main.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;

import rx.Observable;

/**
 * Events the app reports to the server as they happen (a scheme's lesson started).
 */
public class EventService {

    public Observable<String> startscheme(String userId, String schemeNumber, int stageCode, int day) {
        return RxService.createApi(MainApi.class)
                .startscheme(userId, schemeNumber, stageCode, day)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
