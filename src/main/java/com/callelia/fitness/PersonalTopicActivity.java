/*
 * Shows a paged list of topics for the user whose id and name arrive in the launching intent's
 * extras. Three triggers request data through loadTopicListViewData: the first load at startup
 * (INIT, page 0), pull-to-refresh (REFRESH, page 0) and scrolling onto the footer (SCROLL, next
 * page). The handler passed with each request reads the reply, merges it into topicList through
 * handletopicListViewData, and then updates the footer text and the list view's tag. That tag
 * holds the paging state (MORE, LOADING, FULL, EMPTY) shared by the scroll listener and the
 * handler, while topicListViewSumData counts the rows loaded so far.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.json.topic.TopicDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.adapter.TopicListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PersonalTopicActivity extends BaseActivity implements
		View.OnClickListener {

	public static final String TAG = "PersonalTopicActivity";

	private Button personal_topic_back_button;
	private TextView personal_topic_title_textView;

	private FitRefreshListView topicListView;
	private TopicListAdapter topicListAdapter;
	/**
	 * Handed to the adapter when it is built; only handletopicListViewData changes it, and the
	 * handler then calls notifyDataSetChanged.
	 */
	private ArrayList<TopicDto> topicList = new ArrayList<TopicDto>();
	private TextView topicListView_foot_more;
	private ProgressBar topicListView_foot_progress;
	private View topicListView_footer;

	private Handler topicListViewHandler;

	/**
	 * Paging states kept as the list view's tag; only MORE lets a scroll onto the footer start a
	 * load.
	 */
	public static final int LISTVIEW_DATA_MORE = 0x01;
	public static final int LISTVIEW_DATA_LOADING = 0x02;
	public static final int LISTVIEW_DATA_FULL = 0x03;
	public static final int LISTVIEW_DATA_EMPTY = 0x04;

	/**
	 * Load actions, read back from msg.arg1 by the handler to choose between replacing and
	 * appending rows and to decide whether a refresh must be closed.
	 */
	public static final int LISTVIEW_ACTION_INIT = 0x01;
	public static final int LISTVIEW_ACTION_REFRESH = 0x02;
	public static final int LISTVIEW_ACTION_SCROLL = 0x03;

	public static final int ACTIVITY_REQUESTCODE_ADDTOPICSUCCESS = 1;

	/**
	 * Rows loaded so far: reset by INIT and REFRESH, grown by SCROLL, and divided by the page size
	 * of 20 to get the next page index.
	 */
	private int topicListViewSumData;
	private String con = "date";

	private ProgressDialog pd;

	private String targetUserId;
	private String targetUserName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_topic);

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			targetUserId = bundle.getString("targetUserId");
			targetUserName = bundle.getString("targetUserName");
		}

		// Views must be found before setListener and init use them, and init builds the handler
		// before the first load.
		findViewById();
		setListener();
		init();
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("个人话题列表页");
		MobclickAgent.onResume(this);
	};

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("个人话题列表页");
		MobclickAgent.onPause(this);

	};

	private void findViewById() {
		personal_topic_back_button = (Button) findViewById(R.id.personal_topic_back_button);
		personal_topic_title_textView = (TextView) findViewById(R.id.personal_topic_title_textView);
	}

	private void setListener() {
		personal_topic_back_button.setOnClickListener(this);
	}

	private void init() {

		personal_topic_title_textView.setText(targetUserName + "的话题");

		initTopicListView();
		initTopicListViewData();
	}

	private void initTopicListView() {
		topicListAdapter = new TopicListAdapter(this, topicList,
				R.layout.adapter_topic_list_item);
		topicListView_footer = getLayoutInflater().inflate(
				R.layout.listview_footer, null);
		topicListView_foot_more = (TextView) topicListView_footer
				.findViewById(R.id.listview_foot_more);
		topicListView_foot_progress = (ProgressBar) topicListView_footer
				.findViewById(R.id.listview_foot_progress);

		topicListView = (FitRefreshListView) findViewById(R.id.personal_topic_listView);
		// The footer is added before setAdapter, which older ListView versions require; it shows
		// the load-state text and a spinner.
		topicListView.addFooterView(topicListView_footer);
		topicListView.setAdapter(topicListAdapter);
		topicListView
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (position != 0) {
						}
					}
				});

		topicListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 数据为空--不用继续下面代码了
				topicListView.onScrollStateChanged(view, scrollState);
				// The event has already been forwarded to the refresh list view, so it sees every
				// state even when nothing is loaded; with no rows there is nothing to page.
				if (topicList.isEmpty())
					return;

				// 判断是否滚动到底部
				boolean scrollEnd = false;
				try {
					// The footer being the last visible position means the bottom was reached; if
					// the lookup throws, the bottom counts as not reached.
					if (view.getPositionForView(topicListView_footer) == view
							.getLastVisiblePosition())
						scrollEnd = true;
				} catch (Exception e) {
					scrollEnd = false;
				}

				// Only MORE starts a load; LOADING blocks a second request until the handler
				// replies, and FULL or EMPTY stop paging.
				int topicListViewLvDataState = StringUtils
						.toInt(topicListView.getTag());
				if (scrollEnd
						&& topicListViewLvDataState == LISTVIEW_DATA_MORE) {
					topicListView.setTag(LISTVIEW_DATA_LOADING);
					topicListView_foot_more.setText(R.string.load_ing);
					topicListView_foot_progress.setVisibility(View.VISIBLE);
					// 当前pageIndex
					int pageIndex = topicListViewSumData / 20;
					// Pages are zero-based with 20 rows each, so after 40 loaded rows the request
					// is for page 2.
					loadTopicListViewData(pageIndex, topicListViewHandler,
							LISTVIEW_ACTION_SCROLL);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				topicListView.onScroll(view, firstVisibleItem,
						visibleItemCount, totalItemCount);
			}
		});
		topicListView
				.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
					public void onRefresh() {
						// A refresh always asks for page 0; the handler then replaces the list and
						// resets the row count.
						loadTopicListViewData(0, topicListViewHandler,
								LISTVIEW_ACTION_REFRESH);
					}
				});
	}

	private void initTopicListViewData() {
		// The handler must exist before the first load because it is passed along to receive the
		// reply; the scroll and refresh listeners read the field only when they fire, so assigning
		// it after they are set works.
		topicListViewHandler = this.getTopicListViewHandler(topicListView,
				topicListAdapter, topicListView_foot_more,
				topicListView_foot_progress, 20);

		if (topicList.isEmpty()) {
			loadTopicListViewData(0, topicListViewHandler,
					LISTVIEW_ACTION_INIT);
		}
	}

	private Handler getTopicListViewHandler(final FitRefreshListView lv,
			final BaseAdapter adapter, final TextView more,
			final ProgressBar progress, final int pageSize) {
		return new Handler() {
			public void handleMessage(Message msg) {
				// arg2 carries the number of rows returned and arg1 the action. A count below
				// pageSize marks the list full, and exactly pageSize leaves more to fetch. For
				// example, a scroll that returns 7 rows after 20 sets FULL and raises the sum to
				// 27.
				if (msg.arg2 >= 0) {
					LogUtil.i(TAG, "msg.what===>" + msg.what);
					handletopicListViewData(msg.what, msg.obj, msg.arg2,
							msg.arg1);

					if (msg.arg2 < pageSize) {
						lv.setTag(LISTVIEW_DATA_FULL);
						adapter.notifyDataSetChanged();
						more.setText(R.string.load_full);
					} else if (msg.arg2 == pageSize) {
						lv.setTag(LISTVIEW_DATA_MORE);
						adapter.notifyDataSetChanged();
						more.setText(R.string.load_more);
					}
				} else if (msg.arg2 == -1) {
					lv.setTag(LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
				}
				// An empty adapter overrides any state set above.
				if (adapter.getCount() == 0) {
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(ProgressBar.GONE);
				// Only a refresh needs its pull header closed and the list scrolled back to the
				// top.
				if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {

					lv.onRefreshComplete();
					lv.setSelection(0);
				}
			}
		};
	}

	@SuppressWarnings("unchecked")
	private void handletopicListViewData(int what, Object obj, int objtype,
			int actiontype) {
		// INIT and REFRESH replace the contents and reset the row count, and SCROLL appends and
		// adds to it; any other action leaves both unchanged. The casts expect msg.obj to be a
		// TopicDto list whenever arg2 is not negative.
		switch (actiontype) {
		case LISTVIEW_ACTION_INIT:
		case LISTVIEW_ACTION_REFRESH:
			ArrayList<TopicDto> vList = (ArrayList<TopicDto>) obj;
			topicListViewSumData = objtype;
			topicList.clear();
			topicList.addAll(vList);
			break;
		case LISTVIEW_ACTION_SCROLL:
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

	private void loadTopicListViewData(final int pageIndex, Handler handler,
			final int action) {

		// The author id is passed through with the page and action; the reply comes back on the
		// given handler.
		applicationEx.getTopicByAutorid(this, handler, pageIndex, action, true,
				targetUserId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_topic_back_button:
			this.finish();
			break;
		default:
			break;
		}
	}
}
