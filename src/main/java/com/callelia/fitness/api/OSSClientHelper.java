/*
 * Finds, downloads and uploads the media and data files behind trainings, diet plans and GPS
 * tracks. Training media live under three hidden folders on external storage, and JSON packages
 * live in the app's private files folder. The getUnDownload* methods list which files are still
 * missing. The download methods pass each request to a ThinDownloadManager and turn its callback
 * into an Observable through ObservableDownloadCallback. Uploads first get an OSSToken, trying the
 * local copy before the server, then build a client from it and put each local file under a random
 * key in the token's bucket and folder.
 */
package com.callelia.fitness.api;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.business.outdoor.gps.dao.GpsTrackDaoHelper;
import com.callelia.fitness.business.outdoor.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.business.qmall.common.webview.QMallPhotoVO;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.download.DownloadFile;
import com.callelia.fitness.qingplus.common.download.DownloadFileWrapper;
import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.ui.slim.vo.VoiceDto;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.RoundProgressBar;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.AsyncSubject;

public class OSSClientHelper {

    /**
     * Each base path ends in "/", so a bare file name can be appended to it directly to get a full
     * local path.
     */
    public static final String VIDEO_REPEAT_BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fitness/training/.repeat/";
    public static final String VIDEO_EXPLAIN_BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fitness/training/.explain/";
    public static final String MUSIC_BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fitness/training/.music/";

    /**
     * Private files folder of the app; nothing outside this helper's callers sees what is stored
     * here.
     */
    public static final String JSON_BASE_PATH = ApplicationEx.getInstance().getFilesDir().getAbsolutePath() + "/";

    /** The local file of a downloaded explain video, repeat video or music, named after the last part of its path. */
    public static String getExplainVideoPath(String path) {
        // Keeps only the text after the last '/'. For example, "x/y/a.mp4" becomes
        // VIDEO_EXPLAIN_BASE_PATH + "a.mp4"; a path with no '/' is used whole because lastIndexOf
        // gives -1. Two URLs that end in the same name therefore map to the same local file.
        return VIDEO_EXPLAIN_BASE_PATH + path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getRepeatVideoPath(String path) {
        return VIDEO_REPEAT_BASE_PATH + path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getMusicPath(String path) {
        return MUSIC_BASE_PATH + path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Checks only that the file exists, not that it is complete; isVideo is the check that it
     * plays.
     */
    public static boolean isExplainVideoExsit(String path) {
        return new File(getExplainVideoPath(path)).exists();
    }

    public static boolean isRepeatVideoExsit(String path) {
        return new File(getRepeatVideoPath(path)).exists();
    }

    public static boolean isMusicExsit(String path) {
        return new File(getMusicPath(path)).exists();
    }

    /** Whether the local file is a playable video (a broken download is not). */
    public static boolean isVideo(String localPath) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            // setDataSource throws a RuntimeException for a missing or unreadable file, which the
            // catch turns into false instead of a crash.
            retriever.setDataSource(localPath);
            return "yes".equals(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                // Released in finally so the native retriever is freed on both paths; a failure to
                // release is swallowed so that it cannot replace the answer already chosen.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private ApplicationEx applicationEx;

    public static OSSClient client;

    public static OSSClient getOSSClient(Context context , final OSSToken ossToken){
            // The SDK calls this whenever it needs credentials, and it rebuilds them each time
            // from the captured OSSToken; if reading the token throws, it returns null.
            OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() {
                    try {
                        String ak = ossToken.getAccessKeyId();
                        String sk = ossToken.getAccessKeySecret();
                        String token = ossToken.getSecurityToken();
                        String expiration = ossToken.getExpiration();

                        return new OSSFederationToken(ak,sk,token,expiration);

                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }
                    return null;
                }
            };

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(30 * 1000); // 连接超时
            conf.setSocketTimeout(30 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数

            // A new client is made on every call, bound to the token's own endpoint, so a token
            // for another endpoint needs a fresh call.
            return new OSSClient(context, ossToken.getEndPoint(), credentialProvider,conf);
    }

    public static Observable<List<String>> getPutResultObservable(final List<String> paths , final String bucketName){
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                UploadService repository = new UploadService();
                // concat subscribes to the server source only after the local one completes, and
                // filter plus take(1) stop at the first non-null token. A usable local token
                // therefore means no server request is made.
                Observable.concat(repository.getOSSTokenFromLocal(), repository.getOSSTokenFromServer(bucketName))
                        .filter(new Func1<OSSToken, Boolean>() {
                            @Override
                            public Boolean call(OSSToken ossToken) {
                                return ossToken != null;
                            }
                        }).take(1)
                        .subscribe(new Subscriber<OSSToken>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(OSSToken token) {
                                final List<String> uploadPaths = new ArrayList<String>();

                                // All files in the list share this one client and the one token.
                                final OSS client = OSSClientHelper.getOSSClient(ApplicationEx.getAppContext(),token);
                                // With subscribeOn(io), every inner upload is subscribed on the
                                // same io thread and each blocks in putObject, so uploads run one
                                // after another and their keys arrive in input order.
                                Observable.from(paths)
                                        .flatMap(new Func1<String, Observable<? extends String>>() {
                                            @Override
                                            public Observable<? extends String> call(String path) {
                                                return OSSClientHelper.getPutResultObservable(path, token, client);
                                            }
                                        }).filter(new Func1<String, Boolean>() {
                                    @Override
                                    public Boolean call(String path) {
                                        // Drops empty keys so they are not counted as uploads.
                                        return !StringUtils.isEmpty(path);
                                    }
                                })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<String>() {
                                            @Override
                                            public void onCompleted() {

                                                // The list is emitted, and the outer stream
                                                // completed, only when every input path produced a
                                                // key; for example, 3 paths need 3 collected keys.
                                                if(uploadPaths.size() == paths.size()){
                                                    subscriber.onNext(uploadPaths);
                                                    subscriber.onCompleted();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                                subscriber.onError(e);
                                            }

                                            @Override
                                            public void onNext(String path) {

                                                String uploadPath;
                                                // 保证返回路径以"/"开头
                                                if (!StringUtils.isEmpty(path) && !path.startsWith("/"))
                                                    uploadPath = "/" + path;
                                                else uploadPath = path;

                                                // observeOn(mainThread) means uploadPaths is only
                                                // ever changed on the main thread.
                                                uploadPaths.add(uploadPath);
                                            }
                                        });
                            }
                        });
            }
        });
    }


