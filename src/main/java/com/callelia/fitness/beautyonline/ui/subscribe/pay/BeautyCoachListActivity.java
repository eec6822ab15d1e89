/*
 * Acts as the view half of a presenter pair. init builds BeautyCoachListViewPresenter, lets it
 * read the intent and points the adapter at the presenter's coachList, so the list contents live
 * in the presenter. Refresh resets the presenter's pageIndex to 1 before fetching; load-more
 * fetches with whatever pageIndex the presenter has left. The presenter reports back through the
 * BeautyCoachListView methods, which stop the spinner, switch between the list and the empty view,
 * and turn paging on or off.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.os.Bundle;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter.BeautyCoachListAdapter;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.presenter.BeautyCoachListViewPresenter;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.view.BeautyCoachListView;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.view.xlistview.XListView;

/**
 * Paged coach list to choose the coach of a service package. The coach passed in as
 * "beautyCoachVO" stays first; a tap on a coach returns it to the caller (see
 * BeautyCoachListAdapter).
 */
public class BeautyCoachListActivity extends BaseActivity implements BeautyCoachListView, XListView.IXListViewListener {

    public BeautyCoachListViewPresenter mPresenter;

    private XListView mListView;
    private View mNullDataView;
    private BeautyCoachListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyonline_coach_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mListView = (XListView) findViewById(R.id.beauty_coach_listView);
        mNullDataView = findViewById(R.id.beauty_coach_null_layout);
        findViewById(R.id.back_tv).setOnClickListener(v -> finish());
        mPresenter = new BeautyCoachListViewPresenter(this, this, applicationEx);
        // The adapter wraps mPresenter.coachList directly, so the presenter must fill that list in
        // place for notifyDataSetChanged to show new rows.
        mPresenter.initData(getIntent());
        mAdapter = new BeautyCoachListAdapter(this, mPresenter.coachList);
        mListView.setAdapter(mAdapter);
        // Load-more starts disabled; in this class only setPullLoadEnable, called by the
        // presenter, turns it back on.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mListView.autoRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.pageIndex = 1;
        mPresenter.getCoachList(mPresenter.pageIndex);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is not changed here, so advancing it after each page is up to the presenter.
        mPresenter.getCoachList(mPresenter.pageIndex);
    }

    @Override
    public void dismissProgress() {
        mListView.refreshComplete();
    }

    @Override
    public void notifyDataSetChanged() {
        // Each data change makes the list visible again and undoes an earlier setNullData.
        mNullDataView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNullData() {
        mListView.setVisibility(View.GONE);
        mNullDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPullLoadEnable(boolean flag) {
        mListView.setPullLoadEnable(flag);
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }
}
