package com.callelia.fitness.qmall.ui.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class OrderLogisticsInfoFragment$HeadViewHolder$$ViewBinder<T extends OrderLogisticsInfoFragment.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.logistics_state, "field 'stateText'");
    view = finder.findRequiredView(source, R.id.logistics_company_name, "field 'companyNameText'");
    target.companyNameText = finder.castView(view, R.id.logistics_company_name, "field 'companyNameText'");
    view = finder.findRequiredView(source, R.id.logistics_company_serial_no, "field 'serialNoText'");
    target.serialNoText = finder.castView(view, R.id.logistics_company_serial_no, "field 'serialNoText'");
    view = finder.findRequiredView(source, R.id.logistics_company_tel_no, "field 'telNoText'");
    target.telNoText = finder.castView(view, R.id.logistics_company_tel_no, "field 'telNoText'");
    view = finder.findRequiredView(source, R.id.logistics_hint_text, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.logistics_hint_text, "field 'hintText'");
    view = finder.findRequiredView(source, R.id.logistics_company_logo, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.logistics_company_logo, "field 'logoImageView'");
    view = finder.findRequiredView(source, R.id.logistics_item_text, "field 'itemsTextView'");
    target.itemsTextView = finder.castView(view, R.id.logistics_item_text, "field 'itemsTextView'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the views alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.stateText = null;
    target.companyNameText = null;
    target.serialNoText = null;
    target.telNoText = null;
    target.hintText = null;
    target.logoImageView = null;
    target.itemsTextView = null;
  }
}
