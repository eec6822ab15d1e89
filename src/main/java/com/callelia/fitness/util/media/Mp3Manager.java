/*
 * Plays a looping background MP3 for a remote file name, keeping a local cached copy. loadMP3
 * builds the remote URL and a flattened local path. loadMp3 then either plays the cached file,
 * first copies one in from the SD card's mp4 folder, or starts a DownloadTask whose status
 * messages reach mHandler. When the download finishes, the handler calls playMp3 unless destroy
 * has set isDestroy. playMp3 builds a fresh MediaPlayer that starts once async preparation
 * completes.
 */
package com.callelia.fitness.util.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;

import java.io.File;
import java.io.IOException;

public class Mp3Manager {
	
	public static final String TAG="Mp3Manager";
	
	private Context ctx;
	private MediaPlayer mediaPlayer;
	private String fileUrl;// 地址
	private String videoPath;// 本地路径

	private static final int LOADING_STATUS = 0;// 加载中
	private static final int FINISH_STATUS = 1;// 加载完成
	private static final int ERROR_STATUS = -1;// 加载失败

	private boolean isDestroy=false;
	
	public Mp3Manager(Context ctx,MediaPlayer mediaPlayer){
		this.ctx=ctx;
		this.mediaPlayer=mediaPlayer;
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOADING_STATUS:
				break;
			case FINISH_STATUS:
				if(!isDestroy)
					playMp3();
				break;
			case ERROR_STATUS:
				Toast.makeText(ctx, "下载失败", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
			LogUtil.e("mHandler", msg.what + "---" + msg.obj.toString());
		};
	};

	public void loadMP3(String url) {
		
		fileUrl=URLs.URL_API_FILEHOST+url;
					
		videoPath = AppConfig.Path.VIDEOPATH + "/" + fileUrl.replace(":", "").replace(File.separator, "_");
	
		loadMp3();
	}

	private void loadMp3() {
		try{
			File appPath = new File(AppConfig.Path.APPPATH);
			if (!appPath.exists()) { // 如果不存在
				appPath.mkdirs();
			}

			File videopath = new File(AppConfig.Path.VIDEOPATH);
			if (!videopath.exists()) { // 如果不存在
				videopath.mkdirs();
			}

			if(!FileUtils.checkFileExists(videoPath)) {
				// Looks for the same flattened name under the SD card's mp4 folder and copies it
				// into the cache, so an existing copy avoids a download.
				String newFilePath=videoPath.replace(AppConfig.Path.VIDEOPATH, AppConfig.Path.SDCARDPATH+"/mp4");
				File file=new File(newFilePath);
				
				if(file.exists() && file.isFile()) {
					FileUtils.fileChannelCopy(file, new File(videoPath), true);
				}
			}
			
			if (FileUtils.checkFileExists(videoPath)) {	
				playMp3();
			} else {
				downVideo();
			}
		}catch(Exception ex){			
			ex.printStackTrace();
		}
	}

	private void playMp3(){
		if (FileUtils.checkFileExists(videoPath)) {
			
			// Any player already held, including the one passed to the constructor, is stopped and
			// released, so each call starts from a new instance.
			if (mediaPlayer == null) {
				mediaPlayer = new MediaPlayer();
			} else {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = new MediaPlayer();
			}
			try {
				mediaPlayer.setLooping(true);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
				
				mediaPlayer.setDataSource(videoPath);
				mediaPlayer.setVolume(0.7f, 0.7f);
				// Prepares asynchronously; the prepared listener set above starts playback when
				// ready, and looping keeps it repeating.
				mediaPlayer.prepareAsync();
			} catch (IOException e) {
				LogUtil.e(TAG, "setDataSource error: " + e.toString());
				e.printStackTrace();
			}
		}
	}
	
	public void destroy() {
		
		// Set before anything else so that a download completing later cannot restart playback
		// through the handler.
		isDestroy=true;
		
		try{
			if(mediaPlayer!=null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer=null;
			}
			
			if(mHandler!=null) {
				mHandler.removeCallbacksAndMessages(null);
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void pause() {
		if (null != mediaPlayer)
			mediaPlayer.pause();
	}

	private void downVideo() {
		// 开启另一个线程下载
		DownloadTask task = new DownloadTask(fileUrl, 5, videoPath, mHandler);
		task.start();
	}
}
