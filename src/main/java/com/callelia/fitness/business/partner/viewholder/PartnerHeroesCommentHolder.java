/*
 * Shows one comment on a partner heroes page: commenter name, posting time, text and round avatar.
 * The holder is its own click listener for two views. Tapping the avatar opens the commenter's
 * personal info screen. Tapping the bottom layout posts an event through the shared ClassConcrete
 * instance carrying the comment item, and whatever receives that event decides what happens next.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.vo.PartnerCommentVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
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

    public PartnerHeroesCommentHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void initData() {
        usernameText.setText(item.getCommname());
        // If the date fails to parse, the time text is cleared and the rest of the row
        // still binds.
        try {
            // The date string is parsed with DateUtils.timeFormatter and the resulting Date is
            // passed to getDisTime for display; only ParseException is caught here.
            timeText.setText(DateUtils.getDisTime(DateUtils.timeFormatter.parse(item.getDate())));
        } catch (ParseException e) {
            timeText.setText("");
            e.printStackTrace();
        }
        contentText.setText(item.getContent());
        StImageUtils.loadRoundUserAvatar(getContext(), item.getCommsex(), item.getCommlogo(), usericonImg);
        // Both listeners point at this holder, so onClick has to tell the two views apart by id.
        usericonImg.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click from any other view id falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.usericon_img: {
                PersonalInfoActivity.launchActivity(getContext(), item.getCommuseid());
                break;
            }

            case R.id.bottom_layout: {
                // The event carries the number 1, the bottom layout's id and the current comment
                // item.
                ClassConcrete.getInstance().postDataUpdate(new EventBean(1, R.id.bottom_layout, item));
                break;
            }
        }
    }
}
