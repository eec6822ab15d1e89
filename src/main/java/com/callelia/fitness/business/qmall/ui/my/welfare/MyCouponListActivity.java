/*
 * Shows the coupon list screen and hands all its work to MyCouponFragment. launchActivity packs
 * the caller's choices into Intent extras and starts the screen for a result under
 * REQUEST_CHOOSE_COUPON. init then passes the whole extras Bundle on as the fragment's arguments,
 * so the fragment reads the same keys, and setTitleBar picks the title from type alone.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyCouponFragment;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 优惠券列表: type -1 我的优惠券, -2 过期优惠券, 其他为选择优惠券(结果以请求码11返回"couponsVO").
 */
public class MyCouponListActivity extends BaseActivity {

    public static final int REQUEST_CHOOSE_COUPON = 11;

    public static void launchActivity(Activity activity, int type) {
        // The short form passes null ids, mall type 0 and no coupon, so only type reaches the
        // screen.
        launchActivity(activity, type, null, 0, null, null);
    }

    public static void launchActivity(Activity activity, int type, String camptypeid, int malltype, QMallCouponVO vo, String itemid) {
        Intent intent = new Intent(activity, MyCouponListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("camptypeid", camptypeid);
        intent.putExtra("malltype", malltype);
        intent.putExtra("itemid", itemid);
        // vo is put only when present, so the fragment finds no "vo" key rather than a null value.
        if (vo != null) {
            intent.putExtra("vo", vo);
        }
        activity.startActivityForResult(intent, REQUEST_CHOOSE_COUPON);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_coupon_list;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // A missing type reads as 0, which falls past both checks and shows the choose title.
        int type = getIntent().getIntExtra("type", 0);
        mTitleBar.setTitleMainText(type == -1 ? "我的优惠券" : type == -2 ? "过期优惠券" : "选择优惠券");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        MyCouponFragment fragment = MyCouponFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        addFragment(fragment, MyCouponFragment.FRAGMENTTAG, R.id.content_fragment, false);
    }
}
