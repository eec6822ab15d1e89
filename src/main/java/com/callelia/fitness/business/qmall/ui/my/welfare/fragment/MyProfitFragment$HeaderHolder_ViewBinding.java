/*
 * Binds the six header views of MyProfitFragment.HeaderHolder from a source view and later clears
 * them. The constructor looks up each view by resource id and casts it to the field's type, so it
 * must run before any code reads those fields. unbind sets the same fields back to null and may
 * run only once for each binding.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyProfitFragment$HeaderHolder_ViewBinding implements Unbinder {
    private MyProfitFragment.HeaderHolder target;

    public MyProfitFragment$HeaderHolder_ViewBinding(MyProfitFragment.HeaderHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view there is not the requested class,
        // and the quoted field name appears in that error.
        target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'",
                TextView.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'",
                Button.class);
        target.profitText = Utils.findRequiredViewAsType(source, R.id.profit_text, "field 'profitText'",
                TextView.class);
        target.dividendText = Utils.findRequiredViewAsType(source, R.id.dividend_text,
                "field 'dividendText'", TextView.class);
        target.emptyProfitHintLayout = Utils.findRequiredViewAsType(source, R.id.empty_profit_hint_layout,
                "field 'emptyProfitHintLayout'", LinearLayout.class);
        target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'",
                TextView.class);
    }

    @Override
    public void unbind() {
        MyProfitFragment.HeaderHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareText = null;
        target.shareBtn = null;
        target.profitText = null;
        target.dividendText = null;
        target.emptyProfitHintLayout = null;
        target.questionText = null;
    }
}
