/*
 * Binds the download-task screen: a title text, a right-hand title text, the task RecyclerView,
 * and a bottom layout with select and delete texts. Four click sources (the right title text, the
 * left title view, and the select and delete layouts) all go to the activity's one onClick, which
 * has to branch on the clicked view. unbind clears the six stored fields and throws if called
 * twice.
 */
package com.callelia.fitness.qingplus.common.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class DownloadTaskActivity_ViewBinding<T extends DownloadTaskActivity> implements Unbinder {
  protected T target;

  public DownloadTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'mTitleText'");
    target.mTitleText = Utils.castView(view, R.id.title_page_name, "field 'mTitleText'", TextView.class);
    // mRightText is both a stored field and a click source, so the description names both uses
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.title_right_text, "field 'mRightText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_task_recycler, "field 'mTaskRecyclerView'");
    target.mTaskRecyclerView = Utils.castView(view, R.id.download_task_recycler, "field 'mTaskRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.download_task_bottom_layout, "field 'mTaskBottomLayout'");
    target.mTaskBottomLayout = Utils.castView(view, R.id.download_task_bottom_layout, "field 'mTaskBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.download_task_select_text, "field 'mTaskSelectText'");
    target.mTaskSelectText = Utils.castView(view, R.id.download_task_select_text, "field 'mTaskSelectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_task_delete_text, "field 'mTaskDeleteText'");
    target.mTaskDeleteText = Utils.castView(view, R.id.download_task_delete_text, "field 'mTaskDeleteText'", TextView.class);
    // title_left is click-only, as on the download-album screen, and so has no field to clear on
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The select and delete clicks are bound on the enclosing layouts, not on mTaskSelectText or
    // mTaskDeleteText, and those two text views get no listener of their own here.
    view = Utils.findRequiredView(source, R.id.download_task_select_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_task_delete_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six field references are dropped. The four click bindings above have no field, so
   * nothing of them is cleared here.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitleText = null;
    target.mRightText = null;
    target.mTaskRecyclerView = null;
    target.mTaskBottomLayout = null;
    target.mTaskSelectText = null;
    target.mTaskDeleteText = null;
  }
}
