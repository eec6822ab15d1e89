package com.callelia.fitness.qingplus.common.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the title, list and bottom-bar views of DownloadTaskActivity, and routes the title and
 * bottom-bar clicks to its onClick method.
 */
public class DownloadTaskActivity$$ViewBinder<T extends DownloadTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_page_name, "field 'mTitleText'");
    // The right title text is both stored as a field and wired to onClick, which then runs
    // editDownloadTask.
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = finder.castView(view, R.id.title_right_text, "field 'mRightText'");
    // DebouncingOnClickListener ignores a repeated click in quick succession, so one tap does not
    // toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.download_task_recycler, "field 'mTaskRecyclerView'");
    target.mTaskRecyclerView = finder.castView(view, R.id.download_task_recycler, "field 'mTaskRecyclerView'");
    view = finder.findRequiredView(source, R.id.download_task_bottom_layout, "field 'mTaskBottomLayout'");
    target.mTaskBottomLayout = finder.castView(view, R.id.download_task_bottom_layout, "field 'mTaskBottomLayout'");
    view = finder.findRequiredView(source, R.id.download_task_select_text, "field 'mTaskSelectText'");
    target.mTaskSelectText = finder.castView(view, R.id.download_task_select_text, "field 'mTaskSelectText'");
    view = finder.findRequiredView(source, R.id.download_task_delete_text, "field 'mTaskDeleteText'");
    target.mTaskDeleteText = finder.castView(view, R.id.download_task_delete_text, "field 'mTaskDeleteText'");
    // title_left, the select layout and the delete layout are only click targets, and no fields
    // hold them.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.download_task_select_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.download_task_delete_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the view fields so the activity no longer references its views after unbinding. Click
   * listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTitleText = null;
    target.mRightText = null;
    target.mTaskRecyclerView = null;
    target.mTaskBottomLayout = null;
    target.mTaskSelectText = null;
    target.mTaskDeleteText = null;
  }
}
