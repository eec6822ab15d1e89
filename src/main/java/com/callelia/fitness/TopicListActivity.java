/*
 * Shows the topics of one group, passed in as the serializable "topic_group" extra, in a
 * pull-to-refresh list that can be sorted three ways and pages forward as the footer scrolls into
 * view. Every load goes through loadTopicListViewData. On a first page it shows any cached copy at
 * once, then asks applicationEx.getTopics. The reply arrives on a Handler that merges it into
 * topicList and stores the paging state in the list view's tag. pageIndex, pageTime and pageId
 * form the paging cursor: pageIndex must be set to 0 before any reload, and each handled reply
 * moves it forward by one.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.json.topic.TopicDto;
import com.callelia.fitness.json.topic.TopicGroupDto;
import com.callelia.fitness.json.topic.TopicsDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.adapter.TopicListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 话题列表
 */
public class TopicListActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Matched against the result code in onActivityResult; a result of 1 reloads the first page.
	 */
	public static final int ACTIVITY_REQUESTCODE_ADDTOPICSUCCESS = 1;

	public static final String TAG = "TopicListActivity";

	/**
	 * Action codes the handler reads from msg.arg1; INIT and REFRESH replace the list, while
	 * SCROLL appends to it.
	 */
	public final static int LISTVIEW_ACTION_INIT    = 0x01;
	public final static int LISTVIEW_ACTION_REFRESH = 0x02;
	public final static int LISTVIEW_ACTION_SCROLL  = 0x03;
	
	/**
	 * Paging states kept in the list view's tag; only MORE lets a scroll start the next page.
	 */
	public final static int LISTVIEW_DATA_MORE      = 0x01;
	public final static int LISTVIEW_DATA_LOADING   = 0x02;
	public final static int LISTVIEW_DATA_FULL      = 0x03;
	public final static int LISTVIEW_DATA_EMPTY     = 0x04;


	private TopicGroupDto topicGroupDto;
	private String groupid;
	/**
	 * Sort key sent with each request and built into the cache key. It starts as "date", and the
	 * three sort buttons set it to "date", "essence" or "time".
	 */
	private String con;// 排序搜索条件
	
	private RelativeLayout title_bg;
	
	private Button topic_list_back_button;
	private TextView topic_list_title_textView;
	private ImageButton topic_list_search_button;
	private Button topic_list_add_button;
	
	private Button topic_list_time_button;
	private Button topic_list_heat_button;
	private Button topic_list_new_button;
    // 话题列表
	public FitRefreshListView topicListView;
	private TopicListAdapter topicListAdapter;
	/**
	 * Running topic count: a cached or first page sets it, and each appended page adds to it.
	 */
	private int topicListViewSumData;
	private View topicListView_footer;
	private TextView topicListView_foot_more;
	private ProgressBar topicListView_foot_progress;
	private Handler topicListViewHandler;
	public ArrayList<TopicDto> topicList = new ArrayList<TopicDto>();
	

	/**
	 * Number of replies handled since the last reset; 0 means the next load is a first page.
	 */
	private int pageIndex = 0;
	/**
	 * Timestamp taken when a first page is requested, then sent unchanged with every later page.
	 */
	private long pageTime = 0;
	/**
	 * Id of the last topic shown, sent with later pages; it is null for a first page.
	 */
	private String pageId = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_list);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			topicGroupDto = (TopicGroupDto) b.getSerializable("topic_group");
			groupid = topicGroupDto.getGrounpid();
			// Every group opens sorted by date, matching the time button.
			con = "date";
		}
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("话题列表页");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("话题列表页");
		MobclickAgent.onPause(this);
	}

	/**
	 * 查找控件
	 */
	private void findViewById() {
		
		title_bg = (RelativeLayout) findViewById(R.id.title_bg);
		topic_list_back_button = (Button) findViewById(R.id.topic_list_back_button);
		topic_list_title_textView = (TextView) findViewById(R.id.topic_list_title_textView);
		topic_list_search_button = (ImageButton) findViewById(R.id.topic_list_search_button);
		topic_list_add_button = (Button) findViewById(R.id.topic_list_add_button);
		
		topic_list_time_button = (Button) findViewById(R.id.topic_list_time_button);
		topic_list_heat_button = (Button) findViewById(R.id.topic_list_heat_button);
		topic_list_new_button = (Button) findViewById(R.id.topic_list_new_button);
		
	}

	/**
	 * 设置控件监听
	 */
	private void setListener() {

		// 设置监听
		title_bg.setOnClickListener(this);
		topic_list_back_button.setOnClickListener(this);
		topic_list_search_button.setOnClickListener(this);
		topic_list_add_button.setOnClickListener(this);
		
		topic_list_time_button.setOnClickListener(this);
		topic_list_heat_button.setOnClickListener(this);
		topic_list_new_button.setOnClickListener(this);
	}

	/**
	 * 初始化控件
	 */
	private void init() {
		topic_list_title_textView.setText(topicGroupDto.getGrounpname());
		
		initTopicListView();
		// The views must be set up first, because the data load uses the adapter, footer and list
		// view created there.
		initTopicListViewData();
	}

	/**
	 * 初始化话题列表
	 */
	private void initTopicListView() {
		
		// 初始化适配器
		topicListAdapter = new TopicListAdapter(this, topicList,R.layout.adapter_topic_list_item);
		// 初始化脚标布局
		topicListView_footer = getLayoutInflater().inflate(R.layout.listview_footer, null);
		topicListView_foot_more = (TextView) topicListView_footer.findViewById(R.id.listview_foot_more);
		topicListView_foot_progress = (ProgressBar) topicListView_footer.findViewById(R.id.listview_foot_progress);
		// 初始化控件
		topicListView = (FitRefreshListView) findViewById(R.id.topic_list_listView);
		topicListView.addFooterView(topicListView_footer);
		topicListView.setAdapter(topicListAdapter);
		topicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (position != 0 && view == topicListView_footer) {
					// 点击脚标
				}
			}
		});
		// 注册滚动监听事件
		topicListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView listView, int scrollState) {
				topicListView.onScrollStateChanged(listView, scrollState);
				// An empty list means no first page has arrived yet, so scrolling does not page.
				if (topicList.isEmpty())
					return;

				boolean scrollEnd = false;
				try {
					// The end is reached when the footer is the last visible row; any exception
					// during this check counts as not reached.
					if (listView.getPositionForView(topicListView_footer) == listView.getLastVisiblePosition())
						scrollEnd = true;
				} catch (Exception e) {
					scrollEnd = false;
				}

				int lvDataState = StringUtils.toInt(topicListView.getTag());
				if (scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
					topicListView.setTag(LISTVIEW_DATA_LOADING);
					topicListView_foot_more.setText(R.string.load_ing);
					topicListView_foot_progress.setVisibility(View.VISIBLE);
					// No page index is passed here; loadTopicListViewData reads the pageIndex
					// field, which each handled reply has already moved forward.
					loadTopicListViewData(topicListViewHandler,LISTVIEW_ACTION_SCROLL);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				topicListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});

		// 点击头部时候加载
		topicListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			public void onRefresh() {
				// Resetting to 0 makes the load read the cache, take a new timestamp and clear
				// pageId.
				pageIndex = 0;
				loadTopicListViewData(topicListViewHandler,LISTVIEW_ACTION_REFRESH);
			}
		});
	}

	private void initTopicListViewData() {
		topicListViewHandler = this.getTopicListViewHandler(topicListView,topicListAdapter, topicListView_foot_more,topicListView_foot_progress,20);
		// Loads only while the list is still empty; the REFRESH action makes the reply replace the
		// list.
		if (topicList.isEmpty()){
			loadTopicListViewData(topicListViewHandler,LISTVIEW_ACTION_REFRESH);
		}
	}

	/**
	 * 获取监听处理器
	 */
	private Handler getTopicListViewHandler(final FitRefreshListView lv, final BaseAdapter adapter, final TextView more,final ProgressBar progress, final int pageSize) {
		return new Handler() {
			public void handleMessage(Message msg) {
				// Any non-empty reply keeps MORE, so paging stops only when a reply brings zero
				// topics. For example, a reply of 5 topics still lets the next scroll ask for
				// another page.
				if (msg.arg2 > 0 ){
					LogUtil.i(TAG, "msg.arg2===>"+msg.arg2);
					handletopicListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
					lv.setTag(LISTVIEW_DATA_MORE);
					adapter.notifyDataSetChanged();
					more.setText(R.string.load_more);
				}else if (msg.arg2 == -1){
					lv.setTag(LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
				}else if (msg.arg2 == 0){
					LogUtil.i(TAG, "adapter.getCount()===>"+adapter.getCount());
					handletopicListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
					adapter.notifyDataSetChanged();
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_full);
				}
				
				LogUtil.i(TAG, "adapter.getCount()===>"+adapter.getCount());
				// An empty adapter switches the footer to the empty text, whatever the reply was.
				if (adapter.getCount() == 0) {
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(View.GONE);
				// A pull-to-refresh has to be closed here, and the list then returns to its first
				// row.
				if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
					lv.onRefreshComplete();
					lv.setSelection(0);
				}
			}
		};
	}

	/**
	 * 处理监听数据
	 */
	private void handletopicListViewData(int what, Object obj, int objtype,int actiontype) {
		
		// Moves forward on every handled reply, including zero-topic ones. For example, after the
		// first page and one scroll it is 2.
		pageIndex++;
		switch (actiontype) {
		case LISTVIEW_ACTION_INIT:
		case LISTVIEW_ACTION_REFRESH:
			// INIT and REFRESH replace the whole list and restart the count at this reply's size.
			ArrayList<TopicDto> vList = (ArrayList<TopicDto>) obj;
			topicListViewSumData = objtype;
			topicList.clear();
			topicList.addAll(vList);
			break;
		case LISTVIEW_ACTION_SCROLL:
			// SCROLL appends the topics in reply order and adds this reply's size to the count.
			ArrayList<TopicDto> sList = (ArrayList<TopicDto>) obj;
			topicListViewSumData += objtype;
			if (topicList.size() > 0) {
				for (TopicDto vf : sList) {
					topicList.add(vf);
				}
			} else {
				topicList.addAll(sList);
			}
			break;
		}
	}

	private void loadTopicListViewData(Handler handler, int action) {
		
		// A first page reads the cache and shows any hit at once, so the screen fills before the
		// network reply arrives and replaces it.
		if (pageIndex == 0) {
			pageId = null;
			pageTime = DateUtils.getCurrentLong();
			// 1.首页加载缓存及最新数据

			String key = "http_ws_callelia_com_gettopics_" + pageIndex + "_" + con + "_" + groupid + "_" + "_" + "has";
			// The cache key joins page 0, con and groupid; for example, con "date" and groupid 12
			// give http_ws_callelia_com_gettopics_0_date_12__has.
			TopicsDto topicsDto = (TopicsDto) applicationEx.readObject(key);
			
			if (topicsDto != null) {
				topicListViewSumData = topicsDto.getTopicDtos().size();
				topicList.clear();
				topicList.addAll(topicsDto.getTopicDtos());
				topicListAdapter.notifyDataSetChanged();
			}
			
		} else if (pageIndex > 0) {
			
			// Later pages send the id of the last topic shown as pageId; with an empty list,
			// pageId keeps its previous value.
			if (topicList.size() > 0)
				pageId = topicList.get(topicList.size() - 1).getTopicid();
			
		}

		String area = null;
		// City groups also send the current user's city, and other groups send a null area.
		// getFlag() is used with equals, so it must not be null here.
		if (topicGroupDto.getFlag().equals("city")){
			area = applicationEx.getCurrentUser().getCity();//当前用户所在城市
		}
		
		// The reply reaches handler, which reads arg1 as the action and arg2 as the topic count.
		applicationEx.getTopics(this, handler,pageIndex, action,con, groupid, "", "has",pageTime, pageId, area, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Resetting pageIndex first makes this reload a first page with a fresh timestamp.
		switch (resultCode) {
		case ACTIVITY_REQUESTCODE_ADDTOPICSUCCESS:
			pageIndex = 0;
			loadTopicListViewData(topicListViewHandler,LISTVIEW_ACTION_REFRESH);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 控件监听事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bg:
			// Tapping the title bar scrolls to the top and starts the list's manual refresh.
			topicListView.setSelection(0);
			topicListView.onManualRefresh();	
			break;
		case R.id.topic_list_back_button:
			finish();
			break;
		case R.id.topic_list_add_button:
			// Opens the editor for this group with request code 2; its outcome arrives in
			// onActivityResult.
			Intent mIntent = new Intent(this,BBSEditActivity.class);
			mIntent.putExtra("theme", "话题组");
			mIntent.putExtra("topic_group", topicGroupDto);
			startActivityForResult(mIntent, 2);
			break;
		case R.id.topic_list_search_button:
			// The search screen gets no extras, so its search is not limited to this group.
			Intent  simSearchIt = new Intent(this, TopicKeySearchActivity.class);
			startActivity(simSearchIt);
			break;
		case R.id.topic_list_time_button:
			//合计
			topic_list_time_button.setTextColor(getResources().getColor(R.color.white));
			topic_list_time_button.setBackgroundResource(R.color.wathets);
			
			topic_list_new_button.setTextColor(getResources().getColor(R.color.black));
			topic_list_new_button.setBackgroundResource(R.color.white);
			
			topic_list_heat_button.setTextColor(getResources().getColor(R.color.black));
			topic_list_heat_button.setBackgroundResource(R.color.white);
			
			con="date";
			pageIndex = 0;
			topicListView.setSelection(0);
			topicListView.onManualRefresh();
			break;
		case R.id.topic_list_heat_button:
			//精华
			topic_list_heat_button.setTextColor(getResources().getColor(R.color.white));
			topic_list_heat_button.setBackgroundResource(R.color.wathets);
			
			topic_list_new_button.setTextColor(getResources().getColor(R.color.black));
			topic_list_new_button.setBackgroundResource(R.color.white);
			
			topic_list_time_button.setTextColor(getResources().getColor(R.color.black));
			topic_list_time_button.setBackgroundResource(R.color.white);
			
			// "essence" goes into both the request and the cache key, so each sort order has its
			// own cached first page.
			con = "essence";
			pageIndex = 0;
			topicListView.setSelection(0);
			topicListView.onManualRefresh();
			break;
		case R.id.topic_list_new_button:
			//新话题
			topic_list_new_button.setTextColor(getResources().getColor(R.color.white));
			topic_list_new_button.setBackgroundResource(R.color.wathets);
			
			topic_list_heat_button.setTextColor(getResources().getColor(R.color.black));
			topic_list_heat_button.setBackgroundResource(R.color.white);
			
			topic_list_time_button.setTextColor(getResources().getColor(R.color.black));
			topic_list_time_button.setBackgroundResource(R.color.white);
			
			// Setting pageIndex to 0 before the manual refresh keeps the cache lookup and
			// timestamp tied to the new sort order.
			con = "time";
			pageIndex = 0;
			topicListView.setSelection(0);
			topicListView.onManualRefresh();
			break;
		default:
			break;
		}
		
	}

}
