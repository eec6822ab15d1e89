/*
 * Shows the full scheme catalogue in two tabs, exercise and meal plans, each a PlanMarketFragment
 * built from the same response. init reads an optional starting tab from the extras, adds the two
 * titled tabs and then fetches all schemes. The fragments, the adapter and the pager-to-tab
 * binding are created only once the reply arrives, so until then the tabs have no pages behind
 * them. The launchActivity overload with a type picks the starting tab.
 */
package com.callelia.fitness.qingplus.thin;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.FragmentAdapter;
import com.callelia.fitness.business.thin.dto.PlanMarketDto;
import com.callelia.fitness.qingplus.thin.fragment.PlanMarketFragment;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlanMarketActivity extends BaseActivity {

    private static final String TAG = "PlanMarketActivity";

    /**
     * Extra key holding the starting page index, where 0 is the first title and 1 the second.
     */
    public static final String TYPE = "type";

    /**
     * The same titles label the initial tabs in initView and the pager adapter's pages.
     */
    static final String[] TITLE_ARRAY = {"运动", "餐单"};

    @Inject
    ThinService thinService;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Starting page index, which stays 0 when the activity is launched without extras.
     */
    private int type;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);

        // Must come before initData, which calls thinService.
        getActivityComponent().inject(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            type = bundle.getInt(TYPE);
        }

        initView();

        initData();
    }

    private void initView() {
        // These tabs show while the data loads. setupWithViewPager later rebuilds the tabs from
        // the adapter's page titles.
        tabs.addTab(tabs.newTab().setText(TITLE_ARRAY[0]));
        tabs.addTab(tabs.newTab().setText(TITLE_ARRAY[1]));

    }

    private void initData() {
        showProgressDialog();
        mRxManager.add(thinService.getAllSchemes(applicationEx.getServerId()).subscribe(new ResponseSubscriber<PlanMarketDto>() {
            @Override
            protected void responseOnNext(PlanMarketDto planMarketDto) {
                dismissProgressDialog();
                // Indexes 0 and 1 follow the TITLE_ARRAY order, and both fragments receive the
                // whole response.
                fragments.add(PlanMarketFragment.newInstance(0, planMarketDto));
                fragments.add(PlanMarketFragment.newInstance(1, planMarketDto));
                FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
                fragmentAdapter.setTitles(TITLE_ARRAY);
                viewpager.setAdapter(fragmentAdapter);
                // type is passed on unchecked, and ViewPager clamps an out-of-range index to the
                // last or first page.
                viewpager.setCurrentItem(type);
                tabs.setupWithViewPager(viewpager);
                tabs.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
            }

            @Override
            protected void responseOnError(int code, String message) {
                // On failure the pager never gets an adapter, so only the bare tabs remain.
                dismissProgressDialog();
                LogUtil.d(TAG, "get all schemes fail: " + message);
                ToastUtil.show(message);
            }
        }));
    }

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, PlanMarketActivity.class);
    }

    public static void launchActivity(Context ctx, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        Utils.jumpUI(ctx, PlanMarketActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_market;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        finish();
    }

}
