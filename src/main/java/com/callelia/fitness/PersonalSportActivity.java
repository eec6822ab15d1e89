/*
 * Shows the user's locally stored sport records as a paged, pull-to-refresh list and lets them add
 * or delete records. onCreate finds the views, wires the click listeners, then picks the list or
 * empty layout from a full database query. It then builds the list, its footer and a Handler, and
 * requests page 0 from the application object. Each reply reaches that Handler, which merges it
 * into recordList (the list the adapter also holds) and stores a load state in the list view's
 * tag. Scrolling onto the footer requests the next page, and returning from the add screen reloads
 * page 0.
 */
package com.callelia.fitness;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.db.SportNewModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.FitRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 个性运动主页
 * 
 */
public class PersonalSportActivity extends BaseActivity {
	public static final String TAG = "PersonalFocusActivity";
	
	/**
	 * Action codes travel in the reply Message's arg1 and pick the branch in
	 * handleRecordListViewData.
	 */
	public static final int LISTVIEW_ACTION_INIT = 1;
    public static final int LISTVIEW_ACTION_REFRESH = 2;
    public static final int LISTVIEW_ACTION_SCROLL = 3;
    
    /**
     * List states are kept as the list view's tag; only MORE lets a scroll to the footer start
     * another load.
     */
    public static final int LISTVIEW_DATA_MORE = 1;
    public static final int LISTVIEW_DATA_LOADING = 2;
    public static final int LISTVIEW_DATA_FULL = 3;
    public static final int LISTVIEW_DATA_EMPTY = 4;
    
    public static final int MESSAGE_CODE_DELETESUCCESS = 1;
    public static final int MESSAGE_CODE_DELETEFAIL = 2;
    
    //添加成功，刷新列表
    public static final int REQUEST_CODE_ADDSUCCESS = 0;
    public static final int REQUEST_CODE_SELECTSUCCESS = 1;
    
    public static final int QUICKACTION_ID_RECORD = 1;
    public static final int QUICKACTION_ID_DETAIL = 2;
    public static final int QUICKACTION_ID_DELETE = 3;
    
    private Button personal_sport_back_button; 
    private TextView personal_sport_record_add_textView; 
    private LinearLayout person_sport_empty_relativeLayout;
    private LinearLayout person_sport_list_linearLayout;
    private Button personal_sport_add_button;
    
    private ListView personal_sport_record_ListView;
    
    /**
     * Full set of records from the database, used only to choose between the list layout and the
     * empty layout.
     */
    private List<SportRecordModel> sportRecordModels;
    private SportRecordAdapter sportRecordAdapter;
    
    /**
     * Same list object the adapter reads as listItems, so loads and deletes on either side change
     * the other's rows.
     */
    private ArrayList<SportRecordModel> recordList = new ArrayList<SportRecordModel>();
    
