/*
 * Fetches a remote MP4 into a local cache and plays it on loop in a VideoView. loadMP4 maps the
 * URL to a flattened file path. loadVideo either reports readiness at once by sending 1 to
 * notifyHandler, or starts a DownloadTask whose progress and completion messages mHandler forwards
 * to the OnProgressChangedListener and, on completion, to notifyHandler. playVideo plays the
 * cached file. On a load or playback failure it deletes the file and goes back through loadVideo,
 * with downVideo capping repeated downloads.
 */
package com.callelia.fitness.util.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;

import java.io.File;

public class Mp4Manager {
	
	public static final String TAG="Mp4Manager";
	
	private OnProgressChangedListener  listener;
	private Context ctx;
	private VideoView videoView;
	private String fileUrl;// 地址	
	private String videoPath;// 本地路径
	
	private Handler notifyHandler;
	private static final int LOADING_STATUS = 0;// 加载中
	private static final int FINISH_STATUS = 1;// 加载完成
	private static final int ERROR_STATUS = -1;// 加载失败
	
	private int downVideoCount;
	
	
	public Mp4Manager(Context ctx,OnProgressChangedListener listener,VideoView videoView,Handler notifyHandler){
		this.ctx=ctx;
		this.listener=listener;
		this.videoView=videoView;
		this.notifyHandler=notifyHandler;
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOADING_STATUS:	
				listener.changed(Integer.valueOf(msg.obj.toString()));
				break;
			case FINISH_STATUS:
				listener.changed(100);
				notifyHandler.sendEmptyMessage(1);
				break;
			case ERROR_STATUS:
				Toast.makeText(ctx, "下载失败", Toast.LENGTH_SHORT).show();
				break;
				
			default:
				break;
			}
		};
	};
	
	public void loadMP4(String url) {
		
		fileUrl=URLs.URL_API_FILEHOST+url;
					
		videoPath = AppConfig.Path.VIDEOPATH + "/" + fileUrl.replace(":", "").replace(File.separator, "_");
	
		loadVideo();
	}
	
	
	private void loadVideo() {
		try{
			File appPath = new File(AppConfig.Path.APPPATH);
			if (!appPath.exists()) { // 如果不存在
				appPath.mkdirs();
			}

			File videopath = new File(AppConfig.Path.VIDEOPATH);
			if (!videopath.exists()) { // 如果不存在
				videopath.mkdirs();
			}

			if (FileUtils.checkFileExists(videoPath)) {				
				notifyHandler.sendEmptyMessage(1);
			} else {
				downVideo();
			}
		}catch(Exception ex){			
			ex.printStackTrace();
		}
	}
	
	public void playVideo(){
		videoView.setVisibility(View.VISIBLE);		
		
		final File apkfile=new File(videoPath);
		
		if(apkfile.exists()) {
			try{
				// If the URI cannot be set, the file is treated as unusable: deleting it and
				// calling loadVideo starts a fresh download instead of configuring playback.
				Uri uri = Uri.parse("file:///"+videoPath);					
				videoView.setVideoURI(uri);
			}catch(Exception ex){
				if(apkfile.delete()) {
					loadVideo();
					return;
				}						
			}
			
			videoView.requestFocus();	
			// Puts the video surface above the window so it is drawn on top.
			videoView.setZOrderOnTop(true);
			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
					mp.setLooping(true);//循环播放
				}
			});
			videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {

					LogUtil.i(TAG, "onError what=====>" + what);
					LogUtil.i(TAG, "onError extra=====>" + extra);

					if (mp != null) {
						if (apkfile.delete())
							loadVideo();
						
						mp.stop();
					}
					// Returning true marks the error as handled; the cached file has already been
					// deleted and a reload requested above.
					return true;
				}
			});
		}
	}

	private void downVideo() {
		// The counter starts at 0 and is only ever incremented, so downloads start at counts 0 to
		// 3, four in total. The fifth request shows the failure toast instead.
		if(downVideoCount>3){
			mHandler.sendEmptyMessage(ERROR_STATUS);
		}else {
			downVideoCount++;
			
			// 开启另一个线程下载
			DownloadTask task = new DownloadTask(fileUrl, 5, videoPath, mHandler);
			task.start();
		}
	}
	
	/**
	 * Only drops pending handler messages; a running download thread and the VideoView are left as
	 * they are.
	 */
	public void destroy() {
		
		if(mHandler!=null)
			mHandler.removeCallbacksAndMessages(null);		
	}
	
	public interface OnProgressChangedListener{		
		public void changed(int progress);
	}
}
