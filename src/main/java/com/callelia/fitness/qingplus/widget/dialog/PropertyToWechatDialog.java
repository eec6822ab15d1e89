package com.callelia.fitness.qingplus.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.utils.QJShareUtils;

/**
 * Tells the user that the bonus is withdrawn in WeChat; the button opens WeChat (a toast says so
 * where WeChat is not installed), the close view closes.
 */
public class PropertyToWechatDialog extends DialogFragment {

    public static PropertyToWechatDialog create() {
        return new PropertyToWechatDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_property_to_wechat, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /** Wired by the generated binding. */
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_property_towechat_button) {
            QJShareUtils.openWechat(getActivity());
        }
        dismiss();
    }
}
