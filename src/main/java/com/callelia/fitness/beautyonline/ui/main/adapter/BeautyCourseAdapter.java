/*
 * Feeds a list of BeautyCourseVO items into a list view, one row per item, using the item layout
 * resource passed to the constructor. getView reuses a recycled row when it already carries a
 * ViewHolder tag, and otherwise inflates a new row and binds its child views with ButterKnife. It
 * then fills the row with the course image, name, remark and a purchase count label. The list is
 * stored as given, not copied.
 */
package com.callelia.fitness.beautyonline.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyCourseVO;

import java.util.List;

public class BeautyCourseAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater listContainer;
	private int itemViewResource;
	private List<BeautyCourseVO> listItems;

	public BeautyCourseAdapter(Context context, List<BeautyCourseVO> data, int resource) {
		mContext = context;
		listContainer = LayoutInflater.from(mContext);
		this.itemViewResource = resource;
		this.listItems = data;
	}

	@Override
	public int getCount() {
		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A recycled view without a holder tag is inflated afresh rather than cast, which avoids a
		// null holder.
		if (convertView == null || convertView.getTag() == null) {
			// With no parent passed, the root layout params from the XML are not resolved against
			// the list.
			convertView = listContainer.inflate(itemViewResource, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BeautyCourseVO vo = listItems.get(position);
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The image path from the item is appended to a fixed host prefix; a null pic would append
		// the text "null".
		imageLoader.displayImage("http://file.example" + vo.getPic(), holder.bgImageView);
		holder.nameTextView.setText(vo.getName());
		holder.remarkTextView.setText(vo.getRemark());
		// The count is concatenated with a label, so buyCount 12 shows as "12人购买".
		holder.countTextView.setText(vo.getBuyCount() + "人购买");
		return convertView;
	}

	/**
	 * ButterKnife fills these fields once per inflated row; every id must exist in the item layout
	 * or binding fails.
	 */
	static class ViewHolder {
		@BindView(R.id.beauty_course_root_layout) RelativeLayout rootLayout;
		@BindView(R.id.beauty_course_bg_image) ImageView bgImageView;
		@BindView(R.id.beauty_course_name_textview) TextView nameTextView;
		@BindView(R.id.beauty_course_remark_textview) TextView remarkTextView;
		@BindView(R.id.beauty_course_count_textview) TextView countTextView;
		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
}
