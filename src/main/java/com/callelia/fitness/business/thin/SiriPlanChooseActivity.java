/*
 * Runs a scripted chat in which server-supplied questions and answer choices are shown one at a
 * time, the user's taps are collected as answer ids, and those ids are sent to fetch recommended
 * food and exercise schemes that the user can then submit. initData loads the dialogue lists and
 * starts the loop. From then on showNextQuestionOrEnd and showChoices call each other through the
 * choice click listener until no follow-up question matches, and then getRecommendedSchemes and
 * showNewSchemes take over. Messages and choices are added through delayHandler with fixed delays,
 * which onDestroy clears, and the skip button stays hidden until a request fails.
 */
package com.callelia.fitness.business.thin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.loopj.android.http.RequestParams;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.business.thin.dto.siriplanchoose.DialogueSiriDto;
import com.callelia.fitness.business.thin.dto.siriplanchoose.RecomTitleDto;
import com.callelia.fitness.business.thin.dto.siriplanchoose.SchemeRecomDetailDto;
import com.callelia.fitness.business.thin.dto.siriplanchoose.SchemeRecomDto;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;
import com.callelia.fitness.business.thin.models.PlanChooseSysMsgModel_;
import com.callelia.fitness.business.thin.models.PlanChooseUserMsgModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SiriPlanChooseActivity extends BaseActivity {

    /**
     * Compared against the type of each recommended scheme and title; a scheme whose type matches
     * neither value still has its id submitted but appears in no list.
     */
    private static final int EXERCISE_SCHEME = 1;
    private static final int FOOD_SCHEME = 0;
    private static final String TAG = "SiriPlanChooseActivity";
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView talkRecyclerView;
    @BindView(R.id.choice_container)
    LinearLayout choiceContainer;
    @BindView(R.id.title_page_name)
    TextView pageTitle;
    @BindView(R.id.title_right_text)
    TextView titleRight;
    @BindView(R.id.title_left)
    TextView titleLeft;

    @Inject
    ThinService thinService;
    /**
     * Holds the chat message models; after each addition its item count is used as the scroll
     * target.
     */
    BaseEpoxyAdapter mAdapter = new BaseEpoxyAdapter();
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Choice-row layout built by showChoices (full width, 44dp high) and reused for the submit
     * button.
     */
    LinearLayout.LayoutParams params;
    // 处理延迟显示的Handler
    private Handler delayHandler = new Handler();
    // 并列问题
    private List<ShowDataSiriDto> parallelList;
    // 问题列表
    private List<ShowDataSiriDto> questionList;
    // 答案列表，问题的选项列表
    private List<ShowDataSiriDto> answerList;
    /**
     * Ids of tapped answers in tap order, each kept once; created when the dialogue loads and sent
     * with the recommendation request.
     */
    private ArrayList<String> answerIds;
    /**
     * Ids of every recommended scheme, whatever its type, sent when the user submits.
     */
    private ArrayList schemeIds;
    private Context mContext = this;
    /**
     * Stays 0 until a personal-space response with parsable data stores the user's value; read
     * when building user-message models.
     */
    private int tarentoType;
    /**
     * Set to false when the recommendation or submit request fails; only messages built from plain
     * strings check it.
     */
    private boolean isShow = true;


    private NaturalHttpResponseHandler getPageInfoHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Only a successful result with non-empty data that parses to a non-null object
            // updates tarentoType; any other outcome keeps the previous value.
            if (result.OK() && !TextUtils.isEmpty(result.getData())) {
                PersonalSpaceVO personalVO = PersonalSpaceVO.parse(result.getData());
                if (personalVO != null) {
                    tarentoType = personalVO.getTarentoType();
                }
            }
        }
    };

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, SiriPlanChooseActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_siri_plan_choose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // 禁止滑动返回
        setSwipeBackEnable(false);
        // Injection must come before initData, which uses thinService for the first request.
        getActivityComponent().inject(this);
        initView();
        initData();
    }

    private void initView() {
        initTitleView();
        initContentView();
    }

    private void initTitleView() {
        // 设置背景色，文字
        titleLayout.setBackgroundResource(R.color.plan_choose_title_bg);
        pageTitle.setText(getText(R.string.thin_plan_choose_title));

        // 去除左边的返回，和该页面无关
        titleLeft.setVisibility(View.GONE);
        titleRight.setText("跳过");
        titleRight.setTextColor(getResources().getColor(R.color.btn_skip_text_clolr));
        // Skipping records an analytics event and closes the page without submitting any answers.
        Utils.setRxViewClicks(titleRight, v -> {
            AppAnalytics.sharedInstance().recordEvent("5972a96e3ef8b03d48c58950");
            finish();
        });

        // 跳过默认隐藏，请求失败时再显示
        titleRight.setVisibility(View.GONE);

    }

    private void initContentView() {
        // 初始化聊天列表
        mLayoutManager = new LinearLayoutManager(talkRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        talkRecyclerView.setLayoutManager(mLayoutManager);

        talkRecyclerView.setAdapter(mAdapter);

    }

    private void initData() {
        // The dialogue lists are stored only on success, and an empty answer id then starts the
        // flow with the first parallel question; on failure nothing is stored and the skip button
        // becomes the only way forward.
        mRxManager.add(thinService.getDialogueData(applicationEx.getAuthUserId())
                .subscribe(new ResponseSubscriber<DialogueSiriDto>() {
                    @Override
                    protected void responseOnNext(DialogueSiriDto dto) {

                        // 显示问候语
                        showGreetingMsg(dto.getGreetingList());
                        // 得到并列问题
                        parallelList = dto.getParallelList();
                        // 得到问题
                        questionList = dto.getQuestionList();
                        // 得到答案
                        answerList = dto.getAnswerList();
                        // A fresh list for this dialogue; the choice click listener adds to it, so
                        // it must exist before any choice is shown.
                        answerIds = new ArrayList<>();

                        LogUtils.d(TAG, "dto: " + dto);

                        // 获取下一个问题或结束
                        showNextQuestionOrEnd("");
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        ToastUtil.show("与服务器通信失败，您可以退出重试或点击右上角跳过");
                        titleRight.setVisibility(View.VISIBLE);

                        LogUtils.d(TAG, "get dialog data failed, message: " + message);
                    }
                }));

    }

    private void showGreetingMsg(List<String> greetingList) {
        // The first greeting gets extra top margin and later ones do not; all greetings are posted
        // with the same 500 ms delay, so they appear together in list order.
        if (!Utils.isEmpty(greetingList) && greetingList.size() != 0) {

            // 逐条添加问候语
            for (int i = 0; i < greetingList.size(); i++) {
                if (i == 0) {
                    showFirstMessage(greetingList.get(i), "system");
                } else {
                    showMessage(greetingList.get(i), "system", false);
                }
            }
        }
    }

    private void showNextQuestionOrEnd(String answerId) {

        // An empty id takes and removes the head of parallelList, so each such call uses up one
        // parallel question; a non-empty id is the last-level answer just tapped.
        LogUtils.d(TAG, "show next questions or end, answerId: " + answerId);
        // answerId为空时，显示并列问题
        if (TextUtils.isEmpty(answerId)) {
            // 获取并列问题，显示第一个（移除）并读取回答选项
            if (!Utils.isListEmpty(parallelList)) {
                ShowDataSiriDto dto = parallelList.remove(0);
                showMessage(dto, false);
                showChoices(dto.getId(), 1);
            }

        } else {
            // 显示以该答案为前提的问题及其选项
            boolean isContain = false;
            // Every question whose pid contains the answer id is shown together with its level-1
            // choices.
            if (!Utils.isListEmpty(questionList)) {
                for (ShowDataSiriDto dto : questionList) {
                    if (dto.getPid().contains(answerId)) {
                        isContain = true;
                        showQuestionAndChoices(dto);
                    }
                }
            }

            // 没有下一个问题时，获取推荐方案
            if (!isContain) {
                choiceContainer.removeAllViews();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d(TAG, "prepare to get recommend schemes, answer ids: " + String.valueOf(answerIds));
                        // 显示推荐scheme
                        getRecommendedSchemes();
                    }
                }, 500);
            }
        }

    }

    private void showQuestionAndChoices(ShowDataSiriDto questionDto) {
        // 显示问题
        showMessage(questionDto, false);
        showChoices(questionDto.getId(), 1);
    }

    private void showFirstMessage(String content, String extra) {
        showMessage(content, extra, true);
    }

    private void showMessage(String msgContent, String userType, boolean isNeedExtroPaddingTop) {
        // 请求失败后isShow为false，不再显示新的消息
        if (isShow) {
            ShowDataSiriDto dto = new ShowDataSiriDto(msgContent, userType);
            showMessage(dto, isNeedExtroPaddingTop);
        }
    }

    /**
     * User echoes are posted after 100 ms and system messages after 500 ms; a Handler runs posts
     * with equal delays in posting order, so a question appears before its choices, which wait 800
     * ms.
     */
    private void showMessage(ShowDataSiriDto dto, boolean isNeedExtroPaddingTop) {

        long times;
        if (dto.getUserType().equals("user")) {
            times = 100;
        } else {
            times = 500;
        }
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EpoxyModel<?> newModel;
                if (dto.getUserType().equals("user")) {
                    // The response to this request updates tarentoType through getPageInfoHandler;
                    // the model below reads the field's current value.
                    getUsertarentoType();
                    newModel = new PlanChooseUserMsgModel_()
                            .item(dto)
                            .tarentoType(tarentoType);
                } else {
                    newModel = new PlanChooseSysMsgModel_()
                            .item(dto)
                            .extraMarginTop(isNeedExtroPaddingTop);
                }
                mAdapter.addModel(newModel);
                // Scrolls to the adapter's item count so the newest message comes into view.
                MugenLoadUtil.scrollToPosition(talkRecyclerView, mAdapter.getItemCount());

            }
        }, times);

    }

    private void showChoices(String questionId, int targetLevel) {

        // Margins are 20dp at the sides and 7.5dp above and below, converted to pixels for the
        // current screen density.
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));
        params.setMargins(SizeUtils.dp2px(20), SizeUtils.dp2px(7.5f), SizeUtils.dp2px(20), SizeUtils.dp2px(7.5f));

        // 获取选项列表
        List<ShowDataSiriDto> answers = new ArrayList<>();
        // Answers are those whose pid contains questionId and whose level equals targetLevel, kept
        // in answerList order.
        if (!Utils.isListEmpty(answerList)) {
            for (ShowDataSiriDto dto : answerList) {
                if (dto.getPid().contains(questionId) && dto.getLevel() == targetLevel) {
                    answers.add(dto);
                }
            }
        }

        // 获取答案后点击事件
        View.OnClickListener choiceListener = v -> {
            String answerId = (String) v.getTag();

            if (!answerIds.contains(answerId)) {
                answerIds.add(answerId);
            }

            showMessage(((TextView) v).getText().toString(), "user", false);

            if (targetLevel < getMaxLevel(questionId)) {
                showChoices(questionId, targetLevel + 1);
            } else {
                showNextQuestionOrEnd(answerId);
            }
        };

        // 清空旧的选项
        if (choiceContainer.getChildCount() != 0) {
            choiceContainer.removeAllViews();
        }
        choiceContainer.setBackgroundResource(R.color.page_bg_color);
        delayHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // 如果有标题，以第一个的标题为唯一题目
                if (!answers.isEmpty()) {
                    // Only the first answer's title is used as the heading; an empty title adds no
                    // heading.
                    showChoicesExtraTitle(answers.get(0).getTitle());
                }

                // 更新选择列表
                for (ShowDataSiriDto answer : answers) {
                    // The row is inflated without a parent, so its layout comes entirely from
                    // params.
                    TextView choiceItem = (TextView) getLayoutInflater().inflate(R.layout.view_plan_choose_item, null);
                    choiceItem.setLayoutParams(params);
                    choiceItem.setText(answer.getContent());
                    choiceItem.setTag(answer.getId());
                    Utils.setRxViewClicks(choiceItem, choiceListener);

                    choiceContainer.addView(choiceItem);
                }

                choiceContainer.setBackgroundResource(R.color.white);

                // 选项从底部推入
                choiceContainer.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in));

                MugenLoadUtil.scrollToPosition(talkRecyclerView, mAdapter.getItemCount());

            }


        }, 800);
    }

    private int getMaxLevel(String questionId) {

        // Returns the highest level among questionId's answers and never less than 1; with no
        // matching answers it returns 1, so any tap counts as the last level.
        int maxLevel = 1;
        if (!Utils.isListEmpty(answerList)) {
            for (ShowDataSiriDto dto : answerList) {
                if (dto.getPid().contains(questionId) && dto.getLevel() > maxLevel) {
                    maxLevel = dto.getLevel();
                }
            }
        }

        return maxLevel;
    }

    /**
     * 显示对话选项的提示
     */
    private void showChoicesExtraTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.textview_siri_choice_title, choiceContainer, false);
            tv.setText(title);
            choiceContainer.addView(tv);
        }
    }

    /**
     * 问答选项展示完毕后，获取并展示推荐的方案
     */
    private void getRecommendedSchemes() {
        // Sends the collected answerIds with the server id. On failure the skip button appears and
        // isShow stops any later string messages.
        mRxManager.add(thinService.getRecommendSchemes(answerIds, applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<SchemeRecomDetailDto>() {
                    @Override
                    protected void responseOnNext(SchemeRecomDetailDto schemeRecomDtos) {

                        showNewSchemes(schemeRecomDtos);
                    }

                    @Override
                    protected void responseOnError(String message) {
                        LogUtils.d(TAG, "getRecommendedData failure: " + message);

                        ToastUtil.show("提交数据失败，您可以重试或点击右上角跳过");
                        titleRight.setVisibility(View.VISIBLE);
                        isShow = false;
                    }
                })
        );
    }

    private void showNewSchemes(SchemeRecomDetailDto schemeRecomDto) {


        List<String> exerciesSchemes = new ArrayList<>();
        List<String> foodSchemes = new ArrayList<>();
        // Rebuilt on every call, so only the latest recommendation is submitted.
        schemeIds = new ArrayList<>();

        List<RecomTitleDto> titleDtos = schemeRecomDto.getRecomTitleDto();
        List<SchemeRecomDto> schemeDtos = schemeRecomDto.getSchemeRecomDto();

        for (SchemeRecomDto dto : schemeDtos) {
            if (dto.getType() == EXERCISE_SCHEME) {
                exerciesSchemes.add(dto.getName());
            } else if (dto.getType() == FOOD_SCHEME) {
                foodSchemes.add(dto.getName());
            }
            schemeIds.add(dto.getId());
        }

        // The resource strings are defaults; a server title of the matching type replaces them,
        // and the last such title wins if several share a type.
        String dietTitleStr = getString(R.string.recommend_diet_scheme_text);
        String exerTitleStr = getString(R.string.recommend_exercise_scheme_text);
        for (RecomTitleDto dto : titleDtos) {
            if (dto.getType() == EXERCISE_SCHEME) {
                exerTitleStr = dto.getTitle();
            } else if (dto.getType() == FOOD_SCHEME) {
                dietTitleStr = dto.getTitle();
            }
        }

        // The food group is added before the exercise group, each only when it has names, and both
        // go straight into the adapter without the message delay.
        if (!Utils.isListEmpty(foodSchemes)) {
            ShowDataSiriDto dietTitle = new ShowDataSiriDto(dietTitleStr);
            EpoxyModel<?> dietModel = new PlanChooseSysMsgModel_().item(dietTitle).schemes(foodSchemes);
            mAdapter.addModel(dietModel);
        }
        if (!Utils.isListEmpty(exerciesSchemes)) {
            ShowDataSiriDto exerTitle = new ShowDataSiriDto(exerTitleStr);
            EpoxyModel<?> exerModel = new PlanChooseSysMsgModel_().item(exerTitle).schemes(exerciesSchemes);
            mAdapter.addModel(exerModel);
        }
        // The submit button replaces whatever is left in the choice container.
        showBottomSubmitButton();

    }

    private void showBottomSubmitButton() {
        // 提交所有方案的事件
        View.OnClickListener submitListener = v -> {
            subSchemeData(schemeIds, applicationEx.getServerId());
        };

        // 更新列表
        choiceContainer.removeAllViews();
        final TextView bottomButton = (TextView) getLayoutInflater().inflate(R.layout.recommend_submit_textview, null);
        Utils.setRxViewClicks(bottomButton, submitListener);
        // params is always set here, because this path starts from a tap on a row that showChoices
        // built.
        bottomButton.setLayoutParams(params);
        choiceContainer.addView(bottomButton);
        MugenLoadUtil.scrollToPosition(talkRecyclerView, mAdapter.getItemCount());

    }

    private void getUsertarentoType() {
        RequestParams params = new RequestParams();
        // Both ids are the current server id, so this asks for the user's own personal space; the
        // reply goes to getPageInfoHandler.
        params.put("userid", applicationEx.getServerId());
        params.put("lookforid", applicationEx.getServerId());
        params.put("ismy", true);
        applicationEx.getServiceHelper().getMyService().getPersonalSpaceInfo(params, getPageInfoHandler);
    }

    private void subSchemeData(List<String> schemeIds, String userId) {
        // Success marks the scheme choice as done for this user and closes the page; failure shows
        // the skip button and stops string messages.
        mRxManager.add(thinService.submitSchemeData(schemeIds, userId)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {
                        // 标记用户已选择方案
                        appConfig.setSchemeFirst(1, applicationEx.getAuthUserId());
                        finish();
                    }

                    @Override
                    protected void responseOnError(String message) {
                        LogUtils.d(TAG, "submit fail: " + message);
                        ToastUtil.show("与服务器通信失败，您可以重试或者点击右上角跳过");
                        titleRight.setVisibility(View.VISIBLE);
                        isShow = false;

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed runnables so none adds models or views after the activity is
        // destroyed.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }
}
