/*
 * Stores the app's settings as string key/value pairs in a Java Properties file named config
 * inside a private app directory, and offers typed getters and setters over it. Every get reads
 * the whole file again, and every set or remove reads it, changes the map and writes all of it
 * back, so nothing but the singleton is held in memory between calls. Many static helpers go
 * through ApplicationEx.getAppConfig and setAppConfig instead, whose storage is not shown here.
 * Getters substitute a default when a key is absent or empty, and several keys get a user's server
 * id appended to keep per-user values apart.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Properties;

/**
 * 应用配置相关
 */
public class AppConfig {

	/**
	 * Lazily created singleton; getAppConfig must have run before initFileTag, which reads this
	 * field directly.
	 */
	private static AppConfig appConfig;
	/**
	 * Used both as the directory name passed to getDir and as the file name inside it, so Android
	 * places the file at app_config/config under the app's data directory.
	 */
	private static final String APP_CONFIG = "config";
	/** 数据库名称 **/
	public static final String CONF_DATABASE_NAME = "perf_database_name";
	/** 设备ID **/
	public static final String CONF_DEVICE_ID = "perf_device_id";
	/** 是否开启推送机制 **/
	public static final String CONF_JPUSH_ENABLE = "perf_jpush_enable";
	/** 音乐 **/
	public static final String CONF_MUSIC = "perf_music";
	/** 振动 **/
	public static final String CONF_VIBRATOR = "perf_vibrator";
	/** 语音 **/
	public static final String CONF_VOICE = "perf_voice";
	/** 语音暂停 **/
	public static final String CONF_VOICE_PAUSE = "perf_voice_pause";
	/** 视屏按计数计的播放音量 **/
	public static final String CONF_VIDEOPLAY_COUNT_VOLUME = "videoplay_count_volume";
	/** 视屏背景音乐播放音量 **/
	public static final String CONF_VIDEOPLAY_BGMUSIC_VOLUME = "videoplay_bgmusic_volume";
	/** 训练中心视频播放 0:直接播放；1：优先使用h5播放器**/
	public static final String CONF_TRAINING_VIDEO_PLAY_TYPE = "training_video_play_type";
	/** 是否公开成就 **/
	public static final String CONF_PUBLICACHIEVEMENT = "perf_public_achievement";
	/** 是否首次三口饮食 **/
	public static final String CONF_SCHEME_FIRST = "perf_scheme_first";
	/** 是否开启系统升级 **/
	public static final String CONF_SYSTEM_UPGRADE = "perf_system_upgrade";
	/** 是否自动关注好友 **/
	public static final String CONF_FRIEND_FOLLOW = "perf_friend_follow";
	/** 是否显示引导页 **/
	public static final String CONF_SHOW_SCREEN_GUIDE = "show_screen_guide";
	/** 是否显示隐私条款 **/
	public static final String CONF_SHOW_PRIVACY_DIALOG = "show_privacy_dialog";
	/** 隐私条款的产品介绍开关 **/
    public static final String CONF_SHOW_PRIVACY_PRODUCT = "show_privacy_product";
    /** 隐私条款的训练计划开关 **/
    public static final String CONF_SHOW_PRIVACY_FEED = "show_privacy_feed";
    /**是否申请注销 */
    public static final String CONF_APPLY_ACCOUNT_CANCEL="apply_account_cancel";
	/*--------------------新的配置信息----------------------*/
	/** 用户登录时间 **/
    public final static String CONF_LAST_LOGIN_TIME = "conf_last_login_time";
    /** 服务器地址 **/
    public static final String CONF_HOST = "config_url_host_v1";
    /** 商城 **/
    public static final String CONF_QMALL_HOST = "config_url_qmall_host";
	/** 商城首页 **/
	public static final String CONF_QMALL_H5_HOST = "config_url_qmall_H5_host";
	public static final String CONF_QMALL_SHOP_HOST = "conf_qmall_shop_host";
	/** M7后台 **/
	public static final String CONF_M7_HOST = "conf_m7_host";
	/** M7商城服务器 更新已支付商城订单**/
	public static final String CONF_M7_UPDATE_ORDER_SUCCESS = "m7_update_order_success";
	public static final String CONF_M7_UPDATE_ORDER_TYPE = "m7_update_ordertype";
	public static final String CONF_M7_UPDATE_ORDER_NO = "m7_update_orderno";

