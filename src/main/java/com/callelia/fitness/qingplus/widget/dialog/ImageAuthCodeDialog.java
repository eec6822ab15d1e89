/*
 * Shows an image captcha for a phone number inside a MaterialDialog and checks the typed code with
 * the server. phone and from travel in the arguments and feed both the captcha URL and the check;
 * a passed check posts from on RxBus under TAG_EVENT_GETSMSCODE and closes the dialog, while a
 * failed one shows the server message and keeps it open. Tapping the refresh text clears the input
 * and fetches a new image.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.ToastUtil;

public class ImageAuthCodeDialog extends DialogFragment {

    @BindView(R.id.image_auth_code_edittext)
    EditText mAuthCodeEditText;

    @BindView(R.id.image_auth_code_image)
    ImageView mAuthCodeImage;

    private String codeUrl;
    private String phone;
    private String from;

    /**
     * The values travel in arguments rather than fields, so they survive the fragment being
     * recreated.
     */
    public static ImageAuthCodeDialog create(boolean darkTheme, String phone, String from) {
        ImageAuthCodeDialog authCodeDialog = new ImageAuthCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("dark_theme", darkTheme);
        bundle.putString("phone", phone);
        bundle.putString("from", from);
        authCodeDialog.setArguments(bundle);
        return authCodeDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_auth_code, null);

        // cancelable(false) stops back presses and outside taps from closing it; only the cancel
        // button or a passed check does.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT)
                .titleGravity(GravityEnum.CENTER)
                .title("图形验证")
                .cancelable(false)
                .customView(convertView, false)
                .positiveColor(getResources().getColor(R.color.icon_primary))
                .positiveText(android.R.string.ok)
                .negativeColor(getResources().getColor(R.color.icon_primary))
                .negativeText(android.R.string.cancel);
        final MaterialDialog dialog = builder.build();

        // Binding against the built dialog works because customView has already placed convertView
        // inside it.
        ButterKnife.bind(this, dialog);

        phone = getArguments().getString("phone");
        from = getArguments().getString("from");
        // The same URL is reused on every refresh; a new image appears only because loadImageCode
        // skips both caches.
        codeUrl = URLs.V4_GET_APTCHA + "?phone=" + phone + "&contenttype=image";

        loadImageCode(codeUrl, mAuthCodeImage);

        // Replacing the button's listener drops MaterialDialog's own close-on-tap, so the dialog
        // stays up while the check runs and after a wrong code.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String authCode = mAuthCodeEditText.getText().toString();

                // An empty entry marks the field with an error and sends no request.
                if (TextUtils.isEmpty(authCode)) {
                    mAuthCodeEditText.setError("请输入图形验证码");
                } else {
                    ApplicationEx.getInstance().getServiceHelper().getMyService().validatorcode(getCodeHandler,
                            phone,
                            from,
                            authCode);
                }
            }
        });
        return dialog;
    }

    /**
     * Created along with the fragment; it reads the from field when a reply arrives.
     */
    private NaturalHttpResponseHandler getCodeHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onFailure(int errorCode, String message, String errorResponse) {
            super.onFailure(errorCode, message, errorResponse);
            ToastUtils.showShort(message);
        }

        @Override
        public void onComplete(Result response) {
            super.onComplete(response);
            if (response.OK()) {
                // Subscribers to this tag receive the from value that was passed to create.
                RxBus.getDefault().post(from, "TAG_EVENT_GETSMSCODE");
                dismiss();
            } else {
                ToastUtil.show(response.getMsg());
            }
        }
    };


    @OnClick(R.id.image_auth_code_text)
    public void onClick(View v) {
        if (v.getId() == R.id.image_auth_code_text) {
            mAuthCodeEditText.setText("");
            loadImageCode(codeUrl, mAuthCodeImage);
        }
    }

    /**
     * 加载图形验证码
     */
    private void loadImageCode(String codeUrl, ImageView imageView) {
        // Both disk and memory caches are skipped because the URL never changes, and a cached load
        // would show the old image again.
        Glide.with(getContext()).load(codeUrl).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)).into(imageView);
    }
}
