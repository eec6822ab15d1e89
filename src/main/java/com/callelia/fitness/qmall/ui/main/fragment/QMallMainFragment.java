/*
 * Hosts the mall's main screen: three swipeable pages, each a web-view fragment, paired with a
 * scrolling tab strip, plus a title-bar button that opens a drop-down menu of personal shortcuts.
 * init wires the indicator, the ViewPager and the inner adapter together; the adapter reads its
 * tab titles from names and uses the inflater that init stores, so init must run before any tab is
 * drawn. onResume and onPause bracket the page in analytics reporting. While the menu is open,
 * showRightOptionPop dims the screen through a background layout, and it restores that layout when
 * the menu is dismissed.
 */
package com.callelia.fitness.qmall.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampListActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyWelfareActivity;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.umeng.analytics.MobclickAgent;

public class QMallMainFragment extends BaseFragment {

    public static final String FRAGMENT_TAG="QMALL_MAIN_FRAGMENT";

    @BindView(R.id.title_more_button)
    ImageButton moreBtn;
    @BindView(R.id.qmall_tab_viewPager)
    ViewPager viewPager;
    @BindView(R.id.qmall_tab_indicator)
    ScrollIndicatorView indicator;
    @BindView(R.id.qmall_main_bg_layout)
    RelativeLayout mBgLayout;

    /**
     * Holds the menu that is showing so the item handler can dismiss it; a new window is built on
     * every button press and the field is set back to null after an item is chosen.
     */
    private PopupWindow popupWindow;
    /**
     * Application-context inflater stored by init and used by the adapter to build tab views.
     */
    private LayoutInflater inflate;
    /**
     * Tab titles; the array length fixes the page count, and each tab's text is picked from it by
     * index.
     */
    private String[] names = {"悦瘦营", "轻+美食", "轻加装备"};
    private IndicatorViewPager indicatorViewPager;

    public static QMallMainFragment newInstance() {
        return new QMallMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_main;
    }

    @Override
    public void init() {
        // Draws the underline under the selected tab in the given color.
        indicator.setScrollBar(new ColorBar(getActivity(), Color.parseColor("#E8A387"), 5));
        // With three pages, a limit of 3 keeps every page's fragment alive, so a web page is not
        // rebuilt when the user swipes away and back.
        viewPager.setOffscreenPageLimit(3);
        // IndicatorViewPager keeps the selected tab and the current page in step in both
        // directions.
        indicatorViewPager = new IndicatorViewPager(indicator,viewPager);
        inflate = LayoutInflater.from(getActivity().getApplicationContext());
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the start of this page to analytics; onPause ends it under the same name so the
        // two calls pair up.
        MobclickAgent.onPageStart("轻mall3.0");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("轻mall3.0");
    }

    @OnClick({R.id.title_more_button})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_more_button:

                // The order of these labels must match the position cases in the menu's item
                // handler: 0 camp list, 1 orders, 2 welfare, 3 coupons.
                String []RIGHT_ITEMS={"我的减肥营","我的订单","我的福利","我的优惠券"};
                showRightOptionPop(v,RIGHT_ITEMS);

                break;
        }
    }

    public void setPage(int page)
    {
        // Switches tabs from outside; the call is ignored when the view is not built yet or page
        // is outside 0..2, the three pages the adapter supplies, so setPage(3) only logs.
        LogUtil.e("setPage",page+"");
        if (mView != null && viewPager != null && page <= 2 && page>=0) {
            viewPager.setCurrentItem(page);
        }
    }

    private void showRightOptionPop(View view, final String[] items){
        // Shows the overlay partly see-through (alpha 150 of 255) while the menu is open; the
        // dismiss listener below hides it again and puts the alpha back to 255.
        mBgLayout.setVisibility(View.VISIBLE);
        mBgLayout.getBackground().setAlpha(150);
        LinearLayout tatsetLayout= (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_listview, null);
        ListView lv= (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);

        CourseSpinnerAdapter<String> adapter=new CourseSpinnerAdapter<String>(items,mActivity,false);
        lv.setAdapter(adapter);
        popupWindow = new PopupWindow(mActivity);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The menu is two and a half times the anchor's width, so a 48 px button gives a 120 px
        // wide menu.
        popupWindow.setWidth((int) (view.getWidth()*2.5));
        // Outside touches and focus let a tap elsewhere or Back close the menu, and closing it
        // fires the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(tatsetLayout);
        if(!popupWindow.isTouchable()){
            view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
        }
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(() -> {
            mBgLayout.setVisibility(View.GONE);
            mBgLayout.getBackground().setAlpha(255);
        });
        // Each position opens one screen and then closes the menu, which also clears the dimmed
        // overlay through the dismiss listener.
        lv.setOnItemClickListener((parent, itemView, position, id) -> {
            switch(position) {
                case 0:

                    Utils.jumpUI(mActivity, MyCampListActivity.class, false, false);

                    break;
                case 1:
                    MyOrderListActivity.launchActivity(getActivity(), MyOrderListActivity.TYPE_ORDER_CAMP);
                    break;
                case 2:
                    Utils.jumpUI(mActivity, MyWelfareActivity.class, false, false);
                    break;

                case 3:
                    MyCouponListActivity.launchActivity(getActivity(), -1);
                    break;

            }
            popupWindow.dismiss();
            // Drops the reference so that the next button press builds a fresh window.
            popupWindow=null;
        });
    }
    /**
     * Supplies the tab views and page fragments that IndicatorViewPager binds together; both are
     * counted from names.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a tab view when the indicator passes one back, and inflates only when there
            // is none.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.view_tab_red, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index inside names even for a position past the end.
            textView.setText(names[position % names.length]);
            // Horizontal padding in pixels widens each tab around its title.
            textView.setPadding(50, 0, 50, 0);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each known position gets a fresh web-view fragment whose arguments hold the page
            // address and two string flags; any position other than 0, 1 or 2 returns null.
            Fragment fragment=null;
            if(position==0)
            {
                Bundle bundle=new Bundle();
                bundle.putString("url","https://www.baidu.com");
                bundle.putString("disBottom","true");
                bundle.putString("disTitleLayout","false");
                QMallMainWebViewFragment f = QMallMainWebViewFragment.newInstance();
                f.setArguments(bundle);
                fragment=f;
            }else if(position == 1){
                Bundle bundle=new Bundle();
                bundle.putString("url","http://www.qq.com/");
                bundle.putString("disBottom","true");
                bundle.putString("disTitleLayout","false");
                QMallMainWebViewFragment f = QMallMainWebViewFragment.newInstance();
                f.setArguments(bundle);
                fragment=f;
            } else  if(position == 2){
                Bundle bundle=new Bundle();
                bundle.putString("url","http://www.sina.com.cn/");
                bundle.putString("disBottom","true");
                bundle.putString("disTitleLayout","false");
                QMallMainWebViewFragment f = QMallMainWebViewFragment.newInstance();
                f.setArguments(bundle);
                fragment=f;
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object){
            //这里返回POSITION_NONE，意思是这个fragment将不可用
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }
}