	/*******************环信消息的类型***************************/

	/** 锻炼提醒**/
	public static final String CONF_LAST_EXER_TIME = "conf_last_exer_time";
    /** 饮食提醒 **/
    public static final String CONF_LAST_DIET_TIME = "conf_last_diet_time";
	/** 好友消息 */
	public static final String CONF_NEW_FANS = "message_new_fans";
	/** M7商城共享相同的orderNo，修改qmall_update_orderno即可 */
	public final static String CONF_QMALL_UPDATE_ORDER_SUCCESS = "qmall_update_order_success";
	public static final String CONF_QMALL_UPDATE_ORDER_TYPE = "qmall_update_ordertype";
	public static final String CONF_QMALL_UPDATE_ORDER_NO = "qmall_update_orderno";
    /** 本地推送弹框计数 **/
    public static final String CONF_LOCAL_PUSH_DIALOG_COUNTER = "conf_local_push_dialog_counter";
    /** 本地推送规则对列集合 **/
    public static final String CONF_LOCAL_PUSH_RULES_MAP = "conf_local_push_rules_map";
	/** 应用运行时间 **/
    public static final String CONF_APP_RUN_TIME = "conf_app_run_time";
	/** app最近一次退到后台时间 **/
	public static final String CONF_APP_BACKGROUND_TIME = "conf_app_background_time";
	/** 发现圈的背景图片地址 **/
    public static final String CONF_EXERCISE_PIC_URL = "after_exercise_feed_background_pic";
    /** 每天的数据统计时间 **/
    public static final String CONF_USER_STATISTICS_DATE = "conf_user_statistics_date";
    /** 加减赛退出减肥弹框是否再弹 */
    public static final String CONF_MINE_SECRETARY_PUSH_DIALOG = "mine_secretary_push_dialog";
    /**加减赛等待页面是否再弹秘书推荐*/
    public static final String CONF_THIN_SECRETARY_EXCHANGE_DIALOG = "secretary_exchange_dialog";
	/** 加减赛引导弹框是否再弹*/
	public static final String CONF_INTRODUCE_THIN_DIALOG = "conf_introduce_thin_dialog";
	/** 老用户是否已经进入过形体排期 */
	public static final String CONF_OLD_USER_HAS_ENTERED_GENERAGED_PLAN = "old_user_has_entered_generated_plan";
	/** 是否是老用户 */
	public static final String CONF_IS_OLD_USER = "is_old_user";

	/**
	 * Groups the WeChat identifiers so they are referenced as
	 * AppConfig.ThirdpartyPlatformParam.WX_APP_ID and WX_MCH_ID.
	 */
	public final static class ThirdpartyPlatformParam {
		/**
		 * 微信相关参数
		 */
		public static final String WX_APP_ID = "YOUR_WX_APP_ID";// 微信APPID
		public static final String WX_MCH_ID = "YOUR_WX_MCH_ID";// 微信商户号
	}

    /** 更新m7升级的日期 **/
    public static final String CONF_VERSION_CHECK_DATE = "conf_m7_version_check_date";
    /** M7 测试订单推送 */
    public static final String CONF_M7_PUSH_LIST = "m7_push_list";
	/** 三方体脂秤厂商标识符 */
	public static final String CONF_SCALE_DEVICE_XIANGSHAN_B7 = "scale_device_xiangshan_b7";
	public static final String CONF_SCALE_DEVICE_QINGJIA = "scale_device_qingjia";
	public static final String CONF_SCALE_DEVICE_YUNKANGBAO = "scale_device_yunkangbao";
	public static final String CONF_SCALE_DEVICE_XIANGSHAN_B2A = "scale_device_xiangshan_b2a";
	public static final String CONF_SCALE_DEVICE_SELECT = "scale_device_select";
	/**清理旧数据**/
	public static final String CONF_CLEAR_OLD_STEPS = "clearOldSteps";
	public static final String CONF_LAST_SUBMIT_STEPS = "lastSubmitSteps";
	/** 环信消息中心, 字段version **/
	public static final String CONF_MESSAGE_VERSION = "version";
	/** 发现圈的背景图片新的时间戳 **/
	public static final String CONF_EXERCISE_PICS_NEW_TIMESTAMP = "conf_exercise_pics_new_timestamp";
	/** 发现圈的背景图片当前时间戳 **/
	public static final String CONF_EXERCISE_PICS_CURRENT_TIMESTAMP = "conf_exercise_current_timestamp";
	/**
	 * 账号绑定状态
	 */
	public static final String CONF_USER_BINDING_STATUS = "account_binding_status";
	/** 未读消息数缓存键前缀 */
	public static final String CONF_MESSAGE_NOREAD_COUNT = "message_noread_count_v4p4_user_";
	/**
	 * 用户登录方式 0：手机号码+密码,1：微信登录
	 */
	public static final String CONF_USER_LOGINWAY = "loginway";
	/**
	 * 是否绑定手机号码 0不绑定  1绑定
	 */
	public static final String CONF_PERSONAL_BIND_MOBILE = "CONF_PERSONAL_BIND_MOBILE";
	/**
	 * 训练计划-我的计划 群Id
	 */
	public static final String CONF_PLAN_GROUP_ENTRY_OPEN = "plan_group_entry_open";
	/**
	 * 饮食计划-我的饮食 群Id
	 */
	public static final String CONF_DIET_GROUP_ENTRY_OPEN = "diet_group_entry_open";
	public static final String CONF_AFTER_EXERCISE_SHARE_PIC = "after_exercise_share_pic";

