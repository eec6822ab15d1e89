/*
 * Renders one card in an Epoxy list that invites the user to join a group. bind hands the model's
 * data and close listener to the holder. The holder's bindData fills three avatar slots, the
 * title, subtitle and button texts, and the two click targets. An empty text falls back to fixed
 * wording, and a missing link removes the card's own click action. The fields are package-private
 * so that GroupEntryModel_ can set them.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.GroupEntryDto;
import com.callelia.fitness.business.plan.dto.SimpleUserDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

public class GroupEntryModel extends EpoxyModelWithHolder<GroupEntryModel.ViewHolder> {

    /**
     * When this is null, bindData returns at once and the holder keeps whatever it showed from its
     * previous bind.
     */
    GroupEntryDto data;
    /**
     * Attached to the close button on every bind, so a null value here removes any earlier close
     * action from a reused holder.
     */
    View.OnClickListener listener;

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(data, listener);
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_group_entry;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        RoundedImageView avatarLevel1;
        RoundedImageView avatarLevel2;
        RoundedImageView avatarLevel3;

        TextView titleTv;
        TextView subTitleTv;
        TextView joinBtn;
        ImageButton btnClose;

        public void bindData(GroupEntryDto data, View.OnClickListener listener) {
            if (data == null) {
                return;
            }

            // There are always exactly three slots, and users beyond the third are not shown. With
            // two users, slots 0 and 1 load their pictures and slot 2 gets the placeholder.
            RoundedImageView[] avatarViews = new RoundedImageView[]{avatarLevel1, avatarLevel2, avatarLevel3};
            List<SimpleUserDto> list = data.getUsers();
            // Covers a list that Utils.isListEmpty reports as empty: all three slots get the
            // placeholder image, so no picture from a previous bind is left behind.
            if (Utils.isListEmpty(list)) {
                for (int i = 0; i < 3; i++) {
                    avatarViews[i].setImageResource(R.mipmap.girl_unsel);
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    if (i < list.size()) {
                        StImageUtils.loadDefault(getContext(), list.get(i).getUserPic(), avatarViews[i]);
                    } else {
                        avatarViews[i].setImageResource(R.mipmap.girl_unsel);
                    }
                }
            }

            // Each of the three texts falls back to fixed wording when the DTO value is empty
            // according to StringUtils.isEmpty, so a reused card never keeps the text of another
            // entry.
            String title = data.getTitle();
            if (StringUtils.isEmpty(title)) {
                titleTv.setText("入营找到15个小伙伴");
            } else {
                titleTv.setText(title);
            }

            String subTitle = data.getSubTitle();
            if (StringUtils.isEmpty(subTitle)) {
                subTitleTv.setText("一起来打卡，互相监督一起瘦！");
            } else {
                subTitleTv.setText(subTitle);
            }

            String btn = data.getBtn();
            if (StringUtils.isEmpty(btn)) {
                joinBtn.setText("去加入");
            } else {
                joinBtn.setText(btn);
            }


            btnClose.setOnClickListener(listener);

            String link = data.getLink();
            // The click action is set or cleared on every bind, because a recycled itemView would
            // otherwise keep the previous card's link.
            if (!StringUtils.isEmpty(link)) {
                // The lambda captures the local link at bind time, so a tap opens the link from
                // the data that was bound.
                itemView.setOnClickListener(v -> WebViewActivity.launchActivity(getContext(), link));
            } else {
                itemView.setOnClickListener(null);
            }

        }
    }
}
