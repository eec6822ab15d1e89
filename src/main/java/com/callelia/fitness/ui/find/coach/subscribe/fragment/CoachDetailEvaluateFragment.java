/*
 * Shows the reviews of the coach whose page hosts this fragment, loading them page by page from
 * the find service. A placeholder view appears when there are none or the load fails. onResume
 * starts a load while the list is empty, and the reply comes to mHandler. The handler appends it
 * to evaluateList, the same list the EvaluateListAdapter displays, then advances pageIndex and
 * toggles pull-to-load on the host's scroll view.
 */
package com.callelia.fitness.ui.find.coach.subscribe.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.coach.subscribe.CoachDetailHomeActivity;
import com.callelia.fitness.ui.find.coach.subscribe.adapter.EvaluateListAdapter;
import com.callelia.fitness.ui.find.coach.subscribe.vo.EvaluateListVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.EvaluateVO;
import com.callelia.fitness.view.NullDataView;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.xlistview.XScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练主页评价Fragment
 */
public class CoachDetailEvaluateFragment extends BaseFragment {

	private NullDataView mNullDataView;
	private ScrollListView mScrollListView;
	private XScrollView mScrollView;

	private String nullMsg = "";
	/**
	 * This is the next page to request, starting at 1. A reply while it is 1 replaces the list,
	 * and later pages append.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;

	private EvaluateListAdapter evaluateListAdapter;
	private CoachDetailHomeActivity activity;

	private IFindService findService;

	/**
	 * The system recreates the fragment through this one; it then takes its host coach page and
	 * that page's scroll view when its view is created.
	 */
	public CoachDetailEvaluateFragment() {
	}

	public CoachDetailEvaluateFragment(XScrollView mScrollView,
			CoachDetailHomeActivity activity) {
		this.activity = activity;
		this.mScrollView = mScrollView;
	}

	ArrayList<EvaluateVO> evaluateList = new ArrayList<EvaluateVO>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without the two-argument constructor, the host must be a CoachDetailHomeActivity, or
		// this cast throws ClassCastException.
		if (activity == null) {
			activity = (CoachDetailHomeActivity) getActivity();
			mScrollView = (XScrollView) activity.findViewById(R.id.personal_home_scrollView);
		}
		// 获得根视图
		if (mView == null) {
			mView = inflater.inflate(
					R.layout.fragment_coach_detail_evaluate_view, container,
					false);

			// Order matters here, because setListener and init use the views that findViewById
			// looks up.
			findViewById();
			setListener();
			init();

		} else {
			// A view may have only one parent, so the reused root is detached from its old
			// container before it is returned.
			ViewGroup vg = (ViewGroup) mView.getParent();
			if (vg != null) {
				vg.removeView(mView);
			}
		}

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads only while nothing is held, so returning to the page neither reloads nor
		// duplicates rows.
		if (evaluateList.isEmpty()) {
			loadCoachEvaluateListViewData();
		}
	}

	@Override
	protected void findViewById() {
		mScrollListView = (ScrollListView) findViewById(R.id.fragment_coach_detail_evaluate_listView);
		mNullDataView = (NullDataView) findViewById(R.id.null_data_view);

		applicationEx.getCurrentUser().getServerId();
		nullMsg = "亲，Ta还没有评价哦~ ";
		mNullDataView.setNullMsg(nullMsg);
	}

	@Override
	protected void setListener() {
		this.mNullDataView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retries only after a failed load, since the handler sets this text only on
				// failure.
				if (mNullDataView.getText().contains("加载失败")) {
					loadCoachEvaluateListViewData();
				}
			}
		});
	}

	@Override
	protected void init() {
		this.findService = this.applicationEx.getServiceHelper()
				.getFindService();
		evaluateListAdapter = new EvaluateListAdapter(activity, evaluateList);
		mScrollListView.setAdapter(evaluateListAdapter);
	}

	public void loadCoachEvaluateListViewData() {
		this.findService.getCoachEvaluate(activity, mHandler, pageIndex,
				String.valueOf(pageSize), activity.coachId);
	}

	/*
	 * 获取网络数据Handler
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The scroll view's refresh is ended first, on success and failure alike.
			mScrollView.refreshComplete();
			if (msg.what >= 0) {
				List<EvaluateVO> evaluateVOs = ((EvaluateListVO) msg.obj).getEvaluateVOList();
				nullMsg = "亲，Ta还没有评价哦~ ";
				if (pageIndex == 1) {
					evaluateList.clear();
				}
				evaluateList.addAll(evaluateVOs);

				// With pageSize 20, a reply whose arg2 is 20 moves pageIndex to 2 and keeps
				// pull-to-load on. An arg2 of 7 turns it off and leaves pageIndex unchanged.
				if (msg.arg2 >= pageSize) {
					pageIndex++;
					mScrollView.setPullLoadEnable(true);
				} else {
					mScrollView.setPullLoadEnable(false);
				}

				evaluateListAdapter.notifyDataSetChanged();
			} else {
				nullMsg = "加载失败，请点击重试";
			}

			// A failure keeps rows already loaded. The placeholder appears only when nothing is
			// loaded, and the scroll view is then sent to the bottom after 300 ms.
			if (evaluateListAdapter.getCount() == 0) {
				mNullDataView.setNullMsg(nullMsg);
				mScrollListView.setVisibility(View.GONE);
				mNullDataView.setVisibility(View.VISIBLE);
				// 滑动到底部
				mScrollView.postDelayed(new Runnable() {
					@Override
					public void run() {
						mScrollView.fullScroll(View.FOCUS_DOWN);
					}
				}, 300);
			} else {
				mNullDataView.setVisibility(View.GONE);
				mScrollListView.setVisibility(View.VISIBLE);
			}
		}
	};
}
