/*
 * Shows the result of a finished seven-day check-in challenge in a dialog. The static factory puts
 * two parcelable DTOs in the fragment arguments. onCreate reads them back into fields and applies
 * a window style. onCreateView inflates the layout, binds its views with ButterKnife and fills
 * them from the DTOs. Both buttons reach onClick through the binding class, and each one only
 * dismisses the dialog.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeClockResultDTO;

public class YKChallengeResultDialog  extends DialogFragment {

    /**
     * Set from the arguments in onCreate, which runs before onCreateView reads it.
     */
    private YKBeingChallengeDTO beingChallengeDTO;
    private YKChallengeClockResultDTO challengeClockResultDTO;

    /**
     * Both DTOs are kept in the arguments, so a fragment the system recreates has them too, and
     * must be non-null, because onCreateView dereferences them without checks.
     */
    public static YKChallengeResultDialog create(YKBeingChallengeDTO beingChallengeDTO,YKChallengeClockResultDTO challengeClockResultDTO) {

        YKChallengeResultDialog dialog = new YKChallengeResultDialog();
        Bundle args = new Bundle();
        args.putParcelable("beingChallengeDTO", beingChallengeDTO);
        args.putParcelable("challengeClockResultDTO", challengeClockResultDTO);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match the ones written in create. A fragment built without create has no
        // arguments, so getArguments() returns null and this line fails.
        beingChallengeDTO = getArguments().getParcelable("beingChallengeDTO");
        challengeClockResultDTO = getArguments().getParcelable("challengeClockResultDTO");

        //设置dialog样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_open_push);
    }

    @BindView(R.id.dialog_yk_challenge_result_bg_iv)
    ImageView dialog_yk_challenge_result_bg_iv;
    @BindView(R.id.dialog_yk_challenge_result_name_tv)
    TextView dialog_yk_challenge_result_name_tv;
    @BindView(R.id.dialog_yk_challenge_result_status_tv)
    TextView dialog_yk_challenge_result_status_tv;
    @BindView(R.id.dialog_yk_challenge_result_lackclocks_tv)
    TextView dialog_yk_challenge_result_lackclocks_tv;
    @BindView(R.id.dialog_yk_challenge_result_btntip_tv)
    TextView dialog_yk_challenge_result_btntip_tv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // ButterKnife.bind finds the matching _ViewBinding class for this fragment and fills the
        // @BindView fields and button listeners from this view, so those fields stay null until
        // this call.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_yk_challenge_result,null);
        ButterKnife.bind(this,view);

        StImageUtils.loadDefault(getActivity(), challengeClockResultDTO.getSuccessPic(), dialog_yk_challenge_result_bg_iv);
        dialog_yk_challenge_result_name_tv.setText(beingChallengeDTO.getProjectName());

        // Status 0 hides the missed-count line and shows success. Status 1 shows failure plus the
        // missed count, so getLackClocks() of 2 gives "缺卡2次". Any other value leaves both text
        // views as the layout defines them.
        int challengeStatus = challengeClockResultDTO.getChallengeStatus();
        if(challengeStatus == 0){
            dialog_yk_challenge_result_lackclocks_tv.setVisibility(View.GONE);
            dialog_yk_challenge_result_status_tv.setText("7天习惯打卡成功");
        }else if(challengeStatus == 1){
            dialog_yk_challenge_result_lackclocks_tv.setVisibility(View.VISIBLE);
            dialog_yk_challenge_result_lackclocks_tv.setText("缺卡"+challengeClockResultDTO.getLackClocks()+"次");
            dialog_yk_challenge_result_status_tv.setText("7天习惯打卡失败");
        }

        dialog_yk_challenge_result_btntip_tv.setText("可到我的-打卡明细查看历史");

        return view;
    }

    /**
     * Called by the binding class for both buttons. The close button and the see-detail button
     * both only dismiss, and any other id is ignored.
     */
    public void onClick(View view) {

        int id = view.getId();
        if(id == R.id.dialog_yk_challenge_close_button){
            dismiss();
        }else if(id == R.id.dialog_yk_challenge_result_see_detail_btn){
            dismiss();
        }
    }
}
