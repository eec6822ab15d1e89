/*
 * Shows remote images in ImageViews by looking in three places in turn: a shared in-memory map of
 * soft references keyed by URL, then a file under the app's files directory named from the URL,
 * then a download on a fixed pool of five threads. A Handler hands each download result back to
 * the thread that queued it, which sets the image, rounds it if asked and saves it to the file so
 * later loads find it there. The static imageViews map remembers the last URL requested for each
 * view, and a finished download is applied only if the view still wants that URL.
 */
package com.callelia.fitness.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapManager {

    private static final String TAG = "BitmapManager";

    // 缓存下载过的图片的Map
    private static HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
    /**
     * Shared by all instances; at most five downloads run at once, and further jobs wait in the
     * pool's queue.
     */
    private static ExecutorService pool = Executors.newFixedThreadPool(5);// 固定五个线程来执行任务
    /**
     * Weak keys let a view be garbage collected while it is still listed; each value is the URL
     * most recently requested for that view.
     */
    private static Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());// 将要下载Bitmap的ImageView

    /**
     * Fallback image used by the two-argument loadBitmap.
     */
    private Bitmap defaultBmp;

    public BitmapManager() {

    }

    public BitmapManager(Bitmap def) {
        this.defaultBmp = def;
    }

    public void setDefaultBmp(Bitmap bmp) {
        defaultBmp = bmp;
    }

    /**
     * 加载圆形图片（用于头像）
     * @param ctx
     * @param url
     * @param imageView
     * @param defaulBmp
     */
    public void loadRoundBitmap(Activity ctx, String url, ImageView imageView, Bitmap defaulBmp) {
        // 按屏幕密度选择头像尺寸
        final DisplayMetrics dm = new DisplayMetrics();
        // A density at or below 260 dpi gets a 130 by 130 avatar and anything above gets 190 by
        // 190, so 320 dpi picks 190. The size only affects images that are downloaded.
        ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int currentDensity = dm.densityDpi;
        if(currentDensity <= 260){
            loadBitmap(url, imageView, defaulBmp, true,130,130);
        }else if(currentDensity > 260){
            loadBitmap(url, imageView, defaulBmp, true,190,190);
        }
    }

    /**
     * 加载图片
     *
     * @param url 图片地址
     * @param imageView imageView视图
     */
    public void loadBitmap(String url, ImageView imageView) {
        // A width and height of 0 mean the downloaded bitmap is not scaled.
        loadBitmap(url, imageView, this.defaultBmp, false,0,0);
    }

    public void loadBitmap(String url, ImageView imageView, Bitmap defaulBmp) {
        loadBitmap(url, imageView, defaulBmp, false,0,0);
    }

    /**
     * 加载图片，可选圆形及缩放尺寸
     * @param url
     * @param imageView
     * @param defaulBmp
     * @param isRound
     */
    public void loadBitmap(String url, ImageView imageView, Bitmap defaulBmp, boolean isRound, int width, int height) {
        if (StringUtils.isEmpty(url)) {
            imageView.setImageBitmap(defaulBmp);
            return;
        }
        // Recorded before any lookup, so an older download still running for this view finds a
        // different URL and is discarded.
        this.imageViews.put(imageView, url);//先放置图像控件和图片地址

        // The memory cache is keyed by URL alone, so once a URL has been downloaded at one size,
        // later requests for it are shown from the cache at that size.
        Bitmap bitmap = getBitmapFromCache(url);// 先从内存缓存中获取图片
        // 缓存中没有图片则开启异步线程下载图片
        if (bitmap != null) {
            LogUtils.i(TAG, "显示缓存图片");
            if(isRound){
                imageView.setImageBitmap(Utils.toRoundBitmap(bitmap));
            }else{
                imageView.setImageBitmap(bitmap);
            }
        } else {

            // 根据Url将图片路径转换为filePath
            String fileName = FileUtils.getFileName(url);
            // Bitmaps read from this file are not put into the memory cache, so each such load
            // reads the file again.
            String filePath = imageView.getContext().getFilesDir() + File.separator + fileName;
            LogUtils.i(TAG, "filepath--" + filePath);

            // 判断本地文件中是否已有图片缓存
            File file = new File(filePath);

            if(file.exists()) {
                LogUtils.i(TAG, "显示SD卡中的图片缓存");
                //如果图片文件存在的话,直接使用，否则异步到web服务器取得
                Bitmap bmp = ImageUtils.getBitmap(imageView.getContext(),fileName);
                if(isRound){
                    imageView.setImageBitmap(Utils.toRoundBitmap(bmp));
                }else{
                    imageView.setImageBitmap(bmp);
                }
            }else{
                LogUtils.i(TAG, "线程加载网络图片");
                if(isRound){
                    // The default image, rounded if requested, stays in place while the download
                    // runs.
                    imageView.setImageBitmap(Utils.toRoundBitmap(defaulBmp));
                }else{
                    imageView.setImageBitmap(defaulBmp);
                }
                queueJob(url, imageView, isRound, width, height);
            }
        }
    }

    /**
     * 在缓存中获取图片
     */
    public Bitmap getBitmapFromCache(String url) {
        Bitmap bitmap = null;
        synchronized (cache) {
            // Returns null both when the URL was never cached and when the garbage collector has
            // cleared the soft reference.
            if (cache.containsKey(url))
                bitmap = cache.get(url).get();
        }
        return bitmap;
    }

    /**
     * DownTask图片线程池
     *
     * @param url 下载地址
     * @param imageView imageView视图
     */
    public void queueJob(final String url, final ImageView imageView, final boolean isRound, final int width, final int height) {
        // A Handler built with no looper argument binds to the calling thread's looper, so
        // queueJob must run on a thread with a Looper, normally the main thread, where
        // handleMessage then updates the view.
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message message) {
                String tag = imageViews.get(imageView);
                // Skips a null result from a failed download and any result whose URL no longer
                // matches the view's latest request.
                if (tag != null && message.obj!=null && tag.equals(url)) {
                    if(isRound){
                        imageView.setImageBitmap(Utils.toRoundBitmap((Bitmap) message.obj));
                    }else{
                        imageView.setImageBitmap((Bitmap) message.obj);
                    }
                    // 将Bitmap存到本地文件中
                    try {
                        Bitmap bmp = (Bitmap) message.obj;
                        ImageUtils.saveImage(imageView.getContext(), FileUtils.getFileName(url), bmp);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
		pool.execute(new Runnable() {
			public void run() {
				Message message = Message.obtain();
				// Runs on a pool thread; downloadBitmap puts the bitmap into the memory cache
				// before the message is sent.
				message.obj = downloadBitmap(url,width,height);
				handler.sendMessage(message);
			}
		});
	}

	/**
	 * 根据Url从网络下载图片，并放入内存缓存
	 * 
	 * @param url
	 *            下载路径
	 */
	private Bitmap downloadBitmap(String url,int width,int height) {
		// 从网络取得图片
		Bitmap bmp = ImageUtils.loadBitmap(url);
		if (null != bmp) {
		    // Scales only when both sizes are positive, so the 0,0 passed by the plain loadBitmap
		    // overloads keeps the original size; the scaled bitmap is the one that gets cached.
		    if(width > 0 && height > 0){
                bmp = Bitmap.createScaledBitmap(bmp, width, height, true);
		    }
			synchronized (cache) {
				cache.put(url, new SoftReference<Bitmap>(bmp));
			}
		}
		return bmp;
	}
}
