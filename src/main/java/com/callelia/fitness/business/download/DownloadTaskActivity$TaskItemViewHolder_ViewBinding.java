/*
 * Looks up the eight child views of one download-task row by resource id and stores them in the
 * holder's fields; unbind later clears those fields so the holder no longer references the row's
 * views.
 */
package com.callelia.fitness.business.download;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DownloadTaskActivity$TaskItemViewHolder_ViewBinding implements Unbinder {
  private DownloadTaskActivity.TaskItemViewHolder target;

  /**
   * Each lookup throws when the id is absent from the row or the view found has a different type,
   * and the quoted field name is used in that error message.
   */
  public DownloadTaskActivity$TaskItemViewHolder_ViewBinding(DownloadTaskActivity.TaskItemViewHolder target,
      View source) {
    this.target = target;

    target.mTaskRootLayout = Utils.findRequiredViewAsType(source, R.id.download_task_item_rootlayout, "field 'mTaskRootLayout'", LinearLayout.class);
    target.mTaskCheckbox = Utils.findRequiredViewAsType(source, R.id.download_task_item_checkbox, "field 'mTaskCheckbox'", CheckBox.class);
    target.mTaskImage = Utils.findRequiredViewAsType(source, R.id.download_task_item_image, "field 'mTaskImage'", ImageView.class);
    target.mTaskNameText = Utils.findRequiredViewAsType(source, R.id.download_task_item_name_text, "field 'mTaskNameText'", TextView.class);
    target.mTaskActionButton = Utils.findRequiredViewAsType(source, R.id.download_task_item_action_button, "field 'mTaskActionButton'", ImageView.class);
    target.mTaskStatusText = Utils.findRequiredViewAsType(source, R.id.download_task_item_status_text, "field 'mTaskStatusText'", TextView.class);
    target.mTaskSpaceText = Utils.findRequiredViewAsType(source, R.id.download_task_item_space_text, "field 'mTaskSpaceText'", TextView.class);
    target.mTaskProgressBar = Utils.findRequiredViewAsType(source, R.id.download_task_item_progress, "field 'mTaskProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DownloadTaskActivity.TaskItemViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null before clearing
    // the fields.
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
