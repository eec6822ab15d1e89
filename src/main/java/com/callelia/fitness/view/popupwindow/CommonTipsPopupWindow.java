/*
 * Activity that shows one of two static explanation layouts, coupon or dividend, picked by the int
 * extra "type", and titles the bar to match. launchActivity puts the type into a Bundle and starts
 * the activity through Utils.jumpUI.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

/**
 *
 *  TYPE_COUPON
 *  	优惠券说明
 *  TYPE_DIVIDEND
 *  	分红说明
 *
 */

public class CommonTipsPopupWindow extends BaseActivity{

    public static  int TYPE_COUPON = 0;
    public static  int TYPE_DIVIDEND = 1;

    @Override
    protected int getLayoutId() {
        // Any value other than TYPE_COUPON, such as 1 or 5, selects the dividend layout; a missing
        // key defaults to coupon.
        int showType = getIntent().getExtras().getInt("type", TYPE_COUPON);
        if (TYPE_COUPON == showType) {
            return R.layout.qm_coupon_tips_view;
        }else{
            return R.layout.qm_dividend_tips_view;
        }

    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
    }

    @Override
    protected void init(@Nullable Bundle bundle) {
        super.init(bundle);
        // Reads the same extra again so that the title always matches the chosen layout.
        int showType = getIntent().getExtras().getInt("type", TYPE_COUPON);
        if (TYPE_COUPON == showType) {
            mTitleBar.setTitleMainText("优惠券说明");
        }else {
            mTitleBar.setTitleMainText("分红说明");
        }


    }

    public static void launchActivity(Context context, int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        Utils.jumpUI(context, CommonTipsPopupWindow.class,args);
    }
}
