/*
 * Shows a photo whose path comes in the "path" intent extra, lets the user toggle a watermark over
 * it, and on confirm saves the shown image and returns its new path as the activity result.
 * onCreate binds the views, wires the listeners, then runs init, which decodes the source into the
 * bitmap field once. Every redraw goes through addWaterToBmp, which paints that source onto a
 * fresh square canvas and stores the result in tagBitmap. isAddTags records which state is on
 * screen and picks the tag button icon, and tagBitmap is what the confirm button writes to
 * storage.
 */
package com.callelia.fitness.view.imagefactory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.CloseUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;

public class ImageTagsActivity extends BaseActivity{

	private ImageView mImageView;
	private TextView mBtnLeft;
	private TextView mBtnRight;
	private Button mBtnTags;

	private String mPath;

	/**
	 * True while the watermark is shown; init sets it true, so the first display carries the tags
	 * and the first tap on the tag button removes them.
	 */
	private boolean isAddTags = false;

	/**
	 * Static, so it is shared across instances; assigned in init and read by addWaterToBmp, so no
	 * watermark can be drawn before init has run.
	 */
	private static ISlimDao slimDao;

	private Bitmap bitmap;
	/**
	 * The last image composed by addWaterToBmp, replaced on every toggle; the right button saves
	 * exactly this bitmap.
	 */
	private Bitmap tagBitmap;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagefactory_add_tags);
		
		// Order matters: the listeners and init both use the view fields that findViewById
		// assigns.
		findViewById();
		setListener();
		init();
	}

	public void findViewById() {
		mBtnLeft  = (TextView) findViewById(R.id.imagefactory_btn_left);
		mBtnRight = (TextView) findViewById(R.id.imagefactory_btn_right);
		mBtnTags  = (Button)   findViewById(R.id.imagefactory_btn_tags);
		mImageView= (ImageView)findViewById(R.id.imagefactory_layout_iv);
	}

	/**
	 * 设置监听
	 */
	public void setListener(){
		mBtnLeft.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		mBtnRight.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				//保存图片到sd卡
			    mPath = PhotoUtils.savePhotoToSDCard(tagBitmap);
				Intent intent =new Intent();
				intent.putExtra("path", mPath);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		mBtnTags.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				// Flips the watermark state; both branches recompose from the untouched source
				// bitmap, so repeated toggling never stacks marks on earlier ones.
				if(isAddTags){
					isAddTags = false;
					mBtnTags.setBackgroundResource(R.drawable.icon_image_add_tag);
					tagBitmap =null;
					tagBitmap = addWaterToBmp(bitmap, false);
					mImageView.setBackground(null);
					mImageView.setImageBitmap(tagBitmap);
				} else{
					isAddTags = true;
					mBtnTags.setBackgroundResource(R.drawable.icon_image_no_tag);
					tagBitmap = addWaterToBmp(bitmap, true);
					mImageView.setBackground(null);
					mImageView.setImageBitmap(tagBitmap);
				}
			}
		});
	}

	@Override
	public void onResume() { // 统计页面
		super.onResume();
		MobclickAgent.onPageStart("po照添加水印");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() { // 统计页面
		super.onPause();
		MobclickAgent.onPageEnd("po照添加水印");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// 返回
		finish();
	}

	@SuppressWarnings("deprecation")
	private void init(){
		slimDao = applicationEx.getDaoHelper().getSlimDao();
		mPath = getIntent().getStringExtra("path");
		// Decodes the source at a target of half the screen size in each dimension; addWaterToBmp
		// later stretches it to a full-width square.
		bitmap = PhotoUtils.createBitmap(mPath, mScreenWidth/2, mScreenHeight/2);
		isAddTags = true;
		mBtnTags.setBackgroundResource(R.drawable.icon_image_no_tag);
		tagBitmap = addWaterToBmp(bitmap, true);
		// setBackground exists only from API 16, so older devices fall back to the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT>Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			mImageView.setBackground(null);
		}else {
			mImageView.setBackgroundDrawable(null);
		}

		mImageView.setImageBitmap(tagBitmap);
	}

	/**
	 * 添加水印
	 * @param srcBitmap 原图
	 * @param isAddWater 是否添加水印
	 * @return 压缩后的位图
	 */
	public Bitmap addWaterToBmp(Bitmap srcBitmap,boolean isAddWater) {
		int w = mScreenWidth;
		int h = mScreenWidth;
		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个以屏幕宽度为边长的正方形位图
		Canvas c = new Canvas(newb);
		Rect dstRect = new Rect(0, 0, w, h);
		// A null source rect maps the whole bitmap onto dstRect, so a non-square photo is
		// stretched to fill the square rather than cropped.
		c.drawBitmap(srcBitmap, null, dstRect, null);
		if (isAddWater) {
			String tagDayText = String.valueOf(ApplicationEx.CurrentSchemaStageStartDay);
			// Falls back to stage 1 when there is no current stage; a code outside 1 to 6 matches
			// no case and keeps the stage 1 drawable.
			int stageCode = 1;
			int stageTag = R.drawable.icon_image_tag_stage1;
			if(slimDao.getCurrentUserSchemaStage()!= null){
				stageCode = slimDao.getCurrentUserSchemaStage().getStageCode();
			}

			switch (stageCode) {
			case 1:
				stageTag = R.drawable.icon_image_tag_stage1;
				break;
			case 2:
				stageTag = R.drawable.icon_image_tag_stage2;
				break;
			case 3:
				stageTag = R.drawable.icon_image_tag_stage3;
				break;
			case 4:
				stageTag = R.drawable.icon_image_tag_stage4;
				break;
			case 5:
				stageTag = R.drawable.icon_image_tag_stage5;
				break;
			case 6:
				stageTag = R.drawable.icon_image_tag_stage6;
				break;
			}
			Paint mPaintText = new Paint();
			mPaintText.setAntiAlias(true);
			mPaintText.setColor(Color.WHITE);
			mPaintText.setTypeface(Typeface.MONOSPACE);
			mPaintText.setTextSize(UIUtils.dip2px(ApplicationEx.getInstance(), 26));
			// Every watermark piece is placed relative to textH, 130 dp above the bottom edge, and
			// each x of the form w - (w - n) is just n from the left. For example, at 3 px per dp
			// on a 1080 square, textH = 1080 - 390 = 690, so the day text baseline is at 690 + 210
			// = 900 and it starts 60 px from the left.
			int textH = h - UIUtils.dip2px(ApplicationEx.getInstance(), 130);
			c.drawText(tagDayText, w - (w-UIUtils.dip2px(ApplicationEx.getInstance(), 20)),UIUtils.dip2px(ApplicationEx.getInstance(), 70)+textH , mPaintText);

			InputStream isSun = ApplicationEx.getInstance().getResources().openRawResource(R.drawable.icon_imag_tag_sun);
			Bitmap mSunBitmap = BitmapFactory.decodeStream(isSun);
			c.drawBitmap(mSunBitmap, w - (w-UIUtils.dip2px(ApplicationEx.getInstance(), 40)), UIUtils.dip2px(ApplicationEx.getInstance(), 50)+textH, null);

			InputStream isStageTag = ApplicationEx.getInstance().getResources().openRawResource(stageTag);
			Bitmap mLeftBitmap = BitmapFactory.decodeStream(isStageTag);
			// Both streams are closed once decoded, since only the decoded bitmaps are used
			// afterwards.
			CloseUtils.closeIOQuietly(isSun, isStageTag);
			c.drawBitmap(mLeftBitmap, w - (w-UIUtils.dip2px(ApplicationEx.getInstance(), 10)), UIUtils.dip2px(ApplicationEx.getInstance(), 80)+textH, mPaintText);


		}
		// The logo is drawn in both states, 40 dp in from the right edge and 20 dp from the top,
		// so removing the watermark still leaves the logo.
		InputStream isLogo = ApplicationEx.getInstance().getResources().openRawResource(R.drawable.icon_image_image_tag_logo);
		Bitmap mLogoBitmap = BitmapFactory.decodeStream(isLogo);
		CloseUtils.closeIOQuietly(isLogo);
		c.drawBitmap(mLogoBitmap, w - UIUtils.dip2px(ApplicationEx.getInstance(), 40), UIUtils.dip2px(ApplicationEx.getInstance(), 20), null);

		// Returns what PhotoUtils.compressImage makes of the square bitmap, not newb itself.
		return PhotoUtils.compressImage(newb);
	}

}
