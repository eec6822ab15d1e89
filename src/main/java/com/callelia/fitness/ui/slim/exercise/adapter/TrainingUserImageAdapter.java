/*
 * Shows one row of round user avatars that overlap one another. getItemCount works out how many 20
 * dp slots fit in the screen width minus 58 dp, caps that at the list size, and stores the spacing
 * in itemMargin. bindData then reads that spacing, so count and spacing are recomputed on every
 * call. A tap on any avatar calls a listener that takes no arguments.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.slim.vo.SportUserListDto;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

public class TrainingUserImageAdapter extends RecyclerView.Adapter<TrainingUserImageAdapter.ImageViewHolder>{

    /**
     * Kept by reference; getItemCount never returns more than its size.
     */
    List<SportUserListDto> data;
    Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Written by getItemCount and read by bindData for every avatar except the last.
     */
    int itemMargin;

    public TrainingUserImageAdapter(Context context,List<SportUserListDto> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_training_done_user_image,parent,false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bindData(position,data.get(position));
    }

    // Number of avatars that fit in one row; also updates the overlap margin between them
    @Override
    public int getItemCount() {
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int maxWidth = screenWidth - DisplayUtils.dip2px(context, 48) - DisplayUtils.dip2px(context,10);
        int max = DisplayUtils.dip2px(context, 20);
        int margin = DisplayUtils.dip2px(context, 10);

        // Example: maxWidth 1000 px with 20 dp = 60 px and 10 dp = 30 px gives count 16, remain 40
        // and itemdiff 2, so itemMargin is 32. The leftover width is spread across the slots
        // before the count is capped.
        int count = maxWidth / max;
        int remain = maxWidth % max;
        int itemdiff = remain/count;
        if(count > data.size()){
            count = data.size();
        }
        itemMargin = margin +itemdiff;
        return count;
    }

    class ImageViewHolder extends BaseRecyclerViewHolder<SportUserListDto>{

        @BindView(R.id.user_image)
        ImageView userImageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            super.initView();
            // No position or item is passed, so the listener cannot tell which avatar was tapped.
            itemView.setOnClickListener((v)->{
                if(null != onItemClickListener){
                    onItemClickListener.onClick();
                }
            });
        }

        @Override
        public void bindData(int position, SportUserListDto item) {
            super.bindData(position, item);
            // This getItemCount call also refreshes itemMargin before the else branch uses it. The
            // last avatar is set to 30 dp with no margin; the others overlap the next
            // avatar through a negative right margin.
            if(position == getItemCount() -1){
                // The cast needs the avatar's parent layout to supply margin-aware layout params.
                ViewGroup.MarginLayoutParams vl = (ViewGroup.MarginLayoutParams) userImageView.getLayoutParams();
                vl.width = DisplayUtils.dip2px(getContext(),30);
                vl.height = DisplayUtils.dip2px(getContext(),30);
                vl.setMargins(0,0,0,0);
                userImageView.setLayoutParams(vl);
            }else{
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) userImageView.getLayoutParams();
                // The negative right margin pulls the next avatar left by itemMargin so it
                // overlaps this one.
                layoutParams.setMargins(0,0,-itemMargin,0);
                // The params object is changed in place, so a layout pass is requested to apply
                // it.
                userImageView.requestLayout();
            }
            GlideUtil.loadRoundUserAvatar(getContext(),"",item.getUrl(),userImageView);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops tap forwarding.
     */
    public void setOnItemClickLisnter(OnItemClickListener onItemClickLisnter) {
        this.onItemClickListener = onItemClickLisnter;
    }

    public interface OnItemClickListener{
        void onClick();
    }


}
