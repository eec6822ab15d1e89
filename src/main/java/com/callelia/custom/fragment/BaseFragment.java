/*
 * Base for the older fragments. onAttach keeps the host activity and the application cast to
 * ApplicationEx, and subclasses supply the root view and the three abstract steps.
 * findViewById(int) searches mView, so it only works once a subclass has assigned mView. The three
 * DisplayImageOptions are built for each fragment instance and are meant to be handed to
 * imageLoader calls.
 */
package com.callelia.custom.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Base of the old fragments: holds the host activity, the application, the root view that
 * onCreateView inflates and the shared image loader; each fragment looks up its views, sets its
 * listeners and loads its data in the three steps below.
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * Null until onAttach runs.
	 */
	protected Activity mActivity;
	protected ApplicationEx applicationEx;
	/**
	 * Until a subclass assigns this, findViewById(int) throws NullPointerException.
	 */
	protected View mView;
	/**
	 * The shared ImageLoader singleton; its configuration has to be initialized before it displays
	 * anything, and this class does not do that.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Placeholders are set for loading and for an empty uri, but not for a failure. Pictures are
	 * cached on disk only. IN_SAMPLE_INT shrinks them by a whole-number factor, and RGB_565 uses 2
	 * bytes a pixel instead of 4, with no alpha.
	 */
	protected DisplayImageOptions senceOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bodysence_avatar_loading)
			.showImageForEmptyUri(R.drawable.bodysence_avatar_loading)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.build();

	/**
	 * The woman and man options differ only in their placeholder drawable. Both cache in memory
	 * and on disk and follow EXIF orientation.
	 */
	protected DisplayImageOptions roundWomanOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.defult_woman)
			.showImageForEmptyUri(R.drawable.defult_woman)
			.showImageOnFail(R.drawable.defult_woman)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.build();

	protected DisplayImageOptions roundManOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.defult_man)
			.showImageForEmptyUri(R.drawable.defult_man)
			.showImageOnFail(R.drawable.defult_man)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.build();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException unless the context is an Activity and its application is an
		// ApplicationEx.
		mActivity = (Activity) context;
		applicationEx = (ApplicationEx) mActivity.getApplication();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The no-argument abstract step, separate from the findViewById(int) lookup below.
	 */
	protected abstract void findViewById();

	/** The view with the id in this fragment's root view. */
	public View findViewById(int id) {
		return mView.findViewById(id);
	}

	protected abstract void setListener();

	protected abstract void init();

	/**
	 * Uses mActivity, so it works only while the fragment is attached.
	 */
	public void showShortToast(String text) {
		Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
	}

	public void showLongToast(String text) {
		Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();
	}
}
