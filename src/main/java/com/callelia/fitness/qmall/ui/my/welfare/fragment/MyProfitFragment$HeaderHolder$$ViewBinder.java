package com.callelia.fitness.qmall.ui.my.welfare.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the header views by id. findRequiredView makes every id mandatory, so a layout missing one
 * fails at bind time instead of leaving a null field.
 */
public class MyProfitFragment$HeaderHolder$$ViewBinder<T extends MyProfitFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_text, "field 'shareText'");
    target.shareText = (TextView) finder.castView(view, R.id.share_text, "field 'shareText'");
    view = finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn'");
    target.shareBtn = (Button) finder.castView(view, R.id.share_btn, "field 'shareBtn'");
    view = finder.findRequiredView(source, R.id.profit_text, "field 'profitText'");
    target.profitText = (TextView) finder.castView(view, R.id.profit_text, "field 'profitText'");
    view = finder.findRequiredView(source, R.id.dividend_text, "field 'dividendText'");
    target.dividendText = (TextView) finder.castView(view, R.id.dividend_text, "field 'dividendText'");
    view = finder.findRequiredView(source, R.id.empty_profit_hint_layout, "field 'emptyProfitHintLayout'");
    target.emptyProfitHintLayout = (LinearLayout) finder.castView(view, R.id.empty_profit_hint_layout, "field 'emptyProfitHintLayout'");
    view = finder.findRequiredView(source, R.id.question_text, "field 'questionText'");
    target.questionText = (TextView) finder.castView(view, R.id.question_text, "field 'questionText'");
  }

  /**
   * Clears every bound view so the holder keeps no references to the layout after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.shareText = null;
    target.shareBtn = null;
    target.profitText = null;
    target.dividendText = null;
    target.emptyProfitHintLayout = null;
    target.questionText = null;
  }
}
