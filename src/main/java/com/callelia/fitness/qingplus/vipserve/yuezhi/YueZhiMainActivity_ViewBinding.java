/*
 * Looks up six views of YueZhiMainActivity by id and stores each, cast to its field's type, into
 * the activity's fields, and unbind sets those fields back to null. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set when it
 * runs. Each binder binds once and unbinds once, and a second unbind throws.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the title views and the course list of YueZhiMainActivity. A missing id or a wrong view type
 * throws and names the field.
 */
public class YueZhiMainActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null here marks the bindings as already cleared.
   */
  private YueZhiMainActivity target;

  public YueZhiMainActivity_ViewBinding(YueZhiMainActivity target) {
    // The decor view is the root of the whole window, so the ids are searched in everything the
    // activity has set as content.
    this(target, target.getWindow().getDecorView());
  }

  public YueZhiMainActivity_ViewBinding(YueZhiMainActivity target, View source) {
    this.target = target;

    target.yuezhi_main_title_bg = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_bg, "field 'yuezhi_main_title_bg'", ImageView.class);
    target.yuezhi_main_title_name_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_name_tv, "field 'yuezhi_main_title_name_tv'", TextView.class);
    target.yuezhi_main_title_desc_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_desc_tv, "field 'yuezhi_main_title_desc_tv'", TextView.class);
    target.yuezhi_main_title_desc_btn = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_desc_btn, "field 'yuezhi_main_title_desc_btn'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YueZhiMainActivity target = this.target;
    // Makes a second unbind call fail loudly instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any code that touches them after unbind
    // must check for null first.
    target.yuezhi_main_title_bg = null;
    target.yuezhi_main_title_name_tv = null;
    target.yuezhi_main_title_desc_tv = null;
    target.yuezhi_main_title_desc_btn = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
