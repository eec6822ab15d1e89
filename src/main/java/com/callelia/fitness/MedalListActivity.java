/*
 * Shows every medal for the current user's gender in a scrolling list. Each row shows the medal's
 * icon, name, experience, earned state, gold reward and condition. onCreate binds the views,
 * attaches the back-button listener and then loads the data, in that order, because init fills the
 * ListView that findViewById has just looked up. The medals come from the application's database
 * service in one query and go to an inner BaseAdapter, which draws rows through a reused view
 * holder. Page views and time on the page are reported to an analytics agent from onResume and
 * onPause.
 */
package com.callelia.fitness;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.util.ImageUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MedalListActivity extends BaseActivity implements View.OnClickListener {
	private Button medal_list_back_button;
	private TextView medal_list_title_textView;
	
	private ListView medal_list_listView;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medal_list);
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name here must match the one given to onPageEnd in onPause, so that the start
		// and end calls pair up as one page visit.
		MobclickAgent.onPageStart("勋章列表页"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("勋章列表页");
		MobclickAgent.onPause(this);
	}

	/**
	 * 查找控件
	 */
	public void findViewById(){
		medal_list_back_button = (Button) findViewById(R.id.medal_list_back_button);
		medal_list_title_textView = (TextView) findViewById(R.id.medal_list_title_textView);
		// The title is set in code and not taken from the layout, so this string is what the
		// header shows.
		medal_list_title_textView.setText("勋章列表");

		medal_list_listView = (ListView) findViewById(R.id.medal_list_listView);
	}
	
	
	/**
	 * 设置监听事件
	 */
	public void setListener(){
		medal_list_back_button.setOnClickListener(this);
	}

	
	/**
	 * 初始化数据
	 */
	public void init(){
		//加载勋章数据
		refreshMedalListView();
	}
	
	
	
	/**
	 * 查询所有勋章信息
	 */
	public void refreshMedalListView(){
		// Medals are filtered by the current user's gender, so a current user must exist before
		// this runs.
		List<MedalNewModel> medalModels = applicationEx.getDBService().getAllMedals(applicationEx.getCurrentUser().getGender());
		// A null result leaves the ListView with no adapter, so nothing shows. An empty list still
		// sets an adapter that has zero rows.
		if(medalModels != null){
			// Each call builds a new adapter, so calling this again replaces every row instead of
			// updating rows in place.
			medal_list_listView.setAdapter(new MedalListAdapter(this, medalModels, R.layout.adapter_medal_list_item));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.medal_list_back_button:
			finish();
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * 定义勋章列表ListView的Adapter
	 */
	class MedalListAdapter extends BaseAdapter{
		private LayoutInflater listContainer;
		private List<MedalNewModel> listItems;
		private int itemViewResource;
		
		private Context mContext;
		
		/**
		 * 实例化Adapter
		 * @param context
		 * @param data
		 * @param resource
		 */
		public MedalListAdapter(Context context, List<MedalNewModel> data, int resource){
			this.mContext = context;
			this.listContainer = LayoutInflater.from(mContext);
			this.itemViewResource = resource;
			this.listItems = data;
		}

		@Override
		public int getCount() {
			// The number of rows equals the size of the list passed to the constructor, so that
			// list must not be null.
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemView  listItemView = null;
			
			// A new row is inflated and its six child views are looked up only once. The holder is
			// stored as the view's tag, so recycled rows skip those lookups.
			if (convertView == null) {
				convertView = listContainer.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();
				
				listItemView.medal_list_item_icon = (ImageView) convertView.findViewById(R.id.medal_list_item_icon);
				listItemView.medal_list_item_name = (TextView) convertView.findViewById(R.id.medal_list_item_name);
				listItemView.medal_list_item_exp = (TextView) convertView.findViewById(R.id.medal_list_item_exp);
				listItemView.medal_list_item_informed = (TextView) convertView.findViewById(R.id.medal_list_item_informed);
				listItemView.medal_list_item_gold = (TextView) convertView.findViewById(R.id.medal_list_item_gold);
				listItemView.medal_list_item_condition = (TextView) convertView.findViewById(R.id.medal_list_item_condition);

				convertView.setTag(listItemView);
			}else {
				// A recycled row reuses the holder from its tag. This works only because every row
				// is inflated from the same itemViewResource.
				listItemView = (ListItemView)convertView.getTag();
			}
			//开始设置数据
			MedalNewModel listItem = listItems.get(position);
			// The icon bitmap is read from the app's assets under the medal_icon_v3 folder, with
			// the medal's image value used as the file name.
			listItemView.medal_list_item_icon.setImageBitmap(ImageUtils.getImageFromAssetsFile(MedalListActivity.this, "medal_icon_v3/" + listItem.getMedalImage()));
			
			listItemView.medal_list_item_name.setText(listItem.getMedalName());
			listItemView.medal_list_item_exp.setText("经验："+ listItem.getExperience());
			// Both branches set the text, because a recycled row would otherwise keep the earned
			// or not-earned label of the medal it showed before.
			if(listItem.isInformed()){
				listItemView.medal_list_item_informed.setText("已获得");
			}else {
				listItemView.medal_list_item_informed.setText("未获得");
			}
			
			
			listItemView.medal_list_item_gold.setText("奖励金币：" + listItem.getGold());
			
			listItemView.medal_list_item_condition.setText(listItem.getCondition());
			
			return convertView;
			
		}
		
		//定义控件存储变量
		class ListItemView {
			ImageView medal_list_item_icon;
			TextView medal_list_item_name;
			TextView medal_list_item_exp;
			TextView medal_list_item_informed;
			TextView medal_list_item_gold;
			TextView medal_list_item_condition;
		}
	}
	
}
