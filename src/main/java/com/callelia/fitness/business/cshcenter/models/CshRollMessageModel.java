/*
 * Epoxy model for the help centre's notice row: bind joins messageList into one text view and
 * gives that view a click listener that forwards taps to onItemClickListener. A generated subclass
 * supplies the setters and the holder.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

import butterknife.BindView;

/**
 * The notice row of the help centre: shows the messages of messageList, one a line; a tap hands
 * the first message and its position to onItemClickListener.
 */
@EpoxyModelClass(layout = R.layout.model_csh_roll_message)
public abstract class CshRollMessageModel extends EpoxyModelWithHolder<CshRollMessageModel.CshRollMessageHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    OnItemClickListener onItemClickListener;
    @EpoxyAttribute
    List<String> messageList;

    @Override
    public void bind(final CshRollMessageHolder holder) {
        super.bind(holder);
        // A null list shows empty text; the list ["a","b"] shows a, then a newline, then b.
        holder.csh_roll_message_tv.setText(messageList == null ? "" : TextUtils.join("\n", messageList));
        holder.csh_roll_message_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped when no listener is set or the list is null or empty; these
                // checks run when the row is tapped, not at bind.
                if (onItemClickListener != null && messageList != null && !messageList.isEmpty()) {
                    // The message is always the first one and the position is always 0, whichever
                    // line was tapped.
                    onItemClickListener.onItemClickListener(v, messageList.get(0), 0);
                }
            }
        });
    }

    static class CshRollMessageHolder extends BaseEpoxyHolder {
        @BindView(R.id.csh_roll_message_tv)
        TextView csh_roll_message_tv;
    }
}
