/*
 * Builds an alert-style dialog with a title, HTML content, a confirm button and a close image,
 * filled through chained setters. The constructor inflates and binds the layout, loads the
 * modal-in animation and routes all four views to onClick, which dismisses. setConfirmListener
 * later replaces the listener on title, content and confirm, leaving only the close image on the
 * dismissing handler. show makes the root visible, and onStart plays the animation on it.
 */
package com.callelia.fitness.qingplus.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SecretaryExchangeDialog extends Dialog implements View.OnClickListener{

    TextView textTitle;
    TextView textContent;
    TextView textConfirm;
    ImageView imgClose;

    private View dialogBaseView;
    private AnimationSet mModalInAnim;

    private View.OnClickListener clickListener;

    public static SecretaryExchangeDialog newInstance(Context context){
        return new SecretaryExchangeDialog(context);
    }

    public SecretaryExchangeDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        dialogBaseView = LayoutInflater.from(context).inflate(R.layout.dialog_secretary_exchange,null);

        setContentView(dialogBaseView);

        ButterKnife.bind(this, dialogBaseView);
        initAnimation();
        setListener();
    }

    private void initAnimation() {
        // The cast requires the animation resource to load as an AnimationSet; anything else
        // throws ClassCastException here.
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
    }

    private void setListener() {
        textTitle.setOnClickListener(this);
        textContent.setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    public SecretaryExchangeDialog setConfirmListener(View.OnClickListener listener){
        this.clickListener = listener;

        // From here on these three views call only the caller's listener, which must dismiss the
        // dialog itself if the dialog should close.
        textTitle.setOnClickListener(clickListener);
        textContent.setOnClickListener(clickListener);
        textConfirm.setOnClickListener(clickListener);
        return this;
    }

    public SecretaryExchangeDialog setTitleText(String text){
        textTitle.setText(text);
        return this;
    }

    public SecretaryExchangeDialog setContentText(String text){
        // The text is parsed as HTML, so markup is rendered and characters such as < must be
        // escaped to appear literally.
        textContent.setText(Html.fromHtml(text));
        return this;
    }

    public SecretaryExchangeDialog setConfirmText(String text){
        textConfirm.setText(text);
        return this;
    }

    @Override
    protected void onStart() {
        dialogBaseView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        dialogBaseView.setVisibility(View.VISIBLE);
        super.show();

    }

    @Override
    public void onClick(View view) {
        // Every view still routed here dismisses first; the confirm branch adds nothing after
        // that.
        dismiss();
        switch (view.getId()) {
            case R.id.text_confirm:

                break;
        }
    }
}
