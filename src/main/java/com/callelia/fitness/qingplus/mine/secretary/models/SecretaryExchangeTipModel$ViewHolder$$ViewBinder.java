package com.callelia.fitness.qingplus.mine.secretary.models;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SecretaryExchangeTipModel$ViewHolder$$ViewBinder<T extends SecretaryExchangeTipModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, so both views must exist in the
    // inflated layout.
    view = (View) finder.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
    target.textProgress = (TextView) finder.castView(view, R.id.text_progress, "field 'textProgress'");
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
  }

  /**
   * Drops the view references so a detached holder does not keep them alive.
   */
  @Override
  public void unbind(T target) {
    target.textProgress = null;
    target.textTitle = null;
  }
}
