/*
 * Binds one row of user search results: avatar, nickname with a sex icon after it, city and
 * declaration, and opens that user's profile when the row is tapped.
 */
package com.callelia.fitness.ui.community.plaza.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ProfileImageView;

public class SearchUserViewHolder extends BaseRecyclerViewHolder<FindFriendVO> {

    @BindView(R.id.user_icon_img)
    ProfileImageView userIconImg;
    @BindView(R.id.name_and_sex_text)
    TextView nameAndSexText;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.declaration_text)
    TextView declarationText;

    public SearchUserViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void initData() {

        userIconImg.loadProfileImaage(item.getPic(), item.getSex() , item.getTarentoType());
        nameAndSexText.setText(item.getNickname());
        // The icon goes in the right-hand compound drawable slot, so it is drawn after the name.
        nameAndSexText.setCompoundDrawablesWithIntrinsicBounds(0, 0, getSexIconRes(item.getSex()), 0);
        cityText.setText(item.getCity());
        declarationText.setText(item.getDeclaration());
    }

    @Override
    public void setListener() {
        //跳转到用户个人信息界面
        convertView.setOnClickListener(view ->
                PersonalInfoActivity.launchActivity(
                        getContext(),
                        item.getUserid()
                )
        );
    }

    /**
     * Only the exact string "男" picks the boy icon; null, empty or any other value falls back to
     * the girl icon.
     */
    private int getSexIconRes(String sex) {
        int resId = R.mipmap.me_ic_girl;
        if (!StringUtils.isEmpty(sex)) {
            resId = "男".equals(sex) ? R.mipmap.me_ic_boy : resId;
        }
        return resId;
    }
}
