/*
 * Builds a prize image for the current user, saves it as a compressed file, and lets a bound
 * client upload and publish it as a feed. onStartCommand takes a FeedSendVO from the "feedData"
 * extra and starts an asynchronous chain: Glide loads the user's avatar, or a default icon when
 * there is none, then PhotoUtils draws the image and saves it. The saved path reaches localPath
 * through MyHandler. Through PicBinder, a client polls getLocalPicPath until it is non-empty, then
 * calls uploadDataAndPic, which uploads the file, publishes the feed with the uploaded URL and
 * prize amount, and stops the service. feedVO and localPath are the state shared by these
 * callbacks.
 */
package com.callelia.fitness.business.thin;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.util.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

public class CreatePrizeAwardService extends Service {

    /**
     * 生成图片和图片已经准备好
     */
    public static final int LOCAL_PIC_READY = 1;

    private static final String TAG = CreatePrizeAwardService.class.getSimpleName();

    /**
     * An explicit reference to the service, because inside the anonymous Glide targets below
     * `this` is the target, not a Context.
     */
    private CreatePrizeAwardService mContext = CreatePrizeAwardService.this;

    /**
     * One binder instance is handed to every client that binds.
     */
    private final IBinder mBinder = new PicBinder();

    /**
     * Data from the latest start command that carried "feedData". The drawing callbacks and the
     * publish step both read it.
     */
    private FeedSendVO feedVO;
    /**
     * Null until the saved-file message is handled, and reset at each new start, so it only ever
     * holds the current image's path.
     */
    private String localPath;
    /**
     * A no-argument Handler attaches to the looper of the thread that builds the service, which is
     * the main thread, so localPath is written there.
     */
    private MyHandler handler = new MyHandler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //生成本地图片
        if(intent != null) {
            // An intent with no extras, or with no "feedData" object, changes nothing and keeps
            // the previous feedVO and localPath.
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                FeedSendVO newFeedVO = (FeedSendVO) bundle.get("feedData");
                if(newFeedVO != null) {
                    feedVO = newFeedVO;
                    // Cleared before the rebuild so clients never get the previous image's path
                    // while the new one is being made.
                    localPath = null;
                    createLocalPic();
                }
            }
        }
        // Returns the default start result, under which a restarted service can receive a null
        // intent; the check above handles that case.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * 返回binder
     */
    public class PicBinder extends Binder {

        /**
         * 上传Feed图片并发布
         */
        public void uploadDataAndPic() {
            List<String> cacheFeedPicPathList = new ArrayList<>();
            // Uploads only the single generated image, so the path must be ready first
            // (getLocalPicPath non-empty).
            cacheFeedPicPathList.add(localPath);

            UploadService
                    .uploadFile(cacheFeedPicPathList)
                    .subscribe(new ResponseSubscriber<List<String>>() {

                        @Override
                        protected void responseOnNext(List<String> pictureUrlList) {
                            if (pictureUrlList.size() >= 1) {
                                // Holds the first URL returned by the upload, not a local path.
                                String localPicPath = pictureUrlList.get(0);
                                // prizeAmount is a string parsed to a double: "12.5" becomes 12.5,
                                // and a non-numeric value throws NumberFormatException.
                                new RxManager().add(new ThinService().publishFeed(localPicPath,
                                        Double.parseDouble(feedVO.getPrizeAmount()),
                                        ApplicationEx.getInstance().getAuthUserId())
                                        .subscribe(new ResponseSubscriber<String>() {
                                            @Override
                                            protected void responseOnNext(String body) {
                                                // Success and failure of the publish both stop the
                                                // service, so one publish call ends its work.
                                                stopSelf();
                                            }

                                            @Override
                                            protected void responseOnError(int code, String error) {
                                                stopSelf();
                                            }
                                        }));

                            }
                        }

                        // If the upload fails, nothing is published and the service stops.
                        @Override
                        protected void responseOnError(int code, String error) {
                            stopSelf();
                        }
                    });
        }

        /**
         * 获取本地图片路径
         */
        public String getLocalPicPath() {
            // Maps null to "", so callers can use an empty result to mean the image is not ready
            // yet.
            return !TextUtils.isEmpty(localPath) ? localPath : "";
        }
    }

    /**
     * 获取用户自己的头像,生成本地图片
     */
    private void createLocalPic() {
        // 获取用户的头像
        String userAvatar = ApplicationEx.getInstance().getCurrentUser().getAvatarUrl();

        // With no avatar URL, a bundled icon is used instead: gender "男" picks the man icon, and
        // any other value, including null, picks the woman icon.
        if(TextUtils.isEmpty(userAvatar)) {
            int lotteryIcon;
            String userGender = ApplicationEx.getInstance().getCurrentUser().getGender();
            if("男".equals(userGender)) {
                lotteryIcon = R.mipmap.icon_header_man;
            } else {
                lotteryIcon = R.mipmap.icon_header_woman;
            }

            Glide.with(this).asBitmap()
                    .load(lotteryIcon)
                    .apply(new RequestOptions().transforms(new CenterCrop()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Draws the prize image from the user, the cropped icon, and the
                            // lottery type, prize amount, sport name and calories in feedVO.
                            Bitmap bitmap = PhotoUtils.createChallengeFeedPic(mContext,
                                    ApplicationEx.getInstance().getCurrentUser(),
                                    resource,
                                    feedVO.getLotteryType(),
                                    Double.parseDouble(feedVO.getPrizeAmount()),
                                    feedVO.getSportName(),
                                    feedVO.getTotalKcal());

                            PhotoUtils.saveCompressedBitmap(bitmap, new PhotoUtils.CompressBitmapListener() {
                                @Override
                                public void onFinish(String filePath) {
                                    // The path goes through the handler so that localPath is set
                                    // in handleMessage on the handler's thread, not on whatever
                                    // thread runs this callback.
                                    handler.sendMessage(handler.obtainMessage(LOCAL_PIC_READY, filePath));
                                }

                                @Override
                                public void onError() {
                                    // If compression fails, localPath stays unset, and
                                    // getLocalPicPath keeps returning "". The service stops.
                                    stopSelf();
                                }
                            });
                        }
                    });
            // Returning here keeps the avatar-URL load below from also running and producing a
            // second image.
            return;
        }

        // Avatar branch: the same crop, draw and save steps as above, loading from the user's
        // avatar URL.
        Glide.with(this).asBitmap()
                .load(userAvatar)
                .apply(new RequestOptions().transforms(new CenterCrop()))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = PhotoUtils.createChallengeFeedPic(mContext,
                                ApplicationEx.getInstance().getCurrentUser(),
                                resource,
                                feedVO.getLotteryType(),
                                Double.parseDouble(feedVO.getPrizeAmount()),
                                feedVO.getSportName(),
                                feedVO.getTotalKcal());

                        PhotoUtils.saveCompressedBitmap(bitmap, new PhotoUtils.CompressBitmapListener() {
                            @Override
                            public void onFinish(String filePath) {
                                handler.sendMessage(handler.obtainMessage(LOCAL_PIC_READY, filePath));
                            }

                            @Override
                            public void onError() {
                                // If compression fails, no path is delivered, localPath stays
                                // unset, and the service stops.
                                stopSelf();
                            }
                        });
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code are ignored.
            switch (msg.what) {
                case LOCAL_PIC_READY:
                    // Each ready message overwrites the path, so when starts overlap, the last
                    // message handled decides what clients see.
                    localPath = (String) msg.obj;
                    break;
            }
        }
    }
}