    private SportRecordAdapter recordListAdapter;
    private View recordListView_footer;
    private TextView recordListView_foot_more;
    private ProgressBar recordListView_foot_progress;
    private FitRefreshListView recordListView;
    private Handler recordListViewHandler;
    /**
     * Running count of records loaded so far; divided by the page size 10 it gives the next page
     * index.
     */
    private int recordListViewSumData;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_sport);

        findViewById();
		setListener();
		// initRecordListView must run before initRecordListViewData, because the Handler is built
		// from the list, adapter and footer views it creates.
		init();
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart("个性运动主页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("个性运动主页");
        MobclickAgent.onPause(this);
    }
	
	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}
	
	protected void findViewById()
	{
		personal_sport_back_button = (Button)super.findViewById(R.id.personal_sport_back_button);
		personal_sport_record_add_textView = (TextView)super.findViewById(R.id.personal_sport_record_add_textView);
		person_sport_empty_relativeLayout = (LinearLayout)super.findViewById(R.id.person_sport_empty_relativeLayout);
		person_sport_list_linearLayout = (LinearLayout)super.findViewById(R.id.person_sport_list_linearLayout);
        personal_sport_add_button = (Button)super.findViewById(R.id.personal_sport_add_button);
	}
	
	protected void setListener()
	{
		personal_sport_back_button.setOnClickListener(onBack);
        personal_sport_add_button.setOnClickListener(onAddRecord);
		personal_sport_record_add_textView.setOnClickListener(onAddRecord);
	}
	
	protected void init()
	{
		initLayoutView();
		initRecordListView();
		initRecordListViewData();
	}
	
	private void initLayoutView() {
		// Queried again after an add and after each delete, so the empty layout appears once the
		// last record is gone.
		sportRecordModels = applicationEx.getDBService().getAllSportRecords();
		if(sportRecordModels!=null && sportRecordModels.size()>0) {
			person_sport_list_linearLayout.setVisibility(View.VISIBLE);
			person_sport_empty_relativeLayout.setVisibility(View.GONE);
		}else {
			person_sport_list_linearLayout.setVisibility(View.GONE);
			person_sport_empty_relativeLayout.setVisibility(View.VISIBLE);
		}
	}
	
    private void initRecordListView() {
    	// The adapter sorts only in its constructor, while recordList is still empty, so rows
    	// added later keep the order the loader delivers them in.
    	recordListAdapter = new SportRecordAdapter(this, recordList);
    	recordListView_footer = getLayoutInflater().inflate(R.layout.listview_footer, null);
    	recordListView_foot_more = (TextView) recordListView_footer.findViewById(R.id.listview_foot_more);
    	recordListView_foot_progress = (ProgressBar) recordListView_footer.findViewById(R.id.listview_foot_progress);
    	recordListView = (FitRefreshListView) super.findViewById(R.id.personal_sport_record_listView);
    	// The footer is added before setAdapter, which older Android versions require for footer
    	// views.
    	recordListView.addFooterView(recordListView_footer);//添加底部视图
    	recordListView.setAdapter(recordListAdapter);
        recordListView.setOnItemClickListener(new ListView.OnItemClickListener() {
		     public void onItemClick(AdapterView<?> parent, View view,
		                             int position, long id) {
		    	 //点击头部、底部栏无效
				 if(position == 0 || view == recordListView_footer) return;
			}
		});
        recordListView.setOnScrollListener(new AbsListView.OnScrollListener() {
		    public void onScrollStateChanged(AbsListView view, int scrollState) {
		    	// Forwarded so the refresh list view can track scrolling for its pull-down header.
		    	recordListView.onScrollStateChanged(view, scrollState);
		    	//数据为空--不用继续下面代码了
		    	if(recordList.isEmpty()) return;
				
		    	//判断是否滚动到底部
		    	boolean scrollEnd = false;
		    	// getPositionForView can fail when the footer is not attached; the exception is
		    	// swallowed and scrollEnd stays false.
		    	try {
		    		if(view.getPositionForView(recordListView_footer) == view.getLastVisiblePosition())
		    			scrollEnd = true;
				} catch (Exception e) {}
		    	
				int lvDataState = StringUtils.toInt(recordListView.getTag());
				if(scrollEnd && lvDataState==LISTVIEW_DATA_MORE) {
					// The state switches to LOADING before the request, so further scroll events
					// cannot start a duplicate load until the Handler sets MORE again.
					recordListView.setTag(LISTVIEW_DATA_LOADING);
					recordListView_foot_more.setText(R.string.load_ing);
					recordListView_foot_progress.setVisibility(View.VISIBLE);
					//当前pageIndex
					int pageIndex = recordListViewSumData/10;
					loadRecordListViewData(pageIndex, recordListViewHandler, LISTVIEW_ACTION_SCROLL);
				}
		    }
		    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		    	recordListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
        recordListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			public void onRefresh() {
				// Pull-to-refresh always reloads from page 0 and replaces the whole list.
				loadRecordListViewData(0, recordListViewHandler, LISTVIEW_ACTION_REFRESH);
			}
		});
    }
    
    private void initRecordListViewData() {
    	// The page size 10 given here must match the divisor used for pageIndex in the scroll
    	// listener.
    	recordListViewHandler = getRecordListViewHandler(
    			recordListView,
    			recordListAdapter,
    			recordListView_foot_more,
    			recordListView_foot_progress,
    			10);
    	//加载运动记录数据
		if(recordList.isEmpty()) {
			loadRecordListViewData(0, recordListViewHandler, LISTVIEW_ACTION_REFRESH);
		}
	}
    
    /**
     * Builds the Handler that receives each page reply. It expects the record list in obj, the
     * number of records in arg2 and the action code in arg1.
     */
    private Handler getRecordListViewHandler(final FitRefreshListView lv, final BaseAdapter adapter, final TextView more, final ProgressBar progress, final int pageSize) {
		return new Handler() {
			public void handleMessage(Message msg) {
				// Data is merged first, so the adapter count checked below already includes this
				// page.
				handleRecordListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
				// A short page ends paging: with 7 records the state becomes FULL, while exactly
				// 10 sets MORE so a scroll to the footer can fetch the next page.
				if(msg.arg2 < pageSize){
					lv.setTag(LISTVIEW_DATA_FULL);
					adapter.notifyDataSetChanged();
					more.setText(R.string.load_full);
				}else if(msg.arg2 == pageSize) {
					lv.setTag(LISTVIEW_DATA_MORE);
					adapter.notifyDataSetChanged();
					more.setText(R.string.load_more);
				}
				// An empty adapter overrides FULL or MORE; the short-page branch above has already
				// called notifyDataSetChanged, since 0 is less than pageSize.
				if(adapter.getCount()==0){
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(View.GONE);
				// Only a refresh closes the pull-down header and jumps back to the first row;
				// scroll loads keep the position.
				if(msg.arg1 == LISTVIEW_ACTION_REFRESH){
					lv.onRefreshComplete();
					lv.setSelection(0);
				}
			}
		};
	}
    
    @SuppressWarnings("unchecked")
	private void handleRecordListViewData(int what, Object obj, int objtype, int actiontype) {
    	@SuppressWarnings("rawtypes")
		ArrayList vList;
    	@SuppressWarnings("rawtypes")
		ArrayList sList;
		
		switch (actiontype) {
			case LISTVIEW_ACTION_REFRESH:
				vList = ((ArrayList) obj);
				recordListViewSumData = objtype;
				recordList.clear();//先清除原有数据
				recordList.addAll(vList);
			 break;
			case LISTVIEW_ACTION_SCROLL:
				sList = ((ArrayList) obj);
				// A scroll load appends its records and adds its count to the running total that
				// the next pageIndex is derived from.
				recordListViewSumData += objtype;
				// Both branches append the new records to the end of the list.
				if(recordList.size() > 0){
	    			for(SportRecordModel vf : (ArrayList<SportRecordModel>) sList){
	    				recordList.add(vf);
	    			}
				}else{
					recordList.addAll(sList);
				}
			 break;
			case LISTVIEW_ACTION_INIT:
				 vList = ((ArrayList) obj);
		    	 recordListViewSumData = objtype;
		    	 recordList.clear();//先清除原有数据
		    	 recordList.addAll(vList);
		    	 break;
		}
    }
    
    private void loadRecordListViewData(final int pageIndex, final Handler handler, final int action) {
    	// Forwards the page index, Handler and action to the application object; the Handler above
    	// handles the reply.
    	applicationEx.getPersonalSportRecord(this, pageIndex, handler, action);
    }
	
    private View.OnClickListener onBack = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PersonalSportActivity.this.finish();
        }
    };

    
    private View.OnClickListener onAddRecord = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	Intent intent = new Intent();
    		intent.setClass(PersonalSportActivity.this, PersonalSportRecordAddActivity.class);
    		// The result comes back through onActivityResult under REQUEST_CODE_ADDSUCCESS.
    		startActivityForResult(intent, REQUEST_CODE_ADDSUCCESS);
        }
    };

    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// resultCode is not checked, so even a cancelled add screen rechecks the layout and
		// reloads page 0.
		switch(requestCode) {
		case REQUEST_CODE_ADDSUCCESS:
			initLayoutView();
			loadRecordListViewData(0, recordListViewHandler, LISTVIEW_ACTION_REFRESH);
			break;
		}
	}

	
	//排序
	class SortClass implements Comparator {
		/**
		 * Sorts by sport time, newest first, because o2's time is compared against o1's. Both
		 * times are parsed as "yyyy-MM-dd HH:mm:ss".
		 */
		public int compare(Object o1, Object o2) {
			SportRecordModel day1 = (SportRecordModel)o1;
			SportRecordModel day0 = (SportRecordModel)o2;
			// Both times are parsed again on every comparison, so each record's sport time must
			// match the given pattern.
			return DateUtils.convertDate(day0.getSportTime(), "yyyy-MM-dd HH:mm:ss").
					compareTo(DateUtils.convertDate(day1.getSportTime(), "yyyy-MM-dd HH:mm:ss"));
		}
	}
	
	/**
	 * Adapter over the shared record list. Each row shows the sport name, its time, duration,
	 * calories and an avatar, plus a date header when the day changes.
	 */
	private class SportRecordAdapter extends BaseAdapter {

		private List<SportRecordModel> listItems;
        private LayoutInflater listContainer;
        private Context context;
        
        public SportRecordAdapter(Context context, List<SportRecordModel> data) {
			
        	this.context = context;
			listContainer = LayoutInflater.from(context);
			listItems = data;
			
			SortClass sort = new SortClass();
			Collections.sort(listItems, sort);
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
			
			// The row id is just its position, so it changes when earlier rows are deleted.
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
                ItemHolder itemHolder;
                // Rows are recycled: a new view caches its child views in an ItemHolder stored as
                // its tag, and reused views read that holder back.
                if (convertView == null) {
                    convertView =  LayoutInflater.from(PersonalSportActivity.this).inflate(
                            R.layout.adapter_personal_sport_record, null);
                    itemHolder = new ItemHolder();

                    itemHolder.personal_sport_record_avatar_imageView = (ImageView) convertView.findViewById(R.id.personal_sport_record_avatar_imageView);
                    itemHolder.personal_sport_record_name_textView = (TextView) convertView.findViewById(R.id.personal_sport_record_name_textView);
                    itemHolder.personal_sport_record_date_textView = (TextView) convertView.findViewById(R.id.personal_sport_record_date_textView);
                    itemHolder.personal_sport_record_time_textView = (TextView) convertView.findViewById(R.id.personal_sport_record_time_textView);
                    itemHolder.personal_sport_record_cals_textView = (TextView) convertView.findViewById(R.id.personal_sport_record_cals_textView);
                    itemHolder.personal_sport_record_select_date_layout = (LinearLayout) convertView.findViewById(R.id.select_date_layout);
                    itemHolder.personal_sport_record_select_date_textView = (TextView) convertView.findViewById(R.id.select_date);

                    convertView.setTag(itemHolder);
                } else {
                    itemHolder = (ItemHolder) convertView.getTag();
                }
                
                final SportRecordModel sportRecord = listItems.get(position);
                itemHolder.personal_sport_record_select_date_textView.setText(DateUtils.convertDate(sportRecord.getSportTime(), "yyyy-MM-dd"));
                
                // The header is set visible first because a recycled view may still carry GONE
                // from an earlier row. Row 0 always shows it.
                itemHolder.personal_sport_record_select_date_layout.setVisibility(View.VISIBLE);
                if(position>0) {
	                // Compared by day only: rows at 10:00 and 08:00 on the same date leave the
	                // second without a header, while a row on an earlier date shows one.
	                if(!DateUtils.convertDate(listItems.get(position).getSportTime(), "yyyy-MM-dd").equals(DateUtils.convertDate(listItems.get(position-1).getSportTime(), "yyyy-MM-dd"))) {
						itemHolder.personal_sport_record_select_date_layout.setVisibility(View.VISIBLE);
					}else {
						itemHolder.personal_sport_record_select_date_layout.setVisibility(View.GONE);
					}
                }
                
                itemHolder.personal_sport_record_name_textView.setText(sportRecord.getSportName());
                itemHolder.personal_sport_record_date_textView.setText(DateUtils.convertDate(sportRecord.getSportTime(), "yyyy-MM-dd HH:mm:ss"));
                // The image is cleared first, so a recycled row shows no stale avatar when the
                // sport or its asset is not found.
                itemHolder.personal_sport_record_avatar_imageView.setImageBitmap(null);
                // The avatar is looked up by sport name on every bind. Its file name is read from
                // the assets folder personalSport/.
                SportNewModel sportNewModel = applicationEx.getDBService().getSportNewByName(sportRecord.getSportName());
                if(sportNewModel != null) {
	                Bitmap bitmap = ImageUtils.getImageFromAssetsFile(context, "personalSport/" + sportNewModel.getSportAvatar());
	                if(bitmap!=null) {
	                	itemHolder.personal_sport_record_avatar_imageView.setImageBitmap(bitmap);
	                }
                }
                
                itemHolder.personal_sport_record_time_textView.setText("运动时长" + sportRecord.getTimes() + "分钟");
                itemHolder.personal_sport_record_cals_textView.setText("消耗热量" + sportRecord.getCals() + "千卡");

                // The listener is set again on every bind, so it captures the record now shown in
                // this possibly recycled view.
                convertView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						new AlertDialog.Builder(context)
						.setTitle("提示！").setMessage("仅会删除本地运动记录，服务器上的运动记录并不会删除，确认删除该运动记录吗？")
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
		                })
		                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		                    @Override
		                    public void onClick(DialogInterface dialog, int which) {
		                    	// The record is deleted from the local database and removed from
		                    	// the shared list. initLayoutView then queries again, so the empty
		                    	// layout appears once no records remain.
		                    	applicationEx.getDBService().deleteSportRecord(sportRecord);

		        				listItems.remove(sportRecord);
		                		// 刷新
		                    	notifyDataSetChanged();
		                    	initLayoutView();
		                    }
		                })
		                .show();
						
						// Returning false reports the long press as not consumed.
						return false;
					}
				});
                
            return convertView;
            
		}
		
		/**
		 * Holds the row's child views so rebinding skips findViewById.
		 */
		class ItemHolder {
            ImageView personal_sport_record_avatar_imageView;
			TextView personal_sport_record_name_textView;
            TextView personal_sport_record_date_textView;
			TextView personal_sport_record_time_textView;
            TextView personal_sport_record_cals_textView;
            LinearLayout personal_sport_record_select_date_layout;
			TextView personal_sport_record_select_date_textView;
	    }
	}
}
