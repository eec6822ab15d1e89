/*
 * ButterKnife binder for SettingAboutActivity. It fills the activity's three text fields and its
 * logo image field from a root view. It routes clicks from the logo and three text rows to the
 * activity's single onClick. Each clickable view is stored so unbind can detach its listener.
 * unbind also clears the activity's fields and the target reference, and may be called only once.
 */
package com.callelia.fitness.business.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SettingAboutActivity_ViewBinding implements Unbinder {
  private SettingAboutActivity target;

  /**
   * The four view fields each hold one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131296385;

  private View view2131299233;

  private View view2131299234;

  private View view2131299230;

  public SettingAboutActivity_ViewBinding(SettingAboutActivity target) {
    // The decor view is the root, so binding must happen after the content view is set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAboutActivity_ViewBinding(final SettingAboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the string names the field in that error.
    target.setting_about_version_textView = Utils.findRequiredViewAsType(source, R.id.setting_about_version_textView, "field 'setting_about_version_textView'", TextView.class);
    target.setting_about_channel_textView = Utils.findRequiredViewAsType(source, R.id.setting_about_channel_textView, "field 'setting_about_channel_textView'", TextView.class);
    target.setting_about_copyright_textView = Utils.findRequiredViewAsType(source, R.id.setting_about_copyright_textView, "field 'setting_about_copyright_textView'", TextView.class);
    // The logo is both a field and a click source. It is looked up once and cast, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.activity_setting_about_logo_imageview, "field 'activity_setting_about_logo_imageview' and method 'onClick'");
    target.activity_setting_about_logo_imageview = Utils.castView(view, R.id.activity_setting_about_logo_imageview, "field 'activity_setting_about_logo_imageview'", ImageView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text rows are click sources only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.setting_about_website_text, "method 'onClick'");
    view2131299233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_weibo_text, "method 'onClick'");
    view2131299234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_policy_text, "method 'onClick'");
    view2131299230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAboutActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_about_version_textView = null;
    target.setting_about_channel_textView = null;
    target.setting_about_copyright_textView = null;
    target.activity_setting_about_logo_imageview = null;

    // Listeners are removed before the references are dropped. Until then the views hold the
    // activity through the listeners, which capture target.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131299233.setOnClickListener(null);
    view2131299233 = null;
    view2131299234.setOnClickListener(null);
    view2131299234 = null;
    view2131299230.setOnClickListener(null);
    view2131299230 = null;
  }
}
