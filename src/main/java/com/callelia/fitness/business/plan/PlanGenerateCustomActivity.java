/*
 * Walks the user through a series of plan-customization questions, one fragment per question, and
 * submits the collected answers to get a plan id. initData loads the questions for the current
 * user, builds the fragment array and shows the first step. Each fragment reports selections
 * through onItemSelected, which refreshes the next button. Moving forward appends the current
 * step's checked id to answers and moving back trims it, so answers holds one id per step already
 * passed. On the last step the answers go to getPlanIdByAnswers, and the detail screen opens for a
 * result whose RESULT_BACK reply lets the user revise the last step.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.CustomPlanItemDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the fragment listener so every step fragment can refresh the next button when its
 * selection changes.
 */
public class PlanGenerateCustomActivity extends BaseActivity implements PlanCustomFragment.OnItemSelectedListener {
    Button btnNext;
    FrameLayout fragments;

    @Inject
    ThinService thinService;
    /**
     * Request code for the detail screen; onActivityResult matches on it to handle the back reply.
     */
    public static final int REQUEST_CODE_GENERATE_PLAN = 1;

    /**
     * Keys are a step index followed by the from-register-or-login flag and the old-user flag as
     * text; for example, step 1, true, false gives "1truefalse".
     */
    private final Map<String, String> rules = new HashMap<String, String>();

    private UserModel currentUser;

    private boolean isFromRegisterOrLogin = false;
    private boolean isFromChangePlan = false;
    private boolean isOldUser = false;

    /**
     * Null until the questions load; back treats null as nothing to step through.
     */
    PlanCustomFragment[] planFragments;
    /**
     * Entry i is the checked id chosen on step i. Its size equals currentStepIndex while moving
     * between steps and reaches the step count only on submit.
     */
    List<String> answers = new ArrayList<String>();

    /**
     * Static, so it is shared by every instance of this activity rather than kept per screen.
     */
    private static int currentStepIndex;

    public static void launchActivity(Context context, boolean isFromRegisterOrLogin, boolean isFromChangePlan) {
        Intent intent = new Intent(context, PlanGenerateCustomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_from_register_or_login", isFromRegisterOrLogin);
        bundle.putBoolean("key_is_from_change_plan", isFromChangePlan);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_generate_custom;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);

        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            isFromRegisterOrLogin = bundle.getBoolean("key_is_from_register_or_login");
            isFromChangePlan = bundle.getBoolean("key_is_from_change_plan");
        }
        // The skip action on the right of the title bar is offered only to users arriving from
        // registration or login.
        if(isFromRegisterOrLogin) {
            mTitleBar.setRightVisible(true);
        } else {
            mTitleBar.setRightVisible(false);
        }

        // Read once here; handleNextStepEvent uses it as the last part of the rule key.
        isOldUser = AppConfig.isOldUser();

