/*
 * Wires MineFragment's views from its inflated layout. The constructor assigns eighteen fields
 * with findRequiredViewAsType, then looks up every id in CLICK_IDS and gives each view one shared
 * DebouncingOnClickListener that forwards to target.onClick. clickViews keeps these views so
 * unbind can remove the listeners after the fields are nulled. Some ids, such as
 * mine_useravatar_iv, are both a field and a click target and are looked up twice.
 */
package com.callelia.fitness.qingplus.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;
import com.youth.banner.Banner;

/**
 * Binds the fields of MineFragment and sends the clicks of its @OnClick ids to onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * All 26 ids send clicks to the single onClick method, which receives the clicked view and must
   * tell the ids apart itself. Each id must exist in the layout, or the constructor throws.
   */
  private static final int[] CLICK_IDS = {R.id.mine_tvscan_tv, R.id.mine_useravatar_iv, R.id.mine_userinfo_layout,
      R.id.mine_feed_count_layout, R.id.mine_fans_count_layout, R.id.mine_weighttagret_tv,
      R.id.mine_follow_count_layout, R.id.mine_send_feed_btn, R.id.mine_partner_layout,
      R.id.mine_plan_tv, R.id.mine_datacenter_layout, R.id.mine_empty_pictures_layout,
      R.id.mine_diagnosis_tv, R.id.mine_bodyfile_layout, R.id.mine_property_layout,
      R.id.mine_kefu_tv, R.id.mine_setting_tv, R.id.mine_fatscale_layout,
      R.id.mine_vipservice_iv, R.id.mine_vipservice_layout, R.id.mine_medal_iv,
      R.id.mine_activitys_layout, R.id.mine_collect_layout, R.id.mine_order_layout,
      R.id.mine_bindphone_tip_layout, R.id.mine_bindphone_tip_close};

  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MineFragment target;
  /**
   * Sized from CLICK_IDS, so entry i always holds the view for CLICK_IDS[i].
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  /**
   * target is final so the anonymous listener below can capture it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mine_partner_imageview_layout = Utils.findRequiredViewAsType(source, R.id.mine_partner_imageview_layout, "field 'mine_partner_imageview_layout'", RelativeLayout.class);
    target.mine_vipservice_imageview_layout = Utils.findRequiredViewAsType(source, R.id.mine_vipservice_imageview_layout, "field 'mine_vipservice_imageview_layout'", RelativeLayout.class);
    target.mine_fatscale_tip_imageview = Utils.findRequiredViewAsType(source, R.id.mine_fatscale_tip_imageview, "field 'mine_fatscale_tip_imageview'", ImageView.class);
    target.mine_vipservice_tip_imageview = Utils.findRequiredViewAsType(source, R.id.mine_vipservice_tip_imageview, "field 'mine_vipservice_tip_imageview'", ImageView.class);
    target.mine_useravatar_iv = Utils.findRequiredViewAsType(source, R.id.mine_useravatar_iv, "field 'mine_useravatar_iv'", ProfileImageView.class);
    target.mine_username_tv = Utils.findRequiredViewAsType(source, R.id.mine_username_tv, "field 'mine_username_tv'", TextView.class);
    target.mine_codeid_tv = Utils.findRequiredViewAsType(source, R.id.mine_codeid_tv, "field 'mine_codeid_tv'", TextView.class);
    target.mine_feed_count_tv = Utils.findRequiredViewAsType(source, R.id.mine_feed_count_tv, "field 'mine_feed_count_tv'", TextView.class);
    target.mine_follow_count_tv = Utils.findRequiredViewAsType(source, R.id.mine_follow_count_tv, "field 'mine_follow_count_tv'", TextView.class);
    target.mine_fans_count_tv = Utils.findRequiredViewAsType(source, R.id.mine_fans_count_tv, "field 'mine_fans_count_tv'", TextView.class);
    target.mine_invite_friends_banner = Utils.findRequiredViewAsType(source, R.id.mine_invite_friends_banner, "field 'mine_invite_friends_banner'", Banner.class);
    // EmptyClickGridView must be the declared view type at this id, or the cast check throws.
    target.mine_pictures_gv = Utils.findRequiredViewAsType(source, R.id.mine_pictures_gv, "field 'mine_pictures_gv'", EmptyClickGridView.class);
    target.mine_pictures_line = Utils.findRequiredViewAsType(source, R.id.mine_pictures_line, "field 'mine_pictures_line'", View.class);
    target.mine_send_feed_btn = Utils.findRequiredViewAsType(source, R.id.mine_send_feed_btn, "field 'mine_send_feed_btn'", TextView.class);
    target.mine_empty_pictures_layout = Utils.findRequiredViewAsType(source, R.id.mine_empty_pictures_layout, "field 'mine_empty_pictures_layout'", TextView.class);
    target.mine_vipservice_iv = Utils.findRequiredViewAsType(source, R.id.mine_vipservice_iv, "field 'mine_vipservice_iv'", ImageView.class);
    target.mine_bindphone_tip_layout = Utils.findRequiredViewAsType(source, R.id.mine_bindphone_tip_layout, "field 'mine_bindphone_tip_layout'", RelativeLayout.class);
    target.mine_partner_layout = Utils.findRequiredViewAsType(source, R.id.mine_partner_layout, "field 'mine_partner_layout'", LinearLayout.class);
    // A single listener is shared by every click view. Being debouncing, it drops a click that
    // arrives too soon after the previous one.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the captured fragment, not this.target, so the call does not depend on the
        // binding's own field.
        target.onClick(v);
      }
    };
    // Runs only after all field lookups have succeeded. A failed lookup earlier leaves no
    // listeners installed.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // The description "method 'onClick'" names the binding in the exception when an id is
      // missing.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so a later call is rejected even if clearing is
    // interrupted.
    this.target = null;

    // Nulling the fields releases the views, so the fragment no longer keeps the old layout alive.
    target.mine_partner_imageview_layout = null;
    target.mine_vipservice_imageview_layout = null;
    target.mine_fatscale_tip_imageview = null;
    target.mine_vipservice_tip_imageview = null;
    target.mine_useravatar_iv = null;
    target.mine_username_tv = null;
    target.mine_codeid_tv = null;
    target.mine_feed_count_tv = null;
    target.mine_follow_count_tv = null;
    target.mine_fans_count_tv = null;
    target.mine_invite_friends_banner = null;
    target.mine_pictures_gv = null;
    target.mine_pictures_line = null;
    target.mine_send_feed_btn = null;
    target.mine_empty_pictures_layout = null;
    target.mine_vipservice_iv = null;
    target.mine_bindphone_tip_layout = null;
    target.mine_partner_layout = null;
    // Every entry was set by a successful constructor, so none is null here. Removing the
    // listeners stops clicks from reaching a fragment whose view fields are now null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
