/*
 * Lists every medal the database holds for a given sex, with the medals the user has earned moved
 * to the front and labelled as earned. lauchActivity passes the sex and the earned medal names in
 * a Bundle. onCreate binds the views, wires the back button and then calls refreshMedalListView,
 * which reads the Bundle, reorders the medals and hands them to the inner MedalListAdapter. The
 * adapter reads the activity's medals field for every row, so the sort and the earned labels both
 * come from the same list of names.
 */
package com.callelia.fitness.ui.my.personal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章列表
 * @Title: MedalListActivity.java
 *
 */
public class MedalListActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Names of the earned medals, compared against getMedalName; refreshMedalListView replaces
	 * this list with the one from the Bundle, and the adapter reads it for every row.
	 */
	private List<String> medals = new ArrayList<String>();
	
	/**返回*/
	private TextView medal_list_back_button;
	
	/** 标题 */
	private TextView medal_list_title_textView;
	
	/** 勋章列表 */
	private ListView medal_list_listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medal_list);
		
		findViewById();
		setListener();
		init();
	}
	
	/**
	 * This no-argument method overloads Activity.findViewById; the this.findViewById(id) calls
	 * inside it go to the framework method that takes an id.
	 */
	public void findViewById() {
		medal_list_back_button = (TextView) this.findViewById(R.id.medal_list_back_button);
		
		medal_list_title_textView = (TextView) this.findViewById(R.id.medal_list_title_textView);
		medal_list_title_textView.setText("勋章列表");
		medal_list_listView = (ListView) this.findViewById(R.id.medal_list_listView);
	}
	
	public void setListener() {
		medal_list_back_button.setOnClickListener(this);
	}
	
	public void init() {
		refreshMedalListView();
	}
	
	public void refreshMedalListView() {
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			String sex = bundle.getString("sex","女");
			// Matching is by exact medal name; lauchActivity always stores this list under
			// "medals".
			medals = bundle.getStringArrayList("medals");
			List<MedalNewModel> listItems = applicationEx.getDBService().getAllMedals(sex);
			if(listItems != null) {
				// 已获得的勋章排在前面
				List<MedalNewModel> informeds = new ArrayList<MedalNewModel>();
				for (MedalNewModel vo : listItems) {
					if(medals.contains(vo.getMedalName())) {
						informeds.add(vo);
					}
				}
				listItems.removeAll(informeds);
				listItems.addAll(0, informeds);
				
				medal_list_listView.setAdapter(new MedalListAdapter(this, listItems, R.layout.adapter_medal_list_item));
			}
		}
	}
	
	public static void lauchActivity(Context ctx, String sex, List<String> medals) {
		Bundle bundle = new Bundle();
		bundle.putString("sex", sex);
		// The cast needs an ArrayList; passing any other List implementation throws
		// ClassCastException here.
		bundle.putStringArrayList("medals", (ArrayList<String>)medals);
		Utils.jumpUI(ctx, MedalListActivity.class, bundle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.medal_list_back_button:
			this.finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * The adapter is a non-static inner class, so getView can read the enclosing activity's medals
	 * field to decide each row's label.
	 */
	class MedalListAdapter extends BaseAdapter {
		
		private Context mContext;
		private LayoutInflater listContainer;
		private int itemViewResource;
		private List<MedalNewModel> listItems;
		
		/**
		 * Label colours for earned and unearned medals, parsed once per adapter rather than once
		 * per row.
		 */
		private int checkedColor = Color.parseColor("#E8A387");
		private int noCheckColor = Color.parseColor("#bfbfbf");
		
		public MedalListAdapter(Context context, List<MedalNewModel> data,int resource) {
			this.mContext = context;
			this.listContainer=LayoutInflater.from(mContext);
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
			// View-holder pattern: a new row is inflated once and its child views are cached in
			// the tag, so a recycled convertView skips the findViewById lookups.
			ListItemView listItemView = null;  
	        if (convertView == null) { 
	        	convertView = listContainer.inflate(this.itemViewResource, null);  
	            listItemView = new ListItemView();
	            listItemView.medal_list_item_icon = (ImageView)convertView.findViewById(R.id.medal_list_item_icon);
	            listItemView.medal_list_item_name = (TextView)convertView.findViewById(R.id.medal_list_item_name);
	            listItemView.medal_list_item_informed = (TextView)convertView.findViewById(R.id.medal_list_item_informed);
	            listItemView.medal_list_item_condition = (TextView)convertView.findViewById(R.id.medal_list_item_condition);
	            
	            convertView.setTag(listItemView);  
	        } else {  
	            listItemView = (ListItemView)convertView.getTag();  
	        }
	        
	        MedalNewModel listItem = listItems.get(position);
	        GlideUtil.loadAssets(parent.getContext(),  "medal_icon_v3/" + listItem.getMedalImage(), listItemView.medal_list_item_icon);  
	        listItemView.medal_list_item_name.setText(listItem.getMedalName());  
	        // Both branches set the text and the colour, because a recycled row still carries the
	        // previous row's label and colour.
	        if(medals.contains(listItem.getMedalName())) {
	        	listItemView.medal_list_item_informed.setTextColor(checkedColor);
	        	listItemView.medal_list_item_informed.setText("已获得");
	        }else {
	        	listItemView.medal_list_item_informed.setText("未获得");
	        	listItemView.medal_list_item_informed.setTextColor(noCheckColor);
	        }
			listItemView.medal_list_item_condition.setText(listItem.getCondition());  
	        return convertView;  
		}
		
		class ListItemView{
	        ImageView   medal_list_item_icon;
	        TextView    medal_list_item_name;
	        TextView    medal_list_item_informed;
	        TextView   	medal_list_item_condition;
	    }

	}
}
