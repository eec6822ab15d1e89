/*
 * Shows a fixed layout as a dialog fragment whose close and acknowledge buttons both dismiss it.
 * onCreate picks the dialog theme. onCreateView inflates the layout and binds it through
 * ButterKnife, which fills dialog_qrcode_iv and routes both button clicks to onClick.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class TeacherWechatDialog extends DialogFragment {

    public static TeacherWechatDialog create() {
        return new TeacherWechatDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int theme;
        theme = R.style.My_Theme_Dialog_Alert;
        // setStyle has to run here, before the fragment builds its Dialog, or the theme is not
        // applied.
        setStyle(DialogFragment.STYLE_NORMAL, theme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_teacher_wechat,null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    /**
     * Both handled ids only dismiss, and clicks from any other view are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_property_close:
                dismiss();
                break;
            case R.id.dialog_know_button:
                dismiss();
                break;
        }
    }

    ImageView dialog_qrcode_iv;
}