    /**
     * Uploads one file synchronously on whatever thread subscribes, and emits the object key it
     * was stored under.
     */
    public static Observable<String> getPutResultObservable(final String path , final OSSToken token, final OSS client) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                LogUtils.d("path",path);

                // Extension is the text after the last '.'; "/a/b.jpg" gives "jpg", and a path
                // with no '.' gives the whole path.
                String fileSuffix = path.substring(path.lastIndexOf(".")+1);
                // Drops the first and last character of the token's folder, so "/img/" becomes
                // "img".
                String uploadFilePath = token.getUploadFilePath().substring(1,token.getUploadFilePath().length()-1);
                // A fresh UUID for each upload gives a distinct key even when two local files
                // share a name, for example "img/<uuid>.jpg".
                String uploadPath =  uploadFilePath + "/" + StringUtils.getUUID() + "." + fileSuffix;



                LogUtils.d("uploadPath",uploadPath);

                // Bucket comes from the token, the key is the built upload path, and the body is
                // the local file at path.
                PutObjectRequest put = new PutObjectRequest(token.getBucket(), uploadPath, path);

                try {
                    PutObjectResult putResult = client.putObject(put);

                    if(putResult != null){
                        // The key is emitted without a leading "/"; the list variant adds that
                        // prefix afterwards.
                        subscriber.onNext(uploadPath);
                        subscriber.onCompleted();
                    }else{
                        subscriber.onError(new NullPointerException());
                    }


                    LogUtils.d("PutObject", "UploadSuccess");

                    LogUtils.d("ETag", putResult.getETag());
                    LogUtils.d("RequestId", putResult.getRequestId());

                } catch (ClientException e) {
                    // 本地异常如网络异常等
                    subscriber.onError(e);
                    e.printStackTrace();
                } catch (ServiceException e) {
                    // 服务异常
                    subscriber.onError(e);
                    LogUtils.e("RequestId", e.getRequestId());
                    LogUtils.e("ErrorCode", e.getErrorCode());
                    LogUtils.e("HostId", e.getHostId());
                    LogUtils.e("RawMessage", e.getRawMessage());
                }
            }
        });
    }


    /**
     * qmall上传图片
     */
    public static Observable<QMallPhotoVO> getPutResultObservable(final QMallPhotoVO photoVO , final OSSToken token, final OSS client) {
        // Builds the key the same way as the single-path upload, but takes the file from the
        // photo's local URL.
        return Observable.create(new Observable.OnSubscribe<QMallPhotoVO>() {
            @Override
            public void call(final Subscriber<? super QMallPhotoVO> subscriber) {
                String path = photoVO.getPhotoLocalUrl();
                LogUtils.d("path",path);

                String fileSuffix = path.substring(path.lastIndexOf(".")+1);
                String uploadFilePath = token.getUploadFilePath().substring(1,token.getUploadFilePath().length()-1);
                String uploadPath =  uploadFilePath + "/" + StringUtils.getUUID() + "." + fileSuffix;



                LogUtils.d("uploadPath",uploadPath);

                PutObjectRequest put = new PutObjectRequest(token.getBucket(), uploadPath, path);

                try {
                    PutObjectResult putResult = client.putObject(put);

                    if(putResult != null){
                        // Writes the key into the same photo object that was passed in and emits
                        // that object, so the caller's instance is changed.
                        photoVO.setPhotoServerUrl(uploadPath);
                        subscriber.onNext(photoVO);
                        subscriber.onCompleted();
                    }else{
                        subscriber.onError(new NullPointerException());
                    }


                    LogUtils.d("PutObject", "UploadSuccess");

                    LogUtils.d("ETag", putResult.getETag());
                    LogUtils.d("RequestId", putResult.getRequestId());

                } catch (ClientException e) {
                    // 本地异常如网络异常等
                    subscriber.onError(e);
                    e.printStackTrace();
                } catch (ServiceException e) {
                    // 服务异常
                    subscriber.onError(e);
                    LogUtils.e("RequestId", e.getRequestId());
                    LogUtils.e("ErrorCode", e.getErrorCode());
                    LogUtils.e("HostId", e.getHostId());
                    LogUtils.e("RawMessage", e.getRawMessage());
                }
            }
        });
    }


    public static Observable<Boolean> getDownloadGpsDBObservable(final ThinDownloadManager downloadManager , final GpsTrackMetaVO gpsTrackMetaVO,final ApplicationEx applicationEx){
        // just plus flatMap delays all work, including folder creation and queuing the download,
        // until something subscribes.
        return  Observable.just(gpsTrackMetaVO)
                .flatMap(new Func1<GpsTrackMetaVO, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(GpsTrackMetaVO gpsTrackMetaVO) {


                        Uri downloadUri = Uri.parse(gpsTrackMetaVO.getPathDataUrl());


                        String fileName = gpsTrackMetaVO.getDBName();
                        // The second "_"-separated part of the database name is taken as the
                        // owner's server id; "t_42_x.db" gives "42". A name with no "_" throws,
                        // and flatMap delivers that as an error.
                        String serverUserId = fileName.split("_")[1];
                        String path;
                        UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
                        //判断当前user是否登陆，若是才使用用户创建的目录
                        if (StringUtils.isEmpty( userModel.getServerCode())) {
                            path = GpsTrackDaoHelper.DATABASE_OTHER_PATH + fileName;
                        } else {
                            boolean isCurrentUser = serverUserId.equals(userModel.getServerCode());
                            if(isCurrentUser) {
                                path = GpsTrackDaoHelper.DATABASE_USER_PATH + fileName;
                            } else {
                                path = GpsTrackDaoHelper.DATABASE_OTHER_PATH + fileName;
                            }
                        }

                        // Both database folders are created before the download so that the
                        // destination folder exists whichever path was chosen.
                        File file = new File(GpsTrackDaoHelper.DATABASE_USER_PATH);
                        if(!file.exists()) {
                            file.mkdirs();
                        }
                        file = new File(GpsTrackDaoHelper.DATABASE_OTHER_PATH);
                        if(!file.exists()) {
                            file.mkdirs();
                        }

                        // A file already at the destination ends the stream with true at once,
                        // without any download.
                        if(FileUtils.checkFileExists(path)) {
                            return Observable.just(true);
                        }
                        Uri destinationUri = Uri.parse(path);
                        ObservableDownloadCallback downloadCallback = new ObservableDownloadCallback();
                        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                                .setRetryPolicy(
                                        new DefaultRetryPolicy(60 * 1000, 1,
                                                1f))
                                .setDestinationURI(destinationUri)
                                .setPriority(DownloadRequest.Priority.HIGH)
                                .setDownloadListener(downloadCallback);

                        downloadManager.add(downloadRequest);
                        // The download id is discarded; the stream emits true on success and an
                        // error on failure.
                        return  downloadCallback.getObservable()
                                .map(new Func1<Integer, Boolean>() {
                                    @Override
                                    public Boolean call(Integer integer) {
                                        return true;
                                    }
                                });
                    }
                });
    }

    /**
     * Downloads a diet plan's package (its JSON, from ossUrl) into the app's files under the plan's
     * JSON name, where DietDBOpenHelper makes the plan's database from it. A file already there
     * counts as downloaded.
     */
    public static Observable<Boolean> getDownloadJsonObservable(final ThinDownloadManager downloadManager, final DietPlanModel dietPlan, final ApplicationEx applicationEx) {
        return Observable.just(dietPlan)
                .flatMap(new Func1<DietPlanModel, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(DietPlanModel dietPlan) {
                        // Same file-name rule that cleanDietData removes, so the two stay in step.
                        String path = applicationEx.getFilesDir().getAbsolutePath() + "/" + dietPlan.getJsonName();
                        if (FileUtils.checkFileExists(path)) {
                            return Observable.just(true);
                        }
                        ObservableDownloadCallback downloadCallback = new ObservableDownloadCallback();
                        // DefaultRetryPolicy(60 s timeout, 1 retry, backoff multiplier 1) is used
                        // here and in every other download in this helper.
                        downloadManager.add(new DownloadRequest(Uri.parse(dietPlan.getOssUrl()))
                                .setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1f))
                                .setDestinationURI(Uri.parse(path))
                                .setPriority(DownloadRequest.Priority.HIGH)
                                .setDownloadListener(downloadCallback));
                        return downloadCallback.getObservable()
                                .map(new Func1<Integer, Boolean>() {
                                    @Override
                                    public Boolean call(Integer integer) {
                                        return true;
                                    }
                                });
                    }
                });
    }

    /** Drops a plan's downloaded package and the database made from it, so that the next open downloads it again. */
    public static void cleanDietData(ApplicationEx applicationEx, DietPlanModel dietPlan) {
        // Both calls only report false when nothing is there, so cleaning a plan that was never
        // downloaded is harmless.
        applicationEx.deleteFile(dietPlan.getJsonName());
        applicationEx.deleteDatabase(dietPlan.getDietDBName());
    }

    /**
     * Downloads a personal training's package (its JSON, from ossUrl) into the app's files as
     * "<sportId>.json", from which TrainingDBOpenHelper makes the training's "<sportId>.db". A file
     * already there counts as downloaded; the training is emitted when done.
     */
    public static Observable<TrainingSportInfoModel> getDownloadJsonObservable(final ThinDownloadManager downloadManager, final TrainingSportInfoModel trainingSportInfo, final ApplicationEx applicationEx) {
        // Unlike the diet variant, the existence check and the queuing of the download happen when
        // this method is called, not when the result is subscribed.
        String path = applicationEx.getFilesDir().getAbsolutePath() + "/" + trainingSportInfo.getSportId() + ".json";
        if (FileUtils.checkFileExists(path)) {
            return Observable.just(trainingSportInfo);
        }
        ObservableDownloadCallback downloadCallback = new ObservableDownloadCallback();
        downloadManager.add(new DownloadRequest(Uri.parse(trainingSportInfo.getOssUrl()))
                .setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1f))
                .setDestinationURI(Uri.parse(path))
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadListener(downloadCallback));
        // The download id is dropped and the same training object is emitted.
        return downloadCallback.getObservable().map(id -> trainingSportInfo);
    }

    /** Drops a personal training's package and the database made from it, so that the next open downloads it again. */
    public static void cleanPersonalTraining(ApplicationEx applicationEx, TrainingSportInfoModel trainingSportInfo) {
        applicationEx.deleteFile(trainingSportInfo.getSportId() + ".json");
        applicationEx.deleteDatabase(trainingSportInfo.getSportId() + ".db");
    }

    /** The repeat videos and music (repeat music, sport name and voice prompts) not yet on disk. */
    public static DownloadFileWrapper getUnDownloadVideoAndMusic(List<TrainingSportMetaModel> trainingSportList) {
        // Music files are appended to the video wrapper's own list, skipping any entry contains
        // already finds. Music entries carry size 0, so the wrapper's size stays the video total.
        DownloadFileWrapper videos = getUnDownloadRepeatVideo(trainingSportList);
        List<DownloadFile> files = videos.getDownloadFiles();
        for (DownloadFile music : getUnDownloadMusic(trainingSportList, null).getDownloadFiles()) {
            if (!files.contains(music)) {
                files.add(music);
            }
        }
        return videos;
    }

    /** The repeat videos not yet on disk, with their size in MB summed. */
    public static DownloadFileWrapper getUnDownloadRepeatVideo(List<TrainingSportMetaModel> trainingSportList) {
        List<DownloadFile> files = new ArrayList<>();
        double size = 0;
        for (TrainingSportMetaModel sport : trainingSportList) {
            // Only files newly added by addUnDownloaded add to the total; it is then rounded to
            // two decimals.
            size += addUnDownloaded(files, sport.getRepeatVideoUrl(), VIDEO_REPEAT_BASE_PATH, "video", sport.getRepeatVideoSize());
        }
        return new DownloadFileWrapper(files, DoubleUtil.round(size, 2));
    }

    /** The explain videos not yet on disk, with their size in MB summed. */
    public static DownloadFileWrapper getUnDownloadExplainVideo(List<TrainingSportMetaModel> trainingSportList) {
        List<DownloadFile> files = new ArrayList<>();
        double size = 0;
        for (TrainingSportMetaModel sport : trainingSportList) {
            size += addUnDownloaded(files, sport.getExplainVideoUrl(), VIDEO_EXPLAIN_BASE_PATH, "video", sport.getExplainVideoSize());
        }
        return new DownloadFileWrapper(files, DoubleUtil.round(size, 2));
    }

    /**
     * The repeat music, sport name and voice prompt files not yet on disk; with a context, voice
     * prompts that the app has in res/raw are left out.
     */
    public static DownloadFileWrapper getUnDownloadMusic(List<TrainingSportMetaModel> trainingSportList, Context context) {
        List<DownloadFile> files = new ArrayList<>();
        for (TrainingSportMetaModel sport : trainingSportList) {
            // Music entries are given size 0, so the wrapper reports size 0.
            addUnDownloaded(files, sport.getRepeatMusicUrl(), MUSIC_BASE_PATH, "music", 0);
            addUnDownloaded(files, sport.getSportNameUrl(), MUSIC_BASE_PATH, "music", 0);
            // The voice map is read only when the sport has a voice prompt.
            if (StringUtils.isEmpty(sport.getVoicePrompt())) {
                continue;
            }
            for (VoiceDto voice : sport.getVoiceMap().values()) {
                // A null context skips the res/raw check, so every voice URL is considered for
                // download.
                if (context == null || !QJVideoDownload.isMusicInRaw(context, voice.getUrl())) {
                    addUnDownloaded(files, voice.getUrl(), MUSIC_BASE_PATH, "music", 0);
                }
            }
        }
        return new DownloadFileWrapper(files, 0);
    }

    /** Adds the file of url under folder unless it is there or listed; returns the size it adds. */
    private static double addUnDownloaded(List<DownloadFile> files, String url, String folder, String type, double size) {
        // An empty URL adds nothing and counts 0.
        if (StringUtils.isEmpty(url)) {
            return 0;
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        DownloadFile file = new DownloadFile(name, folder + name, type, url, size);
        // A file already on disk, or already in the list as judged by contains, is skipped, so a
        // URL shared by several sports is listed once.
        if (FileUtils.checkFileExists(file.getFilePath()) || files.contains(file)) {
            return 0;
        }
        files.add(file);
        // Returning the size of only the newly added files lets callers sum download sizes without
        // counting anything twice.
        return size;
    }

    public static Observable<List<DownloadFile>> getDownloadResultObservable(ThinDownloadManager downloadManager, List<DownloadFile> files) {
        // Runs without progress display, using a fresh throwaway list for the ids.
        return getDownloadResultObservable(downloadManager, files, new ArrayList<Integer>(), null);
    }

    /**
     * Downloads the files side by side and emits the list of them once all are done; each finished
     * download adds its id to downloadIDs and moves the progress bar to the share done. A failed
     * download ends it with an error.
     */
    public static Observable<List<DownloadFile>> getDownloadResultObservable(final ThinDownloadManager downloadManager, final List<DownloadFile> files,
                                                                             final List<Integer> downloadIDs, final RoundProgressBar progressBar) {
        // All three folders are made on each call, whatever kind of files are in the list, so
        // every destination folder exists before any request is queued.
        new File(VIDEO_REPEAT_BASE_PATH).mkdirs();
        new File(VIDEO_EXPLAIN_BASE_PATH).mkdirs();
        new File(MUSIC_BASE_PATH).mkdirs();
        // flatMap queues every request when the stream is subscribed; how many run at once is up
        // to the download manager.
        return Observable.from(files)
                .flatMap(file -> {
                    ObservableDownloadCallback downloadCallback = new ObservableDownloadCallback();
                    downloadManager.add(new DownloadRequest(Uri.parse(file.getDownloadUrl()))
                            .setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1f))
                            .setDestinationURI(Uri.parse(file.getFilePath()))
                            .setPriority(DownloadRequest.Priority.HIGH)
                            .setDownloadListener(downloadCallback));
                    return downloadCallback.getObservable().map(id -> {
                        downloadIDs.add(id);
                        if (progressBar != null) {
                            // Progress counts finished files, not bytes, using integer division: 2
                            // of 4 gives 50, and 1 of 3 gives 33.
                            progressBar.setProgress(downloadIDs.size() * 100 / files.size());
                        }
                        return file;
                    });
                })
                .toList();
    }

    /**
     * Turns the listener callbacks of one download into a single-value Observable.
     */
    private static  class ObservableDownloadCallback implements DownloadStatusListener{

        /**
         * An AsyncSubject gives the final value even to a subscriber that arrives after the
         * download has finished, which can happen because the request is queued before
         * getObservable is subscribed.
         */
        private final AsyncSubject<Integer> subject;

        ObservableDownloadCallback(){
            subject = AsyncSubject.create();
        }

        @Override
        public void onDownloadComplete(int i) {
            subject.onNext(i);
            // onCompleted is needed because an AsyncSubject emits nothing until it completes.
            subject.onCompleted();
        }

        @Override
        public void onDownloadFailed(int id, int errorCode, String errorMessage) {
            // For example, error code 3 with message "m" gives "errorCode-3,errorMsg-m".
            String errorMsg = String.format("errorCode-%d,errorMsg-%s",errorCode,errorMessage);
            LogUtils.e("onDownloadFailed",errorMsg);
            // The message is attached as the last cause of a plain Exception, so the subscriber's
            // error carries the code and text.
            subject.onError(OnErrorThrowable.from(OnErrorThrowable.addValueAsLastCause(new Exception(),errorMsg)));

        }

        @Override
        public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {

        }

        public Observable<Integer> getObservable(){
            // asObservable hides the subject, so callers can subscribe but cannot push values into
            // it.
            return  subject.asObservable();
        }
    }

}
