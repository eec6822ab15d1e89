/*
 * Shows the plan's starting and target weights to one decimal place and lets the user open
 * PlanWeightRecordActivity to edit either one. Values come from the bundle that launchActivity
 * builds and are read in init. They are replaced when an EditWeightVO is posted on the
 * RXBUS_UPDATE_PLAN_WEIGHT tag, which can happen while the activity is registered with RxBus
 * between init and onDestroy. Each update also posts a refresh event and may start plan
 * regeneration.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.PlanGeneratingActivity;
import com.callelia.fitness.business.weightmanage.vo.EditWeightVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

public class PlanWeightShowActivity extends BaseActivity{

    /**
     * Senders must post an EditWeightVO with exactly this tag for updateInitAndTarWeight to
     * receive it.
     */
    public static final String RXBUS_UPDATE_PLAN_WEIGHT="RXBUS_UPDATE_PLAN_WEIGHT";

    @BindView(R.id.init_weight_textview)
    TextView mInitWeightTextView;
    @BindView(R.id.target_weight_textview)
    TextView mTargetWeightTextView;
    //初始体重
    private double initWeight;
    //目标体重
    private double targetWeight;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_weight_show;
    }

    /**
     * These bundle keys must match the ones init reads back.
     */
    public static void launchActivity(Activity activity, double initWeight, double targetWeight) {
        Bundle bundle = new Bundle();
        bundle.putDouble("initWeight", initWeight);
        bundle.putDouble("targetWeight", targetWeight);
        Utils.jumpUI(activity, PlanWeightShowActivity.class, bundle);
    }

    @Override
    protected void setTitleBar() {
       super.setTitleBar();
       mTitleBar.setTitleMainText("减重目标");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, or with a missing key, both weights stay 0.0 and show as "0.0".
        if (bundle != null ){
            initWeight = bundle.getDouble("initWeight");
            targetWeight = bundle.getDouble("targetWeight");
        }
        // %.1f rounds using the default locale, so 62.34 shows as "62.3" and the decimal separator
        // may be a comma.
        mInitWeightTextView.setText(String.format("%.1f", initWeight));
        mTargetWeightTextView.setText(String.format("%.1f", targetWeight));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.target_weight_layout, R.id.init_weight_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.target_weight_layout:
                // Both current weights are passed either way; the last argument is 1 from the
                // target row and 0 from the initial row.
                PlanWeightRecordActivity.launchActivity(this,initWeight,targetWeight,1);
                break;
            case R.id.init_weight_layout:
                PlanWeightRecordActivity.launchActivity(this,initWeight,targetWeight,0);
                break;
        }
    }

    @RxBusReact(clazz = EditWeightVO.class,tag = RXBUS_UPDATE_PLAN_WEIGHT)
    public void updateInitAndTarWeight(EditWeightVO weightVO,String tag){
        // A null payload is ignored, leaving fields and labels unchanged.
        if (weightVO!= null){
            initWeight = weightVO.getInitWeight();
            targetWeight = weightVO.getTargetWeight();
            mInitWeightTextView.setText(String.format("%.1f", initWeight));
            mTargetWeightTextView.setText(String.format("%.1f", targetWeight));

            //通知刷新数据
            RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
            //如果是重置计划则重新生成计划
            if (weightVO.isResetPaln()){
                PlanGeneratingActivity.launchActivity(this,false,true);
            }
        }
    }
}
