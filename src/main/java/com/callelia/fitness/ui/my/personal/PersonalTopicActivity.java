/*
 * Shows a paged list of topics written by the user whose id comes in the intent extras, titled
 * with "我" when that user is the signed-in one. Paging works as in the note list, with 20 items
 * per page. Each request here gets a fresh wrapper Handler stored in currentRequestHandler. Only a
 * response from the wrapper that is still current is forwarded to topicListViewHandler, so
 * responses to superseded requests are dropped. Tapping the title scrolls the list back to the
 * top.
 */
package com.callelia.fitness.ui.my.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.community.topic.adapter.TopicItemAdapter;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PersonalTopicActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

	public static final String TAG = "PersonalTopicActivity";
	
	public final static int ACTIVITY_REQUESTCODE_ADDTOPICSUCCESS = 1;
	
	private String targetUserId;
	
	private String targetUserName;
	
	//header
	private TextView personal_topic_back_button;
	private TextView personal_topic_title_textView;

	private TopicItemAdapter topicListAdapter;
	//话题集合容器
	private ArrayList<TopicVO> topicList = new ArrayList<TopicVO>();
	private XListView topicListView;
	private int pageIndex;
	/**
	 * A response whose arg2 is at least 20 counts as a full page and enables loading more.
	 */
	private int pageSize = 20;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_topic);
		
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null){
			this.targetUserId = bundle.getString("targetUserId");
			// When the target is the signed-in user, the title becomes "我的话题".
			this.targetUserName = this.targetUserId.equals(this.applicationEx.getCurrentUser().getServerId()) ? "我" : bundle.getString("targetUserName");
		}
		
		initView();
		setListener();
		initData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("个人话题列表页");
        MobclickAgent.onResume(this); 
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人话题列表页");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);
			// Loads only while the list is empty, so focus changes after data has arrived do not
			// reload it.
			if(hasFocus && topicList.isEmpty()){
					//加载数据
					topicListView.autoRefresh();
			}
	}

	@Override
	public void onRefresh() {
		// Starting again at page 0 makes the handler replace the rows and makes the request use
		// the cache.
		this.pageIndex = 0;
		loadTopicListViewData();
	}

	@Override
	public void onLoadMore() {
		loadTopicListViewData();
	}
	
	/**
	 * 初始化View
	 */
	private void initView() {

		//header
		personal_topic_back_button = (TextView) findViewById(R.id.personal_topic_back_button);
		personal_topic_title_textView = (TextView) findViewById(R.id.personal_topic_title_textView);
		topicListView = (XListView) findViewById(R.id.personal_topic_listView);
		
	}

	/**
	 * 设置监听器
	 */
	private void setListener() {
		//header
		personal_topic_back_button.setOnClickListener(this);
		personal_topic_title_textView.setOnClickListener(this);
		
		//数据加载接口class ，刷新时加载数据使用
		topicListView.setXListViewListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		this.personal_topic_title_textView.setText(this.targetUserName + "的话题");
		this.topicListAdapter = new TopicItemAdapter(this, topicList,"");
		this.topicListView.setAdapter(this.topicListAdapter);
	}
	
	/**
	 * 点击事件处理
	 * 
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		
		int id = view.getId();
		switch (id) {
			//header
			case R.id.personal_topic_back_button:
				finish();
				break;
			case R.id.personal_topic_title_textView:
				// Scrolls to the first item below the list header.
				topicListView.setSelectionAfterHeaderView();
				break;
			default:
				break;
		}
		
	}
	
	// 加载话题列表的数据
	private void loadTopicListViewData() {
		
		// Only the first page is requested with caching.
		boolean isChache = this.pageIndex == 0;
		// Each request gets its own handler; only responses to the latest request are applied.
		currentRequestHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// Inside the anonymous Handler, this is the wrapper itself. After a refresh
				// followed quickly by a load-more, the refresh's wrapper no longer matches the
				// field, so its response is ignored.
				if(this == currentRequestHandler){
					// Calls handleMessage directly, so processing happens immediately on this
					// thread without posting again.
					topicListViewHandler.handleMessage(msg);
				}
			}
		};
		this.applicationEx.getTopicByAutorid(this,currentRequestHandler, this.pageIndex,0,isChache,this.targetUserId);
		
	}
	
	private Handler currentRequestHandler;

	// 网络请求返回处理Handler
	private Handler topicListViewHandler = new Handler(){
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			topicListView.refreshComplete();
			// A negative what is treated as failure: only the refresh indicator is stopped, and
			// the list is left unchanged.
			if(msg.what >= 0){
				ArrayList<TopicVO> noteDtos = (ArrayList<TopicVO>) msg.obj;
				
				if(pageIndex == 0){
					topicList.clear();
				}
				topicList.addAll(noteDtos);

				// For example, 20 items move pageIndex from 0 to 1 and keep load-more on, while 7
				// items turn it off.
				if(msg.arg2 >= pageSize){
					pageIndex++;
					topicListView.setPullLoadEnable(true);
				}else{
					topicListView.setPullLoadEnable(false);
				}
				
				topicListAdapter.notifyDataSetChanged();
			}
		}
	};
	
}
