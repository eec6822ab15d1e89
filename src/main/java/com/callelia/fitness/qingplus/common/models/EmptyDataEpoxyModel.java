/*
 * A placeholder row for an empty list that uses the model_list_empty layout. bind writes the hint
 * text, image and row height only when each attribute holds a usable value, so unset attributes
 * keep the layout's own values.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.callelia.fitness.R;
import com.callelia.fitness.util.StringUtils;

@EpoxyModelClass
public class EmptyDataEpoxyModel extends EpoxyModel<View> {

    @EpoxyAttribute
    String text;

    @EpoxyAttribute
    int height;

    @EpoxyAttribute
    int image;

    @Override
    public void bind(View view) {
        super.bind(view);

        if (!StringUtils.isEmpty(text)) {
            ((TextView) view.findViewById(R.id.empty_hint_text)).setText(text);
        }

        if (image != 0) {
            ((ImageView) view.findViewById(R.id.empty_image)).setImageResource(image);
        }

        // Zero or a negative value leaves the height untouched. A positive value is written into
        // the view's existing layout params.
        if (height > 0) {
            view.getLayoutParams().height = height;
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_list_empty;
    }
}
