/*
 * Binds the view fields of MySecretaryActivity to views found under a root view and wires the
 * health-report button to the activity's onClick; unbind reverses both. The one-argument
 * constructor uses the window's decor view as the root, and the two-argument one uses any root it
 * is given.
 */
package com.callelia.fitness.business.secretary;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MySecretaryActivity_ViewBinding implements Unbinder {
  private MySecretaryActivity target;

  /**
   * Kept so unbind can remove the click listener from the report button.
   */
  private View view2131299141;

  public MySecretaryActivity_ViewBinding(MySecretaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySecretaryActivity_ViewBinding(final MySecretaryActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.secretary_recycler, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.secretary_health_report_button, "field 'secretary_health_report_button' and method 'onClick'");
    target.secretary_health_report_button = Utils.castView(view, R.id.secretary_health_report_button, "field 'secretary_health_report_button'", Button.class);
    view2131299141 = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession before it forwards one
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secretary_update_num_text = Utils.findRequiredViewAsType(source, R.id.secretary_update_num_text, "field 'secretary_update_num_text'", TextView.class);
    target.secretary_diettian_info_layout = Utils.findRequiredViewAsType(source, R.id.secretary_diettian_info_layout, "field 'secretary_diettian_info_layout'", ScrollView.class);
    target.secretary_diettian_avatar_image = Utils.findRequiredViewAsType(source, R.id.secretary_diettian_avatar_image, "field 'secretary_diettian_avatar_image'", ImageView.class);
    target.secretary_diettian_name_text = Utils.findRequiredViewAsType(source, R.id.secretary_diettian_name_text, "field 'secretary_diettian_name_text'", TextView.class);
    target.secretary_diettian_explain_text = Utils.findRequiredViewAsType(source, R.id.secretary_diettian_explain_text, "field 'secretary_diettian_explain_text'", TextView.class);
    target.secretary_diettian_desc_text = Utils.findRequiredViewAsType(source, R.id.secretary_diettian_desc_text, "field 'secretary_diettian_desc_text'", TextView.class);
  }

  @Override
  public void unbind() {
    MySecretaryActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above catch a repeated call; the activity's
    // view fields are then set to null so it no longer holds the views.
    this.target = null;

    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.secretary_health_report_button = null;
    target.secretary_update_num_text = null;
    target.secretary_diettian_info_layout = null;
    target.secretary_diettian_avatar_image = null;
    target.secretary_diettian_name_text = null;
    target.secretary_diettian_explain_text = null;
    target.secretary_diettian_desc_text = null;

    view2131299141.setOnClickListener(null);
    view2131299141 = null;
  }
}
