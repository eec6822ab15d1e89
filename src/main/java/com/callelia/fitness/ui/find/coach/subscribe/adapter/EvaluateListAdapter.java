/*
 * Binds each review in the given list to a recycled row showing the reviewer's name, time, star
 * rating and text. A fixed placeholder text is shown when a review has no content. The list is
 * held by reference, so its owner changes it and then calls notifyDataSetChanged to refresh the
 * rows.
 */
package com.callelia.fitness.ui.find.coach.subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.find.coach.subscribe.vo.EvaluateVO;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListAdapter extends BaseAdapter {

	private List<EvaluateVO> evaluateDtoList = new ArrayList<EvaluateVO>();
	private LayoutInflater inflater;

	private Context context;


	public EvaluateListAdapter(Context context,List<EvaluateVO> evaluateDtoList) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.evaluateDtoList=evaluateDtoList;
	}

	@Override
	public int getCount() {
		return evaluateDtoList.size();
	}

	@Override
	public Object getItem(int position) {
		return evaluateDtoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_coach_detail_evaluate_list_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.contentTv=(TextView) convertView.findViewById(R.id.content_tv);
		holder.nameTv=(TextView) convertView.findViewById(R.id.name_tv);
		holder.timeTv=(TextView) convertView.findViewById(R.id.time_tv);
		holder.ratingbar=(RatingBar) convertView.findViewById(R.id.ratingbar);
		
		
		EvaluateVO evaluateDto=evaluateDtoList.get(position);
		holder.nameTv.setText(evaluateDto.getUserName());
		holder.timeTv.setText(evaluateDto.getCreateTime());
		float rating=(float) evaluateDto.getRating();
		
		
		holder.ratingbar.setRating(rating);
		// Rows are recycled, so the text is cleared and then set on one of the two branches. This
		// keeps any row from showing a previous review's content, and StringUtils.isEmpty picks
		// the branch.
		holder.contentTv.setText(null);
		if(!StringUtils.isEmpty(evaluateDto.getContent())){
			holder.contentTv.setText(evaluateDto.getContent());
		}else{
			holder.contentTv.setText("亲，教练还木有收到评价哦~");
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
			}
		});
		
		return convertView;
	}

	/**
	 * Stored as the row's tag; getView refills its fields from findViewById on every call,
	 * recycled or not.
	 */
	private static class ViewHolder {
		TextView contentTv,nameTv,timeTv;
		RatingBar ratingbar;
	}
}
