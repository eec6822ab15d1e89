/*
 * Bottom popup of options about another user: cancel, delete a record, or report. ButterKnife
 * binds its two menu panels and sends every tapped option to onClick, which closes the window,
 * swaps the first panel for the report reasons, hands delete to the caller's listener, or files a
 * report through the community service. Showing and dismissing play slide animations, and the real
 * close runs only after the out-animation ends, when the bindings are released and the menu fields
 * become null.
 */
package com.callelia.fitness.business.personal.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.ToastUtil;

import org.lasque.tusdk.core.listener.AnimationListenerAdapter;

public class TalkMoreOptionPopWindow extends PopupWindow {

    /**
     * Kept for dismiss, which loads the out-animation from it.
     */
    Context context;
    private Unbinder mUnBind;

    /**
     * Receives only the delete-record tap; when it is null that tap dismisses and asks the user to
     * retry.
     */
    OnPopWindowItemClickListener onPopWindowItemClickListener;

    LinearLayout firstMenu;
    LinearLayout secondMenu;

    /**
     * Handles only failures, showing the server message after the base handling; the report
     * confirmation toast is shown separately when the request is sent.
     */
    private ValidationHttpResponseHandler mValidationHttpResponseHandler=new ValidationHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, String message, String responseString) {
            super.onFailure(statusCode, message, responseString);
            ToastUtil.show(message);
        }
    };

    View convertView;
    String othersUserId;

    public TalkMoreOptionPopWindow( Context context,String othersUserId) {
        super(context);

        this.context=context;
        this.othersUserId=othersUserId;
        // Inflated with a null parent, so the layout root's own size parameters are not applied;
        // the window's width and height are set below instead.
        this.convertView= LayoutInflater.from(context).inflate(R.layout.layout_talk_more_option_window, null);
        // Fills firstMenu and secondMenu and routes every option's clicks to onClick; the returned
        // Unbinder is kept for close.
        mUnBind=ButterKnife.bind(this,convertView);

        this.setContentView(convertView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        // Alpha runs from 0 to 255, so 150 gives a black backdrop about 59 percent opaque.
        dw.setAlpha(150);
        this.setBackgroundDrawable(dw);
        // Together with focusable, a touch outside the content dismisses through the overridden
        // dismiss, so the out-animation still plays.
        this.setOutsideTouchable(true);

    }

    public void setOnPopWindowItemClickListener(OnPopWindowItemClickListener onPopWindowItemClickListener) {
        this.onPopWindowItemClickListener = onPopWindowItemClickListener;
    }

    public void onClick(View v){

        switch (v.getId()){
            case R.id.chat_room_more_dismiss_layout:
            case R.id.chat_room_more_cancel:

                dismiss();
                break;

            // Report does not submit yet; it hides the first panel and shows the panel of reason
            // items.
            case R.id.chat_room_more_report:

                firstMenu.setVisibility(View.GONE);
                secondMenu.setVisibility(View.VISIBLE);

                break;

            case R.id.chat_room_more_delete_record:

                if (onPopWindowItemClickListener!=null){
                    onPopWindowItemClickListener.OnItemClick(v);
                } else {
                    dismiss();
                    ToastUtil.show("请重试");
                }

                break;

            case R.id.record_item_1:
            case R.id.record_item_2:
            case R.id.record_item_3:
            case R.id.record_item_4:


                dismiss();
                // The window starts closing before the request is sent, the reason letter depends
                // on which item was tapped, and the toast below appears without waiting for the
                // response.
                ApplicationEx.getInstance().getServiceHelper().getCommunityService().saveReport(mValidationHttpResponseHandler, othersUserId, "2", ""
                        , getReportReasonType(v.getId()));

                ToastUtils.showShort("您的举报已提交处理~");


                break;


        }

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Nothing is shown when convertView is null; a missing animation resource is caught and
        // shown as a toast instead of crashing.
        try {
            if (convertView != null) {
                Animation inAnimation = AnimationUtils.loadAnimation(parent.getContext(),
                        R.anim.push_bottom_in);
                convertView.startAnimation(inAnimation);
                super.showAtLocation(parent, gravity, x, y);
            }
        } catch (Resources.NotFoundException e) {
            ToastUtils.showShort(e.toString());
        }
    }

    @Override
    public void dismiss() {

        // Every dismissal, including outside touches, first plays the slide-out animation; the
        // window is removed only when it ends.
        Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        outAnimation.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real removal until the animation callback has returned,
                // instead of removing the view from inside it.
                new Handler().post(() -> close());
            }
        });
        this.convertView.startAnimation(outAnimation);
    }

    private void close() {
        // After the window is removed, unbind clears the menu fields and click listeners; a second
        // call would throw, because the binding refuses to unbind twice.
        super.dismiss();
        mUnBind.unbind();
    }

    public interface OnPopWindowItemClickListener{

        void OnItemClick(View v);

    }

    private String getReportReasonType(int resId) {
        // Ids other than the four items fall back to "A", the same letter as the first item.
        String reportType = "A";

        switch (resId) {
            case R.id.record_item_1:
                reportType = "A";
                break;
            case R.id.record_item_2:
                reportType = "B";
                break;
            case R.id.record_item_3:
                reportType = "C";
                break;
            case R.id.record_item_4:
                reportType = "D";
                break;
        }

        return reportType;
    }

}
