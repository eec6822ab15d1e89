/*
 * Feeds a list view with one row per coach, showing the coach's background picture, name,
 * completed lesson count, price, shown price and star rating. Tapping a row opens
 * CoachDetailHomeActivity for that coach. The screen width is read once in the constructor and
 * used in getView to size every picture. Pictures load through the ImageLoader the caller
 * supplies, with the options held here, and rows are recycled through a ViewHolder stored as each
 * view's tag.
 */
package com.callelia.fitness.ui.find.coach.subscribe.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.callelia.fitness.R;
import com.callelia.fitness.ui.find.coach.subscribe.CoachDetailHomeActivity;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachVO;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.RoundedImageView;

import java.util.ArrayList;

public class CoachListAdapter extends BaseAdapter {

	private ArrayList<CoachVO> coachList = new ArrayList<CoachVO>();
	private LayoutInflater inflater;
	private Activity activity;
	private ImageLoader mImageLoader; 
	/**
	 * Pictures show banner_ic_empty while loading and when the URL is empty. They decode as
	 * RGB_565, are cached on disk but not in memory, and are subsampled by an integer factor.
	 */
	protected DisplayImageOptions bannerloadOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.banner_ic_empty).showImageForEmptyUri(R.drawable.banner_ic_empty)
			.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.cacheInMemory(false).build();
	
	private int width;

	public CoachListAdapter(Activity activity, ArrayList<CoachVO> coachList, ImageLoader mImageLoader) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.mImageLoader=mImageLoader;
		// The caller's list is kept by reference and replaces the empty one made at the field, so
		// later changes to it appear after notifyDataSetChanged.
		this.coachList = coachList;
		
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		this.width = metric.widthPixels;
	}

	@Override
	public int getCount() {
		return coachList.size();
	}

	@Override
	public Object getItem(int position) {
		return coachList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_coach_list_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.itemLayout=(LinearLayout) convertView.findViewById(R.id.coach_item_layout);
		holder.iconImg = (RoundedImageView) convertView.findViewById(R.id.coach_item_user_icon);
		holder.nameTv=(TextView) convertView.findViewById(R.id.coach_name);
		holder.serviceTimesTv=(TextView) convertView.findViewById(R.id.coach_service_times);
		holder.priceTx=(TextView) convertView.findViewById(R.id.coach_price);
		holder.ratingBar=(RatingBar) convertView.findViewById(R.id.ratingbar);
		holder.lastPriceTv=(TextView) convertView.findViewById(R.id.coach_last_price);
		
		TouchedAnimationUtil.addTouchDrak(holder.itemLayout, true);

		final CoachVO coachVO=coachList.get(position);
		
		// The picture is half the screen wide less 20dp, at a 750:420 ratio. For width 1080 and
		// dip2px returning 60, imgWidth is 540 - 60 = 480 and imgHeight is 480*420/750 = 268 after
		// integer division. Only the height is written to the layout params.
		int imgWidth=width/2-UIUtils.dip2px(activity, 20);
		int imgHeight=imgWidth*420/750;
		holder.iconImg.getLayoutParams().height=imgHeight;
		
		mImageLoader.displayImage(coachVO.getBackGroundPic(), holder.iconImg, bannerloadOptions);
		// Concatenating with an empty string turns a null name into the text "null" rather than
		// passing null to setText.
		holder.nameTv.setText(""+coachVO.getCoachName());
		holder.serviceTimesTv.setText("完成授课"+coachVO.getServiceNum()+"次");
		holder.priceTx.setText("￥"+coachVO.getPrice());
		holder.lastPriceTv.setText("￥"+coachVO.getShowPrice());
		float level=(float) coachVO.getStar();
		holder.ratingBar.setRating(level);
		
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// coachVO is final, so the listener captures this row's coach, and each rebinding
				// of a recycled row replaces the previous listener.
				bundle.putString("coachId", coachVO.getCoachId());
				Utils.jumpUI(activity, CoachDetailHomeActivity.class, false, false, bundle);
			}
		});
		
		return convertView;
	}

	private static class ViewHolder {
		private RoundedImageView iconImg;
		private TextView nameTv,serviceTimesTv,priceTx,lastPriceTv;
		private RatingBar ratingBar;
		private LinearLayout itemLayout;
	}
}
