/*
 * Shows the user's prize challenges in an Epoxy recycler view and pops up a lottery dialog when
 * the server response carries one. The data is fetched in onResume, so each return to the screen
 * fetches again and can show the dialog again. The title bar's right text opens
 * SevenMinuteRuleActivity.
 */
package com.callelia.fitness.business.plan;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.controller.MyPrizeChallengeController;
import com.callelia.fitness.business.plan.dto.LotteryDialogDto;
import com.callelia.fitness.business.plan.dto.MyPrizeChallengeDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.yuekang.SevenMinuteRuleActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import javax.inject.Inject;

import butterknife.BindView;

public class MyPrizeChallengeActivity extends BaseActivity {

    @BindView(R.id.my_prize_challenge_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;

    @Inject
    ThinService thinService;

    private MyPrizeChallengeController mEpoxyController;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("奖金挑战");
        mTitleBar.setRightText("规则说明");
        // Starts the rules screen through ActivityUtils with no extras.
        mTitleBar.setOnRightTextClickListener(v -> ActivityUtils.startActivity(SevenMinuteRuleActivity.class));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is refreshed each time the screen comes back to the
        // foreground.
        initData();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);

        // thinService must be injected before initData runs, because initData calls it.
        getActivityComponent().inject(this);
        initView();
    }

    private void initView() {
        mEpoxyController = new MyPrizeChallengeController(this);
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    private void initData() {
        mRxManager.add(thinService.getMyPrizeChallenge(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<MyPrizeChallengeDto>() {
                    @Override
                    protected void responseOnNext(MyPrizeChallengeDto myPrizeChallengeDto) {
                        mEpoxyController.setMyPrizeChallengeDto(myPrizeChallengeDto);
                        // The controller is updated first in every case. The dialog appears only
                        // when the response has a non-null lottery object.
                        if (myPrizeChallengeDto.getLotteryDialog() != null){
                            showLotteryDialog(myPrizeChallengeDto.getLotteryDialog());
                        }
                    }

                    // Errors are ignored here, so the controller keeps showing whatever it last
                    // received.
                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {

                    }
                }));
    }

    private void showLotteryDialog(LotteryDialogDto lottery) {
        // The title, content and button label come straight from the lottery object.
        CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, lottery.getTitle(), lottery.getContent(), lottery.getBtnName(), "");
        // One listener serves both the close and the positive button, so either one just dismisses
        // the dialog with no further action.
        View.OnClickListener listener = v -> commonTipsDialog.dismiss();
        commonTipsDialog.setOnCloseListener(listener);
        commonTipsDialog.setOnPositiveListener(listener);
        commonTipsDialog.setTipsContentGravity(Gravity.LEFT);
        commonTipsDialog.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_prize_challenge;
    }
}
