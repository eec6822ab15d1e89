/*
 * Shows the user's own coupons by hosting MyCouponFragment created with type -1, and finishes when
 * the title's left button is tapped; onClick ignores any other view passed to it.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.os.Bundle;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyCouponFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 我的福利: 我的优惠券列表(含兑换码输入), 左上角返回.
 */
public class MyWelfareActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_welfare;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        addFragment(MyCouponFragment.newInstance(-1), MyCouponFragment.FRAGMENTTAG, R.id.content_fragment, false);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.title_left) {
            finish();
        }
    }
}
