/*
 * Connects ChangePlanDialog's view fields to views in its inflated layout. It also routes clicks
 * on the close, left and right buttons to target.onViewClicked. The constructor looks up each id
 * in source, failing if a required view is missing or of the wrong type, and assigns it to the
 * target. The three clickable views are also kept in this object's own fields so unbind can remove
 * their listeners. unbind clears every target field and may run only once per binding.
 */
package com.callelia.fitness.business.plan.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChangePlanDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null and uses that to reject a second
   * call.
   */
  private ChangePlanDialog target;

  /**
   * Kept only so unbind can remove the listener that was set on this view.
   */
  private View baseDialog2CloseBtnView;
  private View baseDialog2LeftButtonView;
  private View baseDialog2RightButtonView;

  public ChangePlanDialog_ViewBinding(final ChangePlanDialog target, View source) {
    this.target = target;

    View view;
    // The text names both the field and the method, and appears in the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.base_dialog2_close_btn, "field 'baseDialog2CloseBtn' and method 'onViewClicked'");
    target.baseDialog2CloseBtn = Utils.castView(view, R.id.base_dialog2_close_btn, "field 'baseDialog2CloseBtn'", ImageView.class);
    baseDialog2CloseBtnView = view;
    // DebouncingOnClickListener ignores clicks that come before the main thread re-enables
    // clicking after a handled click. This keeps a fast double tap on the right button from
    // launching the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can choose its action by that view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up the view and casts
    // it in one step.
    target.qjbaseDialogTitleText = Utils.findRequiredViewAsType(source, R.id.qjbase_dialog_title_text, "field 'qjbaseDialogTitleText'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.qjbaseDialogCheckbox = Utils.findRequiredViewAsType(source, R.id.qjbase_dialog_checkbox, "field 'qjbaseDialogCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.base_dialog2_left_button, "field 'baseDialog2LeftButton' and method 'onViewClicked'");
    target.baseDialog2LeftButton = Utils.castView(view, R.id.base_dialog2_left_button, "field 'baseDialog2LeftButton'", Button.class);
    baseDialog2LeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_dialog2_right_button, "field 'baseDialog2RightButton' and method 'onViewClicked'");
    target.baseDialog2RightButton = Utils.castView(view, R.id.base_dialog2_right_button, "field 'baseDialog2RightButton'", Button.class);
    baseDialog2RightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qjbaseDialogButtonLayout = Utils.findRequiredViewAsType(source, R.id.qjbase_dialog_button_layout, "field 'qjbaseDialogButtonLayout'", LinearLayout.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'ivTopIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangePlanDialog target = this.target;
    // A repeated unbind fails here before it can touch any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseDialog2CloseBtn = null;
    target.qjbaseDialogTitleText = null;
    target.dialogContent = null;
    target.qjbaseDialogCheckbox = null;
    target.baseDialog2LeftButton = null;
    target.baseDialog2RightButton = null;
    target.qjbaseDialogButtonLayout = null;
    target.ivTopIcon = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // dialog reachable after unbinding.
    baseDialog2CloseBtnView.setOnClickListener(null);
    baseDialog2CloseBtnView = null;
    baseDialog2LeftButtonView.setOnClickListener(null);
    baseDialog2LeftButtonView = null;
    baseDialog2RightButtonView.setOnClickListener(null);
    baseDialog2RightButtonView = null;
  }
}
