/*
 * Shows a paged, pull-to-refresh ranking of partner pairs by calories burned. onCreateView builds
 * the list, adapter and footer, then creates the Handler and requests page 0 when nothing is held
 * yet; later pages are requested when the footer scrolls into view and the list's tag says more
 * data exists. The Handler passed with each request reads Messages whose arg1 is the action and
 * arg2 the row count, or -1 on error. It merges rows into partnerHeroList, which the adapter
 * shares, and updates the tag and footer text. The adapter draws medal badges and tie-aware rank
 * numbers using the cnt and SameCalorieMap fields.
 */
package com.callelia.custom.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.PartnerVSActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.json.partner.PartnerDto;
import com.callelia.fitness.json.partner.PartnerHeroDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.FitRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PartnerHeroFragment extends BaseFragment{

	
	public static final String TAG = "PartnerHeroFragment";
	
	public static PartnerHeroFragment newInstance(){
		PartnerHeroFragment f = new PartnerHeroFragment();
		return f;
	}
	
	
	@Override
	protected void findViewById() {
		
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void init() {
		
	}
	
	public FitRefreshListView partnerHeroListView;
	/**
	 * Shared with the adapter by reference, so clearing or appending here changes what the list
	 * shows after notifyDataSetChanged.
	 */
	private ArrayList<PartnerHeroDto> partnerHeroList=new ArrayList<PartnerHeroDto>();
	private View partnerHeroListView_footer;
	private TextView partnerHeroListView_foot_more;
	private ProgressBar partnerHeroListView_foot_progress;
	private Handler partnerHeroListViewHandler;
	private PartnerHeroListAdapter partnerHeroListAdapter;
	/**
	 * Running total of rows received: a refresh resets it to that page's count and each scroll
	 * load adds its count, and it picks the next page index.
	 */
	private int partnerHeroListViewSumData;
	/**
	 * Action codes travel in Message.arg1 and choose between replacing and appending in
	 * handlePartnerHeroListViewData.
	 */
	public static final int LISTVIEW_ACTION_INIT = 1;
	public static final int LISTVIEW_ACTION_REFRESH = 2;
	public static final int LISTVIEW_ACTION_SCROLL = 3;
	/**
	 * Data states are stored as the list view's tag; only MORE lets a scroll to the footer start
	 * another load, and LOADING holds off repeat requests until the handler replaces it.
	 */
	public static final int LISTVIEW_DATA_MORE = 1;
	public static final int LISTVIEW_DATA_LOADING = 2;
	public static final int LISTVIEW_DATA_FULL = 3;
	public static final int LISTVIEW_DATA_EMPTY = 4;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_partmer_hero, container, false);
		
		// The widgets must exist first, because initPartnerHeroListViewData hands them to the
		// handler.
		initPartnerHeroListView();
		initPartnerHeroListViewData();
		
		return mView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("拍档英雄榜列表页"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("拍档英雄榜列表页");
	}

	private void initPartnerHeroListView() {
		partnerHeroListAdapter = new PartnerHeroListAdapter(mActivity,
				partnerHeroList, R.layout.adapter_partner_hero_list_item);

		partnerHeroListView_footer = mActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);

		partnerHeroListView_foot_more = (TextView)partnerHeroListView_footer.findViewById(R.id.listview_foot_more);

		partnerHeroListView_foot_progress = (ProgressBar)partnerHeroListView_footer.findViewById(R.id.listview_foot_progress);

		partnerHeroListView = (FitRefreshListView)findViewById(R.id.partner_hero_listView);
		
		partnerHeroListView.addFooterView(partnerHeroListView_footer);// 添加底部视图　必须在setAdapter前
		partnerHeroListView.setAdapter(partnerHeroListAdapter);
		partnerHeroListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 点击头部、底部栏无效
				if (position == 0 || view == partnerHeroListView_footer)
					return;
			}
		});
		partnerHeroListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				partnerHeroListView.onScrollStateChanged(view, scrollState);

				// With no rows there is nothing to page after, so no load is started.
				if (partnerHeroList.isEmpty())
					return;

				boolean scrollEnd = false;
				// Any exception from the position lookup leaves scrollEnd false, so no load
				// starts.
				try {
					if (view.getPositionForView(partnerHeroListView_footer) == view.getLastVisiblePosition())
						scrollEnd = true;
				} catch (Exception e) { }

				int lvDataState = StringUtils.toInt(partnerHeroListView.getTag());
				if (scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
					// LOADING is set before the request so further scroll-state changes cannot
					// send a duplicate while this one is pending.
					partnerHeroListView.setTag(LISTVIEW_DATA_LOADING);
					partnerHeroListView_foot_more.setText(R.string.load_ing);
					partnerHeroListView_foot_progress.setVisibility(View.VISIBLE);
					// 当前pageIndex
					int pageIndex = partnerHeroListViewSumData / 20;
					// The page index is rows loaded so far divided by the page size of 20; for
					// example, 40 rows loaded requests page 2, the third page counting from 0.
					loadPartnerHeroListViewData(pageIndex, partnerHeroListViewHandler, LISTVIEW_ACTION_SCROLL);
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				partnerHeroListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
		partnerHeroListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			public void onRefresh() {
				// Pull-to-refresh always asks for page 0, and the handler then replaces the whole
				// list.
				loadPartnerHeroListViewData(0, partnerHeroListViewHandler, LISTVIEW_ACTION_REFRESH);
			}
		});
	}

	private void initPartnerHeroListViewData(){
		// The page size of 20 here must match the divisor used for pageIndex on scroll.
		partnerHeroListViewHandler = getPartnerHeroListViewHandler(partnerHeroListView, partnerHeroListAdapter, partnerHeroListView_foot_more, partnerHeroListView_foot_progress, 20);
		// The first load runs only when the list is empty, so a recreated view reuses rows this
		// fragment instance already holds.
		if(partnerHeroList.isEmpty())
			loadPartnerHeroListViewData(0, partnerHeroListViewHandler, LISTVIEW_ACTION_REFRESH);
	}
	
	/**
	 * listview数据处理Handler
	 * @param lv
	 * @param adapter
	 * @param more
	 * @param progress
	 * @param pageSize
	 * @return
	 */
	private Handler getPartnerHeroListViewHandler(final FitRefreshListView lv,
													final BaseAdapter adapter, 
													final TextView more,
													final ProgressBar progress,
													final int pageSize) {
		
		return new Handler() {
			public void handleMessage(Message msg) {		
				// arg2 is the row count; below pageSize marks the last page, e.g. 7 of 20 gives
				// FULL, while exactly 20 gives MORE so the next scroll loads again. A count above
				// pageSize merges rows but changes no state.
				if(msg.arg2 >=  0){
					LogUtil.i(TAG, "msg.arg2===>"+msg.arg2);
					handlePartnerHeroListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
					
                    if(msg.arg2 < pageSize){
					    lv.setTag(LISTVIEW_DATA_FULL);
					    adapter.notifyDataSetChanged();
					    more.setText(R.string.load_full);
                    }
                    else if(msg.arg2 == pageSize){
					    lv.setTag(LISTVIEW_DATA_MORE);
					    adapter.notifyDataSetChanged();
					    more.setText(R.string.load_more);
                    }
				}else if(msg.arg2 == -1){
					lv.setTag(LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
				}
				// Checked after every message, so an empty list overrides the FULL, MORE or error
				// text set above.
				if(adapter.getCount()==0){
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(ProgressBar.GONE);
				// Only a refresh closes the pull header and jumps to the top; scroll loads keep
				// the position.
				if(msg.arg1 == LISTVIEW_ACTION_REFRESH){
					lv.onRefreshComplete();
					lv.setSelection(0);
				}
			}
		};
	}
	
	/**
	 * 处理列表数据
	 * @param what
	 * @param obj
	 * @param objtype
	 * @param actiontype
	 */
	private void handlePartnerHeroListViewData(int what, Object obj, int objtype, int actiontype) {
		// INIT and REFRESH replace the rows and reset the running total; SCROLL appends and adds
		// to it. Both casts assume obj is an ArrayList of PartnerHeroDto.
		switch (actiontype) {
		case LISTVIEW_ACTION_INIT:
		case LISTVIEW_ACTION_REFRESH:
			@SuppressWarnings("unchecked")
			ArrayList<PartnerHeroDto> vList = (ArrayList<PartnerHeroDto>) obj;
			partnerHeroListViewSumData = objtype;
			// 清除原有数据
			partnerHeroList.clear();
			// The rank cache and tie counter describe the old rows, so they are reset together
			// with them.
			SameCalorieMap.clear();
			cnt = 0;

			partnerHeroList.addAll(vList);
			break;

		case LISTVIEW_ACTION_SCROLL:
			@SuppressWarnings("unchecked")
			ArrayList<PartnerHeroDto> sList = (ArrayList<PartnerHeroDto>) obj;
			partnerHeroListViewSumData += objtype;

			// Both branches append every row of sList in order.
			if (partnerHeroList.size() > 0) {
				for (PartnerHeroDto vf1 : sList) {
					partnerHeroList.add(vf1);
				}

			} else {
				partnerHeroList.addAll(sList);
			}
			break;
		}
	}
	
	/**
	 * 载入列表数据
	 * @param pageIndex
	 * @param handler
	 * @param action
	 */
	
	private void loadPartnerHeroListViewData(final int pageIndex,
			final Handler handler, final int action) {

		boolean isRefresh = false;
		// isRefresh is false only for INIT; what it changes is decided inside getHeroList.
		if (action == LISTVIEW_ACTION_REFRESH || action == LISTVIEW_ACTION_SCROLL) {
			isRefresh = true;
		}
		applicationEx.getHeroList(mActivity, handler, pageIndex, action,
				isRefresh);

	}
	/**
	 * Counts consecutive tied rows from position 3 on; getView subtracts it so a tied row repeats
	 * the rank of the first row in its tie.
	 */
	int cnt=0;
	/**
	 * Keeps the rank text first computed for a tied position, so binding that row again shows the
	 * same number whatever cnt holds then.
	 */
	Map<Integer,String> SameCalorieMap = new HashMap<Integer, String>();
	/**
	 * 拍档英雄榜数据适配器
	 */
	public class PartnerHeroListAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater listContainer;// 视图容器
		private ArrayList<PartnerHeroDto> listItems;// 数据源
		private int itemViewResource;// 自定义项视图源

		public PartnerHeroListAdapter(Context context,
				ArrayList<PartnerHeroDto> data, int resource) {
			this.mContext = context;
			listContainer = LayoutInflater.from(mContext); // 创建视图容器并设置上下文
			this.itemViewResource = resource;
			// The fragment's own list is kept, not a copy, so the handler's changes appear after
			// notifyDataSetChanged.
			listItems =  data;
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

		/**
		 * ListView Item设置
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 自定义视图
			ListItemView listItemView =null;
			// A recycled row already carries its ListItemView in its tag, so findViewById runs
			// only for newly inflated rows.
			if (convertView == null) {
				// 获取list_item布局文件的视图
				convertView = listContainer.inflate(this.itemViewResource, null);

				listItemView = new ListItemView();
				// 获取控件对象
				listItemView.partner_hero_item_layout = (LinearLayout) convertView.findViewById(R.id.partner_hero_item_layout);
				listItemView.partner_hero_item_first_icon = (ImageView) convertView.findViewById(R.id.partner_hero_item_first_icon);
				listItemView.partner_hero_item_first_name = (TextView) convertView.findViewById(R.id.partner_hero_item_first_name);
				listItemView.partner_hero_item_first_sex = (ImageView) convertView.findViewById(R.id.partner_hero_item_first_sex);
				listItemView.partner_hero_item_rank = (TextView) convertView.findViewById(R.id.partner_hero_item_rank);
				listItemView.partner_hero_item_consume = (TextView) convertView.findViewById(R.id.partner_hero_item_consume);
				listItemView.partner_hero_item_second_icon = (ImageView) convertView.findViewById(R.id.partner_hero_item_second_icon);
				listItemView.partner_hero_item_second_name = (TextView) convertView.findViewById(R.id.partner_hero_item_second_name);
				listItemView.partner_hero_item_second_sex = (ImageView) convertView.findViewById(R.id.partner_hero_item_second_sex);

				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView)convertView.getTag();
			}
			
			PartnerHeroDto listItem = listItems.get(position);
			
			//设置消耗的能量值
			listItemView.partner_hero_item_consume.setText(listItem.getCalorie() +"千卡");  
			
			final PartnerDto partnerA =listItem.getPartnerA();
			PartnerDto partnerB =listItem.getPartnerB();
			
			//设置第一个英雄数据
			listItemView.partner_hero_item_first_name.setText(partnerA.getPartnername());//名字
			// Any sex value other than 女 gets the male badge and the round-man image options.
			if(partnerA.getPartnersex().equals("女")){
				imageLoader.displayImage(partnerA.getPartnerlogo(), listItemView.partner_hero_item_first_icon, roundWomanOptions);
				listItemView.partner_hero_item_first_sex.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
			}else{
				imageLoader.displayImage(partnerA.getPartnerlogo(), listItemView.partner_hero_item_first_icon, roundManOptions);
				listItemView.partner_hero_item_first_sex.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			}
			final String partnerAId = partnerA.getPartnerid();
			// A tap opens PartnerVSActivity with only partner A's id, under the key partnerAId.
			listItemView.partner_hero_item_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(mContext,PartnerVSActivity.class);
					Bundle bundle=new Bundle();
					bundle.putString("partnerAId",partnerAId );
					intent.putExtras(bundle);
					mContext.startActivity(intent);
					
				}
			});
			
			
			//设置第二个英雄的数据
			listItemView.partner_hero_item_second_name.setText(partnerB.getPartnername());//名字
			if(partnerB.getPartnersex().equals("女")){
				imageLoader.displayImage(partnerB.getPartnerlogo(), listItemView.partner_hero_item_second_icon, roundWomanOptions);
				listItemView.partner_hero_item_second_sex.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
			}else{
				imageLoader.displayImage(partnerB.getPartnerlogo(), listItemView.partner_hero_item_second_icon, roundManOptions);
				listItemView.partner_hero_item_second_sex.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			}
			
			
			//设置list的排序相关
			if(position == 0){//第一名
				// Position 0 always gets the first-place badge.
				listItemView.partner_hero_item_rank.setBackgroundResource(R.drawable.pk_list_one);
				listItemView.partner_hero_item_rank.setText("");
				
			}else if(position == 1){//第二名
				// A second row with the same calories as the first shares the first-place badge.
				if(listItems.get(position).getCalorie() == listItems.get(position - 1).getCalorie()){
					listItemView.partner_hero_item_rank.setBackgroundResource(R.drawable.pk_list_one);
					listItemView.partner_hero_item_rank.setText("");
				} else {
					listItemView.partner_hero_item_rank.setBackgroundResource(R.drawable.pk_list_two);
					listItemView.partner_hero_item_rank.setText("");
				}
			} else if(position == 2){//第三名
				// At position 2, a tie with position 1 only gives the second badge (e.g. 300, 250,
				// 250), a tie with both rows above gives the first badge, and any other case gives
				// the third badge.
				if((listItems.get(position).getCalorie() == listItems.get(position - 1).getCalorie())
						&& listItems.get(position).getCalorie() != listItems.get(position - 2).getCalorie()){
					listItemView.partner_hero_item_rank.setBackgroundResource(R.drawable.pk_list_two);
					listItemView.partner_hero_item_rank.setText("");
				} else if((listItems.get(position).getCalorie() == listItems.get(position - 1).getCalorie())
						&& (listItems.get(position).getCalorie() == listItems.get(position - 2).getCalorie())){
					listItemView.partner_hero_item_rank.setBackgroundResource(R.drawable.pk_list_one);
					listItemView.partner_hero_item_rank.setText("");
				}else {
					listItemView.partner_hero_item_rank.setBackgroundResource(R.drawable.pk_list_three);
					listItemView.partner_hero_item_rank.setText("");
				}
			} else {//其他名次
				listItemView.partner_hero_item_rank.setBackgroundResource(R.drawable.pk_list_other);
				// From position 3, a row tied with the one above shows position minus cnt. For
				// calories 100, 90, 90 at positions 3, 4, 5: position 3 shows 4 and resets cnt,
				// position 4 shows 4-0=4 with cnt then 1, and position 5 shows 5-1=4. The result
				// is right when rows are bound in order; the first result for each position is
				// cached and reused.
				if(listItems.get(position).getCalorie() == listItems.get(position - 1).getCalorie()){
					if(SameCalorieMap.get(position)!=null){
						listItemView.partner_hero_item_rank.setText(SameCalorieMap.get(position).toString());
					}else{
						listItemView.partner_hero_item_rank.setText((position-cnt)+"");
						SameCalorieMap.put(position, listItemView.partner_hero_item_rank.getText().toString());
					}
					cnt++;
				}else{
					// A new calorie value shows its 1-based position and ends the tie run.
					listItemView.partner_hero_item_rank.setText((position+1)+"");
					cnt=0;
				}
			}
			return convertView;
		}
		 @Override
		 public boolean isEnabled(int position) {
			 // Rows report themselves disabled; taps are handled by the listener set on
			 // partner_hero_item_layout in getView.
			 return false;
		 }
		class ListItemView {
			LinearLayout partner_hero_item_layout;
			ImageView partner_hero_item_first_icon;
			TextView partner_hero_item_first_name;
			ImageView partner_hero_item_first_sex;//性别图标
			TextView partner_hero_item_rank;
			TextView partner_hero_item_consume;
			ImageView partner_hero_item_second_icon;
			TextView partner_hero_item_second_name;
			ImageView partner_hero_item_second_sex;//性别图标
		}
	}
	
}
