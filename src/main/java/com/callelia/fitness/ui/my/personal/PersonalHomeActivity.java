package com.callelia.fitness.ui.my.personal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.callelia.fitness.R;
import com.callelia.fitness.api.AppException;
import com.callelia.fitness.api.NetAccessListener;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.my.personal.fragment.PersonalHomeInfoFragment;
import com.callelia.fitness.ui.my.personal.fragment.PersonalHomePostFragment;
import com.callelia.fitness.ui.my.personal.fragment.PersonalHomeTopicFragment;
import com.callelia.fitness.ui.my.personal.vo.UserVO;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.animation.Rotate3dAnimation;
import com.callelia.fitness.view.popupwindow.SelectPhotoPopupWindow;
import com.callelia.fitness.view.xlistview.XScrollView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Profile screen for any user, identified by the targetUserId extra; editing, avatar, background
 * and level actions apply only when that id is the signed-in user's own.
 */
public class PersonalHomeActivity extends BaseFragmentActivity implements
		View.OnClickListener, XScrollView.IXScrollViewListener, XScrollView.OnViewChangedListener,NetAccessListener{

	private XScrollView mScrollView;

	private ImageView background_img;

	private TextView personal_home_top_back_button;

	private TextView personal_home_top_back_button_g;
	
	private ImageView personal_home_level_img;
	
	private TextView personal_home_username_text;

	private ImageView personal_home_avatar_imageView;

	private RelativeLayout personal_home_avatar_relativeLayout;
	
	private RelativeLayout personal_home_top_layout_v;

	private TextView personal_home_user_city_age_text;

	private Button personal_home_user_info_edit_btn;

	private Button personal_home_follow_btn;

	private TextView personal_home_declaration_text;

	private TextView personal_home_fans_text;

	private TextView personal_home_focus_text;
	
	private ImageView imageView;
	
	private ImageView cursor;
	
	private LinearLayout sticky_linearLayout1;
	
	private TextView sticky_personal_info;
	
	private TextView sticky_personal_topic;
	
	private TextView sticky_personal_post;
	
	//滚动标题头部
	private RelativeLayout personal_home_top_layout_g;
	
	private TextView personal_home_top_title_textView_g;

	private LinearLayout sticky_linearLayout1_g;
	
	private ImageButton personal_home_top_title_msg_imageButton_g;
	
	private ImageButton personal_home_top_title_msg_imageButton;
	
	private TextView sticky_personal_info_g;
	
	private TextView sticky_personal_topic_g;
	
	private TextView sticky_personal_post_g;
	
	private LinearLayout sticky_layout;
	
	private PersonalHomeInfoFragment mInfoFragment;

	private PersonalHomeTopicFragment mTopicFragment;

	private PersonalHomePostFragment mPostFragment;

	private UserVO userDto;
	
	public static boolean isRefresh = false;
	
	//目标用户id
	private String targetUserId;
	
	private int widthPixels = 0;
	
	private int textViewW = 0;
	
	private boolean isLocal = false;
	
	public static int uploadImgType = 0;
	
	private SelectPhotoPopupWindow selectPhotoPopupWindow;
	
	private String mCameraImagePath;
	
	private boolean isFromCamera = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_home);

		isRefresh = false;
		
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null){
			targetUserId = bundle.getString("targetUserId");
			
			// isLocal is true only when the extra equals the current user's server id; with no
			// extras targetUserId stays null and isLocal stays false.
			if (applicationEx.getCurrentUser().getServerId().equals(targetUserId)) {
				isLocal = true;
			}else{
				isLocal = false;
			}
		}
		initView();
		setListener();
		initData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// isRefresh is public static, so another screen can ask for a reload; only the user's own
		// page reloads on resume.
		if (isRefresh && isLocal) {
			loadPersonHomeScrollViewData();
		}
	}

	@SuppressLint("InflateParams")
	protected void initView() {
		mScrollView = (XScrollView) findViewById(R.id.personal_home_scrollView);
		personal_home_top_layout_v = (RelativeLayout) findViewById(R.id.personal_home_top_layout_v);
		
		personal_home_top_layout_g = (RelativeLayout) findViewById(R.id.personal_home_top_layout_g);
		personal_home_top_title_textView_g = (TextView) findViewById(R.id.personal_home_top_title_textView_g);
		personal_home_top_back_button = (TextView) findViewById(R.id.personal_home_top_back_button);
		personal_home_top_back_button_g = (TextView) findViewById(R.id.personal_home_top_back_button_g);
		personal_home_top_title_msg_imageButton = (ImageButton) findViewById(R.id.personal_home_top_title_msg_imageButton);
		personal_home_top_title_msg_imageButton_g = (ImageButton) findViewById(R.id.personal_home_top_title_msg_imageButton_g);
		sticky_layout = (LinearLayout) findViewById(R.id.sticky_layout);
		// These lookups hit the pinned header in the activity layout, while the unsuffixed fields
		// below come from the scrolling content. Both copies share ids, so one onClick case
		// handles taps on either.
		sticky_linearLayout1_g = (LinearLayout) findViewById(R.id.sticky_linearLayout1);
		sticky_personal_info_g = (TextView) findViewById(R.id.sticky_personal_info);
		sticky_personal_topic_g = (TextView) findViewById(R.id.sticky_personal_topic);
		sticky_personal_post_g = (TextView) findViewById(R.id.sticky_personal_post);
		cursor = (ImageView) findViewById(R.id.cursor);
		
		View contentView = getLayoutInflater().inflate(
				R.layout.activity_personal_home_scroll_content, null);
		background_img = (ImageView) contentView
				.findViewById(R.id.background_img);
		personal_home_level_img = (ImageView) contentView
				.findViewById(R.id.personal_home_level_img);
		
		personal_home_username_text = (TextView) contentView
				.findViewById(R.id.personal_home_username_text);

		personal_home_avatar_imageView = (ImageView) contentView
				.findViewById(R.id.personal_home_avatar_imageView);

		personal_home_user_city_age_text = (TextView) contentView
				.findViewById(R.id.personal_home_user_city_age_text);

		personal_home_user_info_edit_btn = (Button) contentView
				.findViewById(R.id.personal_home_user_info_edit_btn);

		personal_home_follow_btn = (Button) contentView
				.findViewById(R.id.personal_home_follow_btn);

		personal_home_declaration_text = (TextView) contentView
				.findViewById(R.id.personal_home_declaration_text);

		personal_home_fans_text = (TextView) contentView
				.findViewById(R.id.personal_home_fans_text);

		personal_home_focus_text = (TextView) contentView
				.findViewById(R.id.personal_home_focus_text);

		// Same id as cursor above but in the scrolling content; the two indicators are animated
		// together.
		imageView = (ImageView)contentView.findViewById(R.id.cursor);
		sticky_linearLayout1 = (LinearLayout)contentView.findViewById(R.id.sticky_linearLayout1);
		
		sticky_personal_info = (TextView)contentView.findViewById(R.id.sticky_personal_info);
		sticky_personal_topic = (TextView)contentView.findViewById(R.id.sticky_personal_topic);
		sticky_personal_post = (TextView)contentView.findViewById(R.id.sticky_personal_post);
		personal_home_avatar_relativeLayout = (RelativeLayout)contentView.findViewById(R.id.personal_home_avatar_relativeLayout);
		mScrollView.setView(contentView);
	}

	private void setListener() {
		personal_home_top_title_textView_g.setOnClickListener(this);
		mScrollView.setIXScrollViewListener(this);
		mScrollView.setViewChangedListener(this);
		background_img.setOnClickListener(this);
		personal_home_avatar_imageView.setOnClickListener(this);
		personal_home_follow_btn.setOnClickListener(this);
		personal_home_user_info_edit_btn.setOnClickListener(this);
		personal_home_top_back_button.setOnClickListener(this);
		personal_home_top_back_button_g.setOnClickListener(this);
		personal_home_top_title_msg_imageButton.setOnClickListener(this);
		personal_home_top_title_msg_imageButton_g.setOnClickListener(this);
		personal_home_fans_text.setOnClickListener(this);
		personal_home_focus_text.setOnClickListener(this);
		personal_home_level_img.setOnClickListener(this);
		sticky_personal_info.setOnClickListener(this);
		sticky_personal_post.setOnClickListener(this);
		sticky_personal_topic.setOnClickListener(this);

		sticky_personal_info_g.setOnClickListener(this);
		sticky_personal_topic_g.setOnClickListener(this);
		sticky_personal_post_g.setOnClickListener(this);
		//按钮按下变暗效果
		TouchedAnimationUtil.addTouchDrak(personal_home_follow_btn, true);
		TouchedAnimationUtil.addTouchDrak(personal_home_user_info_edit_btn, true);
	}

	private void initData() {
		selectPhotoPopupWindow = new SelectPhotoPopupWindow(this,this);
		mScrollView.setPullLoadEnable(true);
		// Each of the three tabs takes a third of the screen, e.g. 1080 px gives 360.
		widthPixels = applicationEx.getWidthPixels()/3;
		setImageViewWidth(widthPixels);
		mScrollView.autoRefresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_home_top_back_button:
		case R.id.personal_home_top_back_button_g:
			finish();
			break;
		case R.id.personal_home_top_title_textView_g:
			// Tapping the pinned title scrolls back to the top only when a tab other than info is
			// showing; the 100 ms delay posts the scroll after the current touch handling.
			if (mCurrentFragmentIndex != 0) {
				mScrollView.postDelayed(new Runnable() {
					@Override
					public void run() {
						// scrollTo：指定滚动到的x，y位置
						mScrollView.scrollTo(0, 0);
					}
				}, 100);
			}
			break;
		case R.id.personal_home_top_title_msg_imageButton_g:
		case R.id.personal_home_top_title_msg_imageButton:
			if (Utils.isLogin(this) && userDto != null) {
				Intent intent = new Intent();
				intent.setClass(PersonalHomeActivity.this, TalkActivity.class);
				
				Bundle mBundle = new Bundle();
				mBundle.putString("targetId", targetUserId);
				mBundle.putString("targetName", userDto.getNickname());
				if(userDto.getPic()!=null){
					mBundle.putString("targetPic", userDto.getPic());
				}
				mBundle.putString("targetSex", userDto.getSex());
				intent.putExtra("message", mBundle);
				
				startActivity(intent);
			}
			break;
		case R.id.background_img:
			if (isLocal) {
				uploadImgType = 2;
				selectPhotoPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
			}
			break;
		case R.id.personal_home_avatar_imageView:
			if (isLocal) {
				uploadImgType = 0;
				selectPhotoPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
			}
			break;
		case R.id.sticky_personal_info:
			// The info tab has no paging, so pull-to-load is off there; topic and post enable it
			// because onLoadMore forwards to them.
			mScrollView.setPullLoadEnable(false);
			// cursorAnimation reads mCurrentFragmentIndex as the starting tab, so it runs before
			// replaceFragment is given the new index.
			cursorAnimation(0);
			replaceFragment(mInfoFragment, 0);
			break;
		case R.id.sticky_personal_topic:
			cursorAnimation(1);
			replaceFragment(mTopicFragment, 1);
			mScrollView.setPullLoadEnable(true);
			break;
		case R.id.sticky_personal_post:
			cursorAnimation(2);
			replaceFragment(mPostFragment, 2);
			mScrollView.setPullLoadEnable(true);
			break;	
		case R.id.personal_home_level_img:
			if (isLocal) {
				Utils.jumpUI(this, LevelRuleActivity.class, false, false);
			}
			break;
		case R.id.personal_home_user_info_edit_btn:
			Utils.jumpUI(this, PersonalInformationActivity.class, false, false);
			break;
		case R.id.personal_home_follow_btn:
			clickFollowBtn();
			break;
		case R.id.personal_home_fans_text:
			if (userDto != null) {
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", targetUserId);
				bundle.putString("targetUserName", userDto.getNickname());
				Utils.jumpUI(this, PersonalFansActivity.class, false, false,
						bundle);
			}
			break;
		case R.id.personal_home_focus_text:
			if (userDto != null) {
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", targetUserId);
				bundle.putString("targetUserName", userDto.getNickname());
				Utils.jumpUI(this, PersonalFocusActivity.class, false, false,
						bundle);
			}
			break;
		case R.id.view_select_photo_camera_button:
			selectPhotoPopupWindow.dismiss();
			// The returned path is kept for the camera result handled in onActivityResult.
			mCameraImagePath = PhotoUtils.takePicture(this);
			break;
		case R.id.view_select_photo_album_button:
			selectPhotoPopupWindow.dismiss();
			PhotoUtils.selectPhoto(this);
			break;
		default:
			break;
		}
	}

	private void initFragment() {
		// The fragments are rebuilt on every refresh; the info fragment gets its own-page flag
		// recomputed here.
		mInfoFragment = new PersonalHomeInfoFragment(targetUserId,targetUserId.equals(applicationEx.getCurrentUser().getServerId()),selectPhotoPopupWindow);
		mTopicFragment = new PersonalHomeTopicFragment(targetUserId,mScrollView);
		mPostFragment = new PersonalHomePostFragment(targetUserId,mScrollView);
	}

	/**
	 * 加载个人主页头部信息
	 */
	public void loadPersonHomeScrollViewData() {
		// Cleared before the request so onResume does not issue it again.
		isRefresh = false;
		applicationEx.getServiceHelper().getMyService().getPersonalInfo(this, applicationEx.getCurrentUser().getServerId(), targetUserId,isLocal,0);
	}

	/**
	 * 初始化个人主页头部信息
	 */
	private void initUserInfo() {
		
		//根据性别 加载默认性别头像和设置性别按钮
		if (userDto.getSex().equals("男")) {
			// Any sex value other than 男 gets the female icon and default avatar.
			personal_home_username_text.setCompoundDrawablesWithIntrinsicBounds(
					0, 0, R.drawable.personal__home_man_icon, 0);
			imageLoader.displayImage(userDto.getPic(),
					personal_home_avatar_imageView, roundManOptions);
		} else {
			personal_home_username_text.setCompoundDrawablesWithIntrinsicBounds(
					0, 0, R.drawable.personal_home_woman_icon, 0);
			imageLoader.displayImage(userDto.getPic(),
					personal_home_avatar_imageView, roundWomanOptions);
		}
		
		// 调用follow按钮 根据关注状态flag,改变按钮点击后状态
		refreshFollowBtnStatus();
		// The message buttons are hidden on one's own page.
		personal_home_top_title_msg_imageButton.setVisibility(isLocal?View.GONE:View.VISIBLE);
		personal_home_top_title_msg_imageButton_g.setVisibility(isLocal?View.GONE:View.VISIBLE);
		imageLoader.displayImage(userDto.getBackgrouppic(), background_img, defaultOptions);
		personal_home_top_title_textView_g.setText(userDto.getNickname());
		personal_home_username_text.setText(userDto.getNickname());
		
		personal_home_user_city_age_text.setText(userDto.getCityname() + " "
				+ userDto.getAge() + "岁");
		
		personal_home_user_info_edit_btn.setVisibility(isLocal?View.VISIBLE:View.GONE);
		personal_home_follow_btn.setVisibility(isLocal? View.GONE:View.VISIBLE);
		personal_home_declaration_text.setText(userDto.getDeclaration());
		personal_home_fans_text.setText(userDto.getFanscount() + " 粉丝");
		personal_home_focus_text.setText(userDto.getFollowcount() + " 关注");
		// The level is resolved by name in the local database to pick its icon from the
		// level_icon_v4 assets folder.
		LevelModel level = applicationEx.getDaoHelper().getMyDao().getLevelByName(userDto.getLevel());
		imageLoader.displayImage("assets://level_icon_v4/"+level.getLevelImage(), personal_home_level_img, defaultOptions);
	}

	/**
	 * 关注按钮状态显示
	 * 关注flag：0 --  未关注 未粉丝 显示关注icon
	 * 			1 --  未关注 是粉丝 显示关注icon
	 * 			2 --  已关注 未粉丝 显示已关注icon
	 * 			3 --  已关注 是粉丝 显示互相关注icon
	 */
	private void refreshFollowBtnStatus() {
		// Flags 0 and 1 share the add-follow icon; a value outside 0 to 3 leaves the button
		// unchanged.
		if (userDto.getFollowFlag() == 0) {
			personal_home_follow_btn.setBackgroundResource(R.drawable.add_follow_btn);
		} else if (userDto.getFollowFlag() == 1) {
			personal_home_follow_btn.setBackgroundResource(R.drawable.add_follow_btn);
		} else if (userDto.getFollowFlag() == 2) {
			personal_home_follow_btn.setBackgroundResource(R.drawable.has_been_follow_btn);
		} else if (userDto.getFollowFlag() == 3) {
			personal_home_follow_btn.setBackgroundResource(R.drawable.mutual_concern_btn);
		} 
	}
	
	/**
	 * 点击关注按钮
	 */
	private void clickFollowBtn() {
		// Only flags 0 to 3 trigger a request; any other value does nothing.
		switch (userDto.getFollowFlag()) {
			case 0:
			case 1:
				focusOn();
				break;
			case 2:
			case 3:
				focusOff();
		}
	}
	
	/**
	 * 执行关注处理
	 */
	private void focusOn() {
		
		// The request is sent only when the loaded profile's own result reports OK.
		if(userDto.getResult().OK()){
			Handler focusOnHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					dismissProgressDialog();
					// Here msg.obj carries the response text and is parsed, whereas the upload
					// handlers below receive a ready Result.
					Result result = Result.parse(msg.obj.toString());
					if (result.OK()) {
						isRefresh = true;
						toast("已关注" + userDto.getNickname());
						// Following keeps the fan bit: 0 becomes 2, 1 becomes 3.
						switch (userDto.getFollowFlag()) {
						case 0:
							userDto.setFollowFlag(2);
							break;
						case 1:
							userDto.setFollowFlag(3);
							break;
						}
						//按钮状态切换
						refreshFollowBtnStatus();
						
					}
				}
			};
			showProgressDialog("正在关注" + userDto.getNickname() + "，请稍候...");
			// The follow request carries the current user's nickname along with the target id.
			applicationEx.getServiceHelper().getMyService().addFollow(focusOnHandler, applicationEx.getCurrentUser().getNickName(),targetUserId);
		}
	}
	
	/**
	 * 执行取消关注处理
	 */
	private void focusOff() {
		if(userDto.getResult().OK()){
			Handler focusOffHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					dismissProgressDialog();
					Result result = Result.parse(msg.obj.toString());
					if (result.OK()) {
						isRefresh = true;
						toast("已取消关注" + userDto.getNickname());
						// Unfollowing keeps the fan bit: 2 becomes 0, 3 becomes 1.
						switch (userDto.getFollowFlag()) {
						case 2:
							userDto.setFollowFlag(0);
							break;
						case 3:
							userDto.setFollowFlag(1);
							break;
						}
						//按钮状态切换
						refreshFollowBtnStatus();
						
					}
				}
			};
			showProgressDialog("正在取消关注" + userDto.getNickname() + "，请稍候...");
			applicationEx.getServiceHelper().getMyService().removeFollow(focusOffHandler,targetUserId);
		}
	}
	/**
	 * 下拉刷新回调方法
	 */
	@Override
	public void onRefresh() {
		// The pull header is released at once; the avatar flip starts 300 ms later.
		mScrollView.refreshComplete();
		personal_home_avatar_relativeLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				Rotate3dAnimation.applyRotation(personal_home_avatar_relativeLayout);
			}
		}, 300);
		// The task does no background work; it runs the UI reset in onPreExecute and starts the
		// profile request from onPostExecute.
		new ContentAsyncTask().execute();
	}

	/**
	 * 上拉加载更多回调方法
	 */
	@Override
	public void onLoadMore() {
		// The info tab (index 0) has no more data to load.
		switch (mCurrentFragmentIndex) {
		case 1:
			mTopicFragment.loadTopicListViewData();
			break;
		case 2:
			mPostFragment.loadPostListViewData();
			break;
		default:
			break;
		}
	}

	@Override
	public void changed(boolean isShow) {
		if (isShow) {
			personal_home_top_layout_v.setVisibility(View.GONE);
			personal_home_top_layout_g.setVisibility(View.VISIBLE);
		} else {
			personal_home_top_layout_v.setVisibility(View.VISIBLE);
			personal_home_top_layout_g.setVisibility(View.GONE);
		}
		// The sticky tab row is shown exactly when the pinned header is.
		sticky_layout.setVisibility(personal_home_top_layout_g.getVisibility());
	}
	
	/**
	 * cursor动画实现方法
	 * @param index
	 */
	private void cursorAnimation(int index) {
		// The tab width is 0 before layout, so it is read on first use and kept once nonzero.
		if (textViewW == 0) {
			textViewW = sticky_personal_info.getWidth();
		}
		
		// Moves from the old tab to the new one, e.g. with 360 px tabs going from tab 0 to tab 2
		// slides 0 to 720. The same Animation object drives both indicators.
		Animation animation = new TranslateAnimation(textViewW * mCurrentFragmentIndex, textViewW * index, 0, 0);
		animation.setFillAfter(true);// True:图片停在动画结束位置
		animation.setDuration(300);
		imageView.startAnimation(animation);
		cursor.startAnimation(animation);
		setTextTitleSelectedColor(index);
		setImageViewWidth(widthPixels);
	}
	
	/**
	 * 设置文字选择字体颜色
	 * @param index
	 */
	private void setTextTitleSelectedColor(int index){
		// Both tab rows must hold exactly three TextView children in tab order.
		for (int i = 0; i < 3; i++) {
			TextView mTextView = (TextView) sticky_linearLayout1.getChildAt(i);
			TextView gTextView = (TextView) sticky_linearLayout1_g.getChildAt(i);
			if (index == i) {
				mTextView.setTextColor(getResources().getColor(R.color.v4_main_color));
				gTextView.setTextColor(getResources().getColor(R.color.v4_main_color));
			} else {
				mTextView.setTextColor(Color.parseColor("#333333"));
				gTextView.setTextColor(Color.parseColor("#333333"));
			}
		}
	}
	
	/**
	 * 设置图片的宽度
	 */
	private void setImageViewWidth(int width) {
		// Layout params are touched only when the width differs from the indicator's current
		// width.
		if(width != imageView.getWidth()){
			LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
			laParams.width = width;
			imageView.setLayoutParams(laParams);
			cursor.getLayoutParams().width = width;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 10 is a gallery pick, 11 a camera shot, 12 a finished crop.
		if (resultCode == Activity.RESULT_OK) {
			String path = null;
			switch (requestCode) {
			case 10:
				if (data != null && data.getData() != null) {
					if (FileUtils.isSdcardExist()) {
						Uri fileUri = data.getData();// 得到文件URI
						String[] proj = { MediaStore.Images.Media.DATA };
						// The DATA column gives the picked image's file path; managedQuery leaves
						// the cursor to the activity.
						Cursor cursor = managedQuery(fileUri,
								proj, null, null,
								null);
						if (cursor != null) {
							String picturePath = null;
							int column_index = cursor
									.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
							if (cursor.getCount() > 0 && cursor.moveToFirst()) {
								picturePath = cursor.getString(column_index);
								if (picturePath != null) {
									Bitmap mBitmap = PhotoUtils.getImageThumbnail(picturePath);
									// The gallery image is shrunk and saved to the SD card before
									// uploadImage, which shrinks and saves it again.
									path = PhotoUtils.savePhotoToSDCard(mBitmap);
									isFromCamera = false;
									uploadImage(path);
								}
							}
						}
					} else {
						showShortToast("SD卡不可用,请检查");
					}
				}
				break;
			case 11:
				if (mCameraImagePath != null) {
					Bitmap mBitmap = PhotoUtils.getImageThumbnail(mCameraImagePath);
					path = PhotoUtils.savePhotoToSDCard(mBitmap);
					// isFromCamera is passed only to the watermark step for album uploads.
					isFromCamera = true;
					uploadImage(path);
				}
				// The camera path is cleared whether or not a picture was saved, so a stale path
				// is never reused.
				mCameraImagePath = null;
				break;
			case 12:// 图片裁剪成功后，上传头像
				path = data.getStringExtra("path");// 裁剪后图片的路径
				if (path != null) {
					uploadUserLogo(path);
				}
				break;
			case 13:
				path = data.getStringExtra("path");// 裁剪后图片的路径
				break;
			}
		}
	}
	
	private void uploadImage(String path) {
		// uploadImgType is public static; this class sets only 0 (avatar, cropped and then
		// uploaded via result 12) and 2 (background). Type 1 adds a watermark and uploads to the
		// album.
		switch (uploadImgType) {
		case 0:
			Bitmap mBitmap = PhotoUtils.getImageThumbnail(path);
			path = PhotoUtils.savePhotoToSDCard(mBitmap);
			PhotoUtils.cropPhoto(this, this, path,false);
			break;
		case 1:
			Bitmap mBitmap2 = PhotoUtils.getImageThumbnail(path);
			mBitmap2 = addWaterToBmp(mBitmap2,isFromCamera);
			path = PhotoUtils.savePhotoToSDCard(mBitmap2);
			updateUserAlbums(path);
			break;
		case 2:	
			Bitmap mBitmap3 = PhotoUtils.getImageThumbnail(path);
			path = PhotoUtils.savePhotoToSDCard(mBitmap3);
			updateUserBackground(path);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 添加水印
	 * 
	 * @param srcBitmap
	 *            原图片
	 * @param isCamera
	 *            是否是照相构成的图片
	 * @return
	 */
	public Bitmap addWaterToBmp(Bitmap srcBitmap, boolean isCamera) {
		int w, h;
		// Wider images are scaled to 640 px keeping the aspect ratio with integer division, e.g.
		// 1280×960 becomes 640×480; narrower ones keep their size.
		if (srcBitmap.getWidth() > 640) {
			w = 640;
			h = srcBitmap.getHeight() * 640 / srcBitmap.getWidth();
		} else {
			w = srcBitmap.getWidth();
			h = srcBitmap.getHeight();
		}
		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 宽度最大640，按比例缩放的新位图
		Canvas canvas = new Canvas(newb);
		Rect dstRect = new Rect(0, 0, w, h);
		canvas.drawBitmap(srcBitmap, null, dstRect, null);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.MONOSPACE);
		InputStream isLogo = ApplicationEx.getInstance().getResources()
				.openRawResource(R.drawable.icon_image_image_tag_logo2);

		Bitmap mLogoBitmap = BitmapFactory.decodeStream(isLogo);
		try {
			isLogo.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The logo's left edge sits 30 dp in from the right edge and its top 10 dp down.
		canvas.drawBitmap(mLogoBitmap, dstRect.right- UIUtils.dip2px(ApplicationEx.getInstance(), 30), UIUtils.dip2px(ApplicationEx.getInstance(), 10), null);

		return newb;
	}
	
	

	/**
	 * 更新用户头像
	 * 
	 * @param protraitPath
	 */
	public void uploadUserLogo(final String protraitPath) {
		final UserModel mUser = applicationEx.getCurrentUser();
		final Handler updateLogoHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissProgressDialog();
				Result result = (Result) msg.obj;
				if (result != null && result.OK()) {
					
					String bigUrl = result.getMsg();
					// The thumbnail URL inserts _140_140 before the last extension, e.g. x/a.jpg
					// becomes x/a_140_140.jpg. Every occurrence of that extension is replaced, and
					// a URL with no dot is left unchanged.
					String[] urlArray = bigUrl.split("\\.");
					if (urlArray.length > 0) {
						String last = urlArray[urlArray.length - 1];
						String smallUrl = bigUrl.replace("." + last, "_140_140." + last);

						mUser.setAvatarUrl(smallUrl);
						applicationEx.getDBService().updateUser(mUser);
						showShortToast("头像上传成功...");
					}
				} else {
					showShortToast("头像上传失败,请重现选择照片上传...");
				}

			}
		};

		File protraitFile = new File(protraitPath);
		// An empty or missing file does nothing: no preview, no dialog, no upload.
		if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
			// 显示截图
			personal_home_avatar_imageView.setImageBitmap(Utils
					.toRoundBitmap(ImageUtils.loadImgThumbnail(protraitPath,
							200, 200)));

			
			// The local path is stored first; the remote thumbnail URL is stored only after a
			// successful upload.
			mUser.setAvatar(protraitPath);// 设置头像 准备上传

			showProgressDialog("正在上传头像，请稍候...");

			new Thread() {
				@Override
				public void run() {
					try {
						Message msg = new Message();
						Result result = applicationEx
								.updateUserLogo(protraitPath);
						msg.obj = result;
						updateLogoHandler.sendMessage(msg);
					} catch (AppException e) {
						e.printStackTrace();
						updateLogoHandler.sendEmptyMessage(0);
					}
				};
			}.start();
		}
	}
	
	/**
	 * 更新用户相册
	 * 
	 * @param protraitPath
	 */
	private void updateUserAlbums(final String protraitPath) {

		final Handler updateAlbumsHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissProgressDialog();
				Result result = (Result) msg.obj;
				if (result != null && result.OK()) {
					// The returned URL is appended to the album list and the info fragment redrawn
					// from userDto.
					userDto.getAlbums().add(result.getMsg());
					mInfoFragment.initUserInfo(userDto);
					toast("照片上传成功...");
				} else {
					toast("照片上传失败,请重现选择照片上传...");
				}

			}
		};
		File protraitFile = new File(protraitPath);
		if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
			showProgressDialog("正在上传照片，请稍候...");

			applicationEx.getCurrentUser().setAvatar(protraitPath);
			new Thread() {
				@Override
				public void run() {
					try {
						Message msg = new Message();
						Result result = applicationEx.updateUserAlbums(protraitPath,"");
						msg.obj = result;
						updateAlbumsHandler.sendMessage(msg);
					} catch (AppException e) {
						e.printStackTrace();
						updateAlbumsHandler.sendEmptyMessage(0);
					}
				};
			}.start();
		}
	}
	/**
	 * 更新用户背景图片
	 * 
	 * @param protraitPath
	 */
	private void updateUserBackground(final String protraitPath) {

		final Handler updateUserBackgroundHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissProgressDialog();
				Result result = (Result) msg.obj;
				if (result != null && result.OK()) {
					// The whole profile is reloaded so the new background URL is shown.
					loadPersonHomeScrollViewData();
					toast("背景图片上传成功...");
				} else {
					toast("背景图片上传失败,请重现选择照片上传...");
				}

			}
		};
		File protraitFile = new File(protraitPath);
		if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
			showProgressDialog("正在上传背景图片，请稍候...");

			applicationEx.getCurrentUser().setBigpic(protraitPath);
			new Thread() {
				@Override
				public void run() {
					try {
						Message msg = new Message();
						Result result = applicationEx.updateUserBackground(protraitPath);
						msg.obj = result;
						updateUserBackgroundHandler.sendMessage(msg);
					} catch (AppException e) {
						e.printStackTrace();
						updateUserBackgroundHandler.sendEmptyMessage(0);
					}
				};
			}.start();
		}
	}

	
	public class ContentAsyncTask extends AsyncTask<Integer, Integer, String> {

		@Override
		protected void onPreExecute() {
			
			initFragment();
			cursorAnimation(0);
			// Set after cursorAnimation(0) so the indicator slides from the previous tab back to
			// the first.
			mCurrentFragmentIndex=0;
			replaceFragment(mInfoFragment, 0 , false);
			mScrollView.setPullLoadEnable(false);
			
			mScrollView.refreshComplete();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Integer... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			loadPersonHomeScrollViewData();
		};
	}

	@Override
	public void onAccessComplete(Result result, VolleyError error, int actionId) {
		try {
			// Code -1001 still carries displayable profile data, but the local user's experience
			// and level are updated only on a plain OK.
			if (result.OK()||result.getRet()==-1001) {
				if (!TextUtils.isEmpty(result.getData())) {
					userDto = UserVO.parse(new JSONObject(result.getData()));
					if (isLocal&&result.getRet()!=-1001) {
						UserModel currentUser = applicationEx.getCurrentUser();
						currentUser.setExperience(userDto.getExp());
						String levelName = userDto.getLevel();
						LevelModel level = applicationEx.getDaoHelper().getMyDao().getLevelByName(levelName);
						// The level found by name is stored locally by its index; the stored index
						// is read back only for logging.
						applicationEx.getDaoHelper().getMyDao().updateLevelByIndex(level.getIndex());
						
						int index = applicationEx.getDaoHelper().getMyDao().getCurrentLevel();
						LogUtil.e("LevelIndex",""+index);
						applicationEx.getDBService().updateUser(
								currentUser);
					}
					initUserInfo();
					mInfoFragment.initUserInfo(userDto);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
