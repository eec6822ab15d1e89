/*
 * Lets the user pick a weight on a ruler whose scale is the weight times ten, starting from the
 * "currentWeight" extra. Saving sends the chosen weight through ThinService, shows the change from
 * last time, and stores the weight in the local user record. It then either posts refresh events
 * and finishes, or, when a challenge DTO was passed, runs challengeClock first, which posts the
 * events (including a challenge one) and finishes. The scale-connect button is hidden in challenge
 * mode; tapping it opens the fat-scale screen and closes this one.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeClockResultDTO;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.QJRuler;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ToastUtil;

import javax.inject.Inject;

import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

/**
 * 功能：记录体重
 */
public class BodyWeightRecordActivity extends BaseActivity implements RulerCallback {

    @Inject
    MineService mineService;
    @Inject
    ChallengeService challengeService;
    @Inject
    ThinService thinService;

    TextView body_weight_ruler_value_tv;
    TextView body_weight_current_value_tv;
    Button body_weight_connect_button;
    QJRuler body_weight_rulerview;

    /**
     * Weight currently picked on the ruler. onScaleChanging updates it, and it is the value sent
     * on save.
     */
    private double mRulerWeight;
    /**
     * Last saved weight: it starts from the extra and becomes mRulerWeight after a successful
     * save. The reset action redraws the ruler from it.
     */
    private double mCurrentWeight;

    /**
     * Non-null means the screen was opened for a challenge, which changes both the button
     * visibility and the save flow.
     */
    private BeingChallengeDTO mBeingChallengeDTO;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);


        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Both start at the passed weight; with no extras they stay at 0.0.
            mCurrentWeight = mRulerWeight = bundle.getDouble("currentWeight");
            mBeingChallengeDTO = bundle.getParcelable("beingChallengeDTO");
        }

        // Ruler setup is delayed 500 ms. The callback is attached only after the initial scale is
        // set, and the null check covers a view that was cleared in the meantime.
        body_weight_rulerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                initWeightView();
                if(body_weight_rulerview != null){
                    body_weight_rulerview.setCallback(BodyWeightRecordActivity.this);
                }
            }
        }, 500);

    }

    private void initWeightView(){
        // The ruler works in tenths: 65.34 rounds to 65.3 and becomes scale 653.0.
        float weightInt = (float) (DoubleUtil.round(mCurrentWeight, 1) * 10);
        if(body_weight_rulerview != null) body_weight_rulerview.setCurrentScale(weightInt);
        if(body_weight_ruler_value_tv != null) body_weight_ruler_value_tv.setText("" + DoubleUtil.round(mCurrentWeight, 1));
        // Shows "-" until the ruler moves or a save succeeds.
        if(body_weight_current_value_tv != null) body_weight_current_value_tv.setText("-");
        if(mBeingChallengeDTO != null){
            body_weight_connect_button.setVisibility(View.GONE);
        }else{
            body_weight_connect_button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_weight_record;
    }

    /**
     * 若是处在当前挑战记录体重
     * @param activity
     * @param currentWeight
     * @param beingChallengeDTO
     */
    public static void launchForChallengeActivity(Activity activity, double currentWeight, BeingChallengeDTO beingChallengeDTO){

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("currentWeight", currentWeight);
        bundle.putParcelable("beingChallengeDTO", beingChallengeDTO);
        intent.putExtras(bundle);
        intent.setClass(activity, BodyWeightRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens without a challenge DTO, so the connect button is visible and saving finishes without
     * a clock-in.
     */
    public static void launchActivity(Activity activity, double currentWeight){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("currentWeight", currentWeight);
        intent.putExtras(bundle);
        intent.setClass(activity, BodyWeightRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onScaleChanging(float v) {
        // The same formatted string is shown and parsed, so the saved weight equals the displayed
        // one.
        String value = RulerStringUtil.resultValueOf(v, body_weight_rulerview.getFactor());
        body_weight_ruler_value_tv.setText(value);
        body_weight_current_value_tv.setText(value);
        mRulerWeight = Double.parseDouble(value);
    }

    /**
     * Dispatches on view id. The connect case starts the scale screen and then closes this one.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.body_weight_reset_layout:
                initWeightView();
                break;
            case R.id.body_weight_record_button:
                updateCurrentWeight();
                break;
            case R.id.body_weight_connect_button:
                FatScaleConnectActivity.launchActivity(this);
                finish();
                break;
        }
    }

    private void updateCurrentWeight(){

        showProgressDialog();

        // The request is added to mRxManager and sends the ruler weight for the current server id.
        mRxManager.add(thinService
                .weightUpdate(applicationEx.getServerId(), mRulerWeight)
                .subscribe(new ResponseSubscriber<Double>() {
                    @Override
                    public void responseOnError(int code, String msg) {
                        // Returns early once the activity is destroyed, so late callbacks never
                        // touch its views.
                        if(isDestroy()) return;
                        dismissProgressDialog();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void responseOnNext(Double response) {
                        if(isDestroy()) return;
                        dismissProgressDialog();
                        // The response is the change from the previous weight: 1.24 toasts
                        // "重了1.2", -0.56 toasts "轻了0.6", and 0 toasts the no-change message.
                        if(response > 0){
                            ToastUtil.show("比上次重了"+String.format("%.1f", response)+"公斤，糟糕！");
                        }else if(response < 0){
                            ToastUtil.show("比上次轻了"+String.format("%.1f", -response)+"公斤，开心！");
                        }else{
                            ToastUtil.show("体重没有变化，继续努力！");
                        }

                        // Local state and the stored user change only after the server accepts the
                        // weight.
                        mCurrentWeight = mRulerWeight;
                        body_weight_current_value_tv.setText("" + DoubleUtil.round(mCurrentWeight, 1));
                        //更新user
                        UserModel userModel = BodyWeightRecordActivity.this.applicationEx.getCurrentUser();
                        userModel.setCurrentWeight(mCurrentWeight);
                        BodyWeightRecordActivity.this.applicationEx.getDBService().updateUser(userModel);

                        // In challenge mode the clock-in request follows, and the refresh events
                        // (the challenge home's too) and finish happen once it succeeds.
                        if(mBeingChallengeDTO != null){
                            challengeClock();
                        }else{
                            RxBus.getDefault().post(true,"RXBUS_REFRESH_WEIGHT_DATA");
                            RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYFILEDATA");
                            finish();
                        }

                    }
                }));
    }

    /**
     * 挑战打卡
     */
    private void challengeClock() {
        // Sends mCurrentWeight, which the save has already set to the new weight. On error it only
        // toasts: the screen stays open, the weight stays saved, and no refresh events are posted.
        mRxManager.add(challengeService.challengeClock(mBeingChallengeDTO, mCurrentWeight).subscribe(new ResponseSubscriber<ChallengeClockResultDTO>() {
            @Override
            public void responseOnError(int code, String msg) {
                if(isDestroy()) return;
                ToastUtil.show(msg);
            }

            @Override
            public void responseOnNext(ChallengeClockResultDTO response) {
                if(isDestroy()) return;
                RxBus.getDefault().post(true,"RXBUS_REFRESH_WEIGHT_DATA");
                RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYFILEDATA");
                RxBus.getDefault().post(true, "TAG_EVENT_CHALLENGERECORDWEIGHT");
                finish();
            }
        }));
    }


}
