/*
 * Plays a video in a VideoView through a local caching proxy, keeping the downloaded bytes in one
 * file per URL under the external storage directory. playWithCache first checks whether that file
 * is already complete. If it is not, it reports a missing connection through the handler and
 * stops, or reports a non-Wi-Fi connection and carries on. It then joins an HttpUrlSource and a
 * FileCache into an HttpProxyCache and points the view at the proxy's local URL. A
 * ProxyCacheException is reported as DOWN_ERROR, and nothing happens when external storage is not
 * mounted.
 */
package com.callelia.fitness.cache.videocache;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.VideoView;

import com.callelia.fitness.util.TDevice;

import java.io.File;

public class VideoCacheManager {

    private Context context;
    private HttpProxyCache proxyCache;
    /**
     * These codes go out as Message.what values on the handler passed to playWithCache.
     */
    private final static int PLAY_NOINTERNET=0;//无网络
    private final static int PLAY_NOWIFI=1;//无WIFI
    private final static int DOWN_OVER=2;//下载完成
    private final static int DOWN_EXSIT=3;//已存在  直接播放
    private final static int PLAY_FINISH =4;//播放完成
    private final static int DOWN_ERROR=5;//下载失败
    private Handler notifyHandler;

    public VideoCacheManager(Context context){
        this.context = context;
    }

    private void playWithCache(VideoView vv_video,String url,Handler notifyHandler,CacheListener cacheListener){
        try {
            // A new Message is built on each call, and each path below sends it at most once.
            Message message = new Message();
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String pathUrl = Environment.getExternalStorageDirectory().getAbsolutePath()+"/fitness/mp4/";
                File file = new File(pathUrl);
                if(!file.exists()){
                    file.mkdirs();
                }
                String fileName = url.replace(":","").replace(File.separator,"_");
                Cache cache = new FileCache(new File(pathUrl,fileName));
                // Network checks only matter while the cache file is incomplete; a finished file
                // plays with no connection at all.
                if(!cache.isCompleted()){
                    if(!TDevice.hasInternet()){
                        message.what=PLAY_NOINTERNET;
                        if (notifyHandler != null) {
                            notifyHandler.sendMessage(message);
                        }
                        // With no internet and an incomplete cache there is nothing to stream, so
                        // playback is never set up.
                        return;
                    }else{
                        // A mobile-data connection only triggers a PLAY_NOWIFI notice; playback
                        // still goes ahead.
                        if(!TDevice.isWifiOpen()){
                            message.what = PLAY_NOWIFI;
                            if (notifyHandler != null) {
                                notifyHandler.sendMessage(message);
                            }
                        }
                    }
                }
                HttpUrlSource source = new HttpUrlSource(url);
                proxyCache = new HttpProxyCache(source, cache);
                proxyCache.setCacheListener(cacheListener);
                // The view reads from the proxy's local URL, so every byte it plays passes through
                // the cache file.
                vv_video.setVideoPath(proxyCache.getUrl());
                vv_video.requestFocus();
                vv_video.setZOrderOnTop(true);
                vv_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback starts once the player is prepared and is set to loop.
                        mp.start();
                        mp.setLooping(true);
                    }
                });
                vv_video.start();
            }
        } catch (ProxyCacheException e) {
            if (notifyHandler != null) {
                notifyHandler.sendEmptyMessage(DOWN_ERROR);
            }
        }
    }
}
