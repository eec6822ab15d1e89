package com.callelia.fitness.qingplus.thin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * ButterKnife binder for HandBookActivity. findRequiredView throws if an id is missing from the
 * inflated layout, so every field listed here must exist in activity_thin_handbook.
 */
public class HandBookActivity$$ViewBinder<T extends HandBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wallper_layout, "field 'wallperLayout'");
    target.wallperLayout = finder.castView(view, R.id.wallper_layout, "field 'wallperLayout'");
    view = finder.findRequiredView(source, R.id.photo_view_image_layout, "field 'handBookImageViewLayout'");
    target.handBookImageViewLayout = finder.castView(view, R.id.photo_view_image_layout, "field 'handBookImageViewLayout'");
    view = finder.findRequiredView(source, R.id.photo_view, "field 'handBookImageView'");
    target.handBookImageView = finder.castView(view, R.id.photo_view, "field 'handBookImageView'");
    view = finder.findRequiredView(source, R.id.totalsporttime_textview, "field 'totalSportTimeTextview'");
    target.totalSportTimeTextview = finder.castView(view, R.id.totalsporttime_textview, "field 'totalSportTimeTextview'");
    view = finder.findRequiredView(source, R.id.totalsportcount_textview, "field 'totalSportCountTextview'");
    target.totalSportCountTextview = finder.castView(view, R.id.totalsportcount_textview, "field 'totalSportCountTextview'");
    view = finder.findRequiredView(source, R.id.totalcalorie_textview, "field 'totalCalorieTextview'");
    target.totalCalorieTextview = finder.castView(view, R.id.totalcalorie_textview, "field 'totalCalorieTextview'");
    view = finder.findRequiredView(source, R.id.download_imageview, "field 'downloadBtn'");
    target.downloadBtn = finder.castView(view, R.id.download_imageview, "field 'downloadBtn'");
    view = finder.findRequiredView(source, R.id.share_imageview, "field 'shareBtn'");
    target.shareBtn = finder.castView(view, R.id.share_imageview, "field 'shareBtn'");
    view = finder.findRequiredView(source, R.id.code_layout, "field 'codeLayout'");
    target.codeLayout = finder.castView(view, R.id.code_layout, "field 'codeLayout'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    // finish_btn is wired through DebouncingOnClickListener, which drops repeated taps that arrive
    // before the previous click's reset has run.
    view = finder.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled here; the finish_btn listener stays attached. The activity's
   * network callback checks handBookImageView for null for this reason.
   */
  @Override
  public void unbind(T target) {
    target.wallperLayout = null;
    target.handBookImageViewLayout = null;
    target.handBookImageView = null;
    target.totalSportTimeTextview = null;
    target.totalSportCountTextview = null;
    target.totalCalorieTextview = null;
    target.downloadBtn = null;
    target.shareBtn = null;
    target.codeLayout = null;
    target.bottomLayout = null;
  }
}
