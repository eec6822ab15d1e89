/*
 * Shows a user's profile page and, when the viewed user is the signed-in user, lets them edit it.
 * onCreate sets isLocal from the intent's targetUserId, binds the views, attaches listeners
 * according to that flag and starts loading. loadPersonHomeScrollViewData renders any cached
 * UserDto at once, then asks the application object for fresh data. The reply reaches a Handler
 * that parses it, re-renders through initUserInfo and rewrites the cache. The shared userDto field
 * drives the bottom buttons, the album strip and the follow, partner and chat actions, each of
 * which sends a request and handles the reply in its own main-thread Handler. Photo actions store
 * a requestType before opening the picker, so onActivityResult can send the image to the album,
 * background or avatar upload, the avatar only after a crop step.
 */
package com.callelia.fitness;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.api.AppException;
import com.callelia.fitness.db.FriendModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.enumetype.FriendStatus;
import com.callelia.fitness.json.Province;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.user.PhotoDto;
import com.callelia.fitness.json.user.UserDto;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.SelectDatePopupWindow;
import com.callelia.fitness.view.SelectPhotoPopupWindow;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshBase;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalHomeActivity extends BaseActivity implements OnClickListener {

	/**
	 * Values of requestType, set in onClick just before the photo popup opens and compared in
	 * onActivityResult to decide where the chosen image is uploaded.
	 */
	public static final String REQUEST_PHOTO_TYPE_GALLERY = "gallery";
	public static final String REQUEST_PHOTO_TYPE_SMALL_BG = "small_bg";
	public static final String REQUEST_PHOTO_TYPE_AVATAR = "avatar";

	public static final String TAG = "PersonalHomeActivity";// 定义当前类名

	private Button personal_home_top_back_button;// 返回
	private TextView personal_home_top_title_textView;// 标题
	private TextView personal_home_top_scrip_textView;// 保存
	private ImageView personal_home_top_title_sex_icon;// 性别icon

	private LinearLayout personal_home_bottom_layout;
	private Button personal_home_bottom_invit_partner_button;// 邀请拍档
	private Button personal_home_bottom_remove_partner_button;// 解除拍档
	private Button personal_home_bottom_focuson_button;// 添加关注
	private Button personal_home_bottom_focusoff_button;// 取消关注

	private ImageView personal_home_wallpaper_imageView;// 个人主页背景
	private ImageView personal_home_avatar_imageView;// 个人头像
	private TextView personal_home_declaration_textView;
	private EditText personal_home_declaration_editText;
	private Button personal_home_avatar_button;// 有关头像
	private Button personal_home_brilliant_button;// 辉煌战绩
	private Button personal_home_newpost_button;// 最新帖子
	private Button personal_home_newtopic_button;// 最新话题
	private Button personal_home_addphoto_button;// 添加相册
	private Button personal_home_sex_button_man;
	private Button personal_home_sex_button_woman;

	private LinearLayout personal_home_album_layout;// 相册布局
	private LinearLayout personal_home_photo_layout;// 相册图片布局

	private LinearLayout personal_home_sex_layout;// 性别

	private LinearLayout personal_home_birth_linearLayout;// 生日
	private LinearLayout personal_home_age_linearLayout;// 年龄

	private RelativeLayout personal_home_birthday_layout;
	private RelativeLayout personal_home_age_layout;
	private RelativeLayout personal_home_city_layout;
	private RelativeLayout personal_home_focus_relativeLayout;// 关注个数
	private RelativeLayout personal_home_fans_relativeLayout;// 粉丝个数
	private RelativeLayout personal_home_level_layout;// 等级
	private RelativeLayout personal_home_medal_layout;// 勋章

	private TextView personal_home_username_textView;// 用户昵称
	private EditText personal_home_username_editText;
	private TextView personal_home_codeid_textView;// 用户codeid
	private TextView personal_home_city_textView;// 城市
	private TextView personal_home_birth_textView;// 生日
	private TextView personal_home_sex_textView;// 性别
	private TextView personal_home_age_textView;// 年龄
	private TextView personal_home_focus_textView;// 关注个数
	private TextView personal_home_fans_textView;// 粉丝个数

	private TextView personal_home_level_textView;// 等级
	private ImageView personal_home_level_imageView;// 等级图标

	private ImageView personal_home_medal_imageView;// 勋章图标
	private LinearLayout personal_home_medal_imageView_layout;// 存放勋章图标的view
	private TextView personal_home_medal_textView;// 勋章

	/**
	 * Shared progress dialog: each request method assigns a new one, and the matching Handler
	 * dismisses it when the reply arrives.
	 */
	private ProgressDialog pd;// 加载框

	private PullToRefreshScrollView personal_home_scrollView;// 下拉刷新
	/**
	 * Created in initPersonalHomeScrollViewData and reused by pull-to-refresh, so the first load
	 * and every refresh deliver replies to the same parsing code.
	 */
	private Handler personalHomeScrollViewHandler;// 加载个人主页的handler
	/**
	 * Prefix of the cache key; the target user id is appended, so each viewed profile has its own
	 * cached UserDto.
	 */
	private static final String CACHEKEY_GETPERSONALINFO = "http_ws_callelia_com_get_personal_info";// 个人主页的缓存key
	private String targetUserId;// 目标用户id
	private String targetUserName;// 目标用户名
	private String currentUserName;// 当前用户名
	/**
	 * Set in onCreate only when the intent carries extras; with no extras it stays false and
	 * targetUserId stays null.
	 */
	private boolean isLocal = false;// 是否为当前用户
	/**
	 * isFriend and isPartner are recomputed from userDto by initBottomStatus every time data is
	 * rendered.
	 */
	private boolean isFriend = false;// 是否为好友
	private boolean isPartner = false;// 是否为拍档
	/**
	 * Last UserDto rendered, from cache or server; null until the first one arrives, which the
	 * private-message button checks before opening a chat.
	 */
	private UserDto userDto;
	private String requestType;
	/**
	 * Gender value sent by savePersonalInfo; starts as female and is changed by personalSexMan and
	 * personalSexWonman, which initUserInfo also calls to match the loaded profile.
	 */
	private String sex = "女";
	/**
	 * Set from PhotoUtils.takePicture when the camera option is chosen; onActivityResult reads it
	 * for the camera result and then clears it.
	 */
	private String mCameraImagePath;// 点击拍照时的图片存放地址
	private SelectPhotoPopupWindow selectPhotoPopupWindow;
	private SelectDatePopupWindow selectDatePopupWindow;

	// edittext失去焦点时，隐藏软键盘
	private OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Registered only on the username EditText, so the cast always receives an EditText.
			EditText mEditText = (EditText) v;
			if (!hasFocus) {
				editTextClearFocus(mEditText);
			}
		}
	}; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personalhome);
		// Kept for focusOn, which passes this nickname to addFollow.
		currentUserName = applicationEx.getCurrentUser().getNickName();
		// 获得从意图传递过来的目标用户id
		Bundle bundle = getIntent().getExtras();
		// isLocal compares the target id with the signed-in user's server id; registListener and
		// initBottomStatus both branch on it, so it is set before either runs.
		if (bundle != null) {
			targetUserId = bundle.getString("targetUserId");
			if (applicationEx.getCurrentUser().getServerId().equals(targetUserId)) {
				isLocal = true;
			} else {
				isLocal = false;
			}
		}
		
		//初始化top部分的控件
		initTop();
		//初始化bottom部分的控件
		initBottomView();
		//初始化个人主页滚动区域的控件
		initPersonalHomeScrollView();
		//监听事件
		registListener();
		//初始化个人主页数据
		initPersonalHomeScrollViewData();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name here is paired with onPageEnd in onPause so the analytics agent can time
		// visits to this screen.
		MobclickAgent.onPageStart("个人主页"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人主页"); // 保证 onPageEnd 在onPause之前调用
		MobclickAgent.onPause(this);
	}
	/**
	 * 初始化top部分的控件
	 */
	private void initTop(){
		personal_home_top_back_button = (Button) findViewById(R.id.personal_home_top_back_button);
		personal_home_top_title_textView = (TextView) findViewById(R.id.personal_home_top_title_textView);
		personal_home_top_scrip_textView = (TextView) findViewById(R.id.personal_home_top_scrip_textView);
		personal_home_top_title_sex_icon = (ImageView) findViewById(R.id.personal_home_top_title_sex_icon);
	}
	/**
	 * 初始化bottom部分的控件
	 */
	private void initBottomView(){
		personal_home_bottom_invit_partner_button = (Button) findViewById(R.id.personal_home_bottom_invit_partner_button);
		personal_home_bottom_remove_partner_button = (Button) findViewById(R.id.personal_home_bottom_remove_partner_button);
		personal_home_bottom_focuson_button = (Button) findViewById(R.id.personal_home_bottom_focuson_button);
		personal_home_bottom_focusoff_button = (Button) findViewById(R.id.personal_home_bottom_focusoff_button);
	}
	/**
	 * 初始化个人主页滚动区域部分的控件
	 */
	private void initPersonalHomeScrollView(){
		personal_home_bottom_layout = (LinearLayout) findViewById(R.id.personal_home_bottom_layout);
		personal_home_wallpaper_imageView = (ImageView) findViewById(R.id.personal_home_wallpaper_imageView);
		personal_home_declaration_textView = (TextView) findViewById(R.id.personal_home_declaration_textView);
		personal_home_declaration_editText = (EditText) findViewById(R.id.personal_home_declaration_editText);
		personal_home_avatar_imageView = (ImageView) findViewById(R.id.personal_home_avatar_imageView);
		personal_home_avatar_button = (Button) findViewById(R.id.personal_home_avatar_button);
		personal_home_city_layout = (RelativeLayout) findViewById(R.id.personal_home_city_relativeLayout);
		personal_home_focus_relativeLayout = (RelativeLayout) findViewById(R.id.personal_home_focus_relativeLayout);
		personal_home_focus_textView = (TextView) findViewById(R.id.personal_home_focus_textView);
		personal_home_fans_relativeLayout = (RelativeLayout) findViewById(R.id.personal_home_fans_relativeLayout);
		personal_home_birth_linearLayout = (LinearLayout) findViewById(R.id.personal_home_birth_linearLayout);
		personal_home_birthday_layout = (RelativeLayout) findViewById(R.id.personal_home_birth_relativeLayout);
		personal_home_age_linearLayout = (LinearLayout) findViewById(R.id.personal_home_age_linearLayout);
		personal_home_age_layout = (RelativeLayout) findViewById(R.id.personal_home_age_relativeLayout);
		personal_home_level_layout = (RelativeLayout) findViewById(R.id.personal_home_level_layout);
		personal_home_medal_layout = (RelativeLayout) findViewById(R.id.personal_home_medal_layout);
		personal_home_fans_textView = (TextView) findViewById(R.id.personal_home_fans_textView);
		personal_home_brilliant_button = (Button) findViewById(R.id.personal_home_brilliant_button);
		personal_home_newpost_button = (Button) findViewById(R.id.personal_home_newpost_button);
		personal_home_newtopic_button = (Button) findViewById(R.id.personal_home_newtopic_button);
		personal_home_sex_button_man = (Button) findViewById(R.id.act_personal_home_sex_man);
		personal_home_sex_button_woman = (Button) findViewById(R.id.act_personal_home_sex_woman);
		personal_home_album_layout = (LinearLayout) findViewById(R.id.personal_home_album_layout);
		personal_home_photo_layout = (LinearLayout) findViewById(R.id.personal_home_photo_layout);
		personal_home_addphoto_button = (Button) findViewById(R.id.personal_home_addphoto_button);
		personal_home_username_textView = (TextView) findViewById(R.id.personal_home_username_textView);
		personal_home_username_editText = (EditText) findViewById(R.id.personal_home_username_editText);
		personal_home_codeid_textView = (TextView) findViewById(R.id.personal_home_codeid_textView);
		personal_home_city_textView = (TextView) findViewById(R.id.personal_home_city_textView);
		personal_home_birth_textView = (TextView) findViewById(R.id.personal_home_birth_textView);
		personal_home_sex_textView = (TextView) findViewById(R.id.personal_home_sex_textView);
		personal_home_sex_layout = (LinearLayout)findViewById(R.id.personal_home_sex_layout);
		personal_home_age_textView = (TextView) findViewById(R.id.personal_home_age_textView);
		personal_home_level_textView = (TextView) findViewById(R.id.personal_home_level_textView);
		personal_home_level_imageView = (ImageView) findViewById(R.id.personal_home_level_imageView);
		personal_home_medal_imageView = (ImageView) findViewById(R.id.personal_home_medal_imageView);
		personal_home_medal_textView = (TextView) findViewById(R.id.personal_home_medal_textView);
		personal_home_medal_imageView_layout = (LinearLayout) findViewById(R.id.personal_home_medal_imageView_layout);

		personal_home_scrollView = (PullToRefreshScrollView) findViewById(R.id.personal_home_scrollView);
		// Pull-to-refresh stamps the current date and time as the last-updated label and reloads
		// through the same handler as the first load; the header is closed again by
		// onRefreshComplete once data is rendered.
		personal_home_scrollView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// 显示上次刷新的时间
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// 下载数据
				loadPersonHomeScrollViewData(personalHomeScrollViewHandler);
			}
		});

	}
	/**
	 * 注册监听事件
	 */
	private void registListener(){
		// Editing listeners (photos, background, city, gender, birthday, avatar, level, medals)
		// are attached only on one's own page, and the follow and partner buttons only on another
		// user's page. This runs once from onCreate, so a later change to isLocal would not
		// re-register them.
		if (isLocal) {
			personal_home_addphoto_button.setOnClickListener(this);
			personal_home_wallpaper_imageView.setOnClickListener(this);
			personal_home_city_layout.setOnClickListener(this);
			personal_home_sex_button_man.setOnClickListener(this);
			personal_home_sex_button_woman.setOnClickListener(this);
			personal_home_birthday_layout.setOnClickListener(this);
			personal_home_avatar_button.setOnClickListener(this);
			personal_home_level_layout.setOnClickListener(this);
			personal_home_medal_layout.setOnClickListener(this);
		} else {
			personal_home_bottom_invit_partner_button.setOnClickListener(this);
			personal_home_bottom_remove_partner_button.setOnClickListener(this);
			personal_home_bottom_focuson_button.setOnClickListener(this);
			personal_home_bottom_focusoff_button.setOnClickListener(this);
		}
		// The top-right text view serves both pages: onClick saves edits on the local page and
		// opens a chat otherwise.
		personal_home_top_scrip_textView.setOnClickListener(this);
		personal_home_top_back_button.setOnClickListener(this);
		personal_home_focus_relativeLayout.setOnClickListener(this);
		personal_home_fans_relativeLayout.setOnClickListener(this);
		personal_home_brilliant_button.setOnClickListener(this);
		personal_home_newpost_button.setOnClickListener(this);
		personal_home_newtopic_button.setOnClickListener(this);
		personal_home_username_editText.setOnFocusChangeListener(mOnFocusChangeListener);
	}

	/**
	 * Reads the userDto field rather than a parameter, so userDto must be assigned before the
	 * call; then toggles every widget between edit mode and view mode.
	 */
	private void initBottomStatus() {

		// A follow flag of 0 clears isFriend and 2 or 3 set it; any other value leaves the
		// previous isFriend as it was.
		if (userDto.getFollowFlag() == 0) {
			isFriend = false;
		} else if (userDto.getFollowFlag() == 2) {
			isFriend = true;
		} else if (userDto.getFollowFlag() == 3) {
			isFriend = true;
		}

		String partnerid = userDto.getPartnerid();
		String serverId = applicationEx.getCurrentUser().getServerId();
		// isPartner is true only when the viewed user's partner id equals the signed-in user's
		// server id; an empty partner id gives false.
		if (StringUtils.isEmpty(partnerid)) {
			isPartner = false;
		} else {
			if (partnerid.equals(serverId)) {
				isPartner = true;
			} else {
				isPartner = false;
			}
		}

		// Own page: action buttons and bottom bar hidden, EditTexts, gender switch and birthday
		// row shown in place of read-only text and age, and the top-right text reads 保存 (save).
		if (isLocal) {
			personal_home_bottom_invit_partner_button.setVisibility(View.GONE);
			personal_home_bottom_remove_partner_button.setVisibility(View.GONE);
			personal_home_bottom_focuson_button.setVisibility(View.GONE);
			personal_home_bottom_focusoff_button.setVisibility(View.GONE);
			personal_home_addphoto_button.setVisibility(View.VISIBLE);
			personal_home_declaration_textView.setVisibility(View.GONE);
			personal_home_declaration_editText.setVisibility(View.VISIBLE);
			personal_home_username_textView.setVisibility(View.GONE);
			personal_home_username_editText.setVisibility(View.VISIBLE);
			personal_home_sex_textView.setVisibility(View.GONE);
			personal_home_sex_layout.setVisibility(View.VISIBLE);
			personal_home_birthday_layout.setVisibility(View.VISIBLE);
			personal_home_age_layout.setVisibility(View.GONE);
			personal_home_top_scrip_textView.setText("保存");
			personal_home_bottom_layout.setVisibility(View.GONE);
			personal_home_birth_linearLayout.setVisibility(View.VISIBLE);
			personal_home_age_linearLayout.setVisibility(View.GONE);
		} else {
			// Another user's page: read-only name, declaration and sex, age instead of birthday,
			// and the top-right text reads 私信 (private message).
			personal_home_bottom_layout.setVisibility(View.VISIBLE);
			personal_home_addphoto_button.setVisibility(View.GONE);
			personal_home_declaration_textView.setVisibility(View.VISIBLE);
			personal_home_declaration_editText.setVisibility(View.GONE);
			personal_home_username_textView.setVisibility(View.VISIBLE);
			personal_home_username_editText.setVisibility(View.GONE);
			personal_home_sex_textView.setVisibility(View.VISIBLE);
			personal_home_sex_layout.setVisibility(View.GONE);
			personal_home_birthday_layout.setVisibility(View.GONE);
			personal_home_age_layout.setVisibility(View.VISIBLE);
			personal_home_top_scrip_textView.setText("私信");

			personal_home_birth_linearLayout.setVisibility(View.GONE);
			personal_home_age_linearLayout.setVisibility(View.VISIBLE);

			// Button choice: a partner sees only release; a friend who is not a partner sees
			// unfollow and invite; a non-friend sees follow and invite.
			if (isFriend) {
				if (isPartner) {
					personal_home_bottom_invit_partner_button.setVisibility(View.GONE);
					personal_home_bottom_remove_partner_button.setVisibility(View.VISIBLE);
					personal_home_bottom_focuson_button.setVisibility(View.GONE);
					personal_home_bottom_focusoff_button.setVisibility(View.GONE);
				} else {
					personal_home_bottom_focuson_button.setVisibility(View.GONE);
					personal_home_bottom_focusoff_button.setVisibility(View.VISIBLE);

					personal_home_bottom_invit_partner_button.setVisibility(View.VISIBLE);
					personal_home_bottom_remove_partner_button.setVisibility(View.GONE);
				}
			} else {
				personal_home_bottom_invit_partner_button.setVisibility(View.VISIBLE);
				personal_home_bottom_remove_partner_button.setVisibility(View.GONE);
				personal_home_bottom_focuson_button.setVisibility(View.VISIBLE);
				personal_home_bottom_focusoff_button.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Renders a UserDto into the views. It runs both for cached data and for every server reply,
	 * so the medal and album strips are rebuilt from scratch instead of appended to.
	 */
	private void initUserInfo(UserDto userDto) {

		initBottomStatus();

		personal_home_declaration_textView.setText(userDto.getDeclaration());
		personal_home_declaration_editText.setText(userDto.getDeclaration());
		personal_home_focus_textView.setText(userDto.getFollowcount() + "");
		personal_home_fans_textView.setText(userDto.getFanscount() + "");

		// targetUserName is known only after this first render; the navigation taps in onClick do
		// nothing while it is empty.
		targetUserName = userDto.getNickname();

		personal_home_top_title_textView.setText(targetUserName);
		personal_home_username_editText.setText(targetUserName);
		personal_home_username_textView.setText(targetUserName);
		personal_home_codeid_textView.setText(userDto.getCodeid());
		personal_home_city_textView.setText(userDto.getCityname());
		personal_home_birth_textView.setText("");

		// Any sex value other than 男 (male) takes the female branch: female round-avatar options,
		// female title icon and the female state of the gender switch.
		if (userDto.getSex().equals("男")) {
			imageLoader.displayImage(userDto.getPic(), personal_home_avatar_imageView, roundManOptions);
			personal_home_top_title_sex_icon.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			personalSexMan();
			personal_home_sex_textView.setText("男");
		} else {
			imageLoader.displayImage(userDto.getPic(), personal_home_avatar_imageView, roundWomanOptions);
			personal_home_top_title_sex_icon.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
			personalSexWonman();
			personal_home_sex_textView.setText("女");

		}

		imageLoader.displayImage(userDto.getBackgrouppic(), personal_home_wallpaper_imageView, defaultOptions);

		personal_home_age_textView.setText(userDto.getAge()+"岁");
		personal_home_birth_textView.setText(userDto.getBirthday());
		personal_home_level_textView.setText(userDto.getLevel());
		// The level icon file name comes from the local LevelModel found by the level name, and
		// the bitmap is read from the assets folder level_icon_v3.
		LevelModel level = applicationEx.getDBService().getLevelByName(userDto.getLevel());
		personal_home_level_imageView.setImageBitmap(ImageUtils.getImageFromAssetsFile(this, "level_icon_v3/"
				+ level.getLevelImage()));
		// Emptied first because each refresh calls this method again and would otherwise stack
		// duplicate medal icons.
		personal_home_medal_imageView_layout.removeAllViews();// 清空iamgeview
		int medals = 0;// 记录下显示过的勋章数量
		// Lit medals appear only on one's own page and come from the local database for the
		// current user's gender; another user's page always shows the single default medal image.
		if (isLocal) {
			personal_home_medal_imageView.setVisibility(View.GONE);
			personal_home_medal_imageView_layout.setVisibility(View.VISIBLE);
			List<MedalNewModel>  medalModels = applicationEx.getDBService().getAllMedals(applicationEx.getCurrentUser().getGender());
			// Only medals whose isInformed is true count toward the limit of six.
			for (int j = 0; j < medalModels.size(); j++) {
				if(medalModels.get(j).isInformed()){
					// 最多显示6个勋章
					if(medals+1 > 6){
						break;
					}else{
						medals++;
					}
					ImageView imageView = new ImageView(this);
					imageView.setScaleType(ScaleType.CENTER_CROP);
					imageView.setImageBitmap(ImageUtils.getImageFromAssetsFile(this,"medal_icon_v3/"+ medalModels.get(j).getMedalImage()));
					personal_home_medal_imageView_layout.addView(imageView);
	
					// *一定要注意强制转换报错
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
					// The layout params exist only because addView has just attached the view; the
					// LinearLayout parent supplied LinearLayout.LayoutParams, which are set to 40
					// dp square with 1 dp on each side.
					params.width = UIUtils.dip2px(this, 40);
					params.height = UIUtils.dip2px(this, 40);
					params.leftMargin = UIUtils.dip2px(this, 1);
					params.rightMargin = UIUtils.dip2px(this, 1);
					imageView.setLayoutParams(params);
				}
			}
			
			// *如果数据库中的勋章都没有亮一个的话，则现实灰色默认图片
			if(medals==0){
				personal_home_medal_imageView.setVisibility(View.VISIBLE);
				personal_home_medal_imageView_layout.setVisibility(View.GONE);
			}
		} else {
			personal_home_medal_imageView.setVisibility(View.VISIBLE);
			personal_home_medal_imageView_layout.setVisibility(View.GONE);
		}
		// The refresh header is closed here as well because a render from cache does not pass
		// through the server Handler that also closes it.
		initAlbums();

		// 及时关闭the PullToRefreshView view
		personal_home_scrollView.onRefreshComplete();
	}

	// 加载个人主页数据
	private void initPersonalHomeScrollViewData() {
		// Creates a fresh Handler and loads. Follow, unfollow and partner release call this again
		// to reload the page after a change, which also replaces the handler that pull-to-refresh
		// uses.
		personalHomeScrollViewHandler = getPersonHomeScrollViewHandler();
		loadPersonHomeScrollViewData(personalHomeScrollViewHandler);
	}

	private Handler getPersonHomeScrollViewHandler() {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The reply's obj is a JSON string. It is parsed and stored in the userDto field
				// before initUserInfo runs, because initBottomStatus reads that field. After a
				// failed reply the field keeps the failed result, so release, follow and unfollow,
				// which check getResult().OK(), do nothing until a good reply arrives.
				userDto = UserDto.parse(msg.obj.toString());
				if (userDto.getResult().OK()) {
					initUserInfo(userDto);
					// 保存数据到本地
					applicationEx.saveObject(userDto, CACHEKEY_GETPERSONALINFO+"_"+targetUserId);
				} else {
					showLongToast(userDto.getResult().getMsg());
				}
				// 及时关闭the PullToRefreshView view
				personal_home_scrollView.onRefreshComplete();
			}
		};
	}

	// 有缓存时先显示缓存数据，再从服务器获取
	private void loadPersonHomeScrollViewData(Handler handler) {
		// The network call is made whether or not the cache is used, so a cached page renders
		// twice: once from disk and once when the reply arrives.
		if (applicationEx.isReadDataCache(CACHEKEY_GETPERSONALINFO+"_"+targetUserId)) {
			userDto = (UserDto) applicationEx.readObject(CACHEKEY_GETPERSONALINFO+"_"+targetUserId);
			initUserInfo(userDto);
		} 
		applicationEx.getPersonalInfo(PersonalHomeActivity.this, handler, targetUserId);
	}

	/**
	 * Rebuilds the photo strip from userDto's album URLs; runs after each render and after an
	 * upload or delete has changed the list.
	 */
	private void initAlbums() {
		ArrayList<String> albums = userDto.getAlbums();
		LogUtil.i(TAG, "initAlbums ====>" + albums.size());
		if (isLocal) {
			personal_home_album_layout.setVisibility(View.VISIBLE);
			// On one's own page the add button hides once there are more than three photos: with 3
			// it stays, with 4 it goes.
			if (albums.size() > 3) {
				personal_home_addphoto_button.setVisibility(View.GONE);// 相册图片多于3个时，隐藏添加相册button
			} else {
				personal_home_addphoto_button.setVisibility(View.VISIBLE);// 显示添加相册
			}
		} else {
			int num = albums.size();
			LogUtil.i(TAG, "initAlbums 1111====>" + num);
			// Another user's page never shows the add button, and hides the whole album section
			// when the list is empty.
			if (num <= 0) {
				personal_home_addphoto_button.setVisibility(View.GONE);
				personal_home_album_layout.setVisibility(View.GONE);
			} else {
				personal_home_addphoto_button.setVisibility(View.GONE);
				personal_home_album_layout.setVisibility(View.VISIBLE);

			}
		}

		personal_home_photo_layout.removeAllViews();// 清空相册列表
		for (int i = 0; i < albums.size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ScaleType.CENTER_CROP);
			LogUtil.i(TAG, "initAlbums 22222222====>" + albums.size());
			String bigUrl = albums.get(i);

			// Each image carries a PhotoDto holding the whole URL list and its own index; the tap
			// and long-press listeners both read it back from the tag.
			PhotoDto photoDto = new PhotoDto(albums, i);
			imageView.setTag(photoDto);
			imageLoader.displayImage(bigUrl, imageView, loadOptions);
			if (isLocal) {
				// Long-press delete is attached only on one's own page.
				imageView.setOnLongClickListener(longAlbumPhotoClick);
			}
			personal_home_photo_layout.addView(imageView);

			// *一定要注意强制转换报错
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			// As with the medals, params exist only after addView; each thumbnail is 100 dp square
			// with a right margin from the main_partner_marginLeft dimension.
			params.height = UIUtils.dip2px(this, 100);
			params.width = UIUtils.dip2px(this, 100);
			params.rightMargin = (int) getResources().getDimension(R.dimen.main_partner_marginLeft);
			imageView.setLayoutParams(params);
			// 设置每个相册的监听事件
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PhotoDto photoDto = (PhotoDto) v.getTag();
					int len = photoDto.getPhotoList().size();
					// The list becomes an array so the pager receives every URL and opens at the
					// tapped position.
					String[] photoArray = photoDto.getPhotoList().toArray(new String[len]);

					Intent intent = new Intent(PersonalHomeActivity.this, ImagePagerActivity.class);
					intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
					intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", photoDto.getPosition());
					startActivity(intent);
				}

			});
		}
	}

	/**
	 * Sets the sex field and styles the two-button switch; both buttons are re-padded because
	 * setBackgroundResource replaces the padding with the new drawable's.
	 */
	private void personalSexMan() {
		sex = "男";
		personal_home_sex_button_man.setBackgroundResource(R.drawable.pk_group_right_press);
		personal_home_sex_button_man.setTextColor(getResources().getColor(R.color.white));
		personal_home_sex_button_woman.setBackgroundResource(R.drawable.button_left_normal);
		personal_home_sex_button_woman.setTextColor(getResources().getColor(R.color.black));
		personal_home_sex_button_woman.setPadding(20, 10, 20, 10);
		personal_home_sex_button_man.setPadding(20, 10, 20, 10);
	}

	/**
	 * Female counterpart of personalSexMan; it is also the state initUserInfo picks for any sex
	 * value other than male.
	 */
	private void personalSexWonman() {
		sex = "女";
		personal_home_sex_button_man.setBackgroundResource(R.drawable.button_right_normal);
		personal_home_sex_button_man.setTextColor(getResources().getColor(R.color.black));
		personal_home_sex_button_woman.setBackgroundResource(R.drawable.pk_group_left_press);
		personal_home_sex_button_woman.setTextColor(getResources().getColor(R.color.white));
		personal_home_sex_button_woman.setPadding(20, 10, 20, 10);
		personal_home_sex_button_man.setPadding(20, 10, 20, 10);
	}

	/* 编辑文本框失去焦点时，软键盘消失 */
	private void editTextClearFocus(EditText mEditText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0); // 强制隐藏键盘
	}

	@Override
	public void onClick(View view) {
		// One listener serves all widgets; ids that are only for the local or only for the remote
		// page reach here only if registListener attached them.
		switch (view.getId()) {
		case R.id.personal_home_top_back_button:
			finish();
			break; 
		case R.id.personal_home_top_scrip_textView:
			// On one's own page this saves the edits. On another page it opens a chat with the
			// target id, name and sex, plus the picture when one exists, once userDto has loaded.
			if (isLocal) {
				savePersonalInfo();
			} else {
				if (userDto != null) {
					Intent intent = new Intent();
					intent.setClass(this, TalkActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putString("targetId", targetUserId);
					mBundle.putString("targetName", targetUserName);
					if (userDto.getPic() != null) {
						mBundle.putString("targetPic", userDto.getPic());
					}
					mBundle.putString("targetSex", userDto.getSex());
					intent.putExtra("message", mBundle);
					startActivity(intent);
				} else {
					toast("数据加载中，请稍候...");
				}
			}
			break;
		case R.id.personal_home_bottom_invit_partner_button:// 邀请为拍档
			// Each of the four relationship actions first requires the signed-in user's own
			// profile to be filled; otherwise it opens FillUserInfoActivity and sends nothing.
			if (!applicationEx.isFillUserInfo()) {
				Intent mIntent = new Intent(this, FillUserInfoActivity.class);
				startActivity(mIntent);
			} else {
				invitePartner();
			}
			break;
		case R.id.personal_home_bottom_remove_partner_button:// 解除拍档

			if (!applicationEx.isFillUserInfo()) {
				Intent mIntent = new Intent(this, FillUserInfoActivity.class);
				startActivity(mIntent);
			} else {
				releasePartner();
			}
			break;
		case R.id.personal_home_bottom_focusoff_button:// 取消关注
			if (!applicationEx.isFillUserInfo()) {
				Intent mIntent = new Intent(this, FillUserInfoActivity.class);
				startActivity(mIntent);
			} else {
				focusOff();
			}
			break;
		case R.id.personal_home_bottom_focuson_button:// 关注
			if (!applicationEx.isFillUserInfo()) {
				Intent mIntent = new Intent(this, FillUserInfoActivity.class);
				startActivity(mIntent);
			} else {
				focusOn();
			}
			break;
		case R.id.personal_home_wallpaper_imageView:// 背景设置
			// requestType is stored before the popup opens so onActivityResult knows the picked
			// image is the background.
			requestType = REQUEST_PHOTO_TYPE_SMALL_BG;
			selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, onPhotoClick);
			selectPhotoPopupWindow.showAtLocation(findViewById(R.id.personal_home_root_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.personal_home_avatar_button:// 头像设置
			requestType = REQUEST_PHOTO_TYPE_AVATAR;
			
			
			// getCurrentFocus is null when no view holds focus; the RuntimeException catch absorbs
			// the resulting NullPointerException, so the popup still opens.
			try {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, onPhotoClick);
			selectPhotoPopupWindow.showAtLocation(findViewById(R.id.personal_home_root_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.personal_home_focus_relativeLayout:// 关注
			// These screens need both id and name; since the name arrives with the first render,
			// taps before that do nothing.
			if (!StringUtils.isEmpty(targetUserId) && !StringUtils.isEmpty(targetUserName)) {
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", targetUserId);
				bundle.putString("targetUserName", targetUserName);
				Utils.jumpUI(this, PersonalFocusActivity.class, false, false, bundle);
			}
			break;
		case R.id.personal_home_fans_relativeLayout:// 粉丝
			if (!StringUtils.isEmpty(targetUserId) && !StringUtils.isEmpty(targetUserName)) {
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", targetUserId);
				bundle.putString("targetUserName", targetUserName);
				Utils.jumpUI(this, PersonalFansActivity.class, false, false, bundle);
			}
			break;
		case R.id.personal_home_brilliant_button:// 辉煌战绩
			if (!StringUtils.isEmpty(targetUserId) && !StringUtils.isEmpty(targetUserName)) {
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", targetUserId);
				bundle.putString("targetUserName", targetUserName);
				Utils.jumpUI(this, SportRecordPersonalActivity.class, false, false, bundle);
			}
			break;
		case R.id.personal_home_newpost_button:// 最新动态
			if (!StringUtils.isEmpty(targetUserId) && !StringUtils.isEmpty(targetUserName)) {
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", targetUserId);
				bundle.putString("targetUserName", targetUserName);
				Utils.jumpUI(this, PersonalPostActivity.class, false, false, bundle);
			}
			break;
		case R.id.personal_home_newtopic_button: // 最新话题
			if (!StringUtils.isEmpty(targetUserId) && !StringUtils.isEmpty(targetUserName)) {
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", targetUserId);
				bundle.putString("targetUserName", targetUserName);
				Utils.jumpUI(this, PersonalTopicActivity.class, false, false, bundle);
			}
			break;
		case R.id.personal_home_level_layout:// 等级
			// Level and medal lists open without extras.
			Utils.jumpUI(this, LevelListActivity.class, false, false);
			break;
		case R.id.personal_home_medal_layout:// 勋章
			Utils.jumpUI(this, MedalListActivity.class, false, false);
			break;
		case R.id.personal_home_addphoto_button:// 相册
			requestType = REQUEST_PHOTO_TYPE_GALLERY;
			selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, onPhotoClick);
			selectPhotoPopupWindow.showAtLocation(findViewById(R.id.personal_home_root_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.personal_home_city_relativeLayout:// 城市
			// Request code 20 matches the city branch of onActivityResult.
			Intent mIntent = new Intent(this, CitySelectorActivity.class);
			startActivityForResult(mIntent, 20);
			break;
		case R.id.personal_home_birth_relativeLayout:// 出生日期
			String selectDate = "";
			// The date popup opens on the birthday shown, or on 1990-10-28 when the text is empty.
			if (!StringUtils.isEmpty(personal_home_birth_textView.getText().toString())) {
				selectDate = personal_home_birth_textView.getText().toString();
			} else {
				selectDate = "1990-10-28";
			}
			selectDatePopupWindow = new SelectDatePopupWindow(this, "请选择出生日期", selectDate, true, birthdayWindowOnClick);
			selectDatePopupWindow
					.showAtLocation(this.findViewById(R.id.personal_home_root_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		// The gender buttons change only the sex field and styling; nothing is sent until save.
		case R.id.act_personal_home_sex_woman:// 性别 女
			personalSexWonman();
			break;
		case R.id.act_personal_home_sex_man:// 性别 男
			personalSexMan();
			break;

		default:
			break;
		}
	}

	/**
	 * Checks the nickname, then sends nickname, city, birthday text, sex and declaration. Only
	 * when the reply's what is 0 are these copied into the local UserModel and push set up again.
	 */
	private void savePersonalInfo() {

		final UserModel user = applicationEx.getCurrentUser();
		final String username = personal_home_username_editText.getText().toString().trim();
		// An empty trimmed nickname is rejected, and so is one equal to 游客 (guest) after
		// StringUtils.replaceBlank, the same form that is sent and stored.
		if (StringUtils.isEmpty(username)) {
			UIUtils.showActionTip(this, personal_home_username_editText, "昵称不能为空！");
		} else if (StringUtils.replaceBlank(username).equals("游客")) {
			UIUtils.showActionTip(this, personal_home_username_editText, "“游客”不能作为昵称！");
		} else {
			final String city = personal_home_city_textView.getText().toString();
			final String birthday = personal_home_birth_textView.getText().toString();
			final String declaration = personal_home_declaration_editText.getText().toString();
			@SuppressLint("HandlerLeak")
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					super.handleMessage(message);
					// The dialog is dismissed on any reply; a non-zero what leaves the local user
					// unchanged and shows no message.
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
					if (message.what == 0) {
						user.setNickName(StringUtils.replaceBlank(username));
						user.setCity(city);
						// The city text fills both city and cityId. The birthday string is parsed
						// by the project's DateUtils, named in full because
						// android.text.format.DateUtils is the imported one.
						user.setCityId(city);
						user.setBirthday(com.callelia.fitness.util.DateUtils.defaultParse(birthday));
						user.setGender(sex);
						applicationEx.getDBService().updateUser(user);
						personal_home_top_title_textView.setText(StringUtils.replaceBlank(username));

						// 修改成功之后重新初始化推送
						initPush();

						toast("保存成功");
					}
				}
			};
			// The dialog appears before the JSON is built and is dismissed by the handler when the
			// reply arrives.
			pd = Utils.customProgressDialog(this, "正在保存数据，请稍候...");
			try {
				JSONObject paramObject = new JSONObject();
				paramObject.put("userid", user.getServerId());
				paramObject.put("nickname", StringUtils.replaceBlank(username));
				paramObject.put("city", city);
				paramObject.put("birthdays", birthday);
				paramObject.put("sex", sex);
				paramObject.put("declaration", declaration);
				applicationEx.setPersonalInfo(this, handler, paramObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Refuses when the loaded profile already has a partner, with a message that depends on
	 * whether that partner is the signed-in user. In every other case, including a stored result
	 * that is not OK, it sends the invitation.
	 */
	private void invitePartner() {
		if (userDto.getResult().OK() && !StringUtils.isEmpty(userDto.getPartnerid())) {
			if (applicationEx.getCurrentUser().getServerId().equals(userDto.getPartnerid())) {
				toast("你和" + userDto.getNickname() + "已经是拍档...");
			} else {
				toast(userDto.getNickname() + "已经有拍档了...");
			}
		} else {
			@SuppressLint("HandlerLeak")
			Handler inviteHandler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					super.handleMessage(message);
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
					// Here obj is a JSON string parsed into Result; on success initBottomStatus
					// re-applies button visibility from userDto before the toast.
					Result result = Result.parse(message.obj.toString());
					if (result.OK()) {
						initBottomStatus();
						toast("邀请拍档请求发送成功");
					} else {
						toast(result.getMsg());
					}
				}
			};
			pd = Utils.customProgressDialog(this, "正在发送拍档邀请请求，请稍候...");
			applicationEx.invitePartner(this, inviteHandler, targetUserId);
		}
	}

	/**
	 * Acts only when the loaded profile was fetched successfully; the request is confirmPartner
	 * with the action name release_partner.
	 */
	private void releasePartner() {
		if (userDto.getResult().OK()) {
			@SuppressLint("HandlerLeak")
			Handler agreePartnerHandler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					super.handleMessage(message);
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
					// When what is 0, the current user's partner id, avatar and name are cleared
					// in the local database and the page is reloaded from the server so the
					// buttons reflect the release.
					if (message.what == 0) {
						initBottomStatus();

						UserModel user = applicationEx.getCurrentUser();
						user.setPartnerId(null);
						user.setPartnerAvatar(null);
						user.setPartnerName(null);
						applicationEx.getDBService().updateUser(user);

						initPersonalHomeScrollViewData();

						toast("拍档关系解除成功");
					}
				}
			};
			pd = Utils.customProgressDialog(this, "正在发送拍档解除请求，请稍候...");
			applicationEx.confirmPartner(this, agreePartnerHandler, targetUserId, "release_partner");
		}
	}

	/**
	 * Sends addFollow with the current nickname and target id. On success, a FriendModel owned by
	 * the current user is stored locally with status ISFRIEND and no partner, and the page
	 * reloads.
	 */
	private void focusOn() {
		if (userDto.getResult().OK()) {
			@SuppressLint("HandlerLeak")
			Handler focusOnHandler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					super.handleMessage(message);
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
					Result result = Result.parse(message.obj.toString());
					if (result.OK()) {
						FriendModel friend = new FriendModel();
						friend.setUserid(applicationEx.getCurrentUser().getServerId());
						friend.setServerId(targetUserId);
						friend.setOwner(applicationEx.getCurrentUser());
						friend.setNickName(targetUserName);
						friend.setStatus(FriendStatus.ISFRIEND);
						friend.setPartner(false);
						applicationEx.getDBService().createFriend(friend);

						initPersonalHomeScrollViewData();

						toast("已关注" + targetUserName);
					}
				}
			};
			pd = Utils.customProgressDialog(this, "正在发送邀请，请稍候...");
			applicationEx.addFollow(this, focusOnHandler, currentUserName, targetUserId);
		}
	}

	/**
	 * On success the local friend record for the target is deleted and the page reloads; a failed
	 * result only dismisses the dialog.
	 */
	private void focusOff() {
		if (userDto.getResult().OK()) {
			@SuppressLint("HandlerLeak")
			Handler focusOffHandler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					super.handleMessage(message);
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
					Result result = Result.parse(message.obj.toString());
					if (result.OK()) {
						applicationEx.getDBService().delFriendModel(targetUserId);
						initPersonalHomeScrollViewData();
						toast("已取消关注" + targetUserName);
					}
				}
			};
			pd = Utils.customProgressDialog(this, "正在发送邀请，请稍候...");
			applicationEx.removeFollow(this, focusOffHandler, targetUserId);
		}
	}

	/**
	 * 相册图片长按删除事件
	 */
	private OnLongClickListener longAlbumPhotoClick = new OnLongClickListener() {

		@Override
		public boolean onLongClick(View view) {
			PhotoDto photoDto = (PhotoDto) view.getTag();
			// The URL is read from the tag's list at its index before the dialog opens, so
			// confirming deletes exactly the pressed photo.
			final String oldAlbum = photoDto.getPhotoList().get(photoDto.getPosition());
			AlertDialog.Builder builder = new AlertDialog.Builder(PersonalHomeActivity.this);
			builder.setMessage("是否删除该相片?");
			builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					deleteUserAlbum(oldAlbum);
				}

			});
			builder.setNegativeButton("取消", null);
			builder.show();
			// Returning true consumes the long press, so the tap listener does not run on release.
			return true;
		}
	};

	// photo OnClick事件
	private OnClickListener onPhotoClick = new OnClickListener() {
		public void onClick(View view) {
			// The popup is closed first. The camera branch keeps the returned file path because
			// the camera case of onActivityResult reads the image from this field.
			selectPhotoPopupWindow.dismiss();
			switch (view.getId()) {
			case R.id.view_select_photo_camera_button:// 拍照
				mCameraImagePath = PhotoUtils.takePicture(PersonalHomeActivity.this);
				break;
			case R.id.view_select_photo_album_button:// 从相册选择
				PhotoUtils.selectPhoto(PersonalHomeActivity.this);
				break;
			default:
				break;
			}
		}
	};

	private OnClickListener birthdayWindowOnClick = new OnClickListener() {
		// Confirm copies the chosen date, read from the button's tag, into the birthday text,
		// where savePersonalInfo later picks it up.
		public void onClick(View view) {
			selectDatePopupWindow.dismiss();
			switch (view.getId()) {
			case R.id.select_pop_confirm_button:
				String date = view.getTag(R.id.tag_select_popup_date).toString();
				personal_home_birth_textView.setText(date);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10:// 从相册选择
			// The gallery URI is resolved to a file path through the MediaStore DATA column;
			// nothing happens when the cursor is null or empty or the path is null.
			if (data != null && resultCode == RESULT_OK && data.getData() != null) {
				if (FileUtils.isSdcardExist()) {
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = managedQuery(uri, proj, null, null, null);
					if (cursor != null) {
						int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						if (cursor.getCount() > 0 && cursor.moveToFirst()) {
							String path = cursor.getString(column_index);
							if (path != null) {
								// All three targets save a thumbnail of the picked file first;
								// only the avatar then waits for the crop screen, whose result
								// returns under code 12.
								if (requestType.equals(REQUEST_PHOTO_TYPE_GALLERY)) {
									updateUserAlbums(PhotoUtils.savePhotoToSDCard(PhotoUtils.getImageThumbnail(path)));
								} else if (requestType.equals(REQUEST_PHOTO_TYPE_SMALL_BG)) {
									updateUserBackground(PhotoUtils.savePhotoToSDCard(PhotoUtils.getImageThumbnail(path)));
								} else if (requestType.equals(REQUEST_PHOTO_TYPE_AVATAR)) {
									PhotoUtils.cropPhoto(this, this, 
											PhotoUtils.savePhotoToSDCard(PhotoUtils.getImageThumbnail(path)));
								}
							}
						}
					}
				} else {
					toast("SD卡不可用,请检查");
				}
			}
			break;
		case 11:// 拍照
			// Cleared after this case even on cancel, so a later camera result cannot reuse an old
			// path.
			if (resultCode == RESULT_OK && mCameraImagePath != null) {
				if (requestType.equals(REQUEST_PHOTO_TYPE_GALLERY)) {
					updateUserAlbums(PhotoUtils.savePhotoToSDCard(PhotoUtils.getImageThumbnail(mCameraImagePath)));
				} else if (requestType.equals(REQUEST_PHOTO_TYPE_SMALL_BG)) {
					updateUserBackground(PhotoUtils.savePhotoToSDCard(PhotoUtils.getImageThumbnail(mCameraImagePath)));
				} else if (requestType.equals(REQUEST_PHOTO_TYPE_AVATAR)) {
					PhotoUtils.cropPhoto(this, this,
							PhotoUtils.savePhotoToSDCard(PhotoUtils.getImageThumbnail(mCameraImagePath)));
				}
			}
			mCameraImagePath = null;
			break;
		case 12:// 截图界面
			if (resultCode == RESULT_OK) {
				final String path = data.getStringExtra("path");
				if (path != null) {
					LogUtil.i("FillUserInfoActivity ", "INTENT_REQUEST_CODE_CROP====>" + path);
					// The crop result is used only for avatars; requestType still holds the value
					// set when the avatar popup opened.
					if (requestType.equals(REQUEST_PHOTO_TYPE_AVATAR)) {
						uploadUserLogo(path);
					}

				}
			}
			break; 
		case 13:// 编辑背景界面
			if (resultCode == RESULT_OK) {
				data.getStringExtra("path");
			}
			break;
		case 20:// 城市选择
			// The city result carries a Province under the extra city; its getNames text is shown
			// and later sent by savePersonalInfo.
			if (data != null) {
				Province province = (Province) data.getSerializableExtra("city");
				personal_home_city_textView.setText(province.getNames());
			}
			break;
		default:
			break;
		} 
	}

	/**
	 * 上传用户头像
	 */
	private void uploadUserLogo(final String protraitPath) { 
		// updateUserLogo returns its Result synchronously, so it runs on a new thread. This
		// Handler, created on the main thread, receives the result and updates the avatar view and
		// the local user there.
		@SuppressLint("HandlerLeak")
		final Handler updateUserLogoHandler = new Handler() {
			public void handleMessage(Message msg) {
				pd.dismiss();
				Result result = (Result) msg.obj;
				// When updateUserLogo throws, the message is sent with a null obj, which this
				// check treats as failure; on success the result's message is stored as the avatar
				// URL.
				if (result != null && result.OK()) {
					personal_home_avatar_imageView.setImageBitmap(Utils.toRoundBitmap(ImageUtils.loadImgThumbnail(
							protraitPath, 200, 200)));
					UserModel user = applicationEx.getCurrentUser();
					user.setAvatarUrl(result.getMsg());
					applicationEx.getDBService().updateUser(user);
					toast("头像上传成功...");
				} else {
					toast("头像上传失败,请重现选择照片上传...");
				}
			}
		};
		final File protraitFile = new File(protraitPath);
		// With an empty path or a file that does not exist, no dialog appears and nothing is sent.
		if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
			pd = Utils.customProgressDialog(this, "正在上传头像，请稍候...");
			// The local path is set on the current user before the upload result is known.
			applicationEx.getCurrentUser().setAvatar(protraitPath);
			new Thread() {
				public void run() {
					Message msg = new Message();
					try {
						Result result = applicationEx.updateUserLogo(protraitPath);
						msg.obj = result;
						updateUserLogoHandler.sendMessage(msg);
					} catch (AppException e) {
						e.printStackTrace();
						updateUserLogoHandler.sendMessage(msg);
					}
				}
			}.start();
		}
	}

	/**
	 * 上传相册图片
	 */
	private void updateUserAlbums(final String protraitPath) {
		@SuppressLint("HandlerLeak")
		final Handler updateAlbumsHandler = new Handler() {
			public void handleMessage(Message msg) {
				pd.dismiss();
				Result result = (Result) msg.obj;
				if (result != null && result.OK()) {
					// On success the server's message is appended to the album list and the strip
					// is redrawn, so the new photo appears without reloading the profile.
					userDto.getAlbums().add(result.getMsg());
					// 初始化相册
					initAlbums();
					toast("照片上传成功...");

				} else {
					toast("照片上传失败,请重现选择照片上传...");
				}
			}
		};
		final File protraitFile = new File(protraitPath);
		// Same guard as the avatar upload: the dialog and thread start only for an existing file.
		if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
			pd = Utils.customProgressDialog(this, "正在上传照片，请稍候...");
			new Thread() {
				public void run() {
					Message msg = new Message();
					try {
						Result result = applicationEx.updateUserAlbums(protraitPath, "");
						msg.obj = result;
						updateAlbumsHandler.sendMessage(msg);
					} catch (AppException e) {
						e.printStackTrace();
						updateAlbumsHandler.sendMessage(msg);
					}
				}

			}.start();
		}
	}

	/**
	 * 上传用户背景图片
	 */
	private void updateUserBackground(final String protraitPath) {
		@SuppressLint("HandlerLeak")
		final Handler updateUserBackgroundHandler = new Handler() {
			public void handleMessage(Message msg) {
				pd.dismiss();
				Result result = (Result) msg.obj;
				if (result != null && result.OK()) {
					// After a successful upload the background view shows the local file scaled to
					// 800 by 480 rather than reloading it from the server.
					personal_home_wallpaper_imageView.setImageBitmap(ImageUtils.getImageThumbnail(protraitPath, 800,
							480));
					toast("背景图片上传成功...");

				} else {
					toast("背景图片上传失败,请重现选择照片上传...");
				}
			}
		};
		final File protraitFile = new File(protraitPath);
		if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
			pd = Utils.customProgressDialog(this, "正在上传背景图片，请稍候...");
			new Thread() {
				public void run() {
					Message msg = new Message();
					try {
						Result result = applicationEx.updateUserBackground(protraitPath);
						msg.obj = result;
						updateUserBackgroundHandler.sendMessage(msg);
					} catch (AppException e) {
						e.printStackTrace();
						updateUserBackgroundHandler.sendMessage(msg);
					}
				}

			}.start();
		}
	}

	/**
	 * Sends the album entry's path for deletion; when the reply's what is 0, the full URL is
	 * removed from userDto's list and the strip is redrawn.
	 */
	private void deleteUserAlbum(final String oldAlbum) {
		@SuppressLint("HandlerLeak")
		Handler removeHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				String resultMsg = "";
				if (message.what == 0) {
					// remove drops the first list element equal to the pressed URL, which is the
					// full URL, not the trimmed path sent to the server.
					userDto.getAlbums().remove(oldAlbum);
					// 初始化相册
					initAlbums();
					resultMsg = "删除成功";
				} else {
					resultMsg = "删除失败";
				}
				pd.dismiss();
				Toast.makeText(PersonalHomeActivity.this, resultMsg, Toast.LENGTH_SHORT).show();
			}
		};
		// 去掉协议和主机部分，只保留路径
		String oldAlbumUrl = "";
		if (!StringUtils.isEmpty(oldAlbum)) {
			String[] avatar = oldAlbum.split("/");
			for (int i = 3; i < avatar.length; i++) {
				oldAlbumUrl = oldAlbumUrl + "/" + avatar[i];
			}
		}
		pd = Utils.customProgressDialog(this, "正在删除相片...");
		applicationEx.deleteUserAlbum(this, removeHandler, oldAlbumUrl, targetUserId);
	}
}
