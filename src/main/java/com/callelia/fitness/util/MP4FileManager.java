/*
 * Downloads a video from a URL into a fixed folder on external storage, showing the progress, and
 * then plays it in a VideoView. loadMP4 stores the views and the caller's handler, derives a local
 * file name from the URL, and starts a background thread. That thread streams into a ".tmp" file,
 * renames it when the stream ends, and posts codes to mHandler. mHandler updates the progress view
 * on the main thread and calls playVideo. If a file cannot be played, playVideo deletes it and
 * starts the download again. The progress value and the file paths are written by the download
 * thread and read by mHandler.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * 视频文件管理：下载视频到SD卡（显示下载进度），下载完成后在VideoView中播放
 */
public class MP4FileManager {

	public static final String TAG = "MP4FileManager";
	/**
	 * Derived in loadMP4 by removing every ":" and turning each path separator into "_", so the
	 * whole URL becomes a single flat file name.
	 */
	private String videoUrl = "";// 由网络地址生成的本地文件名
	private String savePath = "";// 保存路径
	private String videoFilePath = "";// 视频文件
	private String tmpFilePath = "";// 临时文件
	/**
	 * Formatted with two decimals and an "MB" suffix, for example "3.25MB"; both size strings are
	 * only written, never shown by this class.
	 */
	private String videoFileSize;// 视频文件大小
	private String tmpFileSize; // 临时文件大小

	private VideoView videoView;
	private MediaPlayer mediaPlayer;
	private TextView progress_text;
	private ProgressBar progressBar;

	private boolean isLooping = true;// 默认循环播放

	/**
	 * Message codes for mHandler. DOWN_UPDATE is also sent to the caller's notifyHandler when a
	 * download finishes, and PLAY_FINISH is sent there when playback ends without looping.
	 */
	private static final int DOWN_NOSDCARD = 0;
	private static final int DOWN_UPDATE = 1;
	private static final int DOWN_OVER = 2;
	private static final int DOWN_EXSIT = 3;// 文件已存在
	private static final int PLAY_FINISH = 4;
	private static final int DOWN_ERROR = 5;

	// 中断下载标识符
	private boolean interceptFlag;

	private Handler notifyHandler;

	/**
	 * Percentage from 0 to 100, written by the download thread and read by mHandler when it
	 * handles DOWN_UPDATE.
	 */
	private int progress;

	private Context context;

	private Thread downLoadThread;

	private String downLoadUrl;

	public MP4FileManager(Context context) {
		this.context = context;
	}

	public void loadMP4(Handler notifyHandler, String url,
			VideoView videoView, MediaPlayer mediaPlayer , TextView progress_text) {
		this.downLoadUrl = url;
		this.notifyHandler = notifyHandler;
		videoUrl = downLoadUrl.replace(":", "").replace(File.separator, "_");
		this.videoView = videoView;
		this.mediaPlayer = mediaPlayer;
		this.progress_text = progress_text ;
		downloadVideo();
	}

	/** As above, with a progress bar that shows the download's percentage. */
	public void loadMP4(Handler notifyHandler, String url,
			VideoView videoView, MediaPlayer mediaPlayer , ProgressBar progressBar) {
		this.progressBar = progressBar;
		// The cast picks the TextView overload. Passing null also clears progress_text, so
		// showProgress and DOWN_UPDATE use the progress bar instead.
		loadMP4(notifyHandler, url, videoView, mediaPlayer, (TextView) null);
	}

