/*
 * Shows the user's coupons as a paged, pull-to-refresh list loaded from the beauty service. A
 * coupon handed in through the intent is pinned as the first row of page one. Its id, together
 * with the phone and package id from the intent, is sent with every request. onRefresh resets
 * pageIndex to 1 and onLoadMore requests the current pageIndex. The shared handler then rebuilds
 * or appends to couponList, advances pageIndex when a page looks full, and switches between the
 * list, the empty view and the error layout.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter.CouponsListAdapter;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.CouponsVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.xlistview.XListView;

import java.util.ArrayList;

public class CouponsListActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	/**
	 * Backing list shared by reference with the adapter, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	ArrayList<CouponsVO> couponList = new ArrayList<CouponsVO>();
	@BindView(R.id.back_tv) TextView mBackTv;
	@BindView(R.id.act_coupons_listView) XListView mListView;
    @BindView(R.id.coupons_null_layout) LinearLayout mNullDataView;
    @BindView(R.id.error_layout) public EmptyLayout mEmptyLayout;
    @BindView(R.id.coupons_remark) LinearLayout   mCouponsRemarkLayout;

    private UserModel                mUserModel;

    private CouponsListAdapter       mAdapter;

    private IBeautyOnLineService  beautyService;
    private int                      pageSize 		= 20;
    /**
     * One-based number of the next page to request; it only moves forward after a successful page
     * that looks full.
     */
    private int                      pageIndex 		= 1;
    public CouponsVO 				 couponsVO;
    private String customercouponsid;
    private String phone;
    private String servicepackageid;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyonline_coupons_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setListener();
        init();
    }

    private void init() {
    	beautyService = applicationEx.getServiceHelper().getBeautyOnLineService();
        mUserModel =applicationEx.getCurrentUser();
        // Without a coupon extra, couponsVO and customercouponsid stay null and no row is pinned
        // on page one.
        if (getIntent().getSerializableExtra("couponsVO")!=null) {
			couponsVO = (CouponsVO) getIntent().getSerializableExtra("couponsVO");
			customercouponsid=couponsVO.getId();
		}
        if (!StringUtils.isEmpty(getIntent().getStringExtra("phone"))) {
        	phone=getIntent().getStringExtra("phone");
		}
        servicepackageid=getIntent().getStringExtra("servicepackageid");
        mAdapter = new CouponsListAdapter(this, couponList);
        mListView.setAdapter(mAdapter);
        couponList.clear();
        // The loading state stays until the first successful response hides the layout, or until a
        // failure on page one swaps it for the error state.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mListView.autoRefresh();
        
    }

    private void setListener() {
    	mListView.setXListViewListener(this);
        mBackTv.setOnClickListener(this);
    }

    public void getCouponsList(int page) {
        // Each request clears both application-wide flags if they are set.
        if (applicationEx.hasReadReport) {
            applicationEx.hasReadReport =false;
        }
        if (applicationEx.hasEvaluate) {
            applicationEx.hasEvaluate =false;
        }
        RequestParams params = new RequestParams();
        params.put("userid", mUserModel.getServerId());
        params.put("pagesize", String.valueOf(pageSize));
        // The page number comes from the caller, so load-more asks for the pageIndex left by the
        // last successful full page.
        params.put("pageno", page);
        params.put("customercouponsid",customercouponsid);
        params.put("phone", phone);
        params.put("servicepackageid", servicepackageid);
        params.put("username", mUserModel.getNickName());
        params.put("usercodeid", mUserModel.getServerCode());
        beautyService.getCouponsList(params, mHandler);
    }
    
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            
            // Responses can arrive after the activity is destroyed; this flag keeps them from
            // touching its views.
            if (!isDestroy) {
                mListView.refreshComplete();
                if (result.OK()) {
                    // pageIndex is still 1 here after a refresh, because it is only incremented
                    // below once the page is added. Page one therefore clears the list and
                    // re-inserts the pinned coupon ahead of the server rows, so repeated refreshes
                    // do not duplicate rows.
                    if (pageIndex==1) {
                    	mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    	couponList.clear();
                    	if (couponsVO!=null) {
                    		couponList.add(couponsVO);
                    	}
                    }
                	couponList.addAll(CouponsVO.parse(result.getData()));
                    
                    // With pageSize 20 the threshold is 19. A page of 19 or 20 items enables
                    // load-more and advances pageIndex, while 18 or fewer disables it and leaves
                    // pageIndex on the page just fetched.
                    if (CouponsVO.parse(result.getData()).size() >= (pageSize - 1)) {
                        pageIndex++ ;
                        mListView.setPullLoadEnable(true);
                    } else {
                        mListView.setPullLoadEnable(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    // A count of 1 is treated as empty, since with a pinned coupon that single row
                    // means the server returned none. The list is then hidden in favour of the
                    // empty and remark views.
                    if (mAdapter.getCount() == 1) {
                        mListView.setVisibility(View.GONE);
                        mNullDataView.setVisibility(View.VISIBLE);
                        mCouponsRemarkLayout.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        mNullDataView.setVisibility(View.GONE);
                        mCouponsRemarkLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A response that is not OK shows the empty and remark views but leaves the
                    // list's visibility and pageIndex unchanged.
                    mNullDataView.setVisibility(View.VISIBLE);
                    mCouponsRemarkLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            if (!isDestroy) {
                if (mListView != null) {
                    mListView.refreshComplete();
                    toast("获取优惠券失败！");
                }
                // Only a failed first page replaces the screen with the error layout; a failed
                // load-more just shows the toast and keeps the loaded rows. The layout's click
                // listener resets to page one and retries.
                if (pageIndex == 1) {
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            pageIndex = 1;
                            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                            getCouponsList(pageIndex);
                        }
                    });
                }
            }
        }
    };
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
      
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onRefresh() {
        // A refresh always restarts from page one, which also makes the handler rebuild
        // couponList.
        pageIndex = 1;
        getCouponsList(pageIndex);
    }

    @Override
    public void onLoadMore() {
        getCouponsList(pageIndex);
    }
}
