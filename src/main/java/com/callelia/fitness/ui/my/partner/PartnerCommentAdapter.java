/*
 * Binds a list of PartnerCommentVO to comment rows that show the commenter's avatar, name,
 * relative post time and text. Each row keeps a ViewHolder, and setData rebinds it on every
 * getView call. Tapping the avatar opens the commenter's home page. Tapping the remark count posts
 * an EventBean holding the comment through the ClassConcrete singleton. A null list shows zero
 * rows.
 */
package com.callelia.fitness.ui.my.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.business.partner.vo.PartnerCommentVO;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import java.text.ParseException;
import java.util.List;

public class PartnerCommentAdapter extends BaseAdapter {

	private BaseActivity mContext;
	
	private List<PartnerCommentVO> mPartnerCommentList;
	// 条目布局触摸监听
	private View.OnTouchListener onToucDarkListener = TouchedAnimationUtil.getTouchDarkListener();
	
	public PartnerCommentAdapter(BaseActivity context,
			List<PartnerCommentVO> exCommentList) {
		this.mContext = context;
		this.mPartnerCommentList = exCommentList;
	}
	
	@Override
	public int getCount() {
		return mPartnerCommentList == null ? 0 : mPartnerCommentList.size();
	}

	@Override
	public PartnerCommentVO getItem(int position) {
		return mPartnerCommentList == null ? null : mPartnerCommentList
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder mViewHolder;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			// Inflating with the parent and false applies the row's layout parameters without
			// attaching the row to the list.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.view_partner_comment, parent, false);
			mViewHolder.mUserIcon = (ImageView) convertView
					.findViewById(R.id.exchangec_item_user_icon);
			mViewHolder.mUserName = (TextView) convertView
					.findViewById(R.id.exchangec_item_user_name);
			mViewHolder.mDate = (TextView) convertView
					.findViewById(R.id.exchangec_item_post_time);
			mViewHolder.mContent = (TextView) convertView
					.findViewById(R.id.exchangec_item_message);
			mViewHolder.exchangec_remark_count = (TextView) convertView
					.findViewById(R.id.exchangec_remark_count);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		mViewHolder.setData(position);

		return convertView;
	}

	/**
	 * The holder acts as the click listener for its own views. vo holds the item bound last, so a
	 * recycled row's clicks act on the comment it currently shows.
	 */
	private class ViewHolder implements View.OnClickListener {
		PartnerCommentVO vo;
		TextView exchangec_remark_count;
		ImageView mUserIcon;
		TextView mUserName;
		TextView mDate;
		TextView mContent;

		public void setData(int position) {
			vo = getItem(position);
			mUserName.setText(vo.getCommname());
			// The date is parsed with timeFormatter and shown as a relative time. If parsing
			// fails, the unparsed date text is shown.
			try {
				mDate.setText(
					DateUtils.getDisTime(
							DateUtils.timeFormatter.parse(vo.getDate())
					)
				);
			} catch (ParseException e) {
				e.printStackTrace();
				mDate.setText(vo.getDate());
			}
			mContent.setText(vo.getContent());
			
			// Reads the logo from the list at position, which is the same element as vo.
			GlideUtil.loadRoundUserAvatar(mContext,vo.getCommsex(),mPartnerCommentList.get(position).getCommlogo(),mUserIcon);
			
			exchangec_remark_count.setOnTouchListener(onToucDarkListener);
			mUserIcon.setOnClickListener(this);
			exchangec_remark_count.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.exchangec_item_user_icon:
					PersonalHomePageActivity.launchActivity(mContext,vo.getCommuseid());
					break;
				case R.id.exchangec_remark_count:
					// Listeners registered with ClassConcrete receive the comment and the
					// remark-count view id.
					ClassConcrete.getInstance().postDataUpdate(new EventBean(1,R.id.exchangec_remark_count,vo));
					break;
			}
		}
	}
}
