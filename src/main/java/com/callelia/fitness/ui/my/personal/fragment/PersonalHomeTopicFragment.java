/*
 * Shows the topics posted by one target user, loaded a page at a time, inside a scrolling page
 * that its creator supplies. onResume starts a request through applicationEx whenever the list is
 * empty. The response arrives on topicListViewHandler, which replaces or extends topicList,
 * advances pageIndex and decides whether pulling for more stays enabled. When the adapter ends up
 * empty, a null-data view replaces the list and shows either an empty-state message or a
 * tap-to-retry message.
 */
package com.callelia.fitness.ui.my.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.ui.community.topic.adapter.TopicItemAdapter;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.view.NullDataView;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.xlistview.XScrollView;

import java.util.ArrayList;

public class PersonalHomeTopicFragment extends BaseFragment {

	private TopicItemAdapter topicListAdapter;
	private ScrollListView topicListView;
	private NullDataView mNullDataView;
	/**
	 * Text that mNullDataView shows when there are no topics. It becomes the retry text on
	 * failure, while emptyMsg keeps the empty-state text so a later success can restore it.
	 */
	private String nullMsg = "";
	private String emptyMsg = "";
	private ArrayList<TopicVO> topicList = new ArrayList<TopicVO>();
	private String targetUserId;
	private XScrollView mScrollView;
	/**
	 * Next page to request. 0 means the first page, whose response replaces the list instead of
	 * appending to it.
	 */
	private int pageIndex;
	/**
	 * A response whose count in arg2 reaches this size counts as a full page, so another page may
	 * follow.
	 */
	private int pageSize = 20;
	public PersonalHomeTopicFragment() {
	}

	/** The user id is kept in the arguments, so a fragment the system recreates has it too. */
	public PersonalHomeTopicFragment(String targetUserId,XScrollView mScrollView) {
		this.mScrollView =mScrollView;
		this.targetUserId=targetUserId;
		Bundle args = new Bundle();
		args.putString("targetUserId", targetUserId);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		targetUserId = getArguments().getString("targetUserId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is kept when the view is created again. A reused view must first leave
		// its old parent, because Android refuses to add a view that already has one.
		if (mView == null) {
			mView = inflater.inflate(
					R.layout.fragment_personal_home_topic_view, container,
					false);

			// 查找控件
			findViewById();

			// 绑定控件事件
			setListener();

			// 初始化数据
			init();
		} else {
			ViewGroup vg = (ViewGroup) mView.getParent();
			if (vg != null)
				vg.removeView(mView);
		}

		return mView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Loads only when nothing is shown yet, so coming back keeps the current list.
		// Pull-to-load stays off until a response reports that more pages exist.
		if(topicList.isEmpty()){
			mScrollView.setPullLoadEnable(false);
			loadTopicListViewData();
		}
	}

	@Override
	protected void findViewById() {
		
		topicListView = (ScrollListView) findViewById(R.id.fragment_personal_home_listView);
		mNullDataView = (NullDataView) findViewById(R.id.null_data_view);
		
		String userId=this.applicationEx.getCurrentUser().getServerId();
		// A non-empty current-user id that differs from targetUserId means another user's page, so
		// the empty message speaks of them; otherwise it speaks to the viewer.
		if(!TextUtils.isEmpty(userId)&&!userId.equals(targetUserId)){
			nullMsg="亲，Ta还没发话题哦~ ";
		}else{
			nullMsg="亲，您还没发话题哦~ ";
		}
		
		mNullDataView.setNullMsg(nullMsg);
		emptyMsg = nullMsg;
	}

	@Override
	protected void setListener() {
		mNullDataView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String flag=mNullDataView.getText();
				// A tap retries only after a failed load, which is detected by the failure text
				// that the handler puts in nullMsg.
				if(flag.contains("加载失败")){
					loadTopicListViewData();
				}
			}
		});
	}

	@Override
	protected void init() {
		String flag="homepage";
		topicListAdapter = new TopicItemAdapter(getActivity(),topicList,flag);
		topicListView.setAdapter(topicListAdapter);

	}
	
	public void loadTopicListViewData() {
		// Page 0 is requested as a refresh; later pages append.
		boolean refresh = pageIndex == 0 ? true : false;
		applicationEx.getTopicByAutorid(getActivity(), topicListViewHandler, pageIndex, 0, refresh, targetUserId);
	}

	private Handler topicListViewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mScrollView.refreshComplete();
			if (msg.what < 0)
				nullMsg = "加载失败，请点击重试";
			else {
				nullMsg = emptyMsg;
				ArrayList<TopicVO> noteDtos = (ArrayList<TopicVO>) msg.obj;
				if (pageIndex == 0) {
					topicList.clear();
				}
				topicList.addAll(noteDtos);
				// Example: a first response with arg2 = 20 clears the list, appends, sets
				// pageIndex to 1 and enables pull-to-load. A later arg2 of 7 appends, disables
				// pull-to-load and leaves pageIndex at 1.
				if (msg.arg2 >= pageSize) {
					pageIndex++;
					mScrollView.setPullLoadEnable(true);
				} else {
					mScrollView.setPullLoadEnable(false);
				}
				topicListAdapter.notifyDataSetChanged();
			}
			// Runs after both success and failure. On an empty result the list is hidden, the
			// message is shown, and 300 ms later the outer scroll view moves to its bottom.
			if (topicListAdapter.getCount() == 0) {
				mNullDataView.setNullMsg(nullMsg);
				topicListView.setVisibility(View.GONE);
				mNullDataView.setVisibility(View.VISIBLE);
				mScrollView.postDelayed(new Runnable() {
					public void run() {
						mScrollView.fullScroll(View.FOCUS_DOWN);
					}}, 300);
			} else {
				mNullDataView.setVisibility(View.GONE);
				topicListView.setVisibility(View.VISIBLE);
			}
		}
	};
}
