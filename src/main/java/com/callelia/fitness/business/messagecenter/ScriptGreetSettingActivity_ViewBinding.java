/*
 * Wires the greeting settings activity to its layout and to its click handler. All lookups start
 * at the window's decor view, so the activity's content view must be set before binding. Both
 * click listeners are DebouncingOnClickListener instances, which ignore a click that arrives
 * before the previous one has been handled. unbind clears the stored views once, while the
 * listeners stay on their views.
 */
package com.callelia.fitness.business.messagecenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the four views by id into the activity's fields and routes the clicks on clear_image and un_set to
 * target.onClick.
 */
public class ScriptGreetSettingActivity_ViewBinding implements Unbinder {
  private ScriptGreetSettingActivity target;

  public ScriptGreetSettingActivity_ViewBinding(ScriptGreetSettingActivity target) {
    // Searches from the decor view, so setContentView must already have run when this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  public ScriptGreetSettingActivity_ViewBinding(final ScriptGreetSettingActivity target, View source) {
    this.target = target;
    target.editText = Utils.findRequiredViewAsType(source, R.id.question_custom_edit, "field 'editText'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.question_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click handler; the description names both uses so
    // that a missing id reports each of them.
    View view = Utils.findRequiredView(source, R.id.clear_image, "field 'clearImage' and method 'onClick'");
    target.clearImage = Utils.castView(view, R.id.clear_image, "field 'clearImage'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // un_set is only given a click handler and never stored, so unbind has nothing to clear for
    // it.
    view = Utils.findRequiredView(source, R.id.un_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScriptGreetSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the guard above.
    this.target = null;
    // Clears the four stored views; the two click listeners stay on their views and keep their
    // reference to target.
    target.editText = null;
    target.radioGroup = null;
    target.loadingLayout = null;
    target.clearImage = null;
  }
}
