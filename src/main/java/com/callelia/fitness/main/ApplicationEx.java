package com.callelia.fitness.main;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import com.callelia.fitness.business.splash.SplashActivity;
import com.callelia.fitness.qingplus.main.CrashActivity;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.StCoreAppContext;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.business.outdoor.gps.dao.GpsTrackDaoHelper;
import com.callelia.fitness.dao.BodySenceDaoHelper;
import com.callelia.fitness.dao.DaoHelper;
import com.callelia.fitness.dao.DietDaoHelper;
import com.callelia.fitness.dao.TrainingDaoHelper;
import com.callelia.fitness.dao.UserDaoHelper;
import com.callelia.fitness.injection.component.ApplicationComponent;
import com.callelia.fitness.injection.component.DaggerApplicationComponent;
import com.callelia.fitness.injection.module.ApplicationModule;
import com.callelia.fitness.service.HostHelper;
import com.callelia.fitness.service.ServiceHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiClient;
import com.callelia.fitness.api.AppException;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.SportPlanNewModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Province;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.note.CommentDto;
import com.callelia.fitness.json.note.NoteDto;
import com.callelia.fitness.json.note.NoteListDto;
import com.callelia.fitness.json.partner.FindFriendListDto;
import com.callelia.fitness.json.partner.InvitationListDto;
import com.callelia.fitness.json.partner.PartnerCommentListDto;
import com.callelia.fitness.json.partner.PartnerHeroListDto;
import com.callelia.fitness.json.pk.PKRankListDto;
import com.callelia.fitness.ui.my.prize.vo.MyGrantPrizeListVO;
import com.callelia.fitness.json.topic.TopicCommentDto;
import com.callelia.fitness.json.topic.TopicDetailDto;
import com.callelia.fitness.json.topic.TopicsDto;
import com.callelia.fitness.ui.community.topic.vo.TopicsVO;
import com.callelia.fitness.service.DBServiceImpl;
import com.callelia.fitness.service.IDBService;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.manager.RequestManager;
import com.callelia.fitness.view.gesturepassword.LockPatternUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getInstance returns null until onCreate has stored this object, and get(Context) casts the
 * application context, so it throws ClassCastException if that context is some other class.
 */
public class ApplicationEx extends StCoreAppContext {

	private static final String TAG = "ApplicationEx";

	/**
	 * Placeholder that volleyGet_Json and volleyGet_validation_Json replace with the current
	 * tokenId just before a GET is sent; the POST helpers never substitute it and add a tokenid
	 * field instead, so the literal text survives in any POST body that contains it.
	 */
	private static final String TOKEN_TAG = "$token$";

	private static ApplicationEx instance;

	/**
	 * Cached user row loaded in init and replaced by setCurrentUser and registDirect;
	 * getCurrentUser does not read it but asks the database each time, so addSportLog, which reads
	 * this field, may see values that differ from the stored row.
	 */
	private UserModel currentUser;

	public static boolean isMainFinish = true;

	public boolean isDown;
	public boolean isRun;

	/**
	 * Session token from the last quick login, quick registration, syncUserData or
	 * saveUserByLogin; empty means no session, and isLogin treats it as usable only while
	 * tokenExpirationTime lies in the future.
	 */
	public String tokenId = "";
    /**
     * Copied from the stored user in init and overwritten with the userid returned by
     * registDirect; sureLogin reads the server id from the stored user rather than from this
     * field.
     */
    private String serverId;
	/**
	 * Overwritten on each getSid call, so it only holds the identifier computed most recently.
	 */
	private String sid = "";

	/**
	 * Epoch milliseconds after which isLogin reports false; it starts at 0, so unless
	 * setTokenExpirationTime sets it first, the first validated request after start goes through
	 * loginDirect or registDirect.
	 */
	private long tokenExpirationTime;

	/**
	 * Created lazily by getDBService, which init calls before anything reads the user, and swapped
	 * by refreshDBService when the configured database name changes.
	 */
	private IDBService dbServiceImpl;
	
	private LockPatternUtils mLockPatternUtils;
	
	public static boolean isFirstUse = false;
	
	/**
	 * Screen size in pixels stored by callers through the setters; both stay 0 until set.
	 */
	private int widthPixels;
	private int heightPixels;

	/**
	 * Filled from the bundled area file in initProvinces, in file order; each Province later gets
	 * its pinyin name added in initData.
	 */
	public List<Province> mCityResults = new ArrayList<Province>();
	/**
	 * Provinces regrouped by upper-cased first key in alphabetical order of that key;
	 * mCityDataCache receives the same objects in the same order. Both are filled on the thread
	 * started in loadProvinces, so they stay empty until it finishes.
	 */
	public List<Province> mCityData = new ArrayList<Province>();
	public List<Province> mCityDataCache = new ArrayList<Province>();
	/**
	 * One upper-cased first key per province, duplicates kept, sorted; mCityFirstCodeCache is
	 * filled the same way.
	 */
	public List<String> mCityFirstCode = new ArrayList<String>();
	public List<String> mCityFirstCodeCache = new ArrayList<String>();
	public ArrayList<Activity> mBodyPhysiologyActivityList = new ArrayList<Activity>();
	
	public static String downloadImgUrl = "";
	public static String topicIdPush;
	/**
	 * Eight selector drawables for the home task gallery, built in initTaskGalleryData; null until
	 * that method has run.
	 */
	public ArrayList<Drawable> mGalleryDrawableGroup;
	/**
	 * Holds the text "0" until setOpenId stores another value.
	 */
	public String mCheckOpenId = "0";
	
	public static boolean isRefreshShoppingIndex = false;

	/**
	 * Returns null until onCreate has stored the instance.
	 */
	public static ApplicationEx getInstance() {
		return instance;
	}
	
	public LockPatternUtils getLockPatternUtils(){
		return mLockPatternUtils;
	}
	
	public int getWidthPixels() {
		return widthPixels;
	}

	public void setWidthPixels(int widthPixels) {
		this.widthPixels = widthPixels;
	}

	public int getHeightPixels() {
		return heightPixels;
	}

	public void setHeightPixels(int heightPixels) {
		this.heightPixels = heightPixels;
	}
	
	public void setOpenId(String openId){
		mCheckOpenId = openId;
	}
	
	public String getOpenId(){
		return mCheckOpenId;
	}
	
	private boolean mIsDialogShow = false;
	public void setDialogShow(boolean isDialog) {
		this.mIsDialogShow = isDialog;
	}
	
	public boolean getDialogShow() {
		return mIsDialogShow;
	}

	/**
	 * Order matters here: the static instance is stored first so code reached by later steps that
	 * calls getInstance gets this object, the crash activities are registered before install, and
	 * the dependency graph is injected before init reads the database.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		CustomActivityOnCrash.setErrorActivityClass(CrashActivity.class);
		CustomActivityOnCrash.setRestartActivityClass(SplashActivity.class);
		// From here an uncaught exception opens CrashActivity, whose restart action goes to
		// SplashActivity.
		CustomActivityOnCrash.install(this);
		QJRouter.init(this);
		getApplicationComponent().inject(this);

		init();
		// 获取本地省份
		loadProvinces();
		
		initTaskGalleryData();
	}

	/**
	 * Opens the database service before reading the user, because currentUser and serverId both
	 * come from it; the stored user is expected to exist, since getServerId is called on it
	 * without a null check.
	 */
	private void init() {
		RequestManager.init(this);
		FileDownloader.setup(this);
		getDBService();
        initImageLoader();
        mLockPatternUtils = new LockPatternUtils(this);
        currentUser = dbServiceImpl.getCurrentUser();
        serverId = currentUser.getServerId();
	}

