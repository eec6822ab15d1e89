/*
 * Shows a dialog fragment that loads a QR code image from a URL given at creation and closes on
 * either of two buttons. create stores the URL in the arguments bundle. onCreateView inflates and
 * binds the layout, reads the URL back and loads it into dialog_qrcode_iv.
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

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

public class ThreeDayWechatDialog extends DialogFragment {

    /**
     * The URL goes into the arguments rather than a field, so a recreated fragment still finds it
     * under the same key that onCreateView reads.
     */
    public static ThreeDayWechatDialog create(String qrcode_url) {
        ThreeDayWechatDialog dialog = new ThreeDayWechatDialog();
        Bundle args = new Bundle();
        args.putString("qrcode_url", qrcode_url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int theme;
        theme = R.style.My_Theme_Dialog_Alert;
        setStyle(DialogFragment.STYLE_NORMAL, theme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_threeday_wechat,null);
        // Binding must come before the image load, because binding is what sets dialog_qrcode_iv.
        ButterKnife.bind(this,rootView);
        // Without arguments, qrCodeUrl stays null and that null is passed to the loader.
        if (getArguments() != null) {
            qrCodeUrl = getArguments().getString("qrcode_url");
        }
        StImageUtils.loadCommonImage(getActivity(),qrCodeUrl,0,dialog_qrcode_iv);
        return rootView;
    }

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

    private String qrCodeUrl;
}