	private void showProgress(int visibility) {
		// A text view, if set, takes precedence over the bar; with neither set, nothing is shown.
		View view = progress_text != null ? progress_text : progressBar;
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	public void destroy() {
		// Drops any pending download messages, so a later DOWN_OVER or DOWN_UPDATE does not touch
		// the views once the host is gone.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}

	public void setLooping(boolean isLooping) {
		this.isLooping = isLooping;
	}

	public void playVideo(final String videoPath) {

		final File apkfile = new File(videoPath);
		// A missing file returns silently, with no message to the caller.
		if (!apkfile.exists()) {
			return;
		}
		try {
			Uri uri = Uri.parse("file:///" + videoPath);
			videoView.setVideoURI(uri);
		} catch (Exception e1) {
			// If the URI is rejected and the file can be deleted, the download starts again. If
			// the delete fails, execution falls through and the listeners are still set.
			if(apkfile.delete()){
				downloadVideo();
				return;
			}
		}

		try {
			videoView.requestFocus();
			videoView.setZOrderOnTop(true);
			videoView
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.start();
							// Looping is read from the field at prepare time, so setLooping must
							// be called before the video is prepared.
							mp.setLooping(isLooping);
						}
					});
			videoView
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mediaPlayer) {
							// With looping on, playback does not end, so the caller only gets
							// PLAY_FINISH when looping is off.
							if (!isLooping) {
								if (mediaPlayer != null) {
									mediaPlayer.pause();
									mediaPlayer.stop();
									notifyHandler.sendEmptyMessage(PLAY_FINISH);
								}
							}
						}
					});

			videoView
					.setOnErrorListener(new MediaPlayer.OnErrorListener() {

						@Override
						public boolean onError(MediaPlayer mp, int what,
								int extra) {
							LogUtil.i(TAG, "onError what=====>"+what);
							LogUtil.i(TAG, "onError extra=====>"+extra);
                            if (mp != null) {
								// A playback error is treated as a corrupt cache: the file is
								// deleted and downloaded again. Returning true marks the error as
								// handled, so the VideoView does not go on to call the completion
								// listener.
								if(apkfile.delete()){
									downloadVideo();
								}
                                mp.stop();
                            }
							return true;
						}
					});

		} catch (Exception e1) {
			if(apkfile.delete()){
				downloadVideo();
			}
		}
	}

	public boolean isDownExsit(String url) {
		String filePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/fitness/mp4/"
				+ url.replace(":", "").replace(File.separator, "_");

		File videoFile = new File(filePath);
		// Requires more than 100 bytes. The download thread is stricter and keeps a file only from
		// 51 KB, so a 40 KB file returns true here but is downloaded again.
		if (videoFile.exists() && videoFile.length()>100) {
			return true;
		}
		return false;
	}

	/**
	 * 主Handler，用于处理下载动作
	 */
	private Handler mHandler = new Handler() {
		// Runs on the thread that built this object, so that thread needs a Looper; all view
		// changes happen here rather than on the download thread.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWN_NOSDCARD:
				Toast.makeText(context, "无法下载安装文件，请检查SD卡是否挂载", 3000).show();
				showProgress(View.GONE);
				break;
			case DOWN_UPDATE:
				showProgress(View.VISIBLE);
				if (progress_text != null) {
					progress_text.setText("已下载" + progress + "%");
				} else {
					progressBar.setProgress(progress);
				}
				break;
			case DOWN_OVER:
				// Tells the caller that the download is finished, then hides the progress view and
				// starts playback.
				Message message = new Message();
				message.what = DOWN_UPDATE;
				notifyHandler.sendMessage(message);
				showProgress(View.GONE);
				playVideo(videoFilePath);
				break;
			case DOWN_EXSIT:
				// 文件已存在
				playVideo(videoFilePath);
				showProgress(View.GONE);
				break;
			case DOWN_ERROR:
				Toast.makeText(context, "下载出现问题，请检查网络后重新下载",
						3000).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 下载视频任务
	 */
	private Runnable mdownVideoRunnable = new Runnable() {

		@Override
		public void run() {
			try {
				// 获取保存路径
				String videoName = videoUrl;
				String tmpVideo = videoUrl + ".tmp";
				// When storage is not mounted, the paths keep their earlier values. On a first run
				// they stay empty, so the else branch posts DOWN_NOSDCARD.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					savePath = Environment.getExternalStorageDirectory()
							.getAbsolutePath()
							+ "/fitness/mp4/";
					File file = new File(savePath);
					if (!file.exists()) {
						file.mkdirs();
					}
					videoFilePath = savePath + videoName;
					tmpFilePath = savePath + tmpVideo;
				}

				if (!StringUtils.isEmpty(videoFilePath)
						&& !StringUtils.isEmpty(tmpFilePath)) {
					File videoFile = new File(videoFilePath);
					File tmpFile = new File(tmpFilePath);
					// 不存在文件或文件过小，开始下载
					if (!videoFile.exists()
							|| videoFile.length() / 1024 <= 50) {
						// Integer division sets the limit: 52,223 bytes gives 50, so the file is
						// downloaded again, while 52,224 bytes gives 51, so it is kept and played.
						FileOutputStream fos = new FileOutputStream(tmpFile);
						InputStream is = null;
						try {
						// 下载函数
						URL videoURL = new URL(downLoadUrl);
						HttpURLConnection conn = (HttpURLConnection) videoURL
								.openConnection();
						conn.connect();
						// The length is -1 when the server sends no length; the progress field
						// then stays unchanged, but updates are still posted.
						int length = conn.getContentLength();
						is = conn.getInputStream();

						// 显示文件大小格式：2个小数点显示
						DecimalFormat df = new DecimalFormat("0.00");
						// 总文件大小
						videoFileSize = df.format((float) length / 1024 / 1024)
								+ "MB";
						int count = 0;
						// 缓存
						byte buf[] = new byte[1024];
						do {
							int numread = is.read(buf);
							count += numread;
							// 当前进度
							tmpFileSize = df.format((float) count / 1024 / 1024)
									+ "MB";
							if (length > 0) {
								// Float division keeps the percentage exact. For example, 512,000
								// of 1,024,000 bytes gives 50.
								progress = (int) (((float) count / length) * 100);
							}
							// 更新进度
							mHandler.sendEmptyMessage(DOWN_UPDATE);
							// Only the end of the stream renames the temporary file. If the rename
							// fails, no DOWN_OVER is posted and nothing plays.
							if (numread <= 0) {
								// 下载完成，临时文件改名为视频文件
								if (tmpFile.renameTo(videoFile)) {
									mHandler.sendEmptyMessage(DOWN_OVER);
								}
								break;
							}
							// 写入文件
							fos.write(buf, 0, numread);
						} while (!interceptFlag);

						} finally {
							if (is != null) {
								is.close();
							}
							fos.close();
						}
					} else {
						// A cached file that is large enough skips the network and goes straight
						// to playback.
						mHandler.sendEmptyMessage(DOWN_OVER);
					}
				} else {
					mHandler.sendEmptyMessage(DOWN_NOSDCARD);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWN_ERROR);
			} catch (IOException e) {
				// Connection and stream failures post DOWN_ERROR. The partial ".tmp" file is left
				// in place and is overwritten on the next attempt.
				mHandler.sendEmptyMessage(DOWN_ERROR);
				e.printStackTrace();
			}

		}
	};

	public void downloadVideo() {
		// Each call starts a new thread, and every thread shares this object's paths and progress
		// fields.
		downLoadThread = new Thread(mdownVideoRunnable);
		downLoadThread.start();
	}

}
