/*
 * Runs a scripted chat in which the app asks questions, the user answers by tapping choices, and
 * the collected answer ids are used to fetch recommended diet and exercise schemes and then submit
 * them. initData loads the dialogue. showNextQuestionOrEnd uses the last answer id to pick the
 * next question, and showChoices builds tappable answers one level at a time. Once no question
 * follows, getRecommendedSchemes and showNewSchemes list the schemes and showBottomSubmitButton
 * offers submission. Bubbles and choices appear through delayHandler with fixed delays (100 ms for
 * user replies, 500 ms for system lines, 800 ms for choices), and answerIds, schemeIds, params and
 * isShow carry state across these steps.
 */
package com.callelia.fitness.qingplus.thin;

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
import com.blankj.utilcode.util.SizeUtils;
import com.loopj.android.http.RequestParams;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.dto.siriplanchoose.DialogueSiriDto;
import com.callelia.fitness.qingplus.thin.dto.siriplanchoose.RecomTitleDto;
import com.callelia.fitness.qingplus.thin.dto.siriplanchoose.SchemeRecomDetailDto;
import com.callelia.fitness.qingplus.thin.dto.siriplanchoose.SchemeRecomDto;
import com.callelia.fitness.qingplus.thin.dto.siriplanchoose.ShowDataSiriDto;
import com.callelia.fitness.qingplus.thin.models.PlanChooseSysMsgModel_;
import com.callelia.fitness.qingplus.thin.models.PlanChooseUserMsgModel_;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.ui.my.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能描述：Siri的方案选择界面
 */

public class SiriPlanChooseActivity extends BaseActivity {

    private static final String TAG = "SiriPlanChooseActivity";
    /**
     * Type codes matched against the types of SchemeRecomDto and RecomTitleDto in showNewSchemes;
     * a scheme of any other type still adds its id to schemeIds but shows no name.
     */
    private static final int FOOD_SCHEME = 0;
    private static final int EXERCISE_SCHEME = 1;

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
    /**
     * Filled by getActivityComponent().inject in init, which runs before initData uses it.
     */
    @Inject
    ThinService thinService;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Choice row layout: 44 dp tall, with 20 dp side margins and 7.5 dp vertical margins. It is
     * set by showChoices and reused by showBottomSubmitButton, which is reached only after a
     * choice was tapped, so it is set by then.
     */
    LinearLayout.LayoutParams params;
    BaseEpoxyAdapter mAdapter = new BaseEpoxyAdapter();
    /**
     * Posts every delayed bubble, choice list and scheme request; onDestroy clears its queue.
     */
    private Handler delayHandler = new Handler();
    private Context mContext = this;
    /**
     * Gates the string overload of showMessage (greetings and user replies); cleared after a
     * failed scheme request or submission so later replies add no bubbles.
     */
    private boolean isShow = true;

