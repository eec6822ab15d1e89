/*
 * Describes one list row that shows a line of text and forwards taps to a listener. Both
 * attributes are set through BottomUrlTextModel_, and bind copies them onto the holder's TextView
 * each time the row is bound.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

import butterknife.BindView;

@EpoxyModelClass(layout = R.layout.view_five_day_diet)
public abstract class BottomUrlTextModel extends EpoxyModelWithHolder<BottomUrlTextModel.BottomUrlTextHolder> {

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    String text;

    @Override
    public void bind(@NonNull BottomUrlTextHolder holder) {
        super.bind(holder);
        // Concatenating with an empty string always hands setText a String; a null text shows as
        // the four characters null.
        holder.bottom_url_text.setText(""+text);
        // A null listener clears any listener left on the view from an earlier bind.
        holder.bottom_url_text.setOnClickListener(onClickListener);
    }

    static class BottomUrlTextHolder extends BaseEpoxyHolder {

        @BindView(R.id.bottom_url_text)
        TextView bottom_url_text;
    }
}