        initView();
        initData();
    }

    private void initView() {
        // The button stays hidden until the questions arrive, so it cannot be pressed while
        // planFragments is null.
        btnNext.setVisibility(View.GONE);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // "1/4" is only the initial title; initData replaces it with the real step count once the
        // questions load.
        mTitleBar.setTitleMainText("1/4").setRightText("跳过");
        // Skip goes straight to the main screen and closes this one without submitting any
        // answers.
        mTitleBar.setOnRightTextClickListener(v -> {
            MainActivity.launchActivity(PlanGenerateCustomActivity.this);
            finish();
        });

        mTitleBar.setOnLeftTextClickListener(v -> {
            back();
        });
    }

    private void initData() {
        showProgressDialog();
        currentUser = ApplicationEx.getInstance().getCurrentUser();
        // Without a logged-in user nothing is requested and planFragments stays null.
        if(currentUser == null) {
            dismissProgressDialog();
            ToastUtils.showLong(R.string.toast_no_login_user);
            return;
        }

        mRxManager.add(thinService.getPlanCustomizationData(currentUser.getServerId()).subscribe(new ResponseSubscriber<List<CustomPlanItemDto>>() {
            @Override
            protected void responseOnNext(List<CustomPlanItemDto> customPlanItemDtos) {
                dismissProgressDialog();
                // An empty or null list leaves the button hidden and planFragments null, so back
                // simply finishes.
                if(!Utils.isListEmpty(customPlanItemDtos)) {
                    planFragments = new PlanCustomFragment[customPlanItemDtos.size()];

                    for(int i=0;i<planFragments.length;i++) {
                        PlanCustomFragment fragment = PlanCustomFragment.newInstance(customPlanItemDtos.get(i));
                        fragment.setOnItemSelectedListener(PlanGenerateCustomActivity.this);
                        planFragments[i] = fragment;
                    }

                    // 初始化记录界面id
                    currentStepIndex = 0;
                    // Hands all step fragments to the container with step 0 as the one shown
                    // first; showFragment later switches between them.
                    loadMultipleRootFragment(R.id.fragments, currentStepIndex, planFragments);
                    mTitleBar.setTitleMainText((currentStepIndex + 1) + "/" + planFragments.length);
                    setNextBtn();
                    btnNext.setVisibility(View.VISIBLE);

                    // 初始化规则引擎
                    initEventRules();
                }
            }

            @Override
            protected void responseOnError(int responseCode, String responseMessage) {
                dismissProgressDialog();
                ToastUtils.showLong(R.string.toast_network_fail);
            }
        }));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_next_step:
                // handleNextStepEvent runs before the answer is recorded, so it sees the index of
                // the step just finished.
                handleNextStepEvent();
                // On the last step the final answer is added, or replaced if it is already there, so a
                // return from the detail screen does not record it twice.
                if(currentStepIndex == planFragments.length - 1) {
                    if(answers.size() < planFragments.length) {
                        answers.add(getCurrentCheckedId());
                    } else {
                        answers.set(planFragments.length - 1, getCurrentCheckedId());
                    }

                    submitUserChoice();
                } else {
                    nextFragment();
                }

                break;
        }
    }

    /**
     * There are four entries per step, one for each pair of the two flags, in the same key format
     * that handleNextStepEvent builds.
     */
    private void initEventRules() {
        rules.put(String.valueOf(0).concat(String.valueOf(true)).concat(String.valueOf(true)), "59f18b0443170e22741c3b03");
        rules.put(String.valueOf(0).concat(String.valueOf(true)).concat(String.valueOf(false)), "59f18b0443170e22741c3afb");
        rules.put(String.valueOf(0).concat(String.valueOf(false)).concat(String.valueOf(true)), "59f18b0543170e22741c3b0a");
        rules.put(String.valueOf(0).concat(String.valueOf(false)).concat(String.valueOf(false)), "59f18b0543170e22741c3b11");

        rules.put(String.valueOf(1).concat(String.valueOf(true)).concat(String.valueOf(true)), "59f18b0443170e22741c3b04");
        rules.put(String.valueOf(1).concat(String.valueOf(true)).concat(String.valueOf(false)), "59f18b0443170e22741c3afc");
        rules.put(String.valueOf(1).concat(String.valueOf(false)).concat(String.valueOf(true)), "59f18b0543170e22741c3b0b");
        rules.put(String.valueOf(1).concat(String.valueOf(false)).concat(String.valueOf(false)), "59f18b0543170e22741c3b12");

        rules.put(String.valueOf(2).concat(String.valueOf(true)).concat(String.valueOf(true)), "59f18b0443170e22741c3b05");
        rules.put(String.valueOf(2).concat(String.valueOf(true)).concat(String.valueOf(false)), "59f18b0443170e22741c3afd");
        rules.put(String.valueOf(2).concat(String.valueOf(false)).concat(String.valueOf(true)), "59f18b0543170e22741c3b0c");
        rules.put(String.valueOf(2).concat(String.valueOf(false)).concat(String.valueOf(false)), "59f18b0543170e22741c3b13");

        rules.put(String.valueOf(planFragments.length - 1).concat(String.valueOf(true)).concat(String.valueOf(true)), "59f18b0443170e22741c3b06");
        rules.put(String.valueOf(planFragments.length - 1).concat(String.valueOf(true)).concat(String.valueOf(false)), "59f18b0443170e22741c3afe");
        rules.put(String.valueOf(planFragments.length - 1).concat(String.valueOf(false)).concat(String.valueOf(true)), "59f18b0543170e22741c3b0d");
        rules.put(String.valueOf(planFragments.length - 1).concat(String.valueOf(false)).concat(String.valueOf(false)), "59f18b0543170e22741c3b14");
    }

    private void handleNextStepEvent() {
        String rule;

        // When the screen was opened to change a plan, no rule lookup happens.
        if(isFromChangePlan)
            return;

        // String concatenation gives the same text as the String.valueOf chain in initEventRules;
        // for example, step 2, false, true gives "2falsetrue".
        rule = "" + currentStepIndex + isFromRegisterOrLogin + isOldUser;
        if(StringUtils.isEmpty(rules.get(rule))) {
        }
    }

    @Override
    public void onBackPressedSupport() {
        back();
    }

    private void back() {
        // Finishing at the first step, or when no questions loaded, keeps previousFragment from
        // indexing a missing fragment array.
        if (currentStepIndex == 0 || planFragments == null) {
            finish();
        } else {
            previousFragment();
        }
    }

    public void previousFragment() {
        currentStepIndex--;

        // Trims answers until its size equals the new index, dropping the answer of the step being
        // returned to. For example, going back from step 2 with answers [a, b] leaves [a], and
        // nextFragment re-adds step 1's answer.
        while (currentStepIndex < answers.size()) {
            answers.remove(answers.size() - 1);
        }
        showFragment(currentStepIndex);
    }

    public void nextFragment() {
        // The answer is recorded before the index moves, so it is taken from the step being left.
        answers.add(getCurrentCheckedId());
        currentStepIndex++;
        showFragment(currentStepIndex);
    }

    private void showFragment(int targetFragmentId) {
        showHideFragment(planFragments[targetFragmentId]);
        planFragments[targetFragmentId].showAnimation();

        String title = ((targetFragmentId + 1) + "/" + planFragments.length);
        mTitleBar.setTitleMainText(title);

        // Returning to step 0 discards all answers and forces the index to 0. This matters when
        // onActivityResult calls showFragment(0) while the index still points at the last step.
        if (targetFragmentId == 0) {
            if (answers == null) {
                answers = new ArrayList<String>();
            } else {
                if (answers.size() > 0) {
                    answers.clear();
                }
            }

            if(currentStepIndex > 0) {
                currentStepIndex = 0;
            }
        }

        setNextBtn();
    }

    private void setNextBtn() {
        // The label and enabled state follow currentStepIndex, so callers must update the index
        // before calling this.
        if(currentStepIndex < planFragments.length - 1) {
            btnNext.setText("下一步");
        } else {
            btnNext.setText("确定");
        }

        // With nothing checked on the current step, the button is made unclickable and drawn in
        // its inactive style.
        if(StringUtils.isEmpty(getCurrentCheckedId())) {
            btnNext.setClickable(false);
            btnNext.setBackground(getResources().getDrawable(R.drawable.plan_custom_white_bottom));
            btnNext.setTextColor(getResources().getColor(R.color.main_text_color_hint));
        } else {
            btnNext.setClickable(true);
            btnNext.setBackground(getResources().getDrawable(R.drawable.plan_custom_jianbian_bottom));
            btnNext.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_GENERATE_PLAN:
                switch (resultCode) {
                    // RESULT_BACK from the detail screen removes the last answer so the final
                    // step can be answered again; with no answers left the first step is shown.
                    case GeneratedPlanDetailActivity.RESULT_BACK:
                        if(answers.size() > 0) {
                            answers.remove(answers.size() - 1);
                        } else {
                            showFragment(0);
                        }
                        break;

                    default:
                        break;
                }

            default:
                break;
        }
    }

    @Override
    public void onItemSelected() {
        // Each selection change in a step fragment re-evaluates whether the next button may be
        // pressed.
        setNextBtn();
    }

    private String getCurrentCheckedId() {
        // Reads the selection from the fragment of the current step; planFragments must already be
        // loaded.
        return planFragments[currentStepIndex].getCheckedId();
    }

    private void submitUserChoice() {
        showProgressDialog();
        // Sends the ordered answers with the user's height and current weight; the reply is read
        // for a planId string.
        mRxManager.add(thinService.getPlanIdByAnswers(answers, currentUser.getHeight(), currentUser.getCurrentWeight()).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject jsonObject) {
                dismissProgressDialog();
                String planId = jsonObject.get("planId").getAsString();
                // An empty plan id closes the dialog and leaves the user on the last step with no
                // message.
                if(TextUtils.isEmpty(planId)) {
                    return;
                }

                Bundle bundle = new Bundle();
                // answers is always an ArrayList here, so the cast to Serializable holds.
                bundle.putSerializable("andwers_data", (Serializable) answers);
                bundle.putSerializable("plan_id", planId);
                bundle.putBoolean("key_is_from_change_plan", isFromChangePlan);
                bundle.putBoolean("key_is_from_register_or_login", isFromRegisterOrLogin);
                // 瘦身计划
                bundle.putInt("is_from", GeneratedPlanDetailActivity.FROM_CUSTOM_PLAN);
                // Started for a result, so a RESULT_BACK reply reaches onActivityResult with
                // REQUEST_CODE_GENERATE_PLAN.
                Utils.jumpUIForResult(PlanGenerateCustomActivity.this, GeneratedPlanDetailActivity.class, REQUEST_CODE_GENERATE_PLAN, bundle);
            }

            @Override
            protected void responseOnError(int responseCode, String responseMessage) {
                dismissProgressDialog();
                ToastUtils.showLong(R.string.toast_network_fail);
            }
        }));
    }
}
