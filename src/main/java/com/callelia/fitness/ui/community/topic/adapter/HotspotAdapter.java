/*
 * Binds a list of hotspot topics to rows showing title, content, author, a shortened read count
 * and the first picture, and opens the topic detail screen when a row is tapped. Rows are recycled
 * through a ViewHolder stored as the view tag. Images load through the activity's shared image
 * loader and options, and getCount(int) shortens large counts to units of ten thousand.
 */
package com.callelia.fitness.ui.community.topic.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.community.topic.TopicDetialActivity;
import com.callelia.fitness.ui.community.topic.vo.HotspotVO;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.util.AnimateFirstDisplayListener;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HotspotAdapter extends BaseAdapter {

	private BaseFragmentActivity activity;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this with its argument, so the adapter reads the caller's list
	 * directly and sees later changes after notifyDataSetChanged.
	 */
	private List<HotspotVO> hotspotList = new ArrayList<HotspotVO>();
	/**
	 * One listener instance, reused for every image request from this adapter.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	
	public HotspotAdapter(BaseFragmentActivity activity, List<HotspotVO> hotspotList) {
		
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.hotspotList = hotspotList;
	}
	
	@Override
	public int getCount() {
		return hotspotList.size();
	}
	@Override
	public Object getItem(int position) {
		return hotspotList.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated without a parent and get a fresh holder as their tag; recycled
		// rows reuse the holder already attached.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_bbs_hotspot_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mTitleTx = (TextView) convertView.findViewById(R.id.bbs_topic_hotspot_item_title);
		holder.mContentTx = (TextView) convertView.findViewById(R.id.bbs_topic_hotspot_item_content);
		holder.mUserNameTx = (TextView) convertView.findViewById(R.id.bbs_topic_hotspot_item_user_name);
		holder.mSeeCountTx = (TextView) convertView.findViewById(R.id.bbs_topic_hotspot_item_read_count);
		holder.mImgIv = (RoundedImageView) convertView.findViewById(R.id.bbs_topic_hotspot_item_icon);
		
		final HotspotVO hotspotVO = hotspotList.get(position);
		holder.mTitleTx.setText(hotspotVO.getTitle());
		holder.mContentTx.setText(hotspotVO.getContent());
		// An empty click field shows "0"; otherwise the field must parse as an int, since
		// Integer.valueOf throws NumberFormatException for other text.
		if(!StringUtils.isEmpty(hotspotVO.getClick())){
			holder.mSeeCountTx.setText(getCount(Integer.valueOf(hotspotVO.getClick())));
		}else{
			holder.mSeeCountTx.setText("0");
		}
		holder.mUserNameTx.setText(hotspotVO.getAuthor());
		ArrayList<String> pics = hotspotVO.getPics();
		String picUrl = "";
	    // Only the first picture is used as the row icon.
	    if(pics != null && pics.size() != 0){
	    	picUrl = pics.get(0);
        }
		activity.imageLoader.displayImage(picUrl,holder.mImgIv, activity.loadOptions, animateFirstListener);
		
		// A new listener is attached on each bind, so a tap always refers to the hotspot now at
		// this position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The detail screen receives a TopicVO that carries only the topic id, plus the
				// flag "hotspot".
				TopicVO topicDto = new TopicVO();
				topicDto.setTopicid(hotspotVO.getTopicid());
				
				Intent intent = new Intent(activity,TopicDetialActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("topicItem", topicDto);
				bundle.putString("flag", "hotspot");
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		});
		
		return convertView;
	}
	
	/**
	 * Counts up to 9999 are shown as they are; larger ones become ten-thousands with one truncated
	 * decimal digit. 123456 gives first 12 and second 123 % 10 = 3, so "12.3万"; 120000 gives
	 * second 0, so "12万"; 19999 gives "1.9万", not rounded up.
	 */
	private String getCount(int count){
    	String countStr = "";
		
		if(count <= 9999){
			countStr = String.valueOf(count);
		}else{
			int first = count/10000;
			int second =(count/1000)%10;
			if(second != 0){
				countStr = first + "." + second + "万";
			}else{
				countStr = first + "万";
			}
		}
    	return countStr;
    }
	
	/**
	 * Holds the row's views, stored as the tag of each recycled convertView.
	 */
	private static class ViewHolder {
		private TextView mTitleTx;
		private TextView mContentTx;
		private TextView mUserNameTx;
		private RoundedImageView mImgIv;
		private TextView mSeeCountTx;
	}
}
