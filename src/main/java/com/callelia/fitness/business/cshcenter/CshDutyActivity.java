/*
 * Shows the customer-service work time passed in by launchActivity under the "worktime" extra.
 * init reads it into the single bound text view under a fixed title. Registering with RxBus in
 * init is matched by unregistering in onDestroy.
 */
package com.callelia.fitness.business.cshcenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 客服职责
 */
public class CshDutyActivity extends BaseActivity {

    @BindView(R.id.csh_duty_worktime_tv)
    TextView csh_duty_worktime_tv;

    private String worktime;

    public static void launchActivity(Activity activity, String worktime) {
        Bundle bundle = new Bundle();
        // The key must match the one read in init. A null worktime is stored as is and shows as
        // empty text.
        bundle.putString("worktime", worktime);
        ActivityUtils.startActivity(bundle, activity, CshDutyActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setBackgroundResource(R.drawable.bg_question_category_top);
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("客服职责");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, the text view keeps its layout text.
        if (bundle != null) {
            worktime = bundle.getString("worktime");
            csh_duty_worktime_tv.setText(worktime);
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csh_duty;
    }
}
