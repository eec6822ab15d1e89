package com.callelia.fitness.qingplus.common.download;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class DownloadAlbumActivity$$ViewBinder<T extends DownloadAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout. The quoted text names the field
    // in that error, so ids and field names must stay in step with the layout.
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_page_name, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.download_center_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.download_center_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.download_center_total_space_text, "field 'mTotalSpaceText'");
    target.mTotalSpaceText = finder.castView(view, R.id.download_center_total_space_text, "field 'mTotalSpaceText'");
    view = finder.findRequiredView(source, R.id.download_center_free_space_text, "field 'mFreeSpaceText'");
    target.mFreeSpaceText = finder.castView(view, R.id.download_center_free_space_text, "field 'mFreeSpaceText'");
    view = finder.findRequiredView(source, R.id.download_center_space_progress, "field 'mSpaceProgress'");
    target.mSpaceProgress = finder.castView(view, R.id.download_center_space_progress, "field 'mSpaceProgress'");
    view = finder.findRequiredView(source, R.id.download_center_error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.download_center_error_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    // Debounced, so rapid repeat taps on title_left do not call onClick again before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the view fields. The click listener set on title_left stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mTotalSpaceText = null;
    target.mFreeSpaceText = null;
    target.mSpaceProgress = null;
    target.mEmptyLayout = null;
  }
}
