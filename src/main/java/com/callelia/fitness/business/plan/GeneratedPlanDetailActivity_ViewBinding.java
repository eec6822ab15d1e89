/*
 * Implements ButterKnife's Unbinder for GeneratedPlanDetailActivity by looking up each view of the
 * activity's layout by resource id and storing it in the matching activity field. The three
 * clickable views (start button, chat guide text and retry button) are also wired to the
 * activity's single onViewClicked handler. Binding happens entirely in the constructor, so the
 * layout must already be inflated when it runs. unbind() reverses the work by nulling every field
 * and removing the three listeners, and it may be called only once per binding.
 */
package com.callelia.fitness.business.plan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.CustomScrollView;

public class GeneratedPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, which is how a second unbind call is detected.
   */
  private GeneratedPlanDetailActivity target;

  /**
   * Kept so unbind() can remove the click listener from this view after the activity's own fields
   * have been nulled.
   */
  private View tvStartView;

  private View tvGuideToWechatView;

  private View btnRetryView;

  public GeneratedPlanDetailActivity_ViewBinding(GeneratedPlanDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window hierarchy
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public GeneratedPlanDetailActivity_ViewBinding(final GeneratedPlanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the given class, and the
    // quoted field name goes into that error message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.planBg = Utils.findRequiredViewAsType(source, R.id.plan_bg, "field 'planBg'", ImageView.class);
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.plan_title, "field 'planTitle'", TextView.class);
    target.planDesc = Utils.findRequiredViewAsType(source, R.id.plan_desc, "field 'planDesc'", TextView.class);
    target.planContainer = Utils.findRequiredViewAsType(source, R.id.plan_container, "field 'planContainer'", LinearLayout.class);
    target.dietPic = Utils.findRequiredViewAsType(source, R.id.diet_pic, "field 'dietPic'", ImageView.class);
    target.dietBrief = Utils.findRequiredViewAsType(source, R.id.diet_brief, "field 'dietBrief'", TextView.class);
    target.textPeriod = Utils.findRequiredViewAsType(source, R.id.text_period, "field 'textPeriod'", TextView.class);
    target.textDietIntake = Utils.findRequiredViewAsType(source, R.id.text_diet_intake, "field 'textDietIntake'", TextView.class);
    target.textExeriseConsume = Utils.findRequiredViewAsType(source, R.id.text_exerise_consume, "field 'textExeriseConsume'", TextView.class);
    target.textWeighLossTitle = Utils.findRequiredViewAsType(source, R.id.tv_weightLoss_title, "field 'textWeighLossTitle'", TextView.class);
    target.textAnticipateWeightLoss = Utils.findRequiredViewAsType(source, R.id.text_anticipate_weight_loss, "field 'textAnticipateWeightLoss'", TextView.class);
    target.textWeightLossUnit = Utils.findRequiredViewAsType(source, R.id.tv_weightLoss_unit, "field 'textWeightLossUnit'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    // The view is fetched once and used for both the typed field and the click listener, so both
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_start_exercise, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start_exercise, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the three listeners forwards to the same handler, which tells the buttons apart
        // through the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guideto_wechat, "field 'tv_guideto_wechat' and method 'onViewClicked'");
    target.tv_guideto_wechat = Utils.castView(view, R.id.tv_guideto_wechat, "field 'tv_guideto_wechat'", TextView.class);
    tvGuideToWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'rlLoading'", RelativeLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
    target.text3333 = Utils.findRequiredViewAsType(source, R.id.text3333, "field 'text3333'", TextView.class);
    target.planStage = Utils.findRequiredViewAsType(source, R.id.plan_stage, "field 'planStage'", TextView.class);
    // Stored as a plain View with no type check, so any view type is accepted under this id.
    target.planStageLine = Utils.findRequiredView(source, R.id.plan_stage_line, "field 'planStageLine'");
    target.qcCode = Utils.findRequiredViewAsType(source, R.id.qc_code, "field 'qcCode'", ImageView.class);
    target.kuaiLaiDownloadApp = Utils.findRequiredViewAsType(source, R.id.kuai_lai_download_app, "field 'kuaiLaiDownloadApp'", TextView.class);
    target.shareView1 = Utils.findRequiredViewAsType(source, R.id.share_view1, "field 'shareView1'", FrameLayout.class);
    target.shareView2 = Utils.findRequiredViewAsType(source, R.id.share_view2, "field 'shareView2'", LinearLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneratedPlanDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing fields, so it no longer points at the
    // activity even if a later step throws.
    this.target = null;

    target.topLayout = null;
    target.planBg = null;
    target.planTitle = null;
    target.planDesc = null;
    target.planContainer = null;
    target.dietPic = null;
    target.dietBrief = null;
    target.textPeriod = null;
    target.textDietIntake = null;
    target.textExeriseConsume = null;
    target.textWeighLossTitle = null;
    target.textAnticipateWeightLoss = null;
    target.textWeightLossUnit = null;
    target.scrollView = null;
    target.tvStart = null;
    target.tv_guideto_wechat = null;
    target.rlLoading = null;
    target.ivLoading = null;
    target.userAvatar = null;
    target.text3333 = null;
    target.planStage = null;
    target.planStageLine = null;
    target.qcCode = null;
    target.kuaiLaiDownloadApp = null;
    target.shareView1 = null;
    target.shareView2 = null;
    target.llFail = null;
    target.btnRetry = null;
    target.tvTips = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvGuideToWechatView.setOnClickListener(null);
    tvGuideToWechatView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
