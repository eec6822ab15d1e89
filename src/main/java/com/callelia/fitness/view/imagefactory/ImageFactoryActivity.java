/*
 * Lets the user crop or filter a picture and returns the saved file's path. The Intent extras give
 * the file ("path") and the starting step ("type", crop or fliter). mIndex tracks the active
 * flipper page, 0 for crop and 1 for filter, and initImageFactory creates each page's helper the
 * first time that page is used. The right button saves the current page's bitmap, the rotate
 * button turns it, and back either cancels or returns from filter to crop. Results come back as
 * RESULT_OK with a "path" extra, either directly or after the tags screen.
 */
package com.callelia.fitness.view.imagefactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.umeng.analytics.MobclickAgent;

public class ImageFactoryActivity extends BaseActivity {
	
	public static final String CROP    = "crop";
	
	public static final String FLITER  = "fliter";
	
	public static final String TYPE    = "type";
	
	/**
	 * Request code for the tags screen, matched in onActivityResult.
	 */
	private static final int TAGS_CODE=100;

	private ViewFlipper mVfFlipper;

	private TextView mBtnLeft;

	private TextView mBtnRight;

	private Button mBtnRoate;

	private ImageFactoryCrop mImageFactoryCrop;

	private ImageFactoryFliter mImageFactoryFliter;

	/**
	 * 0 for the crop page, 1 for the filter page; it decides the button labels, which helper
	 * rotates and which bitmap is saved.
	 */
	private int mIndex = 0;

	private String mPath;

	/**
	 * Path given to the filter helper and, after saving, the path returned.
	 */
	private String mNewPath;

	private String mType;
	
	private String isTags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagefactory);
		initViews();
		initEvents();
	}

    public void initViews() {
		mVfFlipper = (ViewFlipper) findViewById(R.id.imagefactory_vf_viewflipper);
		mBtnLeft = (TextView) findViewById(R.id.imagefactory_btn_left);
		mBtnRight = (TextView) findViewById(R.id.imagefactory_btn_right);
		mBtnRoate = (Button) findViewById(R.id.imagefactory_btn_roate);
	}

    public void initEvents() {
    	
    	
		// The left button cancels on either page.
		mBtnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});

		mBtnRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The crop step saves its square, the filter step its whole picture. With no
				// "isTags" extra, the saved picture is returned at once. Otherwise the tags
				// screen opens and its path is passed back from onActivityResult.
				if(StringUtils.isEmpty(getIntent().getStringExtra("isTags"))){
				mNewPath = PhotoUtils.savePhotoToSDCard(mIndex == 0 ? mImageFactoryCrop.cropAndSave() : mImageFactoryFliter.getBitmap());
				
				Intent intent = new Intent();
				intent.putExtra("path", mNewPath);
				setResult(RESULT_OK, intent);
				finish();
				}else{					
					mNewPath = PhotoUtils.savePhotoToSDCard(mIndex == 0 ? mImageFactoryCrop.cropAndSave() : mImageFactoryFliter.getBitmap());
					Intent intent = new Intent(ImageFactoryActivity.this, ImageTagsActivity.class);
					intent.putExtra("path", mNewPath);
					startActivityForResult(intent, TAGS_CODE);
				}
			}
		});

		mBtnRoate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Rotates only the helper of the visible page; a helper that was never created is
				// skipped.
				switch (mIndex) {
				case 0:
					if (mImageFactoryCrop != null) {
						mImageFactoryCrop.Rotate();
					}
					break;

				case 1:
					if (mImageFactoryFliter != null) {
						mImageFactoryFliter.Rotate();
					}
					break;

				default:
					break;
				}
			}
		});
		TouchedAnimationUtil.addTouchDrak(mBtnRoate, true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// init runs on every resume, so the extras are read again and the current page's helper
		// reloads its picture each time the screen comes back.
		init();
		// Page tracking is started in onResume and ended in onPause, so the two calls stay paired.
		MobclickAgent.onPageStart("图片裁剪页");
		MobclickAgent.onResume(this);			
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("图片裁剪页");
		MobclickAgent.onPause(this);
	}

    @Override
    public void onBackPressed() {
		// On the crop page, back cancels. On the filter page it cancels only when the screen was
		// opened for filtering; otherwise it returns to the crop page.
		if(mIndex==0){
			setResult(RESULT_CANCELED);
			finish();
		}else{
			
			if(FLITER.equals(mType)){
				setResult(RESULT_CANCELED);
				finish();
			}else{
				mIndex = 0;
				initImageFactory();
				// Sets push-right animations before flipping back to the crop page.
				mVfFlipper.setInAnimation(ImageFactoryActivity.this,
						R.anim.push_right_in);
				mVfFlipper.setOutAnimation(ImageFactoryActivity.this,
						R.anim.push_right_out);
				mVfFlipper.showPrevious();
			}
			
		}
	}

	/**
	 * 初始化资源
	 */
	private void init() {
		mPath = getIntent().getStringExtra("path");
		mType = getIntent().getStringExtra(TYPE);
		// Copies the path, so a missing "path" extra throws here.
		mNewPath = new String(mPath);

		if(CROP.equals(mType)){
			mIndex = 0;
		}else if(FLITER.equals(mType)){
			mIndex = 1;
			// With two pages, showPrevious from page 0 wraps round to the filter page at index 1.
			mVfFlipper.showPrevious();
		}

		initImageFactory();
	}

	/**
	 * 初始化操作类
	 */
	private void initImageFactory() {
		switch (mIndex) {
		case 0:
			// Each helper is built once and bound to flipper child 0 or 1; later calls only
			// initialise it again.
			if (mImageFactoryCrop == null) {
				mImageFactoryCrop = new ImageFactoryCrop(this,
						mVfFlipper.getChildAt(0));
			}
			// The crop helper gets the source path and the screen size kept by the base activity.
			mImageFactoryCrop.init(mPath, mScreenWidth, mScreenHeight);
			mBtnLeft.setText("取消");
			mBtnRight.setText("选取");
			break;

		case 1:
			if (mImageFactoryFliter == null) {
				mImageFactoryFliter = new ImageFactoryFliter(this,
						mVfFlipper.getChildAt(1));
			}
			mImageFactoryFliter
					.init(mNewPath);
			mBtnLeft.setText("取消");
			mBtnRight.setText("完成");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TAGS_CODE:
			// If the tags screen returns no data, this screen stays open; otherwise its path is
			// passed on as this screen's result.
			if(data!=null){
				String mNewPath=data.getStringExtra("path");
				Intent intent = new Intent();
				intent.putExtra("path", mNewPath);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;

		default:
			break;
		}
		
	}
}
