/*
 * Shows a paged list of challenger users with avatar and nickname, and tapping a row opens that
 * user's personal info page. Init takes the service from the application's service helper and then
 * runs the base setup. Each page is requested with the base class's page index through the natural
 * response handler. The reply is parsed into ChallengerUserHeadDTO rows.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.bonus.vo.ChallengerUserHeadDTO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class M7MyChallengerUserListFragment extends BaseListFragment<ChallengerUserHeadDTO> {

    @Inject
    IM7ExerciseService m7Exercise;

    @Override
    public void init() {
        // This overrides any injected service and is set before super.init so it is ready for the
        // base setup.
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        super.init();
    }


    /**
     * No arguments are needed, because the list does not depend on an exercise type.
     */
    public static M7MyChallengerUserListFragment newInstance() {
        M7MyChallengerUserListFragment fragment = new M7MyChallengerUserListFragment();

        return fragment;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.m7_my_challenger_user_item_layout;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is ignored, and only pageIndex selects the page.
        m7Exercise.getChallengerUserHeadList(getNaturalHttpResponseHandler(),
                pageIndex
                );
    }

    @Override
    public List<ChallengerUserHeadDTO> parseData(String result) {

        return ChallengerUserHeadDTO.parse(result);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new ItemViewHolder(itemView);
    }

    class ItemViewHolder extends BaseRecyclerViewHolder<ChallengerUserHeadDTO> {
        @BindView(R.id.user_image)
        ImageView userImage;
        @BindView(R.id.name_text)
        TextView nameText;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This holder overrides bindData instead of initData and reads from the item parameter
         * after the base call.
         */
        @Override
        public void bindData(int position, ChallengerUserHeadDTO item) {
            super.bindData(position, item);

            GlideUtil.loadRoundUserAvatar(getContext(), item.getUserSex(), item.getUserPic(), userImage);
            nameText.setText(item.getNickName());

            // The listener is bound again each time, so a reused row opens the profile of the user
            // it currently shows.
            Utils.setRxViewClicks(itemView, click -> {
                PersonalInfoActivity.launchActivity(getContext(), item.getUserId());
            });
        }
    }
}
