/*
 * Dialog fragment that shows the result of a diet check-in. create stores the DietAnswerDTO.
 * onCreateView inflates the layout, binds the views with ButterKnife and fills the image, title
 * and unlock tip from that DTO. onClick dismisses the dialog for the close and see-detail ids.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.DietAnswerDTO;

public class YueChiClockResultDialog  extends DialogFragment {

    ImageView dialog_yuechi_clock_result_bg_iv;

    TextView dialog_yuechi_clock_result_status_tv;

    TextView dialog_yuechi_clock_result_name_tv;

    TextView dialog_yuechi_clock_result_lackclocks_tv;

    TextView dialog_yuechi_clock_result_btntip_tv;

    Button dialog_yuechi_clock_result_see_detail_btn;

    private DietAnswerDTO dietAnswerDTO;

    /**
     * onCreateView reads dietAnswerDTO, so instances have to come from create rather than from the
     * bare constructor.
     */
    public static YueChiClockResultDialog create(DietAnswerDTO dietAnswerDTO){
        YueChiClockResultDialog yueChiClockResultDialog = new YueChiClockResultDialog();
        yueChiClockResultDialog.dietAnswerDTO = dietAnswerDTO;
        return yueChiClockResultDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the normal dialog frame with the dialog_open_push style.
        setStyle(STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater from = LayoutInflater.from(getActivity());
        View contentView = from.inflate(R.layout.dialog_yuechi_clock_result, null);
        // The views must be bound before the following lines set their contents.
        ButterKnife.bind(this,contentView);
        StImageUtils.loadDefault(getActivity(),dietAnswerDTO.getIcon(),dialog_yuechi_clock_result_bg_iv);
        dialog_yuechi_clock_result_name_tv.setText(dietAnswerDTO.getTitle());
        dialog_yuechi_clock_result_btntip_tv.setText(dietAnswerDTO.getUnlockTips());
        return contentView;
    }

    public void onClick(View view){
        // Both handled ids dismiss the dialog; any other id is ignored.
        switch (view.getId()){
            case R.id.dialog_yuechi_clock_close_button:
                dismiss();
                break;
            case R.id.dialog_yuechi_clock_result_see_detail_btn:
                dismiss();
                break;
        }
    }

}
