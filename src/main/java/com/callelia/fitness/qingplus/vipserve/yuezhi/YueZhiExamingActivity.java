/*
 * Runs a multiple-choice exam over the first page of a form passed in through lauchActivity, one
 * question at a time. init reads the form and course from the extras and calls initView. initView
 * renders the question at index and rebuilds its radio options, and each option's check listener
 * writes the choice back into the option objects. The next and previous buttons move index and
 * keep correctNum in step. Pressing next on the last question sends the whole form to the service
 * and opens the result screen with the reply.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionOptionDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagUserFormDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.KnowAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YueZhiExamingActivity extends BaseActivity {
    private ArrayList<DiagQuestionDTO> mDiagQuestionDTOS;
    private YueZhiCourseInfoDTO mCourseInfoDTO;

    private DiagUserFormDTO mDiagUserFormDTO;

    /**
     * index is the zero-based position of the shown question. correctNum is raised when leaving a
     * correctly answered question forward and lowered when stepping back onto one.
     */
    private int index = 0;
    private int correctNum = 0;

    @Inject
    VipServeService vipServeService;

    @BindView(R.id.yuezhi_examing_course_index)
    TextView yuezhi_examing_course_index;
    @BindView(R.id.yuezhi_examing_course_num)
    TextView yuezhi_examing_course_num;
    @BindView(R.id.yuezhi_examing_course_question)
    TextView yuezhi_examing_course_question;
    @BindView(R.id.yuezhi_examing_course_answer_group)
    RadioGroup yuezhi_examing_course_answer_group;
    @BindView(R.id.yuezhi_examing_answer_correct_number)
    TextView yuezhi_examing_answer_correct_number;
    @BindView(R.id.yuezhi_examing_answer_next)
    Button yuezhi_examing_answer_next;
    @BindView(R.id.yuezhi_examing_answer_previous)
    TextView yuezhi_examing_answer_previous;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("课程考核");
        mTitleBar.setBackgroundColor(Color.parseColor("#fffff9f6"));
    }

    /**
     * The bundle keys must match the ones init reads; the form goes in as Serializable and the
     * course as Parcelable.
     */
    public static void lauchActivity(DiagUserFormDTO mDiagUserFormDTO, YueZhiCourseInfoDTO mCourseInfoDTO) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("diagUserFormDTO", mDiagUserFormDTO);
        bundle.putParcelable("YueZhiCourseDTO", mCourseInfoDTO);

        ActivityUtils.startActivity(bundle, YueZhiExamingActivity.class);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to happen before any click can reach judgeAnswer, which uses
        // vipServeService.
        getActivityComponent().inject(this);
        // Paired with the unregister in onDestroy so the bus does not keep the activity after it
        // is destroyed.
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is read and initView is never called, so the screen keeps the
        // layout's own contents.
        if (bundle != null) {
            mDiagUserFormDTO = (DiagUserFormDTO) bundle.getSerializable("diagUserFormDTO");
            // Only the first page of the form becomes the question list.
            mDiagQuestionDTOS = mDiagUserFormDTO.getPages().get(0);
            mCourseInfoDTO = bundle.getParcelable("YueZhiCourseDTO");

            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.yuezhi_examing_answer_next,R.id.yuezhi_examing_answer_previous})
    public void onClick(View v) {
        // Both buttons arrive through this one handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.yuezhi_examing_answer_next:
                nextAnswer();
                break;
            case R.id.yuezhi_examing_answer_previous:
                previousAnswer();
                break;
        }
    }

    /**
     * Redraws everything for the question at index, once from init and again after each move. For
     * 5 questions at index 2 the counter reads 3 and /5, previous is shown and next gets the
     * not-last label. At index 4 next gets the last-question label, and at index 0 previous is
     * hidden.
     */
    private void initView() {
        yuezhi_examing_course_index.setText((index + 1) + "");
        int num = mDiagQuestionDTOS.size();
        yuezhi_examing_course_num.setText("/" + num);
        yuezhi_examing_answer_correct_number.setText(correctNum + "");
        yuezhi_examing_course_question.setText(mDiagQuestionDTOS.get(index).getQuestion());

        final List<DiagQuestionOptionDTO> options = mDiagQuestionDTOS.get(index).getOptions();
        // The old buttons are removed and the check cleared before adding, so neither the previous
        // question's options nor its checked id carry over.
        yuezhi_examing_course_answer_group.removeAllViews();
        yuezhi_examing_course_answer_group.clearCheck();
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(15,15,15,15);
        for (int i = 0; i < options.size(); i++) {
            final DiagQuestionOptionDTO option = options.get(i);
            RadioButton inflate = (RadioButton) getLayoutInflater().inflate(R.layout.view_yuezhi_examing_radio, null);
            // The group tracks its checked button by id, so each option gets a distinct one, i +
            // 1, reused for every question.
            inflate.setId(i + 1);
            inflate.setText(option.getTitle() + " " + option.getContent());
            // The saved choice is restored before the listener is attached, so restoring it does
            // not fire onCheckedChanged.
            inflate.setChecked(option.isSelected());
            inflate.setHeight(SizeUtils.dp2px(55));
            inflate.setWidth(SizeUtils.dp2px(300));
            inflate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // This fires for the newly checked button and for the one the group
                        // unchecks, so each option's flag follows the group. updateOptions then
                        // clears the rest when this one became checked.
                        option.setSelected(isChecked);

                        updateOptions(options, option);
                }
            });
            yuezhi_examing_course_answer_group.addView(inflate, layoutParams);
        }

        if (index == 0) {
            yuezhi_examing_answer_previous.setVisibility(View.GONE);
        } else {
            yuezhi_examing_answer_previous.setVisibility(View.VISIBLE);
        }

        if ((index + 1 == num)) {
            yuezhi_examing_answer_next.setText("完成");
        }else {
            yuezhi_examing_answer_next.setText("下一题");
        }
    }

    /**
     * When option is selected, makes every option in the list with an equal id selected and all
     * others unselected. An unchecked option changes nothing here.
     */
    private void updateOptions(List<DiagQuestionOptionDTO> options, DiagQuestionOptionDTO option) {
        if (option.isSelected()) {
            for (DiagQuestionOptionDTO optionItem: options){
                if (optionItem.getId().equals(option.getId())) {
                    optionItem.setSelected(true);
                } else {
                    optionItem.setSelected(false);
                }
            }
        }
    }

    private void nextAnswer() {
        // The last option with its flag set counts as the answer. With none set, the user gets a
        // toast and stays on the question.
        DiagQuestionDTO questionDTO = mDiagQuestionDTOS.get(index);
        DiagQuestionOptionDTO selectOption = null;

        List<DiagQuestionOptionDTO> options = questionDTO.getOptions();
        for (DiagQuestionOptionDTO option: options) {
            if(option.isSelected()) {
                selectOption = option;
            }
        }

        if (selectOption == null) {
            ToastUtils.showShort("请完成作答");
        } else {
            List<String> questionAnswer = questionDTO.getAnswers();
            if(!ObjectUtils.isEmpty(questionAnswer)) {
                // Only the first listed answer is compared, against the option's id. For example,
                // answers ["b"] with a selected option whose id is "b" adds one.
                String answer = questionAnswer.get(0);
                if (selectOption.getId().equals(answer)) {
                    // previousAnswer takes this back off when returning to the question.
                    correctNum++;
                }
                // On the last question the form is submitted instead of advancing, and index stays
                // where it is.
                if (index + 1 >= mDiagQuestionDTOS.size()) {
                    judgeAnswer();
                } else {
                    index++;
                    initView();
                }
            }
        }
    }

    private void previousAnswer() {
        // There is no lower-bound check here. initView hides the previous button at index 0, and
        // that is what keeps this from going below 0.
        index--;

        DiagQuestionDTO questionDTO = mDiagQuestionDTOS.get(index);
        DiagQuestionOptionDTO selectOption = null;
        for (DiagQuestionOptionDTO option: questionDTO.getOptions()) {
            if(option.isSelected()) {
                selectOption = option;
            }
        }
        List<String> questionAnswer = questionDTO.getAnswers();
        // Uses the same first-answer comparison as nextAnswer. A correct question gives 1 on next,
        // 0 after previous, and 1 again on the next forward move.
        if (selectOption != null && !ObjectUtils.isEmpty(questionAnswer)
                && selectOption.getId().equals(questionAnswer.get(0))) {
            correctNum--;
        }

        initView();
    }

    private void judgeAnswer() {
        mRxManager.add(vipServeService
                .submitYueZhiAnswer(mDiagUserFormDTO)
                .subscribe(new ResponseSubscriber<KnowAnswerDTO>() {
                    @Override
                    protected void responseOnNext(KnowAnswerDTO data) {
                        // On success the result screen gets the service reply and the course info.
                        // This screen finishes, so back does not return to the completed exam.
                        YueZhiExamResultActivity.lauchActivity(data, mCourseInfoDTO);

                        finish();
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {
                        // On failure only the message is shown and the exam stays on the last
                        // question.
                        ToastUtils.showShort(errorMessage);
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuezhi_examing;
    }
}
