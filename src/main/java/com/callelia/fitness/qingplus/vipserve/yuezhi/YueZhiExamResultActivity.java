/*
 * Shows the outcome of a course exam from two Parcelables, the answer result and the course. Title
 * and description come from the result, and its unlock status chooses the image and what the next
 * button does: either open the unlocked course or restart the exam intro. The unlock path and the
 * back button both post true under TAG_EVENT_ONREFRESHYUEZHIMAIN on RxBus before leaving.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.KnowAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;

import butterknife.BindView;

public class YueZhiExamResultActivity extends BaseActivity {

    @BindView(R.id.yuezhi_exam_result_bg_iv)
    ImageView yuezhi_exam_result_bg_iv;
    @BindView(R.id.yuezhi_exam_result_next_btn)
    Button yuezhi_exam_result_next_btn;
    @BindView(R.id.yuezhi_exam_result_back_btn)
    Button yuezhi_exam_result_back_btn;
    @BindView(R.id.yuezhi_exam_result_title_tv)
    TextView yuezhi_exam_result_title_tv;
    @BindView(R.id.yuezhi_exam_result_content_tv)
    TextView yuezhi_exam_result_content_tv;

    /**
     * Read from the "knowAnswerDTO" extra. initView dereferences it and runs only when extras
     * exist.
     */
    private KnowAnswerDTO mKnowAnswerDTO;
    private YueZhiCourseInfoDTO mCourseInfoDTO;

    /**
     * These keys must match the ones init reads.
     */
    public static void lauchActivity(KnowAnswerDTO knowAnswerDTO, YueZhiCourseInfoDTO courseInfoDTO) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("knowAnswerDTO", knowAnswerDTO);
        bundle.putParcelable("YueZhiCourseDTO", courseInfoDTO);
        ActivityUtils.startActivity(bundle, YueZhiExamResultActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("课程考核");
        // parseColor reads eight hex digits as alpha followed by RGB, so the leading ff makes the
        // bar opaque.
        mTitleBar.setBackgroundColor(Color.parseColor("#fffff9f6"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuezhi_exam_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (null != bundle) {
            mKnowAnswerDTO = bundle.getParcelable("knowAnswerDTO");
            mCourseInfoDTO = bundle.getParcelable("YueZhiCourseDTO");
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initView() {
        yuezhi_exam_result_title_tv.setText(mKnowAnswerDTO.getTitle());
        yuezhi_exam_result_content_tv.setText(mKnowAnswerDTO.getDesc());

        // 1通过成功 2通过失败
        int unlockStatus = mKnowAnswerDTO.getUnlockStatus();
        // Status 1 loads the result icon. The next button then opens the course named by
        // getUnlockItemId, which can differ from the course just examined.
        if (unlockStatus == 1) {
            StImageUtils.loadDefault(this, mKnowAnswerDTO.getIcon(), yuezhi_exam_result_bg_iv);

            yuezhi_exam_result_next_btn.setText("进入解锁课程");
            yuezhi_exam_result_next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YueZhiCourseDetailActivity.lauchActivity(mKnowAnswerDTO.getUnlockItemId());
                    // Posts true under this tag before finishing, so any RxBus subscriber to the
                    // tag is notified.
                    RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHYUEZHIMAIN");
                    YueZhiExamResultActivity.this.finish();
                }
            });

        } else if (unlockStatus == 2) {
            StImageUtils.loadCommonImage(this , "", R.mipmap.service_img_lock, yuezhi_exam_result_bg_iv);

            yuezhi_exam_result_next_btn.setText("再考一次");
            yuezhi_exam_result_next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YueZhiExamDescActivity.lauchActivity(mCourseInfoDTO);
                    YueZhiExamResultActivity.this.finish();
                }
            });
        }

        // Set for every status. It posts the refresh event, opens YueZhiMainActivity and finishes
        // this screen.
        yuezhi_exam_result_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHYUEZHIMAIN");
                ActivityUtils.startActivity(YueZhiMainActivity.class);
                YueZhiExamResultActivity.this.finish();
            }
        });
    }
}
