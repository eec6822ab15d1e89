/*
 * Finds which training media (repeat videos, explain videos, repeat music, action-name audio and
 * voice prompts) are missing from external storage, downloads them with FileDownloader, and maps
 * remote URLs to local paths. A file's local name is the URL text after the last '/', placed under
 * one of three fixed external folders; training JSON goes under the app's internal files folder
 * instead. The scan methods return a DownloadFileWrapper listing the missing files and an
 * estimated total size. downloadVideoAndMusic then starts one download per file and re-emits that
 * same wrapper, with updated percent and size, as each download finishes.
 * ObservableDownloadCallback turns one FileDownloader task's completion or error into a
 * single-value Observable.
 */
package com.callelia.fitness.qingplus.common.download;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.callelia.fitness.business.training.vo.ActionVoiceTipVO;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.subjects.AsyncSubject;

/**
 *
 * 主要提供资源（视频、音频）的查询和下载
 *
 * 说明：重复动作视频保存至 /fitness/training/.repeat，讲解视频保存至 /fitness/training/.explain，
 * 音频保存至 /fitness/training/.music，json文件保存至应用内部files目录
 */
public class QJVideoDownload {
    //本地视频根路径
    public static final String VIDEO_REPEAT_BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fitness/training/.repeat/";
    //本地讲解视频根路径
    public static final String VIDEO_EXPLAIN_BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fitness/training/.explain/";
    //本地语音根路径
    public static final String MUSIC_BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fitness/training/.music/";
    //json路径
    public static final String JSON_BASE_PATH = ApplicationEx.getInstance().getFilesDir().getAbsolutePath() + "/";

    /**
     * 获取未下载的讲解视频，供主动下载使用
     *
     * @param trainingActionVOList
     * @return
     */
    public static Observable<DownloadFileWrapper> getUnDownloadVideoAndMusic(Context context, List<TrainingActionVO> trainingActionVOList) {
        // Emits the explain-video scan from getUnDownloadExplainVideo. The scan runs synchronously
        // on the subscribing thread, then the stream completes.
        return Observable.create(new Observable.OnSubscribe<DownloadFileWrapper>() {
            @Override
            public void call(Subscriber<? super DownloadFileWrapper> subscriber) {
                subscriber.onNext(getUnDownloadExplainVideo(trainingActionVOList));
                subscriber.onCompleted();
            }
        });
    }

    /**
     *
     * 下载要下载的重复动作视频和动作说明音乐
     * @param downloadFileWrapper  下载实体
     * @return
     */
    public static Observable<DownloadFileWrapper> downloadVideoAndMusic(final DownloadFileWrapper downloadFileWrapper) {
        // Shared by every inner download of this call: its size counts completed downloads and so
        // drives the percent.
        final List<Integer> downloadIDs = new ArrayList<>();

        // Each file is handled on its own and flatMap merges the results, so emissions arrive in
        // completion order, not list order; an error from any single download ends the whole
        // stream.
        return Observable.from(downloadFileWrapper.getDownloadFiles())
                .flatMap(new Func1<DownloadFile, Observable<DownloadFileWrapper>>() {
                    @Override
                    public Observable<DownloadFileWrapper> call(DownloadFile downloadFile) {
                        //判断文件是否存在，存在就什么都不操作，及跳过
                        if (FileUtils.checkFileExists(downloadFile.getFilePath())) {
                            // A file already on disk emits the wrapper unchanged, without raising
                            // percent or downloadingSize.
                            return Observable.just(downloadFileWrapper);
                        }

                        // All three folders are made for each missing file whatever its type, so
                        // the target folder exists before the download writes into it.
                        File videoExplain = new File(VIDEO_EXPLAIN_BASE_PATH);
                        if (!videoExplain.exists()) {
                            videoExplain.mkdirs();
                        }

                        File videoRepeat = new File(VIDEO_REPEAT_BASE_PATH);
                        if (!videoRepeat.exists()) {
                            videoRepeat.mkdirs();
                        }

                        File music = new File(MUSIC_BASE_PATH);
                        if (!music.exists()) {
                            music.mkdirs();
                        }

                        LogUtils.d("downloadFile.getDownloadUrl():",downloadFile.getDownloadUrl());
                        ObservableDownloadCallback observableDownloadCallback = new ObservableDownloadCallback();
                        // The false flag tells FileDownloader the path is the target file, not a
                        // directory. start() queues the task at once, before anything subscribes
                        // to the result below.
                        FileDownloader.getImpl().create(downloadFile.getDownloadUrl())
                                .setPath(downloadFile.getFilePath(), false)
                                .setListener(observableDownloadCallback)
                                .start();

                        // Each completed task id is appended, then percent is completed count over
                        // total listed files, times 100, cut to an int. E.g. with 4 files the
                        // third completion gives num 3 and num2 4; if DoubleUtil.div yields 0.75,
                        // percent is 75.
                        return observableDownloadCallback.getObservable()
                                .map(integer -> {
                                    downloadIDs.add(integer);
                                    double num = (double) downloadIDs.size();
                                    double num2 = downloadFileWrapper.getDownloadFiles().size();
                                    int percent = (int) (DoubleUtil.div(num, num2, 2) * 100);

                                    // downloadingSize grows by this file's recorded size on
                                    // completion. The same wrapper instance is changed and emitted
                                    // each time, so subscribers always see the latest totals.
                                    double currentSize = downloadFile.getFileSize() + downloadFileWrapper.getDownloadingSize();
                                    downloadFileWrapper.setPercent(percent);
                                    downloadFileWrapper.setDownloadingSize(currentSize);
                                    return downloadFileWrapper;
                                });
                    }
                });
    }