	/**
	 * Returns the single shared instance and creates it on the first call. The context argument is
	 * not read; the instance always keeps ApplicationEx.getInstance() as the context that get and
	 * setProps use to locate the file.
	 */
	public static AppConfig getAppConfig(Context context) {
		if (appConfig == null) {
			appConfig = new AppConfig();
			appConfig.mContext = ApplicationEx.getInstance();
		}
		return appConfig;
	}
	// 获取ApplicationEx的引用
	private ApplicationEx mContext;

	public static AppConfig getAppConfig() {
		return getAppConfig(null);
	}

	/**
	 * Falls back to user.db when no name is stored or the stored name is empty; this default is
	 * not written back.
	 */
	public String getDataBaseName() {
		String temp = get(CONF_DATABASE_NAME);
		if (StringUtils.isEmpty(temp)) {
			temp = "user.db";
		}
		return temp;
	}

	public void setDataBaseName(String databaseName) {
		set(CONF_DATABASE_NAME, databaseName);
	}
	
	/**
	 * 初始化文件标识
	 * @param app
     */
	public static void initFileTag(ApplicationEx app) {
		// Seeds a default only for keys that are still absent or empty, so later startups keep any
		// value already stored. This first key goes to the properties file through appConfig, and
		// the others go through ApplicationEx.
		if (StringUtils.isEmpty(appConfig.get("perf_first_startup"))) {
			appConfig.set("perf_first_startup","1");
		}
		if (StringUtils.isEmpty(app.getAppConfig("device_version"))) {
			app.setAppConfig("device_version","0");
		}
		if (StringUtils.isEmpty(app
				.getAppConfig("pedometer_check"))) {
			app.setAppConfig("pedometer_check","0");
		}
		if (TextUtils.isEmpty(app
				.getAppConfig(AppConfig.CONF_MESSAGE_VERSION))) {
			app.setAppConfig(AppConfig.CONF_MESSAGE_VERSION,"0");
		}
		if (TextUtils.isEmpty(app
				.getAppConfig(AppConfig.CONF_NEW_FANS))) {
			app.setAppConfig(AppConfig.CONF_NEW_FANS,"0");
		}
		UserModel user = app.getCurrentUser();
		// Builds a per-user cache key: server id 42 gives message_noread_count_v4p4_user_42, and
		// an empty id leaves just the prefix. getCurrentUser must return a non-null user here.
		String CONF_MESSAGE_NOREAD_COUNT_v4p4 = AppConfig.CONF_MESSAGE_NOREAD_COUNT
				+ (TextUtils.isEmpty(user.getServerId()) ? "" : user.getServerId());
		// Saves an empty MessageCountVO only when nothing is cached under that key, so existing
		// unread counts are not reset.
		if (!app.isReadDataCache(CONF_MESSAGE_NOREAD_COUNT_v4p4)) {
			app.saveObject(new MessageCountVO(), CONF_MESSAGE_NOREAD_COUNT_v4p4);
		}
	}

