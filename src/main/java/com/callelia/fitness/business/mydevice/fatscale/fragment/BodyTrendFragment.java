/*
 * Shows one tab per body-composition measure and pages between per-measure trend fragments. init
 * injects dependencies, registers with RxBus and builds the ordered measure list.
 * initTabAndFragments turns that list into titles and BodyTrendDataFragment instances that share
 * each index, then hands both to the tab layout together with the view pager. onClick handles the
 * title bar's back and history buttons.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleHistoryActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.qingplus.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class BodyTrendFragment extends BaseFragment {

	@BindView(R.id.body_trend_root_layout)
	LinearLayout body_trend_root_layout;
	@BindView(R.id.body_trend_tablayout)
	SlidingTabLayout mTabLayout;
	@BindView(R.id.body_trend_viewpager)
	ViewPager mViewPager;
	
	private ArrayList<Fragment> mFragments;
	/**
	 * Number of tabs meant to fit across the screen; a longer list gets fixed-width tabs.
	 */
	static final int TAB_MAX_NUM = 4;

	@Override
	public void init() {
		getActivityComponent().inject(this);
		// Paired with the unregister in onDestroyView.
		RxBus.getDefault().register(this);
		
		initData();
	}

	@Override
	public void onDestroyView() {
		RxBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
	}

	@Override
	public void onSupportInvisible() {
		super.onSupportInvisible();
	}

	@OnClick({R.id.body_trend_title_back, R.id.body_trend_title_history})
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.body_trend_title_back:
				getActivity().finish();
				break;
			case R.id.body_trend_title_history:
				FatScaleHistoryActivity.launchActivity(getActivity(), false);
				break;
			default:
				break;
		}
	}

	/**
	 * The order added here becomes the tab order, and with all eight types added the tab-width
	 * branch below is always taken.
	 */
	private void initData() {
		List<FatScaleDataTypeEnums> list = new ArrayList<>();
		//体重，BMI，体脂率，肌肉率，水分，骨量，内脏，基础代谢
		list.add(FatScaleDataTypeEnums.DataType_Weight);
		list.add(FatScaleDataTypeEnums.DataType_BMI);
		list.add(FatScaleDataTypeEnums.DataType_Fat);
		list.add(FatScaleDataTypeEnums.DataType_Muscle);
		list.add(FatScaleDataTypeEnums.DataType_Water);
		list.add(FatScaleDataTypeEnums.DataType_Bone);
		list.add(FatScaleDataTypeEnums.DataType_Viscera);
		list.add(FatScaleDataTypeEnums.DataType_BMR);

		initTabAndFragments(list);
	}

	private void initTabAndFragments(List<FatScaleDataTypeEnums> list){
		int count = list.size();

		ArrayList<String> titles = new ArrayList<>(count);
		// Titles and fragments are filled in the same loop, so tab i and page i always show the
		// same measure.
		mFragments = new ArrayList<>(count);
		for (int i = 0; i < count; i++) {
			FatScaleDataTypeEnums typeEnums = list.get(i);
			titles.add(typeEnums.getName());
			mFragments.add(BodyTrendDataFragment.newInstance(typeEnums));
		}

		// With eight tabs and a limit of four, each tab gets a quarter of the screen width. For
		// example, 1080 px gives 270 px, converted to dp, so four tabs show at once and the rest
		// scroll.
		if(titles.size() > TAB_MAX_NUM){
			int widthPixels = applicationEx.getWidthPixels();
			mTabLayout.setTabWidth(SizeUtils.px2dp(widthPixels / TAB_MAX_NUM));
		}

		// The titles array length equals the fragment count, which the shared loop above
		// guarantees.
		mTabLayout.setViewPager(mViewPager, titles.toArray(new String[titles.size()]), getActivity(), mFragments);
		mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {

			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_body_trend;
	}

	public static BodyTrendFragment newInstance(){
		return new BodyTrendFragment();
	}

}
