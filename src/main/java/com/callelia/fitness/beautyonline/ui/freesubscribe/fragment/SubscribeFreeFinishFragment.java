/*
 * Shows the screen after a free trial course is finished. The report button gets a shared touch
 * listener, logs an analytics event and asks the host activity, through OnFreeFinishListener, to
 * show the report. The back button closes the activity unless the factory flag hides it. The host
 * must implement the listener interface, which is checked on attach.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;

public class SubscribeFreeFinishFragment extends BaseFragment {

    @BindView(R.id.subscribe_free_finish_back_textview)
    TextView mBackTextView;
    @BindView(R.id.subscribe_free_report_textview)
    TextView mReportTextView;

    private OnFreeFinishListener mFinishListener;

    /**
     * Set only through newInstance(boolean) and read in init(). With the default of false, the
     * back button stays visible.
     */
    boolean isFromMainFragment = false;

    /**
     * Built from TouchedAnimationUtil once per fragment instance, when the field is initialised.
     * init() attaches it to the report button, so the touch feedback comes from that utility.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    public static SubscribeFreeFinishFragment newInstance() {
        return new SubscribeFreeFinishFragment();
    }

    public static SubscribeFreeFinishFragment newInstance(boolean isFromMainFragment) {
        SubscribeFreeFinishFragment fragment = new SubscribeFreeFinishFragment();
        fragment.isFromMainFragment = isFromMainFragment;
        return fragment;
    }

    /**
     * Fails right away with a ClassCastException naming the activity if the host does not
     * implement OnFreeFinishListener. This way showReport() can call the listener without a check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mFinishListener = (OnFreeFinishListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "**** must implement OnFreeFinishListener");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_free_finish;
    }

    @OnClick(R.id.subscribe_free_finish_back_textview)
    public void back() {
        getActivity().finish();
    }

    @OnClick(R.id.subscribe_free_report_textview)
    public void showReport() {
        // The analytics event is logged before the host is asked to show the report.
        CustomEventUtil.onEvent(mActivity, "查看体验课报告1");
        mFinishListener.onShowReport();
    }

    /**
     * Runs after the views are bound, because it touches mReportTextView and mBackTextView. It
     * attaches the touch listener, then picks the back button's visibility from the factory flag.
     */
    @Override
    public void init() {
        mReportTextView.setOnTouchListener(onToucDarkListenerWithAnimation);
        if (isFromMainFragment) {
            mBackTextView.setVisibility(View.GONE);
        } else {
            mBackTextView.setVisibility(View.VISIBLE);
        }
    }

    public interface OnFreeFinishListener {

        void onShowReport();
    }
}
