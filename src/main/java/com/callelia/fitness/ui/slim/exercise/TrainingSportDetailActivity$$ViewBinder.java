package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.RoundProgressBar;

/**
 * Fills the activity's view fields from its layout and wires the title buttons. Every lookup is
 * required, so a missing id or a wrong widget type fails binding. The quoted description names the
 * field in that failure.
 */
public class TrainingSportDetailActivity$$ViewBinder<T extends TrainingSportDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description covers both the field and the onClick method, because this view feeds
        // both.
        View view = (View) finder.findRequiredView(source, R.id.title_more_button, "field 'title_more_button' and method 'onClick'");
        target.title_more_button = (ImageButton) finder.castView(view, R.id.title_more_button, "field 'title_more_button'");
        // All four title buttons share target.onClick, so that method must tell them apart by view
        // id. The debouncing wrapper ignores a repeat click that follows too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.training_detail_title_back_button, "field 'mTitleBackButton' and method 'onClick'");
        target.mTitleBackButton = (ImageButton) finder.castView(view2, R.id.training_detail_title_back_button, "field 'mTitleBackButton'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.training_detail_title_more_button, "field 'mTitleMoreButton' and method 'onClick'");
        target.mTitleMoreButton = (ImageButton) finder.castView(view3, R.id.training_detail_title_more_button, "field 'mTitleMoreButton'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.training_detail_title_share_button, "field 'mShareButton' and method 'onClick'");
        target.mShareButton = (ImageButton) finder.castView(view4, R.id.training_detail_title_share_button, "field 'mShareButton'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // From here on, views are only bound to fields. No click handling is attached.
        target.mTitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.training_detail_title_text, "field 'mTitleText'"), R.id.training_detail_title_text, "field 'mTitleText'");
        // No cast is needed because the field is a plain View. The lookup is still required.
        target.mTitleBgView = (View) finder.findRequiredView(source, R.id.training_detail_title_bg_view, "field 'mTitleBgView'");
        target.titleRightLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.training_detail_title_right_layout, "field 'titleRightLayout'"), R.id.training_detail_title_right_layout, "field 'titleRightLayout'");
        target.dayStartLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.training_day_start_layout, "field 'dayStartLayout'"), R.id.training_day_start_layout, "field 'dayStartLayout'");
        target.trainingCountCompleteText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.training_count_complete_textview, "field 'trainingCountCompleteText'"), R.id.training_count_complete_textview, "field 'trainingCountCompleteText'");
        target.trainingStateText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.training_state_textview, "field 'trainingStateText'"), R.id.training_state_textview, "field 'trainingStateText'");
        target.trainingStatlockImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.training_state_lock_icon, "field 'trainingStatlockImage'"), R.id.training_state_lock_icon, "field 'trainingStatlockImage'");
        target.downloadProgressBar = (RoundProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.download_roundprogressbar, "field 'downloadProgressBar'"), R.id.download_roundprogressbar, "field 'downloadProgressBar'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T target) {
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
