package com.callelia.fitness.view.imagefactory;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.PhotoUtils;

/**
 * Shows the picture named by the "path" intent extra. The left button toggles isAddTags.
 */
public class ImageEditActivity extends BaseActivity {

	private TextView mBtnLeft;
	private TextView mBtnRight;
	private ImageView mImageView;

	private Bitmap bitmap;
	private Bitmap tagBitmap;
	private String mPath;
	/**
	 * Static, so it is shared by all instances and reassigned on each init.
	 */
	private static ISlimDao slimDao;

	private boolean isAddTags = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagefactory_add_tags);

		// Order matters: the listeners and init use the views looked up here.
		findViewById();
		setListener();

		init();
	}

	// 加载控件
	public void findViewById() {
		mBtnLeft = (TextView) findViewById(R.id.imagefactory_btn_left);
		mBtnRight = (TextView) findViewById(R.id.imagefactory_btn_right);
		mImageView = (ImageView) findViewById(R.id.imagefactory_layout_iv);
	}

	// 设置控件监听
	public void setListener() {

		mBtnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both branches clear the background before setting the image bitmap.
				if (isAddTags) {
					isAddTags = false;
					tagBitmap = null;
					CompatibleUtils.setBackgroundNull(mImageView);
					mImageView.setImageBitmap(tagBitmap);
				} else {
					isAddTags = true;
					tagBitmap = bitmap;
					CompatibleUtils.setBackgroundNull(mImageView);
					mImageView.setImageBitmap(tagBitmap);
				}
			}
		});

		mBtnRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void init() {
		slimDao = applicationEx.getDaoHelper().getSlimDao();
		mPath = getIntent().getStringExtra("path");

		// Passes half the screen size, e.g. 540 and 960 on a 1080x1920 screen.
		bitmap = PhotoUtils.createBitmap(mPath, mScreenWidth / 2, mScreenHeight / 2);
		tagBitmap = bitmap;

		// Starts in the add-tags state, so the first left-button press takes the clearing branch.
		isAddTags = true;
		CompatibleUtils.setBackgroundNull(mImageView);
		mImageView.setImageBitmap(tagBitmap);

	}
}