    /**
     * 获取未下载的视频、音频（音乐、语音等），供主动下载使用
     *
     * @param trainingActionVOList
     * @return
     */
    public static Observable<DownloadFileWrapper> getUnDownloadVideoAndMusicPObs(final List<TrainingActionVO> trainingActionVOList, final Context context) {
        return Observable.create(subscriber -> {
            // Like getUnDownloadVideoAndMusic(Context, List), but emits the repeat video, music,
            // action-name and voice-prompt scan, run synchronously on the subscribing thread.
            subscriber.onNext(getUnDownloadVideoAndMusic(trainingActionVOList, context));
            subscriber.onCompleted();
        });
    }

    /**
     * 获取重复动作视频，动作音乐和语音
     * @param trainingActionVOList
     * @return
     */
    public static DownloadFileWrapper getUnDownloadVideoAndMusic(List<TrainingActionVO> trainingActionVOList, Context context) {
        List<DownloadFile> downloadFiles = new ArrayList<>();

        // Estimated total: repeat videos add their reported size, while each audio file adds a
        // fixed estimate (0.56 repeat music, 0.022 action name, 0.025 voice prompt).
        double fileSize = 0;
        for (TrainingActionVO trainingActionVO : trainingActionVOList) {
            //判断sdcard是否存在
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // With external storage unmounted every action is skipped, so the result is an
                // empty list with size 0.
                continue;
            }

            //TODO 优化代码，创建一个方法了实现下列代码
            String repeatVideoUrl = trainingActionVO.getRepeatvideourl();
            // Local name is the URL text after the last '/'; e.g. "a/b/run.mp4" gives "run.mp4". A
            // URL without '/' is used whole, since lastIndexOf returns -1 and substring starts at
            // 0, and a null URL throws NullPointerException.
            String videoFileName = repeatVideoUrl.substring(repeatVideoUrl.lastIndexOf("/") + 1);
            //本地文件路径
            String repeatVideoLocalPath = VIDEO_REPEAT_BASE_PATH + videoFileName;
            double repeatvideosize = trainingActionVO.getRepeatvideosize();
            if (!FileUtils.checkFileExists(repeatVideoLocalPath)) {
                DownloadFile building = new DownloadFile(videoFileName, repeatVideoLocalPath, "video", repeatVideoUrl, repeatvideosize);
                // Duplicate detection relies on DownloadFile.equals. The size is added only when
                // the entry is new, so actions sharing one file count it once.
                if (!downloadFiles.contains(building)) {
                    downloadFiles.add(building);
                    fileSize += repeatvideosize;
                }
            }

            //重复音乐
            String repeatMusicUrl = trainingActionVO.getRepeatmusicurl();
            String music = repeatMusicUrl.substring(repeatMusicUrl.lastIndexOf("/") + 1);
            //本地文件路径
            String musicLocalPath = MUSIC_BASE_PATH + music;
            if (!FileUtils.checkFileExists(musicLocalPath)) {
                // Built without a size, unlike the video entry above.
                DownloadFile building = new DownloadFile(music, musicLocalPath, "music", repeatMusicUrl);
                if (!downloadFiles.contains(building)) {
                    downloadFiles.add(building);
                    fileSize += 0.56; //TODO 硬编码修改
                }
            }

            //动作名称音乐
            String actionnameurl = trainingActionVO.getActionnameurl();
            String actionname = actionnameurl.substring(actionnameurl.lastIndexOf("/") + 1);
            String actionnameLocalPath = MUSIC_BASE_PATH + actionname;
            if (!FileUtils.checkFileExists(actionnameLocalPath)) {
                DownloadFile building = new DownloadFile(actionname, actionnameLocalPath, "music", actionnameurl);
                if (!downloadFiles.contains(building)) {
                    downloadFiles.add(building);
                    fileSize += 0.022; //TODO 硬编码修改
                }
            }

            //动作提示音
            Map<Integer, ActionVoiceTipVO> map = trainingActionVO.getVoiceprompt();
                // Visits each voice prompt of the action; map.get(entry.getKey()) returns the same
                // value as entry.getValue().
                for (Map.Entry<Integer, ActionVoiceTipVO> entry : map.entrySet()) {
                    String voiceUrl = map.get(entry.getKey()).getUrl();
                    String voiceName = voiceUrl.substring(voiceUrl.lastIndexOf("/") + 1);
                    String voiceLoacl = MUSIC_BASE_PATH + voiceName;
                    // Prompts found as raw resources by isMusicInRaw are never queued, even when
                    // absent from the music folder.
                    if (!isMusicInRaw(context, voiceUrl) && !FileUtils.checkFileExists(voiceLoacl)) {
                        DownloadFile building = new DownloadFile(voiceName, voiceLoacl, "music", voiceUrl);
                        if (!downloadFiles.contains(building)) {
                            downloadFiles.add(building);
                            fileSize += 0.025; //TODO 硬编码修改
                        }
                    }
                }
        }

