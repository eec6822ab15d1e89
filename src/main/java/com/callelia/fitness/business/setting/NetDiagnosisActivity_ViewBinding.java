/*
 * ButterKnife binder for NetDiagnosisActivity. It fills the activity's result text and start
 * button fields from a root view. It routes clicks on the start button and the title back view to
 * the activity's onClick. Both clickable views are kept so unbind can detach their listeners and
 * clear the activity's fields.
 */
package com.callelia.fitness.business.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class NetDiagnosisActivity_ViewBinding implements Unbinder {
  private NetDiagnosisActivity target;

  /**
   * Held only so unbind can remove the start button's click listener.
   */
  private View view2131298497;

  /**
   * Held only so unbind can remove the back view's click listener.
   */
  private View view2131298498;

  public NetDiagnosisActivity_ViewBinding(NetDiagnosisActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NetDiagnosisActivity_ViewBinding(final NetDiagnosisActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing from source, so a layout without these
    // ids fails at bind time.
    target.net_diagnosis_result_text = Utils.findRequiredViewAsType(source, R.id.net_diagnosis_result_text, "field 'net_diagnosis_result_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.net_diagnosis_start_button, "field 'net_diagnosis_start_button' and method 'onClick'");
    target.net_diagnosis_start_button = Utils.castView(view, R.id.net_diagnosis_start_button, "field 'net_diagnosis_start_button'", Button.class);
    view2131298497 = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_diagnosis_title_back, "method 'onClick'");
    view2131298498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetDiagnosisActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.net_diagnosis_result_text = null;
    target.net_diagnosis_start_button = null;

    view2131298497.setOnClickListener(null);
    view2131298497 = null;
    view2131298498.setOnClickListener(null);
    view2131298498 = null;
  }
}
