/*
 * Binds one invitation to a row: avatar, name, city with a sex icon, body type, and age with
 * weight. Tapping the row opens the invitation screen with the "find" tag and this item.
 */
package com.callelia.fitness.ui.my.partner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.my.partner.PartnerInvitationActivity;
import com.callelia.fitness.ui.my.partner.vo.InvitationVO;
import com.callelia.fitness.util.GlideUtil;

public class PartnerFindHolder extends BaseRecyclerViewHolder<InvitationVO> {
    @BindView(R.id.usericon_img)
    ImageView usericonImg;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.age_and_weight_text)
    TextView ageAndWeightText;
    @BindView(R.id.body_type_text)
    TextView bodyTypeText;

    public PartnerFindHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {
        // The sex is passed with the picture URL so the shared avatar loader can pick its image by
        // sex.
        GlideUtil.loadRoundUserAvatar(getContext(), item.getSex(), item.getPicurl(), usericonImg);
        usernameText.setText(item.getName());
        cityText.setText(item.getCity());
        // A sex of "男" puts the boy icon left of the city, and any other value puts the girl icon
        // there; the zeros leave the other three sides empty.
        int drawableId = item.getSex().equals("男") ? R.mipmap.me_ic_boy : R.mipmap.me_ic_girl;
        cityText.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        bodyTypeText.setText(item.getSize());
        // For age 25 and weight 60 this shows "25岁", two tabs, then "60kg"; the leading empty
        // string turns the concatenation into text.
        ageAndWeightText.setText("" + item.getAge() + "岁" + "\t\t" + item.getCurrentweight() + "kg");
        //跳转到邀请界面
        convertView.setOnClickListener(v -> PartnerInvitationActivity.launchActivity(getContext(), "find", item));
    }
}
