/*
 * Holds app-wide constants: SharedPreferences key names, report type and reason codes, a font
 * asset path and, under Path, storage locations. It is separate from
 * com.callelia.fitness.util.AppConfig, which AdActivity uses.
 */
package com.callelia.fitness.main;

import android.os.Environment;

public class AppConfig {

	/******SharedPreferences变量*****/
	public static String VIDEO_PLAY_MODE_KEY = "videoPlayModeKey";

	public static String getIntroduceByDate = "getIntroduceByDate";

	public  static int POS  = -1;

	/*控制动态分享弹起动画次数*/
	public static String SHOW_SPORT_FEED_TOAST = "showSportFeedToast";
	public static String END_SHOW_SPORT_FEED = "endShowSportFeedToast";
	public static String FIRST_SEND_SPORT_FEED = "firstSendSportFeed";
	public static String hasBeautyReport = "hasBeautyReport";
	public static String isFirstShowEquipment = "isFirstShowEquipment";

	public static String isShowAppWall = "isShowAppWall";

	public static String isShowNewStickerIcon = "isShowNewStickerIcon";

	public static String isShowBeautyGainLayer = "isShowBeautyGainLayer";

	/*图片Feed*/
	public static String isShowFeedPostLayer = "isShowFeedPostLayer";

	/*锻炼打卡*/
	public static String isShowSportPostLayer = "isShowSportPostLayer";

	/*PO打卡*/
	public static String isShowPoPostLayer = "isShowPoPostLayer";

	/*是否公开自己的图片*/
	public static String isShowPoPostVisibleLayer = "isShowPoPostVisibleLayer";

	/*首次运动*/
	public static String isFirstPed = "isFirstPed";

	/*统计某段时间步数的key*/
	public static String isShowStepsByDate = "isShowStepsByDate";

	public static String firstShowIntroduceDialog = "firstShowIntroduceDialog";

	public static String trainingCountMap = "trainingCountMap";

	/*****Countly*****/
	public static final String COUNTLY_APPKEY = "YOUR_COUNTLY_APP_KEY";

	/**
	 * These codes are strings, so compare them with equals rather than ==.
	 */
	public static final class InformType {
		public static final String POST_CONTENT = "0";
		public static final String POST_COMMENT = "1";
		public static final String COMMENT_COMMENT = "2";
		public static final String PLAN_COMMENT = "5";

	}

	public static final class InformReason {
		public static final String REASON_A = "A";
		public static final String REASON_B = "B";
		public static final String REASON_C = "C";
		public static final String REASON_D = "D";
	}

	public static final class FontName {
		public static final String RUNNING_FONT = "fonts/Fitness.ttf";
	}

	public static final class Path {

		/**
		 * Evaluated once when Path is first loaded, so mounting or removing storage later changes
		 * neither HASSDCARD nor the paths derived from it.
		 */
		public static final boolean HASSDCARD = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		public static final String THUMBNAILS = "/DCIM/.thumbnails";
		public static final String SDCARDPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
		/**
		 * With storage mounted this becomes the external storage root plus /fitness; otherwise it
		 * falls back to a fitness folder under the app's internal files directory.
		 */
		public static final String APPPATH = HASSDCARD ? SDCARDPATH + "/fitness" : "/data/data/com.callelia.fitness/files" + "/fitness";
		public static final String VIDEOPATH = APPPATH + "/mp4";
		/**
		 * Built from external storage directly, so unlike VIDEOPATH it ignores HASSDCARD.
		 */
		public static final String VIDEOPATHTRAINING = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fitness/training";
		public static final String DEVICEROMPATH = APPPATH + "/rom";
		/**
		 * IAMGEFOLDER is a constant string, so it is already resolved here even though it is
		 * declared below; for example, with storage mounted this yields the external root plus
		 * /fitness/Images.
		 */
		public static final String IAMGESPATH = APPPATH + Path.IAMGEFOLDER;
		/**
		 * Initialising Path calls ApplicationEx.getInstance().getExternalCacheDir(), so Path must
		 * not be touched before that instance exists, or class initialisation fails.
		 */
		public static final String HTMLPATH = ApplicationEx.getInstance().getExternalCacheDir() + "/htmls";
		public static final String APPDOWNLOAD = ApplicationEx.getInstance().getExternalCacheDir() + "/appFile";

		/**
		 * 形体动作图片
		 */
		public static final String EXERCISE_PIC_PATH = Path.IAMGESPATH + "/.exercise_pics";

		public static final String APPWALLFOLDER = "/fitness/appdownload";

		public static final String IAMGEFOLDER = "/Images";
	}

	public static final class BooleanType {
		public static final int TRUE = 0;
		public static final int FALSE = 1;
	}
}
