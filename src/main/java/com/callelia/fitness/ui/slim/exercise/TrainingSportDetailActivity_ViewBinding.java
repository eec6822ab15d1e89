/*
 * Binds the TrainingSportDetailActivity title bar, training state views and download progress ring
 * to its fields. Taps on four title buttons go to the activity's single onClick(View). Those four
 * buttons are each found, cast to ImageButton, stored and given a debounced listener. The other
 * eight views use the combined find-and-cast helper. onClick receives the tapped view itself,
 * which is what lets it tell the buttons apart. unbind nulls all twelve fields and can run only
 * once.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.RoundProgressBar;

public class TrainingSportDetailActivity_ViewBinding<T extends TrainingSportDetailActivity> implements Unbinder {
  protected T target;

    public TrainingSportDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
        // The description names both the field and the method, so a missing title_more_button
        // reports both in the IllegalStateException.
        View view = Utils.findRequiredView(source, R.id.title_more_button, "field 'title_more_button' and method 'onClick'");
        target.title_more_button = Utils.castView(view, R.id.title_more_button, "field 'title_more_button'", ImageButton.class);
        // The listener goes on the view just found, which is the same object stored in the field
        // above.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                // All four listeners forward to the same onClick. The debouncing base class drops
                // a repeat tap that arrives before the pending click is released.
                target.onClick(view);
            }
        });
        // view2 to view4 repeat the same find, cast, store and listen steps for the back button,
        // the second more button and the share button.
        View view2 = Utils.findRequiredView(source, R.id.training_detail_title_back_button, "field 'mTitleBackButton' and method 'onClick'");
        target.mTitleBackButton = Utils.castView(view2, R.id.training_detail_title_back_button, "field 'mTitleBackButton'", ImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.training_detail_title_more_button, "field 'mTitleMoreButton' and method 'onClick'");
        target.mTitleMoreButton = Utils.castView(view3, R.id.training_detail_title_more_button, "field 'mTitleMoreButton'", ImageButton.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.training_detail_title_share_button, "field 'mShareButton' and method 'onClick'");
        target.mShareButton = Utils.castView(view4, R.id.training_detail_title_share_button, "field 'mShareButton'", ImageButton.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. Like the two-step form
        // above, it throws IllegalStateException on a missing id or a wrong type.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.training_detail_title_text, "field 'mTitleText'", TextView.class);
        // mTitleBgView is a plain View, so only the lookup is needed.
        target.mTitleBgView = Utils.findRequiredView(source, R.id.training_detail_title_bg_view, "field 'mTitleBgView'");
        target.titleRightLayout = Utils.findRequiredViewAsType(source, R.id.training_detail_title_right_layout, "field 'titleRightLayout'", LinearLayout.class);
        target.dayStartLayout = Utils.findRequiredViewAsType(source, R.id.training_day_start_layout, "field 'dayStartLayout'", RelativeLayout.class);
        target.trainingCountCompleteText = Utils.findRequiredViewAsType(source, R.id.training_count_complete_textview, "field 'trainingCountCompleteText'", TextView.class);
        target.trainingStateText = Utils.findRequiredViewAsType(source, R.id.training_state_textview, "field 'trainingStateText'", TextView.class);
        target.trainingStatlockImage = Utils.findRequiredViewAsType(source, R.id.training_state_lock_icon, "field 'trainingStatlockImage'", ImageView.class);
        // download_roundprogressbar must be the custom RoundProgressBar class or a subclass.
        target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_roundprogressbar, "field 'downloadProgressBar'", RoundProgressBar.class);
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a later call fails the check above.
    this.target = null;
        target.title_more_button = null;
        target.mTitleBackButton = null;
        target.mTitleMoreButton = null;
        target.mShareButton = null;
        target.mTitleText = null;
        target.mTitleBgView = null;
        target.titleRightLayout = null;
        target.dayStartLayout = null;
        target.trainingCountCompleteText = null;
        target.trainingStateText = null;
        target.trainingStatlockImage = null;
        target.downloadProgressBar = null;
    }
}
