/*
 * Searches topics by a typed keyword and shows the results in a pull-to-refresh list that loads
 * further pages as the footer scrolls into view. Nothing loads until the search button is pressed
 * with non-empty text. That press stores searchKey, empties the list and builds a new Handler, so
 * replies to earlier searches are recognised as stale and dropped. Each request goes through
 * applicationEx.getTopicsByKey, and its reply reaches that Handler, which merges it into
 * topicList. The list view's tag holds the paging state, and a scroll starts the next page only
 * while that state is MORE.
 */
package com.callelia.fitness;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.json.topic.TopicDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.adapter.TopicListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>关键字搜索结果</p>
 * <p>TopicKeySearchActivity</p>
 */
public class TopicKeySearchActivity extends BaseActivity implements View.OnClickListener{

	public static final String TAG = "TopicListActivity";

	/**
	 * Action codes the handler reads back from msg.arg1; INIT and REFRESH replace the list, while
	 * SCROLL appends to it.
	 */
	public final static int LISTVIEW_ACTION_INIT    = 0x01;
	public final static int LISTVIEW_ACTION_REFRESH = 0x02;
	public final static int LISTVIEW_ACTION_SCROLL  = 0x03;
	
	/**
	 * Paging states kept in the list view's tag; before a load starts, the scroll listener
	 * switches MORE to LOADING so a second scroll cannot request the same page twice.
	 */
	public final static int LISTVIEW_DATA_MORE      = 0x01; 
	public final static int LISTVIEW_DATA_LOADING   = 0x02;
	public final static int LISTVIEW_DATA_FULL      = 0x03;
	public final static int LISTVIEW_DATA_EMPTY     = 0x04;
	
