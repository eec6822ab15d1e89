package com.callelia.fitness.qmall.ui.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class OrderLogisticsInfoActivity$HeadViewHolder$$ViewBinder<T extends com.callelia.fitness.qmall.ui.my.order.OrderLogisticsInfoActivity.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The logo is bound last. The order has no effect, because each lookup is independent.
    view = finder.findRequiredView(source, R.id.logistics_company_logo, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.logistics_company_logo, "field 'logoImageView'");
  }

  @Override
  public void unbind(T target) {
    target.stateText = null;
    target.companyNameText = null;
    target.serialNoText = null;
    target.telNoText = null;
    target.hintText = null;
    target.logoImageView = null;
  }
}
