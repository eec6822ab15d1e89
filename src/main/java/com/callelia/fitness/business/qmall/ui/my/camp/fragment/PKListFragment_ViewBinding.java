/*
 * Binds PKListFragment's view fields to views in an inflated layout using ButterKnife helpers, and
 * routes clicks on the two mode buttons and the equipment link to the fragment's onClick. The
 * constructor does every lookup at once and keeps the three clickable views. unbind later uses
 * them to null every bound field and detach those listeners, and it may run only once per binding.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

public class PKListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as released.
     */
    private PKListFragment target;

    /**
     * Kept only so unbind can remove the click listeners attached to them.
     */
    private View campDecBtnView;
    private View weekDecBtnView;
    private View seeEquipmentBtnView;

    /**
     * Each required lookup throws if the id is missing or the view has another type, quoting the
     * given description in the message, so a layout mismatch fails here rather than later.
     */
    public PKListFragment_ViewBinding(PKListFragment target, View source) {
        this.target = target;

        target.mWeekLayout = Utils.findRequiredViewAsType(source, R.id.pk_week_layout, "field 'mWeekLayout'", LinearLayout.class);
        View campDecBtnView = Utils.findRequiredView(source, R.id.camp_dec_btn, "field 'mCampDecBtn' and method 'onClick'");
        target.mCampDecBtn = Utils.castView(campDecBtnView, R.id.camp_dec_btn, "field 'mCampDecBtn'", ImageButton.class);
        this.campDecBtnView = campDecBtnView;
        // DebouncingOnClickListener ignores clicks that arrive before its reset is posted back to
        // the main thread, so a fast double tap triggers onClick once.
        campDecBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View weekDecBtnView = Utils.findRequiredView(source, R.id.week_dec_btn, "field 'mWeekDecBtn' and method 'onClick'");
        target.mWeekDecBtn = Utils.castView(weekDecBtnView, R.id.week_dec_btn, "field 'mWeekDecBtn'", ImageButton.class);
        this.weekDecBtnView = weekDecBtnView;
        weekDecBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCampFinishImage = Utils.findRequiredViewAsType(source, R.id.qm_img_camp_finished, "field 'mCampFinishImage'", ImageView.class);
        target.mPkLayout = Utils.findRequiredViewAsType(source, R.id.pk_layout, "field 'mPkLayout'", LinearLayout.class);
        target.mCampNoStartTextView = Utils.findRequiredViewAsType(source, R.id.qm_camp_no_start_textview, "field 'mCampNoStartTextView'", TextView.class);
        // The equipment link is bound the same way and reaches the fragment's
        // see_my_camp_equipment_btn case.
        View mCampSeeEquipmentTextViewView = Utils.findRequiredView(source, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView' and method 'onClick'");
        target.mCampSeeEquipmentTextView = Utils.castView(mCampSeeEquipmentTextViewView, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView'", TextView.class);
        this.seeEquipmentBtnView = mCampSeeEquipmentTextViewView;
        mCampSeeEquipmentTextViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'mBgLayout'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ScrollListView.class);
    }

    @Override
    public void unbind() {
        PKListFragment target = this.target;
        // A second call throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so any later use of them fails.
        target.mWeekLayout = null;
        target.mCampDecBtn = null;
        target.mWeekDecBtn = null;
        target.mCampFinishImage = null;
        target.mPkLayout = null;
        target.mCampNoStartTextView = null;
        target.mCampSeeEquipmentTextView = null;
        target.mBgLayout = null;
        target.mListView = null;

        // Detaching the listeners stops these views from calling back into the released fragment.
        campDecBtnView.setOnClickListener(null);
        campDecBtnView = null;
        weekDecBtnView.setOnClickListener(null);
        weekDecBtnView = null;
        seeEquipmentBtnView.setOnClickListener(null);
        seeEquipmentBtnView = null;
    }
}
