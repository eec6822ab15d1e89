/*
 * Binds the greeting-question settings screen. The custom text field, radio group and loading
 * layout, plus the save text and clear icon, are stored on the activity. Save, clear, title_left
 * and un_set all send their clicks to the activity's onClick. Unbind clears the five stored fields
 * and throws if called a second time.
 */
package com.callelia.fitness.ui.community.messagecenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class ScriptGreetSettingActivity_ViewBinding<T extends ScriptGreetSettingActivity> implements Unbinder {
  protected T target;


  public ScriptGreetSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.question_custom_edit, "field 'editText'");
    target.editText = Utils.castView(view, R.id.question_custom_edit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.question_radio_group, "field 'radioGroup'");
    target.radioGroup = Utils.castView(view, R.id.question_radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = Utils.castView(view, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    // Save is both stored and clickable, so one lookup serves both roles, and its description
    // names the field and the method so a missing view is reported against both.
    view = Utils.findRequiredView(source, R.id.save, "field 'saveText' and method 'onClick'");
    target.saveText = Utils.castView(view, R.id.save, "field 'saveText'", TextView.class);
    // The debouncing listener drops a repeat tap that arrives before clicks are re-enabled on the
    // main thread, so a fast double tap on save calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_image, "field 'clearImage' and method 'onClick'");
    target.clearImage = Utils.castView(view, R.id.clear_image, "field 'clearImage'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left and un_set are only clickable and get no field; onClick must tell all four views
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.editText = null;
    target.radioGroup = null;
    target.loadingLayout = null;
    target.saveText = null;
    target.clearImage = null;
  }
}
