/*
 * Lets the current user set a nickname, avatar and city and submit them to the server. The avatar
 * button hides the keyboard and opens a photo popup. The camera or album result is passed to
 * PhotoUtils.cropPhoto, and the crop result is uploaded on a worker thread whose Handler records
 * the returned URL on the user. The city row opens a selector whose Province result is written
 * onto the same user object. Save validates the nickname, sends a JSON profile through
 * applicationEx and, on an OK reply, stores the user in the local database and closes the page.
 */
package com.callelia.fitness;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.api.AppException;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Province;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.SelectPhotoPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善用户信息页
 */
public class FillUserInfoActivity extends BaseActivity implements OnClickListener {
	
    /**
     * onActivityResult dispatches on these values; the city selector uses the literal 20 instead
     * of a constant.
     */
    private final int INTENT_REQUEST_CODE_ALBUM = 10;//表示请求相册
    private final int INTENT_REQUEST_CODE_CAMERA = 11;//表示请求相机
    private final int INTENT_REQUEST_CODE_CROP = 12;//表示请求图像裁剪
    private final int INTENT_REQUEST_CODE_COMTACT = 13;
	
	private Button fill_userinfo_back;
	private TextView fill_userinfo_save;
	private ImageView fill_userinfo_icon_image;
	private Button fill_userinfo_icon_button;
	private EditText fill_userinfo_nickname;
	private LinearLayout fill_userinfo_city_layout;
	private TextView fill_userinfo_city_text;
	
	private SelectPhotoPopupWindow selectPhotoPopupWindow;//选择图片窗口
	
	private ProgressDialog pd;
	
	/**
	 * Set when the camera is launched from the popup, read and then always reset to null in the
	 * camera branch of onActivityResult.
	 */
	private String mCameraImagePath; //点击添加图片是拍照以后获取临时图片路径
	