	/**
	 * 获取视屏播放计数音量
	 * @return float
	 */
	public static float getVideoPlayCountVolume() {
		String ration = ApplicationEx.getInstance().getAppConfig(
				AppConfig.CONF_VIDEOPLAY_COUNT_VOLUME);
		// Defaults to full volume 1.0 when unset; stored text that is not a valid float makes
		// Float.valueOf throw NumberFormatException.
		if (StringUtils.isEmpty(ration)) {
			return 1.0f;
		}
		return Float.valueOf(ration);
	}
	/**
	 * 设置视屏播放计数音量
	 * @param volume
	 */
	public static void setVideoPlayCountVolume(float volume) {
		// Stored as text through String.valueOf, so 0.8f becomes "0.8", which the getter parses
		// back.
		ApplicationEx.getInstance().setAppConfig(
				AppConfig.CONF_VIDEOPLAY_COUNT_VOLUME,
				String.valueOf(volume));
	}
	/**
	 * 获取视屏播放背景音乐音量
	 * @return float
	 */
	public static float getVideoPlayBgMusicVolume() {
		String volume = ApplicationEx.getInstance().getAppConfig(
				AppConfig.CONF_VIDEOPLAY_BGMUSIC_VOLUME);
		// Background music defaults to half volume 0.5 when unset.
		if (StringUtils.isEmpty(volume)) {
			return 0.5f;
		}
		return Float.valueOf(volume);
	}
	/**
	 * 设置视屏播放背景音乐音量
	 * @param volume
	 */
	public static void setVideoPlayBgMusicVolume(float volume) {
		ApplicationEx.getInstance().setAppConfig(
				AppConfig.CONF_VIDEOPLAY_BGMUSIC_VOLUME,
				String.valueOf(volume));
	}

	/**
	 * 设置新的粉丝通知
	 * @param count
	 */
	public static void setMessageNewFans(ApplicationEx mContext, String count) {
		mContext.setAppConfig(AppConfig.CONF_NEW_FANS,count);
	}

	/**
	 * 获取新的粉丝通知
	 * @param mContext
	 */
	public static String getMessageNewFans(ApplicationEx mContext) {
		String count = mContext.getAppConfig(AppConfig.CONF_NEW_FANS);
		// An absent or empty count is reported as "0".
		if (TextUtils.isEmpty(count)) {
			return "0";
		}
		return count;
	}

	/**
	 * 获取用户是开启还禁用推送设置
	 */
	public static boolean isPushOpen() {
		String push = ApplicationEx.getInstance().getAppConfig(AppConfig.CONF_JPUSH_ENABLE);
		// Push counts as enabled unless some other value is stored: unset or "true" gives true,
		// while "false" or any other text gives false.
		if (StringUtils.isEmpty(push)|| "true".equals(push)) {
			return true;
		}
		return false;
	}

	/**
	 * 设置用户登录方式 0：手机号码登录 1：微信登录
	 * */
	public static void setUserLoginWay(ApplicationEx mContext, String loginWay) {
		mContext.setAppConfig(AppConfig.CONF_USER_LOGINWAY,loginWay);
	}

	/**
	 * 获取用户登录方式 0：手机号码登录 1：微信登录
	 * */
	public static String getUserLoginWay(ApplicationEx mContext) {
		// An absent or empty login way comes back as an empty string, never null.
		String loginWay = mContext.getAppConfig(AppConfig.CONF_USER_LOGINWAY);
		if (TextUtils.isEmpty(loginWay)) {
			return "";
		}
        return loginWay;
	}

	/**
	 * 设置用户登录方式 0：手机号码登录 1：微信登录
	 * */
	public void setUserLoginWay(String loginWay) {
		// This instance pair reads and writes the properties file through get and set, while the
		// static pair above goes through ApplicationEx; both use the loginway key.
		this.set(AppConfig.CONF_USER_LOGINWAY,loginWay);
	}

	/**
	 * 获取用户登录方式 0：手机号码登录 1：微信登录
	 * */
	public String getUserLoginWay() {
		String loginWay = this.get(AppConfig.CONF_USER_LOGINWAY);
		if (TextUtils.isEmpty(loginWay)) {
			return "";
		}
        return loginWay;
	}

	/** 上一次签到的日期 */
	public static final String CONF_LAST_SGIN_DATE = "conf_last_sgin_date";

	/** 个人主页的达人引导层已显示过 */
	public static final String CONF_PERSONAL_HOME_LAYER_SHOWN = "conf_personal_home_layer_shown";

