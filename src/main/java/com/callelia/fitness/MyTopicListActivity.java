/*
 * Shows a paged list of topics, either those written by the current user ("my") or those they
 * favorited (any other type). Every load goes through loadTopicListViewData, and the reply reaches
 * the handler built by getTopicListViewHandler. The message carries the action in arg1, the item
 * count or -1 in arg2, and the list in obj. The handler merges the items through
 * handletopicListViewData into mytopicList, which the adapter shows. It also stores a load state
 * in the list view's tag and updates the footer text. Scrolling to the footer while the state is
 * MORE fetches the next page. Pull-to-refresh, a title tap, returning from posting and switching
 * tabs all reload from page 0.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.json.topic.TopicDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.adapter.TopicListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的话题Activity
 */
public class MyTopicListActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "TopicListActivity";

    /**
     * onActivityResult reloads page 0 for this request code, whatever resultCode it receives.
     */
    public static final int ACTIVITY_REQUESTCODE_ADDTOPICSUCCESS = 1;//发布话题完成为加载用户自己发布的话题

    /**
     * Load states kept in the list view's tag. The scroll listener fetches more only while the tag
     * is MORE.
     */
    public static final int LISTVIEW_DATA_MORE = 1;
    public static final int LISTVIEW_DATA_LOADING = 2;
    public static final int LISTVIEW_DATA_FULL = 3;
    public static final int LISTVIEW_DATA_EMPTY = 4;

    /**
     * Sent with each request and returned in msg.arg1. INIT and REFRESH replace the list, and
     * SCROLL appends to it.
     */
    public static final int LISTVIEW_ACTION_INIT = 1;
    public static final int LISTVIEW_ACTION_REFRESH = 2;
    public static final int LISTVIEW_ACTION_SCROLL = 3;

    private RelativeLayout title_bg;
    private Button mytopic_list_back_button;
    private Button mytopic_list_my_button;
    private Button mytopic_list_collect_button;

    private View mytopicListView_footer;
    private TextView mytopicListView_foot_more;
    private ProgressBar mytopicListView_foot_progress;

    private FitRefreshListView mytopicListView;
    private TopicListAdapter mytopicListAdapter;
    private ArrayList<TopicDto> mytopicList = new ArrayList<TopicDto>();
    /**
     * Running count of loaded items, used to work out the next page index.
     */
    private int mytopicListViewSumData;
    private Handler mytopicListViewHandler;
    /**
     * Picks which request loadTopicListViewData sends. The tab buttons set it.
     */
    private String type = "my";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_topic_list);
        findViewById();
        setListener();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的话题页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的话题页");
        MobclickAgent.onPause(this);
    }

    private void findViewById() {
        title_bg = (RelativeLayout) findViewById(R.id.title_bg);
        mytopic_list_back_button = (Button) findViewById(R.id.mytopic_list_back_button);
        mytopic_list_my_button = (Button) findViewById(R.id.mytopic_list_my_button);
        mytopic_list_collect_button = (Button) findViewById(R.id.mytopic_list_collect_button);
    }

    private void setListener() {
        title_bg.setOnClickListener(this);
        mytopic_list_back_button.setOnClickListener(this);
        mytopic_list_my_button.setOnClickListener(this);
        mytopic_list_collect_button.setOnClickListener(this);
    }

    private void init() {
        initMyTopicListView();
        initMyTopicListViewData();
    }

    private void initMyTopicListView() {
        mytopicListAdapter = new TopicListAdapter(this, mytopicList, R.layout.adapter_topic_list_item);
        mytopicListView_footer = getLayoutInflater().inflate(R.layout.listview_footer, null);
        mytopicListView_foot_more = (TextView) mytopicListView_footer.findViewById(R.id.listview_foot_more);
        mytopicListView_foot_progress = (ProgressBar) mytopicListView_footer.findViewById(R.id.listview_foot_progress);
        mytopicListView = (FitRefreshListView) findViewById(R.id.mytopic_list_listView);
        mytopicListView.addFooterView(mytopicListView_footer);
        mytopicListView.setAdapter(mytopicListAdapter);

        mytopicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0 && view == mytopicListView_footer) {
                }
            }
        });
        mytopicListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mytopicListView.onScrollStateChanged(view, scrollState);
                // An empty list never triggers loading more. The first page comes from
                // initMyTopicListViewData.
                if (!mytopicList.isEmpty()) {
                    boolean scrollEnd = false;
                    try {
                        // The end is reached when the footer is the last visible row. Any
                        // exception from the lookup counts as not at the end.
                        if (view.getPositionForView(mytopicListView_footer) == view.getLastVisiblePosition())
                            scrollEnd = true;
                    } catch (Exception e) {
                        scrollEnd = false;
                    }
                    // The tag becomes LOADING before the request is sent. This stops further
                    // scroll events from sending duplicate requests until the handler sets a new
                    // state.
                    int lvDataState = StringUtils.toInt(mytopicListView.getTag());
                    if (scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
                        mytopicListView.setTag(LISTVIEW_DATA_LOADING);
                        mytopicListView_foot_more.setText(R.string.load_ing);
                        mytopicListView_foot_progress.setVisibility(View.VISIBLE);
                        // 当前pageIndex
                        int pageIndex = mytopicListViewSumData / 20;
                        loadTopicListViewData(pageIndex, mytopicListViewHandler, LISTVIEW_ACTION_SCROLL);
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mytopicListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        mytopicListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTopicListViewData(0, mytopicListViewHandler, LISTVIEW_ACTION_REFRESH);
            }
        });
    }

    private void initMyTopicListViewData() {
        mytopicListViewHandler = this.getTopicListViewHandler(mytopicListView, mytopicListAdapter,
                mytopicListView_foot_more, mytopicListView_foot_progress, 20);
        if (mytopicList.isEmpty()) {
            loadTopicListViewData(0, mytopicListViewHandler, LISTVIEW_ACTION_INIT);
        }
    }

    private Handler getTopicListViewHandler(final FitRefreshListView lv, final BaseAdapter adapter, final TextView more,
                                            final ProgressBar progress, final int pageSize) {
        return new Handler() {
            public void handleMessage(Message msg) {
                // Example: arg2 of 20 sets MORE, and arg2 of 7 sets FULL. An arg2 of -1 keeps MORE
                // and shows the error text, so the next scroll to the end retries. Other negative
                // values, or counts above pageSize, leave the tag unchanged.
                if (msg.arg2 >= 0) {
                    LogUtil.i(TAG, "msg.what===>" + msg.what);
                    handletopicListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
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
                // This runs after the branches above, so an empty adapter always ends in EMPTY,
                // even after an error.
                if (adapter.getCount() == 0) {
                    lv.setTag(LISTVIEW_DATA_EMPTY);
                    more.setText(R.string.load_empty);
                }
                progress.setVisibility(View.GONE);
                // Only a refresh ends the pull indicator and jumps back to the first row.
                if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
                    lv.onRefreshComplete();
                    lv.setSelection(0);
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void handletopicListViewData(int what, Object obj, int objtype, int actiontype) {
        switch (actiontype) {
            case LISTVIEW_ACTION_INIT:
            case LISTVIEW_ACTION_REFRESH:
                ArrayList<TopicDto> vList = (ArrayList<TopicDto>) obj;
                mytopicListViewSumData = objtype;
                mytopicList.clear();
                mytopicList.addAll(vList);
                break;
            case LISTVIEW_ACTION_SCROLL:
                ArrayList<TopicDto> sList = (ArrayList<TopicDto>) obj;
                mytopicListViewSumData += objtype;
                if (mytopicList.size() > 0) {
                    for (TopicDto vf : sList) {
                        mytopicList.add(vf);
                    }
                } else {
                    mytopicList.addAll(sList);
                }
                break;
        }
    }

    /**
     * 加载话题列表数据
     *
     * @param handler
     * @param action
     */
    private void loadTopicListViewData(int currentPage, Handler handler, final int action) {
        // This value is passed unchanged to either request, along with the page and the action.
        boolean isRefresh = true;
        if (action == LISTVIEW_ACTION_REFRESH ||
                action == LISTVIEW_ACTION_SCROLL) {
            isRefresh = true;
        }
        // "my" asks for topics by the current user's server id. Any other type asks for favorites.
        if ("my".equals(type)) {
            //我的话题
            applicationEx.getTopicByAutorid(this, handler, currentPage, action, isRefresh,applicationEx.getCurrentUser().getServerId());
        } else {
            //收藏的
            applicationEx.getTopicFavorite(this, handler, currentPage, action, isRefresh);
        }

    }

    /**
     * 接收startActivityForResult返回的结果，requestCode参数用于触发请求的判断，resultCode参数用于返回结果的判断
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ACTIVITY_REQUESTCODE_ADDTOPICSUCCESS:
                loadTopicListViewData(0, mytopicListViewHandler, LISTVIEW_ACTION_REFRESH);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bg://刷新
                // Tapping the title bar scrolls to the top and then asks the list for a manual
                // refresh.
                mytopicListView.setSelection(0);
                mytopicListView.onManualRefresh();
                break;

            case R.id.mytopic_list_back_button:
                finish();
                break;
            // Both tab buttons are restyled. type is changed before the refresh, so the reload
            // uses the newly chosen source. The old items stay until the reply replaces them.
            case R.id.mytopic_list_my_button:
                mytopic_list_my_button.setTextColor(getResources().getColor(R.color.white));
                mytopic_list_my_button.setBackgroundResource(R.color.wathets);
                mytopic_list_collect_button.setTextColor(getResources().getColor(R.color.black));
                mytopic_list_collect_button.setBackgroundResource(R.color.white);
                type = "my";
                mytopicListView.setSelection(0);
                mytopicListView.onManualRefresh();
                break;
            case R.id.mytopic_list_collect_button:
                mytopic_list_collect_button.setTextColor(getResources().getColor(R.color.white));
                mytopic_list_collect_button.setBackgroundResource(R.color.wathets);
                mytopic_list_my_button.setTextColor(getResources().getColor(R.color.black));
                mytopic_list_my_button.setBackgroundResource(R.color.white);
                type = "collect";
                mytopicListView.setSelection(0);
                mytopicListView.onManualRefresh();
                break;
        }
    }
}
