/*
 * A slide-up popup of actions for a sport detail screen: cancel, download the video, download the
 * repeat video and, for some trainings, exit the training. The constructor inflates the layout,
 * binds its views, gives the window a dimmed black background, then runs initView, initData and
 * setListener in that order. A tap on an action item closes the popup and passes the tapped view
 * id to the listener set through setOnDetailMoreItemClickListener, while cancel or the empty top
 * area only closes it. Showing plays a slide-in animation, and dismiss plays a slide-out animation
 * before the window is really closed and its views unbound.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.ToastUtil;

public class SportDetailMorePopupWindow extends PopupWindow implements BaseGUIInterface,View.OnClickListener {
    private Unbinder unbinder;
    @BindView(R.id.sport_detail_more_cancle_text)
    TextView cancleText;
    @BindView(R.id.sport_detail_more_download_video_text)
    TextView downloadText;
    @BindView(R.id.sport_detail_more_download_repeat_text)
    TextView downloadRepeatText;
    @BindView(R.id.sport_detail_more_exit_training_text)
    TextView exitText;
    @BindView(R.id.sport_detail_more_top_layout)
    View clickDismissLayout;
    @BindView(R.id.sport_detail_more_content_layout)
    LinearLayout contentLayout;

    Context context;
    private TrainingSportInfoModel trainingSportInfo;
    private View convertView;
    private DetailMoreItemClickListener detailMoreItemClickListener;

    /**
     * initView must run first, because initData and setListener read the fields that ButterKnife
     * binds there.
     */
    public SportDetailMorePopupWindow(Context context,TrainingSportInfoModel sportSystemModel) {
        super(context);
        this.context = context;
        trainingSportInfo = sportSystemModel;
        convertView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.sport_detail_popup_window_layout, null);
        setContentView(convertView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xFF000000);
        // Alpha 150 out of 255 gives a black background about 59% opaque, so the screen behind
        // shows through dimmed.
        dw.setAlpha(150);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this,convertView);
    }

    @Override
    public void setListener() {
        cancleText.setOnClickListener(this);
        downloadText.setOnClickListener(this);
        clickDismissLayout.setOnClickListener(this);
        exitText.setOnClickListener(this);
        downloadRepeatText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The exit action is shown only for sport type "P" when the user has joined; otherwise it
        // keeps the visibility it has in the layout.
        if("P".equals(trainingSportInfo.getSportType()) && trainingSportInfo.isJoin()){
            exitText.setVisibility(View.VISIBLE);
        }
        // Measures the content at the exact screen width with unbounded height, to get its natural
        // height before any layout pass has run.
        contentLayout.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Sizes the top area to fill the screen above the content, so a tap anywhere there closes
        // the popup; for example, 1920 px screen minus 600 px of content gives 1320 px.
        clickDismissLayout.getLayoutParams().height = DisplayUtils.getScreenHeight(context) - contentLayout.getMeasuredHeight();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sport_detail_more_download_video_text:
            case R.id.sport_detail_more_download_repeat_text:
            case R.id.sport_detail_more_exit_training_text:
                // dismiss only starts the exit animation, so the listener runs while the popup is
                // still visible.
                dismiss();
                detailMoreItemClickListener.onItemClick(v.getId());
                break;
            case R.id.sport_detail_more_cancle_text:
            case R.id.sport_detail_more_top_layout:
                dismiss();
                break;

        }
    }

    public void setOnDetailMoreItemClickListener(DetailMoreItemClickListener detailMoreItemClickListener) {
        this.detailMoreItemClickListener = detailMoreItemClickListener;
    }

    public static interface DetailMoreItemClickListener{
        void onItemClick(int viewId);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        // If the animation resource is missing, the exception is shown as a toast and the window
        // is not shown, because super.showAtLocation comes after the load.
        try {
            if (convertView != null) {
                convertView.startAnimation(AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_bottom_in));
                super.showAtLocation(parent, gravity, x, y);
            }
        }catch (Resources.NotFoundException e){
            ToastUtil.show(context,e.toString());
        }

    }

    @Override
    public void dismiss() {
        Animation dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting close defers the real dismissal until after the animation's own end
                // callback has returned.
                new Handler().post(new Runnable() {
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
     * After unbind the bound view fields are cleared, so this instance is not meant to be shown
     * again.
     */
    private void close(){
        super.dismiss();
        unbinder.unbind();
    }
}