	public static String getLastSginDate(ApplicationEx mContext) {
		String date = mContext.getAppConfig(AppConfig.CONF_LAST_SGIN_DATE);
		// Only null is mapped to an empty string; an empty stored value is returned as it is.
		return date == null ? "" : date;
	}

	public static void setLastSginDate(ApplicationEx mContext, String date) {
		mContext.setAppConfig(AppConfig.CONF_LAST_SGIN_DATE, date);
	}

	/** Whether the personal home's layer may still show: it shows until setShowPersonalHomeLayer(true) records it as shown. */
	public static boolean isShowPersonalHomeLayer() {
		return !"true".equals(ApplicationEx.getInstance().getAppConfig(AppConfig.CONF_PERSONAL_HOME_LAYER_SHOWN));
	}

	/**
	 * Stores "true" or "false" as text; passing false makes isShowPersonalHomeLayer return true
	 * again.
	 */
	public static void setShowPersonalHomeLayer(boolean shown) {
		ApplicationEx.getInstance().setAppConfig(AppConfig.CONF_PERSONAL_HOME_LAYER_SHOWN, String.valueOf(shown));
	}

	/**
	 * 获取App上一次更新的日期
	 * */
	public static String getVersionCheckDate() {
        String date = ApplicationEx.getInstance().getAppConfig(AppConfig.CONF_VERSION_CHECK_DATE);
        // An unset date comes back as an empty string rather than null.
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        return date;
	}

	/**
	 * 设置App上一次更新的日期
	 * */
	public static void setVersionCheckDate(String date) {
		ApplicationEx.getInstance().setAppConfig(AppConfig.CONF_VERSION_CHECK_DATE, date);
	}

	public static void setAccountBindStatus(ApplicationEx app, String data) {
		app.setAppConfig(AppConfig.CONF_USER_BINDING_STATUS, data);
	}

	public static String getAccountBindStatus(ApplicationEx app) {
		String tempStr = app.getAppConfig(AppConfig.CONF_USER_BINDING_STATUS);
		// Defaults to the text [] when nothing is stored.
		if(TextUtils.isEmpty(tempStr)){
			tempStr = "[]";
		}
		return tempStr;
	}

	/**
	 * 与isShowSecretaryExchange共用同一配置项
	 */
	public boolean isShowSecretaryPush(String serverId) {
		// Check-and-set on the key formed from the dialog key, an underscore and the server id.
		// When the value is unset or "0", the method writes "1" and returns true, so only the
		// first call per server id returns true, until something stores "0" again.
		String temp = get(AppConfig.CONF_THIN_SECRETARY_EXCHANGE_DIALOG + "_" + serverId);
		boolean isShow = false;
		if (StringUtils.isEmpty(temp) || "0".equals(temp)) {
			set(AppConfig.CONF_THIN_SECRETARY_EXCHANGE_DIALOG + "_" + serverId, "1");
			isShow=true;
		}
		return isShow;
	}

	/**
	 * 是否显示秘书换岗弹框
	 */
	public boolean isShowSecretaryExchange(String serverId) {
		// Does the same check-and-set on the same key, so whichever of the two methods runs first
		// for a server id takes the single true result.
		String temp = get(AppConfig.CONF_THIN_SECRETARY_EXCHANGE_DIALOG + "_" + serverId);
		boolean isShow = false;
		if (StringUtils.isEmpty(temp) || "0".equals(temp)) {
			set(AppConfig.CONF_THIN_SECRETARY_EXCHANGE_DIALOG + "_" + serverId, "1");
			isShow=true;
		}
		return isShow;
	}

	/**
	 * 是否首次导入方案
	 */
	public boolean isSchemeFirst(String serverId) {
		// Unset or "0" means first time. For example, setSchemeFirst(1, "42") stores "1" under
		// perf_scheme_first_42, after which isSchemeFirst("42") returns false; storing 0 makes it
		// true again.
		String temp = get(AppConfig.CONF_SCHEME_FIRST + "_" + serverId);
		if (StringUtils.isEmpty(temp)) {
			return true;
		}
		return "0".equals(temp);
	}

	/**
	 * 首次导入方案
	 * @param flag
	 */
	public void setSchemeFirst(int flag,String serverId) {
		set(AppConfig.CONF_SCHEME_FIRST + "_" + serverId, String.valueOf(flag));
	}

