/*
 * Epoxy model for a diet note card. bind fills the holder's views from the context, noteVO and
 * title fields, which must be set before the model is bound, and makes a tap on the card open the
 * note's feed detail page.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ObjectUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;

public abstract class ServeDietNoteModel extends EpoxyModelWithHolder<ServeDietNoteModel.ModelHolder> {
    Context context;
    NoteVO noteVO;
    String title;

    @Override
    public void bind(final ModelHolder holder) {
        super.bind(holder);
        // The note id is read when the tap happens, not at bind time; bind itself dereferences
        // noteVO directly, so a null note fails during binding.
        holder.serve_diet_note_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedDetailActivity.launchActivity(context,noteVO.getId(),noteVO);
            }
        });
        holder.serve_diet_note_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Only the first picture is loaded. When the note has none, the image is cleared so that a
        // recycled view does not keep the previous note's picture.
        if(!ObjectUtils.isEmpty(noteVO.getPic())){
            StImageUtils.loadDefault(context,noteVO.getPic().get(0),holder.serve_diet_note_pic_iv);
        } else {
            holder.serve_diet_note_pic_iv.setImageDrawable(null);
        }

        // The heading comes from the list entry's title, and the body text comes from the note's
        // own title.
        holder.serve_diet_note_title_tv.setText(title);
        holder.serve_diet_note_content_tv.setText(noteVO.getTitle());
        holder.serve_diet_note_username_tv.setText(noteVO.getUsername());

    }

    /**
     * Plain view fields, filled by the view binding class from the model's layout and set to null
     * on unbind.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        RelativeLayout serve_diet_note_layout;
        TextView serve_diet_note_title_tv;
        TextView serve_diet_note_more_tv;
        TextView serve_diet_note_content_tv;
        TextView serve_diet_note_username_tv;
        ImageView serve_diet_note_pic_iv;
    }
}
