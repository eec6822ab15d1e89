/*
 * Shows the list of all online beauty course orders and passes list events to a presenter, which
 * calls back through the BeautyOnlineOrdersView methods. The list starts refreshing as soon as
 * init runs. Pull-to-refresh asks the presenter for the first page, and pull-up asks it for the
 * next page. initAdapter has to run before refreshData or showReportView, because both of those
 * use the adapter. The title bar's right button opens a reusable dialog that offers to phone
 * customer service.
 */
package com.callelia.fitness.beautyonline.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.order.adapter.BeautyOnlineOrderAdapter;
import com.callelia.fitness.beautyonline.ui.order.presenter.BeautyOnlineOrdersViewPersenter;
import com.callelia.fitness.beautyonline.ui.order.view.BeautyOnlineOrdersView;
import com.callelia.fitness.beautyonline.ui.order.vo.BeautyOnlineOrderVO;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 美体学院2.0  全部订单列表页
 *
 */
public class BeautyOnlineOrdersActivity extends BaseActivity implements BeautyOnlineOrdersView,XListView.IXListViewListener,View.OnClickListener{

    @BindView(R.id.title_left)
    TextView title_left;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.listview)
    XListView listview;

    /**
     * Created in init with this activity as its view, so every presenter callback comes back to
     * the methods below.
     */
    private BeautyOnlineOrdersViewPersenter mPersenter;
    /**
     * Built lazily on the first feedback() call and reused after that.
     */
    private CommonTipsDialog mTipsDialog;
    private BeautyOnlineOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_online_orders;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mPersenter = new BeautyOnlineOrdersViewPersenter(this);
        // Pull-up loading stays off until refreshData reports that more data is available.
        listview.setPullLoadEnable(false);
        listview.setXListViewListener(this);
        listview.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page-start and page-end calls are paired across onResume and onPause so that Umeng
        // tracks time spent on this page.
        MobclickAgent.onPageStart("美体学院2.0订单列表页");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("美体学院2.0订单列表页");
    }

    @Override
    public void onRefresh() {
        mPersenter.loadOrders(true);
    }

    @Override
    public void onLoadMore() {
        mPersenter.loadOrders(false);
    }

    @Override
    public void initAdapter(List<BeautyOnlineOrderVO> data) {
        // The adapter wraps the list the presenter passes in, so later changes to that list show
        // up after notifyDataSetChanged.
        adapter = new BeautyOnlineOrderAdapter(this, data);
        listview.setAdapter(adapter);
    }

    @Override
    public void refreshData(boolean isLoadMore) {
        // Turns the load-more footer on or off for each new batch, then redraws the rows.
        listview.setPullLoadEnable(isLoadMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showProgress(String msg) {
        super.showProgressDialog(msg);
    }

    @Override
    public void dismissProgress() {
        super.dismissProgressDialog();
        if (listview != null) {
            // Also ends the list's refresh state, so the pull-down indicator stops whether the
            // load succeeded or failed.
            listview.refreshComplete();
        }
    }

    @OnClick({R.id.title_left,R.id.title_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                feedback();
                break;
            // The dialog is given this activity as its listener, so its cancel and confirm clicks
            // come through this same switch.
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                // Uses the customer-service number that the application object supplies.
                Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                break;
            default:
                break;
        }
    }

    @Override
    public void showReportView(String reportId,boolean soldOut) {
        // Hands the report id and sold-out flag to the adapter so the rows can show the report
        // entry.
        adapter.setReportId(reportId, soldOut);
    }

    private void feedback() {
        if (mTipsDialog == null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(
                    this,
                    "温馨提示",
                    "是否联系客服？",
                    "是",
                    "否",
                    this);
        }
        mTipsDialog.show();
    }
    /**
     * Static entry point that other screens use to open this page.
     */
    public static void launcherActivity(Context ctx) {
        Utils.jumpUI(ctx, BeautyOnlineOrdersActivity.class);
    }
}
