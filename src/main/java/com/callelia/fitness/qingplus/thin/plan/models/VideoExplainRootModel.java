/*
 * Shows a collapsible day header from a SportExplainDto: the day's name, its status text, an
 * expand arrow, a divider line and a lock overlay. bind picks a locked or unlocked look from the
 * status code. A tap flips the item's expanded flag, redraws the arrow and asks
 * adapterNotifyListener to refresh the models. With no item, bind leaves the holder as it was.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.SportExplainDto;

public class VideoExplainRootModel extends EpoxyModelWithHolder<VideoExplainRootModel.ViewHolder> {

    @EpoxyAttribute
    SportExplainDto item;

    /**
     * hash = false leaves this listener out of the model's equality, so a new listener alone does
     * not count as a change to the row.
     */
    @EpoxyAttribute(hash = false)
    AdapterNotifyListener adapterNotifyListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_video_explain_root;
    }

    @Override
    public void bind(ViewHolder holder) {
        if (item != null) {
            holder.textName.setText(item.getDay());
            holder.textStatus.setText(item.getStatusInfo());
            // Status 1 counts as completed and gets the green hint colour. Any other status, for
            // example 0, gets the normal text colour.
            int color = holder.getContext().getResources().getColor(isCompleted() ? R.color.hint_text_color_green : R.color.text_content);
            holder.textStatus.setTextColor(color);

            // For a locked day the lock overlay shows at half alpha, the arrow is fixed to the
            // closed icon and the row is disabled. A disabled view does not run its click
            // listener, so a tap does nothing.
            if (isLocked(item.getStatus())) {
                holder.textExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_0_close, 0);
                holder.viewLock.setAlpha(0.5f);
                holder.itemView.setEnabled(false);
            } else {
                // Alpha 0 hides the overlay but keeps it in the layout.
                holder.viewLock.setAlpha(0);
                setArrowResId(holder, item.isExplain());
                holder.itemView.setEnabled(true);
            }

            // The listener is set in both branches, but it only fires when the row is enabled.
            holder.itemView.setOnClickListener(view -> {
                if (null != adapterNotifyListener) {
                    // The expanded flag is stored on the item itself, so it survives rebinds that
                    // reuse the same item. Without adapterNotifyListener, a tap changes nothing.
                    item.setExplain(!item.isExplain());
                    setArrowResId(holder, item.isExplain());
                    adapterNotifyListener.notifyModelsChanged(2, this);
                }
            });
        }
    }

    /**
     * When expanded, the divider is hidden and the arrow is the open icon. When collapsed, the
     * divider shows and the arrow is the closed icon.
     */
    private void setArrowResId(ViewHolder holder, boolean isExplain) {
        if (isExplain) {
            holder.viewLine.setVisibility(View.GONE);
            holder.textExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_1_open, 0);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.textExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_1_close, 0);
        }
    }

    private boolean isCompleted() {
        return (1 == item.getStatus());
    }

    /**
     * Status 4 or -1 locks the day. Status 1, for example, does not.
     */
    public static boolean isLocked(int status) {
        return ((4 == status) || (-1 == status));
    }

    /**
     * Asks Epoxy to save and restore this row's view state when its view is recycled.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_status)
        TextView textStatus;
        @Bind(R.id.text_expand)
        TextView textExpand;
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.view_lock)
        View viewLock;
    }

}
