/*
 * Shows one tab of a group's topics in a pull-to-refresh list that loads more pages when scrolled
 * to the bottom. onCreateView picks the sort key con from mIndex, then init builds the list and
 * footer and starts the first load. loadTopicListViewData shows any cached first page at once and
 * then calls applicationEx.getTopics, which replies to the Handler. The Handler merges the reply
 * through handletopicListViewData and updates the footer text. The list view's tag holds the load
 * state that gates scroll loading, and pageIndex, pageTime and pageId carry the paging cursor
 * between requests.
 */
package com.callelia.custom.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.TopicListActivityNew;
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

public class TopicListFragment extends BaseFragment implements View.OnClickListener {

	public static final String TAG = "TopicListActivity";
	// 加载数据TAG
	public static final int LISTVIEW_DATA_MORE = 1;
	/**
	 * LOADING is set when a scroll load starts, so later scroll events start nothing until the
	 * Handler sets the tag back.
	 */
	public static final int LISTVIEW_DATA_LOADING = 2;
	public static final int LISTVIEW_DATA_FULL = 3;
	public static final int LISTVIEW_DATA_EMPTY = 4;

	// 请求数据TAG
	public static final int LISTVIEW_ACTION_INIT = 1;
	/**
	 * Action codes go out with getTopics and come back in msg.arg1: INIT and REFRESH replace the
	 * list, SCROLL appends to it.
	 */
	public static final int LISTVIEW_ACTION_REFRESH = 2;
	public static final int LISTVIEW_ACTION_SCROLL = 3;

	// 操作结果回传
	public static final int ACTIVITY_REQUESTCODE_ADDTOPICSUCCESS = 1;

	private Resources resources;

	private TopicListActivityNew mActivity;

	private View topicListView_footer;
	public FitRefreshListView topicListView;
	public ArrayList<TopicDto> topicList = new ArrayList<TopicDto>();
	private TopicListAdapter topicListAdapter;
	private int topicListViewSumData;
	private TextView topicListView_foot_more;
	private ProgressBar topicListView_foot_progress;
	private Handler topicListViewHandler;
	/**
	 * Paging cursor: pageIndex counts handled replies and is reset to 0 by pull-to-refresh,
	 * pageTime is fixed when page 0 is requested, and pageId is the id of the last loaded topic.
	 */
	private int pageIndex = 0;
	private long pageTime = 0;
	private String pageId = "";
	/**
	 * Sort key from mIndex: 0 gives "essence", 1 gives "date", 2 gives "time"; any other index
	 * leaves it null, which Java writes as "null" in the cache key.
	 */
	private String con;

	private String groupid;

	private TopicGroupDto topicGroupDto;

	private int mIndex;
	
