/*
 * Keeps the app's external-storage paths and creates the app folder and its mp4 subfolder on
 * construction, but only when FileUtils reports that the save location exists.
 */
package com.callelia.fitness.util;

import android.os.Environment;

public class PickPhotoManager {
	public static final String TAG = "PickPhotoManager";
    public PickPhotoManager(){
    	if (FileUtils.checkSaveLocationExists()){
          	FileUtils.createPath(PROJECT_PATH);//创建缓存文件
          	FileUtils.createPath(MP4FILE_PATH);//创建缓存文件
        }
    }
    /**
     * Both paths are built once, at class load; MP4FILE_PATH sits inside PROJECT_PATH.
     */
    public static final String PROJECT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/fitness";
	public static final String MP4FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/fitness/mp4";
}
