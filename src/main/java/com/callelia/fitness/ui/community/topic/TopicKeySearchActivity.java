/*
 * Searches topics by a typed keyword and pages the results into an XListView. The search button
 * stores the keyword and starts the list's refresh; onRefresh and onLoadMore send requests with
 * the current pageIndex, and one shared handler merges each reply into topicList, which the
 * adapter reads. pageIndex advances only after a full page, and load-more is switched on only
 * then.
 */
package com.callelia.fitness.ui.community.topic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.ui.community.topic.adapter.TopicItemAdapter;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.ui.community.topic.vo.TopicsVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.xlistview.XListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class TopicKeySearchActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener{
	public static final String TAG= "TopicKeySearchActivity";
	
	private EditText topic_key_search_edittext;
	private Button topic_key_search_button;
	private XListView topicListView;
	private TopicItemAdapter topicListAdapter;
	
	private ICommunityService communityService;
	
	
	private ArrayList<TopicVO> topicList = new ArrayList<TopicVO>();
	private String searchKey;
	/**
	 * Zero-based page to request next; reset by onRefresh and advanced by the response handler.
	 */
	private int pageIndex = 0;
	private int pageSize = 20;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_key_search);
		
		communityService=applicationEx.getServiceHelper().getCommunityService();
		
		findViewById();
		setListener();
		initData();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	@Override
	public void onPause() {
		super.onPause();
	
	}
	
	private void findViewById(){
		topic_key_search_edittext=(EditText)findViewById(R.id.topic_key_search_edittext);
		topic_key_search_button=(Button)findViewById(R.id.topic_key_search_button);
		topicListView=(XListView)findViewById(R.id.topic_key_search_listView);
		// Load-more stays off until a reply returns a full page.
		topicListView.setPullLoadEnable(false);
	}
	
	private void setListener(){
		topic_key_search_button.setOnClickListener(this);
		topicListView.setXListViewListener(this);
	}
	
	private void initData(){
		topicListAdapter=new TopicItemAdapter(this, topicList,"");
		topicListView.setAdapter(topicListAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topic_key_search_button://搜索
			// Kept in a field because onRefresh and onLoadMore read it when they send the request.
			searchKey=topic_key_search_edittext.getText().toString();
			if(StringUtils.isEmpty(searchKey)){
				UIUtils.showActionTip(this,topic_key_search_edittext , "查找内容不能为空");
				return;
			}
			//在这里执行查找动作
			Utils.hideInput(this, topic_key_search_edittext);
			topicListView.autoRefresh();
			
			break;
		default:
			break;
		}
	}
	
	
	private NaturalHttpResponseHandler topicListViewHandler = new NaturalHttpResponseHandler(){
		@Override
		public void onSuccess(int statusCode, String responseString) throws Exception {
			// Skips all view work once the activity is flagged destroyed, since replies can arrive
			// after it closes.
			if(!isDestroy){
				topicListView.refreshComplete();
				JSONObject jsonObj=new JSONObject(responseString);
				TopicsVO topicsDto=TopicsVO.parse(jsonObj);
				if(topicsDto.getResult().OK()){
					ArrayList<TopicVO> noteDtos=topicsDto.getTopicDtos();
					// pageIndex is still 0 after onRefresh, so a fresh search replaces old results
					// instead of appending to them.
					if(pageIndex==0){
						topicList.clear();
					}
					topicList.addAll(noteDtos);
					// Example: 20 topics on page 0 move pageIndex to 1 and enable load-more; a
					// later page of 7 is appended, pageIndex stays 1, and load-more turns off.
					if(topicsDto.getTopicDtos().size()>=pageSize){
						pageIndex=pageIndex+1;
						topicListView.setPullLoadEnable(true);
					}else{
						topicListView.setPullLoadEnable(false);
					}
					topicListAdapter.notifyDataSetChanged();
				}
			}
		}
		
		@Override
		public void onFailure(int statusCode, String errorMessage, String responseString) {
			if(!isDestroy){
				topicListView.refreshComplete();
				toast(""+errorMessage);
			}
		}
	};


	/**
	 * 下拉从第一条开始加载并刷新
	 */
	@Override
	public void onRefresh() {
		// Resetting here makes the handler clear topicList before adding the first page.
		pageIndex=0;
		communityService.getTopicsByKey(this, pageIndex, searchKey,true, topicListViewHandler);
	}


	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		// Requests the page the handler set after the last full reply.
		communityService.getTopicsByKey(this, pageIndex, searchKey,true, topicListViewHandler);
	}
}
