/*
 * Binds ten view fields of HandBookActivity and attaches one click listener to finish_btn, which
 * has no field. The constructor resolves each id under source and casts the view to the field's
 * type. unbind, which may be called once, drops the activity's references to those views. A click
 * on finish_btn goes to the activity's onClick(View), which receives the button itself as its
 * argument.
 */
package com.callelia.fitness.qingplus.thin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * ButterKnife binder for HandBookActivity. findRequiredView throws if an id is missing from the
 * inflated layout, so every field listed here must exist in activity_thin_handbook.
 */
public class HandBookActivity_ViewBinding<T extends HandBookActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to refuse a second call.
   */
  protected T target;

  /**
   * target is final because the finish_btn listener below captures it.
   */
  public HandBookActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Ids and field names differ in places: photo_view fills handBookImageView and
    // download_imageview fills downloadBtn. When changing the layout, search by id rather than by
    // field name. The quoted text in an error uses the field name.
    view = Utils.findRequiredView(source, R.id.wallper_layout, "field 'wallperLayout'");
    target.wallperLayout = Utils.castView(view, R.id.wallper_layout, "field 'wallperLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.photo_view_image_layout, "field 'handBookImageViewLayout'");
    target.handBookImageViewLayout = Utils.castView(view, R.id.photo_view_image_layout, "field 'handBookImageViewLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.photo_view, "field 'handBookImageView'");
    target.handBookImageView = Utils.castView(view, R.id.photo_view, "field 'handBookImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.totalsporttime_textview, "field 'totalSportTimeTextview'");
    target.totalSportTimeTextview = Utils.castView(view, R.id.totalsporttime_textview, "field 'totalSportTimeTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.totalsportcount_textview, "field 'totalSportCountTextview'");
    target.totalSportCountTextview = Utils.castView(view, R.id.totalsportcount_textview, "field 'totalSportCountTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.totalcalorie_textview, "field 'totalCalorieTextview'");
    target.totalCalorieTextview = Utils.castView(view, R.id.totalcalorie_textview, "field 'totalCalorieTextview'", TextView.class);
    // downloadBtn and shareBtn are bound only as fields. No listener is attached to them in this
    // binder.
    view = Utils.findRequiredView(source, R.id.download_imageview, "field 'downloadBtn'");
    target.downloadBtn = Utils.castView(view, R.id.download_imageview, "field 'downloadBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_imageview, "field 'shareBtn'");
    target.shareBtn = Utils.castView(view, R.id.share_imageview, "field 'shareBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.code_layout, "field 'codeLayout'");
    target.codeLayout = Utils.castView(view, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = Utils.castView(view, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // finish_btn is wired through DebouncingOnClickListener, which drops repeated taps that arrive
    // before the previous click's reset has run.
    view = Utils.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Runs only when the debouncing listener lets the click through, and passes finish_btn
          // as p0. The captured target stays in use even after unbind clears this.target.
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled here; the finish_btn listener stays attached. The activity's
   * network callback checks handBookImageView for null for this reason.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable, so its fields can be cleared after this.target
    // becomes null. Calling unbind twice throws, because the first call leaves this.target null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
