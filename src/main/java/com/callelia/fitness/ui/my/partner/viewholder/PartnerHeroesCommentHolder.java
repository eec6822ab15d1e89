/*
 * Binds one comment to a row and handles two tap targets. Tapping the avatar opens the profile for
 * the comment's user id. Tapping the bottom area posts an event carrying the comment through the
 * shared observer singleton, so listeners registered there, not this holder, act on it.
 */
package com.callelia.fitness.ui.my.partner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.ui.my.partner.vo.PartnerCommentVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import java.text.ParseException;

public class PartnerHeroesCommentHolder extends BaseRecyclerViewHolder<PartnerCommentVO> implements View.OnClickListener {
    @BindView(R.id.usericon_img)
    ImageView usericonImg;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    public PartnerHeroesCommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {
        usernameText.setText(item.getCommname());
        // If the date does not parse with timeFormatter, the time text is cleared so a recycled
        // row does not show another comment's time.
        try {
            // The stored date string must match DateUtils.timeFormatter; the parsed date is turned
            // into display text by DateUtils.getDisTime.
            timeText.setText(DateUtils.getDisTime(DateUtils.timeFormatter.parse(item.getDate())));
        } catch (ParseException e) {
            e.printStackTrace();
            timeText.setText("");
        }
        contentText.setText(item.getContent());
        GlideUtil.loadRoundUserAvatar(getContext(), item.getCommsex(), item.getCommlogo(), usericonImg);

        // Listeners are set on every bind, and onClick reads the holder's current item, so a
        // recycled row acts on the comment it shows now.
        usericonImg.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.usericon_img:
                PersonalInfoActivity.launchActivity(getContext(), item.getCommuseid());
                break;
            case R.id.bottom_layout:
                // The event carries 1, the tapped view's id and the whole comment object, so a
                // receiver gets the full comment rather than just an id.
                ClassConcrete.getInstance().postDataUpdate(new EventBean(1, R.id.bottom_layout, item));
                break;
        }
    }
}
