/*
 * Made through create, which stores the account DTO in the fragment arguments as a Parcelable, so
 * the fragment manager can recreate the dialog and onCreateView can read the account back. The
 * view is inflated without a parent and filled from the DTO: two images loaded from their URLs and
 * the account name as text. The copy button puts the name on the clipboard, shows a toast, opens
 * WeChat and then dismisses; the close view only dismisses.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.dto.CshWechatDTO;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.ClipboardUtils;
import com.callelia.fitness.util.ToastUtil;

/**
 * Shows a customer service WeChat account: its QR code, the account name and an introduction
 * picture; "copy" copies the account name and opens WeChat.
 */
public class CshCenterWechatDialog extends DialogFragment {

    private static final String KEY_WECHAT = "wechat";

    /**
     * Use this rather than the constructor: onCreateView reads the account only from the
     * arguments.
     */
    public static CshCenterWechatDialog create(CshWechatDTO wechat) {
        CshCenterWechatDialog dialog = new CshCenterWechatDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_WECHAT, wechat);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog itself is built, so the style takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_csh_center_wechat, null);
        // Its getters are called without a null check, so the argument set by create must be
        // present.
        final CshWechatDTO wechat = getArguments().getParcelable(KEY_WECHAT);
        StImageUtils.loadCommonImage(getActivity(), wechat.getQrCodeUrl(), 0,
                (ImageView) rootView.findViewById(R.id.dialog_csh_wechat_qrcode_iv));
        StImageUtils.loadCommonImage(getActivity(), wechat.getIntroducePicUrl(), 0,
                (ImageView) rootView.findViewById(R.id.dialog_csh_wechat_introduce_iv));
        ((TextView) rootView.findViewById(R.id.dialog_csh_wechat_name_tv)).setText(wechat.getWechat());
        rootView.findViewById(R.id.dialog_csh_wechat_copy_button).setOnClickListener(v -> {
            ClipboardUtils.copyText(wechat.getWechat());
            ToastUtil.show("已复制微信号");
            // WeChat is started before dismiss, while getActivity still returns the host.
            QJShareUtils.openWechat(getActivity());
            dismiss();
        });
        rootView.findViewById(R.id.dialog_csh_wechat_close).setOnClickListener(v -> dismiss());
        return rootView;
    }
}
