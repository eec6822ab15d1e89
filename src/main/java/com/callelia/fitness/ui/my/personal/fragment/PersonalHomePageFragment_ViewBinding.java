/*
 * Binds a personal home page fragment's title bar, login prompt and overlay views on top of what
 * BaseListFragment_ViewBinding binds. The superclass constructor runs first, then this class sets
 * nine fields and routes clicks on the titleLeft, titleRight and hostSet views to the fragment's
 * onClick. unbind reverses this, clearing fields and listeners before delegating to the
 * superclass.
 */
package com.callelia.fitness.ui.my.personal.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment_ViewBinding;

public class PersonalHomePageFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private PersonalHomePageFragment target;

  /**
   * The three views that get listeners are kept in their own fields so unbind can remove those
   * listeners without reading the fragment's fields.
   */
  private View view_title_left;

  private View view_title_right;

  private View view_host_set;

  public PersonalHomePageFragment_ViewBinding(final PersonalHomePageFragment target, View source) {
    // The base binder binds its views before these; a missing id in either throws and leaves the
    // fragment partly bound.
    super(target, source);

    this.target = target;

    View view;
    target.layerViewstub = Utils.findRequiredViewAsType(source, R.id.layer_viewstub, "field 'layerViewstub'", ViewStub.class);
    target.fixLayout = Utils.findRequiredViewAsType(source, R.id.fix_layout, "field 'fixLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view_title_left = view;
    // All three listeners call the same onClick, so the fragment must tell the source apart from
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view_title_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.host_set, "field 'hostSet' and method 'onClick'");
    target.hostSet = Utils.castView(view, R.id.host_set, "field 'hostSet'", TextView.class);
    view_host_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login and register buttons are bound as fields only; no listener is attached to them
    // here.
    target.unLoginLayout = Utils.findRequiredViewAsType(source, R.id.unlogin_layout, "field 'unLoginLayout'", RelativeLayout.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.registButton = Utils.findRequiredViewAsType(source, R.id.regist_button, "field 'registButton'", Button.class);
  }

  @Override
  public void unbind() {
    PersonalHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layerViewstub = null;
    target.fixLayout = null;
    target.titleLeft = null;
    target.titleText = null;
    target.titleRight = null;
    target.hostSet = null;
    target.unLoginLayout = null;
    target.loginButton = null;
    target.registButton = null;

    view_title_left.setOnClickListener(null);
    view_title_left = null;
    view_title_right.setOnClickListener(null);
    view_title_right = null;
    view_host_set.setOnClickListener(null);
    view_host_set = null;

    // The base unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
