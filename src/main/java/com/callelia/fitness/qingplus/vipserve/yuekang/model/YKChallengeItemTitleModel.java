/*
 * Describes a title row for an Epoxy list. bind writes the title into the title text view and
 * attaches onRuleClickListener to the button view. A null title shows empty text, and a null
 * listener leaves the button without a click handler. ModelHolder carries the two views that bind
 * uses.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class YKChallengeItemTitleModel extends EpoxyModelWithHolder<YKChallengeItemTitleModel.ModelHolder> {

    Context context;

    View.OnClickListener onRuleClickListener;

    String title;

    @Override
    public void bind(final ModelHolder holder) {
        super.bind(holder);

        holder.yk_challenge_item_title_tv.setText(title);
        holder.yk_challenge_item_title_btn.setOnClickListener(onRuleClickListener);
    }

    static class ModelHolder extends BaseEpoxyHolder {

        TextView yk_challenge_item_title_btn;
        TextView yk_challenge_item_title_tv;
    }
}
