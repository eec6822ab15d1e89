/*
 * Builds a themed alert dialog with a header image, content text, and confirm, cancel and close
 * buttons, configured through chained setters after newInstance. The constructor inflates and
 * binds the layout, sizes it to 90% of the screen width, loads the entry animation and registers
 * the dialog as click listener for all three buttons. onStart replays the animation on each start.
 * Every button click dismisses the dialog, and only confirm also calls the listener from
 * setConfirmListener.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.util.StringUtils;

public class UpgradeChallengeDialog extends Dialog implements View.OnClickListener {

    ImageView btnClose;

    TextView textContent;

    TextView btnCancle;

    TextView btnConfirm;

    ImageView imgHeader;

    private View dialogBaseView;

    private AnimationSet mModalInAnim;

    private View.OnClickListener confirmListener;

    public static UpgradeChallengeDialog newInstance(Context context){

        return new UpgradeChallengeDialog(context);
    }

    private UpgradeChallengeDialog(Context context) {

        super(context, R.style.Login_Dialog_Alert_Theme);

        // setContentView must precede getLayoutParams below, because the window gives the view its
        // layout params when it is added.
        dialogBaseView = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade_challenge, null);
        setContentView(dialogBaseView);

        // Binding fills the button, text and image fields, so it has to run before setListener and
        // before any setter.
        ButterKnife.bind(this, dialogBaseView);

        // Dialog takes 90% of the screen width
        ViewGroup.LayoutParams layoutParams = dialogBaseView.getLayoutParams();
        // The cast truncates: a 720 px wide screen gives 648 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);

        initAnimation();
        setListener();

    }

    private void initAnimation() {
        // The cast requires the animation resource to have a set as its root element; any other
        // root throws ClassCastException.
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
    }

    private void setListener() {

        btnConfirm.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        btnClose.setOnClickListener(this);

    }

    public UpgradeChallengeDialog setContent(String content) {

        if (StringUtils.isEmpty(content)) {

          textContent.setText(content);

        } else {

          textContent.setText(content);

        }

        return this;
    }

    public UpgradeChallengeDialog setHeaderImgRes(int headerImgRes) {
        imgHeader.setBackgroundResource(headerImgRes);
        return this;
    }

    public UpgradeChallengeDialog setConfirmMsg(String confirmMsg) {
        btnConfirm.setText(confirmMsg);
        return this;
    }

    public UpgradeChallengeDialog setCancleMsg(String cancleMsg) {
        btnCancle.setText(cancleMsg);
        return this;
    }

    /**
     * The listener is only stored. onClick calls it for the confirm button after dismissing, and
     * null disables the callback.
     */
    public UpgradeChallengeDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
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
    public void onClick(View v) {
        // Dismissal comes first for every id, so close, cancel and unknown views only close the
        // dialog.
        dismiss();

        switch (v.getId()) {

            case R.id.btn_close:

                break;

            case R.id.btn_cancle:

                break;

            case R.id.btn_confirm:
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }

                break;
        }
    }
}
