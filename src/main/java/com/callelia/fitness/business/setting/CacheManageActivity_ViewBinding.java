/*
 * Connects CacheManageActivity to its layout: the constructor finds each view by id, stores it in
 * the matching activity field, and gives the three clickable rows debounced listeners that call
 * the activity's onClick. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may be called only once.
 */
package com.callelia.fitness.business.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CacheManageActivity_ViewBinding implements Unbinder {
  private CacheManageActivity target;

  private View view2131296673;

  private View view2131296676;

  private View view2131299238;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public CacheManageActivity_ViewBinding(CacheManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CacheManageActivity_ViewBinding(final CacheManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or the view has a
    // different type.
    target.videoSizeText = Utils.findRequiredViewAsType(source, R.id.cache_video_clear_size, "field 'videoSizeText'", TextView.class);
    target.imageSizeText = Utils.findRequiredViewAsType(source, R.id.cache_image_clear_size, "field 'imageSizeText'", TextView.class);
    target.imageProgressbar = Utils.findRequiredViewAsType(source, R.id.cache_image_progressbar, "field 'imageProgressbar'", ProgressBar.class);
    target.videoProgressbar = Utils.findRequiredViewAsType(source, R.id.cache_video_progressbar, "field 'videoProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cache_image_clear_linearlayout, "field 'imageLinearLayout' and method 'onClick'");
    target.imageLinearLayout = Utils.castView(view, R.id.cache_image_clear_linearlayout, "field 'imageLinearLayout'", LinearLayout.class);
    // The view is kept in this field only so unbind can remove its listener later.
    view2131296673 = view;
    // Quick repeated taps are ignored until the first one has been handled, so one tap leads to
    // one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_video_clear_linearlayout, "field 'videoLinearLayout' and method 'onClick'");
    target.videoLinearLayout = Utils.castView(view, R.id.cache_video_clear_linearlayout, "field 'videoLinearLayout'", LinearLayout.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache_offline_map_layout, "field 'settingCacheOfflineMapLayout' and method 'onClick'");
    target.settingCacheOfflineMapLayout = Utils.castView(view, R.id.setting_cache_offline_map_layout, "field 'settingCacheOfflineMapLayout'", RelativeLayout.class);
    view2131299238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CacheManageActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoSizeText = null;
    target.imageSizeText = null;
    target.imageProgressbar = null;
    target.videoProgressbar = null;
    target.imageLinearLayout = null;
    target.videoLinearLayout = null;
    target.settingCacheOfflineMapLayout = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131299238.setOnClickListener(null);
    view2131299238 = null;
  }
}
