/*
 * Binds the header of the profit list to MyProfitFragment.HeaderHolder: a share text and share
 * Button, profit and dividend texts, an empty-state hint LinearLayout and a question text. Only
 * fields are bound, and the binder attaches no click listener, not even to share_btn.
 */
package com.callelia.fitness.qmall.ui.my.welfare.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the header views by id. findRequiredView makes every id mandatory, so a layout missing one
 * fails at bind time instead of leaving a null field.
 */
public class MyProfitFragment$HeaderHolder_ViewBinding<T extends MyProfitFragment.HeaderHolder> implements Unbinder {
  protected T target;

  public MyProfitFragment$HeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.share_text, "field 'shareText'");
    // share_text is bound here as a plain field, unlike the order row binders, where the same id
    // name also gets an onClick listener; they bind different layouts.
    target.shareText = (TextView) Utils.castView(view, R.id.share_text, "field 'shareText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn'");
    // share_btn must be a Button or a subclass of it; a plain TextView with this id fails the
    // cast.
    target.shareBtn = (Button) Utils.castView(view, R.id.share_btn, "field 'shareBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.profit_text, "field 'profitText'");
    target.profitText = (TextView) Utils.castView(view, R.id.profit_text, "field 'profitText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dividend_text, "field 'dividendText'");
    target.dividendText = (TextView) Utils.castView(view, R.id.dividend_text, "field 'dividendText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_profit_hint_layout, "field 'emptyProfitHintLayout'");
    // empty_profit_hint_layout must be a LinearLayout; otherwise castView throws
    // IllegalStateException naming 'emptyProfitHintLayout'.
    target.emptyProfitHintLayout = (LinearLayout) Utils.castView(view, R.id.empty_profit_hint_layout, "field 'emptyProfitHintLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.question_text, "field 'questionText'");
    target.questionText = (TextView) Utils.castView(view, R.id.question_text, "field 'questionText'", TextView.class);
  }

  /**
   * Clears every bound view so the holder keeps no references to the layout after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second unbind fail at the null check above.
    this.target = null;
    target.shareText = null;
    target.shareBtn = null;
    target.profitText = null;
    target.dividendText = null;
    target.emptyProfitHintLayout = null;
    target.questionText = null;
  }
}
