/*
 * Shows the topics of one group in three swipeable tabs, with a scrolling label strip kept in step
 * with the ViewPager. The group arrives in the "topic_group" extra and its name fills the title.
 * initControl must run before setListener and initViewPager, since both use the views it looks up.
 * Tabs are added in ContentAsyncTask's onPostExecute, and taps on the title bar, add and search
 * buttons act on the current tab or open other screens.
 */
package com.callelia.fitness.ui.community.topic;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.community.CommunityEditActivity;
import com.callelia.fitness.ui.community.topic.fragment.TopicListFragment;
import com.callelia.fitness.ui.community.topic.vo.TopicGroupVO;
import com.callelia.fitness.ui.my.personal.adapter.TabPageAdapter;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.SyncHorizontalScrollView;
import com.umeng.analytics.MobclickAgent;

public class TopicListActivity extends BaseFragmentActivity implements View.OnClickListener{
	
	private RelativeLayout title_bg;
	private TextView topic_list_back_button;
	private TextView topic_list_title_textView;
	public ViewPager mViewPager;
	TabPageAdapter mTabsAdapter;
	public String      groupid;
	public String      con;	
	private ImageButton topic_list_search_button;
	private Button topic_list_add_button;
	private SyncHorizontalScrollView topic_title_indicator;
	public TopicGroupVO topicGroupDto;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list_new);
        
        initControl();
        setListener();
        initViewPager();
    }
    
    protected void setListener()
    {
    	title_bg.setOnClickListener(this);
    	topic_list_back_button.setOnClickListener(this);
    	topic_list_search_button.setOnClickListener(this);
    	topic_list_add_button.setOnClickListener(this);
    }
      
    private void initControl() {
        //初始化上一个页面传递过来的页面标题
    	Bundle bundle=getIntent().getExtras();
    	if(bundle!=null){
    		// The title set below reads topicGroupDto, so this screen expects to be opened with
    		// the "topic_group" extra.
    		topicGroupDto=(TopicGroupVO)bundle.getSerializable("topic_group");
    		groupid=topicGroupDto.getGrounpid();
    		con="date";
    	}
    	title_bg=(RelativeLayout)findViewById(R.id.title_bg);
    	topic_list_back_button=(TextView)findViewById(R.id.topic_list_back_button);
    	topic_list_title_textView=(TextView)findViewById(R.id.topic_list_title_textView);
    	topic_list_search_button=(ImageButton)findViewById(R.id.topic_list_search_button);
    	topic_list_add_button=(Button)findViewById(R.id.topic_list_add_button);    	
    	topic_list_title_textView.setText(topicGroupDto.getGrounpname());
    	
    	topic_title_indicator = (SyncHorizontalScrollView) findViewById(R.id.topic_title_indicator);
        mViewPager = (ViewPager) findViewById(R.id.pvr_user_pager);
        // With three pages, a limit of 2 keeps every page's fragment alive whichever page is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        // These labels must stay in the same order as the tabs added in ContentAsyncTask, indices
        // 0 to 2.
        String[] titles = {"全部", "精华", "最新"};
        topic_title_indicator.setSomeParam(mViewPager, titles, 3,this);
    }
    
    /**
     * 初始化ViewPager
     */
    private void initViewPager(){
    	mTabsAdapter = new TabPageAdapter(this);
    	mViewPager.setAdapter(mTabsAdapter);        
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            	// Moves the label strip to match a swipe, so strip and pager show the same tab.
            	topic_title_indicator.performLabelClick(position);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        
        //初始化显示的分类数据
        new ContentAsyncTask().execute(new Integer[]{});
    }
    
    /**
     * doInBackground does nothing, so the task only serves to add the tabs in onPostExecute, on
     * the main thread, after onCreate has returned.
     */
    public class ContentAsyncTask extends AsyncTask<Integer, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String result) {
        	// Each fragment gets its tab index, 0, 1 or 2, matching the label order.
        	mTabsAdapter.addTab("全部", TopicListFragment.newInstance(TopicListActivity.this,0));
        	mTabsAdapter.addTab("精华", TopicListFragment.newInstance(TopicListActivity.this,1));
        	mTabsAdapter.addTab("最新", TopicListFragment.newInstance(TopicListActivity.this,2));
            mTabsAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
        }
        @Override
        protected String doInBackground(Integer... params) {
        	return null;
        }
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bg:
			// Gets the fragment of the current page from the adapter, then scrolls its list back
			// to the first item after any header and starts a refresh.
			TopicListFragment f=(TopicListFragment)mTabsAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
			f.topicListView.setSelectionAfterHeaderView();
			f.topicListView.autoRefresh();
			break;
		case R.id.topic_list_back_button://返回按钮
			finish();
			break;
		case R.id.topic_list_add_button:
            // Opens the editor only for a logged-in user, passing the group and a theme label;
            // request code 2.
            if(Utils.isLogin(TopicListActivity.this)){
            	Intent mIntent=new Intent(this,CommunityEditActivity.class);
            	mIntent.putExtra("theme","话题组");
            	mIntent.putExtra("topic_group", topicGroupDto);
            	startActivityForResult(mIntent,2);
            }
			break;
		case R.id.topic_list_search_button://搜索按钮
			// The search screen is opened with no extras, so it is not given this group.
			Intent mIntent=new Intent(this,TopicKeySearchActivity.class);
			startActivity(mIntent);
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one given to onPageEnd in onPause so the analytics can pair
		// them.
		MobclickAgent.onPageStart("话题列表页"); 
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("话题列表页");
		MobclickAgent.onPause(this);
	}

}
