/*
 * Screen that loads the customer service data once, in init, and fills two views from the reply:
 * the QR image from the first WeChat entry of the first category, and the grid from the first
 * question group. The WeChat entry is kept in a field, so the copy button works only after a reply
 * containing one has arrived; before that it does nothing. Injection has to happen before the
 * request, and the progress dialog is closed in both the success and the error callbacks.
 */
package com.callelia.fitness.qingplus.vipserve.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCategoryAdapter;
import com.callelia.fitness.business.cshcenter.dto.CshWechatDTO;
import com.callelia.fitness.business.cshcenter.dto.CustomerCategoryDTO;
import com.callelia.fitness.business.cshcenter.dto.CustomerServiceDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.util.ClipboardUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ScrollLineGridView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The teacher's guidance: the teacher's WeChat QR code (the first WeChat of the first service
 * category of the customer service centre), to copy or save, and the grid of question categories.
 */
public class TeacherGuidanceActivity extends BaseActivity {

    @Inject
    VipServeService vipServeService;

    LinearLayout serve_teacher_root_layout;
    ImageView teacher_wechat_qrcode_iv;
    Button teacher_guide_copy_btn;
    Button teacher_guide_save_btn;
    ScrollLineGridView teacher_guide_question_gridview;

    /**
     * Null until bind finds a WeChat entry; onClick reads it for the copy button.
     */
    private CshWechatDTO wechat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_guidance;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("老师指导");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must come before the request below, since vipServeService is null until injected.
        getActivityComponent().inject(this);
        showProgressDialog();
        // The subscription is handed to mRxManager instead of being held here.
        mRxManager.add(vipServeService.getTeacherGuidanceInfo().subscribe(new Subscriber<CustomerServiceDTO>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                ToastUtil.show("加载失败");
            }

            @Override
            public void onNext(CustomerServiceDTO dto) {
                dismissProgressDialog();
                // bind runs only after the dialog is closed; an exception thrown inside bind goes
                // to the subscriber's error handling.
                bind(dto);
            }
        }));
    }

    private void bind(CustomerServiceDTO dto) {
        List<CustomerCategoryDTO> categories = dto.getCustomerCategoryDTOS();
        // Every level is checked for null and emptiness before get(0), so a reply without
        // categories or WeChat entries leaves wechat null and the QR image untouched.
        if (categories != null && !categories.isEmpty() && categories.get(0).getWechatList() != null
                && !categories.get(0).getWechatList().isEmpty()) {
            wechat = categories.get(0).getWechatList().get(0);
            StImageUtils.loadCommonImage(this, wechat.getQrCodeUrl(), 0, teacher_wechat_qrcode_iv);
        }
        List<QuestionCategoryRsDTO> questions = dto.getQuestionCategoryRsDTOS();
        // Only the first question group is shown; a null inner list is replaced with an empty one
        // so the adapter always gets a list.
        if (questions != null && !questions.isEmpty()) {
            QuestionCategoryRsDTO first = questions.get(0);
            teacher_guide_question_gridview.setAdapter(new CshQuestionCategoryAdapter(this, first,
                    first.getQuestionCategoryDTOS() == null ? new ArrayList<>() : first.getQuestionCategoryDTOS()));
        }
    }

    public void onClick(View view) {
        // Dispatches on the clicked view's id; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.teacher_guide_copy_btn:
                // Guarded because wechat may still be null. The id is copied and the toast shown
                // before QJShareUtils.openWechat is called, so the id is on the clipboard first.
                if (wechat != null && wechat.getWechat() != null) {
                    ClipboardUtils.copyText(wechat.getWechat());
                    ToastUtil.show("微信号已复制");
                    QJShareUtils.openWechat(this);
                }
                break;
            case R.id.teacher_guide_save_btn:
                // Saves whatever the image view shows at the time, without waiting for the QR code
                // to load.
                QJShareUtils.saveViewToGallery(this, teacher_wechat_qrcode_iv);
                break;
        }
    }
}
