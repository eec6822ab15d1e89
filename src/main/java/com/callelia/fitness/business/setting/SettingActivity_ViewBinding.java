/*
 * Binds SettingActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up the three bound views and each of the thirteen clickable rows. It stores
 * each row in its own field and gives the row a debouncing listener that forwards to
 * SettingActivity.onClick. unbind reverses all of this. Lookups go through the required-view
 * helpers, so a layout that lacks one of these ids fails when binding, not later inside onClick.
 */
package com.callelia.fitness.business.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks for null to detect a second call.
   */
  private SettingActivity target;

  /**
   * Each of these view fields holds one clickable row, kept so that unbind can detach that row's
   * listener and drop the reference.
   */
  private View view2131299235;

  private View view2131299246;

  private View view2131299241;

  private View view2131299245;

  private View view2131299237;

  private View view2131299247;

  private View view2131299240;

  private View view2131299248;

  private View view2131299231;

  private View view2131298499;

  private View view2131299243;

  private View view2131299239;

  private View view2131297842;

  /**
   * This form binds against the window's decor view, so it only finds the rows once the activity's
   * content view has been set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it to call target.onClick.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // view is a scratch variable, reused for each row before the row is stored in its own field.
    View view;
    // findRequiredViewAsType finds and casts the view in one step; the quoted field description
    // goes into the error message if the lookup or the cast fails.
    target.mAcountUserAvatar = Utils.findRequiredViewAsType(source, R.id.setting_account_user_avatar, "field 'mAcountUserAvatar'", ImageView.class);
    target.unreadCountText = Utils.findRequiredViewAsType(source, R.id.unread_feedback_message_count, "field 'unreadCountText'", TextView.class);
    target.textAddressCount = Utils.findRequiredViewAsType(source, R.id.text_address_count, "field 'textAddressCount'", TextView.class);
    // Click rows only need setOnClickListener, so they are fetched with findRequiredView as plain
    // Views of any type.
    view = Utils.findRequiredView(source, R.id.setting_account_text, "method 'onClick'");
    view2131299235 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // accepted, so a double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_qq_sport_text, "method 'onClick'");
    view2131299246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_general_text, "method 'onClick'");
    view2131299241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_text, "method 'onClick'");
    view2131299245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache_manage_text, "method 'onClick'");
    view2131299237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_score_text, "method 'onClick'");
    view2131299247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback_text, "method 'onClick'");
    view2131299240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version_check_text, "method 'onClick'");
    view2131299248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_text, "method 'onClick'");
    view2131299231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.netdiagnosis_about_text, "method 'onClick'");
    view2131298499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help_text, "method 'onClick'");
    view2131299243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_community_norms_text, "method 'onClick'");
    view2131299239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address row is bound like the other rows and reaches the layout_address_manage case in
    // onClick.
    view = Utils.findRequiredView(source, R.id.layout_address_manage, "method 'onClick'");
    view2131297842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field cleanup, so any later unbind call fails the check above.
    this.target = null;

    // Clears the injected fields, so the activity holds no view references after unbind.
    target.mAcountUserAvatar = null;
    target.unreadCountText = null;
    target.textAddressCount = null;

    // Each listener is removed before its field is cleared, so later clicks no longer reach
    // onClick on a torn-down activity.
    view2131299235.setOnClickListener(null);
    view2131299235 = null;
    view2131299246.setOnClickListener(null);
    view2131299246 = null;
    view2131299241.setOnClickListener(null);
    view2131299241 = null;
    view2131299245.setOnClickListener(null);
    view2131299245 = null;
    view2131299237.setOnClickListener(null);
    view2131299237 = null;
    view2131299247.setOnClickListener(null);
    view2131299247 = null;
    view2131299240.setOnClickListener(null);
    view2131299240 = null;
    view2131299248.setOnClickListener(null);
    view2131299248 = null;
    view2131299231.setOnClickListener(null);
    view2131299231 = null;
    view2131298499.setOnClickListener(null);
    view2131298499 = null;
    view2131299243.setOnClickListener(null);
    view2131299243 = null;
    view2131299239.setOnClickListener(null);
    view2131299239 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
  }
}
