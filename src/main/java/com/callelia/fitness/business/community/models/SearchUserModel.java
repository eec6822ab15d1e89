/*
 * Shows one user found by search as a list row. bind hands the model's FindFriendVO to the holder,
 * which fills the avatar, the nickname with a gender icon, the city and the declaration, and makes
 * the whole row open that user's personal info screen when tapped.
 */
package com.callelia.fitness.business.community.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ProfileImageView;

public class SearchUserModel extends EpoxyModelWithHolder<SearchUserModel.SearchUserViewHolder> {

    /**
     * bindData dereferences this without a check, so it has to be set before the row is bound.
     */
    FindFriendVO item;

    @Override
    protected SearchUserViewHolder createNewHolder() {
        return new SearchUserViewHolder();
    }

    @Override
    public void bind(SearchUserViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_search_user;
    }

    public static class SearchUserViewHolder extends BaseEpoxyHolder {
        ProfileImageView userIconImg;
        TextView nameAndSexText;
        TextView cityText;
        TextView declarationText;

        /**
         * The click handler reads this field at click time, so a reused holder opens the profile
         * of the user it was bound to last.
         */
        private FindFriendVO mFindFriend;
        public void bindData(FindFriendVO user) {
            mFindFriend = user;
            userIconImg.loadProfileImaage(user.getPic(),user.getSex(),user.getTarentoType());
            nameAndSexText.setText(user.getNickname());
            // Places the gender icon at the end of the name text; the zeros leave the other three
            // sides without a drawable.
            nameAndSexText.setCompoundDrawablesWithIntrinsicBounds(0, 0, getSexIconRes(user.getSex()), 0);
            cityText.setText(user.getCity());
            declarationText.setText(user.getDeclaration());
            itemView.setOnClickListener(v -> {
                PersonalInfoActivity.launchActivity(getContext(),mFindFriend.getUserid());
            });
        }

        /**
         * Returns the boy icon only when sex equals "男"; null, empty or any other value falls
         * through to the girl icon.
         */
        private int getSexIconRes(String sex) {
            int resId = R.mipmap.me_ic_girl;
            if (!StringUtils.isEmpty(sex) && "男".equals(sex)) {
                resId = R.mipmap.me_ic_boy;
            }
            return resId;
        }
    }
}
