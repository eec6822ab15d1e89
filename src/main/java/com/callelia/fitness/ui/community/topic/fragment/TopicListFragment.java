/*
 * Shows one tab of a topic group's topics in a pull-to-refresh list, fetching pages from the
 * community service and caching the first page. init reads the group and group id from the host
 * activity and picks the sort key from the tab index. onRefresh resets paging and onLoadMore
 * continues it, both through loadTopicListViewData, whose callback fills topicList and tells the
 * adapter. The fragment also listens on the ClassConcrete observer from onCreate to onDestroy, so
 * one event can switch the sort to "date" and refresh the list.
 */
package com.callelia.fitness.ui.community.topic.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.ui.community.topic.TopicListActivity;
import com.callelia.fitness.ui.community.topic.adapter.TopicItemAdapter;
import com.callelia.fitness.ui.community.topic.vo.TopicGroupVO;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.ui.community.topic.vo.TopicsVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class TopicListFragment extends BaseFragment implements XListView.IXListViewListener, ClassObserver{

    public XListView topicListView;
    private ImageView gotop_img;

    private TopicListActivity mActivity;
    /**
     * Picks the sort key in init: 0 gives "date", 1 "essence" and 2 "time".
     */
    private int mIndex;

    private ICommunityService communityService;

    private TopicGroupVO topicGroupDto;

    private String con;
    private String groupid;

    /**
     * Mutated in place by the cache read and the network callback, and followed each time by
     * notifyDataSetChanged on the adapter built over it.
     */
    public ArrayList<TopicVO> topicList = new ArrayList<>();

    private TopicItemAdapter topicListAdapter;

    //分页
    private int pageIndex = 0;
    /**
     * pageTime is set only when a refresh starts, so every load-more request after it sends the
     * same time; pageId carries the last loaded topic's id as the cursor for later pages.
     */
    private long pageTime = 0;
    private String pageId = "";
    /**
     * A response with at least this many topics advances pageIndex and enables load-more; a
     * shorter one disables it.
     */
    private int pageSize = 20;

    /**
     * Set only on a first-page load, and used by the success callback to save that page's
     * response.
     */
    private String cacheKey = null;

    /**
     * The activity is set on a field, not in arguments, and the index is also kept in arguments.
     * So a fragment re-created by the system has a null mActivity, which onCreate and init fill
     * from getActivity(), and takes mIndex from the arguments.
     */
    public static TopicListFragment newInstance(TopicListActivity activity,int index){
        TopicListFragment listFragment = new TopicListFragment();
        listFragment.mActivity = activity;
        listFragment.mIndex = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_topic_list_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument wins over the field, which is only the fallback when the key is absent.
        if (getArguments() != null) {
            mIndex = getArguments().getInt("index", mIndex);
        }
        if (mActivity == null){
            mActivity = (TopicListActivity) getActivity();
        }
        communityService = applicationEx.getServiceHelper().getCommunityService();

        // Registration is paired with removal in onDestroy; onDataUpdate receives the events.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("话题列表页");
        MobclickAgent.onResume(mActivity);

        // Only an empty list triggers a refresh, so returning to the tab keeps what is loaded
        // instead of fetching again.
        if (topicList.isEmpty()){
            topicListView.autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("话题列表页");
        MobclickAgent.onPause(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClassConcrete.getInstance().removeObserver(this);
    }

    private void loadTopicListViewData(){
        // Captured before the request because the success callback may change pageIndex.
        final boolean isRefresh = pageIndex == 0;

        if (pageIndex == 0) {
            pageId = "";
            pageTime = DateUtils.getCurrentLong();

            // pageId was just cleared, so the key always ends in "__has_". For example, con "date"
            // and groupid "5" give "http_ws_callelia_com_gettopics_0_date_5__has_".
            this.cacheKey = "http_ws_callelia_com_gettopics_" + pageIndex + "_" + con + "_" + groupid + "__has_" + pageId;
            // The cached first page is shown at once and later replaced when the network response
            // arrives.
            TopicsVO temp = (TopicsVO) applicationEx.readObject(cacheKey);
            if (temp != null) {
                topicList.clear();
                topicList.addAll(temp.getTopicDtos());
                topicListAdapter.notifyDataSetChanged();
            }
        } else if (pageIndex > 0 && !topicList.isEmpty()) {
            pageId = topicList.get(topicList.size() - 1).getTopicid();
        }

        String city = null;
        // Only a group flagged "city" sends the current user's city; otherwise city stays null.
        if (topicGroupDto.getFlag().equals("city")){
            city = applicationEx.getCurrentUser().getCity();
        }
        communityService.getTopics(mActivity, pageIndex, con, groupid, "", "has", pageTime, pageId, city, isRefresh, new NaturalHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) throws Exception {
                super.onSuccess(statusCode, content);
                // Once the fragment is destroyed the callback returns before touching any view.
                if(isDestroy){
                    return;
                }

                // The refresh indicator stops before parsing, so it stops even when the result is
                // not OK.
                topicListView.refreshComplete();

                JSONObject jsonObject = new JSONObject(content);

                TopicsVO topicsDto = TopicsVO.parse(jsonObject);
                if (topicsDto.getResult().OK()){
                    ArrayList<TopicVO> topicVOs = topicsDto.getTopicDtos();

                    // First page: the list is cleared before adding, so the response replaces the
                    // cached copy. With pageSize 20, a 20-item reply moves pageIndex to 1 and
                    // enables load-more; a 12-item reply keeps pageIndex and disables it.
                    if (pageIndex == 0){
                        if (!StringUtils.isEmpty(cacheKey)) {
                            applicationEx.saveObject(topicsDto, cacheKey);
                        }

                        topicList.clear();
                    }

                    topicList.addAll(topicVOs);

                    if (topicsDto.getTopicDtos().size() >= pageSize) {
                        pageIndex++;
                        topicListView.setPullLoadEnable(true);
                    } else {
                        topicListView.setPullLoadEnable(false);
                    }

                    topicListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, String content) {
                super.onFailure(statusCode, error_msg, content);

                if (isDestroy){
                    return;
                }

                topicListView.refreshComplete();
                // Prepending "" turns a null message into the text "null" instead of passing null.
                showShortToast("" + error_msg);
            }
        });
    }

    @Override
    public void findViewById() {
        topicListView = (XListView) findViewById(R.id.topic_list_listView);
        gotop_img = (ImageView) findViewById(R.id.gotop_img);
        topicListView.setGotopImage(gotop_img);
    }

    @Override
    public void setListener() {
        topicListView.setXListViewListener(this);
    }

    @Override
    public void init() {
        if (mActivity == null){
            mActivity = (TopicListActivity) getActivity();
        }

        topicGroupDto = mActivity.topicGroupDto;
        groupid = mActivity.groupid;

        if (mIndex == 0) {
            con = "date";
        } else if (mIndex == 1) {
            con = "essence";
        } else if (mIndex == 2){
            con = "time";
        }

        // The adapter works on topicList itself, which the load path fills later.
        topicListAdapter = new TopicItemAdapter(mActivity,topicList,"");
        topicListView.setAdapter(topicListAdapter);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 sends the load down the first-page branch: new time, cleared cursor and
        // cache read.
        pageIndex = 0;

        loadTopicListViewData();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is left as the last full page set it, so this fetches the next page.
        loadTopicListViewData();
    }

    @Override
    public void postDataUpdate(Object bean) {

    }

    @Override
    public boolean onDataUpdate(Object bean) {
        // True tells the observer source that this event was handled.
        boolean isFinishEvent = false;
        EventBean mEventBean = (EventBean)bean;

        // Only type 1 with click id 258 is handled; it is marked finished even when its object is
        // not 258, in which case nothing changes.
        if (1 == mEventBean.getType()) {
            switch (mEventBean.getClickId()) {
                case 258:
                    if(((Integer)mEventBean.getObj()).intValue() == 258){
                        con = "date";
                        topicListView.autoRefresh();
                    }
                    isFinishEvent = true;
                    break;
                default:
                    break;
            }
        }
        return isFinishEvent;
    }
}
