/*
 * Shows a paged list of topics: the current user's own topics or their favorites, chosen by the
 * index passed in (0 for own, 1 for favorites). onCreateView restores the host activity and index,
 * sets the type, then init builds the list, footer and response Handler and requests the first
 * page. Each response Message carries the topic list in obj, its size in arg2 and the action in
 * arg1. The Handler replaces or appends to mytopicList and writes the load state into the list
 * view's tag. Reaching the footer while that state is MORE requests the next page, and
 * pull-to-refresh reloads page 0.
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

import com.callelia.fitness.MyTopicListNewActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.json.topic.TopicDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.adapter.TopicListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyTopicListFragment extends BaseFragment implements View.OnClickListener{
	public static final String TAG = "TopicListActivity";
	
    
    public static final int ACTIVITY_REQUESTCODE_ADDTOPICSUCCESS = 1;
    
    /**
     * Backing list shared by reference with the adapter; handletopicListViewData changes it in
     * place.
     */
    private ArrayList<TopicDto> mytopicList = new ArrayList<TopicDto>();
    
    private TopicListAdapter mytopicListAdapter;
    
    public FitRefreshListView mytopicListView;
    
    
    private View mytopicListView_footer;
    private TextView mytopicListView_foot_more;
    private ProgressBar mytopicListView_foot_progress;
    private Handler mytopicListViewHandler;
    /**
     * Running item count used to compute the next page index on scroll.
     */
    private int mytopicListViewSumData;
    
    /**
     * Load states kept in the list view's tag; only LISTVIEW_DATA_MORE lets a scroll start a load.
     */
    public static final int LISTVIEW_DATA_MORE=1;
    public static final int LISTVIEW_DATA_LOADING=2;
    public static final int LISTVIEW_DATA_FULL=3;
    public static final int LISTVIEW_DATA_EMPTY=4;
    
    /**
     * Values carried in msg.arg1: INIT and REFRESH replace the list, SCROLL appends, and only
     * REFRESH ends the pull indicator.
     */
    public static final int LISTVIEW_ACTION_INIT=1;
    public static final int LISTVIEW_ACTION_REFRESH=2;
    public static final int LISTVIEW_ACTION_SCROLL=3;
    /**
     * These are set by newInstance. After recreation, onCreateView takes mActivity from the host
     * activity and mIndex from the arguments.
     */
    private MyTopicListNewActivity mActivity;
    private Resources resources;
    private int mIndex;
    /**
     * Defaults to "my", so an index other than 0 or 1 loads the user's own topics.
     */
    private String type="my";
    
    
    public MyTopicListFragment() {
		
	}
    
    /**
     * The index is also stored in the arguments so a fragment the framework recreates with the
     * no-arg constructor can still read it.
     */
    public static MyTopicListFragment newInstance(MyTopicListNewActivity activity ,int index) {
    	MyTopicListFragment f=new MyTopicListFragment();
    	f.mActivity=activity;
    	f.mIndex=index;
    	Bundle args=new Bundle();
    	args.putInt("index", index);
    	f.setArguments(args);
    	return f;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);
    	// After recreation mActivity is null, so it is taken from the host. The cast requires the
    	// host to be a MyTopicListNewActivity.
    	if(mActivity==null) {
    		mActivity=(MyTopicListNewActivity)getActivity();
    	}
    	if(getArguments()!=null) {
    		// Falls back to the current mIndex if the key is missing.
    		mIndex=getArguments().getInt("index", mIndex);
    	}
    	
    	mView = inflater.inflate(R.layout.view_my_topic_list_fragment, null);	
    	// The type must be set before init, because the first load reads it.
    	if(mIndex==0) {
        	type="my";
        } else if(mIndex==1) {
        	type="collect";
        }
    	init();
		return mView;
	}
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的话题页");
        // Starts the analytics session for the host activity; onPause ends it.
        MobclickAgent.onResume(mActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的话题页");
        MobclickAgent.onPause(mActivity);
    }

	@Override
	public void onClick(View view) {
		
	}
    
	@Override
	protected void init() {
		initMyTopicListView();
		initMyTopicListViewData();
	}
	
	private void initMyTopicListView(){
	  mytopicListAdapter = new TopicListAdapter(mActivity, mytopicList, R.layout.adapter_topic_list_item);

      mytopicListView_footer = (View)mActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
      mytopicListView_foot_more = (TextView)mytopicListView_footer.findViewById(R.id.listview_foot_more);
      mytopicListView_foot_progress = (ProgressBar)mytopicListView_footer.findViewById(R.id.listview_foot_progress);
      
      mytopicListView = (FitRefreshListView) findViewById(R.id.mytopic_list_listView);
      mytopicListView.addFooterView(mytopicListView_footer);
      mytopicListView.setAdapter(mytopicListAdapter);
      mytopicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

          public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
          	if(position != 0 && view == mytopicListView_footer){
              }
          }
      });
      
     // Load-more on scroll, using this list's own footer, state tag and count.
     mytopicListView.setOnScrollListener(new AbsListView.OnScrollListener() {

          public void onScrollStateChanged(AbsListView view,int scrollState) {
        	  mytopicListView.onScrollStateChanged(view, scrollState);
              if(mytopicList.isEmpty()) {
              	return;
              }
              
              boolean loadMore = false;
              try {
                  loadMore = view.getPositionForView(mytopicListView_footer) == view.getLastVisiblePosition();
              } catch (Exception e) {
                  loadMore = false;
              }
              
              int lvDataState = StringUtils.toInt(mytopicListView.getTag());
              if(loadMore && lvDataState == LISTVIEW_DATA_MORE) {
            	  mytopicListView.setTag(LISTVIEW_DATA_LOADING);
            	  mytopicListView_foot_more.setText(R.string.load_ing);
            	  mytopicListView_foot_progress.setVisibility(android.view.View.VISIBLE);
                  // For example, 40 topics counted gives 40 / 20 + 1 = page 3.
                  int pageIndex = (mytopicListViewSumData / 20) + 1;
                  // Sent as SCROLL so the response is appended rather than replacing the list.
                  loadTopicListViewData(pageIndex, mytopicListViewHandler,LISTVIEW_ACTION_SCROLL);
              }
          }

          public void onScroll(AbsListView view, int firstVisibleItem,
                  int visibleItemCount, int totalItemCount) {
        	  mytopicListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
          }
          
      });
      
     mytopicListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {

			public void onRefresh() {
              loadTopicListViewData(0, mytopicListViewHandler,LISTVIEW_ACTION_REFRESH);
          }
      });
		
	}
	
	private void initMyTopicListViewData(){
    	// With a page size of 20, fewer than 20 items marks the list FULL and exactly 20 marks it
    	// MORE.
    	mytopicListViewHandler = this.getTopicListViewHandler(mytopicListView,
    			mytopicListAdapter,
    			mytopicListView_foot_more,
    			mytopicListView_foot_progress,
                20);
        
        if(mytopicList.isEmpty()) {
        	// Sent as INIT, which replaces the list but does not end the refresh indicator or
        	// scroll to the top.
        	loadTopicListViewData(0, mytopicListViewHandler,LISTVIEW_ACTION_INIT);
        }


	}
    private Handler getTopicListViewHandler(final FitRefreshListView lv,final BaseAdapter adapter,final TextView more,final ProgressBar progress,
    		final int pageSize){
    	return new Handler(){
    		public void handleMessage(Message msg) {
    			 // arg2 carries the item count, -1 signals a load error
    			 if(msg.arg2 >= 0){
                    
                     LogUtil.i(TAG, "msg.what===>"+msg.what);
                     
                     handletopicListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
                     
                     // A count above pageSize still updates the list data but changes neither the
                     // tag nor the footer text.
                     if(msg.arg2 < pageSize){
                         
                         lv.setTag(LISTVIEW_DATA_FULL);
                         adapter.notifyDataSetChanged();
                         more.setText(R.string.load_full);
                     }else if(msg.arg2 == pageSize){
                         
                         lv.setTag(LISTVIEW_DATA_MORE);
                         adapter.notifyDataSetChanged();
                         more.setText(R.string.load_more);
                     }
                 } else if(msg.arg2 == -1) {
                     
                     lv.setTag(LISTVIEW_DATA_MORE);
                     more.setText(R.string.load_error);
                 }
                 
                 // Checked after both branches, so an empty list ends in the EMPTY state even
                 // after an error.
                 if(adapter.getCount()==0){
                     
                     lv.setTag(LISTVIEW_DATA_EMPTY);
                     more.setText(R.string.load_empty);
                 }
                
                 progress.setVisibility(View.GONE);
                 // INIT and SCROLL responses keep the current scroll position; only REFRESH
                 // returns to the top.
                 if(msg.arg1==LISTVIEW_ACTION_REFRESH){
                     lv.onRefreshComplete();
                     lv.setSelection(0);
                 }
    		}
    	};
    }
    /**
     * Parameter what is not read. obj must be an ArrayList of TopicDto, and objtype is the item
     * count: INIT and REFRESH reset the count and replace the contents, SCROLL adds to both.
     */
    private void handletopicListViewData(int what, Object obj,int objtype,int actiontype){
        
        switch (actiontype) {
        case LISTVIEW_ACTION_INIT:
        case LISTVIEW_ACTION_REFRESH:
            ArrayList<TopicDto> vList = (ArrayList<TopicDto>)obj;
            mytopicListViewSumData=objtype;
            mytopicList.clear();
            mytopicList.addAll(vList);
            break;
        case LISTVIEW_ACTION_SCROLL:
          
            ArrayList<TopicDto> sList = (ArrayList<TopicDto>)obj;
            // For example, a count of 20 plus another page of 20 gives 40, so the next request is
            // page 3.
            mytopicListViewSumData+=objtype;
            if(mytopicList.size()>0){
                for(TopicDto vf:sList){
                	mytopicList.add(vf);
                }
            }else{
            	mytopicList.addAll(sList);
            }
            break;
        }
    }
    
    private void loadTopicListViewData(final int pageIndex, final Handler handler, final int action){
    	boolean isRefresh = true;
    	if(action == LISTVIEW_ACTION_REFRESH || action == LISTVIEW_ACTION_SCROLL) {
			isRefresh = true;
		}
    	
    	// Own topics are fetched by the current user's server id; any other type fetches
    	// favorites.
    	if("my".equals(type)) {
    		applicationEx.getTopicByAutorid(mActivity, handler, pageIndex, action, isRefresh,applicationEx.getCurrentUser().getServerId());
    	} else {
    		applicationEx.getTopicFavorite(mActivity, handler, pageIndex, action, isRefresh);
    	}
	}

	@Override
	protected void findViewById() {
		
	}

	@Override
	protected void setListener() {
		
	}
}