    /**
     * User type read from the personal space response and passed to user reply models; stays 0
     * until a response sets it.
     */
    private int tarentoType;
    /**
     * Dialogue data from initData: parallelList holds starting questions taken from the front,
     * questionList the follow-up questions matched by pid, and answerList the choices matched by
     * pid and level.
     */
    private List<ShowDataSiriDto> parallelList;
    private List<ShowDataSiriDto> questionList;
    private List<ShowDataSiriDto> answerList;
    /**
     * Chosen answer ids without duplicates, sent to getRecommendSchemes.
     */
    private ArrayList<String> answerIds;
    /**
     * Ids of every recommended scheme, rebuilt by showNewSchemes and sent by subSchemeData.
     */
    private ArrayList schemeIds;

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
        setSwipeBackEnable(false);
        // Injection comes before initData because initData calls thinService.
        getActivityComponent().inject(this);
        initView();
        initData();
    }



    private void initView() {
        initTitleView();
        initContentView();
    }

    private void initTitleView() {
        titleLayout.setBackgroundResource(R.color.plan_choose_title_bg);
        pageTitle.setText(getText(R.string.thin_plan_choose_title));
        titleLeft.setVisibility(View.GONE);
        titleRight.setText("跳过");
        titleRight.setTextColor(getResources().getColor(R.color.btn_skip_text_clolr));
        // Skip records an analytics event and closes the screen without submitting anything.
        Utils.setRxViewClicks(titleRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalytics.sharedInstance().recordEvent("5972a96e3ef8b03d48c58950");
                finish();
            }
        });
        // Skip stays hidden until a request fails; each error handler makes it visible.
        titleRight.setVisibility(View.GONE);
    }

    private void initContentView() {

        mLayoutManager = new LinearLayoutManager(talkRecyclerView.getContext(), RecyclerView.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);

        talkRecyclerView.setLayoutManager(mLayoutManager);
        talkRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {

        // Loads the whole dialogue for the signed-in user; nothing is shown until it arrives.
        mRxManager.add(thinService.getDialogueData(applicationEx.getAuthUserId())
                .subscribe(new ResponseSubscriber<DialogueSiriDto>() {
                    @Override
                    protected void responseOnNext(DialogueSiriDto dialogueSiriDto) {
                        showGreetingMsg(dialogueSiriDto.getGreetingList());
                        parallelList = dialogueSiriDto.getParallelList();
                        questionList = dialogueSiriDto.getQuestionList();
                        answerList = dialogueSiriDto.getAnswerList();
                        // answerIds starts empty here, and choices appear only after this point,
                        // so the choice listener finds it set.
                        answerIds = new ArrayList<>();

                        LogUtil.d(TAG, "dto: " + dialogueSiriDto);
                        // An empty id makes showNextQuestionOrEnd start with the first parallel
                        // question.
                        showNextQuestionOrEnd("");
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        ToastUtil.show("与服务器通信失败，您可以退出重试或点击右上角跳过");
                        titleRight.setVisibility(View.VISIBLE);
                        LogUtil.d(TAG, "get dialog data failed, message: " + message);
                    }
                }));
    }

    private void showGreetingMsg(List<String> greetingMessage) {
        if (Utils.isEmpty(greetingMessage) || greetingMessage.size() == 0) {
            return;
        }

        // Only the first greeting gets the extra top padding; each greeting is posted with the
        // same 500 ms delay, so they appear in list order.
        for (int i = 0; i < greetingMessage.size(); i++) {
            if (i == 0) {
                showFirstMessage(greetingMessage.get(i), "system");
            } else {
                showMessage(greetingMessage.get(i), "system",false);
            }
        }
    }

    /**
     * 展示当前问题或结束
     *
     * @param answerId
     */
    private void showNextQuestionOrEnd(String answerId) {
        LogUtil.d(TAG, "show next questions or end, answerId: " + answerId);
        // An empty id means starting a branch: the first parallel question is removed from the
        // list so it is not asked twice, and its level-1 choices are shown. With no parallel
        // questions left, nothing happens.
        if (TextUtils.isEmpty(answerId)) {
            if (!Utils.isListEmpty(parallelList)) {

                ShowDataSiriDto d = parallelList.remove(0);
                showMessage(d,false);
                showChoices(d.getId(), 1);
            }
        } else {
            //循环所有问题，找到所有pid跟id相匹配的
            boolean isContain = false;
            // Every question whose pid contains the chosen answer id is shown, so one answer can
            // open more than one follow-up.
            if (!Utils.isListEmpty(questionList)) {
                for (final ShowDataSiriDto questions : questionList) {
                    if (questions.getPid().contains(answerId)) {

                        showQuestionAndChoices(questions);
                        isContain = true;
                    }
                }
            }

            //没有找到符合的子问题,说明所有问题已经完了,获取推荐方案
            if (!isContain) {
                // No follow-up means the dialogue is over: the choices are cleared and schemes are
                // requested 500 ms later, after the user's last reply bubble (posted at 100 ms)
                // has been added.
                choiceContainer.removeAllViews();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d(TAG, "prepare to get recommend schemes, answer ids: " + String.valueOf(answerIds));
                        getRecommendedSchemes();
                    }
                }, 500);
            }
        }
    }

    private void showQuestionAndChoices(ShowDataSiriDto questions) {
        showMessage(questions,false);
        showChoices(questions.getId(), 1);
    }

    private void showFirstMessage(String msgContent, String userType) {
        showMessage(msgContent, userType, true);
    }

    private void showMessage(String msgContent, String userType, boolean isNeedExtroPaddingTop) {

        // Only this overload checks isShow; questions passed in as DTOs are still posted after an
        // error.
        if (isShow) {
            showMessage(new ShowDataSiriDto(msgContent, userType), isNeedExtroPaddingTop);
        }
    }

    private void showMessage(final ShowDataSiriDto dto, final boolean isNeedExtroPaddingTop) {
        // Example: tapping a choice shows the reply at 100 ms, then the follow-up question at 500
        // ms, then its choices at 800 ms.
        long times = 500;
        if (dto.getUserType().equals("user")) {
            times = 100;
        }

        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                EpoxyModel<?> model;
                if (dto.getUserType().equals("user")) {

                    // The personal space request is asynchronous, so this model takes the
                    // tarentoType already stored; the response only affects later replies.
                    getUsertarentoType();
                    model = new PlanChooseUserMsgModel_().item(dto).tarentoType(tarentoType);
                } else {
                    model = new PlanChooseSysMsgModel_().item(dto).extraMarginTop(isNeedExtroPaddingTop);
                }
                mAdapter.addModel(model);
                MugenLoadUtil.scrollToPosition(talkRecyclerView, mAdapter.getItemCount());
            }
        }, times);
    }

    /**
     * Shows the answers of questionId at targetLevel; answers of one question can span several
     * levels, shown one level per tap.
     */
    private void showChoices(final String questionId, final int targetLevel) {

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));
        params.setMargins(SizeUtils.dp2px(20), SizeUtils.dp2px(7.5f), SizeUtils.dp2px(20), SizeUtils.dp2px(7.5f));

        List<ShowDataSiriDto> answers = new ArrayList<>();
        if (!Utils.isListEmpty(answerList)) {

            for (ShowDataSiriDto a : answerList) {
                // An answer needs both the question id in its pid and exactly the requested level.
                if (a.getPid().contains(questionId) && a.getLevel() == targetLevel) {
                    answers.add(a);
                }
            }
        }


        final View.OnClickListener choiceListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag holds the answer id that was set when the row was built.
                String answerId = (String) v.getTag();

                // The same answer tapped twice is recorded once.
                if (!answerIds.contains(answerId)) {
                    answerIds.add(answerId);
                }

                showMessage(((TextView) v).getText().toString(), "user", false);

                // Example: answers of q at levels 1 and 2 give maxLevel 2. Tapping a level-1 row
                // shows q's level-2 rows, and tapping a level-2 row passes that answer id on to
                // find the next question.
                int maxLevel = getMaxLevel(questionId);
                if (targetLevel < maxLevel) {
                    showChoices(questionId, targetLevel + 1);
                } else {
                    showNextQuestionOrEnd(answerId);
                }
            }
        };
        // Old choices are removed at once, so they cannot be tapped again while the new ones wait
        // 800 ms.
        if (choiceContainer.getChildCount() != 0) {
            choiceContainer.removeAllViews();
        }
        // The container shows the page colour while empty and switches to white once rows are
        // added.
        choiceContainer.setBackgroundResource(R.color.page_bg_color);

        final List<ShowDataSiriDto> finalAnswers = answers;

        // The 800 ms delay lets the question bubble, posted at 500 ms, appear before its choices.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The title comes from the first answer, so it is shown only when at least one
                // answer matches.
                if (!finalAnswers.isEmpty()) {
                    showChoicesExtraTitle(finalAnswers.get(0).getTitle());
                }

                TextView choiceItem;
                for (ShowDataSiriDto a : finalAnswers) {

                    choiceItem = (TextView) getLayoutInflater().inflate(R.layout.view_plan_choose_item, null);
                    choiceItem.setLayoutParams(params);
                    choiceItem.setText(a.getContent());
                    choiceItem.setTag(a.getId());
                    Utils.setRxViewClicks(choiceItem, choiceListener);
                    choiceContainer.addView(choiceItem);
                }
                choiceContainer.setBackgroundResource(R.color.white);
                choiceContainer.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in));
                MugenLoadUtil.scrollToPosition(talkRecyclerView, mAdapter.getItemCount());
            }
        }, 800);
    }

    /**
     * Highest level among all answers of questionId. It starts at 1, so a question with no
     * answers, or with only level-1 answers, yields 1, and the next tap moves on to the following
     * question.
     */
    private int getMaxLevel(String questionId) {

        int getMaxLevel = 1;

        if (!Utils.isListEmpty(answerList)) {
            for (ShowDataSiriDto a : answerList) {
                if (a.getPid().contains(questionId)) {
                    if (a.getLevel() > getMaxLevel) {
                        getMaxLevel = a.getLevel();
                    }
                }
            }
        }

        LogUtil.d(TAG, "get max level, questionId: " + questionId + " maxLevel: " + getMaxLevel);

        return getMaxLevel;
    }

    private void showChoicesExtraTitle(String title) {

        if (!TextUtils.isEmpty(title)) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.textview_siri_choice_title, choiceContainer, false);
            tv.setText(title);

            choiceContainer.addView(tv);
        }
    }

    /**
     * Sends the collected answer ids with the server user id; on success the schemes are appended
     * and the submit button replaces the choices.
     */
    private void getRecommendedSchemes() {

        mRxManager.add(thinService.getRecommendSchemes(answerIds, applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<SchemeRecomDetailDto>() {
                    @Override
                    protected void responseOnNext(SchemeRecomDetailDto schemeRecomDtos) {
                        showNewSchemes(schemeRecomDtos);
                    }

                    @Override
                    protected void responseOnError(String message) {
                        LogUtil.d(TAG, "getRecommendedData failure: " + message);
                        ToastUtil.show("提交数据失败，您可以重试或点击右上角跳过");
                        // On failure the conversation stays as it is, and skip becomes visible.
                        titleRight.setVisibility(View.VISIBLE);
                        isShow = false;
                    }
                }));

    }

    /**
     * Adds the scheme bubbles to the adapter directly, without delays.
     */
    private void showNewSchemes(SchemeRecomDetailDto schemeRecomDetailDto) {
        String dietSchemeTitle;
        String exerciseSchemeTitle;
        List<String> exerciesSchemes = new ArrayList<>();
        List<String> foodSchemes = new ArrayList<>();
        schemeIds = new ArrayList();

        //获取提示语和名字等数据
        List<RecomTitleDto> titleDtos = schemeRecomDetailDto.getRecomTitleDto();
        List<SchemeRecomDto> schemeDtos = schemeRecomDetailDto.getSchemeRecomDto();
        for (SchemeRecomDto dto : schemeDtos) {

            if (dto.getType() == EXERCISE_SCHEME) {
                exerciesSchemes.add(dto.getName());
            } else if (dto.getType() == FOOD_SCHEME) {
                foodSchemes.add(dto.getName());
            }

            // Each scheme id goes into schemeIds whatever its type, so the submission sends all of
            // them.
            schemeIds.add(dto.getId());
        }

        dietSchemeTitle = getString(R.string.recommend_diet_scheme_text);
        exerciseSchemeTitle = getString(R.string.recommend_exercise_scheme_text);
        // Titles default to the string resources. A title DTO of the matching type replaces the
        // default, and the last one wins when several share a type.
        for (RecomTitleDto dto : titleDtos) {

            if (dto.getType() == EXERCISE_SCHEME) {

                exerciseSchemeTitle = dto.getTitle();

            } else if (dto.getType() == FOOD_SCHEME) {

                dietSchemeTitle = dto.getTitle();
            }
        }

        //添加新显示的数据到adapter
        EpoxyModel<?> model;
        ShowDataSiriDto dto;

        // Food schemes come first, then exercise; a group with no names adds no bubble.
        if (!Utils.isListEmpty(foodSchemes)) {
            dto = new ShowDataSiriDto(dietSchemeTitle);
            model = new PlanChooseSysMsgModel_().item(dto).schemes(foodSchemes);
            mAdapter.addModel(model);
        }

        if (!Utils.isListEmpty(exerciesSchemes)) {
            dto = new ShowDataSiriDto(exerciseSchemeTitle);
            model = new PlanChooseSysMsgModel_().item(dto).schemes(exerciesSchemes);
            mAdapter.addModel(model);
        }

        showBottomSubmitButton();

    }

    /**
     * Clicking submit sends schemeIds. The button stays in place after a failed submission, so it
     * can be tapped again.
     */
    private void showBottomSubmitButton() {
        View.OnClickListener subClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subSchemeData(schemeIds, applicationEx.getServerId());
            }
        };

        // Replaces the choice rows, leaving the submit button as the container's only child.
        choiceContainer.removeAllViews();
        TextView mTextView = (TextView) getLayoutInflater().inflate(R.layout.recommend_submit_textview, null);
        Utils.setRxViewClicks(mTextView, subClickListener);
        // Reuses the row layout params last set by showChoices.
        mTextView.setLayoutParams(params);
        choiceContainer.addView(mTextView);
        MugenLoadUtil.scrollToPosition(talkRecyclerView, mAdapter.getItemCount());
    }

    /**
     * Requests the user's own personal space; the user id and the looked-up id are both the server
     * id, and ismy is true. getPageInfoHandler stores the result in tarentoType.
     */
    private void getUsertarentoType() {
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        params.put("lookforid", applicationEx.getServerId());
        params.put("ismy", Boolean.valueOf(true));
        applicationEx.getServiceHelper().getMyService().getPersonalSpaceInfo(params, getPageInfoHandler);
    }

    private NaturalHttpResponseHandler getPageInfoHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String errorMsg, String target) {
            super.onFailure(statusCode, errorMsg, target);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            // tarentoType changes only on an OK result whose data is non-empty and parses; a
            // failure keeps the previous value.
            if (result.OK() && !TextUtils.isEmpty(result.getData())) {

                PersonalSpaceVO spaceVO = PersonalSpaceVO.parse(result.getData());

                if (spaceVO != null) {

                    tarentoType = spaceVO.getTarentoType();
                }
            }
        }
    };

    private void subSchemeData(List<String> schemeIds, String userId) {

        mRxManager.add(thinService.submitSchemeData(schemeIds, userId).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String s) {

                // Marks scheme setup as done for this user before the screen closes.
                appConfig.setSchemeFirst(1,applicationEx.getAuthUserId());

                finish();
            }

            @Override
            protected void responseOnError(String message) {
                LogUtil.d(TAG, "submit fail: " + message);
                ToastUtil.show("与服务器通信失败，您可以重试或者点击右上角跳过");
                titleRight.setVisibility(View.VISIBLE);
                isShow = false;
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Drops all pending delayed runnables so none of them touches the views or the adapter
        // after destroy.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The empty body means a back press here does nothing instead of running the inherited
     * handling.
     */
    @Override
    public void onBackPressedSupport() {
    }
}
