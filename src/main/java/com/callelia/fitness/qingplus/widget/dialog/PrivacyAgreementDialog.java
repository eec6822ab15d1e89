/*
 * Shows the privacy agreement prompt as a DialogFragment with confirm and cancel buttons and two
 * links. onCreateView inflates and binds the layout, then hooks the buttons to a ClickCallBack
 * supplied by the caller. The links open the agreement or policy screen through onClick. No path
 * here dismisses the dialog, so the callback holder decides when it closes.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.RegisterAgreementActivity;
import com.callelia.fitness.business.auth.RegisterPrivacyActivity;

/**
 * 隐私协议
 */
public class PrivacyAgreementDialog extends DialogFragment {
    @BindView(R.id.dialog_privacy_cancle_button)
    Button mCancleBbtn;
    @BindView(R.id.dialog_privacy_confirm_button)
    Button mConfirmBtn;
    /**
     * May stay null, in which case button taps do nothing; set it before the user can tap.
     */
    private ClickCallBack clickCallBack;

    public static PrivacyAgreementDialog create(){
        return new PrivacyAgreementDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate so the theme applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_privacy_agreement_push, null);
        ButterKnife.bind(this,view);
        // Listeners are attached right after binding, because the button fields are null before
        // bind.
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack != null) {
                    clickCallBack.onPositiveClick();
                }
            }
        });
        mCancleBbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack != null) {
                    clickCallBack.onNegativeClick();
                }
            }
        });
        return view;
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * onPositiveClick follows the confirm button and onNegativeClick follows the cancel button.
     */
    public interface ClickCallBack {
        void onPositiveClick();
        void onNegativeClick();
    }
    /**
     * The two link texts are not fields; ButterKnife routes their clicks here by id, and each
     * opens its screen without closing the dialog.
     */
    @OnClick({R.id.dialog_privacy_agreement_text, R.id.dialog_privacy_policy_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_privacy_agreement_text:
                RegisterAgreementActivity.launchActivity(getActivity());
                break;
            case R.id.dialog_privacy_policy_text:
                ActivityUtils.startActivity(RegisterPrivacyActivity.class);
                break;
        }
    }
}
