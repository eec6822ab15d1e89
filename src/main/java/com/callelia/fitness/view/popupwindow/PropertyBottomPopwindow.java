/*
 * Shows a full-screen popup with a transparent background that summarises a ChallengeAccount: a
 * total withdrawal line, a per-project breakdown and an optional link to withdrawal rules.
 * showPopWindow constructs the window, assigns the account and then shows it. Because only
 * showAtLocation calls initData(), the text is filled after the account is set. Tapping the close
 * image or the content layout dismisses with a slide-out animation. The window is hidden and its
 * bindings cleared only when that animation finishes.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.business.property.dto.ChallengeAccount;
import com.callelia.fitness.business.property.dto.ChallengeProject;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

public class PropertyBottomPopwindow extends PopupWindow implements BaseGUIInterface {
    private View mMenuView;
    @BindView(R.id.dismiss_btn)
    ImageView dismissBtn;
    @BindView(R.id.bonus_total_textview)
    TextView bonusTotalTextView;
    @BindView(R.id.withdrawals_textview)
    TextView withDrawalsTextView;
    @BindView(R.id.cash_back_question_text)
    TextView questionTextView;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    /**
     * Assigned by showPopWindow after construction; initData() does nothing while it is null.
     */
    ChallengeAccount challengeAccount;
    private Unbinder mUnBind;

    public static PropertyBottomPopwindow showPopWindow(Context context, View v, ChallengeAccount challengeAccount) {
        PropertyBottomPopwindow popwindow = new PropertyBottomPopwindow(context);
        popwindow.challengeAccount = challengeAccount;
        popwindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        return popwindow;
    }

    public PropertyBottomPopwindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_property_bottom_popwindow, null);
        setContentView(mMenuView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xff000000);
        // Alpha 0 makes the black background fully transparent, so nothing behind the popup is
        // dimmed.
        dw.setAlpha(0);
        setBackgroundDrawable(dw);
        initView();
        // initData() is not called here because challengeAccount cannot have been assigned yet.
        // showAtLocation calls it instead.
        setListener();
    }

    @Override
    public void initView() {
        mUnBind = ButterKnife.bind(this, mMenuView);
    }

    @Override
    public void setListener() {
        dismissBtn.setOnClickListener(v -> dismiss());
        contentLayout.setOnClickListener(v -> dismiss());
        questionTextView.setOnClickListener(v -> {
            // The URL is read from the current account at click time. initData() makes this view
            // visible only when that URL is non-empty.
            WebViewActivity.launchActivity(getContext(), challengeAccount.getWithdrawalRulesUrl());
        });
    }

    @Override
    public void initData() {
        if (challengeAccount == null) {
            return;
        }
        if (!StringUtils.isEmpty(challengeAccount.getWithdrawalRulesUrl())) {
            questionTextView.setVisibility(View.VISIBLE);
        } else {
            questionTextView.setVisibility(View.GONE);
        }
        // The amount is concatenated as returned, between the label prefix and the currency
        // suffix.
        withDrawalsTextView.setText("提现总额：" + challengeAccount.getWithdrawalsMoney() + "元");
        // With no items, the method returns before touching bonusTotalTextView, so that view keeps
        // its layout text.
        if (challengeAccount.getItems() == null || challengeAccount.getItems().size() == 0) {
            return;
        }
        String sumStr = "";
        for (ChallengeProject challengeProject : challengeAccount.getItems()) {
            // Only projects with isExercise 1 and a positive amount are listed. For example, items
            // A (1, positive), B (0, positive) and C (1, 0) produce one line for A, ending in a
            // newline.
            if (challengeProject.getIsExercise() == 1 && challengeProject.getWithdrawalsMoney() > 0) {
                sumStr = sumStr + challengeProject.getName() + "：" + challengeProject.getWithdrawalsMoney() + "元\n";
            }
        }
        bonusTotalTextView.setText(sumStr);
    }

    @Override
    public void dismiss() {
        // No closing guard here, so each call starts a new exit animation on contentLayout.
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
        out.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // close() is posted so that it runs after the animation callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                });
            }
        });
        contentLayout.startAnimation(out);
    }

    @Override
    public void showAsDropDown(View parent) {
        // contentLayout becomes null when close() unbinds, which stops a torn-down window from
        // showing again.
        if (contentLayout != null) {
            super.showAsDropDown(parent);
            Animation rightInAnimation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_bottom_in);
            contentLayout.startAnimation(rightInAnimation);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (contentLayout != null) {
            Animation rightInAnimation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_bottom_in);
            contentLayout.startAnimation(rightInAnimation);
            super.showAtLocation(parent, gravity, x, y);
            // initData() runs only on this path, after the window is shown, so the drop-down
            // variants keep the layout's default texts.
            initData();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (contentLayout != null) {
            super.showAsDropDown(anchor, xoff, yoff);
            Animation rightInAnimation = AnimationUtils.loadAnimation(anchor.getContext(), R.anim.push_bottom_in);
            contentLayout.startAnimation(rightInAnimation);
        }
    }

    /**
     * Hides the window first, then nulls the bound fields; any later use of those fields will
     * fail.
     */
    private void close() {
        super.dismiss();
        mUnBind.unbind();
    }

    /**
     * The content view's context, or null when no view was inflated; used to load the exit
     * animation.
     */
    public Context getContext() {
        Context context = null;
        if (mMenuView != null) {
            context = mMenuView.getContext();
        }
        return context;
    }

}