	/**
	 * 是否系统升级
	 */
	public boolean isSystemUpgrade() {
		// Defaults to true when unset; otherwise the stored text is converted by
		// StringUtils.toBool.
		String temp = get(AppConfig.CONF_SYSTEM_UPGRADE);
		if (StringUtils.isEmpty(temp)) {
			return true;
		}
		return StringUtils.toBool(temp);
	}

	/**
	 * 系统升级
	 * @param flag
	 */
	public void setConfigSystemUpgrade(boolean flag) {
		set(AppConfig.CONF_SYSTEM_UPGRADE, String.valueOf(flag));
	}

	/**
	 * 是否显示引导页
	 */
	public boolean isShowScreenGuide() {
		// Unlike isSystemUpgrade, an unset value means false here, so the guide shows only after
		// setShowScreenGuide(true).
		String temp = get(AppConfig.CONF_SHOW_SCREEN_GUIDE);
		if (StringUtils.isEmpty(temp)) {
			return false;
		}
		return StringUtils.toBool(temp);
	}

	/**
	 * 设置是否显示引导页
	 * @param flag
	 */
	public void setShowScreenGuide(boolean flag) {
		set(AppConfig.CONF_SHOW_SCREEN_GUIDE, String.valueOf(flag));
	}

	/**
	 * 是否显示隐私条款
	 */
	public boolean isShowPrivacyDialog() {
		// Also defaults to false when unset, so the dialog shows only after it is explicitly
		// enabled.
		String temp = get(AppConfig.CONF_SHOW_PRIVACY_DIALOG);
		if (StringUtils.isEmpty(temp)) {
			return false;
		}
		return StringUtils.toBool(temp);
	}

	/**
	 * 设置是否显示隐私条款
	 * @param flag
	 */
	public void setShowPrivacyDialog(boolean flag) {
		set(AppConfig.CONF_SHOW_PRIVACY_DIALOG, String.valueOf(flag));
	}

	/**
	 * 隐私条款产品介绍开关
	 * */
	public boolean isShowPrivacyProduct(){
		// Defaults to true when unset, so this switch stays on until setShowPrivacyProduct(false)
		// is called.
		String temp = get(AppConfig.CONF_SHOW_PRIVACY_PRODUCT);
		if (StringUtils.isEmpty(temp)) {
			return true;
		}
		return StringUtils.toBool(temp);
	}

	public void setShowPrivacyProduct(boolean show){
		set(AppConfig.CONF_SHOW_PRIVACY_PRODUCT,String.valueOf(show));
	}

	/**
	 * 隐私条款训练计划开关
	 * */
	public boolean isShowPrivacyFeed(){
		// Defaults to true when unset, like the product switch.
		String temp = get(AppConfig.CONF_SHOW_PRIVACY_FEED);
		if (StringUtils.isEmpty(temp)) {
			return true;
		}
		return StringUtils.toBool(temp);
	}
	public void setShowPrivacyFeed(boolean show){
		set(AppConfig.CONF_SHOW_PRIVACY_FEED,String.valueOf(show));
	}

	/**
	 * 是否申请注销
	 * */
	public boolean isApplyAccountCancel(){
		// Defaults to false when unset, so only an explicit true marks a cancellation request.
		String temp = get(AppConfig.CONF_APPLY_ACCOUNT_CANCEL);
		if (StringUtils.isEmpty(temp)) {
			return false;
		}
		return StringUtils.toBool(temp);
	}
	public void setApplyAccountCancel(boolean result){
		set(AppConfig.CONF_APPLY_ACCOUNT_CANCEL,String.valueOf(result));
	}

	public static void setTrainingVideoPlayType(int type){
		ApplicationEx.getInstance().setAppConfig(
				AppConfig.CONF_TRAINING_VIDEO_PLAY_TYPE,
				String.valueOf(type));
	}

	public static int getTrainingVideoPlayType(){
		String type = ApplicationEx.getInstance().getAppConfig(
				AppConfig.CONF_TRAINING_VIDEO_PLAY_TYPE);
		// Defaults to 0 when unset; text that is not an integer makes Integer.valueOf throw
		// NumberFormatException.
		if(StringUtils.isEmpty(type)){
			return 0;
		}else{
			return Integer.valueOf(type);
		}
	}

