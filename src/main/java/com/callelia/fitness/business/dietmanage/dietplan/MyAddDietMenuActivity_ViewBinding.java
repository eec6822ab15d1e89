/*
 * Butterknife binding for MyAddDietMenuActivity. It finds the recycler view, empty layout, bottom
 * layout, select-all layout and checkbox in the root view. Clicks on the select-all layout, the
 * delete button and the add button are routed to the activity's onClick. The three clicked views
 * are kept in fields so that unbind can detach their listeners after clearing the activity's view
 * fields.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyAddDietMenuActivity_ViewBinding implements Unbinder {
  private MyAddDietMenuActivity target;

  /**
   * Holds the select-all layout bound in the constructor so unbind can remove its click listener.
   */
  private View view2131296442;

  /**
   * Holds the delete button view so unbind can remove its click listener.
   */
  private View view2131297084;

  /**
   * Holds the add button view so unbind can remove its click listener.
   */
  private View view2131296423;

  public MyAddDietMenuActivity_ViewBinding(MyAddDietMenuActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyAddDietMenuActivity_ViewBinding(final MyAddDietMenuActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    // One lookup serves both the field, after a checked cast, and the click binding.
    view = Utils.findRequiredView(source, R.id.all_choose_layout, "field 'mAllChooseLayout' and method 'onClick'");
    target.mAllChooseLayout = Utils.castView(view, R.id.all_choose_layout, "field 'mAllChooseLayout'", LinearLayout.class);
    view2131296442 = view;
    // Butterknife's debouncing listener drops a click that follows another too quickly, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The checkbox gets no listener; select-all toggles through the layout click instead.
    target.allChooseCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_all_choose, "field 'allChooseCheckBox'", CheckBox.class);
    // The delete button is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.delete_button, "method 'onClick'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddDietMenuActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mBottomLayout = null;
    target.mAllChooseLayout = null;
    target.allChooseCheckBox = null;

    // Detaching the listeners releases the references to the activity that these anonymous
    // listeners hold.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