	private FitRefreshListView topicListView;
	private TopicListAdapter topicListAdapter;
    /**
     * Running count of topics received: a first page resets it and each appended page adds to it.
     * Divided by 20, it gives the next page index.
     */
    private int topicListViewSumData;
	private View topicListView_footer;
	private TextView topicListView_foot_more;
	private ProgressBar topicListView_foot_progress;
	/**
	 * Only the handler built by the latest search counts as current; replies that arrive on older
	 * handlers are discarded.
	 */
	private Handler topicListViewHandler;
	private ArrayList<TopicDto> topicList = new ArrayList<TopicDto>();
	private EditText topic_key_search_edittext;
	private ImageButton topic_key_search_button;
	/**
	 * Set only from a non-empty search box, and reused by every later page and refresh request.
	 */
	private String searchKey;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_key_search);
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("关键字查找话题页");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("关键字查找话题页");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * 查找控件
	 */
	private void findViewById() {
		topic_key_search_edittext = (EditText) findViewById(R.id.topic_key_search_edittext);
		topic_key_search_button = (ImageButton) findViewById(R.id.topic_key_search_button);
	}
	
	/**
	 * 设置控件监听
	 */
	private void setListener() {
		// 设置监听
		topic_key_search_button.setOnClickListener(this);
	}

	/**
	 * 初始化控件
	 */
	private void init() {
		// 初始化ListView控件
		this.initTopicListView();
	}
	
	/**
	 * 初始化话题列表(综合)
	 */
	@SuppressLint("InflateParams")
	private void initTopicListView() {
		// 初始化适配器
		topicListAdapter = new TopicListAdapter(this, topicList, R.layout.adapter_topic_list_item);
		// 初始化脚标布局
		topicListView_footer = getLayoutInflater().inflate(R.layout.listview_footer,null);
		topicListView_foot_more = (TextView) topicListView_footer.findViewById(R.id.listview_foot_more);
		topicListView_foot_progress = (ProgressBar) topicListView_footer.findViewById(R.id.listview_foot_progress);
		// The footer stays hidden until the first search, so the empty screen shows no loading
		// text.
		topicListView_footer.setVisibility(View.INVISIBLE);
		// 初始化控件
		topicListView = (FitRefreshListView) findViewById(R.id.topic_key_search_listView);
		topicListView.addFooterView(topicListView_footer);// 添加脚标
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
				// The list is empty before any search, so scrolling cannot trigger a load then.
				if (topicList.isEmpty())
					return;

				boolean scrollEnd = false;
				try {
					// The end is reached when the footer is the last visible row; any exception
					// during this check counts as not reached.
					if (listView.getPositionForView(topicListView_footer) == listView
							.getLastVisiblePosition())
						scrollEnd = true;
				} catch (Exception e) {
					scrollEnd = false;
				}

				int lvDataState = StringUtils.toInt(topicListView.getTag());
				if (scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
					topicListView.setTag(LISTVIEW_DATA_LOADING);
					topicListView_foot_more.setText(R.string.load_ing);
					topicListView_foot_progress.setVisibility(View.VISIBLE);
					// 当前pageIndex
					int pageIndex = topicListViewSumData / 20;
					// Pages hold 20 topics, so 40 topics received gives page index 2. MORE is set
					// only after a full page, and an error leaves the count unchanged, so the same
					// page is asked for again.
					loadTopicListViewData(pageIndex,topicListViewHandler, LISTVIEW_ACTION_SCROLL);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				topicListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});

		// 点击头部时候加载
		topicListView
				.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
					public void onRefresh() {
						// A refresh always asks for page 0 with the current searchKey, and its
						// reply replaces the list.
						loadTopicListViewData(0, topicListViewHandler,
								LISTVIEW_ACTION_REFRESH);
					}
				});
	}
	/**
	 * 初始话题直播数据
	 */
	private void initTopicListViewData() {

		// Replacing the handler for each search makes replies to the previous search stale,
		// because handleMessage compares itself with this field.
		topicListViewHandler = this.getTopicListViewHandler(topicListView,
				topicListAdapter, topicListView_foot_more,
				topicListView_foot_progress, 20);
		topicListView_foot_more.setText(R.string.load_ing);
		topicListView_foot_progress.setVisibility(View.VISIBLE);
		loadTopicListViewData(0,topicListViewHandler, LISTVIEW_ACTION_INIT);
	}

	private Handler getTopicListViewHandler(final FitRefreshListView lv,
			final BaseAdapter adapter, final TextView more,
			final ProgressBar progress, final int pageSize) {
		return new Handler() {
			public void handleMessage(Message msg) {
				if (this != topicListViewHandler) {
					// A stale answer is dropped, but a pull-to-refresh it belonged to still closes.
					if (msg.arg1 == LISTVIEW_ACTION_REFRESH)
						lv.onRefreshComplete();
					return;
				}
				// arg2 is the reply's topic count. Fewer than pageSize marks the list FULL, so a
				// 7-topic reply shows the load_full text; exactly 20 keeps MORE so scrolling
				// fetches the next page.
				if (msg.arg2 >= 0) {
					LogUtil.i(TAG, "msg.what===>"+msg.what);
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
				// An empty adapter overrides the states above with EMPTY, which also stops scroll
				// loading.
				if (adapter.getCount() == 0) {
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(View.GONE);
				// A pull-to-refresh has to be closed here, and the list then jumps back to its
				// first row.
				if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
					lv.onRefreshComplete();
					lv.setSelection(0);
				}
			}
		};
	}

	private void handletopicListViewData(int what, Object obj, int objtype,
			int actiontype) {

		// When what is -1, obj is read as a JSON object and its head.msg text is shown as a toast;
		// the list is left unchanged.
		if (what == -1) {
			try {
				JSONObject jsonObj = (JSONObject) obj;
				JSONObject jsonObj2 = (JSONObject) jsonObj.get("head");
				this.toast("" + jsonObj2.get("msg").toString());
				return;
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			switch (actiontype) {
			case LISTVIEW_ACTION_INIT:
			case LISTVIEW_ACTION_REFRESH:
				// INIT and REFRESH replace the whole list and restart the count at this reply's
				// size.
				ArrayList<TopicDto> vList = (ArrayList<TopicDto>) obj;
				topicListViewSumData = objtype;
				topicList.clear();
				topicList.addAll(vList);
				break;
			case LISTVIEW_ACTION_SCROLL:
				// SCROLL appends the topics in reply order and adds this reply's size to the
				// count.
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

	}

	private void loadTopicListViewData(int pageIndex, Handler handler, int action) {
		// The reply is handled by handler, which reads arg1 as the action and arg2 as the topic
		// count.
		applicationEx.getTopicsByKey(this, handler, pageIndex, action, searchKey, true);
	}
	
	
	/**
	 * 控件监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.topic_key_search_button:
				// With empty text only a tip is shown; the earlier results and searchKey stay as
				// they were.
				String key = topic_key_search_edittext.getText().toString();
				if (!StringUtils.isEmpty(key)) {
					searchKey = key;
					//隐藏键盘
					Utils.hideInput(this, topic_key_search_edittext);
					
					//模糊查询
					topicList.clear();
					// The list is cleared and redrawn before the new request, so old results do
					// not stay on screen while the new ones load.
					topicListAdapter.notifyDataSetChanged();
					topicListView_foot_more.setText(R.string.load_ing);
					topicListView_footer.setVisibility(View.VISIBLE);
					initTopicListViewData();
				}else {
					UIUtils.showActionTip(this, topic_key_search_edittext, "查找内容不能为空");
				}
				
				break;
		default:
			break;
		}		
		
	}

	
}
