/*
 * Binds a more-options popup to its content view: a dismiss area and a content layout go into the
 * popup's fields. Five views, the dismiss area among them, send their clicks to the popup's single
 * onClick method. unbind clears the two fields and allows only one call.
 */
package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class DietDetailMorePopupWindow_ViewBinding<T extends DietDetailMorePopupWindow> implements Unbinder {
  protected T target;

  public DietDetailMorePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The dismiss area is both stored and given a listener, so touching outside the content still
    // reaches onClick; it stays a plain View without a cast.
    view = Utils.findRequiredView(source, R.id.sport_detail_more_top_layout, "field 'clickDismissLayout' and method 'onClick'");
    target.clickDismissLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_detail_more_content_layout, "field 'contentLayout'");
    target.contentLayout = Utils.castView(view, R.id.sport_detail_more_content_layout, "field 'contentLayout'", LinearLayout.class);
    // This view and the next three get listeners only, with no fields, so onClick must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.sport_detail_more_cancle_text, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_desc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_preview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_un_subscribe, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.clickDismissLayout = null;
    target.contentLayout = null;
  }
}
