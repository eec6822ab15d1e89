/*
 * Shows a paged list of challengers, each row with a round avatar and a nickname that opens the
 * user's profile on tap. init takes the exercise service from the application's service helper
 * before the base setup runs. loadData requests the page at pageIndex, parseData turns the
 * response into head records, and ItemViewHolder draws each one.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.m7exercise.bonus.vo.ChallengerUserHeadDTO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class M7MyChallengerUserListFragment extends BaseListFragment<ChallengerUserHeadDTO> {

    @Inject
    IM7ExerciseService m7Exercise;

    @Override
    public void init() {
        this.m7Exercise = this.applicationEx.getServiceHelper().getM7ExerciseService();
        super.init();
    }

    public static M7MyChallengerUserListFragment newInstance() {
        return new M7MyChallengerUserListFragment();
    }


    @Override
    public void loadData(boolean refresh) {

        // The refresh flag is ignored and only pageIndex selects the page. getFirstPage is not
        // overridden here, so the base class decides the first page.
        m7Exercise.getChallengerUserHeadList(getNaturalHttpResponseHandler(), pageIndex);

    }

    @Override
    public List<ChallengerUserHeadDTO> parseData(String response) {
        return ChallengerUserHeadDTO.parse(response);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.m7_my_challenger_user_item_layout;
    }


    class ItemViewHolder extends BaseRecyclerViewHolder<ChallengerUserHeadDTO> {

        ImageView userImage;

        TextView nameText;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bindData(int position, ChallengerUserHeadDTO item) {
            // The base bind runs first, then the avatar, the name and the click handler are set.
            // The click handler is set again on each bind, so a reused holder opens the profile of
            // the row it now shows.
            super.bindData(position, item);
            StImageUtils.loadRoundUserAvatar(getContext(), item.getUserSex(), item.getUserPic(), userImage);
            nameText.setText(item.getNickName());

            Utils.setRxViewClicks(itemView, (avoid) -> {
                PersonalInfoActivity.launchActivity(getContext(), item.getUserId());
            });
        }
    }
}
