/*
 * Shows a full-screen guide that steps through panels as the user taps the root layout. The first
 * root tap shows only the teacher panel, the second shows only the sport panel, and any later tap
 * closes the dialog. The panel shown before the first tap is set by the layout. clickTimes is the
 * only state, and it decides each step.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelia.fitness.R;

/**
 * Description: 服务引导对话框
 * <li>1 显示服务的示意流程
 */
public class ServiceScreenGuideDialog extends DialogFragment {

    @BindView(R.id.guide_root_layout)
    RelativeLayout guide_root_layout;
    @BindView(R.id.guide_healthmonitor_layout)
    LinearLayout guide_healthmonitor_layout;
    @BindView(R.id.guide_teacher_layout)
    LinearLayout guide_teacher_layout;
    @BindView(R.id.guide_sport_layout)
    LinearLayout guide_sport_layout;

    /**
     * Number of root taps so far. 0 and 1 select a panel, and 2 or more close the dialog.
     */
    private int clickTimes;

    public static ServiceScreenGuideDialog create() {
        return new ServiceScreenGuideDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, so it goes in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }

    @Override
    public void onStart() {
        // The dialog window exists once super.onStart has run; sizing it here stretches it to full
        // screen. getDialog is null when the fragment is not shown as a dialog, hence the checks.
        super.onStart();

        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service_screen_guide, null);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick({R.id.guide_root_layout, R.id.guide_healthmonitor_layout, R.id.guide_teacher_layout, R.id.guide_sport_layout})
    public void onClick(View view) {
        // The three panel layouts are bound to this handler too, but only the root id has a case,
        // so a tap on a panel does nothing. Whether that tap also reaches the root depends on the
        // layout.
        switch (view.getId()) {
            case R.id.guide_root_layout:
                if (clickTimes == 0) {
                    guide_healthmonitor_layout.setVisibility(View.GONE);
                    guide_teacher_layout.setVisibility(View.VISIBLE);
                    guide_sport_layout.setVisibility(View.GONE);
                } else if (clickTimes == 1) {
                    guide_healthmonitor_layout.setVisibility(View.GONE);
                    guide_teacher_layout.setVisibility(View.GONE);
                    guide_sport_layout.setVisibility(View.VISIBLE);
                } else {
                    dismiss();
                }

                // Counted after acting: tap 1 sees 0 and shows the teacher panel, tap 2 sees 1 and
                // shows the sport panel, and tap 3 sees 2 and closes.
                clickTimes++;
                break;
        }
    }
}