	/**
	 * Taken once in onCreate and changed in place by the avatar, city and save flows; it reaches
	 * the database only after a successful upload or save.
	 */
	private UserModel user;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_user_info);
		
		// Must come before initView, which reads the user's gender and avatar URL.
		user = applicationEx.getCurrentUser();
		
		this.initView();
		
		this.registListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("完善个人资料页-昵称头像");
	    MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("完善个人资料页-昵称头像");
	    MobclickAgent.onPause(this);
	}
	
	/**
	 * 初始化组件
	 */
	private void initView(){
		this.fill_userinfo_back = (Button)this.findViewById(R.id.fill_userinfo_back);
		this.fill_userinfo_save = (TextView)this.findViewById(R.id.fill_userinfo_save);
		this.fill_userinfo_icon_image = (ImageView)this.findViewById(R.id.fill_userinfo_icon_image);
		
		// Only the exact string "女" selects the woman placeholder options; any other gender value
		// gets the man options.
		if(user.getGender().equals("女")){
			this.imageLoader.displayImage(user.getAvatarUrl(),this.fill_userinfo_icon_image,roundWomanOptions);
		}else{
			this.imageLoader.displayImage(user.getAvatarUrl(),this.fill_userinfo_icon_image,roundManOptions);
		}
		
		this.fill_userinfo_icon_button = (Button)this.findViewById(R.id.fill_userinfo_icon_button);
		
		this.fill_userinfo_nickname = (EditText)this.findViewById(R.id.fill_userinfo_nickname);
		this.fill_userinfo_city_layout = (LinearLayout)this.findViewById(R.id.fill_userinfo_city_layout);
		this.fill_userinfo_city_text = (TextView)this.findViewById(R.id.fill_userinfo_city_text);
	}
	
	/**
	 * 注册单击事件
	 */
	private void registListener(){
		this.fill_userinfo_back.setOnClickListener(this);
		this.fill_userinfo_save.setOnClickListener(this);
		this.fill_userinfo_icon_button.setOnClickListener(this);
		this.fill_userinfo_city_layout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			case R.id.fill_userinfo_back:{
				this.finish();
				break;
			}
			case R.id.fill_userinfo_save:{
				// An empty nickname or the literal "游客" shows a tip next to the field and nothing
				// is submitted.
				if(StringUtils.isEmpty(this.fill_userinfo_nickname.getText().toString())){
					UIUtils.showActionTip(this, this.fill_userinfo_nickname, "输入您的昵称!");
					
				}else if("游客".equals(this.fill_userinfo_nickname.getText().toString())){
					UIUtils.showActionTip(this, this.fill_userinfo_nickname, "不能使用游客作为昵称!");
					
				}else {
					this.saveUserInfo();
				}
				break;
			}
			case R.id.fill_userinfo_icon_button:{
				try {
					// getCurrentFocus can return null when no view has focus, so the
					// RuntimeException is caught and the popup still opens.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
			        imm.hideSoftInputFromWindow (getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				
				//弹出选择照片窗口。
				selectPhotoPopupWindow = new SelectPhotoPopupWindow(FillUserInfoActivity.this, onPhotoClick);
		        // The popup is anchored to the root layout so it appears at the bottom centre of
		        // the screen.
		        selectPhotoPopupWindow.showAtLocation((View) FillUserInfoActivity.this.findViewById(R.id.fill_userinfo_root_layout), Gravity.BOTTOM
		                | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			}
			case R.id.fill_userinfo_city_layout:{
				Intent mIntent = new Intent(this, CitySelectorActivity.class);
                startActivityForResult(mIntent, 20);
				break;
			}
		}
	}
	
	//处理各页面返回的结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		switch (requestCode) {
		    case INTENT_REQUEST_CODE_ALBUM:{//访问相册完成回调
		    	// Cancelled picks, missing data or an unavailable SD card end here without
		    	// cropping.
		    	if (data == null || resultCode!=Activity.RESULT_OK) return;
	            if (data.getData() == null) return;
	            if (!FileUtils.isSdcardExist()) {
	                toast("SD卡不可用,请检查");
	                return;
	            }
	            
	            Uri uri = data.getData();
	            // Resolves the picked Uri to a file path through the DATA column, and only the
	            // first row's path is sent to cropping.
	            String[] proj = { MediaStore.Images.Media.DATA };
	            Cursor cursor = managedQuery(uri, proj,
	                    null, null, null);
	            if(cursor==null) return;
	            int column_index = cursor
	                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
	                String path = cursor.getString(column_index);
	                PhotoUtils.cropPhoto(FillUserInfoActivity.this, FillUserInfoActivity.this, path);
	            }
	            break;
		    }
			case INTENT_REQUEST_CODE_CAMERA:{//访问相机完成回调
				// The photo is compressed against the screen width and saved to the SD card, and
				// that saved copy is cropped rather than the raw capture.
				if ( resultCode==Activity.RESULT_OK ){
		            if ( mCameraImagePath != null ){
		                mCameraImagePath = PhotoUtils.savePhotoToSDCard( PhotoUtils.CompressionPhoto(
                                mScreenWidth, mCameraImagePath, 1));
		                PhotoUtils.cropPhoto(FillUserInfoActivity.this, FillUserInfoActivity.this, mCameraImagePath);
		            }
		        }
				// Cleared on every outcome so a later camera result can't reuse a stale path.
				mCameraImagePath = null;
		        break;
		    }
		    case INTENT_REQUEST_CODE_CROP:{//访问图像裁剪完成回调
		    	// The cropper returns the cropped file path in the "path" extra, which is then
		    	// uploaded as the new avatar.
		    	if ( resultCode==Activity.RESULT_OK ){
		    		String path = data.getStringExtra("path");
		    		if(path != null){
		    			LogUtil.i("FillUserInfoActivity ", "INTENT_REQUEST_CODE_CROP====>"+path);
		    			uploadUserLogo(path);
		    		}
		        }
		        break;
		    }
		    case INTENT_REQUEST_CODE_COMTACT:{
		    	if (resultCode == Activity.RESULT_OK) {
		    		data.getStringExtra("path");
                }

		    	break;
		    }
		    case 20:{
		    	// Only null data is checked here, not the result code; the province names are
		    	// shown and stored, and the city is sent to the server only when the user saves.
		    	if(data != null){
		    		Province province = (Province)data.getSerializableExtra("city");
		    		fill_userinfo_city_text.setText(province.getNames());
		    		user.setCity(province.getNames());
			    	user.setCityId(province.getNames());
		    	}
		    	
		    	break;
		    }
		}
	}
	
	//上传用户头像
	private void uploadUserLogo(final String protraitPath) {
		// Created on the calling UI thread, so handleMessage runs there and may touch views and
		// the dialog.
		final Handler 	updateLogoHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				FillUserInfoActivity.this.pd.dismiss();
				
				Result result = (Result)msg.obj;
				if(result != null && result.OK()){
					String bigUrl = result.getMsg();
					// The server message holds the full-size avatar URL; for "x.y.gif" the split
					// gives ["x","y","gif"], so the suffix is "gif".
					String[] urlArray = bigUrl.split("\\."); //把cuai.text.gif分割出来。
					if(urlArray.length > 0){
						//cuai.text.gif: cuai.text、gif 
						String suffix = urlArray[urlArray.length - 1];// 获取后缀 gif
						// For "pic.gif" this yields "pic_140_140.gif"; a URL with no dot splits to
						// one element, so the replace finds nothing and the URL stays unchanged.
						String smallUrl = bigUrl.replace("."+suffix,"_140_140."+suffix);
						
						user.setAvatarUrl(smallUrl);
						applicationEx.getDBService().updateUser(user); //更新用户信息
						FillUserInfoActivity.this.toast("照片上传成功...");
					}
				}else{
					// Also reached when the worker thread sends an empty message after an
					// AppException, because msg.obj is then null.
					FillUserInfoActivity.this.toast("照片上传失败,请重现选择照片上传...");
				}
			}
		};
		
		File protraitFile = new File(protraitPath);
		// Nothing is uploaded and no dialog is shown when the path is empty or the file is absent.
		if (StringUtils.isEmpty(protraitPath) || !protraitFile.exists())
			return;
		
		// The rounded 200x200 preview and the local avatar path are set before the upload starts,
		// so the preview stays even if the upload fails.
		this.fill_userinfo_icon_image.setImageBitmap(Utils.toRoundBitmap(ImageUtils.getImageThumbnail(protraitPath, 200, 200)));
		user.setAvatar(protraitPath);
		
		this.pd = Utils.customProgressDialog(FillUserInfoActivity.this, "正在上传照片，请稍候...");
		// The network call runs off the UI thread, and both outcomes are posted to
		// updateLogoHandler so the dialog is dismissed either way.
		new Thread() {
			public void run() {
				try {
					Message msg = new Message();
					Result result = applicationEx.updateUserLogo(protraitPath);
					msg.obj = result;
					updateLogoHandler.sendMessage(msg);
				} catch (AppException e) {
					e.printStackTrace();
					updateLogoHandler.sendEmptyMessage(0);
				}
			};
		}.start();
	}
	
	private void saveUserInfo(){
		String nickName = this.fill_userinfo_nickname.getText().toString().toString();
		// Blank characters are removed from the nickname before it is stored and sent.
		user.setNickName(StringUtils.replaceBlank(nickName));
		
		this.pd = Utils.customProgressDialog(FillUserInfoActivity.this, "正在提交数据，请稍后...");
		// Dismisses the dialog if it is still showing and parses the reply text as a Result; on a
		// non-OK reply the page stays open with no message.
		Handler handler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				
				Result result=Result.parse(msg.obj.toString());
				if (result.OK()) {
					LogUtil.i("FillUserInfoActivity","saveUserInfo---->"+user.getAvatarUrl());
					applicationEx.getDBService().updateUser(user);
					FillUserInfoActivity.this.toast("提交成功");
					FillUserInfoActivity.this.finish();
				}
			}
		};
		
		JSONObject paramObject = new JSONObject();
		try {
			paramObject.put("nickname", user.getNickName());
			paramObject.put("city", user.getCity());
			// The product field is fixed to "fit", and the birthday is sent as yyyy-MM-dd.
			paramObject.put("product", "fit");
			paramObject.put("sex", user.getGender());
			paramObject.put("age", user.getAge());
			paramObject.put("birthdays", DateUtils.formatDate(user.getBirthday(), "yyyy-MM-dd"));
			paramObject.put("height", user.getHeight());
			paramObject.put("weight", user.getCurrentWeight());

		} catch (JSONException e) {
			// A JSON failure is only printed, so the request is still sent with the fields added
			// before it.
			e.printStackTrace();
		}
		// The handler above receives the server reply; the user is written to the database only
		// after that reply is OK.
		applicationEx.setPersonalInfo(this,handler, paramObject);
	}
	
	private OnClickListener onPhotoClick = new OnClickListener() {

		//处理图片选择窗口
		@Override
		public void onClick(View v) {
			// The popup is dismissed before the chosen action runs; the camera path is kept for
			// the camera branch of onActivityResult, while the album choice only launches the
			// picker.
			selectPhotoPopupWindow.dismiss();
	        switch (v.getId()) {
	            case R.id.view_select_photo_camera_button: {
	            	mCameraImagePath = PhotoUtils.takePicture(FillUserInfoActivity.this);
	            	break;
	            }
	            case R.id.view_select_photo_album_button: {
	            	PhotoUtils.selectPhoto(FillUserInfoActivity.this);
	                break;
	            }
	        }
		}
	};
}
