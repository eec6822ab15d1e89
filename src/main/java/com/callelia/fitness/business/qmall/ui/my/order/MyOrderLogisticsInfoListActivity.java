/*
 * Shows the shipping status of an order's parcels, one page per ExpressVO, under tabs labelled by
 * parcel number. init reads the parcel list and the purchase date from the launch extras and
 * builds the tab names. It then hands both to MyAdapter, which makes an OrderLogisticsInfoFragment
 * for each page using the shared purchase date. The tab strip is shown only when there is more
 * than one parcel. The title bar action asks for confirmation before dialling a support number.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.order.vo.ExpressVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyOrderLogisticsInfoListActivity extends BaseActivity {

    private IndicatorViewPager indicatorViewPager;
    @BindView(R.id.tab_indicator)
    ScrollIndicatorView indicator;
    @BindView(R.id.tab_viewPager)
    ViewPager viewPager;

    CommonTipsDialog mTipsDialog;
    private LayoutInflater inflate;

    /**
     * Tab labels; its length is the page count MyAdapter reports, so init rebuilds it from
     * expressList.
     */
    private String[] names = new String[0];
    /**
     * Replaced by the list from the launch extras when a bundle is present.
     */
    List<ExpressVO> expressList = new ArrayList<>();
    private String buyDate;


    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("物流状态");
        mTitleBar.setRightText("联系客服");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedback();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            expressList = (List<ExpressVO>) bundle.getSerializable("expressList");
            buyDate = bundle.getString("buyDate");

        }

        // With one parcel the tab strip is hidden and only the single page shows.
        if(expressList != null && expressList.size() > 1){
            indicator.setVisibility(View.VISIBLE);
        }else{
            indicator.setVisibility(View.GONE);
        }
        // Three parcels give three labels: the fixed prefix followed by 1, 2 and 3.
        names = new String[expressList.size()];
        for(int i=0; i<expressList.size(); i++){
            names[i] = "快件" + (i+1);
        }

        // A limit equal to the page count keeps every parcel page alive, so swiping back does not
        // rebuild fragments.
        viewPager.setOffscreenPageLimit(names.length);
        indicator.setSplitAuto(true);

        // Links the indicator and the pager so that tab clicks and swipes stay in step.
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);




        // getViewForTab uses this inflater, and it is set before setAdapter asks for tab views.
        inflate = LayoutInflater.from(this);

        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), expressList));
        indicatorViewPager.setCurrentItem(0, true);

    }

    private void feedback() {
        // The dialog is built on the first tap and reused afterwards.
        if (mTipsDialog == null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "是否联系客服？", "是",
                    "否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()){
                                case R.id.cancle_btn:
                                    if(mTipsDialog != null){
                                        mTipsDialog.dismiss();
                                    }
                                    break;
                                case R.id.confirm_btn:
                                    if(mTipsDialog != null){
                                        mTipsDialog.dismiss();
                                        // Dismisses first, then dials the number from
                                        // applicationEx.getCoachFeedBackTel.
                                        Utils.callTel(MyOrderLogisticsInfoListActivity.this, applicationEx.getCoachFeedBackTel());
                                    }
                                    break;
                            }

                        }
                    });
        }
        mTipsDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public static void launchActivity(Context ctx, List<ExpressVO> expressList, String buyDate) {
        Bundle bundle = new Bundle();
        // The cast throws unless the caller passes a List implementation that is Serializable,
        // such as ArrayList.
        bundle.putSerializable("expressList", (Serializable) expressList);
        bundle.putString("buyDate", buyDate);

        Utils.jumpNewTaskUI(ctx, MyOrderLogisticsInfoListActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_order_logistics_info_list;
    }


    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        List<ExpressVO> expressList;
        public MyAdapter(FragmentManager fragmentManager, List<ExpressVO> expressList) {
            super(fragmentManager);

            this.expressList = expressList;
        }

        @Override
        public int getCount() {
            // Page count comes from names, which init sizes to match expressList.
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses an existing tab view when one is given and inflates only when needed.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.qm_my_order_type_tab, container, false);
            }
            TextView textView = (TextView) convertView;
            // For any position below names.length, the modulo leaves the index unchanged.
            textView.setText(names[position % names.length]);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {

            // The page at index i shows the parcel at index i, with the same purchase date on
            // every page.
            return OrderLogisticsInfoFragment.newInstance(expressList.get(position), buyDate);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as changed when
            // notifyDataSetChanged runs, so pages are rebuilt.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }

}
