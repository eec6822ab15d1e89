/*
 * Runs a diet check-in questionnaire. init injects the service, registers with RxBus and requests
 * the questions, and initView renders the first page of the response as one two-choice row per
 * question. Each answer change writes the choice into the option DTOs, and updateClockButton then
 * recounts the selections, enabling submit once the count reaches the number of questions.
 * Submitting sends the whole form with its selections, posts the returned answer on RxBus and
 * closes the screen.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.DietAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionOptionDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagUserFormDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YueChiClockActivity extends BaseActivity {

    @Inject
    VipServeService vipServeService;

    LinearLayout yuechi_clock_question_layout;

    Button yuechi_clock_btn;

    /**
     * Null until the question request succeeds; the radio listeners change these same objects, and
     * submitClock sends them.
     */
    private DiagUserFormDTO mDiagUserFormDTO;


    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("饮食打卡");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to happen before initData, which calls vipServeService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initData() {
        // On error only a toast with the server message is shown, and no question rows are built.
        mRxManager.add(vipServeService.getYueChiQuestions().subscribe(new ResponseSubscriber<DiagUserFormDTO>() {
            @Override
            protected void responseOnNext(DiagUserFormDTO response) {
                mDiagUserFormDTO = response;
                initView();
            }

            @Override
            protected void responseOnError(int code, String message) {
                Toast.makeText(YueChiClockActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void initView() {
        List<ArrayList<DiagQuestionDTO>> reportItems = mDiagUserFormDTO.getPages();
        // Only the first page is rendered and answered, so getPages must hold at least one page.
        List<DiagQuestionDTO> questionDTOS = reportItems.get(0);
        yuechi_clock_question_layout.removeAllViews();
        for (DiagQuestionDTO questionDTO : questionDTOS) {
            View questionItemView = getLayoutInflater().inflate(R.layout.model_yuechi_question, null);
            TextView questionTv = questionItemView.findViewById(R.id.model_yuechi_question_tv);
            RadioGroup radioGroup = questionItemView.findViewById(R.id.model_yuechi_answer_radiogroup);
            questionTv.setText(questionDTO.getQuestion());
            // The listener captures its own questionDTO, so each row updates only its question.
            // Radio A maps to option index 0 and radio B to index 1, so every question needs at
            // least two options.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    if (id == R.id.model_yuechi_answer_a_radio){
                        questionDTO.getOptions().get(0).setSelected(true);
                        questionDTO.getOptions().get(1).setSelected(false);
                    }else if (id == R.id.model_yuechi_answer_b_radio){
                        questionDTO.getOptions().get(0).setSelected(false);
                        questionDTO.getOptions().get(1).setSelected(true);
                    }
                    updateClockButton();
                }
            });
            yuechi_clock_question_layout.addView(questionItemView);
        }
    }

    private void updateClockButton() {
        List<ArrayList<DiagQuestionDTO>> reportItems = mDiagUserFormDTO.getPages();
        List<DiagQuestionDTO> questionDTOS = reportItems.get(0);
        // Counts selected options across all questions. A row's listener selects exactly one of
        // its two options, so the count equals the number of answered questions. Example: three
        // questions answered A, B and nothing give i = 2, which does not match 3, so nothing
        // changes.
        int i = 0;
        for (DiagQuestionDTO questionDTO : questionDTOS) {
            for (DiagQuestionOptionDTO optionDTO : questionDTO.getOptions()) {
                if (optionDTO.isSelected()){
                    i++;
                }
            }
        }
        // Enable submitting once every question has an answer selected
        if (i == questionDTOS.size()){
            yuechi_clock_btn.setEnabled(true);
            // Each matching recount sets a new listener in place of the old one, so only one
            // submit listener is attached.
            yuechi_clock_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitClock();
                }
            });
        }
    }

    private void submitClock() {
        mRxManager.add(vipServeService.submitYueChiAnswer(mDiagUserFormDTO).subscribe(new ResponseSubscriber<DietAnswerDTO>() {
            @Override
            protected void responseOnNext(DietAnswerDTO response) {
                // Posts the server's answer to RxBus subscribers under this tag, then closes the
                // screen.
                RxBus.getDefault().post(response,"TAG_EVENT_SHOW_YUECHI_CLOCK_DIALOG");
                finish();
            }

            @Override
            protected void responseOnError(int code, String message) {
                Toast.makeText(YueChiClockActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuechi_clock;
    }
}
