/*
 * Binds one partner pair to a leaderboard row: both names and avatars, a rank badge and the
 * calorie total. Positions 0, 1 and 2 get a badge background with no text. Later positions get a
 * number from the rank map shared with the fragment, so equal calorie totals show the same rank.
 * Tapping the row opens the detail screen with partner A's id and an empty second argument.
 */
package com.callelia.fitness.ui.my.partner.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.my.partner.PartnerDetailActivity;
import com.callelia.fitness.ui.my.partner.vo.PartnerHeroVO;
import com.callelia.fitness.ui.my.partner.vo.PartnerVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

public class PartnerHeroesHolder extends BaseRecyclerViewHolder<PartnerHeroVO> {
    @BindView(R.id.rank_text)
    TextView rankText;
    @BindView(R.id.consume_text)
    TextView consumeText;
    @BindView(R.id.first_icon_img)
    ImageView firstIconImg;
    @BindView(R.id.first_name_text)
    TextView firstNameText;
    @BindView(R.id.second_icon_img)
    ImageView secondIconImg;
    @BindView(R.id.second_name_text)
    TextView secondNameText;
    private SparseArray<Integer> mRandMap;
    /**
     * The fragment's own list, not a copy; in the code here only getItem reads it.
     */
    private List<PartnerHeroVO> data;

    public PartnerHeroesHolder(View itemView, List<PartnerHeroVO> data, SparseArray<Integer> mRandMap) {
        super(itemView);
        this.data = data;
        this.mRandMap = mRandMap;
    }

    @Override
    public void initData() {
        PartnerVO partnerA = item.getPartnerA();
        PartnerVO partnerB = item.getPartnerB();
        firstNameText.setText(partnerA.getPartnername());
        GlideUtil.loadRoundUserAvatar(getContext(), partnerA.getPartnersex(), partnerA.getPartnerlogo(), firstIconImg);
        secondNameText.setText(partnerB.getPartnername());
        GlideUtil.loadRoundUserAvatar(getContext(), partnerB.getPartnersex(), partnerB.getPartnerlogo(), secondIconImg);

        int bgResId = getrankBgResId(position);
        rankText.setBackgroundResource(bgResId);
        int consume = item.getCalorie();
        if (bgResId != R.drawable.pk_list_other) {
            rankText.setText("");
        } else {
            // equal calorie values share the rank of their first occurrence
            if (mRandMap.indexOfKey(consume) < 0) {
                mRandMap.put(consume, position + 1);
            }
            rankText.setText("" + String.valueOf(mRandMap.get(consume)));
        }
        consumeText.setText(consume + "千卡");
        convertView.setOnClickListener(v -> PartnerDetailActivity.launchActivity(getContext(), item.getPartnerA().getPartnerid(), ""));
    }

    /**
     * Returns null for a null or empty list and for a position outside 0 to size minus one,
     * instead of throwing.
     */
    private PartnerHeroVO getItem(int position) {
        if (Utils.isListEmpty(data)) {
            return null;
        }

        if (position < 0 || position > data.size() - 1) {
            return null;
        }

        return data.get(position);
    }

    /**
     * Only positions 0, 1 and 2 get their own badge; every other position shares pk_list_other,
     * which initData uses to decide whether to show a number.
     */
    private int getrankBgResId(int pos) {
        if (pos == 0) {
            return R.drawable.pk_list_one;
        } else if (pos == 1) {
            return R.drawable.pk_list_two;
        } else if (pos == 2) {
            return R.drawable.pk_list_three;
        }
        return R.drawable.pk_list_other;
    }
}
