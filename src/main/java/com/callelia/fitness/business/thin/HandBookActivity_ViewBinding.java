/*
 * Binds HandBookActivity to its layout: the constructor looks up each required view under a root
 * view and assigns it to the activity's fields, and it wires finish_btn to the activity's onClick
 * through a debouncing listener. unbind clears those fields and the listener, and a second call
 * throws.
 */
package com.callelia.fitness.business.thin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class HandBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks and clears it.
   */
  private HandBookActivity target;

  /**
   * Keeps the finish_btn view so unbind can remove its click listener; the activity has no field
   * for that view.
   */
  private View view2131297443;

  /**
   * The decor view root means the activity's content must already be set.
   */
  public HandBookActivity_ViewBinding(HandBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has another type, with the quoted
   * field name in the message.
   */
  public HandBookActivity_ViewBinding(final HandBookActivity target, View source) {
    this.target = target;

    View view;
    target.wallperLayout = Utils.findRequiredViewAsType(source, R.id.wallper_layout, "field 'wallperLayout'", RelativeLayout.class);
    target.handBookImageViewLayout = Utils.findRequiredViewAsType(source, R.id.photo_view_image_layout, "field 'handBookImageViewLayout'", LinearLayout.class);
    target.handBookImageView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'handBookImageView'", ImageView.class);
    target.totalSportTimeTextview = Utils.findRequiredViewAsType(source, R.id.totalsporttime_textview, "field 'totalSportTimeTextview'", TextView.class);
    target.totalSportCountTextview = Utils.findRequiredViewAsType(source, R.id.totalsportcount_textview, "field 'totalSportCountTextview'", TextView.class);
    target.totalCalorieTextview = Utils.findRequiredViewAsType(source, R.id.totalcalorie_textview, "field 'totalCalorieTextview'", TextView.class);
    target.dateTextview = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextview'", TextView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download_imageview, "field 'downloadBtn'", ImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_imageview, "field 'shareBtn'", ImageView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    view2131297443 = view;
    // Clicks are forwarded to target.onClick, which finishes the activity when the id is
    // finish_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandBookActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallperLayout = null;
    target.handBookImageViewLayout = null;
    target.handBookImageView = null;
    target.totalSportTimeTextview = null;
    target.totalSportCountTextview = null;
    target.totalCalorieTextview = null;
    target.dateTextview = null;
    target.downloadBtn = null;
    target.shareBtn = null;
    target.codeLayout = null;
    target.bottomLayout = null;
    target.infoLayout = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
  }
}
