/*
 * Asks the user to confirm starting a new plan, warning that the current plan's records will be
 * cleared. onCreateView inflates a shared two-button layout, binds its views with ButterKnife, and
 * fills the title, body, button labels and top icon with fixed text. Clicks reach onViewClicked
 * through listeners that ChangePlanDialog_ViewBinding attaches. The close and left buttons only
 * dismiss. The right button opens CompleteUserInfoActivity through launchActivityFromChangePlan
 * and then dismisses. onDestroyView releases the bindings that onCreateView made.
 */
package com.callelia.fitness.business.plan.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;

public class ChangePlanDialog extends DialogFragment {
    public static final String TAG = "lingyun";

    /**
     * Holds the Unbinder from ButterKnife.bind. Its unbind nulls the view fields and detaches the
     * click listeners, and a second call throws.
     */
    private Unbinder mUnBind;
    /**
     * Package-private so ChangePlanDialog_ViewBinding, in the same package, can assign the view
     * directly. Each view field is null until onCreateView binds it.
     */
    ImageView baseDialog2CloseBtn;
    TextView qjbaseDialogTitleText;
    TextView dialogContent;
    CheckBox qjbaseDialogCheckbox;
    Button baseDialog2LeftButton;
    Button baseDialog2RightButton;
    LinearLayout qjbaseDialogButtonLayout;
    ImageView ivTopIcon;

    public static ChangePlanDialog create() {
        return new ChangePlanDialog();
    }

    public ChangePlanDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent ignores container. DialogFragment then puts the returned
        // view into its own dialog.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_with_second_titile, null);

        // Must come before the setText calls below, because the view fields are null until this
        // assigns them. The checkbox and button layout are bound but left as the layout defines
        // them.
        mUnBind = ButterKnife.bind(this, view);

        qjbaseDialogTitleText.setText("确认开始新计划？");
        baseDialog2LeftButton.setText("以后再说");
        baseDialog2RightButton.setText("立即开启");

        dialogContent.setText("成功添加新计划后，当前计划记录将被清除");

        ivTopIcon.setImageResource(R.mipmap.qm_ic_plan);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs each bind in onCreateView with one unbind here, so a recreated view binds afresh.
        mUnBind.unbind();
    }

    /**
     * Switches on the clicked view's id. The binding class routes all three clickable views to
     * this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_dialog2_close_btn:
                dismiss();
                break;
            case R.id.base_dialog2_left_button:
                dismiss();
                break;
            case R.id.base_dialog2_right_button:
                // The activity is launched before dismiss, while getActivity still refers to the
                // host activity.
                CompleteUserInfoActivity.launchActivityFromChangePlan(getActivity());
                dismiss();
                break;
        }
    }
}
