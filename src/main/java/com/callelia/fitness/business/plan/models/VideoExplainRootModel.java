/*
 * Binds a row for one SportExplainDto: the day and status text, a status colour, and either a
 * locked look or an arrow that follows the dto's explain flag. Tapping the row flips that flag on
 * the dto itself, redraws the arrow at once, and asks the AdapterNotifyListener to refresh the
 * models.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.SportExplainDto;

public class VideoExplainRootModel extends
    EpoxyModelWithHolder<VideoExplainRootModel.ViewHolder> {

    SportExplainDto item;

    AdapterNotifyListener adapterNotifyListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        if (item == null) {
            return;
        }

        holder.textName.setText(item.getDay());
        holder.textStatus.setText(item.getStatusInfo());

        // Status 1 picks the green colour; any other value uses the normal text colour.
        int status = holder.getContext().getResources().getColor(isCompleted() ? R.color.hint_text_color_green : R.color.text_content);
        holder.textStatus.setTextColor(status);

        if (isLocked(item.getStatus())) {

            // Locked rows use the ic_arrow_0_close drawable, always show viewLine, and are
            // disabled so the row does not respond to taps.
            holder.textExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_0_close, 0);
            holder.viewLine.setVisibility(View.VISIBLE);

            // 未解锁
            holder.viewLock.setAlpha(0.5f);
            holder.itemView.setEnabled(false);
        } else {

            // Alpha 0 hides viewLock while it still takes up its space in the layout.
            holder.viewLock.setAlpha(0f);
            setArrowResId(holder, item.isExplain());
            holder.itemView.setEnabled(true);
        }

        // The listener is set on every bind, locked rows included; when adapterNotifyListener is
        // null a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (adapterNotifyListener != null) {

                // 翻转解释标志位
                item.setExplain(!item.isExplain());
                setArrowResId(holder, item.isExplain());

                // The flag is stored on the dto, so the next bind of any model holding the same
                // dto sees the new value.
                adapterNotifyListener.notifyModelsChanged(2, this);
            }
        });
    }

    private void setArrowResId(ViewHolder holder, boolean isExplain) {
        // When explained, viewLine is hidden and the open arrow shows; otherwise the line is
        // visible with the closed arrow.
        if (isExplain) {
            holder.viewLine.setVisibility(View.GONE);
            holder.textExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_1_open, 0);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.textExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_1_close, 0);
        }
    }

    private boolean isCompleted() {
        return 1 == item.getStatus();
    }

    /**
     * Status 4 or -1 counts as locked; status 1, for example, is unlocked and, through
     * isCompleted, also completed. Being static, it lets callers test a status without a model.
     */
    public static boolean isLocked(int status) {
        return 4 == status || -1 == status;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_video_explain_root;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        TextView textName;

        TextView textStatus;

        TextView textExpand;

        View viewLine;

        View viewLock;
    }
}
