/*
 * Shows every level from the database as a list. Each row shows the level's icon, name, required
 * experience, whether it has been obtained, and its gold reward. onCreate binds the views,
 * attaches the back listener and then fills the list through refreshLevelListView. The inner
 * adapter builds rows from a holder object that is stored in each row view's tag.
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

import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.util.ImageUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class LevelListActivity extends BaseActivity implements View.OnClickListener{
	private Button level_list_back_button;
	private TextView level_list_title_textView;
	private ListView level_list_listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_list);
		
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();		
		MobclickAgent.onPageStart("用户等级列表页");
		MobclickAgent.onResume(this);		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("用户等级列表页");
		MobclickAgent.onPause(this);
	}
	
	public void findViewById() {
		level_list_back_button = (Button)this.findViewById(R.id.level_list_back_button);
		
		level_list_title_textView = (TextView)this.findViewById(R.id.level_list_title_textView);
		// The title text is set in code here and not taken from the layout.
		level_list_title_textView.setText("等级列表");
		
		level_list_listView = (ListView)this.findViewById(R.id.level_list_listView);
	}
	
	public void setListener() {
		level_list_back_button.setOnClickListener(this);
	}
	
	public void init() {
		refreshLevelListView();
	}
	
	public void refreshLevelListView() {		
		// When getAllLevels returns null no adapter is set, so the list keeps whatever adapter it
		// already had, or none. The adapter therefore always gets a non-null list.
		List<LevelModel> levelModels = applicationEx.getDBService().getAllLevels();
		if(levelModels != null) {
			level_list_listView.setAdapter(new LevelListAdapter(this, levelModels, R.layout.adapter_level_list_item));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.level_list_back_button:
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Wraps the list without copying it, and getCount reads its size on each call.
	 */
	class LevelListAdapter extends BaseAdapter
	{
		private Context mContext;
		private LayoutInflater listContainer;//视图容器
		private int itemViewResource;//自定义项视图源
		private List<LevelModel> listItems;//数据集合
		
		public LevelListAdapter(Context context,List<LevelModel> data,int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(mContext); //创建视图容器并设置上下文
			this.itemViewResource = resource;
			this.listItems = data;
		}

		@Override
		public int getCount() {			 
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
			
			//自定义视图
			ListItemView  listItemView = null;
			
			// A new row view is inflated only when there is none to recycle. Its child views are
			// looked up once and kept in a ListItemView tag. A recycled row reuses that tag, and
			// every field is set again below so no values from an earlier position remain.
			if (convertView == null) {
				//获取list_item布局文件的视图
				convertView = listContainer.inflate(this.itemViewResource, null);
				
				listItemView = new ListItemView();
				//获取控件对象
				listItemView.level_list_item_icon = (ImageView)convertView.findViewById(R.id.level_list_item_icon);
				listItemView.level_list_item_name = (TextView)convertView.findViewById(R.id.level_list_item_name);
				listItemView.level_list_item_exp = (TextView)convertView.findViewById(R.id.level_list_item_exp);
				listItemView.level_list_item_informed = (TextView)convertView.findViewById(R.id.level_list_item_informed);
				listItemView.level_list_item_gold = (TextView)convertView.findViewById(R.id.level_list_item_gold);
				
				//设置控件集到convertView
				convertView.setTag(listItemView);
			}else {
				listItemView = (ListItemView)convertView.getTag();
			}
			
			//设置文字和图片
			LevelModel listItem = listItems.get(position);
			// The icon is read from assets under level_icon_v3/ using the model's image name. For
			// example, an image name of v1.png loads level_icon_v3/v1.png.
			listItemView.level_list_item_icon.setImageBitmap(ImageUtils.getImageFromAssetsFile(LevelListActivity.this, "level_icon_v3/" + listItem.getLevelImage()));
			listItemView.level_list_item_name.setText(listItem.getName());
			listItemView.level_list_item_exp.setText("经验：" + listItem.getExp());
			// The informed flag picks the label for obtained or not yet obtained.
			if(listItem.isInformed()){
				listItemView.level_list_item_informed.setText("已获得");
			}else{
				listItemView.level_list_item_informed.setText("未获得");
			}
			listItemView.level_list_item_gold.setText("奖励金币：" + listItem.getGold());
			
			return convertView;
		}
		
		/**
		 * Holds the five row views so that recycled rows skip findViewById.
		 */
		class ListItemView { //自定义控件集合
			ImageView level_list_item_icon;
			TextView level_list_item_name;
			TextView level_list_item_exp;
			TextView level_list_item_informed;
			TextView level_list_item_gold;
        }
	}
}
