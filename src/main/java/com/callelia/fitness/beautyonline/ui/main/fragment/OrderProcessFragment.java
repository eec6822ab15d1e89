/*
 * Shows the order-in-progress screen and hands refresh and status work to the host activity
 * through OnOrderProcessListener. onAttach requires the activity to implement that interface. init
 * asks the host to update the order status, writes the remark with the support number taken from a
 * string resource, and hides the back button when the fragment was built for the main screen. The
 * contact button shows a confirm dialog that is created lazily and uses this fragment as its
 * button listener. Confirming dials the number returned by applicationEx.getCoachFeedBackTel().
 */
package com.callelia.fitness.beautyonline.ui.main.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

public class OrderProcessFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.order_process_refresh_textview)
    TextView mOrderProcessRefresh;

    @BindView(R.id.order_process_remark_textview)
    TextView mOrderProcessRemark;

    @BindView(R.id.order_process_back)
    TextView back_textview;

    private OnOrderProcessListener mOrderProcessListener;
    /**
     * A plain field rather than an argument, so it is set only on instances built through
     * newInstance(boolean); every other instance keeps false.
     */
    boolean isFromMainFragment = false;
    private CommonTipsDialog mTipsDialog;

    /**
     * Attached to the refresh text view in setListener.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    public OrderProcessFragment() {
    }

    public static OrderProcessFragment newInstance() {
        return new OrderProcessFragment();
    }
    public static OrderProcessFragment newInstance(boolean isFromMainFragment) {
        OrderProcessFragment fragment = new OrderProcessFragment();
        fragment.isFromMainFragment = isFromMainFragment;
        return fragment;
    }

    /**
     * A failed cast is rethrown with the activity's description, so a host that lacks the
     * interface fails when the fragment is attached rather than on the first refresh or init call.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mOrderProcessListener = (OnOrderProcessListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "**** must implement OnFreeFinishListener");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_process;
    }

    @Override
    public void findViewById() {

    }

    @OnClick(R.id.order_process_back)
    public void back() {
        getActivity().finish();
    }

    @OnClick(R.id.order_process_contact)
    public void contact() {
        // The dialog is built on the first click and reused afterwards, so its texts and listener
        // are fixed at creation.
        if (mTipsDialog == null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "温馨提示", "是否联系客服？", "是", "否", this);
        }
        mTipsDialog.show();
    }

    @OnClick(R.id.order_process_refresh_textview)
    public void refresh() {
        mOrderProcessListener.onRefreshOrderProcess();
    }

    @Override
    public void setListener() {
        mOrderProcessRefresh.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    @Override
    public void init() {
        // Runs every time init runs, before the remark text and back button are set.
        mOrderProcessListener.updateOrderStatus();
        mOrderProcessRemark.setText("订单正在处理中...要是等不及,\n可以呼唤客服mm："+getString(R.string.feedback_tel));
        if(isFromMainFragment){
            back_textview.setVisibility(View.GONE);
        }else {
            back_textview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the dialog's button clicks because contact() passed this fragment as the dialog
     * listener; both handled cases dismiss that dialog, and any other id is ignored.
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

    /**
     * Must be implemented by the hosting activity; refresh clicks call onRefreshOrderProcess, and
     * each init call calls updateOrderStatus.
     */
    public interface  OnOrderProcessListener{
        void onRefreshOrderProcess();
        void updateOrderStatus();
    }

}
