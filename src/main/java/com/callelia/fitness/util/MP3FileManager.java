/*
 * Downloads an MP3 from a URL into external storage on a background thread and plays it on a loop,
 * falling back to a bundled default track. loadMP3 stores the URL, derives a file name from it and
 * starts the thread. The thread reports outcomes to a Handler by message code. The Handler,
 * running on the looper of the thread that created this object, either plays the cached file or
 * starts the default raw resource. Each initBeepSound call that builds a player replaces the
 * shared mediaPlayer field, so pauseMp3 and stopMp3 act on the latest player.
 */
package com.callelia.fitness.util;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.callelia.fitness.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

public class MP3FileManager {

	public static final String TAG = "MP3FileManager";


	/* 下载保存路径 */
	private String savePath = "";
	private String downLoadUrl;
	private String mp3Url = "";
	private Thread downLoadThread;
	private String videoFileSize;
	private String tmpFileSize;
	private String mp3FilePath = "";
	private String tmpFilePath = "";
	private Activity context;
	private MediaPlayer mediaPlayer;
	private boolean interceptFlag;// 用户取消下载

	private static final float BEEP_VOLUME = 0.7f;
	private static final int DOWN_NOSDCARD = 0;
	private static final int DOWN_UPDATE = 1;
	private static final int DOWN_OVER = 2;
	private static final int DOWN_EXSIT = 3;
	private static final int NO_EXSIT = 4;

	public MP3FileManager(Activity context) {
		this.context = context;
	}

	public void loadMP3(String downLoadUrl, MediaPlayer mediaPlayer) {

		this.downLoadUrl = downLoadUrl;
		mp3Url = downLoadUrl.replace(":", "").replace(File.separator, "_");

		this.mediaPlayer = mediaPlayer;

		downloadMP3();
	}

	public void playMp3(String mp3path) {
		File mp3File = new File(mp3path);
		if (mp3File.exists()) {
			// A new player is built only when mediaPlayer is null. Otherwise the existing player
			// is returned unchanged and nothing new starts.
			mediaPlayer = initBeepSound(mediaPlayer, true, mp3path);
		}

	}

