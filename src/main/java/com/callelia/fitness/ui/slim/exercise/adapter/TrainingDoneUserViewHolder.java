/*
 * Fills one row of the list of users who completed a training: a round avatar, the user's name and
 * a completion line, all taken from a SportUserListDto. initData casts the bound item, so this
 * holder must only be given SportUserListDto items. The completion time is formatted by DateUtils
 * and followed by the fixed text 完成了这个训练.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.slim.vo.SportUserListDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;

/**
 * 完成运动的用户列表
 */

public class TrainingDoneUserViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.txt_name)
    TextView  txt_name;
    @BindView(R.id.txt_content)
    TextView  txt_content;

    public TrainingDoneUserViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {
        // The cast throws if the bound item is of any other type.
        SportUserListDto dto = (SportUserListDto)item;
        GlideUtil.loadRoundUserAvatar(getContext(),"",dto.getUrl(),imgPhoto);
        txt_name.setText(dto.getName());
        txt_content.setText(DateUtils.convertDateBylon(dto.getTime())+"完成了这个训练");
    }

}
