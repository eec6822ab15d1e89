/*
 * Wires `SaveWeightActivity` to its layout by finding each required view under the decor view,
 * casting it and storing it in the activity's fields, including `ibandText` and `iTitleText`. The
 * scale entry, record button and close image each get a debounced listener that forwards to the
 * activity's onClick. `unbind` clears those fields and listeners, and a second call throws.
 */
package com.callelia.fitness.business.weightmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.scaleruler.DecimalScaleRulerView;

public class SaveWeightActivity_ViewBinding implements Unbinder {
  private SaveWeightActivity target;

  private View recordByIbandTextView;

  private View recordWeightButtonView;

  private View closeImgView;

  /**
   * The one-argument form searches the activity's whole window, so it must run after the content
   * view is set.
   */
  public SaveWeightActivity_ViewBinding(SaveWeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveWeightActivity_ViewBinding(final SaveWeightActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.record_by_iband_text, "field 'ibandText' and method 'onClick'");
    target.ibandText = Utils.castView(view, R.id.record_by_iband_text, "field 'ibandText'", TextView.class);
    recordByIbandTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectWeightText = Utils.findRequiredViewAsType(source, R.id.select_weight_text, "field 'selectWeightText'", TextView.class);
    target.mWeightRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'mWeightRulerView'", DecimalScaleRulerView.class);
    target.bandHintText = Utils.findRequiredViewAsType(source, R.id.band_hint_text, "field 'bandHintText'", TextView.class);
    target.iTitleText = Utils.findRequiredViewAsType(source, R.id.current_weight_hint_text, "field 'iTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_weight_button, "method 'onClick'");
    recordWeightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveWeightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast rather than touch released views.
    this.target = null;

    target.ibandText = null;
    target.selectWeightText = null;
    target.mWeightRulerView = null;
    target.bandHintText = null;
    target.iTitleText = null;

    // Detaching the listeners stops a late click from reaching an activity whose view fields are
    // now null.
    recordByIbandTextView.setOnClickListener(null);
    recordByIbandTextView = null;
    recordWeightButtonView.setOnClickListener(null);
    recordWeightButtonView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
