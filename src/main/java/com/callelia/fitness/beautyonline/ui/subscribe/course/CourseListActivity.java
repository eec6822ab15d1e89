/*
 * Hosts a CourseListFragment for one course booking order. launcherActivity passes the order
 * number as the "orderno" extra, and init reads it and adds the fragment into the content frame.
 * When the order number is missing or empty, no fragment is added and the frame stays empty.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.subscribe.course.fragment.CourseListFragment;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 课程列表页面
 */
public class CourseListActivity extends BaseActivity {

	

	
	@BindView(R.id.beautyonline_content_fragment)
	FrameLayout mContentLayout;
	
	//课程预约订单号
	String orderno = "";


	

	@Override
	protected int getLayoutId() {
		return R.layout.activity_beautyonline_course;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		
		// A missing or empty order number skips adding the fragment.
		if (!StringUtils.isEmpty(getIntent().getStringExtra("orderno"))){
			orderno = getIntent().getStringExtra("orderno");
			showStatusView();
		}
	}

	public void showStatusView(){
		// Added under the tag "fragment_course_list"; the final false is passed through to
		// addFragment.
		addFragment(CourseListFragment.newInstanceFromOrder(this,orderno), "fragment_course_list",
				R.id.beautyonline_content_fragment, false);

	}

	@Override
	public void onResume() {
		
		// Analytics is resumed before super.onResume here, while onPause calls super first.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("美体学院2.0课程列表页");
		super.onResume();
	}
	

	@Override
	public void onPause() {
		
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("美体学院2.0课程列表页");
	}

	// 启动入口
	public static void launcherActivity(Context ctx,String orderno) {
		Bundle bundle = new Bundle();
		bundle.putString("orderno", orderno);
		Intent i = new Intent(ctx, CourseListActivity.class);
		i.putExtras(bundle);
		ctx.startActivity(i);
	}
}
