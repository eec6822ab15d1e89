/*
 * Shows lesson names as numbered RecyclerView rows, at most one of which (selectedIndex) is
 * highlighted. The selected row gets a 24dp red rounded number badge and an animated name; the
 * other rows show a grey number and hide the name. A row click asks the optional
 * OnItemSelectedListener whether to accept it. If the listener accepts, or if no listener is set,
 * the selection moves and the whole list is redrawn.
 */
package com.callelia.fitness.business.training;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;

import java.util.List;

import butterknife.BindView;

public class LessonGalleryAdapter extends RecyclerView.Adapter<LessonGalleryAdapter.ViewHolder> {

    private List<String>     data;
    /**
     * Defaults to 0, so the first row starts selected; the -1 set by clearSelected matches no row.
     */
    private int              selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public LessonGalleryAdapter(List<String> data) {
        this.data = data;
    }

    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lesson_gallery,
                                                                               parent,
                                                                               false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The lambda captures position as it was at bind time. setSelected rebinds every row
        // through notifyDataSetChanged, which refreshes these captured values.
        holder.itemView.setOnClickListener(v -> {
            if (onItemSelectedListener != null) {
                // A false return vetoes the click and leaves both the selection and the highlight
                // unchanged.
                boolean flag = onItemSelectedListener.selected(position);
                if(flag){
                    setSelected(position);
                }
            } else {
                setSelected(position);
            }
        });
        // Numbers are shown 1-based, so position 0 displays "1".
        holder.textNumber.setText(String.valueOf(position + 1));
        holder.textName.setText(getItem(position));
        // Each branch resets every property the other branch sets, because a recycled holder may
        // arrive styled for the opposite state.
        if (selectedIndex != position) {
            holder.textNumber.setTextColor(Color.parseColor("#a0a0a0"));
            holder.textNumber.setBackgroundResource(0);
            ViewGroup.LayoutParams layoutParams = holder.textNumber.getLayoutParams();
            // The chained assignment sets both width and height to WRAP_CONTENT on the same
            // LayoutParams object, undoing the fixed 24dp badge size.
            holder.textNumber.getLayoutParams().height = layoutParams.width = ViewGroup.LayoutParams
                    .WRAP_CONTENT;
            holder.textName.setVisibility(View.GONE);
            holder.textName.clearAnimation();
        } else {
            holder.textNumber.getLayoutParams().height = holder.textNumber.getLayoutParams()
                    .width = SizeUtils.dp2px(24f);
            holder.textNumber.setBackgroundResource(R.drawable.bg_red_rounded_rectangle);
            holder.textNumber.setTextColor(Color.WHITE);
            // The animation replays on every bind of the selected row, including rebinds caused by
            // notifyDataSetChanged.
            Animation animation = AnimationUtils.loadAnimation(holder.getContext(), R.anim.text_bottom_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            holder.textName.startAnimation(animation);
            holder.textName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clearSelected() {
        // Only resets the field without notifying, so the highlight disappears on the next rebind.
        // Any later setSelected with a valid index will differ from -1 and trigger a refresh.
        selectedIndex = -1;
    }
    /**
     * Selecting the index that is already selected returns early, so repeated clicks on the same
     * row do not refresh the list.
     */
    public void setSelected(int index) {
        if (selectedIndex == index) {
            return;
        }
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Return true to accept the clicked index as the new selection.
     */
    public interface OnItemSelectedListener {
        boolean selected(int index);
    }

    static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.text_number)
        TextView textNumber;
        @BindView(R.id.text_name)
        TextView textName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {

        }
    }
}
