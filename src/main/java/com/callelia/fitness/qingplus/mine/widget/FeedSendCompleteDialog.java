/*
 * Shows a full-screen, non-cancelable panel after a send completes, with a title, five share
 * targets and a close image. The constructor inflates and binds the layout and preloads three
 * animations, and onStart animates the title and the share grid in. Clicks reach onClick, which
 * turns the view id into a SHARE_MEDIA value or null. share then forwards that value to the
 * listener, or for null runs close. close animates out and after 200 ms hands the dialog to the
 * listener's close callback, leaving the dismiss to the listener.
 */
package com.callelia.fitness.qingplus.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.util.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class FeedSendCompleteDialog extends Dialog implements View.OnClickListener {

    /**
     * Package-private so the ButterKnife binding class can assign these view fields; they become
     * null again once dismiss unbinds them.
     */
    TextView textSendSuccess;
    TextView textShareWechat;
    TextView textShareFriend;
    TextView textShareQq;
    TextView textShareQzone;
    TextView textShareWeibo;
    ImageView imgClose;
    TableLayout gridLayout;
    private View convertView;
    /**
     * Unbinder returned by ButterKnife.bind, used once in dismiss.
     */
    private Unbinder mUnBind;

    private Animation closeAnimation;
    private Animation bottomInAnimation;
    private Animation bottomOutAnimation;

    /**
     * Caller's hooks: share receives the chosen platform, and close receives this dialog once the
     * exit animation has run, with dismissing left to the callback.
     */
    public interface OnShareTypeCheckListener{
        void share(SHARE_MEDIA shareMedia);
        void close(Dialog dialog);
    }
    private OnShareTypeCheckListener onShareTypeCheckListener;

    public FeedSendCompleteDialog(Context context) {
        super(context, R.style.sport_reset_fullscreen_dialog);
        convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_feed_send_complete, null);

        // Neither back nor an outside touch closes the dialog, so the close image, through the
        // listener, is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(convertView);
        initView();
        initData();
    }

    private void initView(){
        // Binding fills the view fields first; Utils.setRxViewClicks then receives this dialog
        // together with the five share views and the close image.
        mUnBind = ButterKnife.bind(this, convertView);
        Utils.setRxViewClicks(this, textShareWechat, textShareFriend, textShareQq, textShareQzone, textShareWeibo, imgClose);
    }

    private void initData(){
        closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.feed_send_complete_dialog_btn_close);
        bottomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.feed_send_complete_dialog_in);
        bottomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.feed_send_complete_dialog_out);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initData has already loaded this animation, so the branch runs on each start; the title
        // gets its own freshly loaded modal-in animation.
        if(bottomInAnimation != null){
            Animation dialogInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
            textSendSuccess.startAnimation(dialogInAnimation);
            showAnimation(bottomInAnimation, gridLayout);
        }
    }

    /**
     * Starts the shared animation on each view after index times 50 ms, so views cascade: with
     * three views the delays are 0, 50 and 100 ms, and the single grid passed here starts at once.
     */
    private void showAnimation(Animation animation, View... views){
        for(int i = 0; i < views.length; i++){
            View view = views[i];
            int index = i;
            view.postDelayed(() -> {
                view.startAnimation(animation);
            }, index * 50);
        }
    }

    /**
     * Stops any running animation on the share texts and the close image before the listener
     * receives the dialog.
     */
    private void clearAnimation(){
        textShareWechat.clearAnimation();
        textShareFriend.clearAnimation();
        textShareQq.clearAnimation();
        textShareQzone.clearAnimation();
        textShareWeibo.clearAnimation();
        imgClose.clearAnimation();
    }

    public FeedSendCompleteDialog setOnShareTypeCheckListener(OnShareTypeCheckListener onShareTypeCheckListener) {
        this.onShareTypeCheckListener = onShareTypeCheckListener;
        return this;
    }

    /**
     * An overload of Dialog.setTitle for String arguments: the text goes into the layout's title
     * view, not the window title, and the dialog is returned for chaining.
     */
    public FeedSendCompleteDialog setTitle(String title){
        textSendSuccess.setText(title);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any id not matched below, such as the close image, leaves share null, which share treats
        // as a close request.
        SHARE_MEDIA share = null;
        switch (v.getId()){
            case R.id.text_share_wechat:
                share = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.text_share_friend:
                share = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.text_share_qq:
                share = SHARE_MEDIA.QQ;
                break;
            case R.id.text_share_qzone:
                share = SHARE_MEDIA.QZONE;
                break;
            case R.id.text_share_weibo:
                share = SHARE_MEDIA.SINA;
                break;
        }
        share(share);
    }

    /**
     * With no listener set nothing happens at all, so the close image cannot close a dialog that
     * never got a listener.
     */
    private void share(SHARE_MEDIA share){
        if(onShareTypeCheckListener != null) {
            if(share == null){
                close();
            }else{
                onShareTypeCheckListener.share(share);
            }
        }
    }

    private void close(){
        if(bottomInAnimation != null && closeAnimation != null){
            showAnimation(bottomOutAnimation, gridLayout);
            imgClose.startAnimation(closeAnimation);
            // The listener is called 200 ms after the exit animations start, and animations are
            // cleared just before it.
            imgClose.postDelayed(() -> {
                clearAnimation();
                onShareTypeCheckListener.close(FeedSendCompleteDialog.this);
            }, 200);
        }
    }

    @Override
    public void dismiss() {
        // Unbinding nulls every bound view field, so setTitle fails after dismiss, and a second
        // dismiss makes the unbinder throw IllegalStateException.
        super.dismiss();
        mUnBind.unbind();
    }
}
