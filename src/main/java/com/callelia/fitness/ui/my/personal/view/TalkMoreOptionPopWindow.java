/*
 * Bottom-anchored popup menu of actions against another user, whose id is given at construction.
 * The constructor inflates the layout, binds its views with ButterKnife, and makes the window full
 * width, content height and focusable; showAtLocation plays a slide-in animation before showing. A
 * click does one of three things: it closes the popup, hands the delete-record choice to the
 * registered listener, or swaps the first menu for a second menu of four report reasons. Each
 * reason item sends a report through the community service. Closing animates out first and only
 * then removes the window in close().
 */
package com.callelia.fitness.ui.my.personal.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.ToastUtil;

import org.lasque.tusdk.core.listener.AnimationListenerAdapter;

public class TalkMoreOptionPopWindow extends PopupWindow {

    @BindView(R.id.first_menu)
    LinearLayout firstMenu;
    @BindView(R.id.second_menu)
    LinearLayout secondMenu;

    View convertView;

    Context context;
    OnPopWindowItemClickListener onPopWindowItemClickListener;
    String othersUserId;

    /**
     * Shared by every report request; it only adds a toast with the server's error message on
     * failure.
     */
    private ValidationHttpResponseHandler mValidationHttpResponseHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            ToastUtil.show(errorMessage);
        }
    };

    public TalkMoreOptionPopWindow(Context context, String othersUserId) {

        super(context);

        this.context = context;

        this.othersUserId = othersUserId;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's own layout attributes are ignored, so the popup size comes
        // from the setWidth and setHeight calls below.
        convertView = inflater.inflate(R.layout.layout_talk_more_option_window, null);

        setContentView(convertView);
        // Must follow inflation so the BindView fields and the OnClick handler resolve against
        // this view tree; close() releases the binding.
        ButterKnife.bind(this, convertView);

        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明黑色
        ColorDrawable dw = new ColorDrawable(0xff000000);
        // Alpha 150 out of 255 leaves the black background about 59% opaque.
        dw.setAlpha(150);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Together with focusable, lets a touch outside the content close the popup.
        this.setOutsideTouchable(true);

    }

    /**
     * Optional; without a listener, delete record just closes the popup and shows a retry toast.
     */
    public void setOnPopWindowItemClickListener(OnPopWindowItemClickListener onPopWindowItemClickListener) {
        this.onPopWindowItemClickListener = onPopWindowItemClickListener;
    }

    @OnClick({R.id.chat_room_more_dismiss_layout, R.id.chat_room_more_cancel, R.id.chat_room_more_delete_record, R.id.chat_room_more_report, R.id.record_item_1, R.id.record_item_2, R.id.record_item_3, R.id.record_item_4})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.chat_room_more_cancel:
            case R.id.chat_room_more_dismiss_layout:
                dismiss();
                break;
            case R.id.chat_room_more_delete_record:
                // The popup is left open here; closing it after the delete choice is up to the
                // listener.
                if (onPopWindowItemClickListener != null) {
                    onPopWindowItemClickListener.OnItemClick(view);
                } else {
                    dismiss();
                    ToastUtil.show("请重试");
                }
                break;
            case R.id.chat_room_more_report:
                // The popup stays open and shows the reason menu so the user can pick one of the
                // four record items.
                firstMenu.setVisibility(View.GONE);
                secondMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.record_item_1:
            case R.id.record_item_2:
            case R.id.record_item_3:
            case R.id.record_item_4:
                dismiss();
                // The slide-out starts before the request is sent with othersUserId, the fixed
                // values "2" and "", and the reason letter. The toast below is shown at once,
                // before any server answer.
                ApplicationEx.getInstance().getServiceHelper().getCommunityService().saveReport(mValidationHttpResponseHandler, othersUserId, "2", "", getReportReasonType(view.getId()));
                ToastUtil.show(context, "您的举报已提交处理~");
                break;

        }

    }

    private String getReportReasonType(int clickViewId) {

        // Example: record_item_3 maps to "C"; any id other than the four record items falls back
        // to "A".
        String reasonTypeStr = "A";

        switch (clickViewId) {

            case R.id.record_item_1:
                reasonTypeStr = "A";
                break;
            case R.id.record_item_2:
                reasonTypeStr = "B";
                break;
            case R.id.record_item_3:
                reasonTypeStr = "C";
                break;
            case R.id.record_item_4:
                reasonTypeStr = "D";
                break;
        }

        return reasonTypeStr;

    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        try {
            // With no content view nothing is shown; a missing animation resource is caught below
            // and shown as a toast instead of propagating.
            if (convertView != null) {
                convertView.startAnimation(AnimationUtils
                        .loadAnimation(parent.getContext(),
                                R.anim.push_bottom_in));
                super.showAtLocation(parent, gravity, x, y);
            }
        } catch (Resources.NotFoundException e) {
            ToastUtil.show(context, e.toString());
        }
    }

    /**
     * close pop window
     */
    @Override
    public void dismiss() {

        // Every dismiss() call plays push_bottom_out on the content first; the window itself stays
        // until the animation ends.
        Animation dismissAnimation = AnimationUtils.loadAnimation(context,
                R.anim.push_bottom_out);
        dismissAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting to a Handler on the current looper runs close() after this animation
                // callback has returned, not from inside it.
                new Handler().post(() -> close());
            }
        });
        convertView.startAnimation(dismissAnimation);
    }

    final void close() {
        // Calls PopupWindow's own dismiss, bypassing the animated override, then releases the
        // ButterKnife bindings, after which the bound menu fields must not be used.
        super.dismiss();
        ButterKnife.unbind(this);
    }


    /**
     * Receives the clicked delete-record view.
     */
    public interface OnPopWindowItemClickListener {
        void OnItemClick(View view);
    }

}
