/*
 * Shows a confirmed trial booking. init() parses the JSON string in the "value" argument to show
 * the course date and time and the coach's QQ number, and hides the back button when the factory
 * flag asks for it. The contact button opens a yes/no tips dialog, which is built on first use and
 * then reused. This fragment is the dialog's click listener, and confirming dials the feedback
 * number from applicationEx.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeFreeSuccessInfoFragment extends BaseFragment
        implements View.OnClickListener {

    @BindView(R.id.subscribe_free_successinfo_back_textview)
    TextView mBackTextView;
    @BindView(R.id.subscribe_free_successinfo_time_textview)
    TextView mCourseTimeTextView;
    @BindView(R.id.subscribe_free_successinfo_qq_textview)
    TextView mQQNumTextView;

    /**
     * Set only by newInstance(boolean). With the default of false, the back button stays visible.
     */
    boolean isFromMainFragment = false;

    /**
     * Built lazily in contact() and kept, so onClick() only runs after it exists.
     */
    private CommonTipsDialog mTipsDialog;

    public static SubscribeFreeSuccessInfoFragment newInstance() {
        return new SubscribeFreeSuccessInfoFragment();
    }

    public static SubscribeFreeSuccessInfoFragment newInstance(boolean isFromMainFragment) {
        SubscribeFreeSuccessInfoFragment fragment = new SubscribeFreeSuccessInfoFragment();
        fragment.isFromMainFragment = isFromMainFragment;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_free_success_info;
    }

    @Override
    public void findViewById() {

    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.subscribe_free_successinfo_back_textview)
    public void back() {
        getActivity().finish();
    }

    @Override
    public void init() {
        // Without arguments, the time and QQ views keep their layout text, but the visibility step
        // below still runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String value = bundle.getString("value");
            try {
                JSONObject valueObject = new JSONObject(value);
                // The date and time are joined with one space. optString never returns null, so
                // missing keys show as blank instead of throwing.
                mCourseTimeTextView.setText(valueObject.optString("courseDate") + " " + valueObject.optString("courseTime"));
                mQQNumTextView.setText(valueObject.optString("coachQq"));
            } catch (JSONException e) {
                // Malformed JSON is only logged. The back button visibility is still set
                // afterwards.
                e.printStackTrace();
            }

        }

        if (isFromMainFragment) {
            mBackTextView.setVisibility(View.GONE);
        } else {
            mBackTextView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.subscribe_free_successinfo_contact)
    public void contact() {

        // Building the dialog once means repeated taps reuse the same dialog and listener.
        if (mTipsDialog == null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "温馨提示", "是否联系客服？", "是", "否", this);
        }
        mTipsDialog.show();
    }

    /**
     * Dialog buttons are told apart by view id, and both branches dismiss before acting. Any other
     * id falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                Utils.callTel(getActivity(), applicationEx.getCoachFeedBackTel());
                break;
        }
    }
}
