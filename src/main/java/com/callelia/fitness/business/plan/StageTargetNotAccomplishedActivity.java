/*
 * Shows a dialog-style screen built from a TrainingPlanDialogDto passed under KEY, with a title,
 * up to two paragraphs and up to two buttons. The buttons either restart the current stage or
 * unlock the next one through ThinService using the user's server id. Each call shows progress
 * while it runs. On success it posts two RxBus refresh events and closes; on error it shows the
 * message and stays open. The activity component injects thinService in init before any button can
 * trigger a call.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.TrainingPlanDialogDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;

import javax.inject.Inject;

public class StageTargetNotAccomplishedActivity extends BaseActivity {


    /**
     * Extra key shared by launchActivity and init.
     */
    public static final String KEY = "data";
    @Inject
    ThinService thinService;

    TextView title;
    ImageView titleImg;
    TextView content1;
    TextView content2;
    TextView btnUpgrade;
    TextView btnRetry;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Injection must come before any click, because both handlers use thinService.
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);

        // With no extras or no DTO, the views keep their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            TrainingPlanDialogDto dto = bundle.getParcelable(KEY);
            if (dto != null) {
                setData(dto);
            }
        }
    }

    private void setData(TrainingPlanDialogDto dto) {

        title.setText(dto.getTitle());
        // The content splits on blank lines: the first part goes to content1, and the second fills
        // content2 and makes it visible. For example, "A\n\nB\n\nC" shows A and B and drops C;
        // content with no blank line fills only content1.
        String[] contents = dto.getContent().split("\n\n");
        for (int i = 0; i < contents.length; i++) {
            if (i == 0) {
                content1.setText(contents[0]);
            } else if (i == 1) {
                content2.setText(contents[1]);
                content2.setVisibility(View.VISIBLE);
            }
        }

        // An empty left label keeps the retry button's layout text. The upgrade button is made
        // visible only when a right label is given; otherwise it keeps its layout visibility.
        if (!StringUtils.isEmpty(dto.getLeftBtn())) {
            btnRetry.setText(dto.getLeftBtn());
        }
        if (!StringUtils.isEmpty(dto.getRightBtn())) {
            btnUpgrade.setText(dto.getRightBtn());
            btnUpgrade.setVisibility(View.VISIBLE);
        }
    }

    public static void launchActivity(Context context, TrainingPlanDialogDto dto) {
        Intent intent = new Intent(context, StageTargetNotAccomplishedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, dto);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stage_target_not_accomplished;
    }


    /**
     * Wired to both buttons by the view binding and dispatched by id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                restrainStage();
                break;
            case R.id.btn_upgrade:
                unlockStage();
                break;
        }
    }

    /**
     * @Description 重来此阶段
     */
    private void restrainStage() {
        String userId = ApplicationEx.getInstance().getServerId();
        showProgressDialog();
        // The subscription is handed to mRxManager. On success both refresh tags are posted before
        // finish, so other screens can reload plan and thin data.
        mRxManager.add(thinService.restrainStage(userId)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String data) {
                        dismissProgressDialog();

                        RxBus.getDefault().post(true, "refresh_training_plan_all");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                        finish();
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {
                        dismissProgressDialog();
                        ToastUtil.show(message);
                    }
                }));
    }

    /**
     * @Description 解锁阶段
     */
    private void unlockStage() {
        String userId = ApplicationEx.getInstance().getServerId();
        showProgressDialog();
        // Same flow as restrainStage, but calls unlockStage and posts the same two events on
        // success.
        mRxManager.add(thinService.unlockStage(userId)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String data) {
                        dismissProgressDialog();

                        RxBus.getDefault().post(true, "refresh_training_plan_all");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                        finish();
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {
                        dismissProgressDialog();
                        ToastUtil.show(message);
                    }
                }));
    }

}
