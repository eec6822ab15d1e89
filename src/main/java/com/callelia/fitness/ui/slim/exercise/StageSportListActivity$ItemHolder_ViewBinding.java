/*
 * Wires the row views of a StageSportListActivity.ItemHolder to the holder's fields when the
 * binder is built, and clears those fields again in unbind. The constructor finds each view by id
 * under the row's root view. For typed fields it casts the view with Butter Knife's Utils. unbind
 * has to come after the constructor and can run only once.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Keeps the ItemHolder it filled so that unbind can reach the same fields. Because of T, a
 * subclass of ItemHolder can reuse this binder.
 */
public class StageSportListActivity$ItemHolder_ViewBinding<T extends StageSportListActivity.ItemHolder> implements Unbinder {
  protected T target;

	/**
	 * source is the row's root view, and every id below must exist under it. Otherwise the lookup
	 * throws IllegalStateException naming the field; for example, a layout without top_line fails
	 * with "field 'topLine'".
	 */
	public StageSportListActivity$ItemHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    // topLine and bottomLine are plain View references, so no cast is done and any view type is
    // accepted.
    target.topLine = view;
    view = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = Utils.findRequiredView(source, R.id.stage_no, "field 'stageNoTextview'");
    // castView throws IllegalStateException right here if the found view is not a TextView, so no
    // ClassCastException turns up later at first use.
    target.stageNoTextview = Utils.castView(view, R.id.stage_no, "field 'stageNoTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stage_day, "field 'stageDayTextview'");
    target.stageDayTextview = Utils.castView(view, R.id.stage_day, "field 'stageDayTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stage_desc, "field 'descTextView'");
    target.descTextView = Utils.castView(view, R.id.stage_desc, "field 'descTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stage_name, "field 'stageNameText'");
    target.stageNameText = Utils.castView(view, R.id.stage_name, "field 'stageNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stage_image, "field 'stageImageview'");
    target.stageImageview = Utils.castView(view, R.id.stage_image, "field 'stageImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stage_state, "field 'stageLockImageview'");
    target.stageLockImageview = Utils.castView(view, R.id.stage_state, "field 'stageLockImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stage_doing_flag_imageview, "field 'stageFlagImageview'");
    target.stageFlagImageview = Utils.castView(view, R.id.stage_doing_flag_imageview, "field 'stageFlagImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stage_doing_flag_textview, "field 'stageFlagTextview'");
    target.stageFlagTextview = Utils.castView(view, R.id.stage_doing_flag_textview, "field 'stageFlagTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder unbinds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared before the fields, so a later call fails the check
    // above.
    this.target = null;
    target.topLine = null;
    target.bottomLine = null;
    target.stageNoTextview = null;
    target.stageDayTextview = null;
    target.descTextView = null;
    target.stageNameText = null;
    target.stageImageview = null;
    target.stageLockImageview = null;
    target.stageFlagImageview = null;
    target.stageFlagTextview = null;
  }
}
