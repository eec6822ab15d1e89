/*
 * Binds one InvitationVO into a partner-finding list row: round avatar, name, city with a sex
 * icon, body size, and an age and weight line. It then makes the whole row open the partner
 * invitation screen, tagged with the source string "find". It reads the item and root view
 * inherited from BaseRecyclerViewHolder. Each call to initData re-applies every view and replaces
 * the row's click listener.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.partner.vo.InvitationVO;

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

    public PartnerFindHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void initData() {
        StImageUtils.loadRoundUserAvatar(getContext(),item.getSex(), item.getPicurl(), usericonImg);
        usernameText.setText(item.getName());
        cityText.setText(item.getCity());
        // Only the exact sex string "男" selects the boy icon; any other value, an empty string
        // included, selects the girl icon, which is drawn to the left of the city text.
        int drawabRes = item.getSex().equals("男") ? R.mipmap.me_ic_boy:R.mipmap.me_ic_girl;
        cityText.setCompoundDrawablesWithIntrinsicBounds(drawabRes,0,0,0);
        bodyTypeText.setText(item.getSize());
        // Two tab characters separate the parts, so age 25 and weight 60 render as "25岁\t\t60kg".
        ageAndWeightText.setText(item.getAge() + "岁" + "\t\t" + item.getCurrentweight() + "kg");
        convertView.setOnClickListener(v->{
            // The lambda reads item only when clicked, so it passes whatever item the holder holds
            // at that moment.
            ParterRouterPath.launchPartnerInvitation(item,"find");
        });
    }
}
