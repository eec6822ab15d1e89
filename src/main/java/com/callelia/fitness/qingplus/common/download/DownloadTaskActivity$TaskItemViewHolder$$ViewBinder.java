package com.callelia.fitness.qingplus.common.download;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the row views of one download item. Row clicks are not wired here; the adapter sets them
 * in onCreateViewHolder and onBindViewHolder.
 */
public class DownloadTaskActivity$TaskItemViewHolder$$ViewBinder<T extends DownloadTaskActivity.TaskItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required. A row layout without one of these ids fails when the holder is
    // created, with the field name in the message.
    view = finder.findRequiredView(source, R.id.download_task_item_rootlayout, "field 'mTaskRootLayout'");
    target.mTaskRootLayout = finder.castView(view, R.id.download_task_item_rootlayout, "field 'mTaskRootLayout'");
    view = finder.findRequiredView(source, R.id.download_task_item_checkbox, "field 'mTaskCheckbox'");
    target.mTaskCheckbox = finder.castView(view, R.id.download_task_item_checkbox, "field 'mTaskCheckbox'");
    view = finder.findRequiredView(source, R.id.download_task_item_image, "field 'mTaskImage'");
    target.mTaskImage = finder.castView(view, R.id.download_task_item_image, "field 'mTaskImage'");
    view = finder.findRequiredView(source, R.id.download_task_item_name_text, "field 'mTaskNameText'");
    target.mTaskNameText = finder.castView(view, R.id.download_task_item_name_text, "field 'mTaskNameText'");
    view = finder.findRequiredView(source, R.id.download_task_item_action_button, "field 'mTaskActionButton'");
    target.mTaskActionButton = finder.castView(view, R.id.download_task_item_action_button, "field 'mTaskActionButton'");
    view = finder.findRequiredView(source, R.id.download_task_item_status_text, "field 'mTaskStatusText'");
    target.mTaskStatusText = finder.castView(view, R.id.download_task_item_status_text, "field 'mTaskStatusText'");
    view = finder.findRequiredView(source, R.id.download_task_item_space_text, "field 'mTaskSpaceText'");
    target.mTaskSpaceText = finder.castView(view, R.id.download_task_item_space_text, "field 'mTaskSpaceText'");
    view = finder.findRequiredView(source, R.id.download_task_item_progress, "field 'mTaskProgressBar'");
    target.mTaskProgressBar = finder.castView(view, R.id.download_task_item_progress, "field 'mTaskProgressBar'");
  }

  /**
   * Clears every row view field, so the holder no longer references its row views after unbinding.
   */
  @Override public void unbind(T target) {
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
