/*
 * Builds a generic modal frame sized to 83% of the screen width, with a title, a content area for
 * caller views, an optional checkbox, and confirm, cancel and close buttons. Only the Context-only
 * constructor inflates the layout and looks up the views and animations, which every setter and
 * the onStart, show and dismiss overrides use. onStart plays the entry animation on the root view.
 * dismiss plays the exit animation, whose listener performs the real dismissal, while close
 * dismisses at once.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;

public class QJBaseDialog extends Dialog {
    private TextView mTitleText;
    private FrameLayout mContentLayout;
    private Button mConfirmBtn;
    private Button mCancleBbtn;
    private ImageView mDismissBtn;
    private CheckBox mCheckbox;

    /**
     * Root of the inflated layout; both animations run on it, and initView sets its width.
     */
    private View dialogBaseView;
    /**
     * 出现动画
     */
    private AnimationSet mModalInAnim;
    /**
     * 隐藏动画
     */
    private AnimationSet mModalOutAnim;

    public QJBaseDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        dialogBaseView = LayoutInflater.from(context).inflate(R.layout.dialog_qj_base, null);
        setContentView(dialogBaseView);
        initView();
    }

    /**
     * This constructor and the theme constructor do none of the inflation or lookups, so the view
     * fields stay unset with them.
     */
    protected QJBaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public QJBaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    private void initView(){

        // Relies on setContentView having attached the view so that it has layout parameters; a
        // 1080-pixel screen gives (int)(1080 * 0.83) = 896.
        dialogBaseView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);
        mTitleText = findViewById(R.id.qjbase_dialog_title_text);
        mContentLayout = findViewById(R.id.qjbase_dialog_content_layout);
        mDismissBtn = findViewById(R.id.qjbase_dialog_close_btn);
        mCheckbox = findViewById(R.id.qjbase_dialog_checkbox);
        mConfirmBtn = findViewById(R.id.qjbase_dialog_confirm_btn);
        mCancleBbtn = findViewById(R.id.qjbase_dialog_cancle_btn);
        initAnimation();
    }
    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        // The end of the exit animation is what closes the dialog. The call is posted so it runs
        // after the animation callback returns. It goes to super.dismiss, because this class's
        // dismiss would start the animation again.
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                return;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialogBaseView.post(() -> QJBaseDialog.super.dismiss());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                return;
            }
        });
    }

    /**
     * A null or empty title leaves the title as it was instead of hiding it; hideTitle controls
     * hiding.
     */
    public void setTitleMsg(String title){
        if (!TextUtils.isEmpty(title)) {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(title);
        }
    }

    public void hideTitle(boolean hide) {
        mTitleText.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Appends to the frame, so repeated calls stack views; adding a view that already has a parent
     * throws.
     */
    public void setContentLayout(View contentLayout){
        mContentLayout.addView(contentLayout);
    }

    public FrameLayout getContentLayout(){
        return mContentLayout;
    }

    public void setIsShowCheck(boolean isShow){
        if (isShow) {
            mCheckbox.setVisibility(View.VISIBLE);
        } else {
            mCheckbox.setVisibility(View.GONE);
        }
    }

    public void setConfirmMsg(String textMsg) {
       if(!StringUtils.isEmpty(textMsg)){
           mConfirmBtn.setVisibility(View.VISIBLE);
           mConfirmBtn.setText(textMsg);
       }else{
           mConfirmBtn.setVisibility(View.GONE);
       }
    }

    /**
     * Hiding cancel also gives confirm the bottom-corner background. Setting a cancel text later
     * does not restore confirm's background.
     */
    public void setCancleMsg(String textMsg) {
        if(!StringUtils.isEmpty(textMsg)){
            mCancleBbtn.setVisibility(View.VISIBLE);
            mCancleBbtn.setText(textMsg);
        }else{
            mCancleBbtn.setVisibility(View.GONE);
            mConfirmBtn.setBackgroundResource(R.drawable.btn_rect_bottom_corner_bg);
        }
    }

    /**
     * One listener serves all three buttons and must tell them apart by view id. A null listener
     * is ignored and existing listeners stay, unlike with the single-button setters.
     */
    public void setListener(View.OnClickListener onClickListener){
        if (onClickListener != null) {
            mConfirmBtn.setOnClickListener(onClickListener);
            mCancleBbtn.setOnClickListener(onClickListener);
            mDismissBtn.setOnClickListener(onClickListener);
        }
    }
    public void isHideCloseBtn(boolean isHide){
        mDismissBtn.setVisibility(isHide?View.GONE:View.VISIBLE);
    }

    /**
     * textColor is a color value, not a resource id.
     */
    public void setCancleBtnBgRes(int bgId, int textColor){
        mCancleBbtn.setBackgroundResource(bgId);
        mCancleBbtn.setTextColor(textColor);
    }

    /**
     * The size is in sp, the unit TextView.setTextSize(float) uses.
     */
    public void setButtonSize(float size){
        mConfirmBtn.setTextSize(size);
        mCancleBbtn.setTextSize(size);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        mConfirmBtn.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        mCancleBbtn.setOnClickListener(listener);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        mDismissBtn.setOnClickListener(listener);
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
    public void dismiss() {
        // Only starts the exit animation; the listener set in initAnimation performs the actual
        // dismissal.
        dialogBaseView.startAnimation(mModalOutAnim);
    }

    /**
     * Dismisses immediately and skips the exit animation.
     */
    public void close() {
        super.dismiss();
    }

}
