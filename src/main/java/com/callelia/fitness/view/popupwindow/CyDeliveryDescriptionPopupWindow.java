/*
 * Shows a full-screen, focusable popup that lists description strings under a title, over a dimmed
 * black background. The constructor inflates the layout, binds its views with ButterKnife, wires
 * the click targets and then builds one row per list entry inside the content layout. Each show
 * method shows the window and then plays a slide-in animation on the whole content view. dismiss()
 * plays a slide-out instead of hiding at once, and only when that animation ends does close() hide
 * the window and clear the bindings.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseGUIInterface;

import java.util.List;

public class CyDeliveryDescriptionPopupWindow extends PopupWindow implements BaseGUIInterface, View.OnClickListener {

    @BindView(R.id.remark_detail_title)
    TextView titleText;
    @BindView(R.id.back_img)
    ImageView backImage;
    @BindView(R.id.top_layout)
    View topView;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    Context context;
    private View convertView;
    /**
     * Must be non-null before construction ends, because initData() calls size() on it from the
     * constructor.
     */
    List<String> receivingDesc;
    String title;
    private Unbinder mUnBind;

    /**
     * The order matters: initView() must bind the fields before setListener() and initData() touch
     * them, or those calls would hit null views.
     */
    public CyDeliveryDescriptionPopupWindow(Context context, List<String> receivingDesc, String title) {
        super(context);
        this.context = context;
        this.receivingDesc = receivingDesc;
        this.title = title;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.view_cy_delivery_description_popup, null);

        setContentView(convertView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        // semi-transparent black background
        ColorDrawable dw = new ColorDrawable(0xff000000);
        // Alpha 150 of 255 gives the black background about 59% opacity.
        dw.setAlpha(150);
        setBackgroundDrawable(dw);
        initView();
        setListener();
        initData();
    }

    @Override
    public void initView() {
        mUnBind = ButterKnife.bind(this, convertView);
    }

    @Override
    public void setListener() {
        backImage.setOnClickListener(this);
        topView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back image and the top area both close the popup the same way, through the animated
        // dismiss().
        switch (v.getId()) {
            case R.id.back_img:
            case R.id.top_layout:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Clearing first keeps rows from piling up if initData() runs again.
        contentLayout.removeAllViews();
        // Concatenating with an empty string turns a null title into the text "null" rather than
        // failing.
        titleText.setText(title + "");
        for (int i = 0; i < receivingDesc.size(); i++) {
            // entries of the form "title##remark" fill both text views
            if (receivingDesc.get(i).contains("##")) {
                // The -1 limit keeps trailing empty parts. For example, "Fee##Free" gives title
                // "Fee" and remark "Free", and "Fee##" gives remark "". Since the entry contains
                // "##", index 1 always exists; for "a##b##c", the part "c" is dropped.
                String[] xx = receivingDesc.get(i).split("##", -1);
                View view = LayoutInflater.from(context).inflate(R.layout.qmll_view_receiving_desc_item, null, false);
                TextView titleText = (TextView) view.findViewById(R.id.title_textview);
                TextView remarkTextView = (TextView) view.findViewById(R.id.remark_textview);
                titleText.setText(xx[0] + "");
                remarkTextView.setText(xx[1] + "");
                contentLayout.addView(view);
            } else {
                // An entry without the separator gets an empty title, and the whole string becomes
                // the remark.
                View view = LayoutInflater.from(context).inflate(R.layout.qmll_view_receiving_desc_item, null, false);
                TextView titleText = (TextView) view.findViewById(R.id.title_textview);
                TextView remarkTextView = (TextView) view.findViewById(R.id.remark_textview);
                titleText.setText("");
                remarkTextView.setText(receivingDesc.get(i) + "");
                contentLayout.addView(view);
            }
        }
    }

    @Override
    public void dismiss() {
        // The window stays visible while push_bottom_out plays on the content view; close() does
        // the real hiding afterwards.
        Animation out = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        out.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers close() to a later pass of the current thread's looper, after the
                // animation callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                });
            }
        });
        convertView.startAnimation(out);
    }

    @Override
    public void showAsDropDown(View parent) {
        // convertView is assigned in the constructor and never cleared in this class, so this
        // check passes for any constructed instance.
        if (convertView != null) {
            super.showAsDropDown(parent);
            Animation rightInAnimation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_bottom_in);
            convertView.startAnimation(rightInAnimation);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (convertView != null) {
            super.showAtLocation(parent, gravity, x, y);
            Animation rightInAnimation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_bottom_in);
            convertView.startAnimation(rightInAnimation);
            // The listener is attached after the animation has started and all its callbacks are
            // empty.
            rightInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (convertView != null) {
            super.showAsDropDown(anchor, xoff, yoff);
            Animation rightInAnimation = AnimationUtils.loadAnimation(anchor.getContext(), R.anim.push_bottom_in);
            convertView.startAnimation(rightInAnimation);
        }
    }

    /**
     * super.dismiss() removes the window, then unbind() nulls all four bound fields, so initData()
     * or setListener() must not run after this.
     */
    private void close() {
        super.dismiss();
        mUnBind.unbind();
    }
}
