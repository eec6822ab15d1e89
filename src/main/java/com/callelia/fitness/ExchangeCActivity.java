/*
 * Shows a paged list of community posts under one of three feeds: the main circle, followed users,
 * or the current user's own posts. Each request goes through ApplicationEx with a Handler. The
 * reply's Message carries the post list in obj, the action code in arg1, and the item count or -1
 * in arg2. handleExchangeListViewData merges the posts into exchangeList, which the adapter reads
 * by reference, so a notifyDataSetChanged shows them. The list view's tag holds the paging state,
 * and only a tag of 1 lets scrolling to the footer fetch the next page. Rows carry their own click
 * handlers for delete, report, like, sympathy, detail, profile and image viewing.
 */
package com.callelia.fitness;

import com.callelia.fitness.main.ApplicationEx;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.note.NoteDto;
import com.callelia.fitness.json.note.NoteListDto;
import com.callelia.fitness.json.user.PhotoDto;
import com.callelia.fitness.ui.community.CommunityEditActivity;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交流C 主界面
 *
 */
public class ExchangeCActivity extends BaseActivity {

	public final static String TAG = "ExchangeCActivity";
	//Handler 标识 
	public final static int LISTVIEW_ACTION_INIT = 0x01;
	/**
	 * Action codes passed as the action argument of requests and returned in msg.arg1: 1 initial
	 * load, 2 refresh (replace the list), 3 scroll (append a page).
	 */
	public final static int LISTVIEW_ACTION_REFRESH = 0x02;
	public final static int LISTVIEW_ACTION_SCROLL = 0x03;
	//列表数据标识
	public final static int LISTVIEW_DATA_MORE = 0x01;
	/**
	 * Paging states stored as the list view's tag: 1 allows loading the next page, 2 marks a load
	 * in flight, 4 stops further scroll loads.
	 */
	public final static int LISTVIEW_DATA_LOADING = 0x02;
	public final static int LISTVIEW_DATA_FULL = 0x03;
	public final static int LISTVIEW_DATA_EMPTY = 0x04;
	// Activity 标识
	public final static int ACTIVITY_REQUESTCODE_ADDNOTESUCCESS = 0x01;
	
