/*
 * ButterKnife binding for DownloadTaskActivity. It assigns six view fields and attaches debouncing
 * click listeners to four views: the right title text, the back button, the select layout and the
 * delete layout. All four call the activity's single onClick, which must tell them apart by view
 * id. unbind sets the fields to null and detaches each listener, and it may run only once.
 */
package com.callelia.fitness.business.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DownloadTaskActivity_ViewBinding implements Unbinder {
  private DownloadTaskActivity target;

  private View rightTextView;
  private View titleLeftView;
  private View selectLayoutView;
  private View deleteLayoutView;

  public DownloadTaskActivity_ViewBinding(DownloadTaskActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadTaskActivity_ViewBinding(final DownloadTaskActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'mTitleText'", TextView.class);
    // title_right_text is both a field and a click source: it is found once, cast to TextView for
    // mRightText and kept as rightTextView for unbind; the cast throws if the view has another
    // type.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.title_right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.download_task_recycler, "field 'mTaskRecyclerView'", RecyclerView.class);
    target.mTaskBottomLayout = Utils.findRequiredViewAsType(source, R.id.download_task_bottom_layout, "field 'mTaskBottomLayout'", LinearLayout.class);
    target.mTaskSelectText = Utils.findRequiredViewAsType(source, R.id.download_task_select_text, "field 'mTaskSelectText'", TextView.class);
    target.mTaskDeleteText = Utils.findRequiredViewAsType(source, R.id.download_task_delete_text, "field 'mTaskDeleteText'", TextView.class);
    // These three views get listeners but no fields, so only this binding keeps references to
    // them.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_task_select_layout, "method 'onClick'");
    selectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_task_delete_layout, "method 'onClick'");
    deleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRightText = null;
    target.mTaskRecyclerView = null;
    target.mTaskBottomLayout = null;
    target.mTaskSelectText = null;
    target.mTaskDeleteText = null;

    // Each stored view loses its listener so none keeps calling the unbound activity; a second
    // unbind never reaches this point because the null-target check throws first.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
  }
}