	/**
	 * Sets up the global image loader: two worker threads at NORM_PRIORITY − 2 = 3, a
	 * frequency-limited memory cache of 2 × 1024 × 1024 = 2,097,152 bytes with one cached size per
	 * image, MD5 file names on disk, newest request first (LIFO), a 5,000 ms connect and 30,000 ms
	 * read timeout, and a disk cache in the app's own cache directory with a 52,428,800-byte size
	 * and a 50-file count.
	 */
	private void initImageLoader() {
		File cacheDir = StorageUtils.getOwnCacheDirectory(this, "fitness/imageCahe");
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.threadPoolSize(2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new UnlimitedDiscCache(cacheDir))
				.diskCacheSize(50 * 1024 * 1024)
				.imageDownloader(new BaseImageDownloader(this, 5000, 30000))
				.diskCacheFileCount(50)
				.build();
		
		// Must run before any display call; the library refuses to load images through an
		// ImageLoader that has no configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Reads the user from the database service on every call instead of returning currentUser, so
	 * setCurrentUser has no effect on what this returns.
	 */
	public UserModel getCurrentUser() {
		return dbServiceImpl.getCurrentUser();
	}

	/**
	 * Only updates the in-memory field; nothing is written to the database.
	 */
	public void setCurrentUser(UserModel currentUser) {
		this.currentUser = currentUser;
	}

	/**
	 * The database name is read on every call but used only when no service exists yet; after the
	 * configured name changes, refreshDBService is what switches databases.
	 */
	public IDBService getDBService() {
		AppConfig appConfig = AppConfig.getAppConfig(this);
		String dataBaseName = appConfig.getDataBaseName();
		
		if (dbServiceImpl == null) {
			dbServiceImpl = DBServiceImpl.getInstance(this, dataBaseName);
		}
		return dbServiceImpl;
	}

	public void refreshDBService() {
		AppConfig appConfig = AppConfig.getAppConfig(this);
		String dataBaseName = appConfig.getDataBaseName();
		// Replaces the cached service with the instance getReleaseInstance returns for the current
		// name; later getDBService calls return that one.
		dbServiceImpl = DBServiceImpl.getReleaseInstance(this, dataBaseName);
	}

	/**
	 * 子线程 获取本地省份
	 */
	private void loadProvinces() {
		// The province file is parsed off the main thread; onCreate carries on without waiting,
		// and nothing signals when the lists are ready.
		Thread mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				initProvinces();
			}
		});
		mThread.start();
	}

	/**
	 * 获取本地省份
	 */
	private void initProvinces() {
		// Reads the asset line by line and joins the lines without separators, which is enough for
		// JSON because line breaks there are only whitespace between tokens.
		String fileString = "";
		BufferedReader reader = null;
		try {
			InputStream fileStream = getAssets().open("area_v3.json");
			reader = new BufferedReader(new InputStreamReader(fileStream));
			String line;
			while ((line = reader.readLine()) != null) {
				fileString += line;
			}
			// Expects a top-level array of objects with string fields id, name and firstkey;
			// getString throws for a missing key, which ends the loop with the provinces read so
			// far.
			JSONArray jsonArray = new JSONArray(fileString);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				Province province = new Province();
				province.setId(jsonObject.getString("id"));
				province.setNames(jsonObject.getString("name"));
				province.setmCityFirstCode(jsonObject.getString("firstkey"));
				mCityResults.add(province);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Runs after the finally block whether or not reading succeeded, so a failed read still
		// sorts and groups whatever was added, possibly nothing.
		initData();
	}

	/**
	 * 初始化城市首字母
	 */
	private void initData() {
		// First pass stores each province's pinyin name and collects its upper-cased first key
		// into both code lists. Example: first keys b, a, b give [B, A, B], which the sort below
		// turns into [A, B, B].
		for (int i = 0; i < mCityResults.size(); i++) {
			Province mCityModel = mCityResults.get(i);
			String mCityNamePingYing = getPinYin(mCityModel.getNames());
			mCityModel.setmCityNamePingYing(mCityNamePingYing);
			mCityFirstCode.add(mCityModel.getmCityFirstCode().toUpperCase());
			mCityFirstCodeCache.add(mCityModel.getmCityFirstCode().toUpperCase());
			mCityResults.remove(i);
			mCityResults.add(i, mCityModel);
		}
		Collections.sort(mCityFirstCode);
		Collections.sort(mCityFirstCodeCache);

		// Second pass appends, for each sorted key, every province with that key in file order;
		// the contains check keeps the repeated B in [A, B, B] from adding the B provinces twice.
		// With n provinces this compares n × n pairs.
		for (int i = 0; i < mCityFirstCode.size(); i++) {
			for (int j = 0; j < mCityResults.size(); j++) {
				if (mCityFirstCode.get(i).equals(mCityResults.get(j).getmCityFirstCode().toUpperCase()) && !mCityData.contains(mCityResults.get(j))) {
					mCityData.add(mCityResults.get(j));
					mCityDataCache.add(mCityResults.get(j));
				}
			}
		}
	}

	/**
	 * 初始化首页任务图标的按压状态图片
	 */
	private void initTaskGalleryData() {
		// Builds one pressed/normal selector per gallery slot from two parallel arrays; index i of
		// the normal array pairs with index i of the pressed array, so both must keep the same
		// length and order. The four icon pairs appear twice, giving eight selectors.
		Thread mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Integer[] mGalleryImage = new Integer[] {R.drawable.task_pedometer_normal,R.drawable.main_pk_icon_normal,R.drawable.main_self_sport_icon_normal,R.drawable.main_bodysenc_icon_normal,
						R.drawable.task_pedometer_normal,R.drawable.main_pk_icon_normal,
						R.drawable.main_self_sport_icon_normal,R.drawable.main_bodysenc_icon_normal};
				Integer[] mGalleryImagePress = new Integer[] {R.drawable.task_pedometer_press,R.drawable.main_pk_icon_pressed,R.drawable.main_self_sport_icon_pressed,R.drawable.main_bodysenc_icon_pressed,
						R.drawable.task_pedometer_press,R.drawable.main_pk_icon_pressed,
						R.drawable.main_self_sport_icon_pressed,R.drawable.main_bodysenc_icon_pressed};
				// A new list is assigned before filling, so a previous group is replaced rather
				// than extended.
				mGalleryDrawableGroup = new ArrayList<Drawable>();
				
				for (int i = 0; i < mGalleryImage.length; i++) {
					Drawable mSelectorDrawable = createSelector(ApplicationEx.this, mGalleryImage[i], mGalleryImagePress[i]);
					mGalleryDrawableGroup.add(mSelectorDrawable);
				}
			}
		});
		mThread.run();
	}

	/**
	 * 组建新的按钮点击事件处理
	 * @param mContext
	 * @param normal
	 * @param press
	 * @return
	 */
	private StateListDrawable createSelector(Context mContext, int normal, int press) {
		// Both bitmaps are decoded without subsampling through getImageThumbnail and wrapped with
		// this application's resources.
		Bitmap mNormalBitmap = getImageThumbnail(mContext, normal);
		Bitmap mPressBitmap = getImageThumbnail(mContext, press);
		Drawable mNormalDrawable = new BitmapDrawable(this.getResources(), mNormalBitmap);
		Drawable mPressDrawable = new BitmapDrawable(this.getResources(), mPressBitmap);
		StateListDrawable drawable = new StateListDrawable();
		int mAttrPressed = android.R.attr.state_pressed;
		// The pressed state is added before the empty state set because StateListDrawable uses the
		// first entry that matches and an empty set matches every state; in the reverse order the
		// pressed image would never show.
		drawable.addState(new int[] {mAttrPressed}, mPressDrawable);
		drawable.addState(new int[] {}, mNormalDrawable);
		return drawable;
	}

	/**
	 * 根据资源ID解码图片
	 */
	public static Bitmap getImageThumbnail(Context context, int id) {
		// The first decode only fills in the image bounds in newOpts; the second decodes the
		// pixels with inSampleSize 1, so the returned bitmap is not subsampled.
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), id, newOpts);
		newOpts.inJustDecodeBounds = false;
		newOpts.inSampleSize = 1;
		return BitmapFactory.decodeResource(context.getResources(), id, newOpts);
	}

	/**
	 * 返回每个字符拼音的首字母，非汉字字符不变
	 * 
	 * @param str
	 * @return
	 */
	public static String getPinYinHeadChar(String str) {
		// Walks the string one char at a time: a char with Hanyu pinyin readings contributes the
		// first letter of its first reading, any other char is copied unchanged. Example: neither
		// char of "A1" has a reading, so the result is "A1". A null str throws
		// NullPointerException.
		String convert = "";
		for (int j = 0; j < str.length(); j++) {
			char word = str.charAt(j);
			String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
			if (pinyinArray != null) {
				convert += pinyinArray[0].charAt(0);
			} else {
				convert += word;
			}
		}
		return convert;
	}

	/**
	 * 汉字转换位汉语拼音，英文字符不变
	 * 
	 * @param src
	 *            汉字
	 * @return 拼音
	 */
	public static String getPinYin(String src) {
		// Converts with lowercase output, no tone marks and ü written as v. Only chars from U+4E00
		// to U+9FA5 are converted; everything else is appended unchanged, so "abc" returns "abc".
		char[] t1 = null;
		t1 = src.toCharArray();
		String[] t2 = new String[t1.length];
		HanyuPinyinOutputFormat t3 = new HanyuPinyinOutputFormat(); //输出设置，大小写，音标方式等
		t3.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		t3.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		t3.setVCharType(HanyuPinyinVCharType.WITH_V);
		String t4 = "";
		int t0 = t1.length;
		try {
			for (int i = 0; i < t0; i++) {
				// 判断是否为汉字字符
				if (Character.toString(t1[i]).matches("[\\u4E00-\\u9FA5]+")) {
					// For a char with several readings only t2[0] is used, so such chars always
					// take the library's first listed reading.
					t2 = PinyinHelper.toHanyuPinyinStringArray(t1[i], t3);//将汉字转换为全拼
					t4 += t2[0];
				} else {
					// 如果不是汉字字符，直接取出字符并连接到字符串t4后
					t4 += Character.toString(t1[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e1) {
			// If the output format combination is rejected, conversion stops and the pinyin built
			// so far is returned.
			e1.printStackTrace();
		}
		return t4;
	}

	/** @description: 设置配置信息 */
	public void setAppConfig(String key, String value) {
		// Goes through getDBService, so the service is created on demand if init has not run yet.
		getDBService().setAppConfig(key, value);
	}
	
	/**
	 * @description: 获得配置信息
	 */
	public String getAppConfig(String key) {
		return getDBService().getAppConfig(key);
	}
	
	/**获取渠道信息**/
	public String getAppChannel() {
		// Reads the channel string from a meta-data entry in the application's manifest;
		// getChannel below performs the same lookup.
		ApplicationInfo appInfo = null;
	    try {
			appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	    return appInfo.metaData.getSerializable("UMENG_CHANNEL").toString();
	}
	
	/**
	 * @description: 获得应用程序版本信息
	 */
	public PackageInfo getPackageInfo() {
		// Returns an empty PackageInfo rather than null when the lookup fails, so callers can read
		// its fields without checking the info itself for null.
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		if (info == null)
			info = new PackageInfo();
		return info;
	}

	/**
	 * 检查网络是否可用
	 * 
	 * @return boolean
	 */
	public boolean isNetworkConnected() {
		// Counts a network that is still connecting as available; only a missing active network or
		// one neither connected nor connecting yields false.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}

	/**
	 * 检测用户是否信息为空
	 */
	public boolean isFillUserInfo() {
		// Treats the profile as incomplete when the nickname equals the fixed placeholder text or
		// the city is empty; both fields are dereferenced, so the stored user and those values are
		// expected to be non-null.
		UserModel user = getCurrentUser();
		if (user.getNickName().equals("游客") 
				|| user.getCity().equals("")) {
			return false;
		}
		return true;
	}

	public String getToken() {
		return tokenId;
	}

	public void setToken(String tokenId) {
		this.tokenId = tokenId;
	}

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public long getTokenExpirationTime() {
        return tokenExpirationTime;
    }

    public void setTokenExpirationTime(long tokenExpirationTime) {
        this.tokenExpirationTime = tokenExpirationTime;
    }
	/**
	 * 保存数据到数据库
	 */
	public void saveUserByLogin(UserModel user, String tokenId) {
		// The token is stored before the database write, and whether the user row is created or
		// updated depends on whether a current user already exists. tokenExpirationTime is left as
		// it was, so isLogin depends on whatever expiry was set before.
		this.tokenId = tokenId;
		if (getCurrentUser() == null) {
			dbServiceImpl.createUser(user);
		} else {
			dbServiceImpl.updateUser(user);
		}
		// Updates only the in-memory copy; getCurrentUser keeps returning the database row that
		// was just written.
		setCurrentUser(user);
	}

	/**获取渠道信息**/
	public String getChannel() {
		// Same manifest lookup as getAppChannel.
		ApplicationInfo appInfo = null;
		try {
			appInfo = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appInfo.metaData.getSerializable("UMENG_CHANNEL").toString();
	}


	public String getSid() {
		// Builds a device identifier with fallbacks: the telephony device id first, then the Wi-Fi
		// MAC address with colons turned into dashes, e.g. "0a:1b:2c:3d:4e:5f" becomes
		// "0a-1b-2c-3d-4e-5f", and finally a random UUID. The UUID branch yields a new value on
		// each call, so two calls can return different ids.
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		sid = manager.getDeviceId();
		if (StringUtils.isEmpty(sid)) {
			WifiManager wifiManger = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			String wifiStr = wifiManger.getConnectionInfo().getMacAddress();
			if (StringUtils.isEmpty(wifiStr)) {
				sid = UUID.randomUUID().toString();
			} else {
				sid = wifiStr.replace(":", "-");
			}
		}
		return sid;
	}

	/**
	 * Synchronous ApiClient calls that return the parsed Result or throw AppException; they run on
	 * whatever thread calls them.
	 */
	public Result setStartUpBg() throws AppException {
		return ApiClient.setStartUpBg(this);
	}
	
	public Result setStartUpStatic() throws AppException {
		return ApiClient.setStartUpStatic(this);
	}

	public Result setRegistUpStatic(String tokenId, String serverId) throws AppException {
		return ApiClient.setRegistUpStatic(tokenId, serverId, this);
	}

	/**
	 * 关注好友接口
	 */
	public void friendToFollow(Context context, Handler handler) {
		// Like most GET calls below, the URL carries the token placeholder and goes through
		// volleyGet_validation_Json, which logs in first when needed and substitutes the live
		// token.
		String url = "http://api.fitapp.example/ws/fit/newforum/follow/friendtofollow?tokenid=$token$";
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 账户登录
	 * @param account		帐号(邮箱或者手机号)
	 * @param passsword		密码
	 */
	public void loginByAccount(final Context context, Handler handler, final String account, final String passsword) {
		// loginway     登录方式(bysyt,bysina,byqq,bywx)
    	// [desc]      设备描述(IOS, ANDROID)
    	// [product]   来源项目(fit:健身)
    	try {
			// Plain POST without the login step: the credentials sit under a data object and no
			// tokenid is added.
			JSONObject paramObject = new JSONObject();
			paramObject.put("email", account);
			paramObject.put("passwd", passsword);
			paramObject.put("loginway", "bysyt");
			paramObject.put("desc", "ANDROID");
			paramObject.put("product", "fit");
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/common/user/login";
			volleyPost_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册帐号
	 */
	public void registAccount(final Context context, final Handler handler, final String account, final String password) {
		// Validated POST, so the helper adds tokenid at the top level; mobileid comes from getSid
		// and usersid from the stored user's server id.
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("email", account);
			paramObject.put("passwd", password);
			paramObject.put("system", "android");
			paramObject.put("loginway", "bysyt");
			paramObject.put("mobileid", getSid());
			paramObject.put("usersid", getCurrentUser().getServerId());
			paramObject.put("system", "android");
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/common/user/register";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改密码
	 */
	public void updatePassword(final Context context, final Handler handler, final String oldPassword, final String newPassword) {
		// The account email is taken from the stored user, not from a parameter.
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("email", getCurrentUser().getEmail());
			paramObject.put("oldpwd", oldPassword);
			paramObject.put("newpwd", newPassword);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/common/user/setpwd";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 找回密码
	 * @param  account  		帐号(邮箱或者手机号)
	 * @param  nickname 			用户名称
	 */
	public void findPassword(final Context context, final Handler handler, final String account, final String nickname) {
		// Sent through the unvalidated POST helper, so it works without a session.
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("email", account);
			paramObject.put("nickname", nickname);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/common/user/finduser";
			volleyPost_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 重置密码
	 * @param  serverId  		唯一标示
	 * @param  password 		新密码
	 */
	public void resetPassword(final Context context, final Handler handler, final String serverId, final String password) {
		// Validated POST; serverId here is the caller's value, sent as sourceid, and does not
		// touch the serverId field.
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sourceid", serverId);
			paramObject.put("pwd", password);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/common/user/findpwd";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 同步用户数据
	 */
	public void syncUserData(final Context context, final Handler handler, final String tokenid, String account) {
		// Stores the given token as the session token before the request, then sends a plain GET
		// with tokenid and account appended unencoded; no expiry is set, so isLogin stays as it
		// was.
		this.tokenId = tokenid;
		String url = "http://api.fitapp.example/ws/fit/common/sys/sync/v3" + "?tokenid=" + tokenid + "&account=" + account;
		volleyGet_Json(context, handler, url);
	}
	
	/**
	 * 获取个人信息
	 * @param usersid  		用户标示
	 */
	public void getPersonalInfo(Context context, Handler handler, String usersid) {
		// usersid is appended as given, without URL encoding; the same holds for the other values
		// concatenated into query strings below unless encodeUrlParam is used.
		String url = "http://api.fitapp.example/ws/fit/user/getusernewest?tokenid=$token$" + "&usersid=" + usersid;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 更新个人信息
	 */
	public void setPersonalInfo(Context context, Handler handler, JSONObject paramObject) {
		// The caller builds the whole data object; only the envelope is made here.
		try {
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/common/user/updateuser";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新体重信息
	 * @param weight  		体重
	 */
	public void setPersonalWeight(Context context, Handler handler, double weight) {
		// The weight double is appended in Java's string form, e.g. 62.5 gives weight=62.5,
		// together with DateUtils.getCurrentDate().
		String url = "http://api.fitapp.example/ws/fit/result/setweight?tokenid=$token$" + "&weight=" + weight + "&createtime=" + DateUtils.getCurrentDate();
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 更新个人背景图片
	 * @param protraitPath   图片路径
	 * 
	 */
	public Result updateUserBackground(String protraitPath) throws AppException {
		return ApiClient.updateUserBackground(this, protraitPath);
	}
	
	/**
	 * 更新个人头像
	 * @param protraitPath   图片路径
	 */
	public Result updateUserLogo(String protraitPath) throws AppException {
		return ApiClient.updateUserLogo(this, protraitPath);
	}
	
	/**
	 * 更新个人相册
	 */
	public Result updateUserAlbums(String protraitPath, String oldPath) throws AppException {
		return ApiClient.updateUserAlbums(this, protraitPath, oldPath);
	}
	
	/**
	 * 删除用户相册
	 * @param  oldAlbum    相册文件
	 * @param  userid      用户标示
	 */
	public void deleteUserAlbum(Context context, Handler handler, String oldAlbum, String userid) {
		String url = "http://api.fitapp.example/ws/fit/newuser/user/removeuseralbum?tokenid=$token$" + "&userid=" + userid + "&oldAlbum=" + oldAlbum;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 用户解锁项目触发
	 * @param  sportname    名称
	 * @param  sporttype    类型
	 */
	public void unLockSport(Context context, Handler handler, String sportname, String sporttype) {
		// Validated POST with the sport name and type under data.
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("sportname", sportname);
			paramObject.put("sporttype", sporttype);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newsport/sportUnlock/unlock";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交用户新增的运动数据至服务器
	 */
	public void addSportLog(final Context context, final Handler mHandler) {
		// Collects the records marked for upload; the wrapper handler below marks this same list
		// as saved, so records added to the database after this call are not touched by it.
		final List<SportRecordModel> sportRecords = getDBService().getUploadSportRecords();
		// Wrapper handler: on a reply whose what is 0 and whose head parses as OK, it sets
		// saveflag 0 on each uploaded record and stores it, then forwards the reply's obj to
		// mHandler. A failed or non-OK reply is not forwarded, so mHandler hears only about
		// success.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0 && Result.parse(msg.obj.toString()).OK()) { //保存成功
					for (SportRecordModel sportRecordModel : sportRecords) { //（保存成功后）修改数据库记录的标识为 已保存
						sportRecordModel.setSaveflag(0);
						getDBService().updateSportRecord(sportRecordModel);
					}
					
					Message message = new Message();
					message.obj = msg.obj;
					mHandler.sendMessage(message);
				}
			}
		};

		try {
			JSONObject jsonRequest = new JSONObject();
			// username and sex come from the cached currentUser field and sit at the top level of
			// the body beside logdata, not under a data object.
			jsonRequest.put("username", currentUser.getNickName());
			jsonRequest.put("sex", currentUser.getGender());

			JSONArray sportArray = new JSONArray();  //总的对象
			HashMap<String, ArrayList<SportRecordModel>> srMap = new HashMap<String, ArrayList<SportRecordModel>>(); //按天统计
			JSONObject srObject = null;				//每天对象
			JSONObject srmObject = null;			//每项运动对象
			JSONArray srArray = null; 				//每天的运动List
			ArrayList<SportRecordModel> srList = null; //每天运动List
			// Groups records by their sportDate string. Example: three records, two dated day A
			// and one dated day B, give a map with two entries holding two records and one record.
			for (SportRecordModel sportRecord : sportRecords) {
				if (srMap.containsKey(sportRecord.getSportDate())) {
					srList = srMap.get(sportRecord.getSportDate());
					srList.add(sportRecord);
				} else {
					srList = new ArrayList<SportRecordModel>();
					srList.add(sportRecord);
					srMap.put(sportRecord.getSportDate(), srList);
				}
			}

			// Each map entry becomes one object with date and logs; HashMap iteration order is
			// unspecified, so days may appear in any order in the payload.
			for (Map.Entry<String, ArrayList<SportRecordModel>> entry : srMap.entrySet()) {
				String date = entry.getKey();
				ArrayList<SportRecordModel> srList2 = entry.getValue();
				srObject = new JSONObject();
				srArray = new JSONArray();
				srObject.put("date", date);
				for (SportRecordModel sportRecordModel : srList2) {
					srmObject = new JSONObject();
					srmObject.put("calorie", sportRecordModel.getCals());// 消耗热量
					srmObject.put("coin", sportRecordModel.getGold());// 金币个数
					srmObject.put("count", sportRecordModel.getTimes());// 运动次数
					// The record's sportTime is formatted as yyyy-MM-dd HH:mm:ss, separate from
					// the date string used for grouping.
					srmObject.put("sportdate", DateUtils.convertDate(sportRecordModel.getSportTime(), "yyyy-MM-dd HH:mm:ss"));// 运动日期
					srmObject.put("sportname", sportRecordModel.getSportName());// 运动名称(一级目录)
					srmObject.put("sporttypename", sportRecordModel.getSportType());// 运动类别名称(二级目录)
					// Appending an empty string sends the gold type as a JSON string rather than a
					// number.
					srmObject.put("type", sportRecordModel.getSportGoldType() + "");// 运动类型
					// ispk is derived from the sport type: 1 when the type equals 1, otherwise 0.
					if(sportRecordModel.getSportType() == 1){
						srmObject.put("ispk", 1);   // 1:pk 0:not pk
					}else{
						srmObject.put("ispk", 0);   // 1:pk 0:not pk
					}

					// 步行和跑步需要特殊处理
					if (sportRecordModel.getSportType() == 7) {
						srmObject.put("step", sportRecordModel.getSteps());// 跑步和行走步数
						// Distances are multiplied by 1000 and truncated by the int cast rather
						// than rounded, e.g. 2.3456 gives 2345.6 and is sent as 2345.
						srmObject.put("distance", (int) (sportRecordModel.getDistances() * 1000));// 跑步和行走距离,存入服务器的数据是米,存入的时候需要处理
					}
					srArray.put(srmObject);
				}
				srObject.put("logs", srArray);
				sportArray.put(srObject);
			}

			// logdata is the array serialized to a string, so the server receives JSON text inside
			// a JSON field rather than a nested array.
			jsonRequest.put("logdata", sportArray.toString());
			LogUtil.i("jsonrequest",jsonRequest.toString());
			String url = "http://api.fitapp.example/ws/fit/newsport/sportlog/v38/addsportlog";
			// The request goes out even when no records are pending, with logdata holding "[]".
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 完成任务
	 * @param type    完成项目
	 */
	public void addSportTask(final Context context, int type) {
		// On a reply whose head ret is 0, copies data.exp and data.coin into the stored user and
		// saves it; any other reply, including the helper's ret -1 failures, changes nothing and
		// reaches no caller, since none is passed in.
		String url = "http://api.fitapp.example/ws/fit/common/finishtask?tokenid=$token$" + "&type=" + type;
		Handler addTaskHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					JSONObject resultObject = new JSONObject(msg.obj.toString());
					int ret = resultObject.getJSONObject("head").getInt("ret");
					if(ret == 0){
						JSONObject dataObject = resultObject.getJSONObject("data");
						int exp = dataObject.getInt("exp");
						int coin = dataObject.getInt("coin");
						UserModel userModel = getCurrentUser();
						userModel.setExperience(exp);
						userModel.setGold(coin);
						getDBService().updateUser(userModel);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} 
			}
		};
	
		volleyGet_validation_Json(context, addTaskHandler, url);
	}
	
	/**
	 * 运动分享接口
	 * @param	type      分享类型
	 * @param	fat       消耗脂肪量
	 * @param	calorie   消耗热量
	 * @param	name 	  运动名称
	 * @param	count     运动次数
	 */
	public void shareSport(Context context, Handler handler, int type, double fat, int calorie, String name, int count) {
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("type", type);
			paramObject.put("fat", fat);
			paramObject.put("calorie", calorie);
			paramObject.put("name", name);
			paramObject.put("count", count);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/common/usershare";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 运动分享成功回调接口
	 */
	public void shareSucess(Context context, Handler handler) {
		String url = "http://api.fitapp.example/ws/fit/common/share?tokenid=$token$";
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取运动纪录
	 * @param startdate    开始日期
	 * @param enddate      结束日期
	 * @param userid       用户标识
	 */
	public void getSportLogsByDates(Context context, Handler handler, String startdate, String enddate, String userid) {
		String url = "http://api.fitapp.example/ws/fit/newsport/sportlog/getsportlogbydates?tokenid=$token$" + "&startdate=" + startdate + "&enddate=" + enddate + "&uid=" + userid;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取好友排名
	 * @param date     日期
	 */
	public void getGetrankingoffFriend(Context context, Handler handler, String date) {
		String url = "http://api.fitapp.example/ws/fit/newsport/sportlog/getrankingoffriend?tokenid=$token$" + "&date=" + date;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 按日获取卡路里统计分析
	 * @param start     开始时间
	 * @param end       结束时间
	 */
	public void getCalorieByDate(Context context, Handler handler, String start, String end) {
		// Validated POST with the start and end values under data; getCalorieByYear below differs
		// only in its endpoint.
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("start", start);
			paramObject.put("end", end);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newsport/sportlog/getcaloriebydate";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 按年获取卡路里统计分析
	 * @param start     开始时间
	 * @param end       结束时间
	 */
	public void getCalorieByYear(Context context, Handler handler, String start, String end) {
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("start", start);
			paramObject.put("end", end);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newsport/sportlog/getcaloriebyyear";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 我的PK排名
	 */
	public void getMyPkRanking(Context context, Handler handler) {
		String url = "http://api.fitapp.example/ws/fit/result/getranking?tokenid=$token$";
		volleyGet_validation_Json(context, handler, url);
	}
		
	/**
	 * 获取PK项目列表
	 * @param	sex        性别
	 */
	public void getPKSport(Context context, Handler handler, String sex) {
		String url = "http://api.fitapp.example/ws/fit/result/v3_5/getsportsprojectv3?tokenid=$token$" + "&sex=" + sex;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取PK好友排名
	 * @param	page         页码
	 * @param	action       操作
	 * @param	isRefresh    是否刷新
	 */
	public void getPKFriendRanking(Context context, Handler handler, final int page, final int action, boolean isRefresh) {
		// The cache file name is built from the page number alone, e.g. page 3 gives a key ending
		// in "_3", so every caller of this list shares one file per page.
		String url = "http://api.fitapp.example/ws/fit/result/getrandbyfollow?tokenid=$token$" + "&page=" + page;
		final String key = "http_ws_callelia_com_getrandbyfollow_" + page;
		// Reply handler: ignores messages whose what is negative, so the helper's own failures
		// never reach the caller through here. An OK reply is sent on with obj = rank list, what
		// 0, arg1 = action and arg2 = list size, and saved under key. A non-OK reply falls back to
		// the cached copy; with no cache the caller still gets a message, with what 0 and no obj.
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what >= 0){
					Message message = new Message();
					PKRankListDto pkRankListDto = PKRankListDto.parse(msg.obj.toString());
					if(pkRankListDto.getResult().OK()){
						message.obj = pkRankListDto.getPkRankDtos();
						message.what = 0;
						message.arg1 = action;
						message.arg2 = pkRankListDto.getPkRankDtos().size();
						if(!StringUtils.isEmpty(key)){
							saveObject(pkRankListDto, key);
						}
					} else {
						if(isReadDataCache(key)){
							PKRankListDto pkRankListDto1 = (PKRankListDto)readObject(key);
							message.obj = pkRankListDto1.getPkRankDtos();
							message.what = 0;
							message.arg1 = action;
							message.arg2 = pkRankListDto1.getPkRankDtos().size();
						} 
					}
					handler.sendMessage(message);
				}
			}
		};
		
		// Goes to the network when online and either no readable cache exists or the caller asked
		// for a refresh; otherwise the cached page is posted straight from this call.
		if(isNetworkConnected()){
			if(!isReadDataCache(key) || isRefresh){
				volleyGet_validation_Json(context, mHandler, url);
			}else{
				PKRankListDto pkRankListDto = (PKRankListDto)readObject(key);
				Message message = new Message();
				// A cache that cannot be read again yields the standard failure shape, head ret -1
				// with what -1.
				if(pkRankListDto == null){
					try {
						JSONObject resultObject = new JSONObject();
						JSONObject headObject = new JSONObject();
						headObject.put("ret", -1);
						headObject.put("msg", "无网络连接，请检查网络");
						resultObject.putOpt("head", headObject);
						message.obj = resultObject;
						message.what = -1;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					message.obj = pkRankListDto.getPkRankDtos();
					message.what = 0;
					message.arg1 = action;
					message.arg2 = pkRankListDto.getPkRankDtos().size();
				}
				handler.sendMessage(message);
			}
		}else{
			// Offline, the cached page is served if one exists, whatever isRefresh says.
			PKRankListDto pkRankListDto = (PKRankListDto)readObject(key);
			Message message = new Message();
			if(pkRankListDto == null){
				try {
					JSONObject resultObject = new JSONObject();
					JSONObject headObject = new JSONObject();
					headObject.put("ret", -1);
					headObject.put("msg", "无网络连接，请检查网络");
					resultObject.putOpt("head", headObject);
					message.obj = resultObject;
					message.what = -1;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				message.obj = pkRankListDto.getPkRankDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = pkRankListDto.getPkRankDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 获取PK全国排名
	 * @param	page     页码
	 * @param	action   操作
	 */
	public void getPKNationalRanking(Context context, Handler handler, final int page, String sex, final int action, boolean isRefresh) {
		// The national list is a validated POST whose cache key combines sex and page, e.g. sex
		// "1" and page 2 end the key in "_1_2", so each gender's pages are cached apart.
		String url = "http://api.fitapp.example/ws/fit/result/v3/getrand";
		final String key = "http_ws_callelia_com_getrand_" + sex + "_" + page;
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Same reply handling as getPKFriendRanking: negative what is dropped, an OK reply
				// is forwarded and cached, a non-OK reply falls back to the cached page.
				if(msg.what >= 0){
					Message message = new Message();
					PKRankListDto pkRankListDto = PKRankListDto.parse(msg.obj.toString());
					if(pkRankListDto.getResult().OK()){
						message.obj = pkRankListDto.getPkRankDtos();
						message.what = 0;
						message.arg1 = action;
						message.arg2 = pkRankListDto.getPkRankDtos().size();
						if(!StringUtils.isEmpty(key)){
							saveObject(pkRankListDto, key);
						}
					} else {
						if(isReadDataCache(key)){
							PKRankListDto pkRankListDto1 = (PKRankListDto)readObject(key);
							message.obj = pkRankListDto1.getPkRankDtos();
							message.what = 0;
							message.arg1 = action;
							message.arg2 = pkRankListDto1.getPkRankDtos().size();
						}
					}
					handler.sendMessage(message);
				}
			}
		};
		
		if(isNetworkConnected()){
			if(!isReadDataCache(key) || isRefresh){
				try {
					JSONObject paramObject = new JSONObject();
					paramObject.put("sex", sex);
					paramObject.put("page", page);
					JSONObject jsonRequest = new JSONObject();
					jsonRequest.put("data", paramObject);
					volleyPost_validation_Json(context, mHandler, url, jsonRequest);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				PKRankListDto pkRankListDto = (PKRankListDto)readObject(key);
				Message message = new Message();
				if(pkRankListDto == null){
					try {
						JSONObject resultObject = new JSONObject();
						JSONObject headObject = new JSONObject();
						headObject.put("ret", -1);
						headObject.put("msg", "无网络连接，请检查网络");
						resultObject.putOpt("head", headObject);
						message.obj = resultObject;
						message.what = -1;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					message.obj = pkRankListDto.getPkRankDtos();
					message.what = 0;
					message.arg1 = action;
					message.arg2 = pkRankListDto.getPkRankDtos().size();
				}
				handler.sendMessage(message);
			}
		}else{
			PKRankListDto pkRankListDto = (PKRankListDto)readObject(key);
			Message message = new Message();
			if(pkRankListDto == null){
				try {
					JSONObject resultObject = new JSONObject();
					JSONObject headObject = new JSONObject();
					headObject.put("ret", -1);
					headObject.put("msg", "无网络连接，请检查网络");
					resultObject.putOpt("head", headObject);
					message.obj = resultObject;
					message.what = -1;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				message.obj = pkRankListDto.getPkRankDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = pkRankListDto.getPkRankDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 获取未读消息的总和
	 */
	public void getUnLoadMsgCount(final Context context, Handler handler, final String version) {
		String url = "http://api.fitapp.example/ws/fit/newforum/message/getunloadmsgcount?tokenid=$token$" + "&version=" + version;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取用户的消息列表
	 * @param type    消息类型
	 */
	public void getMsgByType(final Context context, Handler handler, String type) {
		String url = "http://api.fitapp.example/ws/fit/newforum/message/getmsgbytype?tokenid=$token$" + "&type=" + type;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 保存拍档邀请
	 */
	public void saveInvitation(final Context context, final Handler handler, JSONObject paramObject) {
		try {
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newforum/partner/saveinvitation";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 处理 拍档邀请
	 */
	public void updateInvitation(final Context context, final Handler handler, JSONObject paramObject) {
		try {
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newforum/partner/updateinvitation";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 搜索好友
	 * @param params        查询条件
	 * @param action        操作
	 * @param isRefresh     是否刷新
	 */
	public void findFriend(final Context context, final Handler handler, JSONObject params, final int page, final int action, final boolean isRefresh) {
		// Reply handler: parses every message, the helper's failures included, as a friend list
		// and forwards it with what 0, arg1 = action and arg2 = list size; the cast relies on
		// volleyPost_validation_Json putting a JSONObject in obj for both success and failure.
		Handler mHandler =  new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Message message = new Message();
				JSONObject jsonObject=(JSONObject) msg.obj;
				FindFriendListDto mFindFriendDto = FindFriendListDto.parse(jsonObject);
				message.obj = mFindFriendDto;
				message.what = 0;
				message.arg1 = action;
				message.arg2 = mFindFriendDto.getFindFriendDtos().size();
				handler.sendMessage(message);
			}
		};
		// Requests only when online and isRefresh is true; every other case, including online
		// without refresh, answers with the no-network failure. No cache is read or written.
		if(isNetworkConnected() && isRefresh){
			JSONObject jsonRequest = new JSONObject();
			try {
				jsonRequest.put("data", params);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			volleyPost_validation_Json(context, mHandler, "http://api.fitapp.example/ws/fit/user/newgetuserlistbycond", jsonRequest);
		}else{
			Message message = new Message();
			try {
				JSONObject resultObject = new JSONObject();
				JSONObject headObject = new JSONObject();
				headObject.put("ret", -1);
				headObject.put("msg", "无网络连接，请检查网络");
				resultObject.putOpt("head", headObject);
				message.obj = resultObject;
				message.what = -1;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			handler.sendMessage(message);
		} 	
	}
		
	/**
	 * 查询邀请
	 * @param paramObject       查询条件
	 * @param action      	    操作
	 * @param isRefresh   	    是否刷新
	 */
	public void findInvitation(final Context context, final Handler handler, JSONObject paramObject, final int page, final int action, final boolean isRefresh) {
		// Same pattern as findFriend: every reply is parsed as an invitation list and forwarded
		// with what 0.
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Message message = new Message();
				JSONObject jsonObject=(JSONObject) msg.obj;
				InvitationListDto invitationListDto = InvitationListDto.parse(jsonObject);
				message.obj = invitationListDto;
				message.what = 0;
				message.arg1 = action;
				message.arg2 = invitationListDto.getInvitationDtos().size();
				handler.sendMessage(message);
			}
		};
		
		// Only an online refresh reaches the server; any other call answers with the no-network
		// failure.
		if(isNetworkConnected() && isRefresh){
			try {
				JSONObject jsonRequest = new JSONObject();
				jsonRequest.put("data", paramObject);
				volleyPost_validation_Json(context, mHandler, "http://api.fitapp.example/ws/fit/newforum/partner/findinvitation", jsonRequest);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			Message message = new Message();
			try {
				JSONObject resultObject = new JSONObject();
				JSONObject headObject = new JSONObject();
				headObject.put("ret", -1);
				headObject.put("msg", "无网络连接，请检查网络");
				resultObject.putOpt("head", headObject);
				message.obj = resultObject;
				message.what = -1;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 邀请拍档
	 * @param frienduserid  邀请的用户ID
	 * 
	 */
	public void invitePartner(final Context context, final Handler handler, String frienduserid) {
		// Sends a fixed request message and system "android" alongside the invited user's id.
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("frienduserid", frienduserid);
			paramObject.put("reqmsg", "邀请拍档");
			//设置系统信息为安卓
			paramObject.put("system", "android");
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newforum/partner/invitepartner";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 确认拍档
	 * @param partnerid 	拍档表id
	 * @param action	    是否同意拍档
	 */
	public void confirmPartner(final Context context, final Handler handler, String partnerid, String action) {
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("partnerid", partnerid);
			paramObject.put("action", action);
			paramObject.put("reqmsg", "确认拍档");
			//设置系统信息
			paramObject.put("system", "android");
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newforum/partner/confirmpartner";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 添加关注好友
	 * @param username 		关注用户
	 * @param followid		被关注用户标识id
	 */
	public void addFollow(final Context context, final Handler handler, String username, String followid) {
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("username", username);
			paramObject.put("followid", followid);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newforum/follow/addfollow";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除关注
	 * @param followid		被关注用户标识id
	 */
	public void removeFollow(final Context context, final Handler handler, String followid) {
		String url = "http://api.fitapp.example/ws/fit/newforum/follow/removefollow?tokenid=$token$" + "&followid=" + followid;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取关注用户列表
	 * @param userid		用户标识id
	 */
	public void getFollowUsers(final Context context, final Handler handler, String userid) {
		String url = "http://api.fitapp.example/ws/fit/newforum/follow/getfollowusers?tokenid=$token$" + "&userid=" + userid;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取粉丝列表
	 * @param userid	用户标识id
	 */
	public void getFans(final Context context, final Handler handler, String userid) {
		String url = "http://api.fitapp.example/ws/fit/newforum/follow/getfans?tokenid=$token$" + "&userid=" + userid;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取我的拍档信息
	 */
	public void getMyPartner(final Context context, final Handler handler) {
		String url = "http://api.fitapp.example/ws/fit/user/getmypartner?tokenid=$token$";
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取拍档榜单列表
	 * @param page			页码
	 */
	public void getHeroList(Context context, final Handler handler, final int page, final int action, final boolean isRefresh) {
		// Cache key by page only, shared by every caller of the hero list.
		String url = "http://api.fitapp.example/ws/fit/newforum/partner/getherolist?tokenid=$token$" + "&page=" + page;
		final String key = "http_ws_callelia_com_getherolist_" + page;
		// Reply handler: forwards only replies whose head ret is 0; other server codes and
		// negative what values reach the caller as nothing at all. A missing data field gives an
		// empty list with arg2 0 rather than the cached copy.
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					if(msg.what >= 0){
						JSONObject jsonObject = (JSONObject)msg.obj;
						Message message = new Message();
						int ret = jsonObject.getJSONObject("head").getInt("ret");
						if(ret == 0){
							// has() is checked first because getJSONArray throws JSONException for
							// a missing key.
							if(jsonObject.has("data") && jsonObject.get("data") != null){
								JSONArray dataObject = jsonObject.getJSONArray("data");
								PartnerHeroListDto partHeroListDto = PartnerHeroListDto.parse(dataObject);
								message.obj = partHeroListDto.getPartnerHeroDtos();
								message.what = 0;
								message.arg1 = action;
								message.arg2 = partHeroListDto.getPartnerHeroDtos().size();
								if(!StringUtils.isEmpty(key)){
									ApplicationEx.this.saveObject(partHeroListDto, key);
								}
							}else{
								message.obj = new ArrayList<>();
								message.what = 0;
								message.arg1 = action;
								message.arg2 = 0;
							}
							handler.sendMessage(message);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// Network when online and either uncached or refreshing, otherwise the cache; with no
		// cache the caller gets what -1 with a plain String in obj rather than the JSON failure
		// shape used elsewhere, so callers must check what before casting obj.
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)) {
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			PartnerHeroListDto partHeroListDto = (PartnerHeroListDto)readObject(key);
			Message message = new Message();
			if(partHeroListDto == null){
				message.obj = "无网络连接，请开启网络";
				message.what = -1;
			}else{
				message.obj = partHeroListDto.getPartnerHeroDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = partHeroListDto.getPartnerHeroDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 获取拍档榜单详情
	 * @param partnerid			拍档表id
	 */
	public void getPartnerHeroDetail(Context context, Handler handler, String partnerid) {
		String url = "http://api.fitapp.example/ws/fit/newforum/partner/getpartnerherodetails?tokenid=$token$" + "&partnerid=" + partnerid;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取拍档榜单详情
	 * @param id	榜单详情ID
	 */
	public void getPartnerHeroDetailById(Context context, Handler handler, String id) {
		String url = "http://api.fitapp.example/ws/fit/newforum/partner/getpartnerherodetailsbyid?tokenid=$token$" + "&detailsid=" + id;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取榜单评论
	 * @param partnerHeroId   	     榜单评论ID
	 * @param page					  页码
	 * @param action                  行为
	 * @param isRefresh               是否刷新
	 */
	public void getHeroCommentList(Context context, final Handler handler, String partnerHeroId, final int page, final int action, final boolean isRefresh) {
		String url = "http://api.fitapp.example/ws/fit/newforum/partner/getherocomm?tokenid=$token$" + "&page=" + page + "&partnerherodetailsid=" + partnerHeroId;
		final String key = "http_ws_callelia_com_getherocomm_" + page + partnerHeroId;
		// Reply handling mirrors getPKFriendRanking: negative what is dropped, OK replies are
		// forwarded with arg2 = comment count and cached, non-OK replies fall back to the cache or
		// to an empty message with what 0.
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what >= 0){
					Message message = new Message();
					//保存缓存处理
					JSONObject jsonObject = (JSONObject)msg.obj;
					PartnerCommentListDto mPartnerCommentListDto = PartnerCommentListDto.parse(jsonObject.toString());
					if(mPartnerCommentListDto.getResult().OK()){
						message.obj = mPartnerCommentListDto.getmPartnerCommentList();
						message.what = 0;
						message.arg1 = action;
						message.arg2 = mPartnerCommentListDto.getmPartnerCommentList().size();
						if(!StringUtils.isEmpty(key)){
							saveObject(mPartnerCommentListDto, key);
						}
					} else {
						if(isReadDataCache(key)){
							PartnerCommentListDto mPartnerCommentListDto1 = (PartnerCommentListDto)readObject(key);
							message.obj = mPartnerCommentListDto1.getmPartnerCommentList();
							message.what = 0;
							message.arg1 = action;
							message.arg2 = mPartnerCommentListDto1.getmPartnerCommentList().size();
						} 
					}
					handler.sendMessage(message);
				}			}
		};
		// Offline or cached-without-refresh answers from the cache; with no cache the caller gets
		// the JSON failure shape with what -1.
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			PartnerCommentListDto mPartnerCommentListDto = (PartnerCommentListDto)readObject(key);
			Message message = new Message();
			if(mPartnerCommentListDto == null){
				try {
					JSONObject resultObject = new JSONObject();
					JSONObject headObject = new JSONObject();
					headObject.put("ret", -1);
					headObject.put("msg", "无网络连接，请检查网络");
					resultObject.putOpt("head", headObject);
					message.obj = resultObject;
					message.what = -1;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				message.obj = mPartnerCommentListDto.getmPartnerCommentList();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = mPartnerCommentListDto.getmPartnerCommentList().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 保存榜单评论
	 */
	public void saveHeroComment(final Context context, final Handler handler, JSONObject paramObject) {
		try {
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newforum/partner/saveherocomm";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 保存消息和创建聊天都是同个方法
	 */
	public void sendTalkMessage(final Context context, final Handler handler, JSONObject paramObject) {
		// Sending a message and opening a conversation use the same endpoint; the caller's object
		// becomes data and the helper adds tokenid.
		try {
			JSONObject mParamObject = new JSONObject();
			mParamObject.put("data", paramObject);
			String mUrl = "http://api.fitapp.example/ws/fit/newforum/scrip/sendscrip";
			volleyPost_validation_Json(context, handler, mUrl, mParamObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取聊天记录
	 * @param paramObject  含页码page
	 * 
	 */
	public void reciveTalkMessage(final Context context, final Handler handler, JSONObject paramObject) {
		try {
			String mUrl = "http://api.fitapp.example/ws/fit/newforum/scripmessage/getscripmsg";
			// page is read from the caller's object; if it is absent, getString throws, the
			// exception is logged and no request or message follows.
			mUrl = mUrl+"?tokenid=$token$"+"&page="+paramObject.getString("page");
			volleyGet_validation_Json(context, handler, mUrl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取哈哈圈的信息列表
	 * @param page		   页码
	 * @param action       行为
	 * @param pageTime     页面时间
	 * @param pageId       页面ID
	 * @param isRefresh    是否数据刷新
	 */
	public void getNoteList(final Context context, final Handler handler, final int page, final int action, long pageTime,
			String pageId, final boolean isRefresh) {
		// time and lastid are paging cursors in the query but not part of the cache key, which
		// holds only the current user's server id and the page, so each user's page number maps to
		// one cache file whatever the cursor.
		String url = "http://api.fitapp.example/ws/fit/newforum/note/getnote?tokenid=$token$" + "&page=" + page
				 + "&time=" + pageTime + "&lastid=" + pageId;
		final String key = "http_ws_callelia_com_getnote_" + ApplicationEx.this.getCurrentUser().getServerId() + "_" + page;
		// Reply handler with the same shape as getHeroList: only head ret 0 is forwarded, with the
		// parsed notes or an empty list when data is absent, and the parsed list is cached.
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					if(msg.what >= 0){
						JSONObject jsonObject = (JSONObject)msg.obj;
						Message message = new Message();
						int ret = jsonObject.getJSONObject("head").getInt("ret");
						if(ret == 0){
							if(jsonObject.has("data") && jsonObject.get("data") != null){
								JSONArray dataObject = jsonObject.getJSONArray("data");
								NoteListDto noteListDto = NoteListDto.parse(dataObject);
								message.obj = noteListDto.getNoteDtos();
								message.what = 0;
								message.arg1 = action;
								message.arg2 = noteListDto.getNoteDtos().size();
								if(!StringUtils.isEmpty(key)){
									ApplicationEx.this.saveObject(noteListDto, key);
								}
							}else{
								message.obj = new ArrayList<NoteDto>();
								message.what = 0;
								message.arg1 = action;
								message.arg2 = 0;
							}
							handler.sendMessage(message);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		
		// Offline, or cached without refresh, answers from the cache; with no cache the caller
		// gets the JSON failure shape with what -1.
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			NoteListDto noteListDto = (NoteListDto)readObject(key);
			Message message = new Message();
			if(noteListDto == null){
				try {
					JSONObject resultObject = new JSONObject();
					JSONObject headObject = new JSONObject();
					headObject.put("ret", -1);
					headObject.put("msg", "无网络连接，请检查网络");
					resultObject.putOpt("head", headObject);
					message.obj = resultObject;
					message.what = -1;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				message.obj = noteListDto.getNoteDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = noteListDto.getNoteDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 获取关注好友哈哈圈列表
	 * @param page		   页码
	 * @param action       行为
	 * @param isRefresh    是否数据刷新
	 */
	public void getNoteByFollow(final Context context, final Handler handler, final int page, final int action, final boolean isRefresh) {
		String url = "http://api.fitapp.example/ws/fit/newforum/note/getnotebyfollow?tokenid=$token$" + "&page=" + page;
		// The cache key is per current user and page; getCurrentUser is dereferenced here, so a
		// missing stored user throws before any request.
		final String key = "http_ws_callelia_com_getnotebyfollow_" + ApplicationEx.this.getCurrentUser().getServerId() + "_" + page;
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					if(msg.what >= 0){
						JSONObject jsonObject = (JSONObject)msg.obj;
						Message message = new Message();
						int ret = jsonObject.getJSONObject("head").getInt("ret");
						if(ret == 0){
							if(jsonObject.has("data") && jsonObject.get("data") != null){
								JSONArray dataObject = jsonObject.getJSONArray("data");
								NoteListDto noteListDto = NoteListDto.parse(dataObject);
								message.obj = noteListDto.getNoteDtos();
								message.what = 0;
								message.arg1 = action;
								message.arg2 = noteListDto.getNoteDtos().size();
								if(!StringUtils.isEmpty(key)){
									ApplicationEx.this.saveObject(noteListDto, key);
								}
							}else{
								message.obj = new ArrayList<NoteDto>();
								message.what = 0;
								message.arg1 = action;
								message.arg2 = 0;
							}
							handler.sendMessage(message);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			// With no cache the failure obj is a plain String, not the JSON shape, so callers must
			// branch on what.
			NoteListDto noteListDto = (NoteListDto)readObject(key);
			Message message = new Message();
			if(noteListDto == null){
				message.obj = "无网络连接，请开启网络";
				message.what = -1;
			}else{
				message.obj = noteListDto.getNoteDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = noteListDto.getNoteDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 获取个人哈哈圈列表
	 * @param page		   页码
	 * @param userid	   用户ID
	 * @param action       行为
	 * @param isRefresh    是否数据刷新
	 */
	public void getNoteByUserid(final Context context, final Handler handler, final int page, String userid, final int action, final boolean isRefresh) {
		String url = "http://api.fitapp.example/ws/fit/newforum/note/getnotebyuserid?tokenid=$token$" + "&page=" + page
				 + "&authorid=" + userid;
		// Keyed by the author's id and page, so different authors' lists are cached apart.
		final String key = "http_ws_callelia_com_getnotebyuserid_" + userid + "_" + page;
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					if(msg.what >= 0){
						JSONObject jsonObject = (JSONObject)msg.obj;
						Message message = new Message();
						int ret = jsonObject.getJSONObject("head").getInt("ret");
						if(ret == 0){
							if(jsonObject.has("data") && jsonObject.get("data") != null){
								JSONArray dataObject = jsonObject.getJSONArray("data");
								NoteListDto noteListDto = NoteListDto.parse(dataObject);
								message.obj = noteListDto.getNoteDtos();
								message.what = 0;
								message.arg1 = action;
								message.arg2 = noteListDto.getNoteDtos().size();
								if(!StringUtils.isEmpty(key)){
									ApplicationEx.this.saveObject(noteListDto, key);
								}
							}else{
								message.obj = new ArrayList<NoteDto>();
								message.what = 0;
								message.arg1 = action;
								message.arg2 = 0;
							}
							handler.sendMessage(message);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
					
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			NoteListDto noteListDto = (NoteListDto)readObject(key);
			Message message = new Message();
			if(noteListDto == null){
				message.obj = "无网络连接，请开启网络";
				message.what = -1;
			}else{
				message.obj = noteListDto.getNoteDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = noteListDto.getNoteDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 获取哈哈圈信息
	 * @param noteid	   哈哈圈ID
	 * @param action        行为标识
	 * @param isRefresh     是否刷新
	*/
	public void getNoteByNoteId(final Context context, final Handler handler, final String noteid, final int action, final boolean isRefresh) {
		// The current time in milliseconds is added as time, making each request URL distinct; the
		// cache key uses only the note id.
		String url = "http://api.fitapp.example/ws/fit/newforum/note/getnoteandcommbyid?tokenid=$token$" + "&noteid=" + noteid + "&time=" + DateUtils.getCurrentLong();
		final String key = "http_ws_callelia_com_getnoteandcommbyid_" + noteid;
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					if(msg.what >= 0){
						JSONObject jsonObject = (JSONObject)msg.obj;
						Message message = new Message();
						Result result = Result.parse(jsonObject.toString());
						JSONObject headObject =  jsonObject.getJSONObject("head");
						int ret = headObject.getInt("ret");
						String resultMsg = headObject.getString("msg");
						// ret 0 forwards the note with its Result attached and arg2 = comment
						// count and caches it; ret 1 forwards the server's msg text with what -1;
						// any other ret is dropped without a message.
						if(ret == 0){
							if(jsonObject.has("data") && jsonObject.get("data") != null){
								JSONObject dataObject = jsonObject.getJSONObject("data");
								NoteDto noteDto = NoteDto.parse(dataObject);
								noteDto.setResult(result);
								message.obj = noteDto;
								message.what = 0;
								message.arg1 = action;
								message.arg2 = noteDto.getCommentDtos().size();
								if(!StringUtils.isEmpty(key)){
									ApplicationEx.this.saveObject(noteDto, key);
								}
							}else{
								// Absent data yields an empty NoteDto, and arg2 is set to 0
								// directly instead of reading a comment list from it.
								message.obj = new NoteDto();
								message.what = 0;
								message.arg1 = action;
								message.arg2 = 0;
							}
							handler.sendMessage(message);
						}else if(ret == 1){
							message.obj = resultMsg;
							message.what = -1;
							message.arg2 = 0;
							handler.sendMessage(message);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			NoteDto noteDto = (NoteDto)readObject(key);
			Message message = new Message();
			if(noteDto == null){
				message.obj = "无网络连接，请开启网络";
				message.what = -1;
			}else{
				message.obj = noteDto;
				message.what = 0;
				message.arg1 = action;
				message.arg2 = noteDto.getCommentDtos().size();
			}
			handler.sendMessage(message);
		}
	}
		
	/**
	 * 分页查询哈哈圈评论
	 * @param postId       			哈哈圈ID
	 * @param pageIndex   			页码
	 * @param action        		行为标识
	 * @param isRefresh     		是否刷新
	 * @param pageTime              页面时间
	 * @param pageId                页面ID
	 * @param noteDto               当前哈哈圈
	 */
	public void getFriendReplyList(final Context context, final Handler handler, final String postId, final int action, final int pageIndex,
			long pageTime, String pageId, final boolean isRefresh, final NoteDto noteDto) {
		// Writes into the caller's noteDto: its Result is replaced by the reply's head and its
		// comment list by the parsed page, and the same object is sent back, so the caller's
		// instance changes in place.
		String url = "http://api.fitapp.example/ws/fit/newforum/note/getcommbyid?tokenid=$token$" + "&noteid=" + postId +
				"&page=" + pageIndex + "&time=" + pageTime + "&lastid=" + pageId;
		// This key is consulted but never written here, so a cache file for it exists only if
		// other code saved one; when it exists and isRefresh is false, the else branch below runs
		// even with a network.
		final String key = "http_ws_callelia_com_getcommbyid_" + postId;
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					if(msg.what >= 0){
						JSONObject jsonObject = (JSONObject)msg.obj;
						Message message = new Message();
						Result result = Result.parse(jsonObject.toString());
						noteDto.setResult(result);
						// Starts with an empty list, so a reply without data clears the note's
						// comments.
						ArrayList<CommentDto> commentDtos = new ArrayList<CommentDto>();
						if(jsonObject.has("data") && jsonObject.get("data") != null){
							JSONArray dataArray = jsonObject.getJSONArray("data");
							for(int i = 0; i < dataArray.length(); i++){
								CommentDto commentDto = CommentDto.parse(dataArray.getJSONObject(i));
								commentDtos.add(commentDto);
							}
						}
						noteDto.setCommentDtos(commentDtos);
						message.obj = noteDto;
						message.what = 0;
						message.arg1 = action;
						message.arg2 = noteDto.getCommentDtos().size();
						handler.sendMessage(message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			// The offline reply carries the caller's noteDto with a failure Result built from a
			// synthetic head ret -1, rather than a bare JSON object.
			Message message = new Message();
			JSONObject resultObject = new JSONObject();
			JSONObject headObject = new JSONObject();
			try {
				headObject.put("ret", -1);
				headObject.put("msg", "无网络连接，请检查网络");
				resultObject.putOpt("head", headObject);
				Result result = Result.parse(resultObject.toString());
				noteDto.setResult(result);
				message.obj = noteDto;
				message.what = -1;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 删除哈哈圈
	 * @param noteId  哈哈圈ID
	 */
	public void removeNote(final Context context, final Handler handler, String noteId) {
		String url = "http://api.fitapp.example/ws/fit/newforum/note/removenote?tokenid=$token$" + "&noteid=" + noteId;
		volleyGet_validation_Json(context, handler, url);
	}
		
	/**
	 * 转发哈哈圈
	 * @param receiveid  被转发的人用户id
	 * @param content  原文
	 * @param noteid  哈哈圈ID
	 * @param flag  1转发
	 */
	public void relayFriendCircle(final Context context, final Handler handler, String username, String userpic,
			String receiveid, String receivename, String receivepic, String content, String noteid, int flag) {
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("receiveid", receiveid);
			paramObject.put("content", content);
			paramObject.put("noteid", noteid);
			paramObject.put("flag", flag);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newforum/note/additem";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取话题标题
	 */
	public void getTopicTitleList(Context context, Handler handler) {
		String url = "http://api.fitapp.example/ws/fit/newforum/topic/gettopictitle?tokenid=$token$";
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取话题小组标题
	 */
	public void getTopicGroupList(Context context, Handler handler) {
		String url = "http://api.fitapp.example/ws/fit/newforum/topic/gettopicgroup?tokenid=$token$";
		volleyGet_validation_Json(context, handler, url);
	}

	/**
	 *获取帖子列表
	 * @param page        页码
	 * @param action      行为
	 * @param con         查询标题
	 * @param groupid     关注小组查询的ID
	 * @param createuserid     查询用户的ID
	 * @param hastop           是否小编推荐
	 * @param isRefresh   是否数据刷新
	 */
	public void getTopicsByCon(final Context context, final Handler handler, final int page, final int action, String con, String groupid,
			String createuserid, String hastop, long pageTime, String pageId, final boolean isRefresh) {
		// con, groupid and the other filters are appended unencoded; the cache key repeats the
		// filter values but leaves out time and lastid.
		String url = "http://api.fitapp.example/ws/fit/newforum/topic/gettopicsbycon?tokenid=$token$" + "&page=" + page + "&con=" + con +
				"&groupid=" + groupid + "&createuserid=" + createuserid + "&hastop=" + hastop
				 + "&time=" + pageTime + "&lastid=" + pageId;
		final String key = "http_ws_callelia_com_gettopicsbycon_" + page + "_" + con + "_" + groupid + "_" + createuserid + "_" + hastop;
		// Reply handling as in getPKFriendRanking, with TopicsDto in place of the rank list.
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what >= 0){
					Message message = new Message();
					//保存缓存处理
					JSONObject jsonObject=(JSONObject)msg.obj;
					TopicsDto topicsDto = TopicsDto.parse(jsonObject);
					if(topicsDto.getResult().OK()){
						message.obj = topicsDto.getTopicDtos();
						message.what = 0;
						message.arg1 = action;
						message.arg2 = topicsDto.getTopicDtos().size();
						if(!StringUtils.isEmpty(key)){
							saveObject(topicsDto, key);
						}
					} else {
						if(isReadDataCache(key)){
							TopicsDto topicsDto1 = (TopicsDto)readObject(key);
							message.obj = topicsDto1.getTopicDtos();
							message.what = 0;
							message.arg1 = action;
							message.arg2 = topicsDto1.getTopicDtos().size();
						} 
					}
					handler.sendMessage(message);
				}
			}
		};
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			TopicsDto topicsDto = (TopicsDto)readObject(key);
			Message message = new Message();
			if(topicsDto == null){
				try {
					JSONObject resultObject = new JSONObject();
					JSONObject headObject = new JSONObject();
					headObject.put("ret", -1);
					headObject.put("msg", "无网络连接，请检查网络");
					resultObject.putOpt("head", headObject);
					message.obj = resultObject;
					message.what = -1;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				message.obj = topicsDto.getTopicDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = topicsDto.getTopicDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 *获取帖子列表
	 * @param page        页码
	 * @param action      行为
	 * @param con         查询标题
	 * @param groupid     关注小组查询的ID
	 * @param createuserid     查询用户的ID
	 * @param hastop           是否小编推荐
	 * @param area        地区
	 * @param isRefresh   是否数据刷新
	 */
	public void getTopics(final Context context, final Handler handler, final int page, final int action, String con, String groupid,
			String createuserid, String hastop, long pageTime, String pageId, String area, final boolean isRefresh) {
		// POST form of getTopicsByCon with an optional area filter.
		String url = "http://api.fitapp.example/ws/fit/newforum/topic/v3/gettopics";
		
		JSONObject paramObject = new JSONObject();
		JSONObject jsonRequest = new JSONObject();
		try {
			// The POST helper does not substitute TOKEN_TAG; it adds the live token as a top-level
			// tokenid, so this data field carries the placeholder text unchanged.
			paramObject.put("tokenid", "$token$");
			paramObject.put("page", page);
			paramObject.put("con", con);
			paramObject.put("groupid", groupid);
			paramObject.put("createuserid", createuserid);
			paramObject.put("hastop", hastop);
			paramObject.put("time", pageTime);
			paramObject.put("lastid", pageId);
			// area is sent only when non-null and non-empty; the cache key below leaves area out.
			if(area!=null&&!area.equals("")){
				paramObject.put("area", area);
			}
			jsonRequest.put("data", paramObject);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		final String key = "http_ws_callelia_com_gettopics_" + page + "_" + con + "_" + groupid + "_" + createuserid + "_" + hastop;
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what >= 0){
					Message message = new Message();
					JSONObject jsonObject=(JSONObject)msg.obj;
					TopicsDto topicsDto = TopicsDto.parse(jsonObject);
					if(topicsDto.getResult().OK()){
						message.obj = topicsDto.getTopicDtos();
						message.what = 0;
						message.arg1 = action;
						message.arg2 = topicsDto.getTopicDtos().size();
						if(!StringUtils.isEmpty(key)){
							saveObject(topicsDto, key);
						}
					} else {
						if(isReadDataCache(key)){
							TopicsDto topicsDto1 = (TopicsDto)readObject(key);
							message.obj = topicsDto1.getTopicDtos();
							message.what = 0;
							message.arg1 = action;
							message.arg2 = topicsDto1.getTopicDtos().size();
						} 
					}
					handler.sendMessage(message);
				}
			}
		};
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyPost_validation_Json(context, mHandler, url, jsonRequest);
		}else{
			TopicsDto topicsDto = (TopicsDto)readObject(key);
			Message message = new Message();
			if(topicsDto == null){
				try {
					JSONObject resultObject = new JSONObject();
					JSONObject headObject = new JSONObject();
					headObject.put("ret", -1);
					headObject.put("msg", "无网络连接，请检查网络");
					resultObject.putOpt("head", headObject);
					message.obj = resultObject;
					message.what = -1;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				message.obj = topicsDto.getTopicDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = topicsDto.getTopicDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 根据关键字查询话题及评论
	 * @param page        页码
	 * @param action      行为
	 * @param searchKey   搜索关键字
	 * @param topicid     帖子的ID
	 * @param isRefresh   是否数据刷新
	 */
	public void getTopicAndComment(final Context context, final Handler handler, final int page, final int action, String searchKey,
			String topicid, String uid, final boolean isRefresh) {
		// Only the search key is URL-encoded here through encodeUrlParam, e.g. "a b" becomes
		// "a+b"; the cache key uses the raw text.
		String url = "http://api.fitapp.example/ws/fit/newforum/topic/gettopicandcommbykey?tokenid=$token$" + "&page=" + page
				+ "&key=" + encodeUrlParam(searchKey) + "&topicid=" + topicid + "&uid=" + uid
				+ "&time=" + DateUtils.getCurrentLong();
		final String key = "http_ws_callelia_com_gettopicandcomment_" + page + "_" + searchKey + "_" + topicid + "_" + uid;
		// This handler has no what check, so the helper's failure replies are parsed too; a non-OK
		// result is answered with the cached copy if readable, else with the parsed failed DTO,
		// both with what 0.
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Message message = new Message();
				JSONObject jsonObject=(JSONObject)msg.obj;
				TopicDetailDto topicDetailDto = TopicDetailDto.parse(jsonObject);
				
				if(topicDetailDto.getResult().OK()){
					message.obj = topicDetailDto;
					message.what = 0;
					message.arg1 = action;
					message.arg2 = topicDetailDto.getTopicCommentDtos().size();
					if(!StringUtils.isEmpty(key)){
						saveObject(topicDetailDto, key);
					}
				} else {
					if(isReadDataCache(key)){
						topicDetailDto = (TopicDetailDto)readObject(key);
						message.obj = topicDetailDto;
						message.what = 0;
						message.arg1 = action;
						message.arg2 = topicDetailDto.getTopicCommentDtos().size();
					} else {
						message.obj = topicDetailDto;
						message.what = 0;
						message.arg1 = action;
						message.arg2 = topicDetailDto.getTopicCommentDtos().size();
					}
				}
				handler.sendMessage(message);
			}
		};
		
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			TopicDetailDto topicDetailDto = (TopicDetailDto)readObject(key);
			Message message = new Message();
			if(topicDetailDto == null){
				try {
					JSONObject resultObject = new JSONObject();
					JSONObject headObject = new JSONObject();
					headObject.put("ret", -1);
					headObject.put("msg", "无网络连接，请检查网络");
					resultObject.putOpt("head", headObject);
					message.obj = resultObject;
					message.what = -1;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				message.obj = topicDetailDto;
				message.what = 0;
				message.arg1 = action;
				message.arg2 = topicDetailDto.getTopicCommentDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 *获取帖子回复的信息
	 * @param topicid        帖子的ID
	 * @param uid            评论用户的ID
	 * @param sort        排序方式
	 * @param pageIndex   页码
	 * @param action      行为
	 * @param pageTime               页面时间
	 * @param pageId                 页面ID
	 * @param isRefresh   是否数据刷新
	 * @param topicDetailDto         当前帖子
	 */
	public void getTopicCommentList(final Context context, final Handler handler, String topicid, String uid, String sort, final int action, final int pageIndex,
				long pageTime, String pageId, final boolean isRefresh, final TopicDetailDto topicDetailDto) {
		// Like getFriendReplyList, fills the caller's topicDetailDto in place with the reply's
		// Result and parsed comments and sends it back; the key is only read, never written here.
		String url = "http://api.fitapp.example/ws/fit/newforum/topic/gettopicposts?tokenid=$token$" + "&topicid=" + topicid +
				"&commuserid=" + uid + "&sort=" + sort + "&page=" + pageIndex
				+ "&time=" + pageTime + "&lastid=" + pageId;
		final String key = "http_ws_callelia_com_gettopicposts_" + topicid;
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					if(msg.what >= 0){
						JSONObject jsonObject = (JSONObject)msg.obj;
						Message message = new Message();
						Result result = Result.parse(jsonObject.toString());
						topicDetailDto.setResult(result);
						// An empty list replaces the old comments when the reply has no data.
						ArrayList<TopicCommentDto> topicCommentDtos = new ArrayList<TopicCommentDto>();
						if(jsonObject.has("data") && jsonObject.get("data") != null){
							JSONArray dataArray = jsonObject.getJSONArray("data");
						    for(int i = 0; i < dataArray.length(); i++){
						    	TopicCommentDto topicCommentDto = TopicCommentDto.parse(dataArray.getJSONObject(i));
						    	topicCommentDtos.add(topicCommentDto);
						    }
						}
					    topicDetailDto.setTopicCommentDtos(topicCommentDtos);
						message.obj = topicDetailDto;
						message.what = 0;
						message.arg1 = action;
						message.arg2 = topicDetailDto.getTopicCommentDtos().size();
						handler.sendMessage(message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
			
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			// The offline answer here is the bare JSON failure, not the caller's DTO as in
			// getFriendReplyList.
			Message message = new Message();
			JSONObject resultObject = new JSONObject();
			JSONObject headObject = new JSONObject();
			try {
				headObject.put("ret", -1);
				headObject.put("msg", "无网络连接，请检查网络");
				resultObject.putOpt("head", headObject);
				message.obj = resultObject;
				message.what = -1;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 分页搜索帖子
	 * @param page       页码
	 * @param action     行为
	 * @param searchKey  搜索关键字
	 * @param isRefresh  是否数据刷新
	 */
	public void getTopicsByKey(final Context context, final Handler handler, final int page, final int action, String searchKey, final boolean isRefresh) {
		// The cache key is the page plus the raw search text; the request itself is a validated
		// POST with the current time added.
		final String key = "http_ws_callelia_com_gettopicbykey_" + page + "_" + searchKey;
		// No what check: failure replies are parsed too and, when no cache exists, forwarded as
		// the parsed non-OK topic list with what 0.
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Message message = new Message();
				JSONObject jsonObject=(JSONObject)msg.obj;
				TopicsDto topicsDto = TopicsDto.parse(jsonObject);
				if(topicsDto.getResult().OK()){
					message.obj = topicsDto.getTopicDtos();
					message.what = 0;
					message.arg1 = action;
					message.arg2 = topicsDto.getTopicDtos().size();
					if(!StringUtils.isEmpty(key)){
						saveObject(topicsDto, key);
					}
				} else {
					if(isReadDataCache(key)){
						topicsDto = (TopicsDto)readObject(key);
						message.obj = topicsDto.getTopicDtos();
						message.what = 0;
						message.arg1 = action;
						message.arg2 = topicsDto.getTopicDtos().size();
					} else {
						message.obj = topicsDto.getTopicDtos();
						message.what = 0;
						message.arg1 = action;
						message.arg2 = topicsDto.getTopicDtos().size();
					}
				}
				handler.sendMessage(message);
			}
		};
		
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			try {
				JSONObject paramObject = new JSONObject();
				paramObject.put("page", page);
				paramObject.put("key", searchKey);
				paramObject.put("time", DateUtils.getCurrentLong());
				JSONObject jsonRequest = new JSONObject();
				jsonRequest.put("data", paramObject);
				volleyPost_validation_Json(context, mHandler, "http://api.fitapp.example/ws/fit/newforum/topic/gettopicbykey", jsonRequest);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			TopicsDto topicsDto = (TopicsDto)readObject(key);
			Message message = new Message();
			if(topicsDto == null){
				try {
					JSONObject resultObject = new JSONObject();
					JSONObject headObject = new JSONObject();
					headObject.put("ret", -1);
					headObject.put("msg", "无网络连接，请检查网络");
					resultObject.putOpt("head", headObject);
					message.obj = resultObject;
					message.what = -1;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				message.obj = topicsDto.getTopicDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = topicsDto.getTopicDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 收藏帖子
	 * @param topicid  帖子ID
	 */
	public void collectTopic(final Context context, final Handler handler, String topicid) {
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("topicid", topicid);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newforum/topic/collecttopic";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 分享帖子
	 * @param topicid  帖子ID
	 */
	public void shareTopic(final Context context, final Handler handler, String topicid) {
		// tokenid is put inside data here as well as at the top level, where the helper adds it.
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("tokenid", getToken());
			paramObject.put("topicid", topicid);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			String url = "http://api.fitapp.example/ws/fit/newforum/topic/sharetopictonet";
			volleyPost_validation_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 取消帖子收藏 
	 * @param topicid  帖子ID
	 */
	public void cancelCollect(final Context context, final Handler handler, String topicid) {
		String url = "http://api.fitapp.example/ws/fit/newforum/topic/deltopicfavorite?tokenid=$token$" + "&topicid=" + topicid;
		volleyGet_validation_Json(context, handler, url);
	}
	
	/**
	 * 获取用户收藏帖子
	 */
	public void getTopicFavorite(final Context context, final Handler handler, final int page, final int action, final boolean isRefresh) {
		// Cached per page only, not per user.
		String url = "http://api.fitapp.example/ws/fit/newforum/topic/gettopicfavorite?tokenid=$token$" + "&page=" + page;
		final String key = "http_ws_callelia_com_gettopicfavorite_" + page;
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what >= 0){
					Message message = new Message();
					JSONObject jsonObject=(JSONObject)msg.obj;
					TopicsDto topicsDto = TopicsDto.parse(jsonObject);
					if(topicsDto.getResult().OK()){
						message.obj = topicsDto.getTopicDtos();
						message.what = 0;
						message.arg1 = action;
						message.arg2 = topicsDto.getTopicDtos().size();
						if(!StringUtils.isEmpty(key)){
							saveObject(topicsDto, key);
						}
					} else {
						if(isReadDataCache(key)){
							TopicsDto topicsDto1 = (TopicsDto)readObject(key);
							message.obj = topicsDto1.getTopicDtos();
							message.what = 0;
							message.arg1 = action;
							message.arg2 = topicsDto1.getTopicDtos().size();
						} 
					}
					handler.sendMessage(message);
				}
			}
		};
		
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			TopicsDto topicsDto = (TopicsDto)readObject(key);
			Message message = new Message();
			if(topicsDto == null){
				try {
					JSONObject resultObject = new JSONObject();
					JSONObject headObject = new JSONObject();
					headObject.put("ret", -1);
					headObject.put("msg", "无网络连接，请检查网络");
					resultObject.putOpt("head", headObject);
					message.obj = resultObject;
					message.what = -1;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				message.obj = topicsDto.getTopicDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = topicsDto.getTopicDtos().size();
			}
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 获取某人的帖子列表 
	 * @param authorid  作者用户ID
	 * @param page   页码
	 * @param action 行为
	 * @param isRefresh 是否刷新
	 */
	public void getTopicByAutorid(final Context context, final Handler handler, final int page, final int action, final boolean isRefresh, String authorid) {
		// Uses TopicsVO rather than TopicsDto for both parsing and the cache, so the object stored
		// under this key is a TopicsVO and must be read back as one.
		String url = "http://api.fitapp.example/ws/fit/newforum/topic/gettopicsbyauthorid?tokenid=$token$" + "&authorid=" + authorid + "&page=" + page;
		final String key = "http_ws_callelia_com_gettopicsbyauthorid_" + page + "_" + authorid;
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what >= 0){
					Message message = new Message();
					JSONObject jsonObject=(JSONObject)msg.obj;
					TopicsVO topicsDto = TopicsVO.parse(jsonObject);
					if(topicsDto.getResult().OK()){
						message.obj = topicsDto.getTopicDtos();
						message.what = 0;
						message.arg1 = action;
						message.arg2 = topicsDto.getTopicDtos().size();
						if(!StringUtils.isEmpty(key)){
							saveObject(topicsDto, key);
						}
					} else {
						if(isReadDataCache(key)){
							TopicsVO topicsDto1 = (TopicsVO)readObject(key);
							message.obj = topicsDto1.getTopicDtos();
							message.what = 0;
							message.arg1 = action;
							message.arg2 = topicsDto1.getTopicDtos().size();
						}
					}
					handler.sendMessage(message);
				}
			}
		};
		if(isNetworkConnected() && (!isReadDataCache(key) || isRefresh)){
			volleyGet_validation_Json(context, mHandler, url);
		}else{
			TopicsVO topicsDto = (TopicsVO)readObject(key);
			Message message = new Message();
			if(topicsDto == null){
				try {
					JSONObject resultObject = new JSONObject();
					JSONObject headObject = new JSONObject();
					headObject.put("ret", -1);
					headObject.put("msg", "无网络连接，请检查网络");
					resultObject.putOpt("head", headObject);
					message.obj = resultObject;
					message.what = -1;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				message.obj = topicsDto.getTopicDtos();
				message.what = 0;
				message.arg1 = action;
				message.arg2 = topicsDto.getTopicDtos().size();
			}
			handler.sendMessage(message);
		}
	} 
	
	/**
	 * 获取商城数据
	 * @param type 类型
	 */
	public void getMallData(final Context context, final Handler handler, String type, long time) {
		// Form-encoded POST to the mall host; the tokenid set here is overwritten by the helper
		// with the session token once sureLogin succeeds. Any exception while building, such as a
		// missing stored user, is swallowed and the caller gets no message.
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("tokenid", ApplicationEx.this.getToken());
			params.put("type", type);
			params.put("userid", ApplicationEx.this.getCurrentUser().getServerId());
			params.put("time", String.valueOf(time));
			String url = "http://mall.fitapp.example/ws/fit/mall/getdata";
			volleyStringPost_validation_Json(context, handler, url, params);
		} catch (Exception e) {

		}
	}
	
	/**
	 * 获取商城商品的详情
	 */
	public void getMallDetialData(final Context context, final Handler handler,HashMap<String, String> params){
		// The caller supplies every form field; the helper writes tokenid into that same map.
		try {
			String url = "http://mall.fitapp.example/ws/fit/mall/detail";
			volleyStringPost_validation_Json(context, handler, url, params);
		} catch (Exception e) {
			
		}		
	} 
	
	/**
	 * 商城收藏
	 */
	public void mallCollect(final Context context, final Handler handler,HashMap<String, String> params){
		String url = "http://mall.fitapp.example/ws/fit/mall/keep";
		volleyStringPost_validation_Json(context, handler, url, params);
	}
	
	/*************************************************************** 商城接口版本3.2 *******************************************************************************/
	
	/**
	 * 获取商城数据
	 * @param typeid 类型
	 */
	public void getMallDataNew(final Context context, final Handler handler, String typeid, long time) {
		// Variant of getMallData in which typeid replaces type and the endpoint path changes; the
		// rest is the same.
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("tokenid", ApplicationEx.this.getToken());
			params.put("typeid", typeid);
			params.put("userid", ApplicationEx.this.getCurrentUser().getServerId());
			params.put("time", String.valueOf(time));
			String url = "http://mall.fitapp.example/ws/fit/mall/getdata/v32";
			volleyStringPost_validation_Json(context, handler, url, params);
		} catch (Exception e) {

		}
	}
	
	/** 获取商城商品的详情 */
	public void getMallDetialDataNew(final Context context, final Handler handler,HashMap<String, String> params){
		try {
			String url = "http://mall.fitapp.example/ws/fit/mall/detail";
			volleyStringPost_validation_Json(context, handler, url, params);
		} catch (Exception e) {
			
		}		
	} 
	
	/**
	 * 获取收藏夹列表 	
	 */
	public void getMallCollectNew(final Context context, final Handler handler,HashMap<String, String> params) {
		// Writes tokenid into the caller's map, which the helper overwrites again after login.
		params.put("tokenid", getToken());
		String url = "http://mall.fitapp.example/ws/fit/mall/getkeep/v32";
		volleyStringPost_validation_Json(context, handler, url, params);
	}
	
	/**
	 * 商城收藏
	 */
	public void mallCollectNew(final Context context, final Handler handler,HashMap<String, String> params){
		String url = "http://mall.fitapp.example/ws/fit/mall/keep";
		volleyStringPost_validation_Json(context, handler, url, params);
	}
	
	/**
	 * 根据条件获取课程
	 */
	public void getRecommendCourse(Context mContext, Handler handler, UserModel user, int page, String type ,double calorie, String coursecond){
		try {
			JSONObject paramObject = new JSONObject();
			// Taste, health condition, filter and season are fixed values; only page, coursecond,
			// calorie and type vary. Exceptions are swallowed without a message.
			paramObject.put("taste", "不限"); //口味
			paramObject.put("healthcondition", "无");  //身体状况
			paramObject.put("page", page);
			paramObject.put("coursecond", coursecond);  //课程时间
			paramObject.put("filtercond", "");
			paramObject.put("goodseason", "");
			paramObject.put("calorie", calorie);  // 摄入热量
			paramObject.put("type", type);  // 餐数
			JSONObject mParamObject = new JSONObject();
			mParamObject.put("data", paramObject);
			String mUrl = "http://api.fitapp.example/ws/fit/course/bycondition";
			volleyPost_validation_Json(mContext, handler, mUrl, mParamObject);
		} catch (Exception e) {
			
		}		
	}
	
	/**
	 * 搜索食谱	
	 */
	public void getCourseByKeyWord(Context mContext, Handler handler, String keyWord, int page){ 
		// filtercond is fixed to "no"; the keyword and page go under data.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("keyname", keyWord);
			jsonObject.put("page", page);
			jsonObject.put("filtercond", "no");
			JSONObject mJsonObject = new JSONObject();
			mJsonObject.put("data", jsonObject);
			String mUrl = "http://api.fitapp.example/ws/fit/course/v3/bykeyname";
			volleyPost_validation_Json(mContext, handler, mUrl, mJsonObject);
		} catch (Exception e) {
			
		}		
	}
	
	/**
	 * 根据id获取课程	
	 */
	public void getCourse(Context mContext, Handler handler, String courseId){ 
		// Unvalidated GET: the placeholder becomes whatever tokenId holds, even an empty string,
		// and the reply obj arrives as a String.
		String mUrl = "http://api.fitapp.example/ws/fit/course/byid?tokenid=$token$"+"&courseid=";
		mUrl = mUrl+courseId;
		volleyGet_Json(mContext, handler, mUrl);
	}
	
	/**
	 * 根据id获取食物	
	 */
	public void getFood(Context mContext, Handler handler,String foodId){
		String mUrl = "http://api.fitapp.example/ws/fit/food/byid?tokenid=$token$"+"&foodid=";
		mUrl = mUrl + foodId;
		volleyGet_Json(mContext,handler,mUrl);		
	}
	
	/**
	 * 增加餐单使用量	
	 */
	public void setMenuTaskCount(Context mContext, Handler handler,String menuType){
		String mUrl = "http://api.fitapp.example/ws/fit/food/setusecount?tokenid=$token$"+"&type=";
		mUrl = mUrl + menuType;
		volleyGet_validation_Json(mContext, handler, mUrl);		
	}
	
	/**
	 * 获取餐单使用量	
	 */
	public void getMenuTaskCount(Context mContext, Handler handler){ 
		String mUrl = "http://api.fitapp.example/ws/fit/food/getusecount?tokenid=$token$";
		volleyGet_validation_Json(mContext, handler, mUrl);		
	}

	/**
	 * QQ健康更新数据
	 */
	public void UpdataToQQ(Context context, Handler handler,Map<String, String> params){
		// Goes through the token-validating form helper, so it waits for sureLogin, gains a
		// tokenid field and may repeat after a ret 2 reply like the app's own endpoints.
		volleyStringPost_validation_Json(context, handler,
				"https://openmobile.qq.com/v3/health/report_weight", params);
	}

	/**
	 * 上传体重称扫描获取到的数据
	 */
	public void sendBodyWeightScaleDate(Context mContext,final ArrayList<BlueToothWeightingModel> mBodyDataSendList) {
		// On an OK reply marks each sent record with isUpdate 1 and saves it; the list passed in
		// is the one marked. Parsing msg.obj.toString() covers both the JSONObject success reply
		// and the JSON failure shape.
		Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Result result = Result.parse(msg.obj.toString());
			if(result.OK()){
				for (BlueToothWeightingModel blueToothWeightingModel : mBodyDataSendList) {
					blueToothWeightingModel.setIsUpdate(1);
					getDBService().saveBlueToothWeightingModel(blueToothWeightingModel);
				}
			}
			
			super.handleMessage(msg);
		}};
		try {
			JSONObject mData = new JSONObject();
			JSONArray mJsonArray = new  JSONArray();
			// One JSON object per reading; the measured values come from the r-prefixed getters.
			for (BlueToothWeightingModel blueToothWeightingModel : mBodyDataSendList) {
				JSONObject mJsonObject = new JSONObject();
				mJsonObject.put("sex", blueToothWeightingModel.getSex());
				mJsonObject.put("age", blueToothWeightingModel.getAge());
				mJsonObject.put("sportlevel", blueToothWeightingModel.getSportLevel());
				mJsonObject.put("usergroup", blueToothWeightingModel.getGroup());
				mJsonObject.put("weight", blueToothWeightingModel.getRweight());
				mJsonObject.put("height", blueToothWeightingModel.getHeigh());
				mJsonObject.put("bmr", blueToothWeightingModel.getRbmr());
				mJsonObject.put("bmi", blueToothWeightingModel.getRbmi());
				mJsonObject.put("bodyfat", blueToothWeightingModel.getRbodyfat());
				mJsonObject.put("watercontent", blueToothWeightingModel.getRbodywater());
				mJsonObject.put("skeletoncontent", blueToothWeightingModel.getRbone());
				mJsonObject.put("musclemass", blueToothWeightingModel.getRmuscle());
				mJsonObject.put("visceralfatrate", blueToothWeightingModel.getRvisceralfat());
				mJsonObject.put("recorddate", blueToothWeightingModel.getRecordDateString());
				mJsonArray.put(mJsonObject);
			}
			// logs is the array as a string, and tokenid is added by hand because volleyPost_Json
			// sends the body untouched.
			mData.put("logs", mJsonArray.toString());
			mData.put("tokenid", getToken());
			String mUrl = "http://api.fitapp.example/ws/fit/steelyard/saveuserbodyfatdata";
			volleyPost_Json(mContext, mHandler, mUrl, mData);
		} catch (Exception e) {
			
		}	
	}
	
	/**
	 * 上传体重称绑定信息
	 */
	public void sendWeightingScaleBind(Context mContext,final ArrayList<DeviceBindingModel> mDeviceBindingList) {
		// An OK reply sets each binding's sync status to "Y" and saves it.
		Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Result result = Result.parse(msg.obj.toString());
			if(result.OK()){
				for (DeviceBindingModel mDeviceBindingModel : mDeviceBindingList) {
					mDeviceBindingModel.setSyncStatus("Y");
					getDBService().saveDeviceBindingModel(mDeviceBindingModel);
				}
			}
			
			super.handleMessage(msg);
		}};
		try {
			JSONObject mData = new JSONObject();
			JSONArray mJsonArray = new  JSONArray();
			for (DeviceBindingModel mDeviceBindingModel : mDeviceBindingList) {
				JSONObject mJsonObject = new JSONObject();
				mJsonObject.put("devicetype", mDeviceBindingModel.getDeviceType());
				// deviceversion is the fixed text "1" here and "1.0" in sendDeviceLogDate.
				mJsonObject.put("deviceversion", "1");
				mJsonObject.put("appversion", mDeviceBindingModel.getAppVersion());
				mJsonObject.put("date", mDeviceBindingModel.getBindingDateString());
				mJsonObject.put("deviceid", mDeviceBindingModel.getDeviceId());
				mJsonObject.put("devicename", mDeviceBindingModel.getDeviceName());
				mJsonArray.put(mJsonObject);
			}
			mData.put("datas", mJsonArray.toString());
			mData.put("tokenid", getToken());
			String mUrl = "http://api.fitapp.example/ws/fit/device/adddevice";
			volleyPost_Json(mContext, mHandler, mUrl, mData);
		} catch (Exception e) {
			
		}	
	}
	
	/**
	 * 上传设备操作记录
	 */
	public void sendDeviceLogDate(Context mContext,final ArrayList<DeviceLogModel> mDeviceLogList) {
		// Same flow as sendWeightingScaleBind for operation logs: an OK reply marks each log "Y"
		// and saves it.
		Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Result result = Result.parse(msg.obj.toString());
			if(result.OK()){
				for (DeviceLogModel mDeviceLogModel : mDeviceLogList) {
					mDeviceLogModel.setSyncStatus("Y");
					getDBService().saveDeviceLogModel(mDeviceLogModel);
				}
			}
			super.handleMessage(msg);
		}};
		try {
			JSONObject mData = new JSONObject();
			JSONArray mJsonArray = new  JSONArray();
			for (DeviceLogModel mDeviceLogModel : mDeviceLogList) {
				JSONObject mJsonObject = new JSONObject();
				mJsonObject.put("devicetype", mDeviceLogModel.getDeviceType());
				mJsonObject.put("date", mDeviceLogModel.getLogTimeString());
				mJsonObject.put("deviceversion", "1.0");
				mJsonObject.put("appversion", mDeviceLogModel.getAppVersion());
				mJsonObject.put("deviceactor", mDeviceLogModel.getDeviceActor());
				mJsonObject.put("deviceid", mDeviceLogModel.getDeviceId());
				mJsonObject.put("devicename", mDeviceLogModel.getPrivatedeviceName());
				mJsonArray.put(mJsonObject);
			}
			mData.put("logs", mJsonArray.toString());
			mData.put("tokenid", getToken());
			String mUrl = "http://api.fitapp.example/ws/fit/device/adddevicelog";
			volleyPost_Json(mContext, mHandler, mUrl, mData);
		} catch (Exception e) {
			
		}	
	}
	
	/**
	 * 通过日期同步获取该用户扫描数据
	 */
	public void getWeightScaleDataByDate(Context mContext,String mDate,Handler mHandler) {
		// Plain POST with tokenid and date in the body; an error while building is swallowed and
		// the request still goes out with whatever was set.
		JSONObject mData = new JSONObject();
		try {
			mData.put("tokenid", getToken());
			mData.put("date", mDate);
		} catch (Exception e) {
			
		}		
		String mUrl = "http://api.fitapp.example/ws/fit/steelyard/getuserbodyfatdata";
		volleyPost_Json(mContext, mHandler, mUrl, mData);
	}
	
	/**
	 * 获取七天之内的数据
	 */
	public void get7DayData(Context mContext,Handler mHandler) {
		JSONObject mData = new JSONObject();
		try {
			mData.put("tokenid", getToken());
		} catch (Exception e) {
			
		}		
		String mUrl = "http://api.fitapp.example/ws/fit/steelyard/syncbodyfatdata";
		volleyPost_Json(mContext, mHandler, mUrl, mData);
	}
	
	/**
	 * 获取设备信息
	 */
	public void getDeviceList(Context mContext,String mVersion, Handler mHandler) {
		JSONObject mData = new JSONObject();
		try {
			mData.put("tokenid", getToken());
			mData.put("version", mVersion);
			mData.put("system", "android");
		} catch (Exception e) {
			
		}		
		String mUrl = "http://api.fitapp.example/ws/fit/device/getdevicemenu";
		volleyPost_Json(mContext, mHandler, mUrl, mData);
	}
	
	/**
	 * 获取手环引导画面
	 */
	public void getDeviceGuide(Context mContext, Handler mHandler) {
		// Asks for the details of one fixed device id.
		JSONObject mData = new JSONObject();
		try {
			mData.put("tokenid", getToken());
			mData.put("deviceid", "iBandG1");
		} catch (Exception e) {
			
		}		
		String mUrl = "http://api.fitapp.example/ws/fit/device/getdevicedetails";
		volleyPost_Json(mContext, mHandler, mUrl, mData);
	}

	/**
	 * 通过QQ健康计步同步接口上传计步数据
	 */
	public void sendPedometerToQQHeath(Context context, Handler handler, Map<String, String> params) {
		// Uses the _forQQ helper, which waits for sureLogin but neither adds tokenid nor retries.
		volleyStringPost_validation_Json_forQQ(context, handler, "https://openmobile.qq.com/v3/health/report_steps", params);
	}


	/**
	 * 分页获取个人运动记录
	 * @param context   	 上下文
	 * @param pageIndex		 页码
	 * @param handler       回调
	 */
	public void getPersonalSportRecord(Context context, int pageIndex, Handler handler, int action) {
		// Reads the page from the database on the caller's thread and posts it at once;
		// obtainMessage leaves what at 0. A null handler skips the database read entirely.
		if(handler != null){
			Message msg = handler.obtainMessage();
			List<SportRecordModel> recordList = getDBService().getPersonalSportRecord(pageIndex);
			if(recordList == null) { //获取到的recordList是空的时候，把recordList设置为空的List集合，防止发生空指针的时候的异常
				recordList = new ArrayList<SportRecordModel>();
			}
			msg.obj = recordList;
			msg.arg1 = action;
			msg.arg2 = recordList.size();
			handler.sendMessage(msg);
		}
	}

	/**
	 * 创建时间定制运动计划
	 * @param handler         回调
	 * @param sportPlanNewModel  运动计划
	 */
	public void saveOrUpdateSportPlanNew(Handler handler, SportPlanNewModel sportPlanNewModel) {
		// With a null handler nothing happens, not even the save; otherwise both flags are reset
		// to 0 before saving and the caller gets an empty message with what 0.
		if(handler != null){
			Message msg = handler.obtainMessage();
			msg.what = 0;
			sportPlanNewModel.setSaveflag(0);
			sportPlanNewModel.setDeleteflag(0);
			getDBService().saveOrUpdateSportPlanNew(sportPlanNewModel);
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Ensures a session before a validated request, in three cases: a stored server id without a
	 * valid token calls loginDirect; a stored server id with a valid token answers at once with
	 * what 0 and the token; no server id calls registDirect. The continuation handlers proceed
	 * only on what 0.
	 */
	private void sureLogin(Context context, final Handler mHandler) {
		if (!StringUtils.isEmpty(getCurrentUser().getServerId())) {
			if(!isLogin())
				loginDirect(context, getSid(), getCurrentUser().getServerId(), mHandler);
			else {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = tokenId;
				mHandler.sendMessage(msg);
			}
		} else {
			registDirect(context, mHandler);
		}
	}
	
	/**
	 * Valid only while tokenId is non-empty and its expiry is ahead of now; e.g. a token set at
	 * time T by loginDirect stays valid until T + 1,700,000 ms, about 28 minutes 20 seconds.
	 */
	public boolean isLogin() {
		return null != tokenId && tokenId.length() > 0 && tokenExpirationTime > new Date().getTime();
	}

	/**
	 * 举报
	 */
	public void inform(final Context context, final Handler handler, String informUserId, String type, String relevanceid, String content, String informCause) {
		// Uses the plain POST helper and adds the current tokenId itself, so no login is attempted
		// and an empty or expired token is sent as is.
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("informUserId", informUserId);
			paramObject.put("type", type);
			paramObject.put("relevanceid", relevanceid);
			paramObject.put("content", content);
			paramObject.put("informCause", informCause);
			JSONObject jsonRequest = new JSONObject();
			jsonRequest.put("data", paramObject);
			jsonRequest.put("tokenid", tokenId);
			String url = "http://api.fitapp.example/ws/fit/newforum/inform/inform";
			volleyPost_Json(context, handler, url, jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取活动信息
	 */
	public void getActivities(final Context context, String userid,final Handler handler) {
		String url = "http://api.fitapp.example/ws/fit/common/getactivities?tokenid=$token$" + "&userid=" + userid;
		volleyGet_validation_Json(context, handler, url);
	}

	/**
	 * 登录
	 * @param context 上下文
	 * @param sid  设备唯一标识
	 * @param serverCode    用户serverId
	 * @param handler 回调接口
	 */
	public void loginDirect(final Context context, String sid, final String serverCode, final Handler handler) {
		// Quick login by device id and stored server id, both appended unencoded; it bypasses the
		// validated helpers and is what they call when a reply reports ret 2.
		String url = "http://api.fitapp.example/ws/common/user/quicklogin?mobileid="
				+ sid + "&desc=ANDROID&product=fit" + "&usersid=" + serverCode;
		LogUtil.i(TAG, "loginDirect===>" + url);
		RequestQueue requestQueue = getSharedRequestQueue();
		JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null,
				new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				try {
					Message message = new Message();
					// On ret 0 stores the new token and sets its expiry 1,700,000 ms from now; any
					// other ret sends what -1 without an obj. A JSON error is logged and no
					// message is sent.
					int ret = jsonObject.getJSONObject("head").getInt("ret");
					if(ret == 0){
						JSONObject dataObject = jsonObject.getJSONObject("data");
						if (null != dataObject) {
							tokenId = dataObject.getString("tokenid");
							tokenExpirationTime = (new Date().getTime()+1700000);
							message.what = 0;
							message.obj = tokenId;
						}
					} else {
						message.what = -1;
					}
					handler.sendMessage(message);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});
		// 20,000 ms timeout, zero retries, backoff multiplier 1.0: one attempt only, as with every
		// helper below.
		jor.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
		requestQueue.add(jor);
	}
	
	/**
	 *注册  本地服务器id为空时调用
	 * @param context 上下文
	 * @param handler onResponse回调
	 */
	public void registDirect(final Context context, final Handler handler) {
		// Quick registration used when the stored user has no server id; sends the device id from
		// getSid and the manifest channel.
		String url = "http://api.fitapp.example/ws/common/user/newquickregister";
		LogUtil.i(TAG, "registDirect===>" + url);
		JSONObject paramObject = new JSONObject();
		JSONObject jsonRequest = new JSONObject();
		try {
			paramObject.put("mobileid",getSid());
			paramObject.put("desc","ANDROID");
			paramObject.put("product","fit");
			//加入市场渠道channel: 
			paramObject.put("channel", getAppChannel());
			jsonRequest.put("data", paramObject);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		LogUtil.i(TAG, "registDirect===>" + jsonRequest);
		RequestQueue requestQueue = getSharedRequestQueue();
		JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, url, jsonRequest, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				try {
					Message message = new Message();
					int ret = jsonObject.getJSONObject("head").getInt("ret");
					// On ret 0 with data: stores token, server id, code id and entity id, writes
					// them into the stored user, sets the same 1,700,000 ms expiry and starts
					// registStatic in the background before replying with what 0.
					if(ret == 0 && jsonObject.has("data")){
						JSONObject dataObject = jsonObject.getJSONObject("data");
						if (null != dataObject) {
							tokenId = dataObject.getString("tokenid");
							serverId = dataObject.getString("userid");
							String serverCode = dataObject.getString("codeid");
							String entityId = dataObject.getString("entityid");
							tokenExpirationTime = (new Date().getTime()+1700000);
							currentUser = getCurrentUser();
							currentUser.setServerId(serverId);
							currentUser.setServerCode(serverCode);
							currentUser.setEntityId(entityId);
							getDBService().updateUser(currentUser);
							registStatic(tokenId, serverId);
							message.what = 0;
							message.obj = tokenId;
						}
					} else {
						message.what = -1;
					}
					handler.sendMessage(message);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});
		jor.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
		requestQueue.add(jor);
	}
	
	/**
	 * 注册或者登录
	 * @param context 上下文
	 * @param handler	回调
	 * @param account		账号 
	 * @param password		密码
	 * @param loginway 	 登录方式
	 */
	public void registAndLogin(final Context context, final Handler handler, String account, String password, String loginway) {
		// Account login or registration through the plain POST helper; the reply is passed on
		// untouched, so storing the token and user is left to the caller's handler.
		String url = "http://api.fitapp.example/ws/common/user/v4/login";
		LogUtil.i(TAG, "registAndLogin===>" + url);
		JSONObject paramObject = new JSONObject();
		JSONObject jsonRequest = new JSONObject();
		try {
			paramObject.put("account", account);
			paramObject.put("pwd", password);
			paramObject.put("loginway",loginway);
			paramObject.put("mobileid",getSid());
			paramObject.put("desc","ANDROID");
			//加入市场渠道channel: 
			paramObject.put("channel", getAppChannel());
			jsonRequest.put("data", paramObject);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		volleyPost_Json(context, handler, url, jsonRequest);
	}
	
	/**
	 * 静态上传
	 * @param tokenId	令牌
	 * @param serverId  用户ID
	 */
	public void registStatic(final String tokenId, final String serverId) {
		 // Runs the synchronous ApiClient call on a new thread; on an OK result sets the config
		 // entry perf_statis_init to "0". Failures are only logged.
		 new Thread() {
	            @Override
	            public void run() {
					try {
						Result result = ApiClient.setInitStatic(tokenId, serverId, ApplicationEx.this);
		                if(result.OK()){
		    				AppConfig.getAppConfig(ApplicationEx.this).set("perf_statis_init", "0");
		    			}
					} catch (AppException e) {
						e.printStackTrace();
					}
	            }
        }.start();
	}
	
	/**
	 * 获取我的奖品列表
	 * @param page		   页码
	 * @param pagesize	   每页数量
	 * @param action       行为
	 */
	public void getMyPrizeList(Context ctx, final Handler handler, final int page,final int pagesize, final int action) {
		// This loader always fetches when online and reads the cache only when offline; the key
		// combines the current user's server id and the page.
		StringBuffer url = new StringBuffer("http://api.fitapp.example/ws/fit/lottery/mygrantprizelist?tokenid=$token$");
		url.append("&page="+page).append("&pagesize="+pagesize);
		final String key = new StringBuffer("http_ws_callelia_com_getmyprizelist_")
				.append(ApplicationEx.this.getCurrentUser().getServerId())
				.append("_").append(page).toString();
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					if(msg.what >= 0){
						Message message = new Message();
						MyGrantPrizeListVO myGrantPrizeListDto = MyGrantPrizeListVO.parse(msg.obj.toString());
						if(myGrantPrizeListDto.getResult().OK()){
							message.obj = myGrantPrizeListDto.getMyGrantPrizeDtos();
							message.what = 0;
							message.arg1 = action;
							message.arg2 = myGrantPrizeListDto.getMyGrantPrizeDtos().size();
							if(!StringUtils.isEmpty(key)){
								saveObject(myGrantPrizeListDto, key);
							}
						} else{
							if(isReadDataCache(key)){
								MyGrantPrizeListVO myGrantPrizeListDto1 = (MyGrantPrizeListVO)readObject(key);
								message.obj = myGrantPrizeListDto1.getMyGrantPrizeDtos();
								message.what = 0;
								message.arg1 = action;
								message.arg2 = myGrantPrizeListDto1.getMyGrantPrizeDtos().size();
							}
						}
						handler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		
		if(isNetworkConnected()){
			volleyGet_validation_Json(ctx, mHandler, url.toString());
		}else{
			MyGrantPrizeListVO myGrantPrizeListDto = (MyGrantPrizeListVO)readObject(key);
				Message message = new Message();
				if(myGrantPrizeListDto == null){
					try {
						JSONObject resultObject = new JSONObject();
						JSONObject headObject = new JSONObject();
						headObject.put("ret", -1);
						headObject.put("msg", "无网络连接，请检查网络");
						resultObject.putOpt("head", headObject);
						message.obj = resultObject;
						message.what = -1;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					message.obj = myGrantPrizeListDto.getMyGrantPrizeDtos();
					message.what = 0;
					message.arg1 = action;
					message.arg2 = myGrantPrizeListDto.getMyGrantPrizeDtos().size();
				}
				handler.sendMessage(message);
		}
		
	}
	
	/**
	 * 获取奖品信息 
	 * @param ctx 上下文
	 * @param gid  奖品流水ID
	 * @param handler 回调接口
	 */
	public void getgrantprizeinfo(final Context ctx, final Handler handler,final String gid ) {
		StringBuffer url = new StringBuffer("http://api.fitapp.example/ws/fit/lottery/getgrantprizeinfo?tokenid=$token$");
		url.append("&id="+gid);
		volleyGet_validation_Json(ctx, handler, url.toString());
		
	}
	
	
	/**
	 * 设置实物奖的领取人信息
	 * @param ctx 上下文
	 * @param name  联系人
	 * @param phone 收件人手机号
	 * @param address 地址
	 * @param gid 奖品流水ID
	 * @param handler 回调接口
	 */
	public void setrecipients(Context ctx, Handler handler, String name, String phone, String address, String gid) {
		// Recipient name, phone, address and prize id go under data in a validated POST.
		try {
			JSONObject jsonRequest = new JSONObject();
			JSONObject paramObj = new JSONObject();
			paramObj.put("name", name);
			paramObj.put("phone", phone);
			paramObj.put("address", address);
			paramObj.put("gid", gid);
			jsonRequest.put("data", paramObj);
			volleyPost_validation_Json(ctx, handler, "http://api.fitapp.example/ws/fit/lottery/setrecipients", jsonRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/*****************************volley请求开始********************************/
	private RequestQueue mRequestQueue;

	/**
	 * synchronized so that two threads calling at once still create a single queue, which every
	 * helper shares.
	 */
	private synchronized RequestQueue getSharedRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}

	/**
	 * Builds the failure shape used across this class, head with ret -1 and msg text, posted with
	 * what -1, so callers can treat network errors like server errors.
	 */
	private void sendRequestFailMessage(Handler handler, String text) {
		try {
			Message message = new Message();
			JSONObject resultObject = new JSONObject();
			JSONObject headObject = new JSONObject();
			headObject.put("ret", -1);
			headObject.put("msg", text);
			resultObject.putOpt("head", headObject);
			message.obj = resultObject;
			message.what = -1;
			handler.sendMessage(message);
		} catch (JSONException e) {
		}
	}

	/**
	 * Returns null for null input, which then appears as the text "null" when concatenated into a
	 * URL; UTF-8 is a required charset on Java, so the unencoded fallback is not reached.
	 */
	private static String encodeUrlParam(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * volley 网络请求
	 * @param context 上下文
	 * @param handler  回调接口
	 * @param url  地址
	 */
	public void volleyGet_Json(final Context context, final Handler handler, String url) {
		// No login step: the placeholder becomes the current tokenId as is. Success obj is the
		// reply as a String with what left at 0; failures carry a JSONObject with what -1, so
		// handlers that call obj.toString() work with both.
		if(isNetworkConnected()){
			LogUtil.i(TAG, "volleyGet_Json url===>" + url);
			String newurl = url.replace(TOKEN_TAG, tokenId);
			RequestQueue requestQueue = getSharedRequestQueue();
			JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, newurl, (JSONObject) null,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject jsonObject) {
							LogUtil.i(TAG, "volleyGet_Json json===>" + jsonObject.toString());
							Message message = new Message();
							message.obj = jsonObject.toString();
							handler.sendMessage(message);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							sendRequestFailMessage(handler, "网络请求失败，请稍后重试");
						}
					});
			//超时时间设置
			getRequest.setRetryPolicy(new DefaultRetryPolicy(20000,0,1));
			requestQueue.add(getRequest);
		}else{
			try {
				Message message = new Message();
				JSONObject resultObject = new JSONObject();
				JSONObject headObject = new JSONObject();
				headObject.put("ret", -1);
				headObject.put("msg", "无网络连接，请检查网络");
				resultObject.putOpt("head", headObject);
				message.obj = resultObject;
				message.what = -1;
				handler.sendMessage(message);
			} catch (JSONException e) {
				
			} 
		}
	}
	
	/**
	 * volley 网络请求  需要 验证token是否过期
	 * @param context 上下文
	 * @param handler  回调接口
	 * @param url    地址
	 */
	public void volleyGet_validation_Json(final Context context, final Handler handler, final String url) {
		// Validated GET: sureLogin runs first, and the request is built inside sureLoginHandler.
		// If sureLogin replies with anything but what 0, this helper sends the caller nothing.
		if (isNetworkConnected()){
			final Handler sureLoginHandler = new Handler(){
				// Per-call flag: the first ret 2 reply triggers one loginDirect, and a second ret
				// 2 is passed to the caller unchanged.
				private boolean retried = false;
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if(msg.what == 0){
						// Inside the Volley listener this refers to the listener, so the handler
						// is captured here for loginDirect; a successful re-login posts what 0
						// back to this handler and the whole request is rebuilt.
						final Handler retryHandler = this;
						// The token is substituted each time the handler runs, so a repeat after
						// re-login uses the new token.
						String newurl = url.replace(TOKEN_TAG, tokenId);
						LogUtil.i(TAG, "volleyGet_validation_Json url===>" + url);
						RequestQueue requestQueue = getSharedRequestQueue();
						JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, newurl, (JSONObject) null,
								new Response.Listener<JSONObject>() {
									@Override
									public void onResponse(JSONObject jsonObject) {
										LogUtil.i(TAG, "volleyGet_validation_Json json===>" + jsonObject.toString());
										Result result = Result.parse(jsonObject.toString());
										if(result.getRet() == 2 && !retried){
											retried = true;
											loginDirect(context, getSid(), getCurrentUser().getServerId(), retryHandler);
										}else{					
											Message message = new Message();
											// Success obj is the JSONObject itself, not a String
											// as in volleyGet_Json.
											message.obj = jsonObject;
											handler.sendMessage(message);
										}
									}
								}, new Response.ErrorListener() {
									@Override
									public void onErrorResponse(VolleyError error) {
										sendRequestFailMessage(handler, "网络请求失败，请稍后重试");
			
									}
								});
						//超时时间设置
						getRequest.setRetryPolicy(new DefaultRetryPolicy(20000,0,1));
						requestQueue.add(getRequest);
					}
				}
			};
			sureLogin(context, sureLoginHandler);
		}else{
			try {
				Message message = new Message();
				JSONObject resultObject = new JSONObject();
				JSONObject headObject = new JSONObject();
				headObject.put("ret", -1);
				headObject.put("msg", "无网络连接，请检查网络");
				resultObject.putOpt("head", headObject);
				message.obj = resultObject;
				message.what = -1;
				handler.sendMessage(message);
			} catch (JSONException e) {
				
			} 
		}
	}
	
	/**
	 * volley 网络请求 直接post
	 * @param context 上下文
	 * @param handler  回调接口
	 * @param url    地址
	 */
	public void volleyPost_Json(final Context context, final Handler handler, final String url, JSONObject jsonRequest) {
		// No login step and no token handling: the body is sent as given and the URL is used
		// without substitution.
		if(isNetworkConnected()){
			LogUtil.i(TAG, "volleyPost_Json url===>" + url);
			RequestQueue requestQueue = getSharedRequestQueue();
			JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject jsonObject) {
					LogUtil.i(TAG, "volleyPost_Json json===>" + jsonObject.toString());
				Message message = new Message();
				message.obj = jsonObject;
				handler.sendMessage(message);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					sendRequestFailMessage(handler, "网络请求失败，请稍后重试");
				}
			});
			postRequest.setRetryPolicy(new DefaultRetryPolicy(20000,0,1));
			requestQueue.add(postRequest);
		}else{
			try {
				Message message = new Message();
				JSONObject resultObject = new JSONObject();
				JSONObject headObject = new JSONObject();
				headObject.put("ret", -1);
				headObject.put("msg", "无网络连接，请检查网络");
				resultObject.putOpt("head", headObject);
				message.obj = resultObject;
				message.what = -1;
				handler.sendMessage(message);
			} catch (JSONException e) {
			
			} 
		}
	}
	
	/**
	 * volley 网络请求 需要 验证token是否过期
	 * @param context 上下文
	 * @param handler  回调接口
	 * @param url    地址
	 */
	public void volleyPost_validation_Json(final Context context, final Handler handler, final String url, final JSONObject jsonRequest) {
		// Validated POST: same flow as volleyGet_validation_Json, but the token goes into the
		// caller's jsonRequest as a top-level tokenid, and a failed sureLogin is answered with the
		// no-network failure shape.
		if(isNetworkConnected()){
			final Handler sureLoginHandler = new Handler(){
				private boolean retried = false;
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if(msg.what == 0){
						LogUtil.i(TAG, "volleyPost_validation_Json url===>" + url);
						try {
							// Writes into the caller's object, so the body keeps tokenid
							// afterwards; on a repeat the field is overwritten with the new token.
							jsonRequest.put("tokenid", tokenId);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						final Handler retryHandler = this;
						RequestQueue requestQueue = getSharedRequestQueue();
						JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject jsonObject) {
								LogUtil.i(TAG, "volleyPost_validation_Json json===>" + jsonObject.toString());
								Result result = Result.parse(jsonObject.toString());
								if(result.getRet() == 2 && !retried){
									retried = true;
									loginDirect(context, getSid(), getCurrentUser().getServerId(), retryHandler);
								}else{					
									Message message = new Message();
									message.obj = jsonObject;
									handler.sendMessage(message);
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								sendRequestFailMessage(handler, "网络请求失败，请稍后重试");
							}
						});
						postRequest.setRetryPolicy(new DefaultRetryPolicy(20000,0,1));
						requestQueue.add(postRequest);	
					}else{
						// sureLogin replied with what -1, so the caller gets the standard failure
						// with the no-network text.
						try {
							Message message = new Message();
							JSONObject resultObject = new JSONObject();
							JSONObject headObject = new JSONObject();
							headObject.put("ret", -1);
							headObject.put("msg", "无网络连接，请检查网络");
							resultObject.putOpt("head", headObject);
							message.obj = resultObject;
							message.what = -1;
							handler.sendMessage(message);
						} catch (JSONException e) {
						
						} 
					}
				}
			};
			sureLogin(context, sureLoginHandler);
		}else{
			sendRequestFailMessage(handler, "无网络连接，请检查网络");
		}
	}
	
	/**
	 * volley 网络请求 需要 验证token是否过期
	 * @param context 上下文
	 * @param handler  回调接口
	 * @param url    地址
	 */
	public void volleyStringPost_validation_Json(final Context context, final Handler handler, final String url, final Map<String, String> params) {
		// Form-encoded validated POST; tokenid is written into the caller's params map after
		// login, and replies are forwarded as Strings with what 0.
		if(isNetworkConnected()){
			final Handler sureLoginHandler = new Handler(){
				private boolean retried = false;
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if(msg.what == 0){
						final Handler retryHandler = this;
						LogUtil.i(TAG, "volleyStringPost_validation_Map url===>" + url);
						params.put("tokenid", ApplicationEx.this.tokenId);
						RequestQueue requestQueue = getSharedRequestQueue();
						StringRequest postRequest = new StringRequest(
								Request.Method.POST, url,
								new Response.Listener<String>() {
									@Override
									public void onResponse(String response) {
										LogUtil.i(TAG, "volleyStringPost_validation_Map response ===>" + response);
										Result result = Result.parse(response.toString());
										if(result.getRet() == 2 && !retried){
											retried = true;
											loginDirect(context, getSid(), getCurrentUser().getServerId(), retryHandler);
										}else{					
											Message message = new Message();
											message.obj = response;
											message.what = 0;
											handler.sendMessage(message);
										}
									}
								}, new Response.ErrorListener() {
									@Override
									public void onErrorResponse(VolleyError error) {
										sendRequestFailMessage(handler, "网络请求失败，请稍后重试");
									}
								}) {
									// Volley reads the form body through getParams, which returns
									// the same map object, so the tokenid written above is
									// included.
									@Override
									protected Map<String, String> getParams() {
										return params;
									}
								};
							postRequest.setRetryPolicy(new DefaultRetryPolicy(20000,0,1));
							requestQueue.add(postRequest);	
					}else{
						
						try {
							Message message = new Message();
							JSONObject resultObject = new JSONObject();
							JSONObject headObject = new JSONObject();
							headObject.put("ret", -1);
							headObject.put("msg", "无网络连接，请检查网络");
							resultObject.putOpt("head", headObject);
							message.obj = resultObject;
							message.what = -1;
							handler.sendMessage(message);
						} catch (Exception e) {
							
						} 
					}
				}
			};
			sureLogin(context, sureLoginHandler);
		}else{
			sendRequestFailMessage(handler, "无网络连接，请检查网络");
		}
	}
	
	/**
	 * volley 网络请求 需要 验证token是否过期 For QQ
	 * @param context 上下文
	 * @param handler  回调接口
	 * @param url    地址
	 */
	public void volleyStringPost_validation_Json_forQQ(final Context context, final Handler handler, final String url, final Map<String, String> params) {
		// Waits for sureLogin like the other validated helpers but sends the params untouched and
		// forwards every reply without checking ret, so no re-login happens.
		if(isNetworkConnected()){
			final Handler sureLoginHandler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if(msg.what == 0){
						LogUtil.i(TAG, "volleyStringPost_validation_Map url===>" + url);
						RequestQueue requestQueue = getSharedRequestQueue();
						StringRequest postRequest = new StringRequest(
								Request.Method.POST, url,
								new Response.Listener<String>() {
									@Override
									public void onResponse(String response) {
										LogUtil.i(TAG, "volleyStringPost_validation_Map response ===>" + response);
										Message message = new Message();
										message.obj = response;
										message.what = 0;
										handler.sendMessage(message);
									}
								}, new Response.ErrorListener() {
									@Override
									public void onErrorResponse(VolleyError error) {
										sendRequestFailMessage(handler, "网络请求失败，请稍后重试");
									}
								}) {
									@Override
									protected Map<String, String> getParams() {
										return params;
									}
								};
							postRequest.setRetryPolicy(new DefaultRetryPolicy(20000,0,1));
							requestQueue.add(postRequest);	
					}else{
						try {
							Message message = new Message();
							JSONObject resultObject = new JSONObject();
							JSONObject headObject = new JSONObject();
							headObject.put("ret", -1);
							headObject.put("msg", "无网络连接，请检查网络");
							resultObject.putOpt("head", headObject);
							message.obj = resultObject;
							message.what = -1;
							handler.sendMessage(message);
						} catch (Exception e) {
							
						} 
					}
				}
			};
			sureLogin(context, sureLoginHandler);
		}else{
			sendRequestFailMessage(handler, "无网络连接，请检查网络");
		}
	}
    /***************************************volley请求结束***************************************/
	
	
	//判断缓存数据是否可读
	public boolean isReadDataCache(String cachefile) {
		// Performs a full deserialization just to test readability, so a loader that checks and
		// then reads deserializes the file twice; an InvalidClassException also deletes the file
		// on the way.
		return readObject(cachefile) != null;
	}

	//判断缓存是否存在
	public boolean isExistDataCache(String cachefile) {
		boolean exist = false;
		// getFileStreamPath resolves the name inside the app's private files directory, the same
		// place openFileOutput writes.
		File data = getFileStreamPath(cachefile);
		if (data.exists()){
			exist = true;
		}
		return exist;
	}

	//保存对象 
	public boolean saveObject(Serializable ser, String file) {
		// Replaces any previous file of the same name, since MODE_PRIVATE truncates, and returns
		// true only after the object was written and flushed; any failure is logged and returns
		// false. Each close is wrapped separately so a stream that never opened does not stop the
		// other from closing.
		boolean result = false;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = openFileOutput(file, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
		return result;
	}

	//读取对象，类版本不兼容时删除缓存文件
	public Serializable readObject(String file) {
		// A missing file returns null without trying to open it.
		if (!isExistDataCache(file)) {
			return null;
		}
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		Serializable s = null;
		try {
			fis = openFileInput(file);
			ois = new ObjectInputStream(fis);
			s = (Serializable) ois.readObject();
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
			// A class whose serialized form changed cannot read old cache files; deleting the file
			// makes the next check miss the cache and fetch again. Other failures keep the file
			// and return null.
			if (e instanceof InvalidClassException) {
				File data = getFileStreamPath(file);
				data.delete();
			}
		} finally {
			try {
				ois.close();
			} catch (Exception e) {
			}
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return s;
	}

	/***************************************当前版本***************************************/

	// 未登录请求使用的认证token
	public static String tokenId_undefined = "undefined";
	// 正在运行的需要被其它页面关闭的Activity，以名字为键
	public static Map<String, Activity> mActivityMap = new HashMap<String, Activity>();
	// 支付流程中在页面之间传递的订单信息
	public static String coach_order_no;
	/**
	 * Static, so these values persist across activities until the process ends.
	 */
	public static boolean isWeixinPaying = false;
	public static int campType;
	public static boolean isShowPage = false;
	public static String orderType;
	public static String orderFlag;
	public static String successText;
	public static String successRedirectUri;
	public static IWXAPI msgApi;
	// 数据中心曲线是否需要加载左/右侧数据
	public static boolean getLeftLcData = false;
	public static boolean getRightLcData = false;
	public boolean hasReadReport = false;
	public boolean hasEvaluate = false;
	public ArrayList<Activity> mBeautyOnLineList = new ArrayList<Activity>();

	/**
	 * Built lazily by getApplicationComponent; onCreate calls it before init.
	 */
	private ApplicationComponent mApplicationComponent;
	/**
	 * Created lazily for the configured database name; refreshDaoHelper replaces it.
	 */
	private UserDaoHelper userDaoHelper;
	private boolean showQQLoginTips = false;

	/**
	 * Casts the application context, so it works only when this class is the registered
	 * application.
	 */
	public static ApplicationEx get(Context context) {
		return (ApplicationEx) context.getApplicationContext();
	}

	public ApplicationComponent getApplicationComponent() {
		// Created on first request with an ApplicationModule bound to this object; later calls
		// reuse it.
		if (mApplicationComponent == null) {
			mApplicationComponent = DaggerApplicationComponent.builder()
					.applicationModule(new ApplicationModule(this))
					.build();
		}
		return mApplicationComponent;
	}

	public ServiceHelper getServiceHelper() {
		return ServiceHelper.getInstance(this);
	}

	/** 当前用户的数据库，名字随登录用户而变(AppConfig.getDataBaseName) */
	public UserDaoHelper getUserDaoHelper() {
		if (userDaoHelper == null) {
			// The database name is read only on first use; after it changes, refreshDaoHelper must
			// be called to switch.
			userDaoHelper = UserDaoHelper.getInstance(this, AppConfig.getAppConfig(this).getDataBaseName());
		}
		return userDaoHelper;
	}

	/** 登录后切换到新用户的数据库 */
	public void refreshDaoHelper() {
		userDaoHelper = UserDaoHelper.getReleaseInstance(this, AppConfig.getAppConfig(this).getDataBaseName());
	}

	/** 一次运动轨迹一个数据库 */
	public GpsTrackDaoHelper getGpsTrackDaoHelper(String dbName) {
		// Not cached here: each call asks GpsTrackDaoHelper.getReleaseInstance for the named
		// database, and getDietDaoHelper below does the same for diets.
		return GpsTrackDaoHelper.getReleaseInstance(this, dbName);
	}

	/** 一份饮食方案一个数据库 */
	public DietDaoHelper getDietDaoHelper(String dbName) {
		return DietDaoHelper.getReleaseInstance(this, dbName);
	}

	public BodySenceDaoHelper getBodySenceDaoHelper() {
		return BodySenceDaoHelper.getInstance();
	}

	/** 初始化网络请求 */
	public void initNetRequest() {
		ApiHttpClient.setHttpClient(new AsyncHttpClient() {
			/**
			 * Each request runs in its own context over the client's shared one (its cookies): the library hands
			 * every request the one shared context, where two requests at once overwrite each other's connection
			 * and one of them fails with "Connection has been shut down".
			 */
			@Override
			protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
					HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
				// Wrapping the shared context in a BasicHttpContext with it as parent lets each
				// request read the shared attributes, such as the cookie store, while writing its
				// own attributes locally.
				return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
						responseHandler, context);
			}
		});
	}

	/** 同意隐私协议后才初始化会读取设备信息的功能 */
	public void initBasicPrivacy() {
		// Network client setup comes before analytics initialization.
		initNetRequest();
		AppAnalytics.sharedInstance().init(this);
	}

	/** 启动时在后台线程加载基础数据 */
	public void initBasicData() {
		// Opens the current user's DAO helper and, when a stored user exists, copies its server id
		// and code id into the analytics body.
		getUserDaoHelper();
		if (getCurrentUser() != null) {
			initUserAnalytics(getCurrentUser().getServerId(), getCurrentUser().getServerCode());
		}
	}

	public void initUserAnalytics(String userId, String codeId) {
		// Writes into the shared analytics body map, replacing values left by an earlier user.
		AppAnalytics.sharedInstance().getBodyMap().put("userId", userId);
		AppAnalytics.sharedInstance().getBodyMap().put("codeId", codeId);
	}

	public boolean isBindMobile() {
		UserModel user = getCurrentUser();
		// False when there is no stored user or the mobile number is empty.
		return user != null && !StringUtils.isEmpty(user.getMobile());
	}

	public String getCoachFeedBackTel() {
		AppConfig appConfig = AppConfig.getAppConfig(this);
		// A non-empty configured number takes precedence over the built-in string resource.
		if (!StringUtils.isEmpty(appConfig.get("coachFeedbackTel"))) {
			return appConfig.get("coachFeedbackTel");
		}
		return getString(R.string.feedback_tel);
	}

	public boolean isShowQQLoginTips() {
		return showQQLoginTips;
	}

	public void setShowQQLoginTips(boolean showQQLoginTips) {
		this.showQQLoginTips = showQQLoginTips;
	}

	/** 图片滤镜(TuSDK)未接入，不能激活 */
	public boolean isTuSDKVaild() {
		return false;
	}

	/** 食物热量记录流程中打开的页面，记录完成后一起关闭 */
	public ArrayList<Activity> mRecordCalActivityList = new ArrayList<Activity>();
	/** 自选运动记录流程中打开的页面，记录完成后一起关闭 */
	public ArrayList<Activity> mPersonalSportActivityList = new ArrayList<Activity>();
	/** 体重页的体重秤连接提示，由蓝牙连接过程更新 */
	public View mWeightConnectLayout;
	public TextView mWeightConnectTextView;
	public TextView mWeightConnectAgainTextView;
	/** 首页显示的当前阶段第几天 */
	public static int CurrentSchemaStageStartDay;
	/** 数据中心日历：是否清除选中的日期，折线图选中的日期 */
	public static boolean isClearCalSel;
	public static Date lineChartSelectDate;

	/**
	 * Created lazily by getHostHelper; refreshtHostHelper replaces it so the host getters read the
	 * new server addresses.
	 */
	private HostHelper hostHelper;
	/** 饮食方案名 → (餐次 → 换餐后的天数)，键 0 存建立时的饮食天数 */
	private Map<String, Map<Integer, Integer>> mealCodeDayMap = new HashMap<String, Map<Integer, Integer>>();

	/** 当前用户的数据库(与 getUserDaoHelper 同一个库) */
	public DaoHelper getDaoHelper() {
		// Not cached here: each call asks DaoHelper.getInstance for the current configured
		// database name.
		return DaoHelper.getInstance(this, AppConfig.getAppConfig(this).getDataBaseName());
	}

	/** 阶段训练的数据库，由 assets 初始化 */
	public TrainingDaoHelper getStageTrainingDaoHelper() {
		return getTrainingDaoHelper("stage_training.db");
	}

	/** 一个训练项目一个数据库 */
	public TrainingDaoHelper getTrainingDaoHelper(String dbName) {
		return TrainingDaoHelper.getReleaseInstance(this, dbName);
	}

	private HostHelper getHostHelper() {
		if (hostHelper == null) {
			hostHelper = new HostHelper(this);
		}
		return hostHelper;
	}

	/** 更换服务器后重新取得服务器地址 */
	public void refreshtHostHelper() {
		hostHelper = new HostHelper(this);
	}

	public String getHost() {
		return getHostHelper().getHost();
	}

	public String getQmallHost() {
		return getHostHelper().getQmallHost();
	}

	public String getQmallH5Host() {
		return getHostHelper().getQmallH5Host();
	}

	/** 饮食天数变了(或第一次打开)时，各餐次从当天开始 */
	public void initSwitchMealMap(String dietName, int mealDay) {
		// Keeps the map when its key 0 equals mealDay, otherwise rebuilds it. Example: stored {0:
		// 3, 2: 5} with mealDay 3 is kept; with mealDay 4 it becomes {0: 4} and the switch for
		// meal 2 is lost. Maps made by resetMealDay always hold key 0, so the unboxed comparison
		// has a value to read.
		Map<Integer, Integer> mealDays = mealCodeDayMap.get(dietName);
		if (mealDays == null || mealDays.get(0) != mealDay) {
			resetMealDay(dietName, mealDay);
		}
	}

	public void resetMealDay(String dietName, int mealDay) {
		// Starts a fresh map holding only the base day under key 0.
		Map<Integer, Integer> mealDays = new HashMap<Integer, Integer>();
		mealDays.put(0, mealDay);
		mealCodeDayMap.put(dietName, mealDays);
	}

	public void removeMealCodeDay(String dietName) {
		mealCodeDayMap.remove(dietName);
	}

	/** 某一餐换成方案的另一天 */
	public void switchMealCodeDay(String dietName, int mealCode, int day) {
		// An unknown diet first gets a map whose base day is the switched day:
		// switchMealCodeDay(name, 2, 5) on an empty map gives {0: 5, 2: 5}.
		if (!mealCodeDayMap.containsKey(dietName)) {
			resetMealDay(dietName, day);
		}
		mealCodeDayMap.get(dietName).put(mealCode, day);
	}

	/** 某一餐显示的天数：换过餐的用换后的天数，否则为 mealDay */
	public int getMealDayByMealCode(String dietName, int mealCode, int mealDay) {
		Map<Integer, Integer> mealDays = mealCodeDayMap.get(dietName);
		// With {0: 3, 2: 5}, meal code 2 returns 5 and meal code 1 returns the mealDay argument;
		// meal code 0 returns the stored base day.
		if (mealDays != null && mealDays.containsKey(mealCode)) {
			return mealDays.get(mealCode);
		}
		return mealDay;
	}
}
