/*
 * Shows one user's notes as a paged list, for the user named in the intent extras or for the
 * signed-in user when there are no extras. onCreate picks the target, then binds the adapter to
 * the shared postList. The first time the window gains focus with an empty list, the list view is
 * asked to auto-refresh. The registered refresh and load-more callbacks call
 * applicationEx.getNoteByUserid, which delivers results to postListViewHandler. That handler
 * replaces or appends rows, advances pageIndex and switches between the list and the empty-state
 * view. Clicking the empty-state view either retries after a failure or leaves for MainActivity.
 */
package com.callelia.fitness.ui.my.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.ui.my.personal.adapter.PersonalExchangeListAdapter;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.AnimateFirstDisplayListener;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.NullDataView;
import com.callelia.fitness.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 个人交流圈帖子列表
 */
public class PersonalPostActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener{

	public static final String TAG = "PersonalPostActivity";
	
	//查看当前贴子信息的用户id
	private String targetUserId;
	
	private String targetUserName;

	private XListView postListView;
	private NullDataView null_data_view;
	private PersonalExchangeListAdapter postListAdapter;
	/**
	 * Backing list shared with the adapter; the handler mutates it in place and then calls
	 * notifyDataSetChanged.
	 */
	private ArrayList<NoteVO> postList = new ArrayList<NoteVO>();

	/**
	 * Page to request next: 0 means the first page, which onRefresh resets to and the handler
	 * treats as a replace; it only advances after a full page arrives.
	 */
	private int pageIndex;
	/**
	 * Compared with msg.arg2: a response with 18 items moves pageIndex from 0 to 1 and enables
	 * load-more, while 12 items disables it.
	 */
	private int pagesize = 18;
	//header
	private TextView personal_post_back_button;
	private TextView personal_post_title_textView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_post);
		    
		Bundle bundle = this.getIntent().getExtras();
		// Without extras the page shows the signed-in user's own notes.
		if(bundle != null){
			this.targetUserId = bundle.getString("targetUserId");
			this.targetUserName = bundle.getString("targetUserName");
		}else{
			this.targetUserId = applicationEx.getCurrentUser().getServerId();
			this.targetUserName = applicationEx.getCurrentUser().getNickName();
		}
		
		initView();
		setListener();
		initData();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);
			// The empty-list check keeps later focus changes, after data has loaded, from
			// reloading the list.
			if(hasFocus && postList.isEmpty()){
					//加载数据
					postListView.autoRefresh();
			}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("个人最新帖子页");
		MobclickAgent.onResume(this); 
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人最新帖子页");
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onBackPressed() {
		// Clears the shared static set of displayed images before leaving the screen.
		AnimateFirstDisplayListener.displayedImages.clear();
		super.onBackPressed();
	}
	
	/**
	 * 初始化View
	 */
	private void initView() {

		//header
		personal_post_back_button = (TextView) findViewById(R.id.personal_post_back_button);
		personal_post_title_textView = (TextView) findViewById(R.id.personal_post_title_textView);
		
		postListView = (XListView) findViewById(R.id.personal_post_listView);
		
		null_data_view = (NullDataView) findViewById(R.id.null_data_view);
		null_data_view.setNullMsg("快去【社区】-【交流圈】发点你的瘦身动态吧~");
	}

	/**
	 * 设置监听器
	 */
	private void setListener() {
		//null_data_view
		null_data_view.setOnClickListener(this);
		//header
		personal_post_back_button.setOnClickListener(this);
		
		//数据加载接口class ，刷新时加载数据使用
		postListView.setXListViewListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Compares the target with the signed-in user to choose between the own-circle title and
		// the named title.
		if(this.applicationEx.getCurrentUser().getServerId().equals(this.targetUserId)){
			this.personal_post_title_textView.setText("我的交流圈");
		}else{
			this.personal_post_title_textView.setText(this.targetUserName + "的交流圈");
		}
		
		postListAdapter = new PersonalExchangeListAdapter(this, postList);
		postListView.setAdapter(postListAdapter);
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
			//控制null_data_view点击相应
			case R.id.null_data_view:
				// The failure text set by the handler contains this phrase, so a click retries
				// only after a failed load; otherwise the click leaves for MainActivity with the
				// given bundle.
				if(this.null_data_view.getText().contains("加载失败")){
					onRefresh();//重新加载数据
				}else{
					Bundle bundle=new Bundle();
			        bundle.putInt("type", 1);
			        bundle.putInt("checkId", 1);
			        finish();
			        Utils.jumpUI(this, MainActivity.class,false,true,bundle);
				}
				break;
			case R.id.personal_post_back_button:
				finish();
				break;	
			default:
				break;
		}
		
	}
	
	@Override
	public void onRefresh() {
		// Resetting to 0 makes the request use the cache and makes the handler clear the old rows.
		this.pageIndex = 0;
		loadPostListViewData();
	}
	@Override
	public void onLoadMore() {
		loadPostListViewData();
	}
	//加载交流圈列表数据
	private void loadPostListViewData() {
		// Only first-page requests ask for cached data.
		boolean isCache = this.pageIndex == 0;
		this.applicationEx.getNoteByUserid(this,postListViewHandler, this.pageIndex,this.targetUserId,0,isCache);
	}
	
	
	// 网络请求返回处理Handler
	private Handler postListViewHandler = new Handler(){
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Ends the pull indicator for both success and failure.
			postListView.refreshComplete();
			if(msg.what < 0){
				// On failure only the message text changes; the visibility of the list and the
				// empty view stays as it was.
				null_data_view.setNullMsg("加载失败，请点击重试");
			}else{
				ArrayList<NoteVO> noteDtos = (ArrayList<NoteVO>) msg.obj;
				
				// pageIndex is still 0 here when the response answers a refresh, so the old rows
				// are replaced rather than appended to.
				if(pageIndex == 0){
					postList.clear();
				}
				postList.addAll(noteDtos);

				if(msg.arg2 >= pagesize){
					pageIndex++;
					postListView.setPullLoadEnable(true);
				}else{
					postListView.setPullLoadEnable(false);
				}
				
				postListAdapter.notifyDataSetChanged();

				// Decides visibility after notifying, from the adapter's count, so an empty first
				// page shows the prompt view instead.
				if(postListAdapter.getCount()== 0){
					postListView.setVisibility(View.GONE);
					
					null_data_view.setNullMsg("快去【社区】-【交流圈】发点你的瘦身动态吧~");
					
					null_data_view.setVisibility(View.VISIBLE);
				}else{
					postListView.setVisibility(View.VISIBLE);
					null_data_view.setVisibility(View.GONE);
				}
			}
		}
	};


	
}
