/*
 * Hosts three topic tabs in a ViewPager kept in step with a horizontal label indicator. init
 * configures the pager and indicator first, then attaches the back listener, then creates an empty
 * adapter and starts ContentAsyncTask. The pages are added only when that task posts back on the
 * UI thread. Swiping a page forwards the position to the indicator, and the back title closes the
 * screen.
 */
package com.callelia.fitness.ui.my.personal;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.community.topic.fragment.TopicFragment;
import com.callelia.fitness.ui.my.personal.adapter.TabPageAdapter;
import com.callelia.fitness.ui.my.personal.fragment.MyTopicListFragment;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.SyncHorizontalScrollView;

/**
 * 我的话题列表activity
 */
public class MyTopicListActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.topic_title_indicator)
    SyncHorizontalScrollView topicTitleIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Created empty in initViewPager and filled only in ContentAsyncTask.onPostExecute, so the
     * pager has no pages until that callback runs.
     */
    private TabPageAdapter mTabsAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_topic_list_new;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// The order matters: the pager and indicator are set up and the back listener is attached
		// before the task that adds the pages is started.
		super.init(savedInstanceState);

        initControl();
        setListener();
        initViewPager();
	}

	protected void setListener() {
        titleLeft.setOnClickListener(this);
	}

    private void initControl() {
        // With three pages, a limit of two keeps every page alive whichever one is current, so
        // switching tabs does not recreate the other fragments.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swiped page onto the indicator by simulating a click on the label at
                // the same position.
                topicTitleIndicator.performLabelClick(position);
            }
        });

        // The indicator gets three labels and a count of 3, which must stay in line with the three
        // tabs added in onPostExecute.
        String[] tabs = {"全部话题", "我发过的", "我收藏的"};
        topicTitleIndicator.setSomeParam(mViewPager, tabs, 3, this);
    }

    private void initViewPager() {
        mTabsAdapter = new TabPageAdapter(this);
        mViewPager.setAdapter(mTabsAdapter);
        // doInBackground does no work and returns null, so onPostExecute follows soon after and
        // adds the tabs on the UI thread.
        new ContentAsyncTask().execute();
    }

    /**
     * Does nothing at all when Utils.isLogin reports no logged-in user.
     */
    public static void launchActivity(Context ctx){
        if(Utils.isLogin(ctx)){
            Utils.jumpUI(ctx, MyTopicListActivity.class);
        }
    }

    public class ContentAsyncTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected String doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String status) {
            // Page 0 is a TopicFragment; pages 1 and 2 are MyTopicListFragment with index 0 and 1,
            // which that fragment maps to its "my" and "collect" list types.
            mTabsAdapter.addTab("全部话题", TopicFragment.newInstance());
            mTabsAdapter.addTab("我发过的", MyTopicListFragment.newInstance(MyTopicListActivity.this, 0));
            mTabsAdapter.addTab("我的收藏", MyTopicListFragment.newInstance(MyTopicListActivity.this, 1));
            mTabsAdapter.notifyDataSetChanged();

            // Starts on the first tab after the adapter has been told about the new pages.
            mViewPager.setCurrentItem(0);
        }

    }
	
	@Override
	public void onClick(View v) {
        // Only the back title is handled; clicks from other views fall through to default.
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            default:
                break;
        }
	}


}