	/**
	 * 交流课C任务列表相关
	 */
	private ArrayList<NoteDto> exchangeList = new ArrayList<NoteDto>();
	private ExchangeListAdapter exchangeListAdapter;
	private FitRefreshListView exchangeListView;
	private View exchangeListView_footer;
	private TextView exchangeListView_foot_more;
	private ProgressBar exchangeListView_foot_progress;
	/**
	 * Created in initExchangeListViewData and passed to every request, so it must exist before any
	 * load starts.
	 */
	private Handler exchangeListViewHandler;
	/**
	 * Index of the next page to request; it is reset to 0 before each refresh and increased by one
	 * for every reply that handleExchangeListViewData processes.
	 */
	private int pageIndex;
	/**
	 * Running count of posts received: set on a refresh and added to on each appended page.
	 */
	private int exchangeListViewSumData;
	/**
	 * Last scroll state reported by the list; 0 means idle, and images are only loaded into rows
	 * while it is 0.
	 */
	private int mBusy;
	private final static String[] TITME_ITEMS = {"交流圈","我关注的","我的"};
	/**
	 * Must equal one of the TITME_ITEMS strings, because loadExchangeListViewData picks its
	 * request by comparing against these exact texts.
	 */
	private String titleType = "交流圈";
	/**
	 * Timestamp taken when page 0 of the main feed is requested and reused for every later page,
	 * so all pages are counted from the same moment.
	 */
	private long pageTime = 0L;
	/**
	 * Id of the last post already shown, sent as the cursor for the next page of the main feed; it
	 * is cleared to null for page 0.
	 */
	private String pageId = "";
	/**
	 * Shared by the delete and report flows; each reply handler dismisses whichever dialog this
	 * field holds at that moment.
	 */
	private ProgressDialog pd;
	/**
	 * 顶部显示下拉
	 */
	private PopupWindow popupWindow;
	private RelativeLayout mLayout;
	private TextView mTitleTv;
	/**
	 * 顶部隐藏下拉
	 */
	private RelativeLayout title_bg;
	private ExchangeCActivity mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_exchangec);
		// Order matters: the views must exist before the list is set up, and the list and adapter
		// must exist before the Handler is built and the first load is sent.
		init();
		initExChangeListView();
		initExchangeListViewData();
	}
	
	private void init() {
		Button bbsEditBtn = (Button) findViewById(R.id.act_exchangec_bbsEdit_btn);
		bbsEditBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(mContext,CommunityEditActivity.class);
				mIntent.putExtra("theme", "交流圈");
				// The new-post screen starts with the theme fixed to the main circle.
				startActivityForResult(mIntent,2);
			}
		});
		
		Button backBtn = (Button) findViewById(R.id.act_exchangec_back_btn);
		backBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();				
			}
		});		
		
		//增加显示标题
		mLayout = (RelativeLayout) findViewById(R.id.act_exchangec_title_layout);
		mTitleTv = (TextView) findViewById(R.id.act_exchangec_title_btn);
		// Tapping the title opens the feed selector anchored under the title layout.
		mLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPop(mLayout,TITME_ITEMS);
			}
		});
		
		//点击刷新数据
		title_bg = (RelativeLayout) findViewById(R.id.title_bg);
		// Tapping the title bar jumps back to the first row and triggers the list's manual
		// refresh.
		title_bg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				exchangeListView.setSelection(0);
				exchangeListView.onManualRefresh();
			}
		});
	}
	
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("交流圈列表页");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd("交流圈列表页");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onBackPressed() {
		// The fade-in history is static, so clearing it here makes images fade in again the next
		// time this screen is opened.
		AnimateFirstDisplayListener.displayedImages.clear();
		super.onBackPressed();
	}

	/**
	 * 初始化交流课C
	 */
	private void initExChangeListView(){
		// The adapter is given exchangeList itself, so every change this activity makes to that
		// list shows up after notifyDataSetChanged.
		exchangeListAdapter = new ExchangeListAdapter(this, exchangeList, R.layout.view_exchange_listitem);
		exchangeListView_footer = getLayoutInflater().inflate(R.layout.listview_footer,null);
		exchangeListView_foot_more = (TextView) exchangeListView_footer.findViewById(R.id.listview_foot_more);
		exchangeListView_foot_progress = (ProgressBar) exchangeListView_footer.findViewById(R.id.listview_foot_progress);
		exchangeListView = (FitRefreshListView) findViewById(R.id.act_exchangec_listView);
		// The footer shows either "load more", a loading spinner, or the end or empty text; the
		// scroll listener finds the list's end by checking the footer's position.
		exchangeListView.addFooterView(exchangeListView_footer);
		exchangeListView.setAdapter(exchangeListAdapter);
		exchangeListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 and the footer do nothing, and rows return false from isEnabled, so
				// all row actions come from listeners set in getView.
				if (position == 0) {
					return;
				}
				if (view == exchangeListView_footer) {
					return;
				}
				
			}
		});

		//添加滚动监听
		exchangeListView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Forwarded first so FitRefreshListView can keep its own pull-to-refresh tracking.
				exchangeListView.onScrollStateChanged(view, scrollState);
				//数据为空--不用继续下面代码了
				if(exchangeList.isEmpty())
					return;
				
				//判断是否滚动到底部
				boolean scrollEnd = false;
				// getPositionForView can throw when the footer is not attached to a visible row;
				// that case counts as not at the end.
				try {
					if(view.getPositionForView(exchangeListView_footer) == view.getLastVisiblePosition())
						scrollEnd = true;
				} catch (Exception e) {
					scrollEnd = false;
				}
				
				// The page is requested only when the footer is the last visible row and the tag
				// is 1. The tag is set to 2 straight away, so a second scroll event cannot start a
				// duplicate request before the reply arrives.
				int lvDataState = StringUtils.toInt(exchangeListView.getTag());
				if(scrollEnd && lvDataState == 1){
					exchangeListView.setTag(2);
					exchangeListView_foot_more.setText(R.string.load_ing);
					exchangeListView_foot_progress.setVisibility(View.VISIBLE);
					//当前pageIndex
					loadExchangeListViewData(pageIndex, exchangeListViewHandler, 3);
				}
				// When scrolling stops, the rows are rebound so that images skipped while moving
				// are loaded.
				mBusy = scrollState;
				if(mBusy == 0) {
					exchangeListAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				exchangeListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
		
		//松手刷新数据回调
		exchangeListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh always restarts from page 0 with action 2, so the reply replaces the
				// whole list rather than appending to it.
				pageIndex = 0;
				loadExchangeListViewData(pageIndex, exchangeListViewHandler, 2);
			}
		});
	}
	
	/**
	 * 初始化交流圈列表数据
	 */
	private void initExchangeListViewData() {
		// The page size argument is accepted here but is not read by the Handler.
		exchangeListViewHandler = this.getExchangeListViewHandler(exchangeListView, exchangeListAdapter,exchangeListView_foot_more, exchangeListView_foot_progress,20);
		// Only the first creation loads data; page 0 is sent with action 2, so it uses the refresh
		// path.
		if(exchangeList.isEmpty()){
			pageIndex = 0;
			loadExchangeListViewData(pageIndex, exchangeListViewHandler, 2);
		}
	}
	
	/**
	 * 交流圈列表数据回调Handler
	 */
	private Handler getExchangeListViewHandler(final FitRefreshListView lv,final BaseAdapter adapter,final TextView more,final ProgressBar progress,final int pageSize) {
		// Example: a refresh returns 20 posts (arg1 2, arg2 20), so the list is replaced,
		// pageIndex goes from 0 to 1 and the tag becomes 1. A scroll that returns 5 posts appends
		// them, and pageIndex becomes 2. A later scroll that returns 0 posts sets the tag to 4 and
		// shows the "full" text.
		return new Handler() {
			public void handleMessage(Message msg) {
				// A positive arg2 is the number of posts received; the tag goes back to 1 so the
				// next page can be requested.
				if (msg.arg2 > 0) {
					LogUtil.i(TAG, "msg.arg2===>" + msg.arg2);
					handleExchangeListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
					lv.setTag(LISTVIEW_DATA_MORE);
					adapter.notifyDataSetChanged();
					more.setText(R.string.load_more);
				} else if (msg.arg2 == -1) {
					lv.setTag(LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
				}else if (msg.arg2 == 0) {
					// Zero posts still goes through the merge, so a refresh that returns nothing
					// empties the list. The tag becomes 4 so no further page is requested.
					handleExchangeListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
					adapter.notifyDataSetChanged();
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_full);
				}
				// Checked after every reply, so an empty list always shows the empty text whatever
				// arg2 was.
				if (adapter.getCount() == 0) {
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(ProgressBar.GONE);
				// Only refresh replies close the pull header and scroll to the top; an appended
				// page keeps the current scroll position.
				if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
					lv.onRefreshComplete();
					lv.setSelection(0);
				}
			}
		};
	}
	
	/**
	 * 交流课C适配数据  actiontype = 1、2：刷新  actiontype = 3：更多
	 * @param what
	 * @param obj
	 */
	@SuppressWarnings("unchecked")
	private void handleExchangeListViewData(int what, Object obj,int objtype, int actiontype){
		// Incremented for both refresh and scroll replies, which keeps pageIndex pointing at the
		// page after the last one received.
		pageIndex++;
		// Actions 1 and 2 replace the list with obj and reset the running count; action 3 appends
		// obj and adds to the count. Any other action changes only pageIndex.
		switch(actiontype){
		case LISTVIEW_ACTION_INIT:
		case LISTVIEW_ACTION_REFRESH:
			ArrayList<NoteDto> vList = (ArrayList<NoteDto>)obj;
			exchangeListViewSumData = objtype;
			exchangeList.clear();
			exchangeList.addAll(vList);
			break;
		case LISTVIEW_ACTION_SCROLL:
			ArrayList<NoteDto> sList = (ArrayList<NoteDto>)obj;
			exchangeListViewSumData += objtype;
			if(exchangeList.size() > 0){
				for(NoteDto vf : sList){
					exchangeList.add(vf);
				}
			}else{
				exchangeList.addAll(sList);
			}
			break;
		}
	}
	
	/**
	 * 
	 * @param pageIndex
	 * @param handler
	 * @param action 刷新：2 下拉：3
	 */
	private void loadExchangeListViewData(int pageIndex,Handler handler,int action){
		// isRefresh is true for actions 2 and 3 and false for the initial action 1.
		boolean isRefresh = false;
		if (action == LISTVIEW_ACTION_REFRESH || action == LISTVIEW_ACTION_SCROLL)
			isRefresh = true;
		
		// Only the main feed uses the time and last-id cursor and the cached snapshot; the other
		// two feeds page by pageIndex alone.
		if ("交流圈".equals(titleType)) {
			if (pageIndex == 0) {
				//刷新时
				pageId = null;
	            // Page 0 resets the cursor: no last id, and a fresh timestamp that later pages
	            // reuse.
	            pageTime = DateUtils.getCurrentLong();
	            //获得本地写的快照
	            String key = "http_ws_callelia_com_getnote_"+applicationEx.getCurrentUser().getServerId()+"_"+pageIndex;
	            // A snapshot saved for this user and page 0 is shown at once while the network
	            // request is still running; the reply then replaces it through the Handler.
	            NoteListDto noteListDto = (NoteListDto)applicationEx.readObject(key);
	            if(noteListDto != null){
	            	 exchangeListViewSumData = noteListDto.getNoteDtos().size();
	                 exchangeList.clear();
		             exchangeList.addAll(noteListDto.getNoteDtos());
		             exchangeListAdapter.notifyDataSetChanged();
	            }
			}else if(pageIndex >0 && exchangeList.size() >0){
				// Later pages send the id of the last post currently in the list, so they depend
				// on exchangeList still holding the previous pages.
				pageId = exchangeList.get(exchangeList.size()-1).getId();
			}
			// The reply arrives on handler with arg1 equal to action.
			applicationEx.getNoteList(this, handler, pageIndex, action, pageTime, pageId, isRefresh);
		} else if ("我关注的".equals(titleType)) {
			applicationEx.getNoteByFollow(this, handler, pageIndex, action,isRefresh);
		} else if ("我的".equals(titleType)) {
			// The user's own feed is requested with the current user's server id.
			applicationEx.getNoteByUserid(this, handler, pageIndex, applicationEx.getCurrentUser().getServerId(), action,isRefresh);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch compares the result code; a result of 1 reloads page 0 as a refresh.
		switch (resultCode) {
		case ACTIVITY_REQUESTCODE_ADDNOTESUCCESS:
			pageIndex = 0;
			loadExchangeListViewData(0, exchangeListViewHandler, LISTVIEW_ACTION_REFRESH);			
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//交流圈下拉选项
	private void showPop(View view,final String[] titles){
	    // A new popup and list are built on each tap; the selector adapter shows the given titles
	    // in order, so list positions 0 to 2 match the feed names.
	    LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
	    ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
	    CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(titles, this, true);
	    lv.setAdapter(adapter);
	    popupWindow = new PopupWindow(this);
	    popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
	    popupWindow.setHeight(LayoutParams.WRAP_CONTENT);  
	    popupWindow.setWidth(view.getWidth());  
	    // With a background drawable set, being outside-touchable and focusable lets a tap outside
	    // or the back key close the popup.
	    popupWindow.setOutsideTouchable(true);  
	    popupWindow.setFocusable(true);  
	    popupWindow.setContentView(tatsetLayout);  
	        
	    if(!popupWindow.isTouchable()){
	       view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
	    }  
	    popupWindow.showAsDropDown(view);
	    //lv Item点击事件
	    lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// The feed is switched before the refresh starts, because the reload reads
				// titleType and the page index that is reset here.
				pageIndex = 0;
				switch (position) {
	            case 0:
	                 titleType = "交流圈";
	                 break;
	            case 1:
	                titleType = "我关注的";
	                break;
	            case 2:
	                titleType = "我的";
	                break;
				}
				//回滚到第一条
				exchangeListView.setSelection(0);
				//重新请求接口
				exchangeListView.onManualRefresh();
				// The title text comes from the same array, so it always matches the chosen feed.
				mTitleTv.setText(titles[position]);
				
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
	}
	
	/**
	 * Binds each NoteDto to a recycled row and attaches that post's click actions. Listeners are
	 * attached again on every bind so they capture the current post rather than the row's earlier
	 * one.
	 */
	public class ExchangeListAdapter extends BaseAdapter{

		private Context mContext;// 运行上下文
		private LayoutInflater listContainer;// 视图容器
		private int itemViewResource;// 自定义项视图源
		private ArrayList<NoteDto> listItems;// 数据集合-List
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
		
		public ExchangeListAdapter(Context context, ArrayList<NoteDto> data,int resource) {
			mContext = context;
			this.listContainer = LayoutInflater.from(mContext);
			this.itemViewResource = resource;
			// The list is kept by reference, not copied; getCount follows every change the
			// activity makes to it.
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
			
			// Holder pattern: the child views are looked up once when a row is inflated and stored
			// in the view's tag, then reused on later binds.
			ListItemView listItemView =  null;
			
			if (convertView == null) {
				convertView = listContainer.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();
				// 获取控件对象
				listItemView.exchangec_item_user_icon = (ImageView)convertView.findViewById(R.id.exchangec_item_user_icon);
				listItemView.exchangec_item_user_name = (TextView) convertView.findViewById(R.id.exchangec_item_user_name);
				listItemView.exchangec_item_post_time = (TextView) convertView.findViewById(R.id.exchangec_item_post_time);
				listItemView.exchangec_item_delete = (RelativeLayout) convertView.findViewById(R.id.exchangec_item_delete);
				listItemView.exchangec_item_black = (RelativeLayout) convertView.findViewById(R.id.exchangec_item_black);
				listItemView.exchangec_item_message = (TextView) convertView.findViewById(R.id.exchangec_item_message);
				listItemView.exchangec_item_image_layout = (LinearLayout) convertView.findViewById(R.id.exchangec_item_image_layout);
				listItemView.exchangec_item_root_layout = (RelativeLayout) convertView.findViewById(R.id.exchangec_item_root_layout);
				listItemView.exchangec_great_layout = (RelativeLayout) convertView.findViewById(R.id.exchangec_great_layout);
				listItemView.exchangec_great_icon = (ImageView) convertView.findViewById(R.id.exchangec_great_icon);
				listItemView.exchangec_great_count = (TextView) convertView.findViewById(R.id.exchangec_great_count);
				listItemView.exchangec_pity_layout = (RelativeLayout) convertView.findViewById(R.id.exchangec_pity_layout);
				listItemView.exchangec_pity_icon = (ImageView) convertView.findViewById(R.id.exchangec_pity_icon);
				listItemView.exchangec_pity_count = (TextView) convertView.findViewById(R.id.exchangec_pity_count);
				listItemView.exchangec_remark_count = (TextView) convertView.findViewById(R.id.exchangec_remark_count);
			
				//设置控件集到convertView
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView)convertView.getTag();
			}
			
			final NoteDto listItem = listItems.get(position);
			// The application object provides the current user and the network calls that the row
			// actions use.
			final ApplicationEx applicationEx = (ApplicationEx)mContext.getApplicationContext();
		
			//用户头像
			listItemView.exchangec_item_user_icon.setImageResource(R.drawable.defult_woman);
			// The avatar is reset to the default first, because a recycled row may still show
			// another user's picture until the new image loads.
			final UserModel user = applicationEx.getCurrentUser();
			String userId = user.getServerId();
			String createuserid = listItem.getUserid();
			// A post by the current user shows the delete button and hides the report button; any
			// other post shows only report.
			if(userId.equals(createuserid)){
				listItemView.exchangec_item_delete.setVisibility(View.VISIBLE);
				listItemView.exchangec_item_black.setVisibility(View.GONE);
				//删除正在交流圈自己的贴子
				listItemView.exchangec_item_delete.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The progress dialog is dismissed on every reply. The list is refreshed
						// only when the server reports success.
						final Handler deleteHandler = new Handler() {

							@Override
							public void handleMessage(Message msg) {
								super.handleMessage(msg);
								if (pd != null && pd.isShowing()) {
									pd.dismiss();
								}
								Result result = Result.parse(msg.obj.toString());
								if(result.OK()){
									toast("删除成功");
									exchangeListView.onManualRefresh();
								} else {
									toast("删除失败，请重试");
								}
							}

						};
						// Nothing is sent until the user confirms; cancelling does nothing.
						showAlertDialog("提示", "您确认删除此帖吗！","确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// The dialog is stored in pd so that deleteHandler can
										// dismiss it when the server replies.
										pd = Utils.customProgressDialog(ExchangeCActivity.this,"正在提交数据，请稍候...");
										applicationEx.removeNote(mContext, deleteHandler,listItem.getId());
									}
								}, "取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});
					}
				});
			}else{
				// The delete listener stays attached on recycled rows, but the button is hidden
				// for posts by other users.
				listItemView.exchangec_item_delete.setVisibility(View.GONE);
				listItemView.exchangec_item_black.setVisibility(View.VISIBLE);
			}
			
			//举报
			listItemView.exchangec_item_black.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					// Reporting goes through informDialog, which asks for a reason before sending.
					informDialog(listItem);
				}
			});
						
			//用户昵称
			listItemView.exchangec_item_user_name.setText(listItem.getUsername());
			
			//发帖时间
			SimpleDateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
			// The creation time is parsed as "yyyy-MM-dd HH:mm" and shown as a relative time; if
			// parsing fails, the raw string is shown instead.
			try {
				listItemView.exchangec_item_post_time.setText(DateUtils.getDisTime(format.parse(listItem.getCreatetime())));
			} catch (ParseException e) {
				e.printStackTrace();
				listItemView.exchangec_item_post_time.setText(listItem.getCreatetime());
			}
			//发帖内容
			if(listItem.getContent().toString().length()<50){
				listItemView.exchangec_item_message.setText(listItem.getContent());
			}else{
				// Text of 50 characters or more is cut to its first 50 characters plus ".....".
				// For example, a 60-character post shows 50 characters and the dots.
				listItemView.exchangec_item_message.setText(listItem.getContent().substring(0, 50)+".....");
			}
			//赞
			if(listItem.getParise() == 0){
				// A count of zero shows the action's label instead of the number; the sympathy and
				// comment counts below follow the same rule.
				listItemView.exchangec_great_count.setText("赞");
			}else{
				listItemView.exchangec_great_count.setText(listItem.getParise()+"");
			}
			//同情
			if(listItem.getSympathy() == 0){
				listItemView.exchangec_pity_count.setText("同情");
			}else{
				listItemView.exchangec_pity_count.setText(listItem.getSympathy()+"");
			}
			//评论
			if(listItem.getComm() == 0){
				listItemView.exchangec_remark_count.setText("评论");
			}else{
				listItemView.exchangec_remark_count.setText(listItem.getComm()+"");
			}
			
			//发帖有图片-没图片
			listItemView.exchangec_item_image_layout.removeAllViews();
			// removeAllViews above is needed because a recycled row would otherwise keep the
			// previous post's image views.
			final ArrayList<String> picList = listItem.getPicList();
			final ArrayList<String> thumbnailList = listItem.getThumbnailList();
			// The screen width sets the thumbnail size. For example, a width of 1080 px gives
			// tiles of 1080/3-40 = 320 px, each with a 5 px margin.
			DisplayMetrics metric = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(metric);
		    int width = metric.widthPixels;
		    
			//动态显示图片
		    final ArrayList<ImageView> mImageViewList = new ArrayList<ImageView>();
			// One tile is created for each picture and shows a placeholder image; the real image
			// is loaded further down, and only while the list is idle.
			for(int i = 0;i < picList.size(); i++){
				ImageView mImageView = new ImageView(mContext);
				mImageView.setScaleType(ScaleType.CENTER_CROP);
				LayoutParams mParam = new LayoutParams(width/3-40 ,width/3-40);
				mParam.setMargins(5, 5, 5, 5);
				mImageView.setLayoutParams(mParam);
				mImageView.setImageResource(R.drawable.ic_empty);
				listItemView.exchangec_item_image_layout.addView(mImageView);
				mImageViewList.add(mImageView);
				mImageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The PhotoDto tag is set only in the idle branch below, and it carries
						// the full picture list and this tile's index for the image pager.
						PhotoDto photoDto = (PhotoDto)v.getTag();
						int size = photoDto.getPhotoList().size();
						String[] photoArray = photoDto.getPhotoList().toArray(new String[size]);
						Intent intent = new Intent(ExchangeCActivity.this,ImagePagerActivity.class);
						intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
						intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION",photoDto.getPosition());
						startActivity(intent);
						
					}
				});
			}
			
			//加载图片
			if(mBusy == 0) {
				//用户头像
				imageLoader.displayImage(listItem.getUserpic(), listItemView.exchangec_item_user_icon, roundWomanOptions,animateFirstListener);
				for(int i = 0;i < picList.size(); i++){
					PhotoDto photoDto  = new PhotoDto(picList,i);
					mImageViewList.get(i).setTag(photoDto);
					
					// Without thumbnails the full picture is loaded into the tile. Otherwise
					// thumbnailList is read at the same index i, so it must have at least as many
					// entries as picList.
					if(thumbnailList == null || thumbnailList.size() == 0){
						String bigUrl = picList.get(i);
						String thumbnailUrl = picList.get(i)+"@1e_140w_140h_0c_0i_1o_90Q_1x.jpg";
						imageLoader.displayImage(bigUrl, mImageViewList.get(i), loadOptions,animateFirstListener);
					}else{
						String thumbnailUrl = thumbnailList.get(i);
						imageLoader.displayImage(thumbnailUrl, mImageViewList.get(i), loadOptions,animateFirstListener);
					}
				}
			}
			
			//详情页面
			listItemView.exchangec_item_root_layout.setOnClickListener(new OnClickListener() {

				// Opens the post's detail screen, passing the post id as "forumid".
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,FeedDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("forumid", listItem.getId());
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			});
			
			//赞
			listItemView.exchangec_great_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The reply to a like is not read.
					final Handler greatHandler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							
						}
					};
					
					//不用判定是否已经赞过了
					if (!applicationEx.isFillUserInfo()) {
						// Users whose profile is not complete are sent to fill it in, and nothing
						// is sent.
						Intent mIntent = new Intent(ExchangeCActivity.this,FillUserInfoActivity.class);
						startActivity(mIntent);
					}else{
						//直接更新UI但不保证请求成功
						RelativeLayout layout = (RelativeLayout) v;
						// The count TextView is found by position: child 0 of the tapped layout,
						// then that child's child 1. The code therefore depends on the row layout
						// keeping that structure.
						RelativeLayout layout1 = (RelativeLayout) layout.getChildAt(0);
						TextView greatTextView = (TextView) layout1.getChildAt(1);
						// The count is raised on screen and in the NoteDto before the request is
						// sent. It is not rolled back on failure, and a rebind shows the raised
						// value.
						greatTextView.setText((listItem.getParise()+1)+"");
						listItem.setParise(listItem.getParise()+1);
						// The last argument selects the kind of action: 1 for a like here and 2
						// for sympathy below.
						applicationEx.relayFriendCircle(mContext, greatHandler,user.getNickName(),StringUtils.formatUserAvatar(user.getAvatarUrl()),listItem.getUserid(),
								listItem.getUsername(), StringUtils.formatUserAvatar(listItem.getUserpic()),user.getNickName()+"赞了" + listItem.getUsername() + "一下", listItem.getId(),
								1);
					}
				}
			});

			//同情
			listItemView.exchangec_pity_layout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					final Handler pityHandler = new Handler() {

						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							// The reply is parsed but the result is not acted on.
							Result result = Result.parse(msg.obj.toString());
							result.OK();
						}

					};
					
					//不用判定是否已经同情过了
					if (!applicationEx.isFillUserInfo()) {
						Intent mIntent = new Intent(ExchangeCActivity.this,FillUserInfoActivity.class);
						startActivity(mIntent);
					}else{
						//直接更新UI但不保证请求成功
						RelativeLayout layout = (RelativeLayout) v;
						RelativeLayout layout1 = (RelativeLayout) layout.getChildAt(0);
						TextView pityTextView = (TextView) layout1.getChildAt(1);
						pityTextView.setText((listItem.getSympathy()+1)+"");
						// As with likes, the NoteDto count is changed locally, so the higher
						// number survives when the row is rebound.
						listItem.setSympathy(listItem.getSympathy()+1);
						applicationEx.relayFriendCircle(mContext, pityHandler,user.getNickName(),StringUtils.formatUserAvatar(user.getAvatarUrl()),listItem.getUserid(),
								listItem.getUsername(), StringUtils.formatUserAvatar(listItem.getUserpic()),user.getNickName()+"同情了"+listItem.getUsername()+"一下", listItem.getId(),
								2);
					}
						
				}
			});
						
			//点击用户进入个人首页
			listItemView.exchangec_item_user_icon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the author's profile page, passing the author's user id as
					// "targetUserId".
					Bundle bundle = new Bundle();
					bundle.putString("targetUserId", listItem.getUserid());
					Utils.jumpUI(ExchangeCActivity.this, PersonalHomePageActivity.class, false, false, bundle);
				}
			});

			return convertView;
		}
		
		/**
		 * Returning false for every row turns off the list's own selection and click handling; the
		 * child views keep their own listeners.
		 */
		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		/**
		 * Holds one row's child views so getView does not search the layout again for recycled
		 * rows.
		 */
		class ListItemView{
			ImageView exchangec_item_user_icon;
			TextView exchangec_item_user_name;
			TextView exchangec_item_post_time;
			RelativeLayout exchangec_item_delete;
			RelativeLayout exchangec_item_black;
			TextView exchangec_item_message;
			LinearLayout exchangec_item_image_layout;
			RelativeLayout exchangec_item_root_layout;
			RelativeLayout exchangec_great_layout;
			ImageView exchangec_great_icon;
			TextView exchangec_great_count;
			RelativeLayout exchangec_pity_layout;
			ImageView exchangec_pity_icon;
			TextView exchangec_pity_count;
			TextView exchangec_remark_count;
		}
	}

	/**
	 * Fades an image in for 500 ms the first time each URI finishes loading. Later loads of the
	 * same URI appear at once until the static list is cleared on back press.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static and synchronized, so the record of images already shown is shared by every
		 * adapter instance and can be updated from the loader's threads.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A failed load with no bitmap is not recorded, so the image will still fade in when
			// it later loads.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	/**
	 * 举报
	 */
	public void informDialog(final NoteDto listItem) {
		// The reasons come from a string array resource, and the chosen text is sent as the
		// report's cause.
		final String codes[] = getResources().getStringArray(R.array.reportfeed_items);
		ArrayList<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < codes.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("codes", codes[i]);
			mData.add(item);
		}
		View dialogView = View.inflate(this, R.layout.common_dialog_inform, null);
		
		ListView lv_inform = (ListView) dialogView.findViewById(R.id.lv_inform);
		TextView dialog_inform_title = (TextView) dialogView.findViewById(R.id.dialog_inform_title);
		dialog_inform_title.setText("举报原因");

		// Each reason is stored under the key "codes" and mapped onto the row's text view.
		SimpleAdapter adapter = new SimpleAdapter(this, mData, R.layout.adapter_dialog_inform_list_item, new String[] { "codes" }, new int[] { R.id.inform_list_item_text });
		lv_inform.setAdapter(adapter);
		// The dialog is created with its own style and given the inflated view as its content.
		final Dialog builder = new Dialog(this, R.style.My_Theme_Dialog_Alert);
		builder.getWindow().setContentView(dialogView);
		lv_inform.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog closes before the report is sent, so choosing a reason cannot send
				// the report twice.
				builder.cancel();
				// A post with text is reported with its text. Otherwise a post with pictures is
				// reported with the string form of its picture list. A post with neither sends
				// nothing.
				if (listItem.getContent()!=null && !listItem.getContent().equals("")) {//如果是文字
					inform(listItem.getUserid(),"1",listItem.getId(),listItem.getContent(), codes[position]);
				} else if (listItem.getPicList()!=null && listItem.getPicList().size()!=0) {//如果是图片
					// String.valueOf on the list gives its bracketed, comma-separated form, for
					// example "[a, b]".
					inform(listItem.getUserid(),"1",listItem.getId(),String.valueOf(listItem.getPicList()), codes[position]);
				}
			}
		}); 
		builder.show();
	}
	
	/**
	 *  举报动态
	 * @param informUserId
	 * @param type
	 * @param relevanceid
	 * @param content
	 * @param informCause
	 */
	public void inform(String informUserId, String type,String relevanceid,String content, String informCause) {
		Handler informHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);

				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}

				// The reply body is expected to be JSON with a "head" object holding "ret" and
				// "msg".
				String content = msg.obj.toString();
				try {
					JSONObject headObject = new JSONObject(content).getJSONObject("head");
					// A head.ret of 0 shows the server's own message. Any other value, or a
					// parse failure, shows a generic retry message.
					int ret0 = headObject.getInt("ret");
					String msg0 = headObject.getString( "msg");

					if (ret0 == 0) {
						toast(msg0);
					} else {
						toast("提交失败，请重新提交");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					toast("提交失败，请重新提交");
				}
			};
		};
		// The progress dialog is shown before the request starts and stored in pd, so the reply
		// handler can dismiss it.
		pd = Utils.customProgressDialog(this, "正在提交数据，请稍候...");
		// The type "1" from informDialog and the post id are sent together, and the reply arrives
		// on informHandler.
		applicationEx.inform(this, informHandler, informUserId, type,relevanceid,content, informCause);
	}
	
}