	public void pauseMp3() {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.pause();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	public void stopMp3() {
		try {

			if (mediaPlayer != null) {
				mediaPlayer.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected MediaPlayer initBeepSound(MediaPlayer mMediaPlayer,
			boolean mPlayBeep, String mp3path) {
		// Playback starts in the prepared callback after prepareAsync. If setDataSource throws
		// IOException, the player is released, null is returned and the file is deleted.
		if (mPlayBeep && mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setLooping(true);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setOnErrorListener(errorListener);

			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();

				}
			});
			try {
				mMediaPlayer.setDataSource(mp3path);
				mMediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mMediaPlayer.prepareAsync();
			} catch (IOException e) {
				mMediaPlayer.release();
				mMediaPlayer = null;

				// 播放出错时删除文件
				if (new File(mp3path).delete()) {
				}
			}
		}
		return mMediaPlayer;
	}

	/** 创建资源音乐播放器，循环播放 */
	protected MediaPlayer initBeepSound(MediaPlayer mMediaPlayer, int resId) {

		// Any existing player is always released first. MediaPlayer.create returns a prepared
		// player, so start is called directly, and any exception makes this return null.
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		if (mMediaPlayer == null) {
			mMediaPlayer = MediaPlayer.create(context, resId);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			try {
				mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {

						mp.setLooping(true);
						mp.start();

					}
				});
				mMediaPlayer.setVolume(.7f, .7f);
				mMediaPlayer.setLooping(true);
				mMediaPlayer.start();

			} catch (Exception e) {
				mMediaPlayer = null;
			}
		}
		return mMediaPlayer;
	}

	private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
		public boolean onError(MediaPlayer mp, int what, int extra) {
			LogUtil.i(TAG, "onError what=====>" + what);
			LogUtil.i(TAG, "onError extra=====>" + extra);
			if (mp != null) {
				mp.stop();
				mp.release();
			}
			// Returning true marks the error as handled, so the player does not go on to call its
			// completion listener.
			return true;
		}
	};

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// DOWN_UPDATE and DOWN_OVER have no case here and are ignored.
			switch (msg.what) {

			case DOWN_EXSIT:
				playMp3(mp3FilePath);
				break;

			case DOWN_NOSDCARD:
			// The same fallback is used when storage is not mounted, which leaves the paths empty,
			// and when the file is absent.
			case NO_EXSIT:
				LogUtil.e("NO_EXSIT", "文件不存在，播放默认音乐");
				mediaPlayer = initBeepSound(mediaPlayer,
						R.raw.default_exercise_music);
				break;
			}
		}
	};

	public void downloadMP3() {
		downLoadThread = new Thread(mdownVideoRunnable);
		downLoadThread.start();
	}

	private Runnable mdownVideoRunnable = new Runnable() {

		@Override
		public void run() {
			try {
				String mp3Name = mp3Url;
				String tmpMp3 = mp3Url + ".tmp";
				String storageState = Environment.getExternalStorageState();
				// The paths are set only when external storage is mounted. Otherwise they keep
				// their empty initial values, and the next check turns that into DOWN_NOSDCARD.
				if (storageState.equals(Environment.MEDIA_MOUNTED)) {
					savePath = Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/fitness/mp4/";
					File file = new File(savePath);
					if (!file.exists()) {
						file.mkdirs();
					}
					mp3FilePath = savePath + mp3Name;
					tmpFilePath = savePath + tmpMp3;
				}

				if (StringUtils.isEmpty(mp3FilePath)
						|| StringUtils.isEmpty(tmpFilePath)) {
					mHandler.sendEmptyMessage(DOWN_NOSDCARD);
					return;
				}

				File videoFile = new File(mp3FilePath);
				File tmpFile = new File(tmpFilePath);

				// A file longer than 100 bytes counts as already downloaded.
				if (videoFile.exists() && videoFile.length() > 100) {
					mHandler.sendEmptyMessage(DOWN_EXSIT);
					return;
				}

				// This message is sent before the download starts, so the default music plays
				// during the download and the downloaded file is only used by a later call.
				mHandler.sendEmptyMessage(NO_EXSIT);

				tmpFile.exists();
				FileOutputStream fos = new FileOutputStream(tmpFile);
				InputStream is = null;
				try {

				URL url = new URL(downLoadUrl);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();

				int length = conn.getContentLength();
				is = conn.getInputStream();
				int count = 0;
				byte buf[] = new byte[1024];
				DecimalFormat df = new DecimalFormat("0.00");
				// The size is shown in MB with two decimals, so 3,145,728 bytes becomes "3.00MB".
				videoFileSize = df.format((float) length / 1024 / 1024) + "MB";
				do {

					int numread = is.read(buf);
					count += numread;
					tmpFileSize = df.format((float) count / 1024 / 1024) + "MB";
					// 更新进度
					mHandler.sendEmptyMessage(DOWN_UPDATE);
					// read returns -1 at end of stream. The temp file is then renamed to the final
					// name, and DOWN_OVER is sent only if the rename succeeds.
					if (numread <= 0) {
						// 下载完成
						if (tmpFile.renameTo(videoFile)) {// 重命名文件
							mHandler.sendEmptyMessage(DOWN_OVER);
						}
						break;
					}
					fos.write(buf, 0, numread);

				} while (!interceptFlag);// 点击取消就停止下载.

				} finally {
					// The streams are closed and the temp file is deleted if it still exists.
					// After a successful rename, no file remains under the temp name.
					fos.close();
					if (is != null) {
						is.close();
					}
					if (tmpFile.exists()) {
						tmpFile.delete();
					}
				}

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	};

}