	/**
	 * The activity is set on a field, not in arguments, and the index is also kept in arguments.
	 * So a fragment re-created by the system has mActivity null and takes it from getActivity()
	 * instead.
	 */
	public static TopicListFragment newInstance(TopicListActivityNew activity, int index) {

        TopicListFragment f = new TopicListFragment();
        f.mActivity = activity;
        f.mIndex = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        f.setArguments(args);
        return f;
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.view_topic_list_fragment, null);
		if(mActivity == null){
			mActivity = (TopicListActivityNew)getActivity();
		}
		// The host activity must already hold topicGroupDto and groupid, because the first load
		// reads both.
		topicGroupDto = mActivity.topicGroupDto;
        groupid = mActivity.groupid;
        if(mIndex == 0){
        	con ="essence";
        }else if (mIndex == 1){
        	con = "date";
        }else if (mIndex == 2){
        	con = "time";
        }
		// init runs only after con and groupid are set, since it starts the first request that
		// uses them.
		init();
		return mView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Restores the index when the system re-creates the fragment; the field's value is the
			// default.
			mIndex = getArguments().getInt("index", mIndex);
		}
		if(mActivity == null){
			mActivity = (TopicListActivityNew) getActivity();
		}
	}

	// -------------友盟统计-----------start
	@Override
	public void onResume() {
		super.onResume();
		// Analytics page timing; the page start here is paired with the page end in onPause.
		MobclickAgent.onPageStart("话题列表页");
		MobclickAgent.onResume(mActivity);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("话题列表页");
		MobclickAgent.onPause(mActivity);
	}

	// -------------友盟统计------------end

	private void initTopicListView() {
		topicListAdapter = new TopicListAdapter(mActivity, topicList,
				R.layout.adapter_topic_list_item);
	
		topicListView_footer = mActivity.getLayoutInflater().inflate(
				R.layout.listview_footer, null);
		topicListView_foot_more = (TextView) topicListView_footer
				.findViewById(R.id.listview_foot_more);
		topicListView_foot_progress = (ProgressBar) topicListView_footer
				.findViewById(R.id.listview_foot_progress);

		topicListView = (FitRefreshListView)findViewById(R.id.topic_list_listView);
		topicListView.addFooterView(topicListView_footer);// 添加底部视图 必须在setAdapter前
		topicListView.setAdapter(topicListAdapter);
		topicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// 点击头部、底部栏无效
				if (position == 0 || view == topicListView_footer)
					return;
			}

		});

		topicListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
				// Forwards the event to the list view's own handler before the load-more check.
				topicListView.onScrollStateChanged(view,scrollState);
				
				// 数据为空--不用继续下面代码了
				if (topicList.isEmpty())
					return;

				// 判断是否滚动到底部
				boolean scrollEnd = false;
				// The footer's adapter position equals the last visible position only when the
				// footer is on screen. Any exception from the lookup counts as not at the end.
				try {
					if (view.getPositionForView(topicListView_footer) == view
							.getLastVisiblePosition())
						scrollEnd = true;
				} catch (Exception e) {
					scrollEnd = false;
				}

				int lvDataState = StringUtils.toInt(topicListView.getTag());
				if (scrollEnd
						&& lvDataState == TopicListFragment.LISTVIEW_DATA_MORE) {
					// The tag is set before the request so that repeated scroll events during the
					// load do not send duplicate requests.
					topicListView.setTag(TopicListFragment.LISTVIEW_DATA_LOADING);
					topicListView_foot_more
							.setText(R.string.load_ing);
					topicListView_foot_progress.setVisibility(View.VISIBLE);
					loadTopicListViewData(topicListViewHandler,
							TopicListFragment.LISTVIEW_ACTION_SCROLL);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				topicListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
		
		topicListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resetting to page 0 makes the load clear pageId, take a new pageTime and show
				// the cached first page.
				pageIndex = 0;
				loadTopicListViewData(topicListViewHandler, LISTVIEW_ACTION_REFRESH);
			}
		});
	}

	private void initTopicListViewData() {
		// The Handler must exist before the first load, because the load passes it to getTopics
		// for the reply.
		topicListViewHandler = this.getTopicListViewHandler(
				topicListView,
				topicListAdapter,
				topicListView_foot_more,
				topicListView_foot_progress,
				20);
		// 数据为空--显示正在加载
		if (topicList.isEmpty()) {
			// A list that already has items is kept as it is and not reloaded.
			loadTopicListViewData(topicListViewHandler,	LISTVIEW_ACTION_REFRESH);
		}
	}

	// 处理列表数据加载结果
	private Handler getTopicListViewHandler(final FitRefreshListView lv,
			final BaseAdapter adapter, final TextView more,
			final ProgressBar progress, final int pageSize) {
		return new Handler() {
			public void handleMessage(Message msg) {
				
				// arg2 is the count of items received, and -1 marks an error. For example, 20
				// merges the items and sets MORE so scrolling can load again. -1 leaves the list
				// unchanged but still sets MORE, so a later scroll retries. 0 merges (a refresh
				// clears the list) and sets EMPTY, which stops scroll loading.
				if (msg.arg2 > 0) {
					LogUtil.i(TAG, "msg.arg2===>" + msg.arg2);
					handletopicListViewData(msg.what, msg.obj, msg.arg2,
							msg.arg1);
					lv.setTag(TopicListFragment.LISTVIEW_DATA_MORE);
					adapter.notifyDataSetChanged();
					more.setText(R.string.load_more);
					
				} else if (msg.arg2 == -1) {
					lv.setTag(TopicListFragment.LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
				} else if (msg.arg2 == 0) {
					LogUtil.i(TAG, "adapter.getCount()===>" + adapter.getCount());
					handletopicListViewData(msg.what, msg.obj, msg.arg2,
							msg.arg1);
					adapter.notifyDataSetChanged();
					lv.setTag(TopicListFragment.LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_full);
					
				}

				// 没有数据时显示为空
				LogUtil.i(TAG, "adapter.getCount()===>" + adapter.getCount());
				// An empty adapter overrides any state set above with the empty footer text.
				if (adapter.getCount() == 0) {
					lv.setTag(TopicListFragment.LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
					
				}

				progress.setVisibility(View.GONE);
				// Only a refresh reply closes the pull header and jumps back to the top.
				if (msg.arg1 == TopicListFragment.LISTVIEW_ACTION_REFRESH) {
					lv.onRefreshComplete();
					lv.setSelection(0);
					
				}
			}
		};
	}

	private void handletopicListViewData(int what, Object obj, int objtype,
			int actiontype) {
		// Runs for replies with 0 or more items but not for errors. For example, after a refresh
		// reply pageIndex is 1, so the next scroll load sends the last topic's id as pageId.
		pageIndex++;

		switch (actiontype) {
		case LISTVIEW_ACTION_INIT:
		case LISTVIEW_ACTION_REFRESH:

			// obj must be an ArrayList of TopicDto, or this cast fails with a ClassCastException
			// when the list is read.
			ArrayList<TopicDto> vList = (ArrayList<TopicDto>) obj;
			topicListViewSumData = objtype;
			topicList.clear();// 先清除原有数据
			topicList.addAll(vList);

			break;
		case LISTVIEW_ACTION_SCROLL:
			ArrayList<TopicDto> sList = (ArrayList<TopicDto>) obj;
			topicListViewSumData += objtype;
			if (topicList.size() > 0) {
				for (TopicDto vf : sList)
					topicList.add(vf);
			} else {
				topicList.addAll(sList);
			}

			break;
		}

	}

	private void loadTopicListViewData(Handler handler, int action) {

		// On page 0 the cached first page is shown at once. For con "date" the key is
		// "http_ws_callelia_com_gettopics_0_date_" + groupid + "__has".
		if (pageIndex == 0) {
			// Page 0 drops the cursor and fixes pageTime to now; later pages reuse this pageTime.
			pageId = null;
			pageTime = DateUtils.getCurrentLong();

			// 读取缓存
			String key = "http_ws_callelia_com_gettopics_" + pageIndex + "_"
					+ con + "_" + groupid + "__has";

			// A cached page is shown at once, and the network request below still runs afterwards.
			TopicsDto topicsDto = (TopicsDto) applicationEx.readObject(key);

			if (topicsDto != null) {
				topicListViewSumData = topicsDto.getTopicDtos().size();
				topicList.clear();// 先清除原有数据
				topicList.addAll(topicsDto.getTopicDtos());
				topicListAdapter.notifyDataSetChanged();
			}
		} else {
			// With an empty list, pageId keeps its previous value.
			if (pageIndex > 0 && topicList.size() > 0) {
				pageId = topicList.get(topicList.size() - 1).getTopicid();

			}
		}
		String area = null;
		// getFlag() is dereferenced, so the group must have a flag; only "city" groups send the
		// user's city as the area.
		if (topicGroupDto.getFlag().equals("city")) {// 如果是地方话题,则寻找相应的城市进行加载
			area = applicationEx.getCurrentUser().getCity();
		}

		applicationEx.getTopics(mActivity, handler, pageIndex, action, con,
				groupid, "", "has", pageTime, pageId, area, true);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void init() {

		// The list view, adapter and footer views must exist before the data load, which hands
		// them to the Handler.
		initTopicListView();
		initTopicListViewData();
	}

}
