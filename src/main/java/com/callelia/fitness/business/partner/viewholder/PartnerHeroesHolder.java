/*
 * Binds one ranked row of a pair leaderboard: both partners' names and avatars, a rank badge and
 * the pair's calorie total, and makes the row open the detail screen for partner A. Rows 0 to 2
 * show medal backgrounds with no number. Later rows show a number taken from mRandMap, a
 * SparseArray passed in through the constructor, so rows with equal calories share one rank.
 * Because the map is filled as rows bind, the ranks shown depend on which rows bind first.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.partner.vo.PartnerHeroVO;
import com.callelia.fitness.business.partner.vo.PartnerVO;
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

    private List<PartnerHeroVO> data;//所有的数据
    /**
     * Maps a calorie total to the rank first written for it; this holder only adds entries and
     * never removes them.
     */
    private SparseArray<Integer> mRandMap;
    public PartnerHeroesHolder(View convertView, List<PartnerHeroVO> data, SparseArray<Integer> randMap) {
        super(convertView);
        this.data = data;
        this.mRandMap = randMap;
    }

    @Override
    public void initData() {
        PartnerVO partnerA = item.getPartnerA();
        PartnerVO partnerB = item.getPartnerB();
        firstNameText.setText(partnerA.getPartnername());
        StImageUtils.loadRoundUserAvatar(getContext(), partnerA.getPartnersex(),
                partnerA.getPartnerlogo(), firstIconImg);
        secondNameText.setText(partnerB.getPartnername());
        StImageUtils.loadRoundUserAvatar(getContext(), partnerB.getPartnersex(),
                partnerB.getPartnerlogo(), secondIconImg);

        // For example, position 0 gets pk_list_one and position 5 gets pk_list_other.
        int bgResId = getrankBgResId(position);
        rankText.setBackgroundResource(bgResId);

        int consume = item.getCalorie();
        // A medal background marks a top-three row, and those rows show no number.
        if (bgResId != R.drawable.pk_list_other) {
            rankText.setText("");
        } else {
            //同样消耗的显示同样的排名
            if (mRandMap.indexOfKey(consume) < 0 ) {
                // Example: rows at positions 3 and 4 both have 500. If position 3 binds first it
                // stores 500→4 and both rows show 4; if position 4 binds first, both show 5.
                // Top-three rows never write to the map.
                mRandMap.put(consume, position + 1);
            }
            rankText.setText(String.valueOf(mRandMap.get(consume)));
        }

        consumeText.setText(consume + "千卡");

        // The detail screen receives partner A's id and an empty second argument; partner B's id
        // is not passed.
        convertView.setOnClickListener(v -> ParterRouterPath.launchPartnerDetail(item.getPartnerA().getPartnerid(),""));

    }

    private PartnerHeroVO getItem(int firstPos) {
        if(Utils.isListEmpty(data)){
            return null;
        }

        if(firstPos <= -1 || firstPos >= data.size()){
            return null;
        }

        return data.get(firstPos);
    }

    /**
     * Positions 0, 1 and 2 each get their own background; every other position, negative ones
     * included, gets pk_list_other.
     */
    private int getrankBgResId(int position) {
        if (position == 0) {
            return R.drawable.pk_list_one;
        }
        if (position == 1) {
            return R.drawable.pk_list_two;
        }
        if (position == 2) {
            return R.drawable.pk_list_three;
        }
        return R.drawable.pk_list_other;
    }
}
