/*
 * Binds a user who praised a feed into a list row, showing avatar, name, declaration and a sex
 * icon. Tapping the row opens that user's personal info screen.
 */
package com.callelia.fitness.ui.community.exchange.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.view.ProfileImageView;

public class FeedPariseUserHolder extends BaseRecyclerViewHolder<PraiseUserVO> {

    @BindView(R.id.user_toppic_img)
    ProfileImageView userToppicImg;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.declaration_text)
    TextView declarationText;
    @BindView(R.id.sex_imageview)
    ImageView sexImageView;
    public FeedPariseUserHolder(View itemView) {
        super(itemView);
        // Set once per holder, but item is read at click time, so the tap follows whichever user
        // was bound most recently.
        itemView.setOnClickListener(view -> {
            PersonalInfoActivity.launchActivity(getContext(),item.getUserid());
        });
    }

    @Override
    public void initData() {
        // The avatar loader receives the URL together with the sex and type values.
        userToppicImg.loadProfileImaage(item.getUrl(),item.getSex(),item.getTarentoType());
        userNameText.setText(item.getName());
        declarationText.setText(item.getDeclaration());
        // Only these two sex values set an icon; for any other value the view is cleared.
        if(item.getSex().equals("男")){
            sexImageView.setImageResource(R.mipmap.me_ic_boy);
        }else if(item.getSex().equals("女")){
            sexImageView.setImageResource(R.mipmap.me_ic_girl);
        }else{
            sexImageView.setImageDrawable(null);
        }
    }
}
