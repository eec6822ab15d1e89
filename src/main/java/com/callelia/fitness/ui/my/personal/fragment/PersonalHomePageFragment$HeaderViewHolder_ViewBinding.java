/*
 * Binds three views of the personal home page list header into its holder: the custom header
 * widget, an empty-state text and a fixed layout. The constructor sets them and unbind nulls them
 * once; a second unbind throws IllegalStateException.
 */
package com.callelia.fitness.ui.my.personal.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.my.personal.view.PersonalHomePageHeader;

public class PersonalHomePageFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private PersonalHomePageFragment.HeaderViewHolder target;

  public PersonalHomePageFragment$HeaderViewHolder_ViewBinding(PersonalHomePageFragment.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call, throwing if the id is
    // absent or the view is not a PersonalHomePageHeader.
    target.personalHomePageHeaderView = Utils.findRequiredViewAsType(source, R.id.personal_home_page_header_view, "field 'personalHomePageHeaderView'", PersonalHomePageHeader.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.fixLayout = Utils.findRequiredViewAsType(source, R.id.fix_layout, "field 'fixLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageFragment.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalHomePageHeaderView = null;
    target.emptyText = null;
    target.fixLayout = null;
  }
}
