/*
 * Builds a challenge-prize picture in a background service, then uploads it and publishes a feed
 * when a bound client asks. onStartCommand reads the FeedSendVO extra and calls createLocalPic,
 * which loads the user's avatar (or a default head icon) through Glide, crops it round, renders it
 * with the prize amount, sport name and calories, and compresses it to a file. The saved path
 * reaches MyHandler, which stores it in localPath. A client bound through PicBinder can read that
 * path and call uploadDataAndPic, which uploads the file, publishes the feed with the returned
 * URL, and stops the service once publishing succeeds or fails.
 */
package com.callelia.fitness.qingplus.thin;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.ui.community.exchange.vo.FeedSendVO;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.view.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

public class CreatePrizeAwardService extends Service {

    private static final String TAG = "CreatePrizeAwardService";

    /**
     * 本地图片就绪
     */
    public static final  int LOCAL_PIC_READY = 1;

    /**
     * Holds the service itself so the anonymous callbacks can call stopSelf and pass the service
     * as a Context to PhotoUtils.
     */
    private  CreatePrizeAwardService mContext = this;

    /**
     * Null until a LOCAL_PIC_READY message arrives; getLocalPicPath turns that into an empty
     * string.
     */
    private String localPath;

    private final IBinder mBinder = new PicBinder();

    /**
     * Set from the start intent; rendering and publishing both read the prize amount from it, and
     * rendering also reads the sport name and calories.
     */
    private FeedSendVO feedVO;


    /**
     * Created when the service is constructed, so it uses the main thread's looper, and localPath
     * is written on that thread.
     */
    private MyHandler handler = new MyHandler();


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts the service; in that case no extras
        // are read and no picture is made.
        if (intent != null) {
            // The extras must hold a FeedSendVO under "feedData", or the casts and later getters
            // fail.
            feedVO = (FeedSendVO) intent.getExtras().get("feedData");

            createLocalPic();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    /**
     * Exposed to bound clients; its methods read and use the localPath that the render step left
     * behind.
     */
    public class PicBinder extends Binder {
        public void uploadDataAndPic() {

            List<String> paths = new ArrayList<>();
            paths.add(localPath);
            // Uploads a one-element list; the response lists the remote URLs, and only the first
            // is used.
            UploadService.uploadFile(paths).subscribe(new ResponseSubscriber<List<String>>() {
                @Override
                protected void responseOnNext(List<String> strings) {

                    // With an empty result list nothing is published and stopSelf is not called.
                    if(strings.size() >= 1){

                        String picOssUrl = strings.get(0);

                        // The prize amount is kept as a string and parsed here, so "12.5" becomes
                        // 12.5, and a non-numeric value throws NumberFormatException.
                        new RxManager().add(new ThinService().publishFeed(picOssUrl, Double.parseDouble(feedVO.getPrizeAmount()), ApplicationEx.getInstance().getAuthUserId()).subscribe(
                                new ResponseSubscriber<String>() {
                                    @Override
                                    protected void responseOnNext(String s) {

                                        //上传成功之后关闭当前服务
                                        mContext.stopSelf();

                                    }

                                    @Override
                                    protected void responseOnError(int code, String message) {
                                        super.responseOnError(code, message);

                                        //上传失败之后关闭当前服务
                                        mContext.stopSelf();
                                    }
                                }
                        ));
                    }
                }

                @Override
                protected void responseOnError(int code, String message) {
                    super.responseOnError(code, message);

                    //上传失败之后关闭当前服务
                    mContext.stopSelf();
                }
            });
        }

        public String getLocalPicPath() {
            // Returns "" rather than null while the picture is not ready, so callers only need an
            // emptiness check.
            return !TextUtils.isEmpty(localPath) ? localPath : "";
        }

    }


    /**
     * Picks the image source for the round head: the avatar URL when the user has one, otherwise a
     * bundled head icon. Both branches then render and save the picture in the same way.
     */
    private void createLocalPic(){


        // Passing Glide's pool to the crop transformation lets the round bitmap reuse pooled
        // bitmaps instead of allocating new ones.
        final BitmapPool mPool = Glide.get(this).getBitmapPool();
        String avatarPath = ApplicationEx.getInstance().getCurrentUser().getAvatarUrl();
        if (!TextUtils.isEmpty(avatarPath)) {
            Glide.with(this)
                    .load(avatarPath)
                    .asBitmap().transform(new CropCircleTransformation(mPool))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            PhotoUtils.saveCommpressBitmap(PhotoUtils.createChallengeFeedPic(mContext, ApplicationEx.getInstance().getCurrentUser(),resource, Double.parseDouble(feedVO.getPrizeAmount()),feedVO.getSportName(),feedVO.getTotalKcal()), new PhotoUtils.CompressBitmapListener() {

                                @Override
                                public void onFinish(String picPath) {

                                    // Passes the path as the message object, so localPath is
                                    // assigned on the handler's thread, whatever thread the
                                    // compression listener runs on.
                                    handler.sendMessage(handler.obtainMessage(LOCAL_PIC_READY,  picPath));

                                }

                                @Override
                                public void onError() {
                                    Log.e(TAG, "Failed to save challenge picture");
                                    // On a failed save the service stops, and no path is ever
                                    // stored.
                                    mContext.stopSelf();
                                }
                            });
                        }
                    });
        } else {
            // Defaults to the woman icon; the man icon is chosen only when getGender equals the
            // literal, and a null gender would throw here.
            int headImgRes = R.mipmap.icon_header_woman;
            if (ApplicationEx.getInstance().getCurrentUser().getGender().equals("男")) {
                headImgRes = R.mipmap.icon_header_man;
            }
            Glide.with(this)
                    .load(headImgRes)
                    .asBitmap().transform(new CropCircleTransformation(mPool))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            PhotoUtils.saveCommpressBitmap(PhotoUtils.createChallengeFeedPic(mContext, ApplicationEx.getInstance().getCurrentUser(),resource, Double.parseDouble(feedVO.getPrizeAmount()),feedVO.getSportName(),feedVO.getTotalKcal()), new PhotoUtils.CompressBitmapListener() {
                                @Override
                                public void onFinish(String picPath) {
                                    handler.sendMessage(handler.obtainMessage(LOCAL_PIC_READY,  picPath));
                                }

                                @Override
                                public void onError() {
                                    Log.e(TAG, "Failed to save challenge picture");
                                    mContext.stopSelf();
                                }
                            });
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            // Any message code other than LOCAL_PIC_READY is ignored.
            switch (msg.what){
                case LOCAL_PIC_READY:
                    localPath = (String)msg.obj;
                break;
            }

        }
    }
}
