/*
 * Connects PlazaSearchActivity to its layout. The constructor looks up each bound view by id and
 * stores it in the activity's fields. It also routes clicks on the sex row, city row, clear button
 * and cancel button to the activity's onClick. unbind reverses this once, clearing the fields and
 * detaching the listeners so the views no longer point at the activity.
 */
package com.callelia.fitness.business.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlazaSearchActivity_ViewBinding implements Unbinder {
  private PlazaSearchActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View sexLayoutClick;

  private View cityLayoutClick;

  private View clearKeywordClick;

  private View cancelClick;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public PlazaSearchActivity_ViewBinding(PlazaSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlazaSearchActivity_ViewBinding(final PlazaSearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is missing or has the wrong type, and the message names the
    // field.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEdit'", EditText.class);
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutClick = view;
    // The listener is debouncing, so rapid repeated taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "field 'cityLayout' and method 'onClick'");
    target.cityLayout = Utils.castView(view, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
    cityLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_keyword, "field 'btnClearKeyword' and method 'onClick'");
    target.btnClearKeyword = Utils.castView(view, R.id.btn_clear_keyword, "field 'btnClearKeyword'", ImageButton.class);
    clearKeywordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel button has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onClick'");
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlazaSearchActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.sexText = null;
    target.cityText = null;
    target.sexLayout = null;
    target.cityLayout = null;
    target.btnClearKeyword = null;

    sexLayoutClick.setOnClickListener(null);
    sexLayoutClick = null;
    cityLayoutClick.setOnClickListener(null);
    cityLayoutClick = null;
    clearKeywordClick.setOnClickListener(null);
    clearKeywordClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
  }
}
