/*
 * Shows friends' calorie rankings for one selected day, with arrows to step the day back or
 * forward. onCreateView inflates the layout, binds and wires the header views, then init sets the
 * date, builds the list with its footer and response Handler, and requests the first load.
 * Responses reach the Handler as JSON text, are parsed into FriendRandingListDto, and are copied
 * into friendRanksList, which the adapter shares. The list view's tag holds a load state (MORE,
 * LOADING, FULL, EMPTY) that the Handler writes and the scroll listener reads to decide whether to
 * request more. A date click updates the date field and header text, then calls the list's
 * onManualRefresh.
 */
package com.callelia.custom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.business.personal.vo.FriendRandingVO;
import com.callelia.fitness.json.sport.FriendRandingListDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyFriendRankFragment extends BaseFragment implements View.OnClickListener{
	
	public static final String TAG = "MyFriendRankFragment";
	
	/**
	 * Backing list shared by reference with the adapter, so handleFriendRanksListViewData changes
	 * its contents in place instead of reassigning it.
	 */
	private ArrayList<FriendRandingVO> friendRanksList = new ArrayList<FriendRandingVO>();
    private FriendRanksListAdapter friendRanksListAdapter;
    private FitRefreshListView friendRanksListView;
    private View friendRanksListView_footer;
    private TextView friendRanksListView_foot_more;
    private ProgressBar friendRanksListView_foot_progress;
    private Handler friendRanksListViewHandler;
    /**
     * Running item count used to compute the next page index on scroll; a replacing response sets
     * it from msg.arg2.
     */
    private int friendRanksListViewSumData;
    /**
     * Load states kept in the list view's tag; the scroll listener only starts a load when the tag
     * reads LISTVIEW_DATA_MORE.
     */
    public static final int LISTVIEW_DATA_MORE=1;
    public static final int LISTVIEW_DATA_LOADING=2;
    public static final int LISTVIEW_DATA_FULL=3;
    public static final int LISTVIEW_DATA_EMPTY=4;
    /**
     * Action codes for handleFriendRanksListViewData: INIT and REFRESH replace the list, SCROLL
     * appends to it.
     */
    public static final int LISTVIEW_ACTION_INIT=1;
    public static final int LISTVIEW_ACTION_REFRESH=2;
    public static final int LISTVIEW_ACTION_SCROLL=3;
    
    private ImageView myfriend_rank_date_before;
    private ImageView myfriend_rank_date_next;
    private TextView myfriend_rank_date;
    
    /**
     * Day shown in the header and sent with every request; it stays null until init sets it to the
     * current date, and a rebuilt view keeps the day already chosen.
     */
    private String date;
    
    
    public MyFriendRankFragment() {
		
	}
    
    public static MyFriendRankFragment newInstance() {
    	return new MyFriendRankFragment();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with the container but attachToRoot false, so the root's layout params resolve
		// against the container without the view being added twice.
		mView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_my_friend_rank, container, false);
		
		// Order matters: views must be found before setListener attaches to them, and init writes
		// to myfriend_rank_date.
		findViewById();
		setListener();
		init();
		
		return mView;
	}
	
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so analytics time this page only while it is visible.
        MobclickAgent.onPageStart("好友战绩排名页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("好友战绩排名页");
    }

	@Override
	protected void findViewById() {
		
		myfriend_rank_date_before = (ImageView) mView.findViewById(R.id.myfriend_rank_date_before);
		myfriend_rank_date_next = (ImageView) mView.findViewById(R.id.myfriend_rank_date_next);
		myfriend_rank_date = (TextView) mView.findViewById(R.id.myfriend_rank_date);

	}

	@Override
	protected void setListener() {
		
		myfriend_rank_date_before.setOnClickListener(this);
		myfriend_rank_date_next.setOnClickListener(this);

	}

	@Override
	protected void init() {
		
		if (date == null) {
			date = DateUtils.getCurrentDate();
		}
		
		myfriend_rank_date.setText(date);
		
		initFriendRanksListView();
		// Must run after initFriendRanksListView, because the handler is built around the list
		// view, adapter and footer widgets created there.
		initFriendRanksListViewData();
	}
	
	private void initFriendRanksListView() {
		
		friendRanksListAdapter = new FriendRanksListAdapter(mActivity, friendRanksList, R.layout.adapter_friend_rank_listitem);
		
		// Footer holds the load-more text and progress bar that the handler updates after each
		// response.
		friendRanksListView_footer = mActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
        friendRanksListView_foot_more = (TextView)friendRanksListView_footer.findViewById(R.id.listview_foot_more);
        friendRanksListView_foot_progress = (ProgressBar)friendRanksListView_footer.findViewById(R.id.listview_foot_progress);
        
        friendRanksListView = (FitRefreshListView) findViewById(R.id.myfriend_rank_listView);
        // The footer also serves as a marker: the scroll listener loads more when it becomes the
        // last visible row.
        friendRanksListView.addFooterView(friendRanksListView_footer);
        friendRanksListView.setAdapter(friendRanksListAdapter);
        friendRanksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            	if(position != 0 && view == friendRanksListView_footer){

                }
            }
        });
        
        friendRanksListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view,int scrollState) {
                // Forwarded before the empty check so the list view receives every scroll state
                // change, even when nothing is loaded.
                friendRanksListView.onScrollStateChanged(view, scrollState);
                if(friendRanksList.isEmpty()) {
                	return;
                }
                
                boolean loadMore = false;
                try {
                    // True only when the footer is the last visible row; any exception from the
                    // lookup counts as not at the bottom.
                    loadMore = view.getPositionForView(friendRanksListView_footer) == view.getLastVisiblePosition();
                } catch (Exception e) {
                    loadMore = false;
                }
                
                // Only a tag equal to LISTVIEW_DATA_MORE passes; LOADING, FULL, EMPTY or an unset
                // tag block the load.
                int lvDataState = StringUtils.toInt(friendRanksListView.getTag());
                if(loadMore && lvDataState == LISTVIEW_DATA_MORE) {
                	// Setting LOADING before the request stops later scroll events from sending
                	// duplicate requests until the handler writes a new state.
                	friendRanksListView.setTag(LISTVIEW_DATA_LOADING);
                	friendRanksListView_foot_more.setText(R.string.load_ing);
                	friendRanksListView_foot_progress.setVisibility(android.view.View.VISIBLE);
                    // With 25 items counted, 25 / 10 + 1 gives page 3.
                    int pageIndex = (friendRanksListViewSumData / 10) + 1;
                    loadFriendRanksListViewData(pageIndex, friendRanksListViewHandler,date,LISTVIEW_ACTION_REFRESH);
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
            	friendRanksListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            
        });
        
		friendRanksListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {

			public void onRefresh() {
                // Pull-to-refresh requests page 0 again for whatever day the date field holds at
                // that moment.
                loadFriendRanksListViewData(0, friendRanksListViewHandler,date,LISTVIEW_ACTION_REFRESH);
            }
        });
		
	}
	
	private void initFriendRanksListViewData() {
		
		// A page size of 99999 makes almost any response shorter than a page. For example, 30
		// friends is less than 99999, so the state becomes FULL and scrolling never triggers
		// another load.
		friendRanksListViewHandler = this.getFansListViewHandler(friendRanksListView,
        		friendRanksListAdapter,
        		friendRanksListView_foot_more,
        		friendRanksListView_foot_progress,
                99999);
        
        // Loads only when the list is empty. A rebuilt view whose fragment still holds data shows
        // it without a new request.
        if(friendRanksList.isEmpty()) {
        	loadFriendRanksListViewData(0, friendRanksListViewHandler,date,LISTVIEW_ACTION_REFRESH);
        }
		
	}
	
    /**
     * Built on the thread that runs onCreateView, so handleMessage runs on the main thread and may
     * touch views. msg.obj must hold the response body, and msg.arg2 is passed on as the item
     * count.
     */
    private Handler getFansListViewHandler(final FitRefreshListView lv,final BaseAdapter adapter,final TextView more,final ProgressBar progress,
    		final int pageSize){
    	return new Handler(){
    		public void handleMessage(Message msg) {
    			// A null msg.obj would throw here; the handler expects the raw response text.
    			String data = msg.obj.toString();
    			FriendRandingListDto friendRandingListDto = FriendRandingListDto.parse(data);
    			// On failure the state goes back to MORE with error text, so the next scroll to
    			// the footer retries.
    			if(friendRandingListDto.getResult().OK()) {
    				ArrayList<FriendRandingVO> frList = friendRandingListDto.getFriendRandingDtos();
                    if(frList != null){
                        if(frList.size()>=0){
                           
                            LogUtil.i(TAG, "msg.what===>"+msg.what);
                            // every response replaces the whole list
                            msg.arg1 = LISTVIEW_ACTION_REFRESH;
                            handleFriendRanksListViewData(msg.what, frList,msg.arg2, msg.arg1);
                            // Compares the received count with pageSize. For example, 12 friends
                            // is below 99999, so the state becomes FULL and the footer shows the
                            // load-full text. Exactly pageSize items sets MORE.
                            if(frList.size()<pageSize){
                                
                                lv.setTag(LISTVIEW_DATA_FULL);
                                adapter.notifyDataSetChanged();
                                more.setText(R.string.load_full);
                            }else if(frList.size()==pageSize){
                                
                                lv.setTag(LISTVIEW_DATA_MORE);
                                adapter.notifyDataSetChanged();
                                more.setText(R.string.load_more);
                            }
                        }
                    }
    			} else {
    				lv.setTag(LISTVIEW_DATA_MORE);
        			more.setText(R.string.load_error);
    			}
    			
    			// Runs after both branches, so an empty result, or a failure with nothing loaded,
    			// ends in the EMPTY state.
    			if(adapter.getCount()==0){
                    
                    lv.setTag(LISTVIEW_DATA_EMPTY);
                    more.setText(R.string.load_empty);
                }
                
                // The progress bar is hidden after every response, whatever its outcome.
                progress.setVisibility(View.GONE);
                // A successful parse set arg1 to LISTVIEW_ACTION_REFRESH, so the refresh indicator
                // always ends and the list jumps to the top. After a failure this depends on the
                // arg1 the sender set.
                if(msg.arg1==LISTVIEW_ACTION_REFRESH){
                    lv.onRefreshComplete();
                    lv.setSelection(0);
                }
    		}
    	};
    }
    
    /**
     * Parameter what is not read. objtype is treated as the item count: INIT and REFRESH reset the
     * running count to it and replace the contents; SCROLL adds it and appends.
     */
    private void handleFriendRanksListViewData(int what, Object obj,int objtype,int actiontype){
        
        switch (actiontype) {
        case LISTVIEW_ACTION_INIT:
        case LISTVIEW_ACTION_REFRESH:
            ArrayList<FriendRandingVO> vList = (ArrayList<FriendRandingVO>)obj;
            friendRanksListViewSumData=objtype;
            friendRanksList.clear();
            friendRanksList.addAll(vList);
            break;
        case LISTVIEW_ACTION_SCROLL:
          
            ArrayList<FriendRandingVO> sList = (ArrayList<FriendRandingVO>)obj;
            // For example, a count of 10 plus a page of 10 gives 20, so the next scroll asks for
            // page 20 / 10 + 1 = 3.
            friendRanksListViewSumData+=objtype;
            if(friendRanksList.size()>0){
                for(FriendRandingVO vf:sList){
                	friendRanksList.add(vf);
                }
            }else{
            	friendRanksList.addAll(sList);
            }
            break;
        }
    }
    
    /**
     * Passes the day and this fragment's handler to applicationEx; that handler's handleMessage
     * parses the response.
     */
    private void loadFriendRanksListViewData(final int pageIndex, final Handler handler, String date, final int action){
		
    	applicationEx.getGetrankingoffFriend(mActivity, handler, date);
	}
    
    
	/**
	 * Rows are display-only in the list sense. isEnabled returns false for every position, and
	 * each row's root layout handles its own clicks.
	 */
	public class FriendRanksListAdapter extends BaseAdapter{

		private LayoutInflater listContainer;              
		private int itemViewResource;                      
		private ArrayList<FriendRandingVO> listItems;        
		private Context mContext;
		
		public FriendRanksListAdapter(Context context, ArrayList<FriendRandingVO> data,int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(mContext);   
			this.itemViewResource = resource;
			this.listItems = data;
		}
		
		@Override
		public int getCount() {
			// Counts only the ranking entries; the ListView adds the footer on its own.
			return listItems.size();
		}

		@Override
		public boolean isEnabled(int position)
		{
		    return false;
		}
		
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Holder pattern: a recycled convertView reuses the child views stored on its tag
			// instead of looking them up again.
			final ListItemView listItemView;     
            if (convertView == null) 
            {         
            	convertView = listContainer.inflate(itemViewResource, null);  
            	
                listItemView = new ListItemView();
                listItemView.friend_rank_user_icon = (ImageView) convertView.findViewById(R.id.friend_rank_user_icon);
                listItemView.friend_rank_user_name = (TextView) convertView.findViewById(R.id.friend_rank_user_name);
                listItemView.friend_rank_user_calorie = (TextView) convertView.findViewById(R.id.friend_rank_user_calorie);
                listItemView.friend_rank_user_ranking = (TextView) convertView.findViewById(R.id.friend_rank_user_ranking);
                listItemView.friend_rank_root_layout = (LinearLayout) convertView.findViewById(R.id.friend_rank_root_layout);
                // The holder is stored on the row so later binds of this recycled view skip
                // findViewById.
                convertView.setTag(listItemView);
            } else {     
            	listItemView = (ListItemView)convertView.getTag();     
            }     
            
            final FriendRandingVO listItem = listItems.get(position);  
            
            // Loads the user's picture into the recycled icon view with the round display options.
            imageLoader.displayImage(listItem.getPic(),
            		listItemView.friend_rank_user_icon,roundWomanOptions);
            listItemView.friend_rank_user_name.setText(listItem.getNickname());
            listItemView.friend_rank_user_calorie.setText("消耗了"+listItem.getCalorie()+"千卡");
            // Cleared first because a recycled row may still show a number from an earlier
            // position.
            listItemView.friend_rank_user_ranking.setText("");
            
            // Rank follows list position. Positions 0 to 2 get medal backgrounds with no text;
            // from position 3 on the text shows position + 1, so position 3 shows 4.
            if (position==0) {
            	listItemView.friend_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_one);
			}else if(position==1){
				listItemView.friend_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_two);
			}else if (position==2) {
            	listItemView.friend_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_three);
			}else {
				listItemView.friend_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_other);
				listItemView.friend_rank_user_ranking.setText((position+1)+"");
			}
            
            // A new listener is set on every bind and captures this position's listItem, so a
            // recycled row opens the right user's page.
            listItemView.friend_rank_root_layout.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// The profile screen reads the user id from the bundle under the targetUserId
					// key.
					bundle.putString("targetUserId", listItem.getUserid());
					Utils.jumpUI(mActivity, PersonalHomePageActivity.class, false,false, bundle);
				}
			});
            
            return convertView; 
		}

		class ListItemView{
    		ImageView friend_rank_user_icon;
    		TextView friend_rank_user_name;
    		TextView friend_rank_user_calorie;
    		TextView friend_rank_user_ranking;
    		LinearLayout friend_rank_root_layout;
    	}
		
		
	}

	@Override
	public void onClick(View v) {
		
		// Any other id leaves the date unchanged but still refreshes.
		switch (v.getId()) {
		case R.id.myfriend_rank_date_before:
			// Steps one day back from the day currently held in the date field.
			date = DateUtils.getSpecifiedDayBefore(date);
			break;
		case R.id.myfriend_rank_date_next:
			date = DateUtils.getSpecifiedDayAfter(date);
			break;

		default:
			break;
		}
		
		myfriend_rank_date.setText(date);
		
		// Runs after the date field is updated, because the refresh listener reads that field for
		// its request.
		friendRanksListView.onManualRefresh();
		
	}
}
