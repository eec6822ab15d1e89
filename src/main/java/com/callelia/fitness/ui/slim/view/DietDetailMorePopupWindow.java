/*
 * A full-width bottom popup with a dimmed backdrop that offers three diet-detail actions and a
 * cancel button. The constructor inflates the layout, binds views with ButterKnife and sizes the
 * top tap area to fill the screen above the content. showAtLocation slides the content in. dismiss
 * slides it out and only afterwards closes the window and unbinds; the next show binds again. Each
 * action passes its view id to the DetailMoreItemClickListener.
 */
package com.callelia.fitness.ui.slim.view;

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
import butterknife.Unbinder;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.ToastUtil;

import org.lasque.tusdk.core.listener.AnimationListenerAdapter;

public class DietDetailMorePopupWindow extends PopupWindow {
    /**
     * Null means the views are unbound; close sets it to null and showAtLocation binds again.
     */
    private Unbinder unbinder;

    private View convertView;

    Context context;
    @BindView(R.id.sport_detail_more_top_layout)
    View clickDismissLayout;
    @BindView(R.id.sport_detail_more_content_layout)
    LinearLayout contentLayout;

    public DietDetailMorePopupWindow(Context context) {

        super(context);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        convertView = inflater.inflate(R.layout.diet_detail_popup_window_layout, null);

        setContentView(convertView);

        // 设置外部可点击
        this.setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Opaque black at alpha 150 of 255, roughly 59% opacity, dims the screen behind the
        // content.
        ColorDrawable dw = new ColorDrawable(0xff000000);
        dw.setAlpha(150);
        this.setBackgroundDrawable(dw);

        unbinder = ButterKnife.bind(this, convertView);

        // Measures the content at exactly the screen width with unbounded height to get its
        // natural height before any layout pass.
        contentLayout.measure(
                View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // For example, with a 1920px screen and 600px of content, the top area gets 1320px, which
        // pushes the content to the bottom and leaves a backdrop that can be tapped to dismiss.
        clickDismissLayout.getLayoutParams().height = DisplayUtils.getScreenHeight(context) - contentLayout.getMeasuredHeight();
    }

    @OnClick({R.id.sport_detail_more_top_layout, R.id.sport_detail_more_cancle_text,
            R.id.slim_diet_detail_desc, R.id.slim_diet_detail_preview, R.id.slim_diet_detail_un_subscribe})
    public void onClick(View view){
        // The backdrop and the cancel text only close the popup; the three action ids are
        // forwarded to the listener first.
        switch (view.getId()){
            case R.id.sport_detail_more_top_layout:
            case R.id.sport_detail_more_cancle_text:
                dismiss();
                break;
            case R.id.slim_diet_detail_desc:
            case R.id.slim_diet_detail_preview:
            case R.id.slim_diet_detail_un_subscribe:
                // Needs a listener already set through setOnDetailMoreItemClickListener.
                detailMoreItemClickListener.onItemClick(view.getId());
                dismiss();
                break;
        }
    }

    private DetailMoreItemClickListener detailMoreItemClickListener;

    public void setOnDetailMoreItemClickListener(DetailMoreItemClickListener detailMoreItemClickListener) {
        this.detailMoreItemClickListener = detailMoreItemClickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        // A missing animation resource is shown as a toast, and the popup is not shown.
        try{
            if(convertView != null) {
                // Binds again after a previous close has unbound the views.
                if (unbinder == null) {
                    unbinder = ButterKnife.bind(this, convertView);
                }
                Animation showAnimation = AnimationUtils.loadAnimation(
                        parent.getContext(), R.anim.push_bottom_in);

                convertView.startAnimation(showAnimation);

                super.showAtLocation(parent, gravity, x, y);
            }
        }catch (Resources.NotFoundException e) {

            ToastUtil.show(context,e.toString());
        }
    }

    @Override
    public void dismiss() {

        Animation dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);

        // Really dismiss only once the exit animation has finished
        dismissAnimation.setAnimationListener(new AnimationListenerAdapter(){
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                (new Handler()).post(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                });
            }
        });

        convertView.startAnimation(dismissAnimation);
    }

    /**
     * Performs PopupWindow's real dismissal and then releases the bindings; the bound fields are
     * cleared until the next bind.
     */
    private void close(){
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    public interface DetailMoreItemClickListener{
        /**
         * Receives the id of the tapped action view.
         */
        void onItemClick(int viewId);
    }
}
