/*
 * Shows the screen where the user picks how their slimming plan is made, with two image cards: one
 * opens the custom flow and the other opens the choose flow. launchActivity packs two origin flags
 * into the intent under the same keys that init reads back. init sizes both cards, reads the flags
 * and forwards them unchanged to whichever next screen is tapped. When the screen was reached from
 * register or login, each tap also calls AppConfig.isOldUser().
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;

import butterknife.BindView;

/**
 * 生成瘦身计划
 *
 */
public class PlanGeneratingActivity extends BaseActivity {

    @BindView(R.id.iv_plan_customization)
    ImageView ivPlanCustomization;
    @BindView(R.id.iv_plan_choose)
    ImageView planChoose;

    /**
     * Kept so the click lambdas can pass the activity itself as the Context for the next launch.
     */
    private PlanGeneratingActivity mActivity = this;
    private boolean isFromRegisterOrLogin = false;
    private boolean isFromChangePlan = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_generate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);

        // Card height is 46% of the width left after the two 16 dp side margins; e.g. a 1080 px
        // wide screen at density 3 gives (1080 - 2*48) * 0.46 = 452.64, cast down to 452 px.
        int cardHeight = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16) * 2) * 0.46);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,cardHeight);
        // One params object is given to both cards, so they share height and margins.
        params.setMargins(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
        ivPlanCustomization.setLayoutParams(params);
        planChoose.setLayoutParams(params);

        Bundle extras = getIntent().getExtras();
        // Missing extras leave both flags false, and so does a missing key, since getBoolean
        // defaults to false.
        if (extras != null) {
            isFromRegisterOrLogin = extras.getBoolean("key_is_from_register_or_login");
            isFromChangePlan = extras.getBoolean("key_is_from_change_plan");
        }

        Utils.setRxViewClicks(ivPlanCustomization, (v) -> {
            PlanGenerateCustomActivity.launchActivity(mActivity, isFromRegisterOrLogin, isFromChangePlan);
            if (isFromRegisterOrLogin) {
                AppConfig.isOldUser();
            }
        });
        Utils.setRxViewClicks(planChoose, (v) -> {
            PlanGenerateChooseActivity.launchActivity(mActivity,isFromRegisterOrLogin,isFromChangePlan);
            if (isFromRegisterOrLogin){
                AppConfig.isOldUser();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("制定你的瘦身计划");
    }



    /**
     * These keys must stay equal to the ones read in init, otherwise the flags arrive as false
     * without any error.
     */
    public static void launchActivity(Context context, boolean isFromRegisterOrLogin, boolean isFromChangePlan) {
        Intent intent = new Intent(context, PlanGeneratingActivity.class);
        Bundle bundle = new Bundle();

        bundle.putBoolean("key_is_from_register_or_login", isFromRegisterOrLogin);
        bundle.putBoolean("key_is_from_change_plan", isFromChangePlan);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