	/**
	 * 发送一条运动动态
	 * */
	public void setFirstSendFeedV6(){
		// Writes "true" only when the flag key is absent or empty, so an existing value of any
		// kind is left unchanged.
		if (StringUtils.isEmpty(get(com.callelia.fitness.main.AppConfig.FIRST_SEND_SPORT_FEED))) {
			set(com.callelia.fitness.main.AppConfig.FIRST_SEND_SPORT_FEED, "true");
		}
	}

	/**
	 * 显示运动feed dialog
	 * */
	public boolean isShowFirstSportFeedToast(){
		// Returns true only when FIRST_SEND_SPORT_FEED holds exactly "true" and
		// END_SHOW_SPORT_FEED does not; each get here reloads the whole file.
		if (StringUtils.isEmpty(get(com.callelia.fitness.main.AppConfig.FIRST_SEND_SPORT_FEED))
				|| !"true".equals(get(com.callelia.fitness.main.AppConfig.FIRST_SEND_SPORT_FEED))) {
			return false;
		}
		if (StringUtils.isEmpty(get(com.callelia.fitness.main.AppConfig.END_SHOW_SPORT_FEED))
				|| !"true".equals(get(com.callelia.fitness.main.AppConfig.END_SHOW_SPORT_FEED))) {
			LogUtils.d("","2====================");
			return true;
		}
		return false;
	}

	/**
	 * 设置是否是老用户
	 * @param createDate
	 */
    public static void setIsOldUser(String createDate) {
		// An empty creation date leaves any flag stored earlier unchanged.
		if (StringUtils.isEmpty(createDate)) {
			return;
		}
		// The date must be in yyyy-MM-dd form; the day count comes from
		// DateUtils.subtractDateByDay between that date and the current time.
		long days = DateUtils.subtractDateByDay(DateUtils.convertString2Date(createDate, "yyyy-MM-dd"), new Date());
		String isOldUser="false";
		// Only a count above 7 marks an old user, so exactly 7 still stores "false".
		if (days > 7) {
			isOldUser = "true";
		}
		ApplicationEx.getInstance().setAppConfig(AppConfig.CONF_IS_OLD_USER, isOldUser);
    }

	public static boolean isOldUser() {
		boolean isOldUser = false;
		// Only the exact text "true" counts; unset or any other value gives false.
		String temp = ApplicationEx.getInstance().getAppConfig(AppConfig.CONF_IS_OLD_USER);
		if (!StringUtils.isEmpty(temp)) {
			if ("true".equals(temp)) {
				isOldUser = true;
			}
		}
		return isOldUser;
	}

	/**
	 * Returns the default SharedPreferences, a store separate from the properties file this class
	 * manages.
	 */
	public static SharedPreferences getSharedPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * 获取字符串
	 * 
	 * @param key
	 */
	public String get(String key) {
		// Returns null when the key is absent; each call reloads the whole file.
		Properties props = get();
		return (props != null) ? props.getProperty(key) : null;
	}

	/**
	 * Any error while opening or loading, such as the file not existing yet on the first run, is
	 * swallowed, and the method returns the empty or partly loaded Properties rather than null.
	 */
	public Properties get() {
		FileInputStream fis = null;
		Properties props = new Properties();
		try {
			// 读取app_config目录下的config
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			fis = new FileInputStream(dirConf.getPath() + File.separator + APP_CONFIG);

			props.load(fis);

		} catch (Exception e) {
		} finally {
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return props;
	}

	/**
	 * Overwrites the whole file with the given map; errors are printed and not rethrown.
	 */
	private void setProps(Properties p) {
		FileOutputStream fos = null;
		try {
			// 把config建在(自定义)app_config的目录下
			File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
			File conf = new File(dirConf, APP_CONFIG);
			fos = new FileOutputStream(conf);

			p.store(fos, null);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Merges ps over the current contents, so keys missing from ps keep their stored values.
	 */
	public void set(Properties ps) {
		Properties props = get();
		props.putAll(ps);
		setProps(props);
	}

	public void set(String key, String value) {
		Properties props = get();
		// Properties.setProperty throws NullPointerException for a null key or value, so callers
		// must not pass null.
		props.setProperty(key, value);
		setProps(props);
	}

	/**
	 * Removes each given key and then rewrites the file once; absent keys are ignored, and a call
	 * with no keys still rewrites the file.
	 */
	public void remove(String... key) {
		Properties props = get();
		for (String k : key)
			props.remove(k);
		setProps(props);
	}
}
