/*
 * Shows one related search word as a clickable list row, highlighting the typed text inside it
 * when there is any.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;

/**
 * 搜索关联词
 */
public abstract class SearchRelatedWordModel extends EpoxyModelWithHolder<SearchRelatedWordModel.SearchRelatedWordHolder>{

    String relatedWord;

    String resultWord;

    View.OnClickListener onClickListener;

    @Override
    public void bind(SearchRelatedWordHolder holder) {
        super.bind(holder);
        // With no related word there is nothing to highlight, so the plain result word is shown.
        if(StringUtils.isEmpty(relatedWord)){
            holder.search_related_word_tv.setText(resultWord);
        }else{
            // Otherwise UIUtils.highlight builds styled text from resultWord, with relatedWord
            // marked in a fixed colour.
            SpannableStringBuilder spannableStringBuilder = UIUtils.highlight(resultWord, relatedWord, Color.parseColor("#FF508A"));
            holder.search_related_word_tv.setText(spannableStringBuilder);
        }

        // Set on every bind, even when null, so a reused row never keeps the previous item's
        // handler.
        holder.search_related_word_layout.setOnClickListener(onClickListener);

    }

    /**
     * The fields are package-visible so the binding class in this package can assign and clear
     * them.
     */
    static class SearchRelatedWordHolder extends BaseEpoxyHolder {
        RelativeLayout search_related_word_layout;
        TextView  search_related_word_tv;

    }




}
