/*
 * Feeds a grid of photo URLs into square cells sized four across and loads each through a shared
 * ImageLoader. When the viewed user id matches the current user, the grid always has four cells,
 * padded past the end of the list. Otherwise it has one cell per URL. setData swaps the list and
 * refreshes the grid.
 */
package com.callelia.fitness.ui.my.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;

/**
 * Description：相册Grid adapter
 * 
 */
public class PersonalHomeAlbumAdapter extends BaseAdapter {

	/**
	 * Cell images are decoded as RGB_565 and cached both in memory and on disk.
	 */
	public DisplayImageOptions senceOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bodysence_avatar_loading)
			.showImageForEmptyUri(R.drawable.icon_po_photo_add)
			.showImageOnFail(R.drawable.bodysence_avatar_loading)
			.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true).build();

	public ArrayList<String> data;
	private LayoutInflater mInflater = null;
	protected ImageLoader imageLoader;
	private Context ctx;
	private int width;
	/**
	 * True when the grid belongs to the current user.
	 */
	boolean isLocal;

	public PersonalHomeAlbumAdapter(Context ctx, ArrayList<String> data,
			ImageLoader imageLoader, String userId) {
		this.ctx = ctx;
		this.data = data;
		mInflater = LayoutInflater.from(this.ctx);
		this.imageLoader = imageLoader;
		// The screen width minus the grid's blank space, split four ways. For example, 1080 px
		// less 40 px gives 260 px cells.
		width = (int) (ApplicationEx.getInstance().getWidthPixels() - ctx
				.getResources().getDimension(R.dimen.personalhome_photo_gridview_blank_size)) / 4;
		UserModel user = ApplicationEx.getInstance().getCurrentUser();
		isLocal = user.getServerId().equals(userId);
	}

	public void setData(ArrayList<String> data) {
		// A null list becomes an empty one, so getCount and getItem can call size().
		if (data == null) {
			this.data = new ArrayList<String>();
		} else {
			this.data = data;
		}
		notifyDataSetChanged();
	}

	public ArrayList<String> getData() {
		return data;
	}

	@Override
	public int getCount() {
		// The owner's grid is fixed at four cells, so any URLs past the fourth are not shown.
		return isLocal ? 4 : data.size();
	}

	@Override
	public String getItem(int position) {
		// Positions past the end of the list return an empty string rather than throwing, which
		// the owner's four padded cells rely on.
		return position < data.size() ? data.get(position) : "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.adapter_personal_home_album_grid_item, null);
			holder.mPhotoImageView = (ImageView) convertView
					.findViewById(R.id.personal_home_photo_imageView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Makes each cell square at the computed width, applied again on every bind.
		holder.mPhotoImageView.getLayoutParams().width = width;
		holder.mPhotoImageView.getLayoutParams().height = width;
		imageLoader.displayImage(getItem(position), holder.mPhotoImageView,
				senceOptions);
		return convertView;
	}

	private class ViewHolder {
		private ImageView mPhotoImageView;
	}
}
