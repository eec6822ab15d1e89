/*
 * Binds one row of the download-task list: a root layout, a checkbox, an image, a name text, an
 * action image, status and space texts, and a ProgressBar are stored in the holder. No click or
 * check listener is set here. unbind nulls all eight fields once.
 */
package com.callelia.fitness.qingplus.common.download;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DownloadTaskActivity$TaskItemViewHolder_ViewBinding<T extends DownloadTaskActivity.TaskItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each id must exist in the row's view. The first missing id throws IllegalStateException,
   * leaving fields bound before it set and those after it null.
   */
  public DownloadTaskActivity$TaskItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.download_task_item_rootlayout, "field 'mTaskRootLayout'");
    target.mTaskRootLayout = Utils.castView(view, R.id.download_task_item_rootlayout, "field 'mTaskRootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.download_task_item_checkbox, "field 'mTaskCheckbox'");
    // The view at this id must be a CheckBox or subclass, or castView throws.
    target.mTaskCheckbox = Utils.castView(view, R.id.download_task_item_checkbox, "field 'mTaskCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.download_task_item_image, "field 'mTaskImage'");
    target.mTaskImage = Utils.castView(view, R.id.download_task_item_image, "field 'mTaskImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.download_task_item_name_text, "field 'mTaskNameText'");
    target.mTaskNameText = Utils.castView(view, R.id.download_task_item_name_text, "field 'mTaskNameText'", TextView.class);
    // mTaskActionButton is cast to ImageView. An image view or subclass is therefore required at
    // this id, and a Button there would fail the cast because Button is not an ImageView.
    view = Utils.findRequiredView(source, R.id.download_task_item_action_button, "field 'mTaskActionButton'");
    target.mTaskActionButton = Utils.castView(view, R.id.download_task_item_action_button, "field 'mTaskActionButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.download_task_item_status_text, "field 'mTaskStatusText'");
    target.mTaskStatusText = Utils.castView(view, R.id.download_task_item_status_text, "field 'mTaskStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_task_item_space_text, "field 'mTaskSpaceText'");
    target.mTaskSpaceText = Utils.castView(view, R.id.download_task_item_space_text, "field 'mTaskSpaceText'", TextView.class);
    // The view at this id must be a ProgressBar or subclass.
    view = Utils.findRequiredView(source, R.id.download_task_item_progress, "field 'mTaskProgressBar'");
    target.mTaskProgressBar = Utils.castView(view, R.id.download_task_item_progress, "field 'mTaskProgressBar'", ProgressBar.class);
  }

  /**
   * Once target is nulled, a repeat call throws, and all eight row fields read as null afterwards.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTaskRootLayout = null;
    target.mTaskCheckbox = null;
    target.mTaskImage = null;
    target.mTaskNameText = null;
    target.mTaskActionButton = null;
    target.mTaskStatusText = null;
    target.mTaskSpaceText = null;
    target.mTaskProgressBar = null;
  }
}
