/*
 * Shows one fixed user agreement, chosen by the agreementType and playMethod intent extras, which
 * both default to 0.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class QMallAgreementActivity extends BaseActivity {

    @BindView(R.id.user_agreement_title_tv)
    TextView mAgreementTitleTv;
    @BindView(R.id.user_agreement_tv)
    TextView mAgreementTv;

    /**
     * Only 0, 1 and 2 choose an agreement. Any other value leaves both text views as the layout
     * set them.
     */
    private int agreementType = 0;
    private int playMethod;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("用户协议");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        this.agreementType = getIntent().getIntExtra("agreementType",0);
        this.playMethod = getIntent().getIntExtra("playMethod",0);
        if (agreementType==0) {
            mAgreementTitleTv.setText("轻Mall用户协议");
            // Each agreement body comes from a string resource, while its title is a literal.
            mAgreementTv.setText(R.string.coach_agreementV2);
        } else if (agreementType == 1) {
            // Within type 1, playMethod 3 picks one agreement, and every other value, including
            // the default 0, picks the other.
            if (playMethod == 3){
                mAgreementTitleTv.setText("轻加付费版权方案用户协议");
                mAgreementTv.setText(R.string.sub_agreement);
            }else{
                mAgreementTitleTv.setText("轻加奖金挑战用户协议");
                mAgreementTv.setText(R.string.m7_agreement);
            }

        } else if (agreementType == 2) {
            mAgreementTitleTv.setText("轻蜜-体重管理师用户协议");
            mAgreementTv.setText(R.string.qm_agreement);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_agreement;
    }
}
