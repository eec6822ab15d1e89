/*
 * Shows a title row: the title text fills one text view, and two other text views pass taps to the
 * rule listener and to onSenvenClickListener. YKChallengeTitleNotOpenModel_ adds the setters,
 * equality and holder creation. bind copies the fields into views that ModelHolder looked up once
 * in bindView.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

/** The title over the challenges not joined yet, with its rule button and the seven-minute link. */
@EpoxyModelClass(layout = R.layout.model_yk_challenge_title_notopen)
public abstract class YKChallengeTitleNotOpenModel extends EpoxyModelWithHolder<YKChallengeTitleNotOpenModel.ModelHolder> {

    /**
     * DoNotHash, as on both listeners, means equality and the hash only note whether the value is
     * null. Swapping in another non-null object of the same kind leaves the model unchanged in
     * their eyes.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    Context context;
    @EpoxyAttribute
    String title;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onRuleClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onSenvenClickListener;

    /**
     * bindView must already have run on the holder. A layout lacking any of the three ids leaves
     * that holder field null, and this method then fails. A null title leaves the text empty, and
     * a null listener clears the tap handler.
     */
    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        holder.title.setText(title);
        holder.rule.setOnClickListener(onRuleClickListener);
        holder.seven.setOnClickListener(onSenvenClickListener);
    }

    /**
     * Keeps the three views found in bindView, so bind does not search the view tree on every
     * bind.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        TextView title;
        TextView rule;
        TextView seven;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            title = (TextView) itemView.findViewById(R.id.yk_challenge_item_title_tv);
            rule = (TextView) itemView.findViewById(R.id.yk_challenge_item_title_btn);
            seven = (TextView) itemView.findViewById(R.id.yk_challenge_title_seven_tv);
        }
    }
}