        // The total is rounded to two decimals; each entry keeps its own size.
        return new DownloadFileWrapper(downloadFiles, DoubleUtil.round(fileSize, 2));
    }

    /**
     * 获取未下载的讲解视频
     * @param trainingActionVOList
     * @return
     */
    public static DownloadFileWrapper getUnDownloadExplainVideo(List<TrainingActionVO> trainingActionVOList) {
        // Same scan as the one above, but only each action's explain video, checked against and
        // saved under the explain folder.
        List<DownloadFile> downloadFiles = new ArrayList<>();

        double fileSize = 0;
        for (TrainingActionVO trainingActionVO : trainingActionVOList) {
            //判断sdcard是否存在
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                continue;
            }

            //TODO 优化代码，创建一个方法了实现下列代码
            String repeatVideoUrl = trainingActionVO.getExplainvideourl();
            String videoFileName = repeatVideoUrl.substring(repeatVideoUrl.lastIndexOf("/") + 1);
            //本地文件路径
            String repeatVideoLocalPath = VIDEO_EXPLAIN_BASE_PATH + videoFileName;
            double repeatvideosize = trainingActionVO.getExplainvideosize();
            if (!FileUtils.checkFileExists(repeatVideoLocalPath)) {
                DownloadFile building = new DownloadFile(videoFileName, repeatVideoLocalPath, "video", repeatVideoUrl, repeatvideosize);
                if (!downloadFiles.contains(building)) {
                    downloadFiles.add(building);
                    fileSize += repeatvideosize;
                }
            }
        }

        return new DownloadFileWrapper(downloadFiles, DoubleUtil.round(fileSize, 2));
    }

    public static String getFileClientName(String fileUrl){
        // E.g. "x/y/clip.mp4" gives "clip.mp4"; text without '/' is returned whole.
        return fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
    }

    /**
     * 获取json文件存本地地址
     * @param trainingUrl
     * @return
     */
    public static String getTrainingJsonPath(String trainingUrl) {
        // JSON lands in the app's internal files folder, so unlike the media paths this needs no
        // mount check and creates no folder.
        String videoFileName = trainingUrl.substring(trainingUrl.lastIndexOf("/") + 1);
        return JSON_BASE_PATH + videoFileName;
    }


    /**
     * 判断是否是视频
     *
     * @param filePath
     * @return
     */
    public static boolean isVideo(String filePath) {
        // Null or empty paths return false without opening a MediaMetadataRetriever.
        if (StringUtils.isEmpty(filePath)) {
            return false;
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        boolean isVideo = false;
        try {
            mediaMetadataRetriever.setDataSource(filePath);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String hasVideo = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            // True only when the duration parses as positive and the video-track flag is "yes",
            // ignoring case; any read failure returns false through the catch.
            if (!StringUtils.isEmpty(duration) && StringUtils.toLong(duration) > 0) {
                if (!StringUtils.isEmpty(hasVideo) && "yes".equalsIgnoreCase(hasVideo)) {
                    isVideo = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Release runs on every path, including the early return in catch, and its own
                // failures are ignored.
                mediaMetadataRetriever.release();
            } catch (Exception ex) {
                // 释放失败时忽略
            }
        }

        return isVideo;
    }

    /**
     * 判断是否为音频
     *
     * @param filePath
     * @return
     */
    public static boolean isAudio(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return false;
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        boolean isAudio = false;
        try {
            mediaMetadataRetriever.setDataSource(filePath);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String hasAudio = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            // Same checks as isVideo but on the audio-track flag, so a video file with sound also
            // counts as audio.
            if (!StringUtils.isEmpty(duration) && StringUtils.toLong(duration) > 0) {
                if (!StringUtils.isEmpty(hasAudio) && "yes".equalsIgnoreCase(hasAudio)) {
                    isAudio = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ex) {
                // 释放失败时忽略
            }
        }

        return isAudio;
    }

    /**
     * 获取重复视频的绝对路径
     * @param repeatvideourl
     * @return
     */
    public static String getRepeatVideoPath(String repeatvideourl) {
        // Returns null when external storage is not mounted. Otherwise it creates the repeat
        // folder if needed and returns the folder plus file name, without checking that the file
        // exists.
        String videoFileName = repeatvideourl.substring(repeatvideourl.lastIndexOf("/") + 1);
        String sdUrl = null;
        //判断sdcard是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //创建本地文件夹
            File file = new File(VIDEO_REPEAT_BASE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            //本地文件路径
            String sdPath = VIDEO_REPEAT_BASE_PATH + videoFileName;
            sdUrl = sdPath;
        }
        return sdUrl;
    }

    /**
     * 获取讲解视频的绝对路径
     * @param repeatvideourl
     * @return
     */
    public static String getExplainVideoPath(String repeatvideourl) {
        // Same rules as getRepeatVideoPath, but under the explain folder.
        String videoFileName = repeatvideourl.substring(repeatvideourl.lastIndexOf("/") + 1);
        String sdUrl = null;
        //判断sdcard是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //创建本地文件夹
            File file = new File(VIDEO_EXPLAIN_BASE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            //本地文件路径
            String sdPath = VIDEO_EXPLAIN_BASE_PATH + videoFileName;
            sdUrl = sdPath;
        }
        return sdUrl;
    }

    /**
     * 获取重复音频路径
     * @param repeatmusicurl
     * @return
     */
    public static String getMusicPath(String repeatmusicurl) {
        // Same rules for the music folder: null when unmounted, folder created as a side effect.
        String videoFileName = repeatmusicurl.substring(repeatmusicurl.lastIndexOf("/") + 1);
        String sdUrl = null;
        //判断sdcard是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(MUSIC_BASE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            //本地音频路径
            String sdPath = MUSIC_BASE_PATH + videoFileName;
            sdUrl = sdPath;
        }
        return sdUrl;
    }

    /**
     * 判断repeat视频是否存在，直接使用path就可以满足
     * @param repeatvideourl  保存的是服务器文件的绝地路径
     * @return
     */
    public static boolean isRepeatVideoExsit(String repeatvideourl) {
        // False when storage is unmounted, even if the file was saved earlier.
        String videoFileName = repeatvideourl.substring(repeatvideourl.lastIndexOf("/") + 1);
        //本地文件路径
        boolean isExsit = false;
        //判断sdcard是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = VIDEO_REPEAT_BASE_PATH + videoFileName;
            File file = new File(sdPath);
            if (file.exists()) {
                isExsit = true;
            }
        }

        return isExsit;
    }

    /**
     * 判断explain视频是否存在，直接使用path就可以满足
     * @param explainvideourl  保存的是服务器文件的绝地路径
     * @return
     */
    public static boolean isExplainVideoExsit(String explainvideourl) {
        // Same check as isRepeatVideoExsit, against the explain folder.
        String videoFileName = explainvideourl.substring(explainvideourl.lastIndexOf("/") + 1);
        //本地文件路径
        boolean isExsit = false;
        //判断sdcard是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = VIDEO_EXPLAIN_BASE_PATH + videoFileName;
            File file = new File(sdPath);
            if (file.exists()) {
                isExsit = true;
            }
        }

        return isExsit;
    }

    /**
     * 判断音乐是否存在。判断动作音效和动作名称音效是否存在
     *
     * @param url
     * @return
     */
    public static boolean isMusicExsit(String url) {
        //判断音乐是否存在
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        //本地文件路径
        boolean isExsit = false;
        //判断sdcard是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // True only when storage is mounted and the file exists under the music folder; raw
            // resources are not consulted here.
            String sdPathAction = MUSIC_BASE_PATH + fileName;
            File fileAction = new File(sdPathAction);
            if (fileAction.exists()) {
                return true;
            }
        }
        return isExsit;
    }


    /**
     * 判断音乐是否存在
     *
     * @param url
     * @return
     */
    public static boolean isMusicInRaw(Context context,String url) {
        boolean isExsit = false;
        // Turns the URL into a raw resource name: last path segment, every ".mp3" removed, then
        // lowercased; e.g. "a/Tip_01.mp3" gives "tip_01".
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        fileName = fileName.replace(".mp3", "");
        fileName = fileName.toLowerCase();
        //判断语音
        if (checkResIsExsitByNameFromSource(context, fileName, "raw")) {
            return true;
        }
        return isExsit;
    }

    public static int getMusicIdInRaw(Context context, String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        fileName = fileName.replace(".mp3", "");
        // Returns 0 when no raw resource has that name, or when the context is null or the name is
        // empty.
        fileName = fileName.toLowerCase();
        //动作音效 raw不需要小写，没有大写
        return getResIDByNameFromSource(context, fileName, "raw");
    }
    public static boolean checkResIsExsitByNameFromSource(Context context, String resIDName, String resType){
        int resName = getResIDByNameFromSource(context, resIDName, resType);

        // Accepts the id when its decimal form is longer than three digits. getIdentifier returns
        // 0 for an unknown name, and "0" has length 1, so a missing resource gives false.
        return String.valueOf(resName).length() > 3;
    }


    public static int getResIDByNameFromSource(Context context, String resIDName, String resType){
        // A null context or an empty name gives 0, the same value getIdentifier returns for no
        // match.
        if(context != null && !StringUtils.isEmpty(resIDName)){
            Resources res = context.getResources();
            return res.getIdentifier(resIDName, resType, context.getPackageName());
        }

        return 0;
    }

    /**
     * 内部用于监听回调
     */
    private static class ObservableDownloadCallback extends FileDownloadSampleListener {
        /**
         * AsyncSubject keeps only the final value and replays it to late subscribers, so a
         * download that finishes before flatMap subscribes still delivers its id.
         */
        private final AsyncSubject<Integer> subject = AsyncSubject.create();

        @Override
        public void completed(BaseDownloadTask task) {
            // Emits the task id and then completes; the map in downloadVideoAndMusic counts these
            // ids.
            subject.onNext(task.getId());
            subject.onCompleted();
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            // The message pairs the task id with the exception text; onError then fails whatever
            // stream is subscribed.
            String msg = String.format("errorCode-%d,errorMsg-%s", task.getId(), e.getMessage());
            LogUtils.e("onDownloadFailed", msg);
            subject.onError(OnErrorThrowable.from(OnErrorThrowable.addValueAsLastCause(new Exception(), msg)));
        }

        public Observable<Integer> getObservable() {
            // asObservable hides the subject, so callers can only subscribe and cannot push
            // values.
            return subject.asObservable();
        }
    }
}
