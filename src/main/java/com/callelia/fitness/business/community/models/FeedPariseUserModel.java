/*
 * Shows one user from a PraiseUserVO as a list row. bind hands the stored item to the holder,
 * which fills the avatar, name, declaration and sex icon, and makes the whole row open that user's
 * personal info screen. The holder's view fields are filled by the matching ViewBinding class.
 */
package com.callelia.fitness.business.community.models;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.view.ProfileImageView;

public class FeedPariseUserModel extends EpoxyModelWithHolder<FeedPariseUserModel.FeedPariseUserHolder> {

    /**
     * Set through the item(...) setter. It must be non-null when the row is bound, because
     * bindData calls methods on it straight away.
     */
    PraiseUserVO item;

    @Override
    protected FeedPariseUserHolder createNewHolder() {
        return new FeedPariseUserHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_praise_user;
    }


    @Override
    public void bind(FeedPariseUserHolder holder) {
        super.bind(holder);
        holder.bindData(item);
    }

    static class FeedPariseUserHolder extends BaseEpoxyHolder {
        ProfileImageView userToppicImg;
        TextView userNameText;
        TextView declarationText;
        ImageView sexImageView;

        private PraiseUserVO item;

        public void bindData(PraiseUserVO item) {
            this.item = item;

            userToppicImg.loadProfileImaage(this.item.getUrl(), this.item.getSex(), this.item.getTarentoType());
            userNameText.setText(this.item.getName());
            declarationText.setText(this.item.getDeclaration());
            String sex = this.item.getSex();
            // Only these two exact values set an icon. Any other value, null included, clears the
            // image.
            if ("男".equals(sex)) {
                sexImageView.setImageResource(R.mipmap.me_ic_boy);
            } else if ("女".equals(sex)) {
                sexImageView.setImageResource(R.mipmap.me_ic_girl);
            } else {
                sexImageView.setImageDrawable(null);
            }

            // The listener is set again on every bind and replaces the previous one. The lambda
            // reads this.item at click time, so after the holder is reused it opens the most
            // recently bound user.
            itemView.setOnClickListener(view->{
                PersonalInfoActivity.launchActivity(getContext(),this.item.getUserid());
            } );
        }
    }
}
