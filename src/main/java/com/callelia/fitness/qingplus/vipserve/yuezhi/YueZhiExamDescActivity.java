/*
 * Shows the exam introduction for a course passed as a Parcelable. It loads the question form for
 * that course id, shows the course title and counts from the first page of questions, and arms the
 * start button. Pressing start stamps the form with the course id, category and current user id,
 * opens YueZhiExamingActivity with the form and the course, and finishes this screen. The form
 * from the response is kept in mDiagUserFormDTO and shared between initData and the click handler.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagUserFormDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class YueZhiExamDescActivity extends BaseActivity {

    @BindView(R.id.yuezhi_exam_desc_root_layout)
    LinearLayout yuezhi_exam_desc_root_layout;
    @BindView(R.id.yuezhi_exam_desc_name)
    TextView yuezhi_exam_desc_name;
    @BindView(R.id.yuezhi_exam_desc_question_num)
    TextView yuezhi_exam_desc_question_num;
    @BindView(R.id.yuezhi_exam_desc_answer_num)
    TextView yuezhi_exam_desc_answer_num;
    @BindView(R.id.yuezhi_exam_desc_start)
    Button yuezhi_exam_desc_start;

    @Inject
    VipServeService vipServeService;

    /**
     * Read from the "YueZhiCourseDTO" extra. initData and initView both dereference it, so it must
     * be set before initData runs.
     */
    private YueZhiCourseInfoDTO mCourseInfoDTO;
    /**
     * Null until the question request succeeds. The listener that reads it is attached only after
     * that success, so the start click never sees it null.
     */
    private DiagUserFormDTO mDiagUserFormDTO;

    /**
     * Uses the same "YueZhiCourseDTO" key that init reads and that YueZhiExamResultActivity passes
     * on a retake.
     */
    public static void lauchActivity(YueZhiCourseInfoDTO courseInfoDTO) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("YueZhiCourseDTO", courseInfoDTO);
        ActivityUtils.startActivity(bundle, YueZhiExamDescActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("课程考核");
        mTitleBar.setBackgroundResource(R.color.transparent);
        mTitleBar.setImmersible(this, false, true, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuezhi_exam_desc;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        // Makes the status bar translucent over the root layout, to go with the transparent title
        // bar set in setTitleBar.
        StatusBarUtil.setTranslucentForImageView(this, this.yuezhi_exam_desc_root_layout);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (null != bundle) {
            mCourseInfoDTO = bundle.getParcelable("YueZhiCourseDTO");
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initData() {

        // On error the message is shown and the start button loads the questions again.
        mRxManager.add(vipServeService.getYueZhiQuestions(mCourseInfoDTO.getId())
                .subscribe(new ResponseSubscriber<DiagUserFormDTO>() {
                    @Override
                    protected void responseOnNext(DiagUserFormDTO diagUserFormDTO) {
                        mDiagUserFormDTO = diagUserFormDTO;
                        // Only the first page of questions is used for the counts and for the
                        // start button.
                        List<DiagQuestionDTO> questionDTOList = mDiagUserFormDTO.getPages().get(0);
                        initView(questionDTOList);
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        yuezhi_exam_desc_start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initData();
                            }
                        });
                    }
                }));
    }

    private void initView(List<DiagQuestionDTO> questionDTOList) {
        yuezhi_exam_desc_name.setText(mCourseInfoDTO.getTitle());
        // With a null or empty list, only the title is shown and the start button keeps whatever
        // listener it already had.
        if (ObjectUtils.isEmpty(questionDTOList)) return;
        // Both labels show the list size. For example, 5 questions give "5道" and "答对5题".
        yuezhi_exam_desc_question_num.setText(questionDTOList.size() + "道");
        yuezhi_exam_desc_answer_num.setText("答对"+questionDTOList.size()+"题");
        yuezhi_exam_desc_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the ids and the "YQ_KNOW" category into the shared form just before
                // handing it on, so the next screen receives them.
                mDiagUserFormDTO.setItemId(mCourseInfoDTO.getId());
                mDiagUserFormDTO.setCategory("YQ_KNOW");
                mDiagUserFormDTO.setUserId(applicationEx.getAuthUserId());
                YueZhiExamingActivity.lauchActivity(mDiagUserFormDTO, mCourseInfoDTO);
                // Finishing takes the intro off the back stack, so back from the exam does not
                // return here.
                YueZhiExamDescActivity.this.finish();
            }
        });
    }
}
