/*
 * Gets an OSS upload token from the server and caches it in the application object store. It reads
 * that cached token back while it is still fresh, and passes file lists to OSSClientHelper for
 * upload. The server path and the local path share one cache key, so a token saved by
 * getOSSTokenFromServer is what getOSSTokenFromLocal later returns. A null from the local path
 * means no usable token is cached, and the server path can then be used instead.
 */
package com.callelia.fitness.qingplus.common.upload;

import com.blankj.utilcode.util.TimeUtils;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.OSSToken;
import com.callelia.fitness.main.ApplicationEx;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class UploadService {

    private static final String KEY_ALIYUN_OSSTOKEN = "KEY_ALIYUN_OSSTOKEN";

    public Observable<OSSToken> getOSSTokenFromServer(String flag) {
        // The product is always "fit". handleResult unwraps the StCoreResponse, so the map below
        // receives the bare token and caches it before passing it on.
        return RxService.createApi(UploadApi.class)
                .getOSSToken(flag,"fit")
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult())
                .map(new Func1<OSSToken, OSSToken>() {
                    @Override
                    public OSSToken call(OSSToken ossToken) {
                        ApplicationEx.getInstance().saveObject(ossToken, KEY_ALIYUN_OSSTOKEN);
                        return ossToken;
                    }
                });
    }

    public Observable<OSSToken> getOSSTokenFromLocal() {
        return Observable.just(KEY_ALIYUN_OSSTOKEN)
                .map(new Func1<String, OSSToken>() {
                    @Override
                    public OSSToken call(String key) {
                        // Emits null both when nothing is cached under the key and when the cached
                        // token is too close to its timeout.
                        OSSToken ossToken = (OSSToken) ApplicationEx.getInstance().readObject(key);
                        if (ossToken != null) {
                            TimeUtils.millis2String(ossToken.getTimeOut());
                            // treat the token as expired three minutes before its timeout
                            if (new Date().getTime() > (ossToken.getTimeOut() - 180000L)) {
                                ossToken = null;
                            }
                        }
                        return ossToken;
                    }
                });
    }

    public static Observable<List<String>> uploadFile(List<String> fileList){
       // Uploads into the "note" directory; the overload below takes the directory as an argument.
       return OSSClientHelper.getPutResultObservable(fileList, "note")
                .compose(RxHelper.rxSchedulerHelper());
    }

    public static Observable<List<String>> uploadFile(List<String> fileList,String dir){
        return OSSClientHelper.getPutResultObservable(fileList, dir)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
