package com.callelia.fitness.ui.community.messagecenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the five view fields and routes the clicks on save, clear_image, title_left and un_set to
 * target.onClick. findRequiredView fails if an id is missing from the layout, so layout and
 * annotation ids must stay in step.
 */
public class ScriptGreetSettingActivity$$ViewBinder<T extends ScriptGreetSettingActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_custom_edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.question_custom_edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.question_radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.question_radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.save, "field 'saveText' and method 'onClick'");
    target.saveText = finder.castView(view, R.id.save, "field 'saveText'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on save sends only one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_image, "field 'clearImage' and method 'onClick'");
    target.clearImage = finder.castView(view, R.id.clear_image, "field 'clearImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left and un_set get only a click handler, with no field.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.un_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.editText = null;
    target.radioGroup = null;
    target.loadingLayout = null;
    target.saveText = null;
    target.clearImage = null;
  }
}
