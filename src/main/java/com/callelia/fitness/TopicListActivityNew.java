/*
 * Shows one topic group's topics in a swipeable pager of three TopicListFragment tabs, with the
 * group's name as the title. onCreate reads the group from the launching intent and wires the
 * header buttons. It then attaches an empty TabPageAdapter and starts ContentAsyncTask, whose
 * onPostExecute adds the three tabs on the UI thread and selects the middle one. Header clicks
 * refresh the visible tab, close the screen, open the post editor for this group or open keyword
 * search. onResume and onPause pair Umeng page and session tracking.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.custom.fragment.TopicListFragment;
import com.callelia.fitness.json.topic.TopicGroupDto;
import com.callelia.fitness.view.PageIndicator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivityNew extends BaseActivity implements View.OnClickListener {
	PageIndicator mIndicator;
    ViewPager mViewPager;
    TabPageAdapter mTabsAdapter;
    
	private Button topic_list_back_button, topic_list_add_button;
	private TextView topic_list_title_textView;
	private RelativeLayout title_bg;
	private ImageButton topic_list_search_button;
	/**
	 * Group passed in under the "topic_group" extra; it is forwarded unchanged to the editor when
	 * a post is added.
	 */
	public TopicGroupDto topicGroupDto;
	public String groupid,con;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_topic_list_new);
    	// initControl must run first, because setListener and initViewPager use the views and
    	// pager it looks up.
    	initControl();
    	setListener();
    	initViewPager();
    }

	protected void setListener() {
		title_bg.setOnClickListener(this);
		topic_list_back_button.setOnClickListener(this);
		topic_list_search_button.setOnClickListener(this);
		topic_list_add_button.setOnClickListener(this);
		
	}

	private void initControl() {
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null){
			topicGroupDto = (TopicGroupDto) bundle.getSerializable("topic_group");
			groupid = topicGroupDto.getGrounpid();
			con = "date";
		}
		title_bg = (RelativeLayout) findViewById(R.id.title_bg);
		topic_list_back_button = (Button) findViewById(R.id.topic_list_back_button);
		topic_list_title_textView = (TextView) findViewById(R.id.topic_list_title_textView);
		topic_list_search_button = (ImageButton) findViewById(R.id.topic_list_search_button);
		topic_list_add_button = (Button) findViewById(R.id.topic_list_add_button);
		// 设置标题
		topic_list_title_textView.setText(topicGroupDto.getGrounpname());
		
		//初始化分页TAB
		mViewPager = (ViewPager) findViewById(R.id.pvr_user_pager);
		// With only three tabs, a limit of two keeps every tab's fragment alive whichever one is
		// showing, so swiping never tears down a list.
		mViewPager.setOffscreenPageLimit(2);
        mIndicator = (PageIndicator) findViewById(R.id.pvr_user_indicator);
        mIndicator.setOnPageChangeListener(new IndicatorOnPageChangedListener());
	}
	
	private void initViewPager() {
		mTabsAdapter = new TabPageAdapter(this);
		mViewPager.setAdapter(mTabsAdapter);
		mIndicator.setViewPager(mViewPager);
		
		// No tabs exist yet at this point; the task's onPostExecute adds them on the UI thread,
		// which can only happen after onCreate has returned.
		new ContentAsyncTask().execute();
	}

	public class ContentAsyncTask extends AsyncTask<Integer, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Integer... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			 // Each fragment receives the activity and its tab index 0, 1 or 2, in the same order
			 // as the titles added beside it.
			 mTabsAdapter.addTab("精华",TopicListFragment.newInstance(TopicListActivityNew.this,0));
			 mTabsAdapter.addTab("全部",TopicListFragment.newInstance(TopicListActivityNew.this,1));
			 mTabsAdapter.addTab("最新",TopicListFragment.newInstance(TopicListActivityNew.this,2));
	         
			 mTabsAdapter.notifyDataSetChanged();
			 // Positions follow the addTab order, so 1 opens the second tab added above rather
			 // than the first.
			 mViewPager.setCurrentItem(1);
		}
	}

	
    /**
     * Holds titles and fragments in two parallel lists, where index i of each belongs to the same
     * tab. FragmentPagerAdapter calls getItem only for a position that has no fragment in the
     * manager yet.
     */
    public class TabPageAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments;
        public List<String> tabs = new ArrayList<String>();

        public TabPageAdapter(TopicListActivityNew activity) {
            super(activity.getSupportFragmentManager());
            mFragments = new ArrayList<Fragment>();
        }

        public void addTab(String title, Fragment f) {
            mFragments.add(f);
            tabs.add(title);
            // Tells the pager the count grew; onPostExecute calls it once more after all three
            // adds.
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException for any position at or past the number of tabs
            // added so far.
            return tabs.get(position);
        }
        
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }
    
    private class IndicatorOnPageChangedListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {
			
		}
    }

   public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	   @Override
	   public void onPageScrollStateChanged(int arg0) {
	    
	   }

	   @Override
	   public void onPageScrolled(int arg0, float arg1, int arg2) {
	    
	   }

	   @Override
	   public void onPageSelected(int arg0) {
	    
	   }

   }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 刷新
		case R.id.title_bg:
			// This needs onPostExecute to have filled the adapter. instantiateItem returns the
			// fragment the pager holds, so the cast reaches the fragment that is showing.
			TopicListFragment f = (TopicListFragment)mTabsAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
   		    f.topicListView.setSelection(0);
   		    // Jumping to row 0 first means the refresh starts with the list at its top.
   		    f.topicListView.onManualRefresh();
			break;
		case R.id.topic_list_back_button:
			finish();
			break;
		case R.id.topic_list_add_button:
			Intent mIntent = new Intent(this, BBSEditActivity.class);
			mIntent.putExtra("theme", "话题组");
			// The editor receives the same group object this screen was launched with.
			mIntent.putExtra("topic_group", topicGroupDto);
			startActivityForResult(mIntent, 2);
			break;
		case R.id.topic_list_search_button:
			Intent mIntents = new Intent(this, TopicKeySearchActivity.class);
			startActivity(mIntents);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The same page name must reach onPageEnd in onPause so Umeng can pair the start and end
		// of the visit.
		MobclickAgent.onPageStart("话题列表页"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("话题列表页"); // 统计页面
		MobclickAgent.onPause(this);
	}

}
