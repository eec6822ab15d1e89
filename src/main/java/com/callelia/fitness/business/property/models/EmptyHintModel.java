/*
 * Shows one hint line: either the model's text or the hint text that the layout itself defines.
 */
package com.callelia.fitness.business.property.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

/**
 * 资产列表的提示行: 列表为空时或列表末尾显示, text为空时保留布局的提示文字.
 */
public abstract class EmptyHintModel extends EpoxyModelWithHolder<EmptyHintModel.ViewHolder> {

    String text;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // The layout's text is saved once per holder, on its first bind and before any setText;
        // saving it later would store a previous row's text in a reused holder.
        if (holder.defaultHint == null) {
            holder.defaultHint = holder.hintText.getText();
        }
        // Null and empty text both fall back to the saved layout hint.
        if (text != null && text.length() > 0) {
            holder.hintText.setText(text);
        } else {
            holder.hintText.setText(holder.defaultHint);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_property_empty_hint;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.property_empty_hint_text)
        TextView hintText;

        CharSequence defaultHint;
    }
}
