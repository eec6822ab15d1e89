/*
 * Shows one question and its answer. launchActivity packs a QuestionInfoDTO into the
 * "questionInfoDTO" extra, and init reads it back to fill the two bound text views, rendering the
 * answer string as HTML. Registering with the default RxBus in init is paired with unregistering
 * in onDestroy.
 */
package com.callelia.fitness.business.cshcenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 答案详情
 */
public class CshAnswerActivity extends BaseActivity {

    @BindView(R.id.csh_answer_question_tv)
    TextView csh_answer_question_tv;

    @BindView(R.id.csh_answer_content_tv)
    TextView csh_answer_content_tv;

    private QuestionInfoDTO questionInfoDTO;

    public static void launchActivity(Activity activity, QuestionInfoDTO questionInfoDTO) {
        Bundle bundle = new Bundle();
        // The key must match the one read in init. ActivityUtils.startActivity starts this class
        // with the bundle as its extras.
        bundle.putParcelable("questionInfoDTO", questionInfoDTO);
        ActivityUtils.startActivity(bundle, activity, CshAnswerActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setBackgroundResource(R.drawable.bg_question_category_top);
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("问题详情");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, both text views keep whatever the layout gives them.
        if (bundle != null) {
            questionInfoDTO = bundle.getParcelable("questionInfoDTO");
            csh_answer_question_tv.setText(questionInfoDTO.getQuestion());
            // Html.fromHtml turns markup in the answer into styled text, so tags such as <br>
            // render instead of showing literally.
            csh_answer_content_tv.setText(Html.fromHtml(questionInfoDTO.getAnswer()));
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csh_answer;
    }
}
