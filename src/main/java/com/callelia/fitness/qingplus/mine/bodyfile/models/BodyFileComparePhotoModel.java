/*
 * Binds the body-file photo comparison card: an add button that opens the add-photo screen, plus
 * either a placeholder text or a four-column grid of the user's photos. bind picks between the two
 * from bodyphotoDtos and feeds the photo strings to FixedPhotoImageAdapter. A tap on a photo and a
 * touch on empty grid space both open the photo history screen with the same context.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileAddPhotoActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoHistoryActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.personal.adapter.FixedPhotoImageAdapter;
import com.callelia.fitness.view.EmptyClickGridView;

import java.util.ArrayList;
import java.util.List;

public abstract class BodyFileComparePhotoModel extends EpoxyModelWithHolder<BodyFileComparePhotoModel.BodyFileComparePhotoHolder> {

    /**
     * Package-private so the subclass setters can assign context and bodyphotoDtos; every screen
     * launch in bind uses this context.
     */
    Activity context;
    List<BodyPhotoDto> bodyphotoDtos;

    @Override
    public void bind(BodyFileComparePhotoHolder holder) {
        super.bind(holder);
        // Set on every bind, including when there are no photos.
        holder.bodydegree_compare_photo_add_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BodyFileAddPhotoActivity.launchActivity(context);
            }
        });
        // A null or empty list takes the else branch, which shows the text and hides the grid.
        if(bodyphotoDtos != null && bodyphotoDtos.size() > 0){
            holder.bodydegree_compare_photo_tv.setVisibility(View.GONE);
            holder.bodydegree_compare_photo_gv.setVisibility(View.VISIBLE);
            holder.bodydegree_compare_photo_gv.setNumColumns(4);
            List<String> images = new ArrayList<>();
            List<String> bigImages = new ArrayList<>();
            // Both lists get the same getUserPhoto value per entry, so index i matches across
            // images and bigImages; three photos give two three-item lists.
            for(int i = 0; i < bodyphotoDtos.size(); i++){
                BodyPhotoDto bodyPhotoDto = bodyphotoDtos.get(i);
                images.add(bodyPhotoDto.getUserPhoto());
                bigImages.add(bodyPhotoDto.getUserPhoto());
            }
            FixedPhotoImageAdapter imageAdapter = new FixedPhotoImageAdapter(context, images, 4, new FixedPhotoImageAdapter.AdapterClickListener() {
                @Override
                public void onPhotoClickListener(View v, int position) {
                    // position is ignored, so any photo opens the history screen.
                    BodyFilePhotoHistoryActivity.launchActivity(context);
                }
            });
            imageAdapter.setBigImgs(bigImages);
            holder.bodydegree_compare_photo_gv.setAdapter(imageAdapter);
            holder.bodydegree_compare_photo_gv.setOnTouchBlankPositionListener(event -> {
                BodyFilePhotoHistoryActivity.launchActivity(context);
            });
        }else{
            holder.bodydegree_compare_photo_tv.setVisibility(View.VISIBLE);
            holder.bodydegree_compare_photo_gv.setVisibility(View.GONE);
        }
    }

    static class BodyFileComparePhotoHolder extends BaseEpoxyHolder {
        TextView bodydegree_compare_photo_tv;
        EmptyClickGridView bodydegree_compare_photo_gv;
        RelativeLayout bodydegree_compare_photo_add_layout;
    }

}
